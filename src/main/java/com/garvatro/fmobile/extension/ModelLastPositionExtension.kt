/*
 * Turns a ModelLastPosition into HERE SDK map objects: markers and a popup view. Each marker
 * builder inflates a layout through view binding and sets its icon from the position's fields. It
 * then renders the root view with toBitmap and wraps the image from MapImageFactory.fromBitmap in
 * a MapMarker or MapMarker3D at the position's latitude and longitude. Both ignition builders pick
 * the icon the same way: off gives the off icon, on with positive speed gives the moving arrow,
 * and anything else gives the idle icon. Only the 3D builder turns the arrow toward a next
 * coordinate, and the popup builder returns a filled View instead of a marker.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.MapMarkerPositionHistoryBinding
import com.garvatro.fmobile.databinding.MapPopupHistoryPositionBinding
import com.garvatro.fmobile.model.ModelLastPosition
import com.garvatro.fmobile.util.calculateAngle
import com.garvatro.fmobile.util.rotateDrawable
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.RenderSize

/**
 *
 * Essa função cria um [MapMarker] que serve apenas para receber o efeito de click do usuário
 */
fun ModelLastPosition.toMarkerClickEffect(layoutInflater: LayoutInflater): MapMarker {

    val geoCoordinates = GeoCoordinates(this.latitude, this.longitude)

    val bindingMapMarkerPosition = MapMarkerPositionHistoryBinding.inflate(layoutInflater)
    val root = bindingMapMarkerPosition.root
    val mapMarkerPositionIcon = bindingMapMarkerPosition.markerPositionHistoryPosition

    // The layout's icon is swapped for the click-effect drawable, so this marker never shows the
    // ignition state.
    mapMarkerPositionIcon.setImageResource(R.drawable.map_marker_click_effect)

    val bitmap = root.toBitmap()

    val mapImage = MapImageFactory.fromBitmap(bitmap)

    return MapMarker(geoCoordinates, mapImage).apply {
        // Stores the new marker's hashCode in the receiver's hash field, so the position carries
        // an identifier of the marker built from it; the this@toMarkerClickEffect label is needed
        // because plain this inside apply is the marker.
        this@toMarkerClickEffect.hash = this.hashCode()
    }

}

/**
 * 2D marker of the position with the same ignition icons as toMarker3dStateIgnition, unrotated.
 */
fun ModelLastPosition.toMarkerStateIgnition(layoutInflater: LayoutInflater): MapMarker {
    val bindingMapMarkerPosition = MapMarkerPositionHistoryBinding.inflate(layoutInflater)
    // Ignition is tested first, so an off position gets the off icon even when speed is above
    // zero; for example, ignition true with speed 0 gives the idle icon.
    bindingMapMarkerPosition.markerPositionHistoryPosition.setImageResource(
        if (!this.ignition) R.drawable.ic_timeline_off
        else if (this.speed > 0) R.drawable.ic_arrow_status_moving
        else R.drawable.ic_timeline_status_idle
    )
    val mapImage = MapImageFactory.fromBitmap(bindingMapMarkerPosition.root.toBitmap())
    return MapMarker(GeoCoordinates(this.latitude, this.longitude), mapImage)
}

/**
 * Cria o [MapMarker3D] da posição com o ícone conforme o estado da ignição.
 * Em movimento, a seta é rotacionada na direção da próxima posição.
 */
fun ModelLastPosition.toMarker3dStateIgnition(layoutInflater: LayoutInflater, nextPosition: GeoCoordinates): MapMarker3D {
    val geoCoordinates = GeoCoordinates(this.latitude, this.longitude)

    val bindingMapMarkerPosition = MapMarkerPositionHistoryBinding.inflate(layoutInflater)
    val root = bindingMapMarkerPosition.root
    val context = layoutInflater.context

    val mapMarkerPositionIcon = bindingMapMarkerPosition.markerPositionHistoryPosition

    // The angle runs from this position to nextPosition and is computed on every call, even when
    // ignition is off or the vehicle is stopped and no rotation is used.
    val angle = calculateAngle(geoCoordinates, GeoCoordinates(nextPosition.latitude, nextPosition.longitude))

    if (this.ignition) {
        val drawable: Drawable? = if (this.speed > 0) {
            // Only the moving arrow is rotated. The drawable is nullable because
            // ContextCompat.getDrawable may return null, and setImageDrawable(null) leaves the
            // icon empty.
            rotateDrawable(layoutInflater.context, R.drawable.ic_arrow_status_moving, angle)
        } else {
            ContextCompat.getDrawable(context, R.drawable.ic_timeline_status_idle)
        }
        mapMarkerPositionIcon.setImageDrawable(drawable)
    } else {
        mapMarkerPositionIcon.setImageResource(R.drawable.ic_timeline_off)
    }

    val bitmap = root.toBitmap()
    val mapImage = MapImageFactory.fromBitmap(bitmap)

    // Scale 1.0 with RenderSize.Unit.PIXELS draws the bitmap at its own pixel size.
    return MapMarker3D(geoCoordinates, mapImage, 1.0, RenderSize.Unit.PIXELS)
}

/**
 * Esse função cria o popup para exibir dados da ultima posição do veiculo.
 */
fun ModelLastPosition.toViewLastPosition(context: Context, addressComplete: String?, isMoreDetail: Boolean): View {
    val bindingMapPopupPositionHistory = MapPopupHistoryPositionBinding.inflate(LayoutInflater.from(context))

    val view = bindingMapPopupPositionHistory.root
    val mapPopUpPositionSpeed = bindingMapPopupPositionHistory.mapPopUpPositionSpeed
    val mapPopUpPositionMoreDetail = bindingMapPopupPositionHistory.mapPopUpPositionMoreDetail
    val mapPopUpPositionAddress = bindingMapPopupPositionHistory.mapPopUpPositionAddress
    val mapPopUpPositionCity = bindingMapPopupPositionHistory.mapPopUpPositionCity
    val mapPopUpPositionHour = bindingMapPopupPositionHistory.mapPopUpPositionHour
    val mapPopUpPositionDivider = bindingMapPopupPositionHistory.mapPopUpPositionDivider

    // The divider is made INVISIBLE, keeping its space, and the city is set to GONE, removing it,
    // so the default popup shows speed, address and hour.
    mapPopUpPositionDivider.visibility = View.INVISIBLE
    mapPopUpPositionCity.visibility = View.GONE
    val speed = this@toViewLastPosition.speed.toSpeed()
    mapPopUpPositionSpeed.text = speed

    // A null address falls back to the semEndereco string resource.
    val address = addressComplete ?: context.getString(R.string.semEndereco)
    mapPopUpPositionAddress.text = address

    val localHour = this.timestamp.formatTimestampForHour(context)
    mapPopUpPositionHour.text = localHour

    // This branch only turns views on; when isMoreDetail is false, the more-detail view keeps
    // whatever visibility the layout gives it.
    if (isMoreDetail) {
        mapPopUpPositionDivider.visibility = View.VISIBLE
        mapPopUpPositionMoreDetail.visibility = View.VISIBLE
    }

    // measuring() runs after every text and visibility is set, so whatever it computes reflects
    // the final content.
    view.measuring()
    return view

}
