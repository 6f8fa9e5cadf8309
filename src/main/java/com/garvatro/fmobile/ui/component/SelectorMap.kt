/*
 * A panel of map-app buttons that shows its two optional buttons only when their packages are
 * found on the device. Each button's clicks are forwarded to a callback supplied by the caller.
 * The package check runs once during construction. Installing or removing an app later does not
 * change visibility until the view is created again.
 */
package com.garvatro.fmobile.ui.component

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivitySelectorMapBinding

/**
 * attrs has no default here, unlike the other components, so this view can only be built with an
 * AttributeSet, as it is when inflated from XML.
 */
class SelectorMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ActivitySelectorMapBinding

    /**
     * Captured at construction and used for both package lookups.
     */
    private val pm = context.packageManager

    init {
        binding = ActivitySelectorMapBinding.inflate(LayoutInflater.from(context), this, true)

        attrs.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.SelectorMap, 0, 0
            )

            // Runs after the binding is inflated, which verifyAppInstalled needs because it sets
            // button visibility through the binding.
            verifyAppInstalled()
            typedArray.recycle()
        }
    }

    private fun verifyAppInstalled() {
        if (isPackageInstalled(ADDRESS_WAZE, pm)) {
            binding.detailTrackedButtonWaze.visibility = VISIBLE
        } else {
            binding.detailTrackedButtonWaze.visibility = GONE
        }

        if (isPackageInstalled(ADDRESS_HERE, pm)) {
            binding.detailTrackedButtonHereGo.visibility = VISIBLE
        } else {
            binding.detailTrackedButtonHereGo.visibility = GONE
        }
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException; other exceptions propagate. From Android 11 on, packages not declared
     * visible to this app are reported as missing.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (exception: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun setOnClickOpenGoogleMaps(callback: () -> Unit) {
        binding.selectorMapButtonOpenGoogle.setOnClickListener {
            callback()
        }
    }

    fun setOnCLickOpenStreetView(callback: () -> Unit) {
        binding.detailTrackedButtonOpenStreet.setOnClickListener {
            callback()
        }
    }

    fun setOnClickOpenWaze(callback: () -> Unit) {
        binding.detailTrackedButtonWaze.setOnClickListener {
            callback()
        }
    }

    fun setOnClickOpenHereWeGo(callback: () -> Unit) {
        binding.detailTrackedButtonHereGo.setOnClickListener {
            callback()
        }
    }

    /**
     * Package names checked by verifyAppInstalled to decide whether each optional button is shown.
     */
    companion object {
        const val ADDRESS_WAZE = "com.waze"
        const val ADDRESS_HERE = "com.here.app.maps"
    }
}
