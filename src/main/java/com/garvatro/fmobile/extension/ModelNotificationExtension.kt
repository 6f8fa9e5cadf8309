/*
 * Derives the icon, icon background color, title text and fence marker for a ModelNotification.
 * The icon and the color follow the same precedence. A base choice comes from typeAlert codes 1,
 * 49 and 50, then membership in the fence list overrides it, then membership in the velocity list
 * overrides that. addAlertFence renders one fixed layout at the notification's coordinates.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.Constants
import com.garvatro.fmobile.model.ModelNotification
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker

@DrawableRes
fun ModelNotification.iconNotification(): Int {
    var icon = when (this.typeAlert) {
        1 -> R.drawable.ic_panic
        49 -> R.drawable.ic_status_off
        50 -> R.drawable.ic_status_on
        else -> R.drawable.ic_notification_default
    }

    // The checks run in sequence rather than as else-if, so a code in both Constants lists ends
    // with the speed icon.
    if (Constants.TYPE_ALERT_FENCE.contains(this.typeAlert)) {
        icon = R.drawable.ic_fence_white
    }

    if (Constants.TYPE_ALERT_VELOCITY.contains(this.typeAlert)) {
        icon = R.drawable.ic_notification_speed
    }
    return icon
}

@ColorRes
fun ModelNotification.colorBackgroundIconNotification(): Int {
    // These codes and overrides mirror iconNotification, so each icon gets its matching background
    // color.
    var icon = when (this.typeAlert) {
        1 -> R.color.colorNotificationPanic
        49 -> R.color.colorOFF
        50 -> R.color.colorON
        else -> R.color.colorNotificationDefault
    }

    if (Constants.TYPE_ALERT_FENCE.contains(this.typeAlert)) {
        icon = R.color.colorNotificationFence
    }

    if (Constants.TYPE_ALERT_VELOCITY.contains(this.typeAlert)) {
        icon = R.color.colorNotificationVelocity
    }
    return icon
}

fun ModelNotification.titleNotification(context: Context): SpannableStringBuilder {
    // A null plate becomes empty, leaving the title followed by a space. The title prefers
    // descriptionVehicles, then description, then an empty string.
    val description = "\$1 \$2".replace("\$2", this.boardTracked.orEmpty())
    val title = this.descriptionVehicles ?: this.description.orEmpty()
    return description.replaceToStringBold("\$1", title, context)
}

fun ModelNotification.addAlertFence(layoutInflater: LayoutInflater) : MapMarker {
    val geoCoordinates = GeoCoordinates(this.latitude, this.longitude)

    // Inflated with a null parent, so layout_ attributes on the root are not applied. The image is
    // the same for every notification; only the position varies.
    val markerView = layoutInflater.inflate(R.layout.map_alert_marker, null)

    val mapImage = MapImageFactory.fromBitmap(markerView.toBitmap())
    return MapMarker(geoCoordinates,mapImage)
}
