/*
 * Drives the home screen's bottom tabs, map and tracked list, and its companion holds the helpers
 * the other home tests import. map selects tab 2 and waits for the map fragment, the map's tap
 * listener and at least one marker. shown picks every marker over a huge radius. tap centres the
 * camera on a vehicle and fires the tap listener. rows and rowOf scroll a RecyclerView so that
 * each holder is bound before they read it. Each test logs in fresh, then checks tabs, clusters,
 * sheets and the consolidated report intent.
 */
package com.garvatro.fmobile.home

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.ui.activity.consolidated.ConsolidatedActivity
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.fragment.FragmentMenu
import com.garvatro.fmobile.ui.fragment.FragmentTracked
import com.garvatro.fmobile.util.UtilTabsHome
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import com.here.sdk.mapview.PickMapItemsResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home tabs, the map of all vehicles and a vehicle's sheet with its day summary. */
@RunWith(RobolectricTestRunner::class)
class MapTest {
    companion object {
        fun nav(home: HomeActivity): BottomNavigationView = home.findViewById(R.id.homeNavigationBottom)

        /** Switches to the map tab and waits for its markers and gestures. */
        fun map(home: HomeActivity): MapView {
            // Sets the item only when another tab is selected, so calling this while already on
            // the map leaves the tab as it is.
            if (nav(home).selectedItemId != 2) nav(home).selectedItemId = 2
            Host.await { home.mapFragment.isResumed }
            val map = home.findViewById<MapView>(R.id.mapFragmentMap)
            // Needs both the tap listener and a marker so callers can tap or pick straight away.
            Host.await { map.gestures.tapListener != null && shown(map).isNotEmpty() }
            return map
        }

        fun items(map: MapView): PickMapItemsResult {
            var r: PickMapItemsResult? = null
            // A 1e8-pixel radius around the view origin reaches every item. r is only set in the
            // callback, so the callback must run before pickMapItems returns, or r!! throws.
            map.pickMapItems(Point2D(0.0, 0.0), 1e8) { r = it }
            return r!!
        }

        /** The vehicle markers the map shows, in its clusters or alone. */
        fun shown(map: MapView) = items(map).clusteredMarkers.flatMap { it.markers } + items(map).markers

        /** Zooms in on the vehicle as a user would and taps its marker. */
        fun tap(map: MapView, v: ModelTracked) {
            // Puts the vehicle at the camera target at zoom 22, and the tap then lands on the
            // principal point where that target is drawn.
            map.camera.lookAt(GeoCoordinates(v.latitude, v.longitude), MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, 22.0))
            map.gestures.tapListener.onTap(map.camera.principalPoint)
        }

        fun sheet(home: HomeActivity) = home.findViewById<View>(R.id.sheet)

        /** The list's rows, each scrolled into view in turn, and again while it is missing: a list replaced meanwhile (its placeholder rows by the loaded ones) starts from the top. */
        fun rows(rv: RecyclerView): List<View> {
            val out = mutableListOf<View>()
            var i = 0
            // itemCount is read again on each pass because the adapter can be replaced while
            // waiting. If the list shrinks below i, the await ends and the null holder adds
            // nothing.
            while (i < rv.adapter!!.itemCount) {
                Host.await {
                    // For example, with 8 rows and row 5 off-screen, the first check scrolls to 5
                    // and a later check finds its holder.
                    val shown = i >= rv.adapter!!.itemCount || rv.findViewHolderForAdapterPosition(i) != null
                    if (!shown) rv.scrollToPosition(i)
                    shown
                }
                rv.findViewHolderForAdapterPosition(i)?.let { out += it.itemView }
                i++
            }
            return out
        }

        fun names(rv: RecyclerView) = rows(rv).map { it.findViewById<TextView>(R.id.itemTrackedDescription).text.toString() }

        /** Waits for the row of [name] and scrolls it into view. */
        fun rowOf(rv: RecyclerView, name: String): View {
            // Matching is by substring because a row's description text may hold more than the
            // name; indexOfFirst takes the first such row.
            Host.await { names(rv).any { name in it } }
            val i = names(rv).indexOfFirst { name in it }
            rv.scrollToPosition(i)
            Host.await { rv.findViewHolderForAdapterPosition(i) != null }
            return rv.findViewHolderForAdapterPosition(i)!!.itemView
        }

        /** Taps the list row of the vehicle [id] and waits for its sheet. */
        fun openFromList(home: HomeActivity, id: Int): ModelTracked {
            val v = Ui.vehicle(home, id)
            rowOf(home.findViewById(R.id.fragmentTrackedRecyclerView), v.description).findViewById<View>(R.id.line_item_view).performClick()
            sheetOf(home, v)
            return v
        }

