/*
 * Shows a map options dialog where the user picks a base layer and toggles detail overlays, and
 * hands each choice to the caller as an integer code. When the dialog is created, it reads the
 * stored map preferences through MapStorage and tints the active layer and each enabled detail
 * with the accent color. Callers chain the visibleX() methods to reveal optional detail buttons
 * and register callbacks with setOnClickLayer and setOnClickDetail. Every button hides the dialog
 * before calling its callback.
 */
package com.garvatro.fmobile.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.DialogMapSelectLayerBinding
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.storage.MapStorage
import com.here.sdk.mapview.MapScheme

class DialogMapSelectLayer(context: Context) : Dialog(context){

    /**
     * Each flag defaults to false, so its detail button stays GONE unless the matching visibleX()
     * method ran before onCreate read it.
     */
    private var visibleLastPosition      = false
    private var visibleDescription       = false
    private var visibleIgnition          = false
    private var visibleBoard             = false
    private var visibleSpeed             = false

    /**
     * Both callbacks start null, and click handlers read these fields only at click time, so they
     * can be set before or after show(). If a callback is still null, a click does nothing and the
     * dialog stays open.
     */
    private var onClickLayer: ((Int)     -> Unit) ? = null
    private var onClickDetail: ((Int)    -> Unit) ? = null

    private lateinit var binding         : DialogMapSelectLayerBinding
    private lateinit var preferenceMap   : ModelPreferenceMap

    override fun onCreate(savedInstanceState: Bundle?){

        super.onCreate(savedInstanceState)

        binding = DialogMapSelectLayerBinding.inflate(layoutInflater); val view = binding.root

        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The transparent window background means only the inflated layout draws visible chrome.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(view)

        // setupPreferenceMap must run first because setupLabelLayers and setupLabelDetails read
        // the lateinit preferenceMap, which would throw if accessed uninitialized.
        setupPreferenceMap()
        setupButtonLayerDefault()
        setupButtonLayerSatellite()
        setupButtonLayerTrafego()
        setupButtonBoard()
        setupButtonDescription()
        setupButtonSpeedOdometer()
        setupButtonStatusIgnition()
        setupButtonLastPosition()
        setupLabelLayers()
        setupLabelDetails()
        setupShowLabelDetail()
    }

    private fun setupPreferenceMap(){

        // The preferences are read once here, so the colors reflect storage as it was when the
        // dialog was created.
        preferenceMap   = MapStorage(context).getPreferenceMap()
    }

    fun setOnClickLayer(onClickLayer: (Int) -> Unit ){

        this.onClickLayer   = onClickLayer
    }

    fun setOnClickDetail(onClickDetail: (Int) -> Unit ){

        this.onClickDetail  = onClickDetail
    }

