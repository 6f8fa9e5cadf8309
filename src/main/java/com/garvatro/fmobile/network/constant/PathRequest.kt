/*
 * Holds the relative endpoint paths of the network layer as compile-time string constants, grouped
 * by feature area such as authentication, addresses, tracked items, reference points, commands,
 * video channels, drivers and invoices. Every path is written without a leading slash, and only
 * some carry a "v1/" version segment, so each value must be kept exactly as written. Nothing here
 * builds a URL; the strings are plain data for callers.
 */
package com.garvatro.fmobile.network.constant

/**
 * Being const vals in a companion object, these values are inlined into calling code at compile
 * time, so changing one needs its callers rebuilt.
 */
internal interface PathRequest {
    companion object {

        const val AUTHENTICATION_RESEND_CODE = "v1/auth/reenviarCodigo"
        const val AUTHENTICATION_VALIDATE_NUMBER = "v1/auth"
        /**
         * Unlike its neighbours in this group, this path has no "v1/" or "auth" segment.
         */
        const val AUTHENTICATION_GENERATE_TOKEN = "token"
        const val AUTHENTICATION_DDI = "v1/auth/listaDDI"
        const val AUTHENTICATION_PASSWORD = "v1/token_password"
        const val CHECK_ACTIVE_PASSWORD = "v1/token_password/check_password"
        const val AUTHENTICATION_RECOVER_PASSWORD = "v1/token_password/recover_password"
        const val AUTHENTICATION_UPDATE_PASSWORD = "v1/password/update"


        const val ADDRESS = "endereco"
        const val ADDRESS_POINT_REFERENCE = "endereco/enderecoPontoReferencia"
        const val ADDRESS_AUTO_COMPLETE = "endereco/autocomplete"
        /**
         * The backslash stops Kotlin string templating, so the value holds a literal "$1" that
         * stays in the string unless a caller substitutes it.
         */
        const val ADDRESS_ADDRESS_BY_LOCATION_ID = "endereco/enderecoPorLocationID/\$1"

        /**
         * TRACKED is versioned while the detail, consumption and photo paths below are not;
         * RESUME_DAY later extends this same "v1/rastreados" prefix.
         */
        const val TRACKED = "v1/rastreados"
        const val TRACKED_DETAIL = "rastreados/detalhe"
        const val TRACKED_CONSUMPTION = "rastreados/combustivel"
        const val TRACKED_PHOTO = "rastreados/foto"

        const val FAVORITES = "rastreados/favoritos"

        const val POINT_REFERENCE = "pontoReferencia"
        const val POINT_REFERENCE_MAP = "pontoReferencia/mapa"
        const val POINT_REFERENCE_FROM_COORDINATE = "pontoReferencia/coordenada"
        const val POINT_REFERENCE_CLIENTS_TYPES = "pontoReferencia/tipos"

        const val NOTIFICATION = "notificacao"
        const val NOTIFICATION_DELETE_ALL = "notificacao/deleteAll"
        const val POINT_REFERENCE_NEXT_TO_COORDINATE = "pontoReferencia/listaPontoReferencia"

        const val PUSH_NOTIFICATION = "configuracao/pushNotification"
        const val PUSH_NOTIFICATION_DELETE_PUSH_ID = "util/deletarPushId"
        const val PUSH_NOTIFICATION_STATUS = "configuracao/statusPushNotification"

        const val ROUTE_AND_EVENT = "trajeto"
        const val POSITION_HISTORY = "v1/historicoPosicao"

        const val SCOPE_PERMISSIONS = "v1/Permissions"
        const val FENCE = "v1/cerca"

        /**
         * Starts with the singular "rastreado", not the "rastreados" used by the tracked paths
         * above.
         */
        const val SENSORS = "rastreado/sensores"
        const val SENSORS_PERIPHERAL = "sensores/tiposPerifericos"

        const val PERMANENCE_POINT = "v1/permanenciaEmPonto"

        const val CONSOLIDATED = "consolidado"
        const val COMMAND = "comando/historico"
        const val COMMAND_SEND = "comando/enviarComando"
        const val COMMAND_CANCEL = "comando/cancelar"
        const val COMMAND_STATUS = "comando/statusComando"
        const val CUSTOM_COMMANDS = "comando/personalizado"
        const val SEND_CUSTOM_COMMAND = "comando/enviarComandoPersonalizado"

        const val CONTACT = "contato"

        const val CONTACT_US = "monitoramento/canaisDeAtendimento"
        const val CONTACT_PHOTO = "contato/foto"

        const val DELETE_ACCOUNT = "configuracao/deletarContato"

        const val TYPE_FUEL = "combustivel/tipo"

        const val MAINTENANCE_LIST = "manutencao"
        const val TIMEZONE = "configuracao/timezone"

        const val RESUME_DAY = "v1/rastreados/resumo"

        const val LINK_TEMPORARY = "relatorio/link_temporario"

        /**
         * The video channel paths share the capitalised "FView/" segment, which matters because
         * URL paths are case-sensitive.
         */
        const val VIDEO_CHANNEL = "FView/channels"
        const val PLAY_VIDEO_CHANNEL = "FView/play"
        const val HEARTBEAT_VIDEO_CHANNEL = "FView/heartbeat"
        const val STOP_VIDEO_CHANNEL = "FView/stop"
        const val VIDEO_FROM_POSITION = "FView/view"
        const val DRIVER_LINK = "motorista/vincular_carro"
        const val GET_DRIVER_LINK = "motorista/vinculo_carro"
        const val DRIVERS = "motorista"
        const val DRIVER = "motoristas"

        const val RANKING_DRIVE_BEHAVIOR = "relatorio/driver_behavior_ranking"
        const val DRIVE_BEHAVIOR = "relatorio/driver_behavior"
        /**
         * Invoice paths sit under their own "HControl/" segment.
         */
        const val MY_INVOICES = "HControl/faturas"
        const val INVOICE = "HControl/boleto"


    }
}
