/*
 * Gson TypeToken subclass capturing the ModelMaintenance type for JSON parsing.
 */
package com.garvatro.fmobile.ui.activity.maintenance

import com.garvatro.fmobile.model.ModelMaintenance
import com.google.gson.reflect.TypeToken

internal class ModelMaintenanceTypeToken : TypeToken<ModelMaintenance>()
