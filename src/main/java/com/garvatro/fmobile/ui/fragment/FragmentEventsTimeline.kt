/*
 * Shows a list of position routes in a RecyclerView, with a skeleton placeholder while loading and
 * an empty-state view when there are no items. The list given to the constructor goes to the
 * adapter, and callers change its contents and then call updateList to redraw, hide the skeleton
 * and choose the empty state. Tapping an item sends it as JSON to the detail activity. Until
 * onViewCreated has run, skeleton and emptyList stay null, so updateList and the loading methods
 * do nothing to them.
 */
package com.garvatro.fmobile.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentPositionHistoryListBinding
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelPositionRoute
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailActivity
import com.garvatro.fmobile.ui.component.EmptyList
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterPositionHistory
import com.google.gson.Gson

class FragmentEventsTimeline(private val routesAndEvents: MutableList<ModelPositionRoute> = mutableListOf()) : Fragment() {
    private var _binding: FragmentPositionHistoryListBinding? = null
    private var skeleton: Skeleton? = null
    private var emptyList: EmptyList? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Built on first use in setupRecyclerView; requireContext means the fragment must be attached
     * at that point.
     */
    private val adapter: AdapterPositionHistory by lazy {
        AdapterPositionHistory(
            requireContext(),
            routesAndEvents,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPositionHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupEmptyList()
    }

    private fun setupRecyclerView() {
        binding.fragmentPositionHistoryRecyclerView.apply {
            adapter = this@FragmentEventsTimeline.adapter
            this@FragmentEventsTimeline.adapter.setOnItemClickListener { position ->
                goDetailPosition(position)
            }
            // Overlays 10 placeholder rows shaped like the item layout until hideLoading shows the
            // real list.
            skeleton =
                applySkeleton(
                    R.layout.item_events_timeline,
                    10,
                ).apply {
                    setupDefault(requireContext())
                }
            // emptyList is still null here because setupEmptyList runs afterwards, so only the
            // skeleton changes.
            showLoading()
        }
    }

    private fun setupEmptyList() {
        emptyList = binding.fragmentPositionHistoryEmptyList
    }

    private fun goDetailPosition(position: ModelPositionRoute) {
        val intent = Intent(requireContext(), RoutesAndEventsDetailActivity::class.java)
        // The detail activity reads the route from the "positionRoute" extra as a JSON string.
        intent.putExtra("positionRoute", Gson().toJson(position))
        startActivity(intent)
    }

    fun updateList() {
        adapter.apply {
            notifyDataSetChanged()
            hideLoading()
            // Zero items, for example after an empty load, shows the empty-state view; any other
            // count hides it.
            if (adapter.itemCount == 0) {
                showEmptyList()
            } else {
                hideEmptyList()
            }
        }
    }

    private fun showEmptyList() {
        // Posting to the UI thread lets callers off the main thread change visibility; with no
        // activity attached nothing happens.
        activity?.runOnUiThread {
            emptyList?.visibility =
                View.VISIBLE
        }
    }

    private fun hideEmptyList() {
        activity?.runOnUiThread {
            emptyList?.visibility =
                View.GONE
        }
    }

    fun hideLoading() {
        skeleton?.showOriginal()
    }

    fun showLoading() {
        hideEmptyList()
        skeleton?.showSkeleton()
    }
}
