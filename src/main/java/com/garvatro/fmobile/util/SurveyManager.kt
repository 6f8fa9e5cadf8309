package com.garvatro.fmobile.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.storage.SurveyStorage
import com.garvatro.fmobile.ui.activity.feedback.FeedbackActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.survey.SurveyModalActivity
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "SurveyManager"

class SurveyManager(private val context: Context) {

    //Armazena o tempo em segundos que deve ser parado até exibir o modal novamente, caso ele tenha sido fechado
    private val limit7Days = 604800

    private var alreadyShow = false

    private var isActive = false

    //Identifica o tempo decorrido desde a última vez que o modal foi fechado
    @RequiresApi(Build.VERSION_CODES.O)
    val timeDifference: () -> Long = {
        val lastAskLaterTime = SurveyStorage(context).getAskLaterTimestamp()
        val currentTime = getCurrentTimestamp()

        val timeDifference = currentTime - lastAskLaterTime

        Log.d(
            TAG,
            "timeDifference: " +
                    "\nactiveFeedback: $isActive" +
                    " e alreadyShowFeedBack: $alreadyShow" +
                    " \nlastAskLaterTime: $lastAskLaterTime " +
                    "currentTime: $currentTime" +
                    " \ntimeDifference: $timeDifference limit7Days: $limit7Days"
        )

        timeDifference
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun setupFeedbackLink() {
        val cachedAppName = context.getString(R.string.app_name)
        // The app name selects the link. Other builds use FEEDBACK_LINK_CUSTOM, and if that is
        // empty the survey is never shown.
        when {
            (cachedAppName == "FMobile") -> {
                Constants.FEEDBACK_LINK = "https://docs.google.com/forms/d/FORM_ID_PLACEHOLDER/viewform?edit_requested=true"
            }
            else -> {
                Constants.FEEDBACK_LINK = Constants.FEEDBACK_LINK_CUSTOM
            }
        }

    }

    //Verifica se a pesquisa está ativada, se já foi exibida, se o link não está vazio e se o tempo limite já passou
    @RequiresApi(Build.VERSION_CODES.O)
    private fun isToShowSurvey(): Boolean {
        // This must run before the emptiness check below, because it is what assigns
        // FEEDBACK_LINK.
        setupFeedbackLink()
        alreadyShow = SurveyStorage(context).getAlreadyShowSurvey()
        isActive = SurveyStorage(context).getActiveSurvey()

        return isActive && !alreadyShow && Constants.FEEDBACK_LINK.isNotEmpty() && (timeDifference() >= limit7Days)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun showSurvey() {
        if (isToShowSurvey()) {
            CoroutineScope(Dispatchers.IO).launch {
                //Exibe o modal da pesquisa após um tempo de 3 segundos na Home
                delay(3000)
                // Back on Main to open the modal. alreadyShow is saved only here, so if the delay
                // is cut short the survey can still appear on a later call.
                CoroutineScope(Dispatchers.Main).launch {
                    ContextCompat.startActivity(context,
                        Intent(context, SurveyModalActivity::class.java), null)
                    SurveyStorage(context).saveAlreadyShow(true)
                }
            }
        }
    }


    fun onParticipateSurvey(onFinishActivity: () -> Unit = {}) {
        // Participating also turns the survey off, so isToShowSurvey stays false while these
        // stored values remain.
        SurveyStorage(context).saveAlreadyShow(true)
        SurveyStorage(context).saveActiveSurvey(false)
        isActive = SurveyStorage(context).getActiveSurvey()
        alreadyShow = SurveyStorage(context).getAlreadyShowSurvey()
        context.startActivity(Intent(context, FeedbackActivity::class.java))
        onFinishActivity()
    }

    //Adia a pesquisa, salvando o momento do fechamento, e retorna para a Home
    @RequiresApi(Build.VERSION_CODES.O)
    fun onCloseSurvey(onFinishActivity: () -> Unit = {}) {
        CoroutineScope(Dispatchers.Main).launch {
            // alreadyShow is saved as well, so the modal returns only after that flag is cleared
            // and 7 days have passed.
            SurveyStorage(context).saveAlreadyShow(true)
            SurveyStorage(context).saveAskLaterTimestamp(getCurrentTimestamp())
            context.startActivity(Intent(
                context,
                HomeActivity::class.java
            ).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK })
            onFinishActivity()
        }
    }
}
