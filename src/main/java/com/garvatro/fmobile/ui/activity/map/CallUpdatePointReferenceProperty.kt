/*
 * Bound property reference that reads and writes pointReferenceStorage on one MapActivity, and
 * reports the property name, the getter's JVM signature and MapActivity as owner for reflection.
 */
package com.garvatro.fmobile.ui.activity.map

import com.garvatro.fmobile.storage.PointReferenceStorage
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CallUpdatePointReferenceProperty(activity: MapActivity) : MutablePropertyReference0(activity) {
    override fun get() = (receiver as MapActivity).pointReferenceStorage;

    /**
     * A null value is stored as is, and any value that is not a PointReferenceStorage throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as MapActivity).pointReferenceStorage = value as PointReferenceStorage?
    }

    override fun getName() = "pointReferenceStorage"

    override fun getSignature() = "getPointReferenceStorage()Lcom/garvatro/fmobile/storage/PointReferenceStorage;"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MapActivity::class.java)
}
