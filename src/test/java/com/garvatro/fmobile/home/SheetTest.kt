/*
 * Checks what a vehicle's sheet offers and the map's tool menu after a fresh login. The action
 * list is matched against a table from label to activity class. Each row is clicked in turn, and
 * its intent is checked for the class and for the vehicle sent as Gson JSON in the "tracked"
 * extra. Navigation buttons, favourites, map layers, the location permission and
 * point-of-reference pins are checked after that. The tool menu is an ExpandableListView: group 0
 * is expanded and its children are clicked by flat position.
 */
package com.garvatro.fmobile.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.home.MapTest.Companion.items
import com.garvatro.fmobile.home.MapTest.Companion.map
import com.garvatro.fmobile.home.MapTest.Companion.openFromList
import com.garvatro.fmobile.home.MapTest.Companion.sheetOf
import com.garvatro.fmobile.home.MapTest.Companion.shown
import com.garvatro.fmobile.home.MapTest.Companion.tap
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.ui.activity.acesstemporary.SelectDurationAcessTemporaryActivity
import com.garvatro.fmobile.ui.activity.block.BlockActivity
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.fence.FenceActivity
import com.garvatro.fmobile.ui.activity.fuel.FuelConsumptionActivity
import com.garvatro.fmobile.ui.activity.infractions.InfractionsActivity
import com.garvatro.fmobile.ui.activity.maintenance.MaintenanceListActivity
import com.garvatro.fmobile.ui.activity.map.MapSelectCoordinateActivity
import com.garvatro.fmobile.ui.activity.permanencepointreference.PermanencePointActivity
import com.garvatro.fmobile.ui.activity.pointreference.DetailPointReferenceActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.sensors.SensorsActivity
import com.garvatro.fmobile.ui.activity.streetview.StreetViewActivity
import com.garvatro.fmobile.ui.activity.video.VideoActivity
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapScheme
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a vehicle's sheet on the map offers, and the map's own options. */
@RunWith(RobolectricTestRunner::class)
class SheetTest {
    @Test
    fun everyActionOfTheSheetOpensItsScreen() {
        // Registers the package the navigation button targets, so the app finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.waze" })
        val home = Host.login()
        val v = openFromList(home, 2)
        // Most labels come from string resources and three are literal; resource keys are turned
        // into text before the two maps are joined.
        val screens = mapOf(R.string.cercaRapida to FenceActivity::class.java, R.string.historicoPosicoes to PositionHistoryActivity::class.java,
            R.string.actionPermanencePointReference to PermanencePointActivity::class.java, R.string.consolidado to ConsolidatedActivity::class.java,
            R.string.criarPontoReferencia to MapSelectCoordinateActivity::class.java, R.string.consumoCombustivel to FuelConsumptionActivity::class.java,
            R.string.sensoresDoRastreado to SensorsActivity::class.java, R.string.manutencoesProgramada to MaintenanceListActivity::class.java,
            R.string.comandosRastreado to BlockActivity::class.java).mapKeys { home.getString(it.key) } +
            mapOf("Acesso temporário" to SelectDurationAcessTemporaryActivity::class.java, "Vídeo" to VideoActivity::class.java, "Infrações" to InfractionsActivity::class.java)
        val actions = home.findViewById<RecyclerView>(R.id.fragmentMapActionsRecyclerView)
        // The list has exactly one row beyond the table; that row is clicked too, but its intent
        // is not checked.
        assertEquals(screens.size + 1, actions.adapter!!.itemCount)
        val opened = mutableSetOf<String>()
        for (i in 0 until actions.adapter!!.itemCount) {
            // Scrolls each row into view and waits for its holder, so rows beyond the screen are
            // bound before the click.
            actions.scrollToPosition(i)
            Host.await { actions.findViewHolderForAdapterPosition(i) != null }
            val row = actions.findViewHolderForAdapterPosition(i)!!.itemView
            val name = Ui.text(row).trim()
            row.performClick()
            // Rows outside the table are clicked but skipped.
            if (name !in screens) continue
            val intent = Ui.started()
            assertEquals(name, screens[name]!!.name, intent.component!!.className)
            assertEquals(2, Gson().fromJson(intent.getStringExtra("tracked"), ModelTracked::class.java).id)
            opened += name
        }
        // Set equality means every table label was found as a row and opened.
        assertEquals(screens.keys, opened)
        // The navigation buttons sit in a layout that must be visible before they are clicked.
        Host.await { home.findViewById<View>(R.id.homeHideLayoutSelector).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.detailTrackedButtonWaze).performClick()
        // The intent must target the navigation package, with data holding "latitude,longitude" of
        // the vehicle.
        Ui.started().let { assertTrue("${it.data}", it.`package` == "com.waze" && "${v.latitude},${v.longitude}" in "${it.data}") }
        home.findViewById<View>(R.id.detailTrackedButtonOpenStreet).performClick()
        Ui.started().let { assertEquals(StreetViewActivity::class.java.name, it.component!!.className); assertTrue("${v.latitude}" in it.getStringExtra("StreetViewLatLng")!!) }
    }

