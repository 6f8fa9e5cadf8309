/*
 * Bound property reference that gets and sets mapArrow on one MapActivity, and reports the name
 * mapArrow, the getter's JVM signature and MapActivity as owner.
 */
package com.garvatro.fmobile.ui.activity.map

import com.here.sdk.mapview.MapPolyline
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetupTrackedMapArrowProperty(activity: MapActivity) : MutablePropertyReference0(activity) {
    override fun get() = (receiver as MapActivity).mapArrow;

    /**
     * Null is stored as is, and a value that is not a MapPolyline throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MapActivity).mapArrow = value as MapPolyline?
    }

    override fun getName() = "mapArrow"

    override fun getSignature() = "getMapArrow()Lcom/here/sdk/mapview/MapPolyline;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MapActivity::class.java)
}