        /** Waits for the sheet to show [v]. */
        fun sheetOf(home: HomeActivity, v: ModelTracked): String {
            // Needs the vehicle's description in the sheet and a sheet state other than collapsed.
            // The whole map fragment's text is returned for content checks.
            Host.await { home.findViewById<TextView>(R.id.fragmentMapDescription)?.text?.contains(v.description) == true &&
                BottomSheetBehavior.from(sheet(home)).state != BottomSheetBehavior.STATE_COLLAPSED }
            return Ui.text(home.mapFragment.requireView())
        }
    }

    @Test
    fun tabsFollowTheScopesAndSwitch() {
        val home = Host.login()
        val menu = nav(home).menu
        // The bottom menu holds ids 1 to 5 in order; id 2 is the map and id 5 the menu fragment.
        assertEquals(listOf(1, 2, 3, 4, 5), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.homeHostPage) is FragmentTracked)
        nav(home).selectedItemId = 5
        Host.await { home.supportFragmentManager.findFragmentById(R.id.homeHostPage) is FragmentMenu }
        // After scopes 30 and 31 are stored, the tab list built from storage keeps only id 5.
        TokenStorage(home).updateStringScopes(listOf(30, 31))
        assertEquals(listOf(5), UtilTabsHome(home).getArrayTabsHome().map { it.id })
    }

    @Test
    fun mapShowsEveryVehicleInClustersAndRefreshes() {
        val home = Host.login()
        val map = map(home)
        val vehicles = (1..8).map { Ui.vehicle(home, it) }
        val at = vehicles.map { GeoCoordinates(it.latitude, it.longitude) }.toSet()
        // Compares positions as sets, so marker order and clustering do not matter here.
        Host.await { shown(map).map { it.coordinates }.toSet().containsAll(at) }
        // All eight vehicles must sit inside clusters rather than show as lone markers.
        assertEquals(8, items(map).clusteredMarkers.flatMap { it.markers }.count { it.coordinates in at })
        home.findViewById<View>(R.id.fragmentGeneralMapMapUpdate).performClick()
        Ui.shows(home) { it == home.getString(R.string.mapa_atualizado) }
    }

    @Test
    fun markerTapOpensTheVehiclesSheet() {
        val home = Host.login()
        val v = Ui.vehicle(home, 7)
        tap(map(home), v)
        val text = sheetOf(home, v)
        // The sheet must hold vehicle 7's stored address plus two fixed texts from the test data;
        // the message shows the whole sheet on failure.
        assertTrue(text, "Sérgio Nunes" in text && v.address!! in text && "Frota Gama" in text)
    }

    @Test
    fun listRowAndIdTrackedExtraOpenTheSheet() {
        val home = Host.login()
        val v = Ui.vehicle(home, 3)
        rowOf(home.findViewById(R.id.fragmentTrackedRecyclerView), "Van 01").findViewById<View>(R.id.line_item_view).performClick()
        sheetOf(home, v)
        // Tapping a list row also switches the bottom tab to the map (id 2).
        assertEquals(2, nav(home).selectedItemId)
        // A fresh HomeActivity started with the idTracked extra 5 opens vehicle 5's sheet
        // directly.
        val again = Ui.open(HomeActivity::class.java, i = Intent(home, HomeActivity::class.java).putExtra("idTracked", 5)).get()
        sheetOf(again, Ui.vehicle(home, 5))
    }

    @Test
    fun daySummaryAndViewMoreOpenConsolidated() {
        val home = Host.login()
        val v = Ui.vehicle(home, 1)
        tap(map(home), v)
        sheetOf(home, v)
        BottomSheetBehavior.from(sheet(home)).state = BottomSheetBehavior.STATE_EXPANDED
        val km = home.findViewById<TextView>(R.id.fragmentMapItemEventsDistanceTraveled)
        // Waits until the distance line is filled in, ending in " Km".
        Host.await { km.text.endsWith(" Km") }
        home.findViewById<View>(R.id.fragmentMapResumeDayTextDate).performClick()
        // Picks the 3-hour range, which the consolidated intent must carry as its start and end
        // dates.
        Ui.dialog().findViewById<View>(R.id.lastHoursButton3h).performClick()
        home.findViewById<View>(R.id.fragmentMapViewMore).performClick()
        val i = Ui.started()
        assertEquals(ConsolidatedActivity::class.java.name, i.component!!.className)
        assertEquals(1, com.google.gson.Gson().fromJson(i.getStringExtra("tracked"), ModelTracked::class.java).id)
        // The dates travel as dd/MM/yyyy HH:mm:ss strings, and 180 × 60,000 = 10,800,000 ms is
        // three hours.
        val f = java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        assertEquals(180 * 60_000L, f.parse(i.getStringExtra("resumeDayToReportLastHours_dateEnd")!!)!!.time - f.parse(i.getStringExtra("resumeDayToReportLastHours_dateStart")!!)!!.time)
    }
}
