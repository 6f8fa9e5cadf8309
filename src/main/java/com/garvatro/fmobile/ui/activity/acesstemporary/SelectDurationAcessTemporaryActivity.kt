/*
 * Lets the user choose how long temporary access to a tracked device should last, requests a
 * temporary link from the server and shares that link through the system chooser. onCreate reads
 * the device from a JSON extra on the launching intent and shows its description and board. Moving
 * the seek bar updates hourSelected. The send button shows the loading state and queues the POST
 * request. The response listener registered in onStart handles the reply: on success it builds the
 * share text from momentGenerated, which getMoment sets while the request is built, and on failure
 * it shows each message. The loading state is cleared in both cases.
 */
package com.garvatro.fmobile.ui.activity.acesstemporary

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.databinding.ActivitySelectDurationAcessTemporaryBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelLinkTemporary
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.parameter.ParamLinkTemporary
import com.garvatro.fmobile.network.request.RequestPOSTLinkTemporary
import com.garvatro.fmobile.network.response.ResponseLinkTemporary
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.TimezoneStorage
import com.google.gson.Gson
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import androidx.appcompat.app.AppCompatActivity

class SelectDurationAcessTemporaryActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectDurationAcessTemporaryBinding
    /**
     * Seek bar progress: 0 means 30 minutes, and any other value is a number of hours.
     */
    private var hourSelected = 0
    private lateinit var tracked: ModelTracked
    /**
     * Set by getMoment when the request is built and read by getShareIntent when the reply
     * arrives, so a link can only be shared after a request from this screen.
     */
    private lateinit var momentGenerated: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectDurationAcessTemporaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()
        setupButtons()
        setupToolbar()
        setupTrackedIntent()
        setInfoTrackedView()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Tela Acesso Temporario")
    }

    private fun setupTrackedIntent() {
        val favoriteFunctionalitiesStorage = FavoriteFunctionalitiesStorage(this)
        var quantFunctionalities =
            favoriteFunctionalitiesStorage.getDefaultFavoriteId("21")

        // The stored count for id "21" goes up by one only when the intent carries a tracked
        // extra, and only then is tracked assigned.
        if (intent != null) {
            if (intent.hasExtra("tracked")) {
                quantFunctionalities++
                favoriteFunctionalitiesStorage.saveDefaultFavoriteId(
                    "21",
                    quantFunctionalities
                )
                val bundle = intent.extras
                val trackedJSON: String? = bundle?.getString("tracked")
                tracked = Gson().fromJson(trackedJSON, ModelTracked::class.java)
            }
        }
    }

    /**
     * Example: progress 0 at 10:00 gives 10:30, and progress 3 at 10:00 gives 13:00. The result is
     * formatted with Constants.FORMAT_DATE, and the same string is sent and kept for the share
     * message.
     */
    private fun getMoment(): String {
        val calendar = GregorianCalendar()
        calendar.time = Calendar.getInstance().time

        if (hourSelected == 0)
            calendar.add(Calendar.MINUTE, 30)
        else
            calendar.add(Calendar.HOUR, hourSelected)

        momentGenerated = Constants.FORMAT_DATE.format(calendar.time)
        return momentGenerated
    }

    private fun executeRequestLinkTemporary() {
        val deviceId: String = tracked.id.toString()
        val timestamp: String = getMoment()
        // A timezone saved in TimezoneStorage takes precedence; otherwise the device's default
        // zone id is sent.
        val timezone: String =
            if (TimezoneStorage(this).isSavedTimezone())
                TimezoneStorage(this).getTimezone().timezone
            else
                TimeZone.getDefault().id
        val params = ParamLinkTemporary(deviceId, timestamp, timezone)
        // The ?. call sends nothing when applicationQueueRequest is null.
        applicationQueueRequest?.addRequest(RequestPOSTLinkTemporary(params).request)
    }

    private fun setInfoTrackedView() {
        runOnUiThread {
            // Skips filling the labels when no tracked extra was supplied.
            if (::tracked.isInitialized) {
                binding.selectDurationAcessTemporaryTrackedDescription.text = tracked.description
                binding.selectDurationAcessTemporaryBoardDescription.text = tracked.board
            }
        }
    }

    private fun setupButtons() {
        binding.selectDurationAcessTemporaryButtonCancel.setOnClickListener {
            // Restores the button and hides the spinner before leaving.
            hideDialog()
            onBackPressedDispatcher.onBackPressed()
        }

        binding.selectDurationAcessTemporaryButton.setOnClickListener {
            shareSucess()
        }

        binding.selectDurationAcessTemporaryDurationSelect.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Fires for programmatic changes as well as user drags, so the label and hourSelected
            // stay in step with the bar.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                attHourSelected(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun showDialog() {
        runOnUiThread {
            binding.selectDurationAcessTemporaryButton.alpha = 0.5F
            // Disabling the button blocks repeat requests until hideDialog runs after a response.
            binding.selectDurationAcessTemporaryButton.isEnabled = false
            binding.selectDurationAcessTemporaryLoading.visibility = View.VISIBLE
        }
    }

    private fun hideDialog() {
        runOnUiThread {
            binding.selectDurationAcessTemporaryButton.alpha = 1F
            binding.selectDurationAcessTemporaryButton.isEnabled = true
            binding.selectDurationAcessTemporaryLoading.visibility = View.GONE
        }
    }

    private fun getShareIntent(linkTemporary: ModelLinkTemporary) {
        val whatsAppIntent = Intent()

        // The index ranges assume FORMAT_DATE puts the date in characters 0–9 and the hour and
        // minute in 11–15, as in a yyyy-MM-dd HH:mm layout.
        val dataRef = momentGenerated.substring(0..9)
        val hourRef = momentGenerated.substring(11..15)

        val description = getString(R.string.messageLink, dataRef, hourRef) + " \n" + getString(R.string.link) + " ${linkTemporary.url}"

        whatsAppIntent.action = Intent.ACTION_SEND
        whatsAppIntent.putExtra(Intent.EXTRA_TITLE, "Compartilhar com: ")
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, description)
        whatsAppIntent.type = "text/plain"

        // A chooser with no title lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(whatsAppIntent, null))
    }

    private fun shareSucess() {
        showDialog()
        executeRequestLinkTemporary()
    }

    private fun setupToolbar() {
        binding.selectDurationAcessTemporaryToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun attHourSelected(hour: Int) {
        hourSelected = hour
        // Picks the label: 0 shows the 30-minute text, 1 uses the singular hour string, and 2 or
        // more use the plural string.
        when (hour) {
            0 -> binding.selectDurationAcessTemporaryDurationValue.text = getString(R.string.minutos30)
            1 -> binding.selectDurationAcessTemporaryDurationValue.text = getString(R.string.valueHora, hour.toString())
            else -> binding.selectDurationAcessTemporaryDurationValue.text = getString(R.string.valueHoras, hour.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered in onStart, so it is set each time the activity becomes
        // visible.
        setupRequestListener()
    }

    private fun setupRequestListener() {
        applicationQueueRequest?.setOnResponseListener { response ->
            if (response.status) {
                // Successful responses of other request types only clear the loading state.
                if (response.requestType == RequestType.LINK_TEMPORARY) {
                    getShareIntent(ResponseLinkTemporary.linkTemporary(response.data))
                }
            } else {
                // Failure details become key/message pairs, and a message is shown only for
                // entries whose value is not null.
                val responseFailure = response.toResponseFailure(this)
                for ((key, value) in responseFailure) {
                    if (value != null) showMessage(key, value)
                }
            }
            // Runs after both branches, so the button is re-enabled whatever the outcome.
            hideDialog()
        }
    }
}
