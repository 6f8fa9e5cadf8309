/*
 * A Gson type token that carries the generic List<ModelPositionRoute> type for deserialization.
 */
package com.garvatro.fmobile.ui.activity.routesandevents

import com.garvatro.fmobile.model.ModelPositionRoute
import com.google.gson.reflect.TypeToken

class PositionRouteListType : TypeToken<List<ModelPositionRoute>>() {
}
