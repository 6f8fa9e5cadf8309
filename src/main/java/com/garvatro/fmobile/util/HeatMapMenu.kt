/*
 * Builds the action list for a vehicle from the token's scopes and scores each allowed action by
 * stored usage counts. The local add filters by permission, builds the ModelAction with the first
 * code and sums the counts of all the codes given. The pairs are then sorted by score and reduced
 * to their actions.
 */
package com.garvatro.fmobile.util

import android.content.Context
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAction
import com.garvatro.fmobile.constant.Functionalities
import com.garvatro.fmobile.model.ModelAction
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.TokenStorage

/**
 * The vehicle actions the token's scopes allow, most used first. Each screen counts its openings
 * in FavoriteFunctionalitiesStorage under its Functionalities code; ties keep the order below.
 */
internal object HeatMapMenu {

    fun heatMap(context: Context): List<ModelAction> {
        // Every add below checks its codes against these scopes.
        val scopes = TokenStorage(context).getStringScopes()
        val storage = FavoriteFunctionalitiesStorage(context)
        // Each entry pairs an action with its usage score; insertion order becomes the order for
        // ties.
        val actions = mutableListOf<Pair<ModelAction, Int>>()

        fun add(allowed: Boolean, action: EnumAction, icon: Int, description: String, vararg codes: Int) {
            // The first code identifies the action and the score adds up every code's count, so
            // each call must pass at least one code.
            if (allowed) actions.add(Pair(ModelAction(action, icon, description, codes[0]), codes.sumOf { storage.getDefaultFavoriteId(it.toString()) }))
        }

        with(context) {
            add(scopes.contains(Functionalities.FENCE), EnumAction.FENCE_FAST, R.drawable.ic_fence, getString(R.string.cercaRapida), Functionalities.FENCE)
            // Shown with either scope but scored only under PATH_TRAVELED.
            add(scopes.contains(Functionalities.PATH_TRAVELED) || scopes.contains(Functionalities.EVENTS), EnumAction.POSITION_HISTORY, R.drawable.ic_route_events, getString(R.string.historicoPosicoes), Functionalities.PATH_TRAVELED)
            add(scopes.contains(Functionalities.STAY_IN_POINT), EnumAction.PERMANENCE_POINT_REFERENCE, R.drawable.ic_permanence_point, getString(R.string.actionPermanencePointReference), Functionalities.STAY_IN_POINT)
            add(scopes.contains(Functionalities.CONSOLIDATED), EnumAction.CONSOLIDATED, R.drawable.ic_consolidated, getString(R.string.consolidado), Functionalities.CONSOLIDATED)
            add(scopes.contains(Functionalities.REFERENCE_POINT), EnumAction.CREATE_POINT_REFERENCE, R.drawable.ic_create_point_reference, getString(R.string.criarPontoReferencia), Functionalities.REFERENCE_POINT)
            add(scopes.contains(Functionalities.CONTROL_SUPPLY), EnumAction.FUEL_CONSUMPTION, R.drawable.ic_fuel, getString(R.string.consumoCombustivel), Functionalities.CONTROL_SUPPLY)
            add(scopes.contains(Functionalities.TELEMETRY), EnumAction.SENSORS, R.drawable.ic_sensor, getString(R.string.sensoresDoRastreado), Functionalities.TELEMETRY)
            add(scopes.contains(Functionalities.MAINTENANCE), EnumAction.MAINTENANCE, R.drawable.ic_manutencao_programada, getString(R.string.manutencoesProgramada), Functionalities.MAINTENANCE)
            // Scored under both codes: 3 openings for BLOCK and 2 for CUSTOM_COMMANDS give a score
            // of 5.
            add(scopes.contains(Functionalities.BLOCK) || scopes.contains(Functionalities.CUSTOM_COMMANDS), EnumAction.BLOCK_TRACKED, R.drawable.ic_comandos_rastreado, getString(R.string.comandosRastreado), Functionalities.BLOCK, Functionalities.CUSTOM_COMMANDS)
            add(scopes.contains(Functionalities.TEMPORARY_ACCESS), EnumAction.TEMPORARY_ACCESS, R.drawable.ic_date_range, getString(R.string.acessoTemporario), Functionalities.TEMPORARY_ACCESS)
            add(scopes.contains(Functionalities.VIDEO), EnumAction.VIDEO, R.drawable.ic_track_info, getString(R.string.video), Functionalities.VIDEO)
            add(scopes.contains(Functionalities.INFRACTIONS), EnumAction.INFRACTIONS, R.drawable.ic_various_infractions, getString(R.string.infracoes), Functionalities.INFRACTIONS)
            // Allowed unconditionally, so the list is never empty.
            add(true, EnumAction.OPEN_WITH, R.drawable.ic_tab_map, getString(R.string.abrirComOutrosMapas), Functionalities.OPEN_WITH)
        }

        // sortedByDescending is stable; for example, scores FENCE 0, CONSOLIDATED 4 and OPEN_WITH
        // 0 give the order CONSOLIDATED, FENCE, OPEN_WITH.
        return actions.sortedByDescending { it.second }.map { it.first }
    }
}
