/*
 * Describes a POST to "relatorio/driver_behavior_ranking" that passes Request the
 * ParamDriveBehaviorRanking body, the POST method and the RANKING_DRIVE_BEHAVIOR type tag.
 */
package com.garvatro.fmobile.network.request

import com.garvatro.fmobile.network.Request
import com.garvatro.fmobile.network.constant.RequestMethod
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamDriveBehaviorRanking

class RequestPOSTRankingDriveBehavior(params: ParamDriveBehaviorRanking) :
    Request(
        "relatorio/driver_behavior_ranking",
        params,
        RequestMethod.POST,
        RequestType.RANKING_DRIVE_BEHAVIOR
    )
