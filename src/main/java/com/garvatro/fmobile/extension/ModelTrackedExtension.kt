/*
 * Extension functions that turn a ModelTracked's state into map visuals and merge newer data into
 * it in place. The icon lookups map the numeric type to a drawable. toBitmapMarker inflates a
 * marker layout, shows or hides its parts from the map preferences, colours it by on, speed and
 * blocked state, and renders it to a Bitmap. toMapMarker wraps that bitmap in a HERE MapMarker,
 * picks an anchor from the same preferences and stores the marker's hashCode in the receiver.
 * toViewMapOverlay and toMapOverlay build the tap popup, while update,
 * updateAddressAndPointReference and addLastEvents copy newer values onto the receiver.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.MapMarkerLayoutBinding
import com.garvatro.fmobile.databinding.MapPopupLayoutBinding
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelLastPosition
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.model.ModelTracked
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.squareup.picasso.Picasso

/**
 * Maps type codes 1 to 20 to a full-colour icon. Codes 3, 9 and 12 share the closed-van icon, 18
 * and 19 share the SUV icon, and code 11 and every unknown code fall back to ic_tracked_other. For
 * example, type 19 gives ic_tracked_suv and type 0 gives ic_tracked_other.
 */
fun ModelTracked.getImageDrawableType(): Int = when (type) {
    1 -> R.drawable.ic_tracked_car
    2 -> R.drawable.ic_tracked_moto
    3 -> R.drawable.ic_tracked_van_close
    4 -> R.drawable.ic_tracked_bus
    5 -> R.drawable.ic_tracked_tractor
    6 -> R.drawable.ic_tracked_boat
    7 -> R.drawable.ic_tracked_personal
    8 -> R.drawable.ic_tracked_car_long
    9 -> R.drawable.ic_tracked_van_close
    10 -> R.drawable.ic_tracked_bicycle
    11 -> R.drawable.ic_tracked_other
    12 -> R.drawable.ic_tracked_van_close
    13 -> R.drawable.ic_tracked_airplane
    14 -> R.drawable.ic_tracked_pet
    15 -> R.drawable.ic_tracked_raster_human
    16 -> R.drawable.ic_tracked_object
    17 -> R.drawable.ic_tracked_crane
    18, 19 -> R.drawable.ic_tracked_suv
    20 -> R.drawable.ic_tracked_truck
    else -> R.drawable.ic_tracked_other
}

/**
 * Property form of getImageDrawableType; the JvmName keeps its getter from clashing with that function.
 */
val ModelTracked.imageDrawableType: Int
    @JvmName("imageDrawableType") get() = getImageDrawableType()

/**
 * Uses the same code table as getImageDrawableType but returns the blank variants, so for example
 * 9 gives ic_tracked_van_close_blank. toBitmapMarker uses these as Picasso's placeholder and error
 * image.
 */
fun ModelTracked.getImageDrawableBlankType(): Int = when (type) {
    1 -> R.drawable.ic_tracked_car_blak
    2 -> R.drawable.ic_tracked_moto_blank
    3 -> R.drawable.ic_tracked_van_close_blank
    4 -> R.drawable.ic_tracked_bus_black
    5 -> R.drawable.ic_tracked_tractor_blank
    6 -> R.drawable.ic_tracked_boat_blank
    7 -> R.drawable.ic_tracked_personal_blank
    8 -> R.drawable.ic_tracked_car_long_blank
    9 -> R.drawable.ic_tracked_van_close_blank
    10 -> R.drawable.ic_tracked_bicycle_blank
    11 -> R.drawable.ic_tracked_other_blank
    12 -> R.drawable.ic_tracked_van_close_blank
    13 -> R.drawable.ic_tracked_airplane_blank
    14 -> R.drawable.ic_tracked_pet_blank
    15 -> R.drawable.ic_tracked_raster_human_blank
    16 -> R.drawable.ic_tracked_object_blank
    17 -> R.drawable.ic_tracked_crane_blank
    18, 19 -> R.drawable.ic_tracked_suv_blank
    20 -> R.drawable.ic_tracked_truck_blank
    else -> R.drawable.ic_tracked_other_blank
}

/**
 * Inflates the popup layout and fills in description, board, formatted last communication, speed,
 * state card, fence badge and blocked badge. The root is passed through measuring() before it is
 * returned.
 */
