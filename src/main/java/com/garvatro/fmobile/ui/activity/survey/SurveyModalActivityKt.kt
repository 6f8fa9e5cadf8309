/*
 * Wraps SurveyModal in a Material 3 Surface and passes App's skip callback on as the modal's
 * onClickLater.
 */
@file:JvmName("SurveyModalActivityKt")

package com.garvatro.fmobile.ui.activity.survey

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.garvatro.fmobile.ui.component.compose.SurveyModal

@Composable
fun App(
    onClickClose: () -> Unit = {},
    onClickSkip: () -> Unit = {},
    onClickParticipate: () -> Unit ={},
) {
    Surface {
        SurveyModal(
            onClickClose = onClickClose,
            onClickLater = onClickSkip,
            onClickParticipate = onClickParticipate
        )
    }
}
