/*
 * Lets the user search for an address through an autocomplete request and pick a suggestion, or
 * open the map screen to choose a point directly; either way the choice is passed on to
 * MapSelectCoordinateActivity. Searches go through the shared applicationQueueRequest. Their
 * responses arrive through the listener registered in onStart and refill the addresses list in
 * place. The "tracked", "paramPointReference" and "newPointFromList" extras read in onCreate are
 * copied onto every intent sent to the map screen. Pending requests are cancelled in onPause.
 */
package com.garvatro.fmobile.ui.activity.address

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garvatro.fmobile.databinding.ActivitySelectAddressBinding
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.extension.toResponseFailure
import com.garvatro.fmobile.model.ModelAddress
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.request.RequestGETAddressAutoComplete
import com.garvatro.fmobile.network.response.ResponseListAddress
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterSuggestionAddress
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectAddressActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySelectAddressBinding

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and must
     * never be reassigned, or the adapter would keep showing the old list.
     */
    private val addresses: MutableList<ModelAddress> = mutableListOf()
    private lateinit var adapter: AdapterSuggestionAddress

    /**
     * Length of the last submitted query. onResponseSuggestion uses it to tell an empty result for
     * a real query from an empty result with no query.
     */
    private var sizeAddressSearched = 0

    private var trackedIntent: String? = null
    private var pointIntent: String? = null
    /**
     * Set from whether the extra is present; its value is never read.
     */
    private var newPointFromList = false

    companion object {
        /**
         * Only results carrying this code are handled in onActivityResult.
         */
        const val REQUEST_CODE_SELECT_COORDINATE_IN_MAP = 0x542
        const val PARAM_ADDRESS_SELECTED: String = "address"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupToolbar()

        setupIntent()

        setupRecyclerView()

        setupSearchBar()

        setupButtonSelectInMap()
    }

    override fun onResume() {
        super.onResume()
        sendTrackerScreenNameAnalytics("Selecionar Endereço")
    }

    private fun setupToolbar() {
        binding.selectAddressToolbar.onIconLeftClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupIntent() {
        intent?.let { intent ->
            if (intent.hasExtra("tracked")) {
                intent.getStringExtra("tracked")?.let {
                    trackedIntent = it
                }
            }

            if (intent.hasExtra("paramPointReference")) {
                intent.getStringExtra("paramPointReference")?.let {
                    pointIntent = it
                }
            }

            // A "newPointFromList" extra holding false still sets this flag to true, because only
            // its presence is checked.
            newPointFromList = intent.hasExtra("newPointFromList")
        }
    }

    private fun setupButtonSelectInMap() = binding.selectAddressButtonPositionOnTheMap.setOnClickListener { openMapSelectAddress() }

    private fun setupRecyclerView() {
        adapter = AdapterSuggestionAddress(this, addresses)
        adapter.setOnCLickListener { clickAddress(it) }
        binding.selectAddressListSuggestion.adapter = adapter
    }

    private fun openMapSelectAddress() {
        val intent = Intent(this, MapSelectCoordinateActivity::class.java)
        if (newPointFromList) intent.putExtra("newPointFromList", true)
        // A tracked reference takes precedence over a point reference
        trackedIntent?.let {
            intent.putExtra("tracked", it)
        } ?: run {
            pointIntent?.let {
                intent.putExtra("paramPointReference", it)
            }
        }
        // The chosen point comes back in onActivityResult, which sends it through clickAddress and
        // opens the map screen again with that address.
        startActivityForResult(intent, REQUEST_CODE_SELECT_COORDINATE_IN_MAP)
    }

    private fun clickAddress(address: ModelAddress) {
        setToMapWithAddress(address)
    }

    private fun setToMapWithAddress(address: ModelAddress) {
        val intent = Intent(this, MapSelectCoordinateActivity::class.java)
        if (newPointFromList) intent.putExtra("newPointFromList", true)
        trackedIntent?.let {
            intent.putExtra("tracked", it)
        } ?: run {
            pointIntent?.let {
                intent.putExtra("paramPointReference", it)
            }
        }
        // The address is sent as JSON under "address", so the receiving screen has to parse it
        // with the same model.
        intent.putExtra(PARAM_ADDRESS_SELECTED, Gson().toJson(address))
        startActivity(intent)
    }

    private fun setupSearchBar() {
        binding.selectAddressSearchBar.run {
            searchKeyboard { content -> searchSuggestion(content) }
            // Every edit empties the suggestions and shows the map button again. A new search only
            // starts when the keyboard action fires searchKeyboard.
            onChangeText { clearList() }
            setOnclickIconLeft { clearList() }
        }
    }

    private fun clearList() {
        addresses.clear()
        runOnUiThread { adapter.notifyDataSetChanged() }
        showButtonClickInMap()
    }

    private fun searchSuggestion(text: String) {
        sizeAddressSearched = text.length
        // Nothing is returned here; the result comes later through the listener set in
        // setupListenerResponseRequest. If the queue is null, the search does nothing.
        applicationQueueRequest?.addRequest(RequestGETAddressAutoComplete(text).request)
    }

    private fun onResponseSuggestion(addresses: List<ModelAddress>) {
        // Example: the query "xyz" (length 3) with no results shows the empty message and the map
        // button. Any non-empty result hides both, so the user chooses from the list.
        if (addresses.isEmpty() && sizeAddressSearched > 0)  {
            showEmptyList()
            showButtonClickInMap()
        } else if (addresses.isEmpty() && sizeAddressSearched == 0) {
            hideEmptyList()
            showButtonClickInMap()
        } else {
            hideEmptyList()
            hideButtonClickInMap()
        }

        this.addresses.clear()
        this.addresses.addAll(addresses)
        // Posted with runOnUiThread so the adapter is notified on the main thread, whichever
        // thread delivers the response.
        runOnUiThread { adapter.notifyDataSetChanged() }
    }

    private fun showButtonClickInMap() = runOnUiThread { binding.selectAddressButtonPositionOnTheMap.visibility = View.VISIBLE }

    private fun hideButtonClickInMap() = runOnUiThread { binding.selectAddressButtonPositionOnTheMap.visibility = View.GONE }

    private fun showEmptyList() = runOnUiThread { binding.selectAddressEmptyList.visibility = View.VISIBLE }

    private fun hideEmptyList() = runOnUiThread { binding.selectAddressEmptyList.visibility = View.GONE }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled map screen or some other request code leaves this screen unchanged.
        if (requestCode == REQUEST_CODE_SELECT_COORDINATE_IN_MAP && resultCode == RESULT_OK) {
            data?.let { result ->
                if (result.hasExtra("addressSelected")) {
                    val address: ModelAddress = Gson().fromJson(
                        result.getStringExtra("addressSelected"),
                        object : TypeToken<ModelAddress>() {}.type
                    )
                    // Going through clickAddress means the same extras are forwarded as for a tap
                    // on a list item.
                    clickAddress(address)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered every time the activity starts, so responses reach this
        // screen again after a stop.
        setupListenerResponseRequest()
    }

    private fun setupListenerResponseRequest() {
        applicationQueueRequest?.let {
            it.setOnResponseListener { response ->
                if (response.status) {
                    when (response.requestType) {
                        // Responses of any other request type are ignored.
                        RequestType.ADDRESS_AUTO_COMPLETE -> onResponseSuggestion(ResponseListAddress.listAddress(response.data))

                        else -> {}
                    }
                } else {
                    // A failure clears the list through the same path as an empty result. Each
                    // failure text that has a type is then shown as a message.
                    onResponseSuggestion(emptyList())
                    response.toResponseFailure(this).forEach { (text, enum) -> enum?.let { showMessage(text, it) } }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here keeps responses to old searches from arriving while the screen is
        // paused.
        applicationQueueRequest?.setCancelRequests()
    }
}
