/*
 * Gson TypeToken subclass capturing the ModelTracked type for JSON parsing.
 */
package com.garvatro.fmobile.ui.activity.maintenance

import com.garvatro.fmobile.model.ModelTracked
import com.google.gson.reflect.TypeToken

internal class ModelTrackedTypeToken : TypeToken<ModelTracked>()
