/*
 * Extensions that configure a RecyclerView's scrolling, snapping and dividers. The infinite-scroll
 * helper installs its own vertical LinearLayoutManager, while setOnEndScrollList and
 * setDividerItems cast the existing layout manager to LinearLayoutManager, so one must be set
 * before they are called.
 */
package com.garvatro.fmobile.extension

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvatro.fmobile.R
import com.garvatro.fmobile.ui.recyclerview.layoutManager.SnapHelperOneByOne

inline fun RecyclerView.setInfinityScroll(context: Context, remainingItems: Int = 50, crossinline callback:() -> Unit) {
    val layout = LinearLayoutManager(context)
    layoutManager = layout

    addOnScrollListener(object: RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val total = layout.itemCount
            val last = layout.findLastVisibleItemPosition()
            // This runs on every scroll event while the last visible position is near the end, so
            // the callback must tolerate repeats; e.g. with 100 items and the default 50, it fires
            // once position 51 is visible.
            if (last >= 0 && last > total - remainingItems) {
                callback()
            }
        }

    })
}

fun RecyclerView.setHorizontalScroll() {
    SnapHelperOneByOne().attachToRecyclerView(this)
}

inline fun RecyclerView.setOnEndScrollList(crossinline callback: (position: Int) -> Unit) {

    var currentIndexItem = 0

    addOnScrollListener(object: RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            with((recyclerView.layoutManager as LinearLayoutManager)) {
                val firstCompletePosition = findFirstCompletelyVisibleItemPosition()
                // A negative position means no item is fully visible. Because the tracked index
                // starts at 0, position 0 is reported only after another position has been
                // reported.
                if (firstCompletePosition >= 0 && firstCompletePosition != currentIndexItem) {
                    currentIndexItem = firstCompletePosition
                    callback(firstCompletePosition)
                }
            }
        }

    })
}

fun RecyclerView.setDividerItems() {
    (layoutManager as LinearLayoutManager).apply {
        // The divider orientation follows the layout manager's; if the drawable lookup returns
        // null, the decoration keeps its default divider.
        this@setDividerItems.addItemDecoration(DividerItemDecoration(context, orientation).apply {
            ContextCompat.getDrawable(context, R.drawable.background_detail_item_selected)?.let { setDrawable(it) }
        })
    }
}
