/*
 * Shows a searchable list of guided tours and, when one is tapped, enables that tour in storage
 * and opens the screen it belongs to. onCreate inflates the binding, builds the list and its
 * adapter, then wires the toolbar and the search bar. A tap reaches onClickListener, which writes
 * the tour flag and its steps to GuideTourStorage and then calls goToScreen to start the target
 * activity. The position history tour also needs at least one stored tracked item to hand over;
 * without one, an error message is shown instead.
 */
package com.garvatro.fmobile.ui.activity.userArea

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.databinding.ActivityUserGuideBinding
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.home.HomeActivity
import com.garvatro.fmobile.ui.activity.routesandevents.PositionHistoryActivity
import com.garvatro.fmobile.ui.dialog.DialogFAQ
import com.garvatro.fmobile.ui.fragment.FragmentGeneralMap
import com.garvatro.fmobile.ui.fragment.FragmentTracked
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterUserGuide
import com.garvatro.fmobile.ui.recyclerview.adapter.ItemClickListener
import com.google.gson.Gson

class UserGuideActivity : AppCompatActivity(), ItemClickListener {

    private lateinit var binding: ActivityUserGuideBinding
    private lateinit var adapterUserGuide: AdapterUserGuide
    private lateinit var recyclerView: RecyclerView

    /**
     * One tour entry. It holds the display text, the activity to open, the key string used both as
     * the storage key and as the intent extra name, and the ordered tour steps to enable.
     */
    data class UserGuide(
        val title: String,
        val subTitle: String,
        val keyClass: String,
        val activity: Class<*>,
        val listStep: List<EnumGuideTour>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUserGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        /**
         * This must run before setupSearchBar. The search callback calls the lateinit adapter,
         * which only exists once this method has assigned it.
         */
        setupRecyclerView()
        setupTooBar()
        setupSearchBar()
    }

    private fun setupRecyclerView() {
        recyclerView = binding.recyclerViewUserGuide
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The entries are fixed in code and built from string resources. The first two share the
        // FragmentGeneralMap key and HomeActivity, so they differ only in the steps they enable.
        val userGuideItems: List<UserGuide> = listOf(
            UserGuide(
                title = getString(R.string.map_tools_title),
                subTitle = getString(R.string.map_tools_subtitle),
                keyClass = FragmentGeneralMap::class.java.toString(),
                activity = HomeActivity::class.java,
                listStep = listOf(
                    EnumGuideTour.MAP_TOOLS_SETTINGS,
                    EnumGuideTour.MAP_TOOLS_CLUSTER,
                    EnumGuideTour.MAP_TOOLS_MANUAL_UPDATE,
                    EnumGuideTour.MAP_TOOLS_DESCRIPTION,
                    EnumGuideTour.MAP_TOOLS_CLOSE
                )
            ),
            UserGuide(
                title = getString(R.string.details_tracker_title),
                subTitle = getString(R.string.details_tracker_subtitle),
                keyClass = FragmentGeneralMap::class.java.toString(),
                activity = HomeActivity::class.java,
                listStep = listOf(
                    EnumGuideTour.BOTTOM_SHEET_DETAILS
                )
            ),
            UserGuide(
                title = getString(R.string.relatorio_de_historico_de_posicoes),
                subTitle = getString(R.string.filtros_seleco_de_datas_rotas_no_mapa),
                keyClass = PositionHistoryActivity::class.java.toString(),
                activity = PositionHistoryActivity::class.java,
                listStep = listOf(
                    EnumGuideTour.FILTER_POSITION_HISTORY,
                    EnumGuideTour.SELECT_DATE_CALENDAR,
                    EnumGuideTour.REPORT_ON_THE_MAP
                )
            ),
            UserGuide(
                title = getString(R.string.lista_de_rastreados),
                subTitle = "${getString(R.string.acessoRapido)}...",
                keyClass = FragmentTracked::class.java.toString(),
                activity = HomeActivity::class.java,
                listStep = listOf(
                    EnumGuideTour.QUICK_ACCESS
                )
            )
        )

        adapterUserGuide = AdapterUserGuide(userGuideItems)
        // Registering the activity as listener routes item taps to onClickListener below.
        adapterUserGuide.setItemClickListener(this)
        recyclerView.adapter = adapterUserGuide
    }

    private fun setupTooBar() {
        binding.userGuideToolbar.onIconLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.userGuideToolbar.onIconRightClickListener {
            DialogFAQ(true, null, null).show(supportFragmentManager, "DialogFAQ")
        }
    }

    private fun setupSearchBar() {
        // Each debounced query is passed to the adapter, which filters the list it was given in
        // setupRecyclerView.
        binding.userGuideSearchBar.onDebounceText { filterText ->
            adapterUserGuide.filter(filterText)
        }
    }

    private fun goToScreen(activity: Class<*>, keyClass: String) {
        val intent = Intent(this, activity)

        // Position history is opened with the first stored tracked item, serialized by Gson under
        // the "tracked" extra, and not with the keyClass extra. With an empty list, nothing is
        // started.
        if (activity == PositionHistoryActivity::class.java) {
            val trackedList = TrackedListStorage(this).getList()
            if (trackedList.isNotEmpty()) {
                intent.putExtra("tracked", Gson().toJson(trackedList[0]))
                startActivity(intent, null)
                return
            }

            // The tour flags written in onClickListener stay enabled even though no screen opens
            // here.
            showMessage(getString(R.string.necessario_possuir_rastreados), EnumAlertType.ERROR)
            return
        }

        // The extra name is the keyClass string with value true. For example, "class
        // com.garvatro.fmobile.ui.fragment.FragmentGeneralMap" includes the "class " prefix from
        // Class.toString().
        intent.putExtra(keyClass, true)
        startActivity(intent, null)
    }

    override fun onClickListener(userGuideItem: UserGuide) {
        // keyClass has the Class.toString form, for example "class
        // com.garvatro.fmobile.ui.fragment.FragmentTracked". Both storage writes finish before
        // goToScreen sends the intent.
        GuideTourStorage(this).enableGuideTour(userGuideItem.keyClass, true, )
        GuideTourStorage(this).enableGuideTourSteps(userGuideItem.listStep)
        goToScreen(userGuideItem.activity, userGuideItem.keyClass)
    }

}
