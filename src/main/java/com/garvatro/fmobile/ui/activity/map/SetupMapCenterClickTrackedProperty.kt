/*
 * Property reference bound to one MapActivity that reads and writes its tracked field, and reports
 * the name tracked, the getter's JVM signature and MapActivity as owner.
 */
package com.garvatro.fmobile.ui.activity.map

import com.garvatro.fmobile.model.ModelTracked
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class SetupMapCenterClickTrackedProperty(activity: MapActivity) : MutablePropertyReference0(activity) {
    override fun get() = (receiver as MapActivity).tracked;

    /**
     * A null value is accepted; a value that is not a ModelTracked throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MapActivity).tracked = value as ModelTracked?
    }

    override fun getName() = "tracked"

    override fun getSignature() = "getTracked()Lcom/garvatro/fmobile/model/ModelTracked;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MapActivity::class.java)
}
