/*
 * Builds the map marker and the popup for a reference point. toMapMarkerPoint renders the point
 * through bitmapMarkerPoint and anchors the image at the middle of its top edge. bitmapMarkerPoint
 * fills both title views with the description and shows one of two layouts, depending on whether
 * the stored map layer is HYBRID_DAY. Because the layer is read only when the bitmap is built,
 * existing markers keep their look until they are rebuilt. showPopupPoint fills a popup with the
 * description and address and passes clicks on its detail link to the caller.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.MapMarkerPointReferenceBinding
import com.garvatro.fmobile.databinding.MapPopupPointReferenceBinding
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.storage.MapStorage
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapScheme

/** Cria o marker.
 * Se o layer selecionado for @MapScheme.HYBRID_DAY
 * deve desenhar outro marker (point)
 */
fun ModelPointReference.toMapMarkerPoint(context: Context) : MapMarker {
    val mapImage = MapImageFactory.fromBitmap(bitmapMarkerPoint(this, context))
    val geoCoordinates = GeoCoordinates(this.latitude, this.longitude)
    // Anchor2D(0.5, 0.0) ties the coordinate to the horizontal middle of the image's top edge.
    return MapMarker(geoCoordinates, mapImage,
            Anchor2D(0.5, 0.0)).apply {
        // Writes the marker's hashCode into the point's hashCode property; the
        // this@toMapMarkerPoint label targets the point, since plain this inside apply is the
        // marker.
        this@toMapMarkerPoint.hashCode = this.hashCode()
    }
}

/** Converte um ModelPointReference em BitMap que será a imagem do MarkerPoint
 */
private fun bitmapMarkerPoint(modelPointReference: ModelPointReference, context: Context): Bitmap {
    val inflater = LayoutInflater.from(context)
    val binding = MapMarkerPointReferenceBinding.inflate(inflater)
    val root = binding.root
    // Both titles get the description, so whichever layout is visible shows it.
    binding.mapMarkerLayoutPointReferenceTitle.text = modelPointReference.description
    binding.mapMarkerLayoutPointReferenceTitleTwo.text = modelPointReference.description
    // A new MapStorage reads the stored preference on every call.
    val isLayerHybridDay = MapStorage(context).getPreferenceMap().layerSelected == MapScheme.HYBRID_DAY
	if (isLayerHybridDay) {
        // The hidden layout is INVISIBLE rather than GONE, so its space stays and the bitmap keeps
        // the same size in both cases.
        binding.mapMarkerLayoutPointReferenceOne.visibility = View.INVISIBLE
        binding.mapMarkerLayoutPointReferenceTwo.visibility = View.VISIBLE
    } else {
        binding.mapMarkerLayoutPointReferenceOne.visibility = View.VISIBLE
        binding.mapMarkerLayoutPointReferenceTwo.visibility = View.INVISIBLE
    }
    return root.toBitmap()
}

/** Recebe um ModelPointReference e o Context do applicativo e retorna a view referente ao ponto referencia selecionado
 */
fun ModelPointReference.showPopupPoint(
        context: Context,
        onClickMoreDetail: (ModelPointReference) -> Unit
): View {

    val binding = MapPopupPointReferenceBinding.inflate(LayoutInflater.from(context))
    val view = binding.root
    val mapPopupTitle = binding.popupPointReferenceTitle
    val mapPopupAddress = binding.popupPointReferenceAddress
    val mapPopupVerDetalhes = binding.popupPointReferenceVerDetalhes

    mapPopupTitle.text = description
    // A null address falls back to the nenhumEnderecoEncontrado string.
    mapPopupAddress.text = this.address ?: context.getString(R.string.nenhumEnderecoEncontrado)
    // The callback receives this point, not the clicked view.
    mapPopupVerDetalhes.setOnClickListener { onClickMoreDetail(this) }
    view.measuring()
    return view
}
