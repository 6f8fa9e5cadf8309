/*
 * Robolectric tests that drive the position history screen opened with vehicle argument 1 and the
 * screens it starts, asserting on views, intent extras and storage. The helpers history, yesterday
 * and mapDrawn each act on the current activity of the controller they are given. A test therefore
 * opens the screen first, may wait for the map, and only then switches to yesterday. The
 * route-mode test goes through the date filter and checks the mode PositionHistoryStorage then
 * reports. The detail tests decode the Gson JSON extras of the detail activity and compare them
 * with its labels, and the last test returns twice to the same detail controller, first creating
 * and then editing a point reference.
 */
package com.garvatro.fmobile.reports

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.Host
import com.garvatro.fmobile.R
import com.garvatro.fmobile.extension.formatTimestampForHour
import com.garvatro.fmobile.manage.Ui
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.storage.PositionHistoryStorage
import com.garvatro.fmobile.ui.activity.date.FilterDatePositionHistoryActivity
import com.garvatro.fmobile.ui.activity.pointreference.CreatePointReferenceActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionRouteListType
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailActivity
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailTimelineActivity
import com.google.gson.Gson
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** A vehicle's positions for a day, as list and map or as route blocks, and one block's timeline. */
@RunWith(RobolectricTestRunner::class)
class PositionHistoryTest {
    private fun history(): ActivityController<PositionHistoryActivity> {
        return Ui.forVehicle(PositionHistoryActivity::class.java, 1)
    }

    /** Picks yesterday and waits for its rows (the second one dated yesterday); their texts. */
    private fun yesterday(h: ActivityController<PositionHistoryActivity>): List<String> {
        h.get().findViewById<View>(R.id.day2).performClick()
        // Only the first ten characters of yesterday's date text are kept, so the row check below
        // is a substring match on that prefix alone.
        val day = com.garvatro.fmobile.util.getDayOfWeekDate(1, true).take(10)
        // The condition accepts the row texts once there are at least five and the one at index 1
        // contains that prefix; callers then treat index 1 as a row of yesterday.
        return Ui.rowsOf(h.get().findViewById(R.id.fragmentPositionHistoryRecyclerView), Ui::text) { it.size >= 5 && day in it[1] }
    }

    /** Waits for the map to draw the last list it was given: its spinner hides 3 s later, and only then does it take another. */
    private fun mapDrawn(h: ActivityController<PositionHistoryActivity>) = Host.await { h.get().findViewById<View>(R.id.mapFragmentPositionHistoryLoading).visibility == View.GONE }

    @Test
    fun yesterdaysPositionsAsListAndOnTheMap() {
        val h = history()
        // Per mapDrawn, the map takes a new list only after its spinner hides, so the first list
        // is let through before yesterday's is requested.
        mapDrawn(h)
        yesterday(h)
        // Tab index 1 is selected; getTabAt returns null, and the !! throws, if the layout has
        // fewer than two tabs.
        h.get().findViewById<com.google.android.material.tabs.TabLayout>(R.id.positionHistoryTabLayout).getTabAt(1)!!.select()
        // Waits again so that the list given after the day change is the one that gets drawn.
        mapDrawn(h)
        // Passes once the map scene holds at least one polyline.
        Host.await { h.get().findViewById<MapView>(R.id.mapFragmentPositionHistoryMap).mapScene.mapPolylines.isNotEmpty() }
    }

    @Test
    fun routesModeShowsRouteBlocksAndABlocksTimeline() {
        val h = history()
        h.get().findViewById<View>(R.id.toolbarIconRight).performClick()
        val f = Ui.open(FilterDatePositionHistoryActivity::class.java, h)
        val a = f.get()
        // The interval choice opens a dialog whose list reuses the point-reference client-type
        // list id; the row labelled with the ontem string is picked from it.
        a.findViewById<View>(R.id.dateFilterIntervalSelect).performClick()
        Ui.row(Ui.dialog().findViewById(R.id.dialogPointReferenceClientTypeList), a.getString(R.string.ontem)).performClick()
        a.findViewById<View>(R.id.dateFilterButtonGroupRoute).performClick()
        a.findViewById<View>(R.id.dateFilterButtonApply).performClick()
        // Back on the history controller; the check below reads the choice through a new
        // PositionHistoryStorage built on the filter activity's context.
        Ui.back(f, h)
        assertTrue(PositionHistoryStorage(a).isRoutesAndEvents())
        val rv = h.get().findViewById<RecyclerView>(R.id.fragmentPositionHistoryRecyclerView)
        val row = Ui.row(rv, "Cliente Paulista")
        // The row count is taken before the click so that it can be compared with the timeline,
        // which must have exactly as many rows.
        val blocks = rv.adapter!!.itemCount
        row.performClick()
        val t = Ui.open(RoutesAndEventsDetailTimelineActivity::class.java, h).get()
        assertEquals(blocks, t.findViewById<RecyclerView>(R.id.routsEventsDetailGroupsTimeline).adapter!!.itemCount)
    }