fun ModelTracked.toViewMapOverlay(
    context: Context,
    layoutInflater: LayoutInflater,
    hideButtonMoreDetail: Boolean,
    onClickMoreDetailListener: (ModelTracked) -> Unit,
    ): View {

    val binding = MapPopupLayoutBinding.inflate(layoutInflater)
    binding.mapPopUpTrackedDescription.text = this.description
    binding.mapPopUpTrackedBoard.text = this.board
    binding.mapPopUpUpdateLabel.text = this.lastCommunication.formatTimestampForStatePopUpMap(context)

    // fenced is a nullable Boolean, and both null and false hide the fence indicator; only true
    // shows it.
    if (fenced != null) {
        if (fenced!!) {
            binding.mapPopUpTrackedLayoutIndicatorFence.visibility = View.VISIBLE
        } else {
            binding.mapPopUpTrackedLayoutIndicatorFence.visibility = View.GONE
        }
    } else {
        binding.mapPopUpTrackedLayoutIndicatorFence.visibility = View.GONE
    }

    binding.mapPopUpTrackedTextSpeed.text = this.speed.toSpeed()

    // Uses a three-way state. On with positive speed means in movement, on with speed of zero or
    // less means on and stopped, and off wins whatever the speed is. The speed text is dark only
    // while moving. For example, on=true with speed 0 gives the ligadoEParado label on a colorON
    // card.
    if (on && speed > 0) {
        binding.mapPopUpTrackedTextState.text = context.getString(R.string.emMovimentoShorther)
        binding.mapPopUpTrackedLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorONMovement))
        binding.mapPopUpTrackedTextSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
    } else if (on) {
        binding.mapPopUpTrackedTextState.text = context.getString(R.string.ligadoEParadoShorther)
        binding.mapPopUpTrackedLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorON))
        binding.mapPopUpTrackedTextSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
    } else {
        binding.mapPopUpTrackedTextState.text = context.getString(R.string.desligadoShorther)
        binding.mapPopUpTrackedLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOFF))
        binding.mapPopUpTrackedTextSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
    }

    // Follows the same null-or-false-hides rule as the fence indicator.
    if (isBlocked != null) {
        if (isBlocked!!) {
            binding.mapPopUpTrackedLayoutBlocked.visibility = View.VISIBLE
        } else {
            binding.mapPopUpTrackedLayoutBlocked.visibility = View.GONE
        }
    } else {
        binding.mapPopUpTrackedLayoutBlocked.visibility = View.GONE
    }

    // The divider goes INVISIBLE rather than GONE, so it keeps its space in the layout. There is
    // no else branch, so when the flag is false both views keep the visibility set in the layout
    // file.
    if (hideButtonMoreDetail) {
        binding.mapPopUpTrackedMoreDetail.visibility = View.GONE
        binding.mapPopUpTrackedDivider.visibility = View.INVISIBLE
    }

    // The listener is attached even when the button is hidden, and it hands the receiver itself to
    // the callback.
    binding.mapPopUpTrackedMoreDetail.setOnClickListener {
        onClickMoreDetailListener(this)
    }
    val v = binding.root
    v.measuring()
    return v
}

/**
 * Builds the marker view off screen and rasterises it with toBitmap at the end, so every view
 * change must happen before that final line to appear in the bitmap.
 */
