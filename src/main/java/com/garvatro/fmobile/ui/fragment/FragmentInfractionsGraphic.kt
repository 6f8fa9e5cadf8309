/*
 * Shows infraction statistics in a fragment: a horizontal bar chart of infraction types, two
 * totals, and collapsible driver and vehicle rankings. Callers push data in through
 * setInfractionsData and setInfractionsRanking, and showLoadingRankings clears the rankings and
 * shows placeholders while a reload runs. Chart data is kept in three parallel lists that
 * setInfractionData fills, checkEmptyChart and setupTotals read, and setupChart binds to the
 * chart. The rankings live in two lists that are handed to the adapters in onStart, and skeletons
 * cover the lists until setInfractionsRanking fills them. Nearly all view work is launched on the
 * main thread through lifecycleScope.
 */
package com.garvatro.fmobile.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentInfractionsGraphicBinding
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelInfractionData
import com.garvatro.fmobile.model.ModelInfractionRankingData
import com.garvatro.fmobile.model.ModelInfractionRankingDriver
import com.garvatro.fmobile.model.ModelInfractionRankingVehicle
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterRankingDrivers
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterRankingVehicles
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentInfractionsGraphic : Fragment(){

    /**
     * Only set in onCreateView; reading binding before that throws through the !! in its getter.
     */
    private var _binding: FragmentInfractionsGraphicBinding? = null
    /**
     * infractionsData, infractionsDescription and infractionsColors are parallel: the same index
     * in each belongs to one infraction type, and the x value of each entry is that index.
     */
    private val infractionsData = ArrayList<BarEntry>()
    private val infractionsDescription = ArrayList<String>()
    private val infractionsColors = ArrayList<Int>()
    private var infraction: ModelInfractionData? = null
    private var barChart: HorizontalBarChart? = null
    /**
     * Whether the chart section is expanded. It is a field, so the choice survives a new onStart,
     * and setupChart sets it to true after each load.
     */
    private var showBarChart: Boolean = false

    /**
     * This same list instance is passed to the drivers adapter, so it must be changed in place and
     * never reassigned.
     */
    val driversRankingList = mutableListOf<ModelInfractionRankingDriver>()
    private var recyclerViewDrivers: RecyclerView? = null
    private var adapterDrivers: AdapterRankingDrivers? = null
    var skeletonDrivers: Skeleton? = null
    private var showDriversRanking: Boolean = false

    /**
     * Passed to the vehicles adapter in the same way as driversRankingList.
     */
    val vehiclesRankingList = mutableListOf<ModelInfractionRankingVehicle>()
    private var adapterVehicles: AdapterRankingVehicles? = null
    private var recyclerViewVehicles: RecyclerView? = null
    var skeletonVehicles: Skeleton? = null
    private var showVehiclesRanking: Boolean = false

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInfractionsGraphicBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every start, so the click listeners and the adapters are set again each time, over
     * the same ranking lists and flags.
     */
    override fun onStart() {
        super.onStart()
        setupVisibilityChart()
        setupVisibilityDriversRanking()
        setupVisibilityVehiclesRanking()
        setupRecyclerViewsRankings()
    }

    private fun setupRecyclerViewsRankings() {
        context?.let { ctx ->
            recyclerViewDrivers = binding.fragmentInfractionsGraphicDriversRankingRecyclerView
            adapterDrivers = AdapterRankingDrivers(ctx, driversRankingList)
            recyclerViewDrivers!!.adapter = adapterDrivers

            skeletonDrivers = recyclerViewDrivers!!
                .applySkeleton(
                    R.layout.item_infraction_ranking,
                    3
                )
            // Runs only when context is non-null; if it were null the let block would not run and
            // nothing would be set up.
            skeletonDrivers!!.setupDefault(requireContext())

            recyclerViewVehicles = binding.fragmentInfractionsGraphicVehiclesRankingRecyclerView
            adapterVehicles = AdapterRankingVehicles(ctx, vehiclesRankingList)
            recyclerViewVehicles!!.adapter = adapterVehicles

            // The skeleton shows three placeholder rows of the ranking item layout in place of the
            // real rows.
            skeletonVehicles = recyclerViewVehicles!!
                .applySkeleton(
                    R.layout.item_infraction_ranking,
                    3
                )
            skeletonVehicles!!.setupDefault(requireContext())
            showSkeleton()
        }
    }

    /**
     * A skeleton is shown only for an adapter with no items, so a start after data has arrived
     * keeps the real rows visible.
     */
    private fun showSkeleton() {
        adapterDrivers?.let {
            if (it.itemCount == 0) {
                skeletonDrivers?.showSkeleton()
            }
        }
        adapterVehicles?.let {
            if (it.itemCount == 0) {
                skeletonVehicles?.showSkeleton()
            }
        }
    }

    private fun setupVisibilityDriversRanking() {
        // Each tap flips the flag and reapplies it; the call after the listener makes the current
        // flag take effect straight away.
        binding.fragmentInfractionsGraphicLayoutDriversRanking.setOnClickListener {
            showDriversRanking = !showDriversRanking
            checkVisibilityDriversRanking()
        }
        checkVisibilityDriversRanking()
    }

    private fun checkVisibilityDriversRanking() {
        if (showDriversRanking) {
            binding.fragmentInfractionsGraphicLayoutDriversRankingList.visibility = View.VISIBLE
        } else {
            binding.fragmentInfractionsGraphicLayoutDriversRankingList.visibility = View.GONE
        }
    }

    private fun setupVisibilityVehiclesRanking() {
        // Launching on Dispatchers.Main queues the block on the main thread, so the listener is
        // set after onStart returns, not inline as with the drivers section.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.fragmentInfractionsGraphicLayoutVehicleRanking.setOnClickListener {
                showVehiclesRanking = !showVehiclesRanking
                checkVisibilityVehiclesRanking()
            }
            checkVisibilityVehiclesRanking()
        }
    }

    private fun checkVisibilityVehiclesRanking() {
        if (showVehiclesRanking) {
            binding.fragmentInfractionsGraphicLayoutVehiclesRankingList.visibility = View.VISIBLE
        } else {
            binding.fragmentInfractionsGraphicLayoutVehiclesRankingList.visibility = View.GONE
        }
    }

    private fun setupVisibilityChart() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.fragmentInfractionsGraphicLayoutCommitted.setOnClickListener {
                showBarChart = !showBarChart
                checkVisibilityChart()
            }
            checkVisibilityChart()
        }
    }

    private fun checkVisibilityChart() {
        if (showBarChart) {
            binding.fragmentInfractionsGraphicLayoutHorizontalBarChart.visibility = View.VISIBLE
            // The bars grow again over 1500 ms each time the section is expanded, not only when
            // data loads.
            barChart?.animateY(1500)
        } else {
            binding.fragmentInfractionsGraphicLayoutHorizontalBarChart.visibility = View.GONE
        }
    }

    /**
     * Appends to the three lists without clearing them, so it relies on setInfractionsData having
     * called clearData first.
     */
    private fun setInfractionData(
        infractionData: ModelInfractionData?,
        onHideLoading: () -> Unit
    ) {
        this.infraction = infractionData
        // The list is reversed before indexing: for types A, B, C the entries become C at x 0, B
        // at x 1, A at x 2. Color.parseColor throws IllegalArgumentException for a color string it
        // cannot parse.
        infractionData?.let { data ->
            data.infractions?.reversed()?.let { list ->
                list.forEachIndexed { index, infractionType ->
                    this.infractionsData.add(
                        BarEntry(
                            index.toFloat(),
                            infractionType.totalInfractions.toFloat()
                        )
                    )
                    this.infractionsDescription.add(infractionType.description)
                    this.infractionsColors.add(Color.parseColor(infractionType.color))
                }
            }
        }

        // A null infractionData or a null infractions list leaves the lists empty, so the empty
        // label is shown and the totals read 0.
        checkEmptyChart()
        setupChart(onHideLoading)
    }

    /**
     * Runs setupTotals synchronously, while its own visibility change is queued as a coroutine on
     * Main.
     */
    fun checkEmptyChart() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (infractionsData.isEmpty()) {
                binding.fragmentInfractionsGraphicHorizontalBarChartEmptyList.visibility =
                    View.VISIBLE
            } else {
                binding.fragmentInfractionsGraphicHorizontalBarChartEmptyList.visibility =
                    View.GONE
            }
        }

        setupTotals()
    }

    private fun setupTotals() {
        lifecycleScope.launch(Dispatchers.Main) {
            binding.fragmentInfractionsGraphicCountValue.text =
                (infraction?.totalInfractions ?: 0).toString()
            binding.fragmentInfractionsGraphicPointsValue.text =
                (infraction?.totalPenalties ?: 0).toString()
        }
    }

    /**
     * Ends by calling onHideLoading, but only if barChart is non-null; if the let block is skipped
     * the caller's loading state is not hidden.
     */
    private fun setupChart(onHideLoading: () -> Unit) {

        lifecycleScope.launch(Dispatchers.Main) {
            barChart = binding.fragmentInfractionsGraphicHorizontalBarChart

            @Suppress("UsePropertyAccessSyntax")
            barChart?.let { chart ->
                val set1 = BarDataSet(
                    infractionsData,
                    null
                )
                set1.setColors(infractionsColors)
                set1.setDrawValues(true)
                set1.valueTextSize = 14f
                set1.valueTextColor = Color.BLACK
                set1.valueFormatter = object : ValueFormatter() {
                    override fun getBarLabel(barEntry: BarEntry): String {
                        // Bar labels show the count as a whole number, so 7.0 is shown as 7.
                        return barEntry.y.toInt().toString()
                    }
                }

                val dataBar = BarData(set1)
                // With one bar per x unit, a width of 0.7 leaves a gap of 0.3 between neighbouring
                // bars.
                dataBar.barWidth = 0.7f

                chart.data = dataBar
                chart.setDrawGridBackground(false)

                // Chart configs
                chart.setBackgroundColor(Color.TRANSPARENT)
                chart.description.isEnabled = false
                chart.legend.isEnabled = false

                val xAxis = chart.xAxis
                // Maps each x index back to its description, so the label order follows the
                // reversed list built in setInfractionData.
                xAxis.valueFormatter = IndexAxisValueFormatter(infractionsDescription)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setDrawGridLines(false)
                xAxis.setDrawAxisLine(false)
                // One label per bar, together with granularity 1, keeps labels on whole indexes
                // only, so no label falls between two bars.
                xAxis.labelCount = infractionsData.size
                xAxis.setAvoidFirstLastClipping(false)

                xAxis.isGranularityEnabled = true
                xAxis.granularity = 1f
                xAxis.textSize = 14f

                val yAxis = chart.axisLeft
                yAxis.setDrawAxisLine(false)
                yAxis.setDrawGridLines(false)
                // The value axis starts at zero and is hidden, so only the bar labels show the
                // counts.
                yAxis.axisMinimum = 0f
                yAxis.spaceTop = 20f
                yAxis.spaceBottom = 20f
                yAxis.isEnabled = false
                chart.axisRight.isEnabled = false

                chart.setScaleEnabled(false)
                chart.setPinchZoom(false)
                chart.setDoubleTapToZoomEnabled(false)
                chart.setDragEnabled(false)

                chart.setHighlightPerDragEnabled(false)
                chart.setHighlightPerTapEnabled(false)

                // The chart height grows with the number of types: 4 types give 4 * 120 = 480
                // pixels, and an empty list gives height 0.
                val height = infractionsData.size * 120
                val params = chart.layoutParams
                params.height = height
                chart.layoutParams = params

                chart.notifyDataSetChanged()
                chart.invalidate()
                chart.animateY(1500)

                // Every load expands the chart section again, even if the user had collapsed it.
                showBarChart = true
                checkVisibilityChart()

                onHideLoading()
            }
        }
    }

    private fun clearData() {
        // The rankings are not cleared here: their adapters may be showing them; showLoadingRankings
        // and setInfractionsRanking replace them.
        infractionsData.clear()
        infractionsDescription.clear()
        infractionsColors.clear()
        // Detaches the data from the chart so it stops drawing entries from the cleared lists
        // before new ones are added.
        barChart?.let {
            it.clear()
            it.resetTracking()
            it.data = null
            it.invalidate()
        }
    }

    /**
     * Shows the empty label only when the list is empty at the moment the queued block runs.
     */
    fun checkEmptyDriverRanking() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (driversRankingList.isEmpty()) {
                binding.fragmentInfractionsGraphicDriversRankingEmptyList.visibility = View.VISIBLE
            } else {
                binding.fragmentInfractionsGraphicDriversRankingEmptyList.visibility = View.GONE
            }
        }
    }

    fun checkEmptyVehiclesRanking() {
        lifecycleScope.launch(Dispatchers.Main) {
            if (vehiclesRankingList.isEmpty()) {
                binding.fragmentInfractionsGraphicVehiclesRankingEmptyList.visibility =
                    View.VISIBLE
            } else {
                binding.fragmentInfractionsGraphicVehiclesRankingEmptyList.visibility = View.GONE
            }
        }
    }

    fun setInfractionsData(
        infractionData: ModelInfractionData?,
        onHideLoading: () -> Unit
    ) {
        // setInfractionData only appends, so the old entries must be cleared first or bars from
        // the previous load would stay. Both run on Main, where the chart and the blocks that read
        // these lists run, although the data arrives on the network thread.
        lifecycleScope.launch(Dispatchers.Main) {
            clearData()
            setInfractionData(infractionData, onHideLoading)
        }
    }

    fun setInfractionsRanking(infractionsRanking: ModelInfractionRankingData?) {
        lifecycleScope.launch(Dispatchers.Main) {
            // A null ranking leaves both lists and skeletons untouched. A null drivers or trackeds
            // list clears its ranking but keeps its skeleton shown and skips its empty check.
            infractionsRanking?.let {
                this@FragmentInfractionsGraphic.driversRankingList.clear()
                it.drivers?.let { list ->
                    this@FragmentInfractionsGraphic.driversRankingList.addAll(list)
                    this@FragmentInfractionsGraphic.skeletonDrivers?.showOriginal()
                    this@FragmentInfractionsGraphic.checkEmptyDriverRanking()
                }

                this@FragmentInfractionsGraphic.vehiclesRankingList.clear()
                // The vehicles ranking is filled from trackeds.
                it.trackeds?.let { list ->
                    this@FragmentInfractionsGraphic.vehiclesRankingList.addAll(list)
                    this@FragmentInfractionsGraphic.skeletonVehicles?.showOriginal()
                    this@FragmentInfractionsGraphic.checkEmptyVehiclesRanking()
                }
            }
        }
    }

    /**
     * Unlike showSkeleton, this shows both skeletons whatever the adapters hold, since it empties
     * both lists first.
     */
    fun showLoadingRankings() {
        lifecycleScope.launch(Dispatchers.Main) {
            this@FragmentInfractionsGraphic.driversRankingList.clear()
            this@FragmentInfractionsGraphic.vehiclesRankingList.clear()

            this@FragmentInfractionsGraphic.skeletonDrivers?.showSkeleton()
            this@FragmentInfractionsGraphic.skeletonVehicles?.showSkeleton()
        }
    }
}
