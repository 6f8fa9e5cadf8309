/*
 * Mutable reference to the mapView property of one MapActivity, whose metadata reports the
 * property name, getter signature and MapActivity as the declaring class.
 */
package com.garvatro.fmobile.ui.activity.map

import com.here.sdk.mapview.MapView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetDetailSpeedMapViewProperty(activity: MapActivity) : MutablePropertyReference0(activity) {
    override fun get() = (receiver as MapActivity).mapView;

    /**
     * Null passes the nullable cast, while a value of any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MapActivity).mapView = value as MapView?
    }

    override fun getName() = "mapView"

    override fun getSignature() = "getMapView()Lcom/here/sdk/mapview/MapView;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MapActivity::class.java)
}