fun ModelTracked.toBitmapMarker(
    context: Context,
    layoutInflater: LayoutInflater,
    preferenceMap: ModelPreferenceMap,
    showFence: Boolean? = true
): Bitmap {
    val binding = MapMarkerLayoutBinding.inflate(layoutInflater)

    // With an image, Picasso loads it into the image view resized and centre-cropped to 70 by 70,
    // showing the blank type icon as the placeholder and on error. Without one, the full type icon
    // is set and tinted white.
    if (image != null) {
        Picasso.get().load(image).resize(70, 70).centerCrop().error(getImageDrawableBlankType()).placeholder(getImageDrawableBlankType()).into(
            binding.mapMarkerLayoutImageTracked
        )
    } else {
        binding.mapMarkerLayoutImageTracked.setImageResource(getImageDrawableType())
        binding.mapMarkerLayoutImageTracked.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite))
    }

    // The fence badge shows only when fenced is true and showFence is exactly true; a null
    // showFence hides it like false does.
    if (fenced != null) {
        if (fenced!! && showFence == true) {
            binding.mapMarkerLayoutFenced.visibility = View.VISIBLE
        } else {
            binding.mapMarkerLayoutFenced.visibility = View.GONE
        }
    } else {
        binding.mapMarkerLayoutFenced.visibility = View.GONE
    }

    // The dividers depend on which details are visible. Divider two needs both board and speed.
    // Divider one is hidden when status is off, and hidden again when status is the only one of
    // status, speed and board. For example, status alone hides dividers one and two.
    if (!preferenceMap.isDisplayBoardMarker || !preferenceMap.isDisplaySpeedMarker) {
        binding.mapMarkerDetailDividerTwo.visibility = View.GONE
    }

    if (!preferenceMap.isDisplayStatusMarker) {
        binding.mapMarkerDetailDividerOne.visibility = View.GONE
    }

    // Divider three is only ever made visible, when the description appears together with at least
    // one other detail; otherwise it keeps its layout default.
    if (preferenceMap.isDisplayDescription) {
        if (preferenceMap.isDisplayStatusMarker || preferenceMap.isDisplaySpeedMarker || preferenceMap.isDisplayBoardMarker) {
            binding.mapMarkerDetailDividerThree.visibility = View.VISIBLE
        }
    }

    if (preferenceMap.isDisplayStatusMarker && !preferenceMap.isDisplayBoardMarker && !preferenceMap.isDisplaySpeedMarker) {
        binding.mapMarkerDetailDividerOne.visibility = View.GONE
    }

    if (!preferenceMap.isDisplayStatusMarker) {
        binding.mapMarkerDetailStatus.visibility = View.GONE
    }

    if (!preferenceMap.isDisplaySpeedMarker) {
        binding.mapMarkerDetailSpeed.visibility = View.GONE
    }

    if (!preferenceMap.isDisplayBoardMarker) {
        binding.mapMarkerDetailBoard.visibility = View.GONE
    }

    if (!preferenceMap.isDisplayDescription) {
        binding.mapMarkerDetailDescription.visibility = View.GONE
    }

    // Texts are assigned even to views hidden above, which has no visual effect while they stay
    // GONE.
    binding.mapMarkerDetailSpeed.text = this.speed.toSpeed()
    binding.mapMarkerDetailBoard.text = this.board
    binding.mapMarkerDetailDescription.text = description

    // Applies the same three-way state rule as the popup, here to the status label's text, text
    // colour and background.
    if (on && speed > 0) {
        binding.mapMarkerDetailStatus.text = context.getString(R.string.emMovimentoShorther)
        binding.mapMarkerDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.colorONMovement))
        binding.mapMarkerDetailStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCardOnMovement))
    } else if (on) {
        binding.mapMarkerDetailStatus.text = context.getString(R.string.ligadoEParadoShorther)
        binding.mapMarkerDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.colorON))
        binding.mapMarkerDetailStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCardOn))
    } else {
        binding.mapMarkerDetailStatus.text = context.getString(R.string.desligadoShorther)
        binding.mapMarkerDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.colorEnable))
        binding.mapMarkerDetailStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCardHigh))
    }

    // Runs after the state block, so a blocked item overrides the status label chosen above
    // whatever on and speed are. This branch also recolours the state, point and image cards, but
    // it leaves the speed text colour at its layout default.
    if (isBlocked != null && isBlocked!!) {
        binding.mapMarkerDetailStatus.text = context.getString(R.string.bloqueadoShorther)
        binding.mapMarkerDetailStatus.setTextColor(ContextCompat.getColor(context, R.color.colorBlocked))
        binding.mapMarkerDetailStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.colorCardBloqued))
        binding.mapMarkerLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBlocked))
        binding.mapMarkerLayoutPoint.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOFF))
        binding.mapMarkerLayoutImage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorBlocked))
    } else if (on && speed > 0) {
        binding.mapMarkerLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorONMovement))
        binding.mapMarkerLayoutImage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnMovementMarker))
        binding.mapMarkerLayoutPoint.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnMovementMarker))
        binding.mapMarkerDetailSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
    } else if (on) {
        binding.mapMarkerLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorON))
        binding.mapMarkerLayoutImage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorONMarker))
        binding.mapMarkerLayoutPoint.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOnMovementMarker))
        if (speed > 0) {
            binding.mapMarkerDetailSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
        } else {
            binding.mapMarkerDetailSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
        }
    } else {
        binding.mapMarkerLayoutState.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOFFMarker))
        binding.mapMarkerLayoutImage.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOFFMarker))
        binding.mapMarkerLayoutPoint.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorOFF))
        binding.mapMarkerDetailSpeed.setTextColor(ContextCompat.getColor(context, R.color.colorTextHint))
    }

    // The favourite badge follows isFavorite directly.
    if (isFavorite) {
        binding.mapMarkerFavorite.visibility = View.VISIBLE
    } else {
        binding.mapMarkerFavorite.visibility = View.GONE
    }

    return binding.root.toBitmap()
}

