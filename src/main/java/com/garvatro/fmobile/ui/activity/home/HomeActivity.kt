/*
 * Runs the home screen: a bottom navigation bar whose tabs come from UtilTabsHome swaps five
 * reused fragments in one container, and the activity links those fragments to the shared
 * applicationQueueRequest. Fragments report user actions through callbacks registered in onCreate,
 * which queue requests through the executeRequest methods. The single response listener set in
 * setupListenerResponseRequest reads each RequestType and passes the data to an onResponse method,
 * which writes storage and updates the fragments. Companion flags here (PAGE, RUNNING_UPDATE_MAP)
 * and FragmentTracked's companion flags (RUNNING_PAGINATION, FILTERING_BY_SEARCH,
 * FILTERING_BY_STATUS, SELECTED_LIST, HAS_TRACKERS_PAGES) decide which request a refresh sends and
 * how its answer is shown. navView must be built before any code reads it, and the response
 * listener must be set before queued answers arrive.
 */
package com.garvatro.fmobile.ui.activity.home

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garvatro.fmobile.MyApplication
import com.garvatro.fmobile.R
import com.garvatro.fmobile.analytics.AnalyticsEventFactory
import com.garvatro.fmobile.analytics.TypeEventAnalytics
import com.garvatro.fmobile.constant.EnumAlertType
import com.garvatro.fmobile.databinding.ActivityHomeBinding
import com.garvatro.fmobile.extension.setStatusBarTransparent
import com.garvatro.fmobile.extension.showMessage
import com.garvatro.fmobile.model.ModelAddressAndPointReferenceDescription
import com.garvatro.fmobile.model.ModelAnalyticsEvent
import com.garvatro.fmobile.model.ModelContact
import com.garvatro.fmobile.model.ModelContactUs
import com.garvatro.fmobile.model.ModelDetailPeriodResumeDay
import com.garvatro.fmobile.model.ModelDriverLink
import com.garvatro.fmobile.model.ModelNotification
import com.garvatro.fmobile.model.ModelPointReference
import com.garvatro.fmobile.model.ModelTabBarContent
import com.garvatro.fmobile.model.ModelTracked
import com.garvatro.fmobile.network.applicationQueueRequest
import com.garvatro.fmobile.network.constant.RequestType
import com.garvatro.fmobile.network.constant.TagResponse
import com.garvatro.fmobile.network.parameter.ParamContactPhoto
import com.garvatro.fmobile.network.parameter.ParamNotificationList
import com.garvatro.fmobile.network.parameter.ParamPointReferenceList
import com.garvatro.fmobile.network.parameter.ParamTrackedList
import com.garvatro.fmobile.network.parameter.ParamTrackedPhoto
import com.garvatro.fmobile.network.request.RequestDELETEContactPhoto
import com.garvatro.fmobile.network.request.RequestDELETETrackedPhoto
import com.garvatro.fmobile.network.request.RequestGETContact
import com.garvatro.fmobile.network.request.RequestGETFavorites
import com.garvatro.fmobile.network.request.RequestGETNotification
import com.garvatro.fmobile.network.request.RequestGETPointReferenceMap
import com.garvatro.fmobile.network.request.RequestGETScopePermissions
import com.garvatro.fmobile.network.request.RequestGETTracked
import com.garvatro.fmobile.network.request.RequestPOSTContactPhoto
import com.garvatro.fmobile.network.request.RequestPOSTTrackedPhoto
import com.garvatro.fmobile.network.response.ModelResponse
import com.garvatro.fmobile.network.response.ResponseAddAndDeleteFavorite
import com.garvatro.fmobile.network.response.ResponseAddressPointReference
import com.garvatro.fmobile.network.response.ResponseAlterPhoto
import com.garvatro.fmobile.network.response.ResponseContact
import com.garvatro.fmobile.network.response.ResponseContactUs
import com.garvatro.fmobile.network.response.ResponseDriverLink
import com.garvatro.fmobile.network.response.ResponseListFavorites
import com.garvatro.fmobile.network.response.ResponseListNotification
import com.garvatro.fmobile.network.response.ResponseListPointReference
import com.garvatro.fmobile.network.response.ResponseListTracked
import com.garvatro.fmobile.network.response.ResponseResumeDay
import com.garvatro.fmobile.network.response.ResponseScopePermissions
import com.garvatro.fmobile.network.response.ResponseTrackedDetail
import com.garvatro.fmobile.permission.PermissionService
import com.garvatro.fmobile.service.KEY_PERMISSIONS_LOCATION
import com.garvatro.fmobile.service.applicationAutomaticUpdate
import com.garvatro.fmobile.storage.ContactStorage
import com.garvatro.fmobile.storage.FavoriteFunctionalitiesStorage
import com.garvatro.fmobile.storage.FavoritesListStorage
import com.garvatro.fmobile.storage.ForegroundServiceMessageStorage
import com.garvatro.fmobile.storage.GuideTourStorage
import com.garvatro.fmobile.storage.IndicatorsByStatusStorage
import com.garvatro.fmobile.storage.PushNotificationStorage
import com.garvatro.fmobile.storage.TokenStorage
import com.garvatro.fmobile.storage.TrackedListStorage
import com.garvatro.fmobile.ui.activity.authentication.SplashScreenActivity
import com.garvatro.fmobile.ui.component.SelectorMap
import com.garvatro.fmobile.ui.dialog.DialogAccessLocation
import com.garvatro.fmobile.ui.dialog.DialogLogoutUser
import com.garvatro.fmobile.ui.fragment.FragmentDriverLink
import com.garvatro.fmobile.ui.fragment.FragmentGeneralMap
import com.garvatro.fmobile.ui.fragment.FragmentMenu
import com.garvatro.fmobile.ui.fragment.FragmentNotifications
import com.garvatro.fmobile.ui.fragment.FragmentTracked
import com.garvatro.fmobile.ui.fragment.FragmentTracked.Companion.FILTERING_BY_SEARCH
import com.garvatro.fmobile.ui.fragment.FragmentTracked.Companion.FILTERING_BY_STATUS
import com.garvatro.fmobile.ui.fragment.FragmentTracked.Companion.HAS_TRACKERS_PAGES
import com.garvatro.fmobile.ui.fragment.FragmentTracked.Companion.RUNNING_PAGINATION
import com.garvatro.fmobile.ui.fragment.FragmentTracked.Companion.SELECTED_LIST
import com.garvatro.fmobile.ui.fragment.UpdateNewsIcons
import com.garvatro.fmobile.util.MapOutUtil
import com.garvatro.fmobile.util.UtilTabsHome
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the navigation listener so tab taps reach onNavigationItemSelected, and implements
 * UpdateNewsIcons so fragments can ask for the badge to be refreshed through updateBadgeView.
 */
