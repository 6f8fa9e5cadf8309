/*
 * A deferred callback that hands the stored point-reference list to the detail activity's
 * onResponseListPointReference when invoked.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import com.garvatro.fmobile.model.ModelPointReference

class ListPointReferenceAction(
    private val activity: RoutesAndEventsDetailActivity,
    private val list: List<ModelPointReference>
) : () -> Unit {
    override fun invoke() {
        activity.onResponseListPointReference(list)
    }
}
