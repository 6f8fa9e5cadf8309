package com.garvatro.fmobile.model

import com.here.sdk.mapview.MapScheme

/**
 * Defaults: NORMAL_DAY layer, vehicle clustering on, every other flag off, including infraction
 * clustering. All properties are var, so one instance can be changed in place.
 */
class ModelPreferenceMap(
    var layerSelected: MapScheme = MapScheme.NORMAL_DAY, // camada do mapa - vetor, satelite, terreno...
    var isDisplayBoardMarker: Boolean = false, // identificação de mercador - placa publica
    var isDisplaySpeedMarker: Boolean = false, // identificação de mercador - velocidade
    var isDisplayStatusMarker: Boolean = false, // identificação de mercador - status - ligado, desligado, parado, operação
    var isDisplayLastPosition: Boolean = false, // ultima atualização da posição
    var isDisplayTrafficMap: Boolean = false, // se há congestion
    var isDisplayDescription: Boolean = false, // identificação de mercador - descrição do bem - nome
    var isClusteredMap: Boolean = true, // agrupar veículos clusters
    var isHighlight: Boolean = false,
    var isFavoritesMap: Boolean = false,
    var isLocationIndicator: Boolean = false,
    var isDisplayInfractionDescription: Boolean = false,
    var isClusteredInfractions: Boolean = false

)