class HomeActivity :
    AppCompatActivity(),
    BottomNavigationView.OnNavigationItemSelectedListener,
    UpdateNewsIcons {

    /**
     * These values live in the companion, so they are shared by the whole process and outlive any
     * one activity instance.
     */
    companion object {
        /**
         * Request code passed to PermissionService for the notification permission and matched
         * again in onRequestPermissionsResult.
         */
        const val KEY_PERMISSION_PUSH = 1717
        /**
         * Request code used by both in-app update flows; onActivityResult shows the cancelled
         * message for any non-OK result that carries it.
         */
        const val COD_APP_UPDATE = 600

        /**
         * Set to true when the map asks for a refresh. While it is true, tracked-list responses do
         * not replace the list fragment's items, and a favorites response shows its message and
         * redraws the map. It is set back to false after a tracked-list response, after a
         * favorites response and in the failure branch.
         */
        var RUNNING_UPDATE_MAP: Boolean = false

        var refreshOnResume: Boolean = false

        /**
         * Current page of the tracked list. It is set to 1 on full reloads and copied from the
         * status-filter parameters when they carry a page.
         */
        var PAGE: Int = 1
    }

    /**
     * Both selector views are assigned only inside openOptionsMap, so setupOpenSelectorMap and
     * setupHideSelectorMap can run only after that method has been called once.
     */
    private lateinit var detailTrackedImageViewSelectorMaps: View
    private lateinit var detailTrackedLayoutImageViewSelector: SelectorMap

    private lateinit var binding: ActivityHomeBinding

    private lateinit var navView: BottomNavigationView
    /**
     * Holds the last tab list read in updateItemsBottomNav; it is not assigned anywhere else.
     */
    private lateinit var listItemsMenu: List<ModelTabBarContent>

    /**
     * Each fragment is created once and reused across tab switches, so the callbacks registered in
     * onCreate stay attached every time openFragment replaces the container.
     */
    private val trackedFragment = FragmentTracked()
    val mapFragment = FragmentGeneralMap()
    private val notificationFragment = FragmentNotifications.newInstance()
    private val menuFragment = FragmentMenu.newInstance()
    private val driverLinkFragment = FragmentDriverLink()

    /**
     * Set from the "detailsActivity" and "detailsActivityError" extras in setupBundleIntent;
     * setupBottomNavigation reads them to open the notifications tab first and show the error
     * alert.
     */
    private var iniciarFragmentNotification: Boolean = false
    private var errorNotification: Boolean = false
    /**
     * Stays false until the first delayed check in setupCheckConnectionMQTT ends, so the first
     * resume only registers the update callback and skips the reconnect test.
     */
    private var isInitializedCheckMQTT: Boolean = false
    /**
     * True when the latest tracked refresh came from the map, so onResponseListTracked shows the
     * map-updated message; a plain pull-to-refresh on the tracked tab clears it.
     */
    private var mapFragmentCalled: Boolean = false

    /**
     * Whether the map-app selector is open; openOptionsMap uses it to choose between opening and
     * closing the selector.
     */
    private var openLayoutSelectMaps: Boolean = false
    /**
     * True from start or resume until pause or stop; the delayed connection check reads it after
     * waiting, to skip work while the screen is not visible.
     */
    private var viewIsActive: Boolean = false

    private lateinit var mAppUdateManager: AppUpdateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // View binding inflates the layout; openOptionsMap and the selector helpers reach their
        // views through it.
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarTransparent()

        viewIsActive = true
        // setupBundleIntent has to run before setupBottomNavigation, because the navigation setup
        // reads the notification flags that it sets.
        setupBundleIntent()
        setupAppUpdate()
        setupRefreshListNotification()
        // Builds navView; every later step that reads the menu or the selected item depends on
        // this having run.
        setupBottomNavigation()
        setupPushNotificationFirebase()
        setupGetTrackedList()
        setupDriverLinkCancelButton()
        setupRefreshListTracked()
        setupImageTracked()
        setupImageContact()
        // The response listener is installed before the first requests are queued below, so their
        // answers reach the dispatch in setupListenerResponseRequest.
        setupListenerResponseRequest()
        setupRequestsPointReferenceFromMap()
        // Initial loads: contact details, the first tracked page, favorites and then scope
        // permissions. The scope answer can rebuild the tabs.
        executeRequestDetailContact()

        executeRequestTrackedList()
        executeRequestFavoritesList()
        setupUpdateTracked()
        executeRequestScopePermissions()
        setupOpenFragmentMap()
        setupIntent()
        setupOpenOtherMaps()
        updateBadge()
        setupOnBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Reads the extras again and installs the response listener again each time the activity
        // becomes visible.
        setupBundleIntent()
        setupListenerResponseRequest()
        viewIsActive = true
    }

    override fun onResume() {
        viewIsActive = true
        // Schedules the reconnect check, which runs ten seconds later.
        setupCheckConnectionMQTT()

        //check for app update
        mAppUdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                mAppUdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, COD_APP_UPDATE)
            }
        }
        // Runs after the update check, so a pending guide tour can switch tabs each time the
        // screen resumes.
        reopenGuideTour()
        super.onResume()
    }

    private fun reopenGuideTour() {
        // Goes through every extras key. Class.toString gives text like "class
        // com.garvatro.fmobile.ui.fragment.FragmentTracked", so only keys written in that form
        // match. The tab opens only when GuideTourStorage holds true for that exact key.
        this.intent?.let {

            for (key in it.extras?.keySet() ?: emptySet()) {
                val response = GuideTourStorage(this)
                val guideTour = response.getGuideTour(key)

                when {
                    key.equals(FragmentGeneralMap::class.java.toString()) -> {
                        if (guideTour && ::navView.isInitialized) {
                            openFragment(mapFragment)
                            // Selection is by menu position: index 1 is whatever UtilTabsHome put
                            // second. Setting selectedItemId acts like a tap, so
                            // onNavigationItemSelected also runs, cancelling queued requests and
                            // logging the tab.
                            navView.selectedItemId = navView.menu.getItem(1).itemId
                        }
                    }

                    key.equals(FragmentTracked::class.java.toString()) -> {
                        if (guideTour && ::navView.isInitialized) {
                            openFragment(trackedFragment)
                            navView.selectedItemId = navView.menu.getItem(0).itemId
                        }
                    }
                }
            }
        }
    }

    private fun setupIntent() {
        if (this.intent != null) {
            // A missing id reads as 0. If TrackedListStorage has no item for the id, nothing opens
            // and the current tab stays.
            if (this.intent.hasExtra("idTracked")) {
                val idTracked = this.intent.getIntExtra("idTracked", 0)
                val tracked = TrackedListStorage(this).getItem(idTracked)

                if (tracked != null) {
                    val bundle = Bundle()
                    bundle.putSerializable("tracked", tracked)
                    // The map fragment reads the stored tracked from its arguments under the
                    // "tracked" key; the same key is used by setupOpenFragmentMap.
                    mapFragment.arguments = bundle

                    openFragment(mapFragment)
                    if (::navView.isInitialized) {
                        navView.selectedItemId = navView.menu.getItem(1).itemId
                    }
                }
            }

            if (this.intent.hasExtra("message")) {
                val messageIntent = this.intent.getStringExtra("message")
                if (messageIntent != null) {
                    val typeMessage = object : TypeToken<String>() {}.type
                    // The extra is parsed through Gson as a String before it is shown; a null
                    // result shows no alert.
                    val message = Gson().fromJson<String>(messageIntent, typeMessage)

                    if (message != null) {
                        showMessage(message, EnumAlertType.SUCCESS)
                    }
                }
            }
        }
    }

    private fun setupRefreshListNotification() {
        // The notification fragment passes the timestamp it wants the list from; the request sends
        // it as a decimal string.
        notificationFragment.setOnGetListNotification { timestamp ->
            executeRequestNotificationList(timestamp)
        }
    }

    private fun setupCheckConnectionMQTT() {
        // The coroutine runs on the IO dispatcher in its own scope, so it is not cancelled with
        // the activity and can still run after the screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            delay(10000L)
            if (viewIsActive && isInitializedCheckMQTT) {
                // A null applicationAutomaticUpdate counts as connected, so no reconnect is
                // attempted. Reconnecting is skipped on the first view as reported by
                // ForegroundServiceMessageStorage.
                val connected = applicationAutomaticUpdate?.checkConnectedStatus() ?: true
                if (!connected && !ForegroundServiceMessageStorage(this@HomeActivity).isFirstView()) {
                    MyApplication.setupAutomaticUpdate(this@HomeActivity, this@HomeActivity.applicationContext)
                }
            }
            // Registers the tracked-updated callback again on whatever applicationAutomaticUpdate
            // holds at this moment, for example an instance that the reconnect just set up.
            updateTracked()
            // From now on, each later resume runs the connection test ten seconds after it starts.
            isInitializedCheckMQTT = true
        }
    }

    private fun setupBundleIntent() {
        // These flags are only ever set to true here. errorNotification is cleared after the first
        // notification list arrives, and iniciarFragmentNotification is never cleared in this
        // file.
        val extras = intent.extras
        if (extras != null) {
            val detailsActivity = extras.getString("detailsActivity")
            if (detailsActivity != null) {
                iniciarFragmentNotification = true
                if (extras.getString("detailsActivityError") != null) {
                    errorNotification = true
                }
            }
        }
    }

    private fun setupUpdateTracked() {
        // Automatic updates are not started on the first view; updateTracked still registers the
        // callback on any existing instance.
        if (!ForegroundServiceMessageStorage(this).isFirstView()) {
            MyApplication.setupAutomaticUpdate(this, applicationContext)
        }
        updateTracked()
    }

    private fun updateTracked() {
        // Each live update goes to both the tracked list and the map markers; isMultiple is passed
        // through unchanged.
        applicationAutomaticUpdate?.setOnTrackedUpdated { tracked, isMultiple ->
            trackedFragment.updateItemList(tracked, isMultiple)
            mapFragment.updateMarkers(tracked, isMultiple)
        }
    }

    private fun setupPushNotificationFirebase() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The stored flag is first overwritten with the system's current notifications-enabled
        // state, so isActive below reflects the OS setting and not a stale value.
        PushNotificationStorage(this).setActive(manager.areNotificationsEnabled())

        val isActive = PushNotificationStorage(this).isActive()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionPush = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            if (isActive) {
                (application as MyApplication).savePushNotification()
            } else {
                // On API 33 and higher, the permission request waits three seconds on the main
                // thread. lifecycleScope cancels the wait if the activity is destroyed first; the
                // result arrives under KEY_PERMISSION_PUSH.
                lifecycleScope.launch(Dispatchers.Main) {
                    delay(3000)
                    PermissionService(KEY_PERMISSION_PUSH).verifyPermissions(this@HomeActivity, permissionPush)
                }
            }
        } else {
            // Below API 33 there is no runtime permission to request, so the push registration
            // happens only when the system already allows notifications.
            if (isActive) {
                (application as MyApplication).savePushNotification()
            }
        }
    }

    private fun setupAppUpdate() {
        mAppUdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = mAppUdateManager.appUpdateInfo
        // Starts an immediate update only when Play reports one is available and allows the
        // immediate type. The result returns to onActivityResult, and a failed launch is only
        // logged.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    mAppUdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, COD_APP_UPDATE)
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("DEV_TAG", "Dialog Update Failed $e")
                }
            }
        }
    }

    private fun setupBottomNavigation() {
        navView = findViewById(R.id.homeNavigationBottom)
        val arrayTabsHome = UtilTabsHome(this).getArrayTabsHome()
        val menu: Menu = navView.menu

        // Menu item ids are the tab ids from UtilTabsHome, and onNavigationItemSelected switches
        // on those same ids (1 to 5). The items appear in the order of the list.
        for (tabsHome in arrayTabsHome) {
            menu.add(0, tabsHome.id, 0, tabsHome.title)
                .setIcon(tabsHome.drawableResources)
        }

        // The listener is attached after the items are added and before any selectedItemId change
        // below, so the selection made here is also handled by it.
        navView.setOnNavigationItemSelectedListener(this)

        if (iniciarFragmentNotification) {
            if (errorNotification) {
                // With the error flag set, openFragment also shows the errorNotification alert
                // after committing the transaction.
                openFragment(notificationFragment, true)
            } else {
                openFragment(notificationFragment)
            }
            // Picks the menu position of the notifications tab. When the stored scopes contain 24
            // it is the fourth item (index 3), otherwise the third (index 2).
            val idNotification: Int = if (TokenStorage(this).getStringScopes().contains(24)) { 3 } else { 2 }
            navView.selectedItemId = menu.getItem(idNotification).itemId
        } else {
            checkInitialDestination(arrayTabsHome)
        }
    }

    private fun checkInitialDestination(
        listItemsMenu: List<ModelTabBarContent>,
        isUpdatedBottomNavigation: Boolean = false
    ) {
        // Opens the fragment for the first tab's id. When called after a tab rebuild, the tracked
        // and map tabs reload the tracked list and favorites. The notifications tab always reloads
        // its list from timestamp 0, while the driver-link and menu tabs load nothing.
        when (listItemsMenu[0].id) {
            1 -> {
                openFragment(trackedFragment)
                if (isUpdatedBottomNavigation) {
                    executeRequestTrackedList()
                    executeRequestFavoritesList()
                }
            }
            2 -> {
                openFragment(mapFragment)
                if (isUpdatedBottomNavigation) {
                    executeRequestTrackedList()
                    executeRequestFavoritesList()
                }
            }
            3 -> { openFragment(driverLinkFragment) }
            4 -> {
                openFragment(notificationFragment)
                executeRequestNotificationList(0L)
            }
            5 -> { openFragment(menuFragment) }
        }
    }

    private fun updateItemsBottomNav() {
        listItemsMenu = UtilTabsHome(this).getArrayTabsHome()
        val menu: Menu = navView.menu

        // Only the number of items is compared. For example, 4 stored items and 5 new ones clear
        // the menu, add the items again and reopen the first tab; two lists of equal length leave
        // the menu untouched.
        if (menu.size() != listItemsMenu.size) {
            navView.menu.clear()

            for (tabsHome in listItemsMenu) {
                navView.menu.add(0, tabsHome.id, 0, tabsHome.title)
                    .setIcon(tabsHome.drawableResources)
            }
            checkInitialDestination(listItemsMenu, true)
        }
    }

    private fun setupImageTracked() {
        // The tracked fragment reports photo removal and photo edits. Their responses are handled
        // only by the map fragment, through the TRACKED_REMOVE_PHOTO and TRACKED_ADD_PHOTO cases.
        trackedFragment.setOnRemovePhotoTracked { idTracked ->
            executeRequestRemovePhotoTracked(idTracked)
        }

        trackedFragment.setOnEditImageTracked { idTracked, base64 ->
            executeRequestAlterPhotoTracked(idTracked, base64)
        }
    }

    private fun setupImageContact() {
        // The menu fragment's photo edits go through the queue; the answers update ContactStorage
        // and then refresh the menu's contact detail.
        menuFragment.setOnEditImage { base64 ->
            executeRequestAlterPhotoContact(base64)
        }

        menuFragment.setOnRemoveImage {
            executeRequestRemovePhotoContact()
        }
    }

    private fun openFragment(fragment: Fragment, error: Boolean = false) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replaces whatever the host container shows and records the change on the back stack;
        // back presses are handled by the callback from setupOnBackPressed.
        transaction.replace(R.id.homeHostPage, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
        // The error alert comes after commit; commit is asynchronous, so the alert can appear
        // before the fragment is shown.
        if (error) {
            showMessage(getString(R.string.errorNotification), EnumAlertType.ERROR)
        }
    }

    private fun setupOpenFragmentMap() {
        trackedFragment.setOnOpenTracked { idTracked ->
            val bundle = Bundle()
            // The value stored under "tracked" is the one passed by the tracked fragment's
            // callback, the same key setupIntent uses for a stored tracked.
            bundle.putSerializable("tracked", idTracked)

            mapFragment.arguments = bundle
            openFragment(mapFragment)

            if (::navView.isInitialized) {
                navView.selectedItemId = navView.menu.getItem(1).itemId
            }
        }
    }

    private fun setupRefreshListTracked() {
        // The first matching case wins. An ongoing pagination is cancelled instead of reloaded,
        // then come the status filter, the search filter (only off the favorites view), favorites,
        // and otherwise a full reload from page 1. For example, with a status filter on the
        // favorites view the status request is sent and favorites are not reloaded.
        trackedFragment.setOnRefreshLayout { isFavorites ->
            when {
                RUNNING_PAGINATION -> {
                    cancelRequestPagging()
                }
                FILTERING_BY_STATUS -> {
                    executeRequestTrackedsByStatus()
                }
                FILTERING_BY_SEARCH && !isFavorites -> {
                    executeRequestTrackedsFilteredUpdate(trackedFragment.getParamsTrackersFilterers())
                }
                isFavorites -> {
                    executeRequestFavoritesList()
                }
                else -> {
                    mapFragmentCalled = false
                    PAGE = 1
                    HAS_TRACKERS_PAGES = true
                    executeRequestTrackedList()
                }
            }
            // Scopes are requested again on every pull-to-refresh, so the tabs can follow
            // permission changes.
            executeRequestScopePermissions()
        }

        trackedFragment.setOnClickBackToTop {
            // executeRequestTrackedList also sets PAGE to 1 itself whenever it queues a request.
            PAGE = 1
            executeRequestTrackedList()
        }
    }

    private fun executeRequestScopePermissions() {
        applicationQueueRequest?.addRequest(RequestGETScopePermissions().request)
    }

    private fun setupGetTrackedList() {
        mapFragment.setOnGetTrackedList {
            mapFragmentCalled = true
            RUNNING_UPDATE_MAP = true

            // Pending requests are cancelled first, so the refresh below is not queued behind
            // answers for the previous view.
            applicationQueueRequest?.setCancelRequests()

            // With a status filter, that request wins. A search counts unless SELECTED_LIST is 1.
            // SELECTED_LIST 0 fetches every tracked in one page sized by the map's count. Anything
            // else reloads favorites.
            when {
                FILTERING_BY_STATUS -> executeRequestTrackedsByStatus()
                FILTERING_BY_SEARCH && SELECTED_LIST != 1 -> executeRequestTrackedsFilteredUpdate(trackedFragment.getParamsTrackersFilterers())
                SELECTED_LIST == 0 -> executeRequestUpdateAllTrackeds(mapFragment.getNumberTrackeds())
                else -> executeRequestFavoritesList()
            }

            // Reconnect 'applicationAutomaticUpdate' if needed
            val connected = applicationAutomaticUpdate?.checkConnectedStatus() ?: true
            // Same reconnect rule as the delayed resume check: only when disconnected and not on
            // the first view.
            if (!connected && !ForegroundServiceMessageStorage(this@HomeActivity).isFirstView()) {
                MyApplication.setupAutomaticUpdate(this@HomeActivity, this@HomeActivity.applicationContext)
            }
        }
    }

    private fun setupDriverLinkCancelButton() {
        // Cancelling the driver link moves to the second menu item, which acts like a tap on it.
        driverLinkFragment.setOnClickCancelButton {
            if (::navView.isInitialized) {
                navView.selectedItemId = navView.menu.getItem(1).itemId
            }
        }
    }

    private fun executeRequestTrackedsByStatus() {
        val paramsTrackedsByStatus = trackedFragment.getParamsTrackedsByStatus()
        // A null page in the filter parameters keeps the current PAGE.
        PAGE = paramsTrackedsByStatus.page ?: PAGE
        applicationQueueRequest?.addRequest(RequestGETTracked(paramsTrackedsByStatus).request)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Every tab change cancels pending requests. A tab that needs data must queue its request
        // after this point, as the notifications case does.
        applicationQueueRequest?.setCancelRequests()
        when (item.itemId) {
            1 -> {
                openFragment(trackedFragment)
                informFirebase("Rastreados")
            }
            2 -> {
                openFragment(mapFragment)
                informFirebase("Mapa")
            }
            3 -> {
                openFragment(driverLinkFragment)
                informFirebase("Vinculo Motorista (QR Code)")
            }
            4 -> {
                openFragment(notificationFragment)
                informFirebase("Notificações")
                executeRequestNotificationList(0L)
            }
            5 -> {
                openFragment(menuFragment)
                informFirebase("Mais (menu do contato)")
            }
        }
        // Returning true marks the tapped item as selected, even for an id that matches no case.
        return true
    }

    private fun informFirebase(itemNavigationSelected: String) {
        // Sends a TRACKED_MENUS analytics event carrying the tab label.
        AnalyticsEventFactory
            .createAnalyticEvent(TypeEventAnalytics.TRACKED_MENUS)
            .handleDataEvent(
                this,
                ModelAnalyticsEvent(
                    itemNavigationSelected = itemNavigationSelected
                )
            )
    }

    private fun cancelRequestPagging() {
        // Cancels both the queued requests and the one already running, then clears the pagination
        // flag so the next refresh takes a normal path.
        applicationQueueRequest?.setCancelRequests()
        applicationQueueRequest?.cancelRequestImmediately()
        RUNNING_PAGINATION = false

        // Resets the tracked fragment's progress indicator after the cancel.
        trackedFragment.setupProgressBar()
    }

    private fun executeRequestTrackedsFilteredUpdate(params: ParamTrackedList) {
        applicationQueueRequest?.addRequest(RequestGETTracked(params).request)
    }

    private fun executeRequestUpdateAllTrackeds(numberTrackeds: Int) {
        // Page 1 with the limit set to the map's count; for example, 150 trackeds gives
        // ParamTrackedList(1, 150), so every item comes back in one answer.
        val params = ParamTrackedList(1, numberTrackeds)
        applicationQueueRequest?.addRequest(RequestGETTracked(params).request)
    }

    private fun executeRequestTrackedList() {
        val scopes = TokenStorage(this).getStringScopes()
        // Nothing is queued when the scopes contain both 31 and 30. Otherwise pagination is marked
        // running and page 1 is requested with a limit of 60, the size that onResponseListTracked
        // compares against.
        if (scopes.contains(31) && scopes.contains(30)) { } else {
            RUNNING_PAGINATION = true
            PAGE = 1
            applicationQueueRequest?.addRequest(
                RequestGETTracked(
                    ParamTrackedList(
                        page = PAGE,
                        limit = 60
                    )
                ).request
            )
        }
    }

    private fun executeRequestFavoritesList() {
        val scopes = TokenStorage(this).getStringScopes()
        // Uses the same scope rule as executeRequestTrackedList: both 31 and 30 present means no
        // favorites request.
        if (scopes.contains(31) && scopes.contains(30)) { } else {
            applicationQueueRequest?.addRequest(RequestGETFavorites().request)
        }
    }

    private fun onResponseListTrackedFavorites(favoritesList: List<ModelTracked>) {
        // Favorites are stored before the fragment is notified, so onResponseFavoritesList runs
        // after the new list is saved.
        FavoritesListStorage(this).saveList(favoritesList)
        // The alert shows when the favorites list is on screen or when the refresh came from the
        // map.
        if ((trackedFragment.isAdded && trackedFragment.isFavorites()) || RUNNING_UPDATE_MAP) {
            showMessage(getString(R.string.favoritos_atualizados), EnumAlertType.SUCCESS)
        }

        trackedFragment.onResponseFavoritesList()

        if (RUNNING_UPDATE_MAP) {
            mapFragment.updateMapItens()
            RUNNING_UPDATE_MAP = false
        }
    }

    private fun onResponseListTracked(listTracked: List<ModelTracked>) {
        // Status indicators are refreshed before the list is handled, whether the answer is empty
        // or not.
        trackedFragment.setupTrackedStatusIndicators()

        if (listTracked.isNotEmpty()) {
            // A full page means more may follow: for example, 60 items set the flag, 59 clear it,
            // unless a search is active, which always keeps it set.
            HAS_TRACKERS_PAGES = listTracked.size >= 60 || FILTERING_BY_SEARCH
            runOnUiThread {
                TrackedListStorage(this).saveList(listTracked)
                // The list fragment takes the new items only under a filter or pagination, and not
                // during a map-driven refresh.
                if (FILTERING_BY_SEARCH || FILTERING_BY_STATUS || RUNNING_PAGINATION) {
                    if (!RUNNING_UPDATE_MAP) {
                        trackedFragment.updateList(listTracked)
                    }
                }

                mapFragment.updateMapItens()
                if (mapFragmentCalled) {
                    showUpdatedTracked()
                }

                // Id 1 is the tracked tab's id, not a menu position, so the list alert shows only
                // while that tab is selected.
                if (this.navView.selectedItemId == 1) {
                    if (listTracked.isNotEmpty()) {
                        showMessageUpdated()
                    } else {
                        showMessageMonitoreo()
                    }
                }
            }
        } else {
            // An empty answer ends paging. Under a filter the empty list replaces the shown items,
            // so the fragment can show that nothing matched.
            HAS_TRACKERS_PAGES = false
            RUNNING_PAGINATION = false
            runOnUiThread {
                trackedFragment.setupProgressBar()
                if (FILTERING_BY_SEARCH || FILTERING_BY_STATUS) trackedFragment.updateList(listTracked)
            }
        }
        RUNNING_UPDATE_MAP = false
    }

    private fun executeRequestRemovePhotoTracked(idTracked: Int) {
        // A null image in the photo parameters is used for the delete request; the edit request
        // passes the Base64 text instead.
        val param = ParamTrackedPhoto(idTracked.toString(), null)
        applicationQueueRequest?.addRequest(RequestDELETETrackedPhoto(param).request)
    }

    private fun executeRequestAlterPhotoTracked(idTracked: Int, imageBase64: String) {
        val param = ParamTrackedPhoto(idTracked.toString(), imageBase64)
        applicationQueueRequest?.addRequest(RequestPOSTTrackedPhoto(param).request)
    }

    private fun onResponseRequestRemovePhotoTracked() {
        // Only the map fragment is told, and only when it is attached.
        if (mapFragment.isAdded) { mapFragment.onResponseRequestRemovePhoto() }
    }

    private fun onResponseRequestAlterPhotoTracked(urlPhoto: String) {
        if (mapFragment.isAdded) { mapFragment.onResponseRequestAlterPhoto(urlPhoto) }
    }

    private fun executeRequestAlterPhotoContact(base64: String) {
        val param = ParamContactPhoto(base64)
        applicationQueueRequest?.addRequest(RequestPOSTContactPhoto(param).request)
    }

    private fun onResponseRequestAlterPhotoContact(photo: String) {
        // The returned photo URL is saved into the stored contact before the menu reloads its
        // detail.
        ContactStorage(this).editImageContact(photo)

        menuFragment.updateContactDetail()
    }

    private fun executeRequestRemovePhotoContact() {
        applicationQueueRequest?.addRequest(RequestDELETEContactPhoto().request)
    }

    private fun onResponseRequestRemovePhotoContact() {
        // Stores a null image for the contact, then refreshes the menu.
        ContactStorage(this).editImageContact(null)

        menuFragment.updateContactDetail()
    }

    private fun executeRequestNotificationList(timestamp: Long) {
        // The first parameter is always null here; tab switches pass 0L, and the notification
        // fragment's refresh passes its own timestamp.
        val params = ParamNotificationList(null, timestamp.toString())
        applicationQueueRequest?.addRequest(RequestGETNotification(params).request)
    }

    private fun onResponseListNotification(listNotification: List<ModelNotification>) {
        runOnUiThread {
            notificationFragment.onResponseListNotification(listNotification)
            // The first list after opening with an error leaves that error shown.
            if (this.navView.selectedItemId == 4 && !errorNotification) { showMessageUpdated() }
            // Cleared on every list, so every later notification list shows the success alert
            // while the notifications tab (id 4) is selected.
            errorNotification = false
        }
    }

    private fun onResponseDeleteNotification() {
        notificationFragment.onResponseDeleteNotifications()
    }

    private fun executeRequestDetailContact() {
        applicationQueueRequest?.addRequest(RequestGETContact().request)
    }

    private fun onResponseDetailContact(contact: ModelContact) {
        // Only stores the contact; the menu fragment reads it when it refreshes.
        ContactStorage(this).saveContact(contact)
    }

    private fun showMessageUpdated() {
        showMessage(getString(R.string.listaAtualizada), EnumAlertType.SUCCESS)
    }

    private fun showUpdatedTracked() {
        showMessage(getString(R.string.mapa_atualizado), EnumAlertType.SUCCESS)
    }

    private fun showMessageMonitoreo() {
        showMessage(getString(R.string.mensagemMonitoramento), EnumAlertType.ERROR)
    }

    private fun onResponseAddressAndPointReference(address: ModelAddressAndPointReferenceDescription) {
        runOnUiThread {
            // Both stored lists are patched by idTracked before either fragment is told, and the
            // map only when attached.
            TrackedListStorage(this).updateAddressTracked(address.idTracked, address.address)
            FavoritesListStorage(this).updateAddressTracked(address.idTracked, address.address)

            trackedFragment.onResponseAddressAndPointReference(address)
            if (mapFragment.isAdded) { mapFragment.onResponseAddressAndPointReference(address) }
        }
    }

    private fun setupRequestsPointReferenceFromMap() {
        // The map sends its current position, zoom and height; each call queues a new
        // point-reference request.
        mapFragment.setOnGetPointReference { latitude, longitude, zoom, height ->
            val requestUrl = RequestGETPointReferenceMap(ParamPointReferenceList(latitude, longitude, zoom, height))
            applicationQueueRequest?.addRequest(requestUrl.request)
        }
    }

    private fun onResponseListPointReference(listPointReference: List<ModelPointReference>) {
        // Point references go straight to the map fragment, with no storage step.
        mapFragment.populateMapWithPointReference(listPointReference)
    }

    private fun hideLoading() {
        // Clears loading indicators in three fragments at once. The listener calls it after every
        // answer except address lookups.
        runOnUiThread {
            trackedFragment.hideLoading()
            notificationFragment.hideLoading()
            menuFragment.hideLoadingImage()
        }
    }

    /**
     * Lets the tracked fragment check whether its list is empty after a failed request.
     */
    private fun checkAllList() { trackedFragment.checkIsEmpty() }

    private fun setupOnBackPressed() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { returnOrFinishHomeScreen() }
            }
        )
    }

    private fun returnOrFinishHomeScreen() {
        // From any other tab, back selects the first menu item; pressing back on the first item
        // closes the activity. For example, on the third tab two presses are needed to leave.
        val selectedItemId = navView.selectedItemId
        if (selectedItemId == navView.menu.getItem(0).itemId) {
            finish()
        } else {
            navView.selectedItemId = navView.menu.getItem(0).itemId
        }
    }

    private fun setupListenerResponseRequest() {
        // When applicationQueueRequest is null, no listener is installed and no answers are
        // handled here.
        applicationQueueRequest?.let { queueRequest ->
            queueRequest.setOnResponseListener { response ->
                /* Caso seja uma resposta valida */
                if (response.status) {
                    // Successful answers are routed by request type; types not listed fall through
                    // to the empty else.
                    when (response.requestType) {
                        RequestType.TRACKED_GET_LIST -> {
                            // The tracked-list parser receives this activity as well as the raw
                            // data.
                            onResponseListTracked(ResponseListTracked.listTracked(this, response.data))
                        }

                        RequestType.ADDRESS_POINT_REFERENCE -> {
                            onResponseAddressAndPointReference(ResponseAddressPointReference.address(response.data))
                        }

                        RequestType.POINT_REFERENCE_MAP_LIST -> {
                            onResponseListPointReference(ResponseListPointReference.listPointReference(response.data))
                        }

                        RequestType.NOTIFICATION_GET_LIST -> {
                            onResponseListNotification(ResponseListNotification.listNotifications(response.data))
                        }

                        RequestType.TRACKED_REMOVE_PHOTO -> {
                            onResponseRequestRemovePhotoTracked()
                        }

                        RequestType.TRACKED_ADD_PHOTO -> {
                            // A null photo URL in the answer is ignored.
                            ResponseAlterPhoto.urlPhoto(response.data)?.let {
                                onResponseRequestAlterPhotoTracked(it)
                            }
                        }

                        RequestType.CONTACT_DETAIL -> {
                            onResponseDetailContact(ResponseContact.contact(response.data))
                        }

                        RequestType.CONTACT_REMOVE_PHOTO -> {
                            onResponseRequestRemovePhotoContact()
                        }

                        RequestType.CONTACT_ALTER_PHOTO -> {
                            ResponseAlterPhoto.urlPhoto(response.data)?.let {
                                onResponseRequestAlterPhotoContact(it)
                            }
                        }

                        RequestType.NOTIFICATION_DELETE_LIST -> {
                            onResponseDeleteNotification()
                        }

                        RequestType.SCOPE_PERMISSIONS -> {
                            val listStringPermissions = ResponseScopePermissions.listPermissions(response.data)
                            // The new scopes are stored first, so the tab rebuild and the map's
                            // item insert read them. Both run on the UI thread and only when their
                            // views exist.
                            TokenStorage(applicationContext).updateStringScopes(listStringPermissions)

                            if (::navView.isInitialized) {
                                runOnUiThread {
                                    updateItemsBottomNav()
                                }
                            }
                            if (mapFragment.isAdded) {
                                runOnUiThread {
                                    mapFragment.methodListItemInsert()
                                }
                            }
                        }

                        RequestType.TRACKED_DETAIL -> {
                            onResponseDetailTracked(ResponseTrackedDetail.trackedDetail(response.data))
                        }

                        RequestType.GET_RESUME_DAY -> {
                            val itemModelWithDetails: ModelDetailPeriodResumeDay = ResponseResumeDay.resumeDay(response.data)
                            // The parsed resume-day model is passed on inside an IO coroutine that
                            // is not bound to the lifecycle.
                            CoroutineScope(Dispatchers.IO).launch {
                                sendResumeDayToMap(itemModelWithDetails)
                            }
                        }

                        RequestType.GET_FAVORITES -> {
                            onResponseListTrackedFavorites(ResponseListFavorites.listFavorites(response.data))
                        }

                        RequestType.ADD_FAVORITE -> {
                            val addFavoriteMessage = ResponseAddAndDeleteFavorite.getMessage(response.data)
                            // Alert and fragment updates happen only when the answer carries a
                            // message; a removal is shown with the error alert style.
                            if (addFavoriteMessage != null) {
                                showMessage(addFavoriteMessage, EnumAlertType.SUCCESS)
                                trackedFragment.onResponseAddFavorite()
                                mapFragment.onResponseAddAndRemoveFavorite()
                            }
                        }

                        RequestType.DELETE_FAVORITE -> {
                            val deleteFavoriteMessage = ResponseAddAndDeleteFavorite.getMessage(response.data)
                            if (deleteFavoriteMessage != null) {
                                showMessage(deleteFavoriteMessage, EnumAlertType.ERROR)
                                trackedFragment.onResponseRemoveFavorite()
                                mapFragment.onResponseAddAndRemoveFavorite()
                            }
                        }

                        RequestType.DRIVER_LINK -> {
                            val driverLink: ModelDriverLink? = ResponseDriverLink.responseDriverLink(response.data)
                            // The server message is shown only when a driver link was parsed and a
                            // message exists.
                            if (driverLink != null) {
                                if (response.msg != null) {
                                    showMessage(response.msg.toString(), EnumAlertType.SUCCESS)
                                }
                                driverLinkFragment.onResponseDriverLink(driverLink)
                            }
                        }

                        RequestType.GET_DRIVER_LINK -> {
                            val driverLink: ModelDriverLink? = ResponseDriverLink.responseDriverLink(response.data)
                            // Unlike DRIVER_LINK, a null link is passed on to the fragment too.
                            driverLinkFragment.onResponseGetDriverLink(driverLink)
                        }

                        RequestType.CONTACT_US -> {
                            val contacts: List<ModelContactUs> = ResponseContactUs.getContacts(response.data)
                            trackedFragment.onResponseContactUs(contacts)
                        }

                        else -> { }
                    }
                } else /* Caso contrário */ {
                    // The server message is compared with a localized string resource. The
                    // isVisible check keeps a second logout dialog from opening while one is
                    // showing.
                    if (response.msg == getString(R.string.usuario_invalido_ou_sem_permissoes_configuradas)) {
                        if (!DialogLogoutUser.isVisible) {
                            lifecycleScope.launch(Dispatchers.Main) {
                                showLogoutDialog()
                            }
                        }
                    } else {
                        // Only a tracked-list or favorites failure tagged "blocked_clients" leads
                        // here. It stops live updates, deletes the stored lists and indicators,
                        // resets the paging and map flags, empties the UI and then shows the
                        // server message.
                        if ((response.requestType == RequestType.TRACKED_GET_LIST ||
                                response.requestType == RequestType.GET_FAVORITES) &&
                            response.tag == "blocked_clients"
                        ) {
                            applicationAutomaticUpdate?.unsubscribe()
                            applicationAutomaticUpdate?.disconnect()
                            TrackedListStorage(this@HomeActivity).deleteList()
                            FavoritesListStorage(this@HomeActivity).deleteList()
                            IndicatorsByStatusStorage(this@HomeActivity).deleteIndicators()
                            HAS_TRACKERS_PAGES = false
                            RUNNING_PAGINATION = false
                            RUNNING_UPDATE_MAP = false
                            trackedFragment.setupProgressBar()
                            trackedFragment.updateList(arrayListOf())
                            trackedFragment.clearAllFavorites()
                            response.msg?.let { showMessage(it, EnumAlertType.ERROR) }
                        } else {
                            // Tags are compared with lowercased enum names, so NO_CONNECTION must
                            // arrive as "no_connection".
                            if (response.tag == TagResponse.NO_CONNECTION.toString().lowercase(Locale.getDefault())) {
                                showMessage(getString(R.string.semConexao), EnumAlertType.NO_CONNECTION)
                                if (FILTERING_BY_SEARCH) adjustLayoutFilters()
                            } else if (response.tag == TagResponse.CANCELED.toString().lowercase(Locale.getDefault()) ||
                                response.tag == TagResponse.UNKNOWN_ERROR.toString().lowercase(Locale.getDefault())
                            ) {
                                if (!response.msg.isNullOrEmpty() && response.tag.isNullOrEmpty()) showMessage(
                                    response.msg,
                                    if (response.msg == getString(R.string.listaAtualizada)) EnumAlertType.SUCCESS else EnumAlertType.ERROR
                                )
                            } else {
                                // Other failures show the server message, using the success style
                                // when it equals the list-updated text, and then let the tracked
                                // fragment check for an empty list.
                                showMessage(
                                    response.msg.toString(),
                                    if (response.msg.toString() == getString(R.string.listaAtualizada)) EnumAlertType.SUCCESS else EnumAlertType.ERROR
                                )
                                checkAllList()

                                if (FILTERING_BY_SEARCH) adjustLayoutFilters()
                            }

                            // Clearing the map flag here keeps the next favorites answer from
                            // showing its alert because of a refresh that failed.
                            if (RUNNING_UPDATE_MAP) RUNNING_UPDATE_MAP = false
                            if (response.requestType == RequestType.ADD_FAVORITE ||
                                response.requestType == RequestType.DELETE_FAVORITE
                            ) { mapFragment.hideLoading() }
                            if (response.requestType == RequestType.TRACKED_DETAIL) { trackedFragment.hideTrackedUpdate() }

                            // Caso a requisição de permissões falhe, bloquear as abas que o usuário não tiver permissão
                            this@HomeActivity.scopeWithoutPermissions(response)

                            // Either driver-link failure removes the fragment's loading layout.
                            if (response.requestType == RequestType.GET_DRIVER_LINK ||
                                response.requestType == RequestType.DRIVER_LINK
                            ) {
                                driverLinkFragment.hideLoadingLayout()
                            }
                        }
                    }
                }
                // Address lookups keep the loading indicators because they are not tied to them.
                if (response.requestType != RequestType.ADDRESS_POINT_REFERENCE) { hideLoading() }
            }
        }
    }

    private fun onResponseDetailTracked(tracked: ModelTracked) {
        // The fresh tracked replaces its entry in both stored lists before the map marker and the
        // list row are updated.
        TrackedListStorage(applicationContext).updateItem(tracked)
        FavoritesListStorage(applicationContext).updateItem(tracked)
        TrackedListStorage(applicationContext).updateItem(tracked)
        FavoritesListStorage(applicationContext).updateItem(tracked)
        mapFragment.updateMarkers(tracked)
        trackedFragment.updateItemList(tracked, isShowLayoutUpdate = true)
        // The alert shows only when the tracked fragment is attached.
        if (trackedFragment.isAdded) showMessage(getString(R.string.rastreadoAtualizado), EnumAlertType.SUCCESS)
    }

    // This method define all necessary to end the home activity
    internal fun finishContact() {
        // Stops live updates and deletes the tracked list and the token, then asks the
        // notification fragment to clear its data through its static flag.
        applicationAutomaticUpdate?.unsubscribe()
        applicationAutomaticUpdate?.disconnect()
        TrackedListStorage(this).deleteList()
        TokenStorage(this).deleteToken()

        FragmentNotifications.CLEAR_NOTIFICATIONS = true

        val intentSplashScreen = Intent(this, SplashScreenActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the splash
        // screen cannot return here.
        intentSplashScreen.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intentSplashScreen)
        finish()
    }

    private fun scopeWithoutPermissions(response: ModelResponse) {
        // Only a failed scope request with no tag counts here. The scopes are emptied and the tabs
        // rebuilt, but only when some were stored, so repeated failures do nothing more.
        if (response.requestType == RequestType.SCOPE_PERMISSIONS && response.tag == null) {
            val strings = TokenStorage(applicationContext).getStringScopes()
            if (strings.isNotEmpty()) {
                TokenStorage(applicationContext).updateStringScopes(listOf())
                if (::navView.isInitialized) {
                    runOnUiThread { updateItemsBottomNav() }
                }
                if (mapFragment.isAdded) {
                    runOnUiThread { mapFragment.methodListItemInsert() }
                }
            }
        }
    }

    private fun adjustLayoutFilters() {
        // Hides the swipe layout and shows the filters again after a failed search.
        trackedFragment.setupVisibilitySwipeLayout(false)
        trackedFragment.setupVisibilityFilters(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AppUpdate
        if (requestCode == COD_APP_UPDATE) {
            // Any non-OK result from the update flow shows the cancelled message.
            if (resultCode != Activity.RESULT_OK) {
                this.showMessage(getString(R.string.mensagemAtualizacaoCancelada), EnumAlertType.ERROR)
            }
        }
        // Any OK result that carries a "message" extra shows it, whatever the request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val message = data.getStringExtra("message")
            if (message != null) {
                this.showMessage(message, EnumAlertType.SUCCESS)
            }
        }
        // Verify the back to app setting screen returned by user click in 'setting button' in explanation dialog
        if (requestCode == 13) {
            // Check again the location permission status
            mapFragment.checkLocationPermission()
        }
    }

    private fun setupOpenOtherMaps() {
        // The map and the tracked list share one selector; each passes the tracked it was opened
        // for.
        mapFragment.setOnOpenOtherMaps {
            openOptionsMap(it)
        }
        trackedFragment.setOnOpenOtherMaps {
            openOptionsMap(it)
        }
    }

    private fun openOptionsMap(tracked: ModelTracked) {
        // The click listeners are set again on every call, so the buttons always act on the
        // tracked from the latest call.
        binding.homeHideLayoutSelector.setOnClickListener {
            setupHideSelectorMap()
        }

        detailTrackedImageViewSelectorMaps = binding.homeHideLayoutSelector
        with(binding.homeSelectorMapLayout) {
            setOnClickOpenGoogleMaps {
                openGoogle(tracked)
            }
            setOnCLickOpenStreetView {
                openStreetView(tracked)
            }
            setOnClickOpenWaze {
                openWaze(tracked)
            }
            setOnClickOpenHereWeGo {
                openHereWeGo(tracked)
            }
            detailTrackedLayoutImageViewSelector = this
        }

        // Calling while the selector is open closes it instead: the first call opens, the next
        // call closes.
        if (openLayoutSelectMaps) {
            setupHideSelectorMap()
        } else {
            setupOpenSelectorMap()
        }
    }

    private fun setupOpenSelectorMap() {
        openLayoutSelectMaps = true
        favoriteFunctionalityOpenMaps()
        binding.homeHideLayoutSelector.visibility = View.VISIBLE
        // Translating to 0 puts the selector at its resting place on screen; closing moves it down
        // by the heightLayoutSelectorImage dimension.
        val heightLayoutSelectorImage = 0F
        detailTrackedLayoutImageViewSelector
            .animate()
            .translationX(0F)
            .translationY(heightLayoutSelectorImage)
            .setDuration(300)
    }

    private fun favoriteFunctionalityOpenMaps() {
        val functionalityStorage = FavoriteFunctionalitiesStorage(applicationContext)
        val idFavoriteOpenMap = "77"
        // Adds one to the stored counter under idFavoriteOpenMap each time the selector opens; for
        // example, 4 becomes 5.
        val defaultFavoriteId = functionalityStorage.getDefaultFavoriteId(idFavoriteOpenMap)
        functionalityStorage.saveDefaultFavoriteId(key = idFavoriteOpenMap, favorite = defaultFavoriteId + 1)
    }

    private fun setupHideSelectorMap() {
        openLayoutSelectMaps = false
        // Hides the backdrop at once, while the selector slides down over 300 ms.
        binding.homeHideLayoutSelector.visibility = View.GONE
        val heightLayoutSelectorImage = resources
            .getDimension(R.dimen.heightLayoutSelectorImage)

        detailTrackedLayoutImageViewSelector
            .animate()
            .translationX(0F)
            .translationY(heightLayoutSelectorImage)
            .setDuration(300)
    }

    private fun openStreetView(tracked: ModelTracked) {
        // Street view gets the activity as context, while the other three map apps get the
        // application context. Each opens at the tracked's coordinates and then closes the
        // selector.
        MapOutUtil.openInMapStreetView(this, tracked.latitude, tracked.longitude)
        setupHideSelectorMap()
    }

    private fun openWaze(tracked: ModelTracked) {
        MapOutUtil.openInMapWaze(applicationContext, tracked.latitude, tracked.longitude)
        setupHideSelectorMap()
    }

    private fun openHereWeGo(tracked: ModelTracked) {
        MapOutUtil.openHereWeGo(applicationContext, tracked.latitude, tracked.longitude)
        setupHideSelectorMap()
    }

    private fun openGoogle(tracked: ModelTracked) {
        MapOutUtil.openInMapDirections(applicationContext, tracked.latitude, tracked.longitude)
        setupHideSelectorMap()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            FragmentDriverLink.REQUEST_CODE_PERMISSIONS -> {
                // The camera starts only when the fragment reports the permission as granted;
                // otherwise an alert asks for access.
                if (driverLinkFragment.cameraPermissionGranted()) {
                    driverLinkFragment.startCamera()
                } else {
                    showMessage(getString(R.string.permita_o_acesso_camera), EnumAlertType.ERROR)
                }
            }

            KEY_PERMISSIONS_LOCATION -> { // Location Permission
                // Only the first result is checked. A denial opens the explanation dialog;
                // confirming it opens this app's settings page under code 13, which
                // onActivityResult handles by checking the location permission again.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mapFragment.startLocalizationManager()
                } else {
                    DialogAccessLocation(this).apply {
                        setOnClickConfirm {
                            val intent = Intent()
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            val uri = Uri.parse("package:" + this@HomeActivity.packageName)
                            intent.data = uri
                            this@HomeActivity.startActivityForResult(intent, 13)
                        }
                        setOnClickCancel {
                            // Cancelling the dialog checks the permission again right away.
                            mapFragment.checkLocationPermission()
                        }
                        show()
                    }
                }
            }
            KEY_PERMISSION_PUSH -> { // Push Notification
                // The stored push flag follows the user's answer, and push registration happens
                // only when the permission is granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    (application as MyApplication).savePushNotification()
                    PushNotificationStorage(this).setActive(true)
                } else {
                    PushNotificationStorage(this).setActive(false)
                }
            }
            3214 -> { // Permission to start the automatic update
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant starts automatic updates; a denial does nothing.
                    MyApplication.setupAutomaticUpdate(this@HomeActivity, applicationContext)
                }
            }
        }
    }

    override fun onRestart() {
        // Scopes may have changed while the activity was stopped, so the tab list is checked again
        // before it returns.
        if (::navView.isInitialized) {
            runOnUiThread { updateItemsBottomNav() }
        }
        super.onRestart()
    }

    override fun onStop() {
        viewIsActive = false
        // Live updates stop while the activity is hidden; the delayed check after the next resume
        // reconnects them if needed.
        applicationAutomaticUpdate?.unsubscribe()
        super.onStop()
    }

    override fun onPause() {
        viewIsActive = false
        super.onPause()
    }

    override fun onDestroy() {
        viewIsActive = false
        // Pending requests are cancelled, and both stored lists are deleted when a search filter
        // is still active.
        applicationQueueRequest?.setCancelRequests()
        if (FILTERING_BY_SEARCH) {
            TrackedListStorage(this).deleteList()
            FavoritesListStorage(this).deleteList()
        }
        super.onDestroy()
    }

    override fun updateBadgeView(itemNavigationSelected: Int) {
        // Fragments call this through UpdateNewsIcons with the item id whose badge should be
        // refreshed.
        updateBadge(itemNavigationSelected)
    }

    private fun updateBadge(itemNavigationSelected: Int = 5) {
        // The default id 5 is the menu tab's id. The badge shows whenever GuideTourStorage reports
        // news and is hidden otherwise.
        with(navView.getOrCreateBadge(itemNavigationSelected)) {
            isVisible = GuideTourStorage(this@HomeActivity).hasNews()
        }
    }
}
