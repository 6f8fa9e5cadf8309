/*
 * A deferred map action: invoking it launches a coroutine in the given scope that fits the detail
 * activity's map view to the box, and does nothing while that view is still unset.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import com.garvatro.fmobile.extension.bound
import com.here.sdk.core.GeoBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BoundMapAction(
    private val scope: CoroutineScope,
    private val activity: RoutesAndEventsDetailActivity,
    private val box: GeoBox
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // mapView is lateinit; nothing to bound while it has not been created yet
            val mapView = try {
                activity.mapView
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            mapView?.bound(box)
        }
    }
}
