package com.garvatro.fmobile.ui.activity.fence

import com.garvatro.fmobile.model.ModelTracked
import com.google.gson.reflect.TypeToken

/**
 * Classe para uso da biblioteca Gson, que auxilia a transformar json em classe modelo.
 */
class TrackedTypeToken : TypeToken<ModelTracked>()
