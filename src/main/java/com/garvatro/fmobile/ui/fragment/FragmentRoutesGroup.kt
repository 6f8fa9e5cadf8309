/*
 * Lists one group of routes and events in a RecyclerView. A skeleton covers the list until the
 * owner calls updateList or hideLoading. Tapping an item opens the timeline screen.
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
import com.garvatro.fmobile.databinding.FragmentRoutesGroupBinding
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelRouteAndEvents
import com.garvatro.fmobile.ui.activity.routesandevents.RoutesAndEventsDetailTimelineActivity
import com.garvatro.fmobile.ui.component.EmptyList
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterRouteAndEvents
import com.google.gson.Gson

/**
 * Shows one group of routes and events. updateList only notifies the adapter, so it reflects
 * changes made to the list the adapter was given. The default list lets the system recreate the
 * fragment with no arguments.
 */
class FragmentRoutesGroup(
    private val routesAndEvents: List<ModelRouteAndEvents> = listOf()
) : Fragment() {

    /**
     * Created on first use in setupRecyclerView, once the fragment has a context; it holds the
     * list given to the constructor.
     */
    private val adapter: AdapterRouteAndEvents by lazy {
        AdapterRouteAndEvents(requireContext(), routesAndEvents)
    }

    private var _binding: FragmentRoutesGroupBinding? = null
    private val binding get() = _binding!!

    private var emptyList: EmptyList? = null
    private var skeleton: Skeleton? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRoutesGroupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        skeleton = null
        emptyList = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupEmptyList()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.fragmentRoutesEventsListGroup

        adapter.setOnItemClickListener {
            openDetailRoute(it)
        }
        recyclerView.adapter = adapter

        // Ten placeholder rows of item_events are shown from creation until hideLoading is called.
        skeleton = recyclerView.applySkeleton(R.layout.item_events, 10).apply {
            setupDefault(requireContext())
        }

        showLoading()
    }

    private fun setupEmptyList() {
        emptyList = binding.fragmentRoutesEventsEmptyList
    }

    /**
     * Passes the tapped index together with the whole group as JSON, so the timeline activity
     * receives every item and knows which one was tapped.
     */
    private fun openDetailRoute(indexClicked: Int) {
        Intent(
            requireContext(), RoutesAndEventsDetailTimelineActivity::class.java
        ).also { intent ->
            intent.putExtra("indexClicked", indexClicked)
            intent.putExtra("listRouteAndEvents", Gson().toJson(routesAndEvents))
            startActivity(intent)
        }
    }

    /**
     * The skeleton is removed first; then the empty-list view is shown if the adapter has no items
     * after notifying, and hidden otherwise.
     */
    fun updateList() {
        adapter.notifyDataSetChanged()
        hideLoading()

        if (adapter.itemCount == 0) {
            showEmptyList()
        } else {
            hideEmptyList()
        }
    }

    /**
     * Posted to the UI thread; does nothing when the fragment is detached, or after onDestroyView,
     * when emptyList is null.
     */
    private fun showEmptyList() {
        activity?.let {
            it.runOnUiThread {
                emptyList?.visibility = View.VISIBLE
            }
        }
    }

    private fun hideEmptyList() {
        activity?.let {
            it.runOnUiThread {
                emptyList?.visibility = View.GONE
            }
        }
    }

    fun hideLoading() {
        skeleton?.showOriginal()
    }

    /**
     * Hides the empty view first so that it never shows together with the skeleton.
     */
    fun showLoading() {
        hideEmptyList()
        skeleton?.showSkeleton()
    }
}