/**
 * Turns the rendered bitmap into a map image and places it at the receiver's latitude and
 * longitude. Anchor2D values are fractions of the image width and height, so every branch centres
 * the marker horizontally and varies only the vertical fraction.
 */
fun ModelTracked.toMapMarker(
    context: Context,
    layoutInflater: LayoutInflater,
    preferenceMap: ModelPreferenceMap,
    showFence: Boolean? = true
): MapMarker {

    val image = MapImageFactory.fromBitmap(
        toBitmapMarker(
            context,
            layoutInflater,
            preferenceMap,
            showFence
        )
    )
    // Anchor depends on which marker details are shown; null keeps the default anchor
    val anchor: Anchor2D? =
        if (fenced != null && fenced!!) if (preferenceMap.isDisplayStatusMarker && preferenceMap.isDisplaySpeedMarker && preferenceMap.isDisplayBoardMarker) Anchor2D(
            0.5,
            0.702
        ) else if ((preferenceMap.isDisplayStatusMarker && preferenceMap.isDisplaySpeedMarker)
            || (preferenceMap.isDisplayStatusMarker && preferenceMap.isDisplayBoardMarker)
            || (preferenceMap.isDisplaySpeedMarker && preferenceMap.isDisplayBoardMarker)
        ) Anchor2D(
            0.5,
            0.656
        ) else if (!preferenceMap.isDisplayStatusMarker && !preferenceMap.isDisplaySpeedMarker && !preferenceMap.isDisplayBoardMarker && !preferenceMap.isDisplayDescription) {
            // Reached only when fenced is true and no status, speed, board or description is
            // shown. Other fenced cases use 0.702 when all three details are shown, 0.656 when any
            // two are, and 0.59 otherwise.
            null
        } else Anchor2D(0.5, 0.59) else if (preferenceMap.isDisplayStatusMarker && preferenceMap.isDisplaySpeedMarker && preferenceMap.isDisplayBoardMarker && preferenceMap.isDisplayDescription
        ) Anchor2D(0.5, 0.95) else if ((preferenceMap.isDisplayStatusMarker && preferenceMap.isDisplaySpeedMarker)
            || (preferenceMap.isDisplayStatusMarker && preferenceMap.isDisplayBoardMarker)
            || (preferenceMap.isDisplaySpeedMarker && preferenceMap.isDisplayBoardMarker)
        ) Anchor2D(
            0.5,
            0.945
        ) else if (!preferenceMap.isDisplayStatusMarker && !preferenceMap.isDisplaySpeedMarker && !preferenceMap.isDisplayBoardMarker) {
            // When not fenced, the anchor is 0.95 when all four parts are shown, 0.945 when any
            // two of status, speed and board are, 0.9 when none of those three are, and 0.93
            // otherwise. For example, all three details without a description miss 0.95 and take
            // 0.945.
            Anchor2D(0.5, 0.9)
        } else Anchor2D(0.5, 0.93)
    val coordinates = GeoCoordinates(latitude, longitude)
    // A null anchor selects the constructor without an anchor, leaving the SDK default.
    val mapMarker: MapMarker = if (anchor != null) {
        MapMarker(coordinates, image, anchor)
    } else {
        MapMarker(coordinates, image)
    }
    // Each call overwrites hash with the new marker's hashCode, so hash follows the marker created
    // most recently.
    this.hash = mapMarker.hashCode()
    return mapMarker
}


/**
 * Sets hash directly, without building a marker.
 */
