/*
 * Declares a Gson TypeToken subclass that captures the String type for deserialization.
 */
package com.garvatro.fmobile.ui.activity.home

import com.google.gson.reflect.TypeToken

internal class HomeActivitySetupIntentTypeToken : TypeToken<String>()
