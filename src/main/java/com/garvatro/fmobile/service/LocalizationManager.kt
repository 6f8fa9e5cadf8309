/*
 * Starts location updates for a caller-supplied LocationListener as soon as the object is built,
 * but only if both fine and coarse location permissions are already granted. Otherwise it hands
 * the request for both permissions to PermissionService under KEY_PERMISSIONS_LOCATION and starts
 * nothing. When updates do start, GPS is preferred over the network provider. The caller owns the
 * listener and calls stopLocationListener to detach it.
 */
package com.garvatro.fmobile.service

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.garvatro.fmobile.permission.PermissionService

/**
 * Request code passed to PermissionService along with the two location permissions.
 */
const val KEY_PERMISSIONS_LOCATION = 102
/**
 * Minimum movement in metres between updates, declared as Int, so it is converted with toFloat()
 * where it is passed.
 */
const val MIN_DISTANCE_CHANGE_FOR_UPDATES = 1
/**
 * Minimum interval in milliseconds between updates, converted with toLong() where it is passed.
 */
const val MIN_TIME_BW_UPDATES = 1000

class LocalizationManager(
    private val context: Context,
    private val listener: LocationListener,
    private val activity: Activity
) {
    private val TAG = "LocalizationManager"
    /**
     * Assigned only in startLocationListener, so it stays uninitialized when the permissions were
     * missing at construction.
     */
    private lateinit var locationManager: LocationManager

    init {
        verifyPermissions()
    }

    private fun verifyPermissions() {
        val permissionFineLocation =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionCoarseLocation =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (permissionFineLocation == PackageManager.PERMISSION_GRANTED && permissionCoarseLocation == PackageManager.PERMISSION_GRANTED) {
            startLocationListener()
        } else {
            val permissionService = PermissionService(KEY_PERMISSIONS_LOCATION)
            permissionService.verifyPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    private fun startLocationListener() {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPS: Boolean =
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetwork: Boolean =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Only one provider is registered: GPS if it is enabled, otherwise network. With both
        // disabled no updates are requested, although locationManager has already been set.
        if (isGPS) {
            Log.i(TAG, "startLocationManager: isGPS")
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                MIN_TIME_BW_UPDATES.toLong(),
                MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(),
                listener
            )
        } else if (isNetwork) {
            Log.i(TAG, "startLocationManager: isNetwork")
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES.toLong(),
                MIN_DISTANCE_CHANGE_FOR_UPDATES.toFloat(), listener
            )
        }
    }

    fun stopLocationListener() {
        // Reading an uninitialized lateinit property throws, so this guard turns stop into a no-op
        // when listening never started.
        if(::locationManager.isInitialized) {
            locationManager.removeUpdates(listener)
        }
    }
}
