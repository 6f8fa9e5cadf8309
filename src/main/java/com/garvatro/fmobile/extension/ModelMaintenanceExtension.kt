/*
 * Maps ModelMaintenance fields to the icons, strings and colors used to display a maintenance
 * entry. typeVehicle picks a vehicle icon. The label, background drawable and text color all split
 * status the same four ways: 1, 2, 3, and anything else treated as waiting. The scheduled and
 * current values use one shared rule to choose between hour meter, odometer and date, so both
 * texts show the same kind of measure and the two functions must change together.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import android.text.SpannableStringBuilder

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.garvatro.fmobile.R
import com.garvatro.fmobile.model.ModelMaintenance

/**
 * Several codes share an icon: 1, 8, 18, 19 and 20 all give the car. Codes outside 1 to 20,
 * including 0 and negatives, fall back to the object icon.
 */
fun ModelMaintenance.getImageDrawableType(): Int = when(this.typeVehicle) {

    1 -> R.drawable.ic_tracked_car
    2 -> R.drawable.ic_tracked_moto
    3 -> R.drawable.ic_tracked_truck
    4 -> R.drawable.ic_tracked_bus
    5 -> R.drawable.ic_tracked_tractor
    6 -> R.drawable.ic_tracked_boat
    7 -> R.drawable.ic_tracked_personal
    8 -> R.drawable.ic_tracked_car
    9 -> R.drawable.ic_tracked_truck
    10 -> R.drawable.ic_tracked_bicycle
    11 -> R.drawable.ic_tracked_object
    12 -> R.drawable.ic_tracked_truck
    13 -> R.drawable.ic_tracked_airplane
    14 -> R.drawable.ic_tracked_pet
    15 -> R.drawable.ic_tracked_personal
    16 -> R.drawable.ic_tracked_object

    17 -> R.drawable.ic_tracked_truck
    18,19,20 -> R.drawable.ic_tracked_car

    else -> R.drawable.ic_tracked_object
}

fun ModelMaintenance.toStateLabel(context: Context) : String = context.getString(when(this.status) {
    1 -> R.string.statusManutencaoLembreteEnviado
    2 -> R.string.statusManutencaoAtrasado
    3 -> R.string.statusManutencaoConcluido
    else -> R.string.statusManutencaoAguardando
})

@DrawableRes
fun ModelMaintenance.toBackgroundColorStatus(): Int = when(this.status) {
    1 -> R.drawable.background_maintenence_status_remenber_sent
    2 -> R.drawable.background_maintenence_status_late
    3 -> R.drawable.background_maintenence_status_concluded
    else -> R.drawable.background_maintenence_status_waiting
}

@ColorInt
fun ModelMaintenance.toTextColorStatus(context: Context): Int {
    // The color resource is resolved through ContextCompat.getColor, so the result is a color int
    // and not a resource id, as @ColorInt declares.
    val color = when(this.status) {
        1 -> R.color.colorAccentDark
        2 -> R.color.colorDangerDark
        3 -> R.color.colorAlertSuccessDark
        else -> R.color.colorDarkScale1
    }
    return ContextCompat.getColor(context, color)
}


/**
 * Builds "$1  $2" with two spaces, puts the plate into $2, then replaces $1 with the vehicle
 * description drawn bold in the dark scale color.
 */
fun ModelMaintenance.toVehicleDescription(context: Context): SpannableStringBuilder = "\$1  \$2".replace("\$2", this.boardVehicle).replaceToStringBoldColor(
    "\$1",
    this.descriptionVehicle,
    ContextCompat.getColor(context, R.color.colorDarkScale1),
    context
)


/**
 * Hour meter takes precedence over odometer. For example, hourMeterFactor 0, hourMeterLimit 500,
 * odometerLimit 10000 and maintenanceByDate false gives the hour-meter limit. When
 * maintenanceByDate is true, the date limit is used whatever the factors hold.
 */
fun ModelMaintenance.toScheduledValue(): String = if((hourMeterFactor > 0L || hourMeterLimit > 0L) && !this.maintenanceByDate) {
    hourMeterLimit.toHourMeter()
} else if((this.odometerFactor > 0L || this.odometerLimit > 0L) && !this.maintenanceByDate) {
    this.odometerLimit.toOdometer()
} else {
    this.dateLimit.formatTimestampForDateLocalTime()
}

/**
 * Uses the same conditions as toScheduledValue but shows the vehicle's current reading; in the
 * date case it shows the difference to dateLimit.
 */
fun ModelMaintenance.toCurrentValue(context: Context): String = if ((hourMeterFactor > 0L || hourMeterLimit > 0L) && !maintenanceByDate) {
    hourMeterVehicle.toHourMeter()
} else if ((odometerFactor > 0L || odometerLimit > 0L) && !maintenanceByDate) {
    odometerVehicle.toOdometer()
} else {
    dateLimit.formatDifferenceDate(context)
}
