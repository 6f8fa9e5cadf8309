/*
 * Shows the details of one permanence point for a tracked vehicle, with a HERE map below the text
 * fields. onCreate decodes the point and the vehicle from Gson JSON intent extras and fills the
 * views, copying the point's coordinates into latitude and longitude. It then creates the map, and
 * once the map is ready it draws the fence circle, markers for up to three positions joined by a
 * polyline, and a current-point marker, then locks the map and centres it. Tapping the map
 * switches between two ConstraintSets to expand or collapse it, unlocking it when expanded. Layer
 * and traffic choices are saved through MapStorage and applied to the scene.
 */
package com.garvatro.fmobile.ui.activity.permanencepointreference

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.ActivityDetailPermanenceBinding
import com.garvatro.fmobile.extension.formatTimestampForDate
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.extension.getDescription
import com.garvatro.fmobile.extension.getImageDrawableType
import com.garvatro.fmobile.extension.initMap
import com.garvatro.fmobile.extension.lock
import com.garvatro.fmobile.extension.sendTrackerScreenNameAnalytics
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.toBitmap
import com.garvatro.fmobile.extension.unlock
import com.garvatro.fmobile.model.ModelPermanencePoint
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.storage.PermanenceFenceStorage
import com.garvatro.fmobile.ui.dialog.DialogMapSelectLayer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.here.sdk.core.Color
import com.here.sdk.core.GeoCircle
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoOrientationUpdate
import com.here.sdk.core.GeoPolygon
import com.here.sdk.core.GeoPolyline
import com.here.sdk.core.errors.InstantiationErrorException
import com.here.sdk.mapview.LineCap
import com.here.sdk.mapview.MapImageFactory
import com.here.sdk.mapview.MapMarker
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapMeasureDependentRenderSize
import com.here.sdk.mapview.MapPolygon
import com.here.sdk.mapview.MapPolyline
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.RenderSize
import com.squareup.picasso.Picasso

class DetailPermanenceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailPermanenceBinding
    private lateinit var mapView: MapView
    /**
     * Assigned only when setupPolilyne builds a line, which needs more than one position.
     */
    private lateinit var geoPolilyne: GeoPolyline

    private lateinit var tracked: ModelTracked
    private lateinit var currentPermanencePoint: ModelPermanencePoint
    /**
     * Copied from the permanence point in populateViews; setCenterMap and setupMarkers both use
     * this pair as their target.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Counts every position seen by setupPolilyne, including those with no marker. It is never
     * reset, so repeated calls keep adding to it.
     */
    private var lastPoint = 0
    /**
     * Markers created for positions; setupPolilyne uses its size to stop after three.
     */
    private var listLastEvents = mutableListOf<MapMarker>()


    //variables control expanded mapView
    private val oldConstraintSet = ConstraintSet()
    /**
     * Filled in setupChangeSizeMap when the map is ready; changeSizeMap applies one of the two
     * sets according to expand.
     */
    private val newConstraintSet = ConstraintSet()
    private var expand: Boolean = false

    /**
     * setupIntent runs before startMap so that the map centre and the overlays can read
     * currentPermanencePoint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailPermanenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarTransparent()

        setupIntent()
        setuToolbar()
        setupClickCenterMap()
        setupClickLayerMap()

        startMap(savedInstanceState)

    }

    /**
     * mapView.onCreate must receive the saved state before initMap. The initial centre is null
     * when no point was passed in the intent.
     */
    private fun startMap(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.detailPermanenceMap)
        mapView.onCreate(savedInstanceState)


        val center = if (::currentPermanencePoint.isInitialized) GeoCoordinates(currentPermanencePoint.latitude, currentPermanencePoint.longitude) else null

        mapView.initMap(mapView, null, center, null)

        // Scene objects are added only after the map is ready. lockMap runs last so the camera
        // ends at a 1000 m distance over the point.
        mapView.setOnReadyListener {
            mapView.onResume()
            setupChangeSizeMap()
            verifyInfoTrafficMap()
            setTapGestureHandler()
            setupCircle()
            setupPolilyne()
            setupMarkers()
            lockMap()
        }

    }

    /**
     * populateViews runs only when an intent exists; the two extras are parsed independently of
     * each other.
     */
    private fun setupIntent() {

        val intentData = intent
        if (intentData != null) {

            if (intentData.hasExtra("permanence_point")) {
                currentPermanencePoint = Gson()
                    .fromJson(
                        intentData.getStringExtra("permanence_point"), object : TypeToken<ModelPermanencePoint>() {}.type
                    )
            }

            if (intentData.hasExtra("tracked")) {
                tracked = Gson()
                    .fromJson(
                        intentData.getStringExtra("tracked"), object : TypeToken<ModelTracked>() {}.type
                    )
            }


            populateViews()
        }
    }

    /**
     * The left toolbar icon goes through the back dispatcher, so any registered back callbacks
     * still apply.
     */
    private fun setuToolbar() {
        binding.detailPermanenceToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Passing null keeps the current camera distance and only moves the target back to the point.
     */
    private fun setupClickCenterMap() {
        binding.detailPermaneceCenterMap.setOnClickListener {
            if (::mapView.isInitialized) {
                setCenterMap(null)
            }
        }
    }

    /**
     * The old set is cloned from the live root before any change, so collapsing restores the
     * original layout exactly.
     */
    private fun setupChangeSizeMap() {
        oldConstraintSet.clone(binding.detailPermanenceRoot)
        newConstraintSet.clone(this, R.layout.activity_detail_permanence_second)
    }

    /**
     * With a value, the camera looks at the point from that many metres with heading and tilt 0;
     * for example, 1000.0 gives a 1000 m view facing north.
     */
    private fun setCenterMap(zoneLevel: Double?) {
        Log.i("kai", "setCenterMap: $zoneLevel")
        if (::mapView.isInitialized) {
            if (zoneLevel != null) {
                val zoomMeters = MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, zoneLevel);
                mapView.camera.lookAt(GeoCoordinates(latitude, longitude), GeoOrientationUpdate(0.0, 0.0), zoomMeters);
            } else {
                mapView.camera.lookAt(GeoCoordinates(latitude, longitude))
            }
        }
    }

    /**
     * Any tap on the map toggles its size; the tap position is not used.
     */
    private fun setTapGestureHandler() {
        if (::mapView.isInitialized) {
            mapView.gestures.setTapListener {
                verifyClickMap()
            }
        }
    }

    /**
     * Example: five positions give three markers and three polyline coordinates, and lastPoint
     * ends at 5. The icon is moving when ignition is on and speed is above 0, idle when ignition
     * is on at speed 0, and off when ignition is off.
     */
    private fun setupPolilyne() {
        listLastEvents.clear()
        val geoCoordinatesList: MutableList<GeoCoordinates> = ArrayList()
        if (::mapView.isInitialized) {
            val points = currentPermanencePoint.posicoes
            for (route: ModelPositionRoute in points) {

                // only the first three positions get a marker
                if (listLastEvents.size < 3) {

                    val coordenada = GeoCoordinates(route.latitude, route.longitude)


                    // The marker layout is inflated without a parent and rendered to a bitmap to
                    // serve as the marker image.
                    val alert = layoutInflater.inflate(R.layout.map_marker_position_history, null)
                    val markerPositionImage = alert.findViewById<ImageView>(R.id.markerPositionHistoryPosition)

                    if (route.ignition!!) {
                        val resId = if (route.speed > 0) R.drawable.ic_timeline_status_moving else R.drawable.ic_timeline_status_idle
                        markerPositionImage.setImageResource(resId)
                    } else {
                        markerPositionImage.setImageResource(R.drawable.ic_timeline_off)
                    }

                    val mapMarker = MapMarker(coordenada, MapImageFactory.fromBitmap(alert.toBitmap()))

                    listLastEvents.add(mapMarker)

                    mapView.mapScene.addMapMarker(mapMarker)

                    geoCoordinatesList.add(GeoCoordinates((route.latitude), (route.longitude)))
                }

                lastPoint += 1

            }

            // The threshold uses the count of all positions, while the line itself uses at most
            // the first three coordinates. If GeoPolyline throws, no line is added.
            if (lastPoint > 1) {

                try {
                    geoPolilyne = GeoPolyline(geoCoordinatesList)

                    val MapMeasureDependentRenderSize = MapMeasureDependentRenderSize(RenderSize.Unit.PIXELS, 10.0)

                    // Color.valueOf takes red, green, blue and alpha as fractions from 0 to 1. The
                    // width is a fixed 10 pixels at every zoom level.
                    val polylineRepresentation = MapPolyline.SolidRepresentation(
                        MapMeasureDependentRenderSize,
                        Color.valueOf(
                            0f, 0.57f, 114f / 255f, 238f / 255f
                        ),
                        LineCap.ROUND
                    )

                    val mapPolyline = MapPolyline(geoPolilyne, polylineRepresentation)

                    mapView.mapScene.addMapPolyline(mapPolyline)
                } catch (e: InstantiationErrorException) {

                }


            }
        }
    }

    /**
     * Draws the map_permanence_point marker at latitude and longitude, but only when both the
     * vehicle and the map exist.
     */
    private fun setupMarkers() {
        if (::tracked.isInitialized && ::mapView.isInitialized) {

            val mapMarkerNow = LayoutInflater.from(this).inflate(R.layout.map_permanence_point, null);

            val geoCoordinates = GeoCoordinates(latitude, longitude)
            val mapMarkerCurrent = MapMarker(geoCoordinates, MapImageFactory.fromBitmap(mapMarkerNow.toBitmap()))

            mapView.mapScene.addMapMarker(mapMarkerCurrent)
        }
    }

    /**
     * The radius is the stored fence parameter converted to Double and used as metres by
     * GeoCircle. GeoPolygon turns the circle into a polygon filled with colorBackgroundFence.
     */
    private fun setupCircle() {
        val context: Context = this
        val paramFence = PermanenceFenceStorage(context).getParamFence()
        if (::mapView.isInitialized) {
            val geoCircle = GeoCircle(
                GeoCoordinates(
                    currentPermanencePoint.latitude,
                    currentPermanencePoint.longitude
                ), paramFence.toDouble()
            )
            val mapPolygon =
                MapPolygon(
                    GeoPolygon(geoCircle), Color.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.colorBackgroundFence
                        )
                    )
                )
            mapView.mapScene.addMapPolygon(mapPolygon)
            Log.e("BRUNO", "apos add circle")
        }
    }

    /**
     * Missing values are shown as "-"; a missing driver falls back to the default driver string.
     */
    private fun populateViews() {

        this@DetailPermanenceActivity.latitude = currentPermanencePoint.latitude
        this@DetailPermanenceActivity.longitude = currentPermanencePoint.longitude

        binding.detailPermanenceDescription.text = currentPermanencePoint.descriptionPoint

        binding.detailPermanenceAddress.text =
            if (currentPermanencePoint.address != null && currentPermanencePoint.address!!.isNotEmpty()) currentPermanencePoint.address else "-"

        binding.detailPermanenceTimeStart.text = if (currentPermanencePoint.timestampEntrada != null) currentPermanencePoint.timestampEntrada!!.formatTimestampForHour(
            this
        ) else "-"
        binding.detailPermanenceDateStart.text = if (currentPermanencePoint.timestampEntrada != null) currentPermanencePoint.timestampEntrada!!.formatTimestampForDate() else "-"
        binding.detailPermanenceTimeExit.text = if (currentPermanencePoint.timestampSaida != null) currentPermanencePoint.timestampSaida!!.formatTimestampForHour(
            this
        ) else "-"
        binding.detailPermanenceDateExit.text = if (currentPermanencePoint.timestampSaida != null) currentPermanencePoint.timestampSaida!!.formatTimestampForDate() else "-"

        binding.detailPermanenceDriver.text = if (currentPermanencePoint.motorista != null) currentPermanencePoint.motorista else getString(R.string.motoristaPadrao)

        // Example: for "12:45h" (length 6), indices 0 to 2 ("12:") are bold and indices 3 to 5
        // ("45h") take colorEnable.
        if (currentPermanencePoint.timePermanence != null) {

            val builder = SpannableStringBuilder()

            // last three characters colored, the rest in bold
            val str1 = SpannableString(currentPermanencePoint.timePermanence)
            val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.colorEnable))
            str1.setSpan(foregroundSpan, currentPermanencePoint.timePermanence!!.length - 3, currentPermanencePoint.timePermanence!!.length, 0)
            str1.setSpan(
                StyleSpan(Typeface.BOLD), 0, currentPermanencePoint.timePermanence!!.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            builder.append(str1)

            binding.detailPermanenceTimeTotal.setText(builder, TextView.BufferType.SPANNABLE)

        } else {
            binding.detailPermanenceTimeTotal.text = "-"
        }

        // The description comes from the getDescription extension. A non-null image is loaded by
        // Picasso; otherwise a drawable is chosen from the vehicle type.
        with(tracked) {
            binding.detailPermanenceVehicleDescription.text = getDescription(applicationContext)
            if (this.image != null) {

                val imageVehicleCloud = Picasso.get().load(this.image)
                imageVehicleCloud.into(binding.detailPermanenceImageVehicle)

            } else {
                binding.detailPermanenceImageVehicle.setImageResource(this.getImageDrawableType())
            }
        }
    }


    /**
     * After locking, the map is centred again at 1000 m, so collapsing the map always returns to
     * the point's view.
     */
    private fun lockMap() {
        if (::mapView.isInitialized) {
            mapView.lock()
            setCenterMap(1000.0)
        }
    }

    private fun unLockMap() {
        if (::mapView.isInitialized) {
            mapView.unlock()
        }
    }

    /**
     * The dialog reports layer and detail choices as integer ids through separate callbacks.
     */
    private fun setupClickLayerMap() {
        binding.detailPermanenceLayerMap.setOnClickListener {
            if (::mapView.isInitialized) {
                val dialogSelectLayer = DialogMapSelectLayer(this)
                dialogSelectLayer.setOnClickLayer {
                    changeLayer(it)
                }
                dialogSelectLayer.setOnClickDetail {
                    changeDetail(it)
                }
                dialogSelectLayer.show()
            }
        }
    }

    /**
     * Only id 3 (traffic) is handled; other ids do nothing.
     */
    private fun changeDetail(idClick: Int) {
        when (idClick) {
            3 -> setupDetailMapTraffic()
        }
    }

    /**
     * Id 1 selects the normal scheme and id 2 the hybrid satellite scheme; other ids are ignored.
     */
    private fun changeLayer(idClick: Int) {
        when (idClick) {
            1 -> setupLayerNormal()
            2 -> setupLayerMapSatelite()
        }
    }

    /**
     * loadScene completes asynchronously, so onResume runs in its callback. The choice is saved
     * right away, whether or not loading succeeds.
     */
    private fun setupLayerNormal() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.NORMAL_DAY) {
                mapView.onResume()
            }
            MapStorage(this@DetailPermanenceActivity).updateLayerSelected(MapScheme.NORMAL_DAY)

        }
    }

    private fun setupLayerMapSatelite() {
        if (::mapView.isInitialized) {
            mapView.mapScene.loadScene(MapScheme.HYBRID_DAY) {
                mapView.onResume()
            }
            MapStorage(this@DetailPermanenceActivity).updateLayerSelected(MapScheme.HYBRID_DAY)

        }
    }

    /**
     * MapStorage updates the stored traffic setting first, then verifyInfoTrafficMap reads it back
     * and applies it.
     */
    private fun setupDetailMapTraffic() {
        MapStorage(this@DetailPermanenceActivity).updateDetailTransito()
        verifyInfoTrafficMap()
    }

    /**
     * Runs when the map is ready and after each traffic change, so the scene always matches the
     * stored preference.
     */
    private fun verifyInfoTrafficMap() {
        val mapStorage = MapStorage(this@DetailPermanenceActivity)
        if (mapStorage.getPreferenceMap().isDisplayTrafficMap) {
            enableInfoMap()
        } else {
            disableInfoMap()
        }
    }

    /**
     * These four feature keys must match the list in disableInfoMap so that turning traffic off
     * removes the same features.
     */
    private fun enableInfoMap() {
        if (::mapView.isInitialized) {
            val features: MutableMap<String, String> = HashMap()
            features["traffic flow"] = "with free flow"
            features["traffic incidents"] = "all"
            features["environmental zones"] = "all"
            features["congestion zones"] = "all"
            mapView.mapScene.enableFeatures(features)
        }
    }

    private fun disableInfoMap() {
        if (::mapView.isInitialized) {
            val features: MutableList<String> = mutableListOf(
                "traffic flow",
                "traffic incidents",
                "environmental zones",
                "congestion zones"
            )
            mapView.mapScene.disableFeatures(features)
        }
    }


    /**
     * The new expand value drives both the layout change and the lock state: expanded maps can be
     * panned, and collapsed ones are locked and recentred.
     */
    private fun verifyClickMap() {
        expand = !expand
        changeSizeMap(expand)

        if (expand) {
            unLockMap()
        } else {
            lockMap()
        }
    }

    /**
     * The change is posted to the UI thread because it starts from a map gesture callback.
     * beginDelayedTransition must run before applyTo, or the change happens without animation.
     */
    private fun changeSizeMap(expand: Boolean) {
        runOnUiThread {

            val transition = TransitionSet()
                .addTransition(Fade(Fade.IN))
                .addTransition(ChangeImageTransform())
                .addTransition(ChangeTransform())

            val constraint = if (expand) newConstraintSet else oldConstraintSet
            TransitionManager.beginDelayedTransition(binding.detailPermanenceRoot, transition)
            constraint.applyTo(binding.detailPermanenceRoot)
        }
    }

    /**
     * The lifecycle overrides forward to mapView only after startMap has assigned it.
     */
    override fun onPause() {
        super.onPause()
        if (::mapView.isInitialized) {
            mapView.onPause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // The analytics screen name is sent each time the activity resumes, not only the first
        // time.
        this.sendTrackerScreenNameAnalytics("Detalhes do Permanência no Ponto")
        if (::mapView.isInitialized) {
            mapView.onResume()
        }
    }
}
