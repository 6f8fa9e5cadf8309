package com.garvatro.fmobile.ui.fragment

import android.location.LocationListener
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.constant.EnumGuideTour
import com.garvatro.fmobile.databinding.FragmentGeneralMapBinding
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.service.LocalizationManager
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.ui.dialog.DialogGuideTourFragment
import com.garvatro.fmobile.ui.expandableListView.adapter.ExpandableListAdapter
import com.garvatro.fmobile.util.GuideTourManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener, LocationListener {
    private var _binding: FragmentGeneralMapBinding? = null
    lateinit var mapView: MapView

    lateinit var expandableListView: ExpandableListView
    lateinit var buttonXFromGuideTour: LinearLayoutCompat
    private lateinit var guideStepList: MutableList<Pair<View, DialogGuideTourFragment.GuideStep>>
    private var guideTourManager: GuideTourManager? = null
    private lateinit var localizationManager: LocalizationManager
    private lateinit var frozenLayoutGuideTour: FrameLayout
    private lateinit var preferenceMap: ModelPreferenceMap
    private lateinit var preferenceMapLayear: MapScheme
    private lateinit var adapterDropdownMenu: ExpandableListAdapter
    private lateinit var guideTourStorage: GuideTourStorage
    var newResumeDay: Boolean = false



    private fun setupAdapterExpandableList() {
        expandableListView = binding.expandableListViewButtons
        buttonXFromGuideTour = binding.buttonXFromGuideTour

        adapterDropdownMenu = ExpandableListAdapter(requireContext())
        expandableListView.setAdapter(adapterDropdownMenu)
    }

    private fun getPreferenceMaps() {
        // With no attached context, both preference fields stay unassigned, and later reads of
        // them will throw.
        context?.let {
            preferenceMap = MapStorage(it).preferenceMap
            preferenceMapLayear = MapStorage(it).preferenceMap.layerSelected
        }
    }

    private fun setupGroupListener() {
        // Expanding the tools menu hides the bottom sheet. Collapsing it hides the flex buttons.
        expandableListView.setOnGroupExpandListener { groupPosition ->
            adapterDropdownMenu.toggleExpandedChild(true)
            hideBottomSheet()
        }

        expandableListView.setOnGroupCollapseListener { groupPosition ->
            adapterDropdownMenu.toggleExpandedChild(false)
            binding.flexButtons.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Lives in the companion, so the value is shared by every instance of this fragment and
         * survives its recreation within the same process.
         */
        private var keepOpen = false
    }

    private fun startGuideTour() {
        guideTourStorage = GuideTourStorage(requireContext())
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels
        Log.i("FragmentGeneralMap", "onResume: screenHeight: $screenHeight e screenWidth: $screenWidth")

        // This order is the tour order whenever no stored list applies.
        guideStepList = mutableListOf(
            Pair(
                binding.expandableListViewButtons,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_SETTINGS,
                    requireContext().getString(R.string.gt_map_tools_settings_title),
                    requireContext().getString(R.string.gt_map_tools_setting_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    false,
                    0L
                )
            ),
            Pair(
                binding.linearButtonMapOptionsMenu,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_CLUSTER,
                    requireContext().getString(R.string.gt_map_tools_cluster_title),
                    requireContext().getString(R.string.gt_map_tools_cluster_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    true,
                    250L,
                    listOf(
                        Pair(requireContext().getString(R.string.gt_map_tools_cluster_description_1), R.drawable.ic_favorite),
                        Pair(requireContext().getString(R.string.gt_map_tools_cluster_description_2), R.drawable.ic_track),
                        Pair(requireContext().getString(R.string.gt_map_tools_cluster_description_3), R.drawable.ic_track_cluster)
                    )
                )
            ),
            Pair(
                binding.fragmentGeneralMapMapUpdate,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_MANUAL_UPDATE,
                    getString(R.string.atualizacao_de_localizacao),
                    getString(R.string.atualizacao_de_localizacao_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    true,
                    250L
                )
            ),
            Pair(
                binding.expandableListViewButtons,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_DESCRIPTION,
                    requireContext().getString(R.string.gt_map_tools_description_general_title),
                    requireContext().getString(R.string.gt_map_tools_general_description),
                    listOf(Gravity.TOP, 5),
                    -(screenWidth*.74).toInt(),
                    (screenHeight * 0.05).toInt(),
                    false,
                    false,
                    0L,
                    listOf(
                        Pair(requireContext().getString(R.string.gt_map_tools_general_description_1), R.drawable.ic_map_layer_default),
                        Pair(requireContext().getString(R.string.gt_map_tools_general_description_2), R.drawable.ic_track_info),
                        Pair(requireContext().getString(R.string.gt_map_tools_general_description_3), R.drawable.ic_track_route)
                    )
                )
            ),
            Pair(
                binding.expandableListViewButtons,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.MAP_TOOLS_CLOSE,
                    requireContext().getString(R.string.gt_map_tools_close_title),
                    requireContext().getString(R.string.gt_map_tools_close_description),
                    listOf(Gravity.TOP),
                    0,
                    0,
                    false,
                    false,
                    0L
                )
            ),
            Pair(
                binding.coordinator,
                DialogGuideTourFragment.GuideStep(
                    EnumGuideTour.BOTTOM_SHEET_DETAILS,
                    requireContext().getString(R.string.gt_bottom_sheet_details_title),
                    requireContext().getString(R.string.gt_bottom_sheet_details_description),
                    listOf(Gravity.CENTER),
                    0,
                    -360,
                    true,
                    false,
                    0L
                )
            )
        )

        val storedSteps = mutableListOf<EnumGuideTour>()

        for (step in guideStepList) {
            storedSteps.add(step.second.enumGuideTour)
        }

        // True only when storage holds a non-empty step list and every stored step is defined in
        // guideStepList; one unknown stored step makes this false.
        val hasStoredSteps =  guideTourStorage.stepList.isNotEmpty()
                && storedSteps.containsAll(guideTourStorage.stepList)

        // Despite the name, this uses all, so it is true only while every defined step still
        // reports a first view. A single step marked as seen makes it false.
        val isAnyStepVisible = guideStepList.all {
            guideTourStorage.isFirstStepView(it.second.enumGuideTour.toString())
        }

        Log.i("FragmentGeneralMap", "startGuideTour: $isAnyStepVisible  $hasStoredSteps")
        // Só exibe o tour se nenhum step foi visto ou se há steps salvos
        if (!isAnyStepVisible && !hasStoredSteps) return

        val filteredSteps = mutableListOf<Pair<View, DialogGuideTourFragment.GuideStep>>()

        val guideStepListStored = guideTourStorage.stepList

        if (hasStoredSteps){
            // filteredSteps follows the stored order rather than the order defined above. A step
            // stored twice is added twice, since each stored entry is looked up separately.
            for (guideStep in guideStepListStored){
                val step = guideStepList.firstOrNull { it.second.enumGuideTour == guideStep  }
                step?.let {
                    filteredSteps.add(it)
                }
            }
        }

        // Closes the previous manager's dialog before the manager is replaced, so it does not stay
        // on screen without an owner.
        guideTourManager?.currentGuideTourDialogFragment?.dismiss()
        guideTourManager = GuideTourManager(
            childFragmentManager,
            filteredSteps.ifEmpty {guideStepList },
            frozenLayoutGuideTour, this
        )
        guideTourManager?.startGuideTour()
    }

    override fun onGuideTourStepPosition(currentStep: EnumGuideTour, elevation: Float) {
        // Runs on the main thread inside lifecycleScope, so a step update that arrives after the
        // fragment is destroyed is cancelled.
        lifecycleScope.launch(Dispatchers.Main) {
            guideTourStepPositionUpdate(currentStep, this@FragmentGeneralMap, elevation)
        }
    }

    override fun onGuideTourDismiss() {
        // Returns the close button to zero elevation once the tour ends.
        buttonXFromGuideTour.elevation = 0f
    }

    /**
     * When a stored list exists, only those steps are marked as seen; otherwise all defined steps
     * are. With the list deleted afterwards, startGuideTour returns early on later calls until
     * storage changes.
     */
    override fun onCancelGuideTour() {
        val stepList = guideTourStorage.stepList
        if (stepList.isNotEmpty()){
            for (guideStep in stepList){
                guideTourStorage.setFirstStepView(guideStep.toString(), false)
            }
        } else {
            for (step in guideStepList) {
                guideTourStorage.setFirstStepView(step.second.enumGuideTour.toString(), false)
            }
        }

        guideTourStorage.deleteStepList()
    }

    override fun onPause() {
        // mapView is lateinit, and reading it before assignment throws
        // UninitializedPropertyAccessException, so every lifecycle call checks it first.
        if (::mapView.isInitialized) {
            mapView.onPause()
        }

        super.onPause()
    }

    override fun onStop() {
        // keepOpen skips the collapse for a single stop only, because it is reset here. Every
        // other stop collapses the sheet and sets newResumeDay.
        if (!keepOpen) {
            BottomSheetBehavior.from(binding.sheet).state = BottomSheetBehavior.STATE_COLLAPSED
            newResumeDay = true
        } else {
            keepOpen = false
        }
        if (::localizationManager.isInitialized) {
            localizationManager.stopLocationListener()
        }

        super.onStop()
    }

    override fun onDestroy() {
        if (::mapView.isInitialized) {
            mapView.onDestroy()
        }

        super.onDestroy()
        _binding = null
    }

}