    private fun setupLabelDetails(){

        // The traffic entry uses colorTextDark for its "off" label, unlike the other details
        // below, which fall back to colorText.
        if(preferenceMap.isDisplayTrafficMap){

            binding.dialogSelectLayerLabelTrafego.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

            binding.dialogSelectLayerImageTrafego.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))

        }else{

            binding.dialogSelectLayerLabelTrafego.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))

            binding.dialogSelectLayerImageTrafego.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint))
        }

        if(preferenceMap.isDisplayBoardMarker){

            binding.dialogSelectImageBoard.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent)); binding.dialogSelectLabelBoard.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

        }else{

            binding.dialogSelectImageBoard.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint)); binding.dialogSelectLabelBoard.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }

        if(preferenceMap.isDisplaySpeedMarker){

            binding.dialogSelectImageSpeedOdometer.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent)); binding.dialogSelectLabelSpeedOdometer.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

        }else{

            binding.dialogSelectImageSpeedOdometer.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint)); binding.dialogSelectLabelSpeedOdometer.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }

        if(preferenceMap.isDisplayStatusMarker){

            binding.dialogSelectImageIgnition.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent)); binding.dialogSelectLabelIgnition.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

        }else{

            binding.dialogSelectImageIgnition.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint)); binding.dialogSelectLabelIgnition.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }

        if(preferenceMap.isDisplayLastPosition){

            binding.dialogSelectImagePosition.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent)); binding.dialogSelectLabelPosition.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

        }else{

            binding.dialogSelectImagePosition.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint)); binding.dialogSelectLabelPosition.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }

        if(preferenceMap.isDisplayDescription){

            binding.dialogSelectImageTrackedDescription.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent)); binding.dialogSelectLabelTrackedDescription.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

        }else{

            binding.dialogSelectImageTrackedDescription.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint)); binding.dialogSelectLabelTrackedDescription.setTextColor(ContextCompat.getColor(context, R.color.colorText))
        }
    }

    private fun setupLabelLayers(){

        // Only HYBRID_DAY and NORMAL_DAY recolor the two layer entries. Any other scheme leaves
        // both at the colors defined in the layout.
        when(preferenceMap.layerSelected){

            MapScheme.HYBRID_DAY  -> {

                binding.dialogSelectLayerLabelDefault.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))

                binding.dialogSelectLayerLabelSatellite.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

                binding.dialogSelectLayerImageDefault.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint))

                binding.dialogSelectLayerImageSatellite.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))
            }

            MapScheme.NORMAL_DAY  -> {

                binding.dialogSelectLayerLabelDefault.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))

                binding.dialogSelectLayerLabelSatellite.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))

                binding.dialogSelectLayerImageDefault.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent))

                binding.dialogSelectLayerImageSatellite.setColorFilter(ContextCompat.getColor(context, R.color.colorTextHint))
            }

            else        ->

                Unit
        }
    }

    /**
     * Layer codes sent to onClickLayer are 1 for default and 2 for satellite. They overlap detail
     * codes in number and are told apart only by which callback receives them.
     */
    private fun setupButtonLayerDefault(){

        binding.dialogSelectLayerButtonDefault.setOnClickListener {

            onClickLayer?.let {

                // hide() keeps the created dialog instead of dismissing it. A later show() reuses
                // these views without running onCreate again, so tints and visibility stay as
                // first set.
                hide(); it(1)
            }
        }
    }

    private fun setupButtonLayerSatellite(){

        binding.dialogSelectLayerButtonSatellite.setOnClickListener {

            onClickLayer?.let {

                hide(); it(2)
            }
        }
    }

    /**
     * Traffic is reported through onClickDetail with code 3, not through onClickLayer. Unlike the
     * other detail buttons, it has no visibility flag and is always shown.
     */
    private fun setupButtonLayerTrafego(){

        binding.dialogSelectLayerButtonTrafego.setOnClickListener {

            onClickDetail?.let {

                hide(); it(3)
            }
        }
    }

    private fun setupButtonBoard(){

        binding.dialogSelectButtonBoard.apply {

            // Visibility is applied once during onCreate, so calling visibleBoard() after the
            // dialog has been created does not reveal this button.
            visibility          = if(visibleBoard) View.VISIBLE else View.GONE

            setOnClickListener {

                // Detail codes sent to onClickDetail are board 1, speed 2, traffic 3, description
                // 4, ignition 11 and last position 12.
                onClickDetail?.let {

                    hide(); it(1)
                }
            }
        }
    }

    private fun setupButtonDescription(){

        binding.dialogSelectButtonTrackedDescription.apply {

            visibility          = if(visibleDescription) View.VISIBLE else View.GONE

            setOnClickListener {

                onClickDetail?.let {

                    hide(); it(4)
                }
            }
        }
    }

    private fun setupButtonSpeedOdometer(){

        binding.dialogSelectButtonSpeedOdometer.apply {

            visibility          = if(visibleSpeed) View.VISIBLE else View.GONE

            setOnClickListener {

                onClickDetail?.let {

                    hide(); it(2)
                }
            }
        }
    }

    private fun setupButtonStatusIgnition(){

        binding.dialogSelectButtonIgnition.apply {

            visibility          = if(visibleIgnition) View.VISIBLE else View.GONE

            setOnClickListener {

                onClickDetail?.let {

                    // Ignition and last position use 11 and 12, so the receiving callback must
                    // match these exact values rather than a continuous range.
                    hide(); it(11)
                }
            }
        }
    }

    private fun setupButtonLastPosition(){

        binding.dialogSelectButtonPosition.apply {

            visibility          = if(visibleLastPosition) View.VISIBLE else View.GONE

            setOnClickListener {

                onClickDetail?.let {

                    hide(); it(12)
                }
            }
        }
    }

    /**
     * Each visibleX() method sets its flag to true and returns this for chaining, for example
     * DialogMapSelectLayer(ctx).visibleSpeed().visibleBoard(). No method clears a flag back to
     * false.
     */
    fun visibleLastPosition(): DialogMapSelectLayer {

        visibleLastPosition     = true; return this
    }

    fun visibleIgnition(): DialogMapSelectLayer {

        visibleIgnition         = true; return this
    }

    fun visibleSpeed(): DialogMapSelectLayer {

        visibleSpeed            = true; return this
    }

    fun visibleBoard(): DialogMapSelectLayer {

        visibleBoard            = true; return this
    }

    fun visibleDescription(): DialogMapSelectLayer {

        visibleDescription      = true; return this
    }

    private fun setupShowLabelDetail(){

        // The traffic toggle is not part of this check. If no flags are set, the header is hidden
        // even though the traffic button above it still shows. Calling only visibleSpeed() makes
        // the header visible.
        if(visibleLastPosition || visibleBoard || visibleIgnition || visibleSpeed){

            binding.dialogSelectDetailLabel.visibility = View.VISIBLE

        }else{

            binding.dialogSelectDetailLabel.visibility = View.GONE
        }
    }
}
