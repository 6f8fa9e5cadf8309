/*
 * Integer codes for a status and for block or unblock operations, kept in one companion object so
 * callers compare stored ints against these names.
 */
package com.garvatro.fmobile.ui.activity.block.constant

interface Constants {
    companion object {
        const val STATUS_PENDENTE = 0
        const val STATUS_STAND_BY = 1
        const val STATUS_ENVIADO = 2
        const val STATUS_SEM_RETORNO = 3
        const val STATUS_ERRO = 4
        const val STATUS_CANCELADO = 5
        const val STATUS_EXPIRADO = 6

        const val BLOQUEIO = 1
        const val DESBLOQUEIO = 2
        val OUTROS_COMANDOS = null
    }
}
