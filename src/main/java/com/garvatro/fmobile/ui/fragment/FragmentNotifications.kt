/*
 * Shows a paged notification list, first filled from what NotificationListStorage saved and then
 * from responses the host delivers. The host registers a loader with setOnGetListNotification. The
 * fragment calls it with timestamp 0 to reload, or with the last item's alertTimestamp to fetch
 * the next page. The host answers through onResponseListNotification,
 * onResponseDeleteNotifications or hideLoading. The isRunningRequest flag stops loads from
 * overlapping, and long-clicks build a selection in notificationsClicked that switches the toolbar
 * between search and delete.
 */
package com.garvatro.fmobile.ui.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.garvatro.fmobile.R
import com.garvatro.fmobile.databinding.FragmentNotificationsBinding
import com.garvatro.fmobile.extension.setInfinityScroll
import com.garvatro.fmobile.extension.setupDefault
import com.garvatro.fmobile.model.ModelNotification
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.parameter.ParamObjectId
import com.garvatro.fmobile.network.request.RequestDELETENotifications
import com.garvatro.fmobile.storage.NotificationListStorage
import com.garvatro.fmobile.ui.activity.notification.DetailNotificationActivity
import com.garvatro.fmobile.ui.activity.notification.SearchNotificationActivity
import com.garvatro.fmobile.ui.component.Toolbar
import com.garvatro.fmobile.ui.dialog.DialogDeleteNotification
import com.garvatro.fmobile.ui.recyclerview.adapter.AdapterNotification
import com.google.gson.Gson

class FragmentNotifications: Fragment() {

    companion object {

        fun newInstance(): FragmentNotifications {
            return FragmentNotifications()
        }

        /**
         * Lives in the companion, so it is shared by every instance; when set, the next
         * onCreateView empties the list, shows the skeleton and the bottom indicator, then resets
         * it to false.
         */
        var CLEAR_NOTIFICATIONS = false
    }

    private var _binding : FragmentNotificationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding
        get() = _binding!!

    private lateinit var adapter: AdapterNotification

    private var onGetListNotification: ((long: Long) -> Unit)? = null

    /**
     * Selected items; addOrRemoveItem matches them by id, so a second long-click on the same
     * notification unselects it.
     */
    private val notificationsClicked = mutableListOf<ModelNotification>()
    /**
     * Built lazily on first access, which is the adapter construction in onCreateView, because
     * getListStart needs requireContext; onResponseListNotification appends to this list and then
     * notifies the adapter.
     */
    private val notifications: MutableList<ModelNotification> by lazy { getListStart() }

    /**
     * 0 means a full reload, otherwise the alertTimestamp of the last shown item;
     * onResponseListNotification reads it to choose between replacing the list and appending to
     * it.
     */
    private var timestampRequest: Long = 0L

    /**
     * Starts true, so the bottom indicator shows during setup and neither swipe-refresh nor
     * infinite scroll start a load until a response or hideLoading clears it.
     */
    private var isRunningRequest = true

    private lateinit var layoutEmptyList: ConstraintLayout

    private var layoutLoadingBottom: FrameLayout? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var toolbar: Toolbar
    private lateinit var skeleton: Skeleton

