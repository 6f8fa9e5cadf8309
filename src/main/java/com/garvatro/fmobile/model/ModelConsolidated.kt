/*
 * Holds a main date range and a comparison range as Long values, plus the ModelItemConsolidated
 * list read from the consolidado key.
 */
package com.garvatro.fmobile.model

import com.google.gson.annotations.SerializedName

class ModelConsolidated (
    @SerializedName("dataInicial")val dateInitial:Long,
    @SerializedName("dataFinal")val dateFinal:Long,
    @SerializedName("dataComparacaoInicial")val dateComparisionInitial:Long,
    @SerializedName("dataComparacaoFinal")val dateComparisionFinal:Long,
    @SerializedName("consolidado")val consolidated: List<ModelItemConsolidated>
)
