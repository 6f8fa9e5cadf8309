/*
 * Shows the survey modal as a standalone Compose activity. Each of App's three callbacks builds a
 * SurveyManager from this activity and hands it a block that finishes the activity.
 */
package com.garvatro.fmobile.ui.activity.survey

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.garvatro.fmobile.util.SurveyManager

class SurveyModalActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Close and skip take the same onCloseSurvey path; only the third callback,
            // participate, calls onParticipateSurvey instead.
            App({
                SurveyManager(this).onCloseSurvey{
                    this@SurveyModalActivity.finish()
                }
            }, {
                SurveyManager(this).onCloseSurvey {
                    this@SurveyModalActivity.finish()
                }
            }, {
                SurveyManager(this).onParticipateSurvey {
                    this@SurveyModalActivity.finish()
                }

            })
        }
    }
}