fun ModelTracked.updateHash(newHash: Int) {
    this.hash = newHash
}

/**
 * Wraps the popup from toViewMapOverlay in a new LinearLayout that takes the given context.
 */
fun ModelTracked.toMapOverlay(
    context: Context,
    layoutInflater: LayoutInflater,
    hideButtonMoreDetail: Boolean,
    onClickMoreDetailListener: (ModelTracked) -> Unit
): View {
    val view = LinearLayout(context)
    view.addView(
        this.toViewMapOverlay(
            context,
            layoutInflater,
            hideButtonMoreDetail,
            onClickMoreDetailListener
        )
    )
    return view
}

/**
 * Both the literal "PADRAO" and null give the default motorist string; any other name is returned
 * unchanged.
 */
fun ModelTracked.getDescriptionMotorist(context: Context) =
    if (nameMotorist == "PADRAO") context.getString(R.string.motoristaPadrao) else (nameMotorist
        ?: context.getString(R.string.motoristaPadrao))

/**
 * Replaces $2 with the board as plain text first, which leaves $1 as the only placeholder for the
 * bold, dark-coloured description. For example, board "ABC" gives "$1  ABC", and then the
 * description replaces $1.
 */
fun ModelTracked.getDescription(context: Context): SpannableStringBuilder =
    "$1  $2".replace("$2", this.board).replaceToStringBoldColor(
        "$1",
        this.description,
        ContextCompat.getColor(context, R.color.colorTextDark),
        context
    )

/**
 * Builds exactly the same text as getDescription.
 */
fun ModelTracked.getDescriptionReports(context: Context): SpannableStringBuilder =
    "$1  $2".replace("$2", this.board).replaceToStringBoldColor(
        "$1",
        this.description,
        ContextCompat.getColor(context, R.color.colorTextDark),
        context
    )



/**
 * Copies position, motor state, communication, speed, blocked, meters, fence and fuel fields from
 * tracked. Identity and display fields such as type, description, board, image and hash are left
 * untouched.
 */
fun ModelTracked.update(tracked: ModelTracked, isNotFavorite: Boolean = false) {

    this.latitude = tracked.latitude
    this.longitude = tracked.longitude
    this.nameMotorist = tracked.nameMotorist
    this.on = tracked.on
    this.lastCommunication = tracked.lastCommunication
    this.speed = tracked.speed
    this.isBlocked = tracked.isBlocked
    this.hourMeter = tracked.hourMeter
    this.odometer = tracked.odometer
    this.fenced = tracked.fenced
    this.typeFuel = tracked.typeFuel
    this.descriptionFuel = tracked.descriptionFuel
    this.valuePerLiterFuel = tracked.valuePerLiterFuel
    this.kmPerLiterFuel = tracked.kmPerLiterFuel
    // Passing isNotFavorite=true keeps the receiver's own favourite flag instead of taking the
    // incoming one.
    if(!isNotFavorite) this.isFavorite = tracked.isFavorite


    // These three fields change only when the incoming value is non-null, so an update without an
    // address keeps the last known one.
    if (tracked.address != null)
        this.address = tracked.address
    if (tracked.pointReference != null)
        this.pointReference = tracked.pointReference
    if (tracked.showLayoutUpdate != null)
        this.showLayoutUpdate = tracked.showLayoutUpdate

}


/**
 * A null response, or a null address or reference in it, leaves the matching field unchanged.
 */
fun ModelTracked.updateAddressAndPointReference(responseRequestAddress: ModelAddressAndPointReferenceDescription?) {
    if (responseRequestAddress?.address != null)
        this.address = responseRequestAddress.address
    if (responseRequestAddress?.pointReferenceDescription != null)
        this.pointReference = responseRequestAddress.pointReferenceDescription
}


/**
 * Inserts the newer position at index 0, keeping the list newest-first. Nothing is added when
 * lastEvents is null, because no list is created here, and the list is never trimmed.
 */
fun ModelTracked.addLastEvents(tracked: ModelTracked) {
    if (lastEvents != null) {
        lastEvents!!.add(
            0,
            ModelLastPosition(
                tracked.latitude,
                tracked.longitude,
                tracked.lastCommunication,
                tracked.on,
                tracked.speed,
                0
            )
        )
    }
}
