/*
 * Applies the app's corner radius, shimmer color and mask color from resources to a skeleton view.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import androidx.core.content.ContextCompat
import com.faltenreich.skeletonlayout.Skeleton
import com.garvatro.fmobile.R

/**
 * Configurações padrão que envolvem a *skeleton view*.
 * */
fun Skeleton.setupDefault(context: Context) {
    // getDimension returns pixels already scaled from the resource's unit.
    maskCornerRadius = context.resources.getDimension(R.dimen.radiusSkeleton)
    shimmerColor = ContextCompat.getColor(context, R.color.colorShimmer)
    maskColor = ContextCompat.getColor(context, R.color.colorBackgroundScreen)
}
