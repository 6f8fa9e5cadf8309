package com.garvatro.fmobile.ui.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.location.LocationListener
import android.view.View
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentGeneralMapBinding
import com.garvatro.fmobile.extension.dpToPx
import com.garvatro.fmobile.model.ChildButtonInfo
import com.garvatro.fmobile.model.ModelPreferenceMap
import com.garvatro.fmobile.storage.MapStorage
import com.garvatro.fmobile.ui.expandableListView.adapter.ExpandableListAdapter
import com.garvatro.fmobile.util.GuideTourManager
import com.here.sdk.mapview.MapScheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentGeneralMap : Fragment(), GuideTourManager.GuideTourListener, LocationListener {
    private var isClustered = false
    private var isFavoritedMap = false
    private var isGroupExpanded = false
    lateinit var expandableListView: ExpandableListView
    private lateinit var adapterDropdownMenu: ExpandableListAdapter
    private lateinit var preferenceMap: ModelPreferenceMap

    private val childButtonsMap = mutableMapOf<Int, ChildButtonInfo>()
    private var isHighlight = false

    private val resIDSelected = R.color.blueHere
    private val resIDDefault = R.color.colorPrimary

    /**
     * Reads group 0's state before acting, so one call either collapses it or, only when called
     * from the guide tour, expands it, never both.
     */
    fun setupCollapseGroupExpandableList(fromGuideTour: Boolean) {
        isGroupExpanded = expandableListView.isGroupExpanded(0)
        if (isGroupExpanded) expandableListView.collapseGroup(0)
        if (isGroupExpanded.not() && fromGuideTour) expandableListView.expandGroup(0, true)
        // Re-read after the change so the flag matches what the list now shows.
        isGroupExpanded = expandableListView.isGroupExpanded(0)
    }

    /**
     * The child's position picks the panel. Positions 0 to 2 fill the shared flex buttons, 3
     * recentres the map, and 4 and 5 toggle a detail setting.
     */
    private fun setupChildListener() {
        expandableListView.setOnChildClickListener { _, _, _, childPosition, _ ->
            val childButtonInfo = adapterDropdownMenu.getChildButtonInfo(childPosition)
            // Runs before the switch so that childButtonsMap holds button data only for the
            // clicked child.
            setupChildrenData(childPosition, childButtonInfo)

            when (childPosition) {
                0 -> {
                    // Must be set before setupVisibilityDrawerButtons, which reads it to decide
                    // which panel to toggle.
                    HAS_BUTTON_CLICKED = BUTTON_MAIN_MENU
                    setupVisibilityDrawerButtons()
                    toggleEnableChild(childPosition)
                    setupMapLayerButtons(0)
                }

                1 -> {
                    HAS_BUTTON_CLICKED = BUTTON_MAIN_MENU
                    setupVisibilityDrawerButtons()
                    toggleEnableChild(childPosition)
                    setupTrackedInfoButtons(1)
                }

                2 -> {
                    HAS_BUTTON_CLICKED = BUTTON_MAIN_MENU
                    setupVisibilityDrawerButtons()
                    toggleEnableChild(childPosition)
                    setupTrackedInfo2Buttons(2)
                }

                3 -> {
                    binding.flexButtonsMapOptionsMenu.visibility = View.GONE
                    setupCenterBoundMap()
                }

                4 -> {
                    changeDetailMap(12)
                    toggleEnableChild(childPosition)
                }

                5 -> setupChangeLocationIndicator(childPosition)
            }
            // Runs after the switch for every position, so margin, labels and colours follow the
            // child just clicked.
            setupButton(binding, childButtonInfo, childPosition)

            // Returning true marks the click as handled by this listener.
            true
        }
    }

    /**
     * Public entry for the same action as child 5.
     */
    fun setupChangeLocationIndicator(childPosition: Int) {
        changeDetailMap(13)
        toggleEnableChild(childPosition)
    }

    private fun toggleEnableChild(childPosition: Int) {
        adapterDropdownMenu.setChildExpanded(childPosition, binding)
    }

    private fun setupMapLayerButtons(childPosition: Int) {
        binding.button0.setOnClickListener {
            changeLayer(1)
            toggleButtonsColor(childPosition)
        }

        binding.button1.setOnClickListener {
            changeLayer(2)
            toggleButtonsColor(childPosition)
        }

        binding.button2.setOnClickListener {
            changeLayer(3)
            toggleButtonsColor(childPosition)
        }
    }

    /**
     * Returns without changing colours while the fragment has no context.
     */
    private fun toggleButtonsColor(childPosition: Int) {
        val context = context ?: return
        var color0 = resIDDefault
        var color1 = resIDDefault
        var color2 = resIDDefault
        // Preferences are reloaded on every call, so colours follow the stored state written by
        // changeLayer or changeDetailMap just before.
        getPreferenceMaps()
        val layerSelected = preferenceMap.layerSelected
        val displayBoardMarker = preferenceMap.isDisplayBoardMarker
        val displayDescription = preferenceMap.isDisplayDescription
        val displaySpeedMarker = preferenceMap.isDisplaySpeedMarker
        val displayStatusMarker = preferenceMap.isDisplayStatusMarker
        val displayTrafficMap = preferenceMap.isDisplayTrafficMap

        // Any other position leaves all three buttons in the default colour. Only child 0 gives
        // button2 a state, traffic.
        when (childPosition) {
            0 -> {
                color0 = if (layerSelected == MapScheme.NORMAL_DAY) resIDSelected else resIDDefault
                color1 = if (layerSelected == MapScheme.HYBRID_DAY) resIDSelected else resIDDefault
                color2 = if (displayTrafficMap) resIDSelected else resIDDefault
            }

            1 -> {
                color0 = if (displayBoardMarker) resIDSelected else resIDDefault
                color1 = if (displayDescription) resIDSelected else resIDDefault
            }

            2 -> {
                color0 = if (displaySpeedMarker) resIDSelected else resIDDefault
                color1 = if (displayStatusMarker) resIDSelected else resIDDefault
            }
        }

        binding.button0.setTextColor(ContextCompat.getColor(context, color0))
        binding.button1.setTextColor(ContextCompat.getColor(context, color1))
        binding.button2.setTextColor(ContextCompat.getColor(context, color2))
        binding.button0.compoundDrawableTintList = ContextCompat.getColorStateList(context, color0)
        binding.button1.compoundDrawableTintList = ContextCompat.getColorStateList(context, color1)
        binding.button2.compoundDrawableTintList = ContextCompat.getColorStateList(context, color2)
    }

    private fun setupTrackedInfoButtons(childPosition: Int) {
        binding.button0.setOnClickListener {
            changeDetailMap(1)
            toggleButtonsColor(childPosition)
        }

        binding.button1.setOnClickListener {
            changeDetailMap(4)
            toggleButtonsColor(childPosition)
        }
    }

    private fun setupTrackedInfo2Buttons(childPosition: Int) {
        binding.button0.setOnClickListener {
            changeDetailMap(2)
            toggleButtonsColor(childPosition)
        }

        binding.button1.setOnClickListener {
            changeDetailMap(11)
            toggleButtonsColor(childPosition)
        }
    }

    private fun setupButton(
        binding: FragmentGeneralMapBinding, childButtonData: ChildButtonInfo, childPosition: Int
    ) {
        setupMarginTopFlexButtons(childPosition, binding)
        setButtonsData(binding, childButtonData, childPosition)
        toggleButtonsColor(childPosition)
    }

    private fun setButtonsData(
        binding: FragmentGeneralMapBinding, childButtonData: ChildButtonInfo, childPosition: Int
    ) {
        // Hidden buttons keep their earlier text, because text is only assigned below when a name
        // exists.
        binding.button0.visibility =
            if (childButtonData.names.isNotEmpty()) View.VISIBLE
            else View.GONE

        binding.button1.visibility =
            if (childButtonData.names.size >= 2) View.VISIBLE
            else View.GONE

        // button2 is shown only for child 0, even when a child has three names.
        binding.button2.visibility =
            if (childButtonData.names.size >= 3 && childPosition == 0) View.VISIBLE
            else View.GONE

        binding.button0.apply {
            if (childButtonData.names.isNotEmpty()) {
                text = childButtonData.names[0]

                binding.button1.apply {
                    if (childButtonData.names.size >= 2) {
                        text = childButtonData.names[1]

                        binding.button2.apply {
                            // Icons are set only when there are at least three names. images must
                            // then hold at least three entries, each an integer resource id stored
                            // as text.
                            if (childButtonData.names.size >= 3) {
                                text = childButtonData.names[2]

                                val button0Drawable: Drawable? = ContextCompat.getDrawable(
                                    requireContext(), childButtonData.images[0].toInt()
                                )
                                binding.button0.setCompoundDrawablesWithIntrinsicBounds(
                                    button0Drawable, null, null, null
                                )
                                val button1Drawable: Drawable? = ContextCompat.getDrawable(
                                    requireContext(), childButtonData.images[1].toInt()
                                )
                                binding.button1.setCompoundDrawablesWithIntrinsicBounds(
                                    button1Drawable, null, null, null
                                )
                                val button2Drawable: Drawable? = ContextCompat.getDrawable(
                                    requireContext(), childButtonData.images[2].toInt()
                                )
                                binding.button2.setCompoundDrawablesWithIntrinsicBounds(
                                    button2Drawable, null, null, null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupMarginTopFlexButtons(
        childPosition: Int, binding: FragmentGeneralMapBinding
    ) {
        // Positions 0 to 4 get a per-child gap converted from dp to px. Any other position gets no
        // top margin.
        val marginTop = when (childPosition) {
            0, 1, 2, 3, 4 -> {
                val marginBetweenButtons = getMarginTopBetweenButtons(childPosition)
                binding.flexButtons.dpToPx(marginBetweenButtons)
            }

            else -> 0
        }
        val params = binding.flexButtons.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = marginTop
        // Assigning layoutParams back makes the view lay out again with the new margin.
        binding.flexButtons.layoutParams = params
    }

    /**
     * Every child except the selected one is reset to empty names and images.
     */
    private fun setupChildrenData(childPosition: Int, childButtonInfo: ChildButtonInfo) {
        adapterDropdownMenu.childData.forEachIndexed { child, childData ->
            if (child == childPosition) {
                childButtonsMap[childPosition] = ChildButtonInfo(
                    names = childButtonInfo.names, images = childButtonInfo.images
                )
            } else {
                // Atualize o ChildButtonInfo correspondente ao child atual para refletir o estado dos botões (ativado/desativado)
                childButtonsMap[child] = ChildButtonInfo(
                    names = listOf(), images = listOf()
                )
            }
        }
    }

    private fun setupMapOptionsMenu() {
        // Nothing is wired while the fragment has no context.
        context?.run {
            binding.linearButtonMapOptionsMenu.setOnClickListener {
                HAS_BUTTON_CLICKED = BUTTON_OPTIONS_MENU
                setupVisibilityDrawerButtons()

                // Collapses the open child only while the dropdown group is expanded.
                if (adapterDropdownMenu.isExpandedGroup) toggleEnableChild(100)
            }

            setupButtonHighlightMap(this)
            setupButtonClusteredMap(this)
            setupButtonFavoritesMap(this)
        }
    }

    /**
     * Each button toggles its own panel. Opening one hides the other, and closing hides only
     * itself.
     */
    private fun setupVisibilityDrawerButtons() {
        if (HAS_BUTTON_CLICKED == BUTTON_OPTIONS_MENU) {
            if (binding.flexButtonsMapOptionsMenu.visibility == View.GONE) {
                binding.flexButtons.visibility = View.GONE
                binding.flexButtonsMapOptionsMenu.visibility = View.VISIBLE
            } else {
                binding.flexButtonsMapOptionsMenu.visibility = View.GONE
            }
        }
        if (HAS_BUTTON_CLICKED == BUTTON_MAIN_MENU) {
            if (binding.flexButtons.visibility == View.GONE) {
                binding.flexButtons.visibility = View.VISIBLE
                binding.flexButtonsMapOptionsMenu.visibility = View.GONE
            } else {
                binding.flexButtons.visibility = View.GONE
            }
        }
    }

    private fun setupButtonMapOptionsMenu(context: Context) {
        // The default tint is used only when all three options are at their resting state:
        // highlight off, clustering on and favourites off. Any change shows the selected tint.
        binding.buttonMapOptionsMenu.imageTintList = if (!isHighlight && isClustered && !isFavoritedMap) {
            ContextCompat.getColorStateList(context, resIDDefault)
        } else {
            ContextCompat.getColorStateList(context, resIDSelected)
        }
    }

    private fun setupButtonFavoritesMap(context: Context) {
        // Applies the shared list choice first. SELECTED_LIST is then reset from storage, 1 for
        // favourites and 0 otherwise.
        changeFavoritesMap(FragmentTracked.SELECTED_LIST == 1)
        isFavoritedMap = MapStorage(requireContext()).getPreferenceMap().isFavoritesMap
        FragmentTracked.SELECTED_LIST = if (isFavoritedMap) 1 else 0
        setupColorButtonFavorite(context)

        binding.buttonFavoritesMap.setOnClickListener {
            // The new value is the negation of the stored one, not of isFavoritedMap, so storage
            // decides the starting point.
            togglePreferenceFavoriteMap(context)
            setupButtonMapOptionsMenu(context)
            if (isFavoritedMap) {
                // Disable highlight when select favorites
                if (isHighlight) togglePreferenceHighlight(requireContext())
                //  Update map
                updateMapItens()
                hideBottomSheet()
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(1250)
                    expandableListView.collapseGroup(0)
                }
            } else {
                // Update map
                updateMapItens()
                setupCenterBoundMap()
            }
        }
    }

    private fun togglePreferenceFavoriteMap(context: Context) {
        // Example: stored true gives false, which is then passed to changeFavoritesMap and
        // mirrored into SELECTED_LIST.
        isFavoritedMap = MapStorage(context).getPreferenceMap().isFavoritesMap
            .not()
        changeFavoritesMap(isFavoritedMap)
        setupColorButtonFavorite(context)
        FragmentTracked.SELECTED_LIST = if (isFavoritedMap) 1 else 0
    }

    private fun setupColorButtonFavorite(context: Context) {
        if (isFavoritedMap) {
            binding.buttonFavoritesMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDSelected)
            binding.buttonFavoritesMap.setTextColor(ContextCompat.getColor(context, resIDSelected))
        } else {
            binding.buttonFavoritesMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDDefault)
            binding.buttonFavoritesMap.setTextColor(ContextCompat.getColor(context, resIDDefault))
        }
    }

    private fun setupButtonClusteredMap(context: Context) {
        // The field is loaded from storage at setup so the button colour is right before any
        // click.
        isClustered = MapStorage(requireContext()).getPreferenceMap().isClusteredMap
        setupColorButtonCluster(context)

        binding.buttonClusterMap.setOnClickListener {
            // Like favourites, this toggles the stored value rather than the field.
            isClustered = MapStorage(requireContext()).getPreferenceMap().isClusteredMap
                .not()
            changeClusterMap(isClustered)
            setupButtonMapOptionsMenu(context)
            // Markers are rebuilt after the preference change so the new clustering mode applies.
            addMapMarkers()
            setupColorButtonCluster(context)
        }
    }

    private fun setupColorButtonCluster(context: Context) {
        // The colour is inverted here: the selected colour means clustering is off, matching the
        // options-menu tint, where clustering on is the default.
        if (isClustered.not()) {
            binding.buttonClusterMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDSelected)
            binding.buttonClusterMap.setTextColor(ContextCompat.getColor(context, resIDSelected))
        } else {
            binding.buttonClusterMap.compoundDrawableTintList = ContextCompat.getColorStateList(context, resIDDefault)
            binding.buttonClusterMap.setTextColor(ContextCompat.getColor(context, resIDDefault))
        }
    }

    /**
     * These values live in the companion object, so they are shared by every instance of this
     * fragment. HAS_BUTTON_CLICKED starts at 0, which matches neither menu, so
     * setupVisibilityDrawerButtons does nothing until a menu button sets it.
     */
    companion object {
        private var BUTTON_MAIN_MENU = 1
        private var HAS_BUTTON_CLICKED = 0
        private var BUTTON_OPTIONS_MENU = 2
    }

}
