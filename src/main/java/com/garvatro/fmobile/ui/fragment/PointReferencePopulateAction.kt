/*
 * Rebuilds the point-reference marker cluster on the map from a given list. It disables the popup
 * and removes any old cluster. It then creates a new cluster with an icon chosen by the stored map
 * layer and adds a zoom-dependent random sample of points. A non-empty sample replaces the stored
 * list, and then last positions are refreshed. Nothing happens while mapView is uninitialized.
 */
package com.garvatro.fmobile.ui.fragment

import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.toMapMarkerPoint
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.storage.MapStorage
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarkerCluster
import com.here.sdk.mapview.MapScheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Reads a lateinit property, yielding null while it is still uninitialized.
private inline fun <T : Any> initializedOrNull(read: () -> T): T? =
    try {
        read()
    } catch (e: UninitializedPropertyAccessException) {
        null
    }

internal class PointReferencePopulateAction(
    private val map: FragmentGeneralMap,
    private val listPointReference: List<ModelPointReference>,
) : () -> Unit {

    override fun invoke() {
        initializedOrNull { map.mapView }?.let { mapView ->
            val listPointReferenceAux: MutableList<ModelPointReference> = mutableListOf()

            // This runs as a separate coroutine, so it may finish after the rest of this method.
            CoroutineScope(Dispatchers.Main).launch { map.disablePopupPointReference() }

            // Removing the old cluster first keeps repeated calls from stacking clusters in the
            // scene.
            if (initializedOrNull { map.pointReferenceCluster } != null)
                mapView.mapScene.removeMapMarkerCluster(map.pointReferenceCluster)

            // HYBRID_DAY gets the alternate icon, and every other layer gets the default one.
            map.pointReferenceImageCluster =
                when (MapStorage(map.requireContext()).preferenceMap.layerSelected) {
                    MapScheme.HYBRID_DAY,
                    -> MapImageFactory.fromResource(
                        map.requireContext().resources,
                        R.drawable.ic_cluster_point_reference_two,
                    )

                    else -> MapImageFactory.fromResource(
                        map.requireContext().resources,
                        R.drawable.ic_cluster_point_reference,
                    )
                }

            map.pointReferenceCluster =
                MapMarkerCluster(MapMarkerCluster.ImageStyle(map.pointReferenceImageCluster))
            mapView.mapScene.addMapMarkerCluster(map.pointReferenceCluster)

            // Below zoom 5 no branch matches, so the sample stays empty: no markers are added and
            // the stored list is kept. For example, zoom 7 with 40 points takes 15 random ones,
            // and zoom 12 takes 20.
            when {
                mapView.camera.state.zoomLevel >= 5 && mapView.camera.state.zoomLevel < 10 -> {
                    if (listPointReference.size > 15) {

                        listPointReferenceAux.addAll(listPointReference.shuffled().take(15))
                    } else {
                        listPointReferenceAux.addAll(listPointReference)
                    }
                }

                mapView.camera.state.zoomLevel >= 10 -> {
                    if (listPointReference.size > 20) {
                        listPointReferenceAux.addAll(listPointReference.shuffled().take(20))
                    } else {
                        listPointReferenceAux.addAll(listPointReference)
                    }
                }
            }

            // The return inside this inline lambda exits invoke itself when statusTeste is true,
            // skipping the storage update and setupLastPositions.
            listPointReferenceAux.forEach { pointReference ->
                if (!map.statusTeste) {
                    map.pointReferenceCluster.addMapMarker(
                        pointReference.toMapMarkerPoint(
                            context = map.requireContext(),
                        ),
                    )
                } else
                    return
            }

            // Storage is overwritten only by a non-empty sample, so the previous list survives an
            // empty one.
            if (listPointReferenceAux.isNotEmpty()) {
                map.pointReferenceStorage.deleteList()
                map.pointReferenceStorage.saveList(listPointReferenceAux)
            }

            map.setupLastPositions(false)
        }
    }
}
