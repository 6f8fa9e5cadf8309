package com.garvatro.fmobile.extension

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.MapMarkerPositionHistoryBinding
import com.garvatro.fmobile.databinding.MapPopupHistoryPositionBinding
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.util.calculateAngle
import com.garvatro.fmobile.util.rotateDrawable
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMarker3D
import com.here.sdk.mapview.RenderSize

/**
 * This extension function transforms a [ModelPositionRoute] object into a [MapMarker3D] object.
 * It creates a 3D marker representation for a position event in the History Position.
 *
 * The function takes several parameters to customize the marker. The resulting [MapMarker3D] object can be
 * used to display the position event on a 3D map view.
 *
 * @return A [MapMarker3D] instance that represents the position event on a 3D map view.
 */
internal fun ModelPositionRoute.toMarker3dEventSelected(
    context: Context,
    layoutInflater: LayoutInflater,
    order: String = "ASC",
    positionBefore: ModelPositionRoute?,
    positionAfter: ModelPositionRoute?,
    isBig: Boolean = false,
): MapMarker3D {

    val actualCoordinate = GeoCoordinates(latitude, longitude)

    val view = MapMarkerPositionHistoryBinding.inflate(layoutInflater)
    val viewFlat: View = view.root
    val icon: ImageView = view.markerPositionHistoryPosition

    // The marker points toward the next position in "ASC" order and the previous one in "DESC"
    // order. Any other order, or a missing neighbour, leaves this null.
    val positionToCalculateAngle = when {
        order == "ASC" && positionAfter != null -> positionAfter
        order == "DESC" && positionBefore != null -> positionBefore
        else -> null
    }

    // With no neighbour, the angle is calculated from this coordinate to itself.
    val angle = calculateAngle(
        actualCoordinate,
        positionToCalculateAngle?.run {
            GeoCoordinates(latitude, longitude)
        } ?: actualCoordinate
    )

    val alertaIndicador: CardView = view.itemEventsTimelineAlertIndicator

    // The alert indicator is shown only for alerted positions with speed zero or less. It is never
    // hidden here, so otherwise it keeps the layout's own visibility.
    if (this.alert != null && this.speed <= 0) {
        alertaIndicador.visibility = View.VISIBLE
    }

    // Throws when ignition is null.
    if (ignition!!) {
        icon.setImageDrawable(
            when {
                this.speed > 0 -> {

                    // A zero angle with equal timestamps shows the click-effect drawable instead
                    // of an arrow. The timestamps also count as equal when there is no neighbour
                    // and this timestamp is null.
                    val iconDrawable = if (angle == 0.0 && this.timestamp == positionToCalculateAngle?.timestamp) {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.map_marker_click_effect
                        )
                    } else {

                        // Moving positions get an arrow rotated by the angle, using the alert
                        // variant when an alert is present.
                        val resource = when {
                            this.alert != null -> R.drawable.ic_arrow_status_moving_alert
                            else -> R.drawable.ic_arrow_status_moving
                        }

                        rotateDrawable(context, resource, angle)
                    }

                    iconDrawable
                }
                else -> ContextCompat.getDrawable(context, R.drawable.ic_timeline_status_idle)
            }
        )
    } else {

        icon.setImageResource(R.drawable.ic_timeline_off)

    }

    // The view is captured as a bitmap here, so later changes to it do not reach the marker. Scale
    // is 1.3 for the big variant, otherwise 1.0, in pixels.
    return MapMarker3D(
        actualCoordinate,
        MapImageFactory.fromBitmap(viewFlat.toBitmap()),
        if (isBig) 1.3 else 1.0,
        RenderSize.Unit.PIXELS
    )
}

/**
 * This extension function transforms a [ModelPositionRoute] object into a [MapMarker] object.
 * It creates a marker representation for a position event in the History Position.
 *
 * @return A [MapMarker] instance that represents the position event on a map view.
 */
internal fun ModelPositionRoute.toMarkerClickEffect(
    layoutInflater: LayoutInflater,
): MapMarker {

    val actualCoordinate = GeoCoordinates(latitude, longitude)

    val view = MapMarkerPositionHistoryBinding.inflate(layoutInflater)
    val viewFlat: View = view.root
    val icon: ImageView = view.markerPositionHistoryPosition

    // Always shows the click-effect drawable, whatever the ignition, speed or alert state.
    icon.setImageResource(R.drawable.map_marker_click_effect)

    return MapMarker(actualCoordinate, MapImageFactory.fromBitmap(viewFlat.toBitmap()))
}

/**
 * This extension function transforms a [ModelPositionRoute] object into a [View] object.
 * It creates a view representation for a position event in the History Position.
 *
 * The resulting [View] object can be used to display the position event on a Overlay.
 *
 * @return A [View] instance that represents the position event on a Overlay.
 */
// Extension function for creating the view for the map overlay
fun ModelPositionRoute.toViewMapOverlay(
    context: Context,
    layoutInflater: LayoutInflater,
    hideDetail: Boolean,
    onClickMoreDetailListener: () -> Unit,
): View {

    val binding: MapPopupHistoryPositionBinding =
        MapPopupHistoryPositionBinding.inflate(layoutInflater)
    val rootView: View = binding.root

    val speedTextView: TextView = binding.mapPopUpPositionSpeed

    val moreDetailTextView: TextView = binding.mapPopUpPositionMoreDetail
    val addressTextView: TextView = binding.mapPopUpPositionAddress
    val cityTextView: TextView = binding.mapPopUpPositionCity
    val hourTextView: TextView = binding.mapPopUpPositionHour
    val dividerView: View = binding.mapPopUpPositionDivider

    // Set speed, address, city and hour
    speedTextView.text = this.speed.toSpeed()
    // A missing address falls back to the semEndereco string, while city and hour are left null
    // when absent.
    addressTextView.text = this.address ?: context.getString(R.string.semEndereco)
    cityTextView.text = this.city
    hourTextView.text = this.timestamp?.let { it.formatTimestampForHour(context) }

    // Set up the More Detail click listener
    moreDetailTextView.setOnClickListener {
        onClickMoreDetailListener()
    }

    // The divider and more-detail link are made visible only when hideDetail is true. Otherwise
    // they keep the layout's visibility.
    if (hideDetail) {
        dividerView.visibility = View.VISIBLE
        moreDetailTextView.visibility = View.VISIBLE
    }

    rootView.measuring()

    return rootView
}
