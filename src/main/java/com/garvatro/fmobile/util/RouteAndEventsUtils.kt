package com.garvatro.fmobile.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.MapMarkerPositionHistoryBinding
import com.here.sdk.core.GeoCoordinates
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

//Cria e customiza o layout que será exibido nos marcadores de eventos
fun toMarkerEventStartAndEnd(layoutInflater: LayoutInflater, start: Boolean, isGroupOff: Boolean = false): ConstraintLayout {
    val binding = MapMarkerPositionHistoryBinding.inflate(layoutInflater)
    val mainLayout = binding.root
    val image = binding.markerPositionHistoryPosition

    // start is checked first, so a start marker keeps the start icon even when isGroupOff is true;
    // isGroupOff only matters for end markers.
    when {
        start -> {
            image.setImageResource(R.drawable.ic_timeline_start_big)
        }
        isGroupOff -> {
            image.setImageResource(R.drawable.ic_timeline_off_big)
        }
        else -> {
            image.setImageResource(R.drawable.ic_timeline_end_big)
        }
    }

    return mainLayout
}

//Rotaciona o ícone a partir de um angulo em double
fun rotateDrawable(context: Context, drawableId: Int, angleDegrees: Double): Drawable {
    // getDrawable returns null for an unknown id, and the !! then throws.
    val drawable = ContextCompat.getDrawable(context, drawableId)
    // The bitmap takes the drawable's intrinsic size, which must be positive. Drawables without an
    // intrinsic size report -1, and createBitmap throws for that.
    val bitmap = Bitmap.createBitmap(
        drawable!!.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    val matrix = Matrix()
    matrix.postRotate(angleDegrees.toFloat())
    val rotatedBitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    return BitmapDrawable(context.resources, rotatedBitmap)
}

//usado para calcular o angulo em double que deve ser usado na setação do ícone da seta. Recebe como parâmetro
//as coordenadas atuais, depois as coordenadas da próxima posição. Ele se baseia nas coordenadas de duas posições
//para definir o angulo correspondente
fun calculateAngle(coordinates: GeoCoordinates, coordinatesNextPosition: GeoCoordinates): Double {
    // This is the initial great-circle bearing from the current point to the next one, in degrees
    // clockwise from north.
    val lat1 = Math.toRadians(coordinates.latitude)
    val lon1 = Math.toRadians(coordinates.longitude)
    val lat2 = Math.toRadians(coordinatesNextPosition.latitude)
    val lon2 = Math.toRadians(coordinatesNextPosition.longitude)

    val deltaLon = lon2 - lon1
    val y = sin(deltaLon) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(deltaLon)
    val initialBearing = atan2(y, x)
    val initialBearingDegrees = Math.toDegrees(initialBearing)
    // atan2 returns -180..180. Adding 360 and taking the remainder maps it to 0..360, so -90
    // becomes 270. Two identical points give atan2(0, 0) = 0, which is north.
    val compassBearing = (initialBearingDegrees + 360) % 360

    return compassBearing
}