    private lateinit var barSelectedItem: ConstraintLayout
    private lateinit var icSelectAll: ImageView
    /**
     * The initial icon, kept so verifyLongClick can restore it whenever not every item is
     * selected.
     */
    private var icSelectAllDefault: Drawable? = null
    private lateinit var labelSelectedItems: TextView

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)

        val view = binding.root

        adapter = AdapterNotification(requireContext(), notifications, notificationsClicked)
        layoutLoadingBottom = binding.fragNotificationBottomLoadingIndicator

        setupToolbar()
        setupRecyclerView()
        setupSwipeRefreshLayout()
        setupBarSelectedItems()
        setupButtonClearItemsSelected()
        setupButtonSelectAllItems()

        if (CLEAR_NOTIFICATIONS) {
            showLoadingMoreList()
            adapter.clear()
            skeleton.showSkeleton()
            CLEAR_NOTIFICATIONS = false
        }

        return view
    }

    private fun setupToolbar() {
        toolbar = binding.fragNotificationToolbar
        // The right icon has two roles: it opens the delete dialog while anything is selected, and
        // the search screen otherwise.
        toolbar.onIconRightClickListener {
            if (notificationsClicked.size > 0) {
                deleteNotificationSelected()
            } else {
                openSearchNotificationScreen()
            }
        }
    }

    private fun setupRecyclerView(){
        recyclerView = binding.fragNotificationRecyclerView
        layoutEmptyList = binding.fragNotificationEmptyList
        recyclerView.adapter = adapter
        setupButtonBackToTop()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                Log.e("SCROLL", "Scrollando  Vertical $dy")
                // Scrolling down shows the back-to-top arrow; any other movement, including dy of
                // 0, hides it.
                if (dy > 0) {
                    enableViewArrowUp(true)
                } else {
                    enableViewArrowUp(false)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        recyclerView.setInfinityScroll(requireContext(),50) {
            //SEARCH MORE ITEMS
            if (!isRunningRequest && haveMoreNotification()) {
                isRunningRequest = true
                showLoadingMoreList()
                getMoreNotification()
            }
        }

        //SKELETON
        skeleton = recyclerView.applySkeleton(R.layout.item_notifications, 10)
        skeleton.setupDefault(requireContext())
        // The skeleton is shown only when storage gave no cached items to display.
        if (adapter.itemCount == 0) skeleton.showSkeleton()

        setupAdapterItemClick()
    }

    private fun setupButtonBackToTop(){
        binding.fragmentNotificationsArrowUp.setOnClickListener {
            enableViewArrowUp(false)
            recyclerView.scrollToPosition(0)
        }
    }

    private fun enableViewArrowUp(enable : Boolean){
        if(enable) activity?.runOnUiThread {
            binding.fragmentNotificationsArrowUp.visibility = View.VISIBLE
        } else activity?.runOnUiThread {
            binding.fragmentNotificationsArrowUp.visibility = View.GONE
        }
    }

    private fun haveMoreNotification() : Boolean {
        // A count that is a multiple of 150 is taken to mean the last page was full: 300 items
        // gives true, 320 gives false, and 0 also gives true.
        return (adapter.itemCount % 150 == 0)
    }

    private fun getTimestampLastNotification(): Long {
        // Falls back to 0 for an empty adapter, which is the same value a full reload sends, so
        // the response then replaces the list.
        return adapter.getItemLastPosition()?.alertTimestamp ?: 0
    }

    private fun setupAdapterItemClick() {
        adapter.setOnCLickListener {
            openDetailNotification(it)
        }

        adapter.setOnLongClickListener {
            addOrRemoveItem(it)
            verifyLongClick()
        }
    }

    private fun addOrRemoveItem(notifcation: ModelNotification) {
        val item = notificationsClicked.firstOrNull {
            it.id == notifcation.id
        }

        if (item == null) {
            notificationsClicked.add(notifcation)
        } else {
            notificationsClicked.remove(item)
        }
    }

    private fun verifyLongClick() {
        if (notificationsClicked.size > 0) {
            barSelectedItem.visibility = View.VISIBLE
            toolbar.setIconRight(R.drawable.ic_trash)
            toolbar.setColorIconRight(R.color.colorAccent)
        } else {
            barSelectedItem.visibility = View.GONE
            toolbar.setIconRight(R.drawable.ic_search)
            toolbar.setColorIconRight(R.color.colorText)
        }

        // The all-selected icon appears when the counts match, which includes both being zero.
        if (notificationsClicked.size == adapter.itemCount) icSelectAll.setImageResource(R.drawable.ic_selected)
        else icSelectAll.setImageDrawable(icSelectAllDefault)

        // The plural text's "$1" is replaced literally with the count, for example "$1" becoming
        // "3" when three items are selected.
        val stringQuantity = resources.getQuantityString(R.plurals.itemSelecionado, notificationsClicked.size).replace("\$1", notificationsClicked.size.toString())
        labelSelectedItems.text = stringQuantity

        // Redraws every row so each one reflects its current selection state.
        adapter.notifyDataSetChanged()
    }

    private fun setupBarSelectedItems() {
        barSelectedItem = binding.fragNotificationBarSelected
        labelSelectedItems = binding.fragNotificationLabelSelected
        icSelectAll = binding.fragNotificationIcSelected
        icSelectAllDefault = icSelectAll.drawable
    }

    private fun setupButtonClearItemsSelected() {
        binding.fragNotificationIcCloseSelected.setOnClickListener {
            notificationsClicked.clear()
            verifyLongClick()
        }
    }

    private fun setupButtonSelectAllItems() {
        icSelectAll.setOnClickListener {
            // List equality compares elements in order, so a selection that select-all built with
            // addAll counts as everything and gets cleared, while one built by long-clicks in
            // another order is replaced by the full list.
            if (notificationsClicked == notifications) {
                notificationsClicked.clear()
                verifyLongClick()
            } else {
                notificationsClicked.clear()
                notificationsClicked.addAll(notifications)
                verifyLongClick()
            }
        }
    }

    private fun openDetailNotification(notification: ModelNotification) {

        // Pending requests are cancelled and the flag is cleared before leaving, so a refresh can
        // run when the user returns.
        applicationQueueRequest?.cancelRequestImmediately()
        swipeRefreshLayout.isRefreshing = false
        isRunningRequest = false

        val intent = Intent(requireContext(), DetailNotificationActivity::class.java)
        // The notification goes to the detail screen as a JSON string under the "notification"
        // key.
        intent.putExtra("notification", Gson().toJson(notification))
        startActivity(intent)
    }

    private fun getMoreNotification() {
        timestampRequest = getTimestampLastNotification()
        onGetListNotification?.invoke(timestampRequest)
    }

    private fun openSearchNotificationScreen() {

        applicationQueueRequest?.cancelRequestImmediately()
        swipeRefreshLayout.isRefreshing = false
        isRunningRequest = false

        val intent = Intent(requireContext(), SearchNotificationActivity::class.java)
        startActivity(intent)
    }

    private fun deleteNotificationSelected() {

        val dialog = DialogDeleteNotification(requireContext(), notificationsClicked.size)
        dialog.setOnClickCancel {
            notificationsClicked.clear()
            verifyLongClick()
        }
        dialog.setOnClickConfirm {
            executeRequestDeleteNotificationSelected()
        }

        dialog.show()
    }

    private fun executeRequestDeleteNotificationSelected() {

        showLoading()

        // Only the ids of the selected notifications are sent.
        val listNotificationParam = notificationsClicked.map {
            ParamObjectId(it.id)
        }

        val queueRequest = applicationQueueRequest

        // If no queue exists, nothing is sent, yet the lines below still empty the local list and
        // the selection.
        queueRequest
            ?.addRequest(RequestDELETENotifications(listNotificationParam).request)

        // The list and the selection are emptied at once; the list is refilled when
        // onResponseDeleteNotifications triggers a reload.
        notifications.clear()
        notificationsClicked.clear()
        verifyLongClick()
    }

    private fun onResponseDeleteNotificationSelected() {
        refreshListNotification()
    }

    private fun getListStart(): MutableList<ModelNotification> {
        val list = NotificationListStorage(requireContext()).getList().toMutableList()

        // Both branches return a mutable list; when storage is empty a fresh empty list is
        // returned.
        return if (list.size > 0) {
            list
        } else {
            mutableListOf()
        }
    }

    /**
     * Until this is called, refreshListNotification only hides the loading state and
     * getMoreNotification does nothing.
     */
    fun setOnGetListNotification(onGetListNotification: (timestamp: Long) -> Unit) {
        this.onGetListNotification = onGetListNotification
    }

    private fun setupSwipeRefreshLayout() {
        swipeRefreshLayout = binding.fragNotificationSwipeContainer
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent)

        if (isRunningRequest) {
            showLoading()
        }

        swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is switched off at once and the bottom indicator is shown instead.
            swipeRefreshLayout.isRefreshing = false
            showLoading()
            refreshListNotification()
        }
    }

    private fun refreshListNotification() {
        // Reloads only when a loader is registered and no load is running; otherwise it just
        // clears the loading state.
        if (onGetListNotification != null && !isRunningRequest) {
            isRunningRequest = true
            timestampRequest = 0L
            onGetListNotification?.invoke(timestampRequest)
        } else {
            hideLoading()
        }
    }

    private fun showEmptyList() {
        activity?.runOnUiThread {
            layoutEmptyList.visibility = View.VISIBLE
        }
    }

    private fun hideEmptyList() {
        activity?.runOnUiThread {
            layoutEmptyList.visibility = View.GONE
        }
    }

    /**
     * Public and posted to the UI thread, so the host can call it from any thread; the
     * isInitialized checks allow calls before the view is set up.
     */
    fun hideLoading() {
        isRunningRequest = false

        activity?.runOnUiThread {
            if (this::skeleton.isInitialized) skeleton.showOriginal()
            layoutLoadingBottom?.visibility = View.GONE
            if (this::swipeRefreshLayout.isInitialized) swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun showLoadingMoreList() {
        // Same body as showLoading; both only reveal the bottom indicator, and neither sets
        // isRunningRequest.
        if (layoutLoadingBottom != null) activity?.runOnUiThread {
            layoutLoadingBottom?.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        Log.e("DEV", "chamou show loading")
        if (layoutLoadingBottom != null) activity?.runOnUiThread {
            layoutLoadingBottom?.visibility = View.VISIBLE
        }
    }

    fun onResponseListNotification(listNotification: List<ModelNotification>) {
        Log.e("LISTNOTIFICATION", "Chegou lista $listNotification")
        // The empty-state layout shows only when a full reload returns nothing; an empty later
        // page keeps the existing rows visible.
        if (listNotification.isEmpty() && timestampRequest == 0L) showEmptyList()
        else hideEmptyList()

        // A full reload clears the adapter and saves the new first page, which getListStart loads
        // the next time the fragment is created.
        if (timestampRequest == 0L) {
            if (::adapter.isInitialized) adapter.clear()
            if(context != null) NotificationListStorage(requireContext()).saveList(listNotification)
        }

        if (::adapter.isInitialized) {
            notifications.addAll(listNotification)

            activity?.runOnUiThread {
                adapter.notifyDataSetChanged()
            }

        }
        if(::recyclerView.isInitialized){
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // The layout manager's state is saved before the redraw and restored after it, so the
            // scroll position stays put when rows are added.
            val parcelable = recyclerView.layoutManager?.onSaveInstanceState()
            adapter.notifyDataSetChanged()
            recyclerView.layoutManager?.onRestoreInstanceState(parcelable)
        }

        if(::swipeRefreshLayout.isInitialized) swipeRefreshLayout.isRefreshing = false
        // hideLoading already clears isRunningRequest; the next line sets it to false again.
        hideLoading()
        isRunningRequest = false
    }

    fun onResponseDeleteNotifications() {
        onResponseDeleteNotificationSelected()
    }

    override fun onPause() {
        super.onPause()
        // Cancels queued requests whenever the fragment leaves the foreground.
        applicationQueueRequest?.cancelRequestImmediately()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding must not be used after this.
        _binding = null
    }

}