    @Test
    fun tappingAPositionShowsItsDetail() {
        val h = history()
        // Index 1 is the row that the yesterday helper's condition checked for the date.
        val t = yesterday(h)[1]
        Ui.row(h.get().findViewById(R.id.fragmentPositionHistoryRecyclerView), t).performClick()
        val d = Ui.open(RoutesAndEventsDetailActivity::class.java, h).get()
        // The detail activity gets the tapped position as a Gson JSON string in the positionRoute
        // extra; decoding it gives the values the row and labels are checked against.
        val p = Gson().fromJson(d.intent.getStringExtra("positionRoute"), ModelPositionRoute::class.java)
        // Ties the tapped row to the payload: its text must contain both the position's formatted
        // hour and its address.
        assertTrue(p.timestamp!!.formatTimestampForHour(d).toString() in t && p.address!! in t)
        assertEquals(p.address, d.findViewById<TextView>(R.id.routesEventsDetailAddress).text.toString())
        // The speed label is the model's speed followed by " Km/h".
        assertEquals("${p.speed} Km/h", d.findViewById<TextView>(R.id.routesEventsDetailSpeed).text.toString())
    }

    /**
     * These take the controller rather than the activity and call get() each time, so they read
     * the detail screen again after the create screen returns to it.
     */
    private fun button(d: ActivityController<*>) = d.get().findViewById<TextView>(R.id.routesEventsDetailButtonCreateEditPointReference)
    private fun point(d: ActivityController<*>) = d.get().findViewById<TextView>(R.id.routesEventsDetailPointReferenceDescription).text.toString()

    @Test
    fun aPositionPickedOnTheDetailMapGetsAPointReferenceCreatedThenEdited() {
        val h = history()
        Ui.row(h.get().findViewById(R.id.fragmentPositionHistoryRecyclerView), yesterday(h)[1]).performClick()
        val d = Ui.open(RoutesAndEventsDetailActivity::class.java, h)
        // The whole day's list comes in the listPositionRoute extra; PositionRouteListType
        // supplies the generic type Gson needs to build a List of ModelPositionRoute.
        val list: List<ModelPositionRoute> = Gson().fromJson(d.intent.getStringExtra("listPositionRoute"), PositionRouteListType().type)
        // maxBy throws on an empty list and, among equal speeds, keeps the first; the fastest
        // position is the one tapped below.
        val p = list.maxBy { it.speed }
        // Once the shown position's point reference has come, the user brings the fastest position into view and taps it.
        val map = d.get().findViewById<MapView>(R.id.routesEventsDetailMap)
        val loading = d.get().findViewById<View>(R.id.routesEventsDetailLoading)
        // The tap can only be replayed once the listener exists; waiting also for at least one
        // marker per position and a hidden spinner keeps the tap from landing on a half-built map.
        Host.await { map.gestures.tapListener != null && map.mapScene.mapMarkers.size >= list.size && loading.visibility == View.GONE }
        // Centring the camera on p at a 100 m distance puts p under the camera's principal point,
        // which the next line taps.
        map.camera.lookAt(GeoCoordinates(p.latitude, p.longitude), MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, 100.0))
        map.gestures.tapListener!!.onTap(map.camera.principalPoint)
        // The detail now shows p rather than the row tapped in the list.
        assertEquals("${p.speed} Km/h", d.get().findViewById<TextView>(R.id.routesEventsDetailSpeed).text.toString())
        assertEquals(p.address, d.get().findViewById<TextView>(R.id.routesEventsDetailAddress).text.toString())
        // Its own point reference is asked for: none lies near a position halfway between two stops.
        Host.await { loading.visibility == View.GONE && button(d).text == d.get().getString(R.string.criarPontoReferencia) && point(d) == d.get().getString(R.string.pontoDesconhecido) }
        // Each pair is a name and whether to create: the first pass fills client and type on a new
        // reference, and the second edits the saved one and only renames it.
        for ((name, create) in listOf("Doca norte" to true, "Doca sul" to false)) {
            button(d).performClick()
            val c = Ui.open(CreatePointReferenceActivity::class.java, d)
            val a = c.get()
            // The alter-address label shows once the create screen has its address, so the fields
            // are filled only after that.
            Host.await { a.findViewById<TextView>(R.id.createPointReferenceButtonAlterAddress).text.toString() == a.getString(R.string.alterarEndereco) }
            if (create) {
                Ui.select(a.findViewById(R.id.createPointReferenceButtonClient), "Transportes Alfa")
                Ui.select(a.findViewById(R.id.createPointReferenceButtonType), "Oficina")
            } else Host.await { a.findViewById<TextView>(R.id.createPointReferenceButtonType).text.toString() == "Oficina" }
            a.findViewById<EditText>(R.id.createPointReferenceEditName).setText(name)
            a.findViewById<View>(R.id.createPointReferenceSave).performClick()
            // Back to the detail controller, whose button and description are polled next.
            Ui.back(c, d)
            // After the first save the button turns to the edit label, so the second pass opens
            // the same screen for editing.
            Host.await { point(d) == name && button(d).text == d.get().getString(R.string.editarPontoReferencia) }
        }
    }
}