    @Test
    fun favouriteFromTheSheetAndFavouritesOnlyMap() {
        val home = Host.login()
        val v = openFromList(home, 6)
        home.findViewById<View>(R.id.fragmentMapFavorite).performClick()
        Ui.shows(home) { it == "Moto 01 adicionado aos favoritos" }
        // The favourites endpoint must now list vehicle 6, and local storage follows later.
        assertTrue("\"id\":6" in Ui.api(home, "rastreados/favoritos"))
        Host.await { FavoritesListStorage(home).getList().any { it.id == 6 } }
        val map = map(home)
        val all = (1..8).map { Ui.vehicle(home, it).let { GeoCoordinates(it.latitude, it.longitude) } }
        val tools = home.findViewById<ExpandableListView>(R.id.expandableListViewButtons)
        tools.expandGroup(0)
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions thrown on other threads while the favourites-only filter is applied.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        home.findViewById<View>(R.id.buttonMapOptionsMenu).performClick()
        home.findViewById<View>(R.id.buttonFavoritesMap).performClick()
        // Of the eight vehicle positions, only vehicle 6's may remain, as a one-item list.
        Host.await { shown(map).map { it.coordinates }.filter { it in all } == listOf(GeoCoordinates(v.latitude, v.longitude)) }
        // Choosing the filter must collapse the tool group.
        Host.await { !tools.isGroupExpanded(0) }
        // Gives background work 200 ms to throw before the crash list is checked.
        Thread.sleep(200)
        assertEquals(listOf<Throwable>(), crashes)
        tap(map, v)
        sheetOf(home, v)
        home.findViewById<View>(R.id.fragmentMapFavorite).performClick()
        Ui.shows(home) { it == "Moto 01 removido dos favoritos" }
        // Toggling favourite from the sheet must take vehicle 6 off the endpoint's list.
        assertTrue("\"id\":6" !in Ui.api(home, "rastreados/favoritos"))
        home.findViewById<View>(R.id.buttonFavoritesMap).performClick()
    }

    @Test
    fun layerTrafficAndLabels() {
        val home = Host.login()
        val map = map(home)
        val tools = home.findViewById<ExpandableListView>(R.id.expandableListViewButtons)
        tools.expandGroup(0)
        // The child at flat position 1 opens options where button_1 must set HYBRID_DAY and
        // button_2 must enable the "traffic flow" feature state.
        tools.performItemClick(null, 1, 0)
        home.findViewById<View>(R.id.button_1).performClick()
        assertEquals(MapScheme.HYBRID_DAY, map.mapScene.mapScheme)
        home.findViewById<View>(R.id.button_2).performClick()
        assertTrue(map.mapScene.featureStates.containsKey("traffic flow"))
        // Position 2 leads to a button_0 that flips isDisplayBoardMarker in the stored map
        // preferences. The value is read first, so either starting state works.
        tools.performItemClick(null, 2, 0)
        val board = MapStorage(home).getPreferenceMap().isDisplayBoardMarker
        home.findViewById<View>(R.id.button_0).performClick()
        assertEquals(!board, MapStorage(home).getPreferenceMap().isDisplayBoardMarker)
    }

    @Test
    fun myLocationDeniedThenGranted() {
        val home = Host.login()
        val map = map(home)
        val tools = home.findViewById<ExpandableListView>(R.id.expandableListViewButtons)
        tools.expandGroup(0)
        // Position 6 requests fine and coarse location with request code 102.
        tools.performItemClick(null, 6, 0)
        val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Host.await { shadowOf(home).lastRequestedPermission?.requestCode == 102 }
        // Denying both shows a dialog whose confirm button starts the app-details settings screen.
        home.onRequestPermissionsResult(102, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        Ui.dialog().findViewById<View>(R.id.dialogDeleteNotificationConfirmDelete).performClick()
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", Ui.started().action)
        // Grants in the shadow, then reports granted. A GPS fix at -23.6, -46.7 is resent on each
        // check until the camera target moves there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        home.onRequestPermissionsResult(102, perms, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = -23.6; longitude = -46.7; time = System.currentTimeMillis() }
        Host.await {
            shadowOf(home.getSystemService(LocationManager::class.java)).simulateLocation(here)
            map.camera.state.targetCoordinates == GeoCoordinates(-23.6, -46.7)
        }
    }

    @Test
    fun pointReferencesOnTheMapOpenTheirDetail() {
        val home = Host.login()
        val map = map(home)
        // Two marker clusters must exist before the point of reference is tapped.
        Host.await { map.mapScene.mapMarkerClusters.size == 2 }
        // Zooms to 22 on fixed coordinates and taps the principal point, which must open a view
        // pin there.
        map.camera.lookAt(GeoCoordinates(-23.5646, -46.6527), MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, 22.0))
        map.gestures.tapListener.onTap(map.camera.principalPoint)
        Host.await { map.viewPins.isNotEmpty() }
        // The pin's view is read from its private "view" field by reflection, and its text must
        // name the point.
        map.viewPins[0].let { Ui.text(it.javaClass.getDeclaredField("view").apply { isAccessible = true }.get(it) as View) }.let { assertTrue(it, "Cliente Paulista" in it) }
        (map.viewPins[0].javaClass.getDeclaredField("view").apply { isAccessible = true }.get(map.viewPins[0]) as View).findViewById<View>(R.id.popupPointReferenceVerDetalhes).performClick()
        // The detail screen must open with requestByID 2.
        Ui.started().let { assertEquals(DetailPointReferenceActivity::class.java.name, it.component!!.className); assertEquals(2, it.getSerializableExtra("requestByID")) }
    }
}
