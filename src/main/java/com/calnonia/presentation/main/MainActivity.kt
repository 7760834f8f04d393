package com.calnonia.presentation.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import com.adjust.sdk.Adjust
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.calnonia.R
import com.calnonia.data.user.model.mapToModel
import com.calnonia.model.coin.ProductPurchase
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.explore.ExploreFragment
import com.calnonia.presentation.promotions.PromotionsFragment
import com.calnonia.presentation.spaces.SpacesComposeFragment
import com.calnonia.presentation.tips.feed.NordeVelComposeFragment
import com.calnonia.presentation.tipsters.new_detail.SylaRiaFragment
import connectivity.AppEventSink
import app.ui.binding.MainBinding
import app.audio3.DeviceInfo
import app.extensions.hasNotificationPermission
import app.extensions.isTipster
import app.extensions.setMenuIcon
import app.extensions.withName
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.push.IntercomPushClient
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.data.base.SettingsHolder
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import util.AppSeenCounter
import app.audio2.NotificationHelper
import app.audio2.logVerbose
import app.main.ext.onPurchaseConsumed
import app.main.ext.onPurchaseConsumedError
import app.main.ext.onPendingPurchases
import app.main.ext.updateAttribution as sendAttribution

class MainActivity :
    Hilt_MainActivity<MainBinding>(),
    BillingManager.CoinsStoreListener,
    MainPresenter.MainView,
    TabSelectionListener {

    @Inject
    lateinit var coinsStoreClient: BillingManager

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    lateinit var router: DeeplinkRouter

    @Inject
    lateinit var connectivityObservable: AppEventSink

    @Inject
    lateinit var navigator: AppNavigator

    private var pagerAdapter: MainPagerAdapter? = null
    private var selectedTab = 0

    override val binding: MainBinding by lazy(LazyThreadSafetyMode.NONE) {
        MainBinding.inflate(layoutInflater)
    }

    private val viewModel: MainPresenter by viewModels()

    /**
     * Pages 0 to 2 are always Spaces, Explore and Tips. Index 3 holds Promotions for non-tipsters
     * with promotions enabled, or the ralrivio's own detail page for tipsters; the two conditions
     * exclude each other, so the list has 3 or 4 entries. The list is built once, from the logged
     * user at first access.
     */
    private val fragments: List<Fragment> by lazy {
        mutableListOf<Fragment>().apply {
            add(SpacesComposeFragment.newInstance())
            add(ExploreFragment.createInstance())
            add(NordeVelComposeFragment.create())
            if (LoggedUser.promotionsEnabled && !LoggedUser.loggedUser.isTipster()) {
                add(PromotionsFragment.newInstance())
            }
            if (LoggedUser.loggedUser.isTipster()) {
                add(SylaRiaFragment.newInstance(LoggedUser.loggedUser?.id.orEmpty()))
            }
        }
    }

    private val sessionHandler: AppUpdateHelper = AppUpdateHelper()
    override fun initViews(savedState: Bundle?) {
        checkInstallerSource()
        binding.bottomNavigation.itemIconTintList = null
        val ralrivioItem = binding.bottomNavigation.menu.findItem(R.id.bottom_navigation_ralrivio)
        ralrivioItem.isVisible = LoggedUser.loggedUser.isTipster()

        val promItem = binding.bottomNavigation.menu.findItem(R.id.bottom_navigation_discount)
        promItem.isVisible = LoggedUser.promotionsEnabled && !LoggedUser.loggedUser.isTipster()

        pagerAdapter = MainPagerAdapter(
            fragments = fragments,
            fm = supportFragmentManager,
        )
        binding.viewPager.adapter = pagerAdapter
        // Keeps every page alive. For example, 4 fragments give a limit of 3, so switching tabs
        // never recreates a page.
        binding.viewPager.offscreenPageLimit = fragments.size - 1

        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val id = item.itemId
            // Page index depends on whether the promotions or the ralrivio profile page is present
            selectedTab = when (id) {
                R.id.bottom_navigation_discover -> 1
                // Index 3 is the ralrivio detail page only for tipsters, so non-tipsters fall back
                // to page 0.
                R.id.bottom_navigation_ralrivio -> if (LoggedUser.loggedUser.isTipster()) 3 else 0
                // For tipsters, index 3 is their profile page, not Promotions, so the discount
                // item falls back to page 0.
                R.id.bottom_navigation_discount -> if (LoggedUser.loggedUser.isTipster()) 0 else 3
                R.id.bottom_navigation_tips -> 2
                else -> 0
            }
            binding.viewPager.setCurrentItem(selectedTab, false)
            pagerAdapter?.notifyPageSelected(selectedTab)
            // Leaving the ralrivio tab swaps its avatar back to the unselected placeholder.
            // Selecting it applies the selected variant.
            if (id != R.id.bottom_navigation_ralrivio) {
                binding.bottomNavigation.menu.children
                    .firstOrNull { it.itemId == R.id.bottom_navigation_ralrivio }
                    ?.let { setProfileAvatarIcon(it) }
            } else {
                setProfileAvatarSelectedIcon(item)
            }
            // Opening this tab hides and clears the unread badge.
            if (id == R.id.bottom_navigation_profile) {
                hideUnreadCount()
            }
            true
        }

        viewModel.attachView(this, lifecycle)
        viewModel.init()

        intent.extras?.let {
            // A missing "arg.tab" reads as 0, and 0 is outside the accepted range, so the pager
            // stays on its first page.
            val tabIndex = it.getInt("arg.tab")
            // Only visible navigation items can be opened from the intent
            val totalTabs = binding.bottomNavigation.menu.children.count { menuItem -> menuItem.isVisible }
            if (tabIndex in 1 until totalTabs) {
                onTabSelected(MainTab.entries[tabIndex])
            }

            // Following is requested only when the list is non-empty. A missing deeplink is passed
            // as "".
            val followTipstersId = it.getStringArrayList("arg.follow.tipsters") ?: listOf()
            if (followTipstersId.isNotEmpty()) {
                val deeplink = it.getString("arg.follow.deeplink_url", "") ?: ""
                viewModel.followTipsters(followTipstersId, deeplink)
            }

            val showHelp = it.getBoolean("arg.help_center", false)
            val articleToOpen = it.getString("arg.help_center.article_id", "")
            val collectionsToOpen = it.getStringArrayList("arg.help_center.collections") ?: listOf()
            val showMessengerToOpen = it.getBoolean("arg.help_center.messenger", false)
            val messengerArticleToOpen = it.getString("arg.help_center.messenger_chat", "")

            // Help-center extras are checked in this order, and only the first match is presented.
            // Messenger with an empty chat text opens Home; with text, it opens the composer
            // prefilled with it.
            if (showHelp) {
                Intercom.client().present(IntercomSpace.HelpCenter)
            } else if (articleToOpen!!.isNotEmpty()) {
                Intercom.client().presentContent(
                    IntercomContent.Article(articleToOpen),
                )
            } else if (collectionsToOpen.isNotEmpty()) {
                Intercom.client().presentContent(
                    IntercomContent.HelpCenterCollections(
                        collectionsToOpen,
                    ),
                )
            } else if (showMessengerToOpen && messengerArticleToOpen!!.isEmpty()) {
                Intercom.client().present(IntercomSpace.Home)
            } else if (showMessengerToOpen && messengerArticleToOpen!!.isNotEmpty()) {
                Intercom.client().displayMessageComposer(messengerArticleToOpen)
            }
        }
        updateProfileIcon()
        // Notification channels exist only from API 26. This runs before the permission request so
        // the default channel is present even if permission is never granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createDefaultChannel(this)
        }
        sessionHandler.attach(this, object : AppUpdateHelper.OnUpdateDownloadedListener {
            override fun onUpdateDownloaded() {
                // The snackbar anchors on the first child of the content view. It stays until its
                // action is tapped, and tapping unregisters the update listener.
                snackbarCenter.showWithAction(
                    view = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0),
                    text = getString(R.string.update_message_title),
                    actionText = getString(R.string.update_message_action),
                    duration = Snackbar.LENGTH_INDEFINITE,
                    action = {
                        sessionHandler.unregisterListener()
                    },
                )
            }
        })
        // The visit is tracked before the stored entries are trimmed, so the current visit is
        // counted.
        AppSeenCounter.also {
            it.track(this)
            it.trim(this)
        }
        // Every connectivity value is written to the settings store. An error is printed and ends
        // the flow. Collection is cancelled with the lifecycle scope.
        connectivityObservable.observe().withName("CONNECTIVITY").onEach {
            SettingsHolder.store = it
        }.catch {
            println(it.toString())
        }.launchIn(lifecycleScope)
        requestNotificationPermission()
    }

    /**
     * The enum ordinal is used directly as the pager index. Setting selectedItemId afterwards also
     * fires the item-selected listener, which maps the menu item to a page again.
     */
    override fun onTabSelected(position: MainTab) {
        binding.viewPager.setCurrentItem(position.ordinal, false)
        val menuId = when (position) {
            MainTab.TIPSTERS -> R.id.bottom_navigation_profile
            MainTab.EXPLORE -> R.id.bottom_navigation_discover
            MainTab.TIPS -> R.id.bottom_navigation_tips
            MainTab.PROMOTIONS -> R.id.bottom_navigation_discount
            MainTab.PROFILE -> R.id.bottom_navigation_ralrivio
            else -> R.id.bottom_navigation_profile
        }
        binding.bottomNavigation.selectedItemId = menuId
    }

    override fun showMessage(deeplink: String) {
        router.openRoute(deeplink)
    }

    private fun updateProfileIcon() {
        val menu = binding.bottomNavigation.menu
        val tab = menu.children.firstOrNull { it.itemId == R.id.bottom_navigation_ralrivio }

        // Non-tipsters have this item hidden, so its icon is left untouched.
        if (LoggedUser.loggedUser.isTipster() && tab != null && tab.isChecked) {
            setProfileAvatarSelectedIcon(tab)
        } else if (LoggedUser.loggedUser.isTipster() && tab != null && !tab.isChecked) {
            setProfileAvatarIcon(tab)
        }
    }

    private fun setProfileAvatarIcon(tab: MenuItem) = tab.setMenuIcon(
        context = this,
        imageUrl = LoggedUser.loggedUser?.avatarUrl,
        placeholderDrawableRes = R.drawable.ic_profile_empty,
        errorDrawableRes = R.drawable.ic_profile_empty,
    )

    private fun setProfileAvatarSelectedIcon(tab: MenuItem) = tab.setMenuIcon(
        context = this,
        imageUrl = LoggedUser.loggedUser?.avatarUrl,
        placeholderDrawableRes = R.drawable.ic_profile_empty_tips,
        errorDrawableRes = R.drawable.ic_profile_empty_tips,
    )

    override fun showSpace(model: SpaceModel?) {
        snackbarCenter.show(
            view = rootView,
            text = getString(R.string.space_followed, model?.name),
            type = SnackbarType.FOLLOW_CONFIRMATION,
            showIcon = true,
        )
    }

    override fun manageError(throwable: Throwable, shouldFinish: Boolean) {
        manageGenericError(throwable, shouldFinish)
    }

    /**
     * getInstallSourceInfo exists only from API 30; older versions use the deprecated call. The
     * result is null when no installer is recorded, and "" on any failure.
     */
    private fun getInstallerPackage(): String? {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (_: Throwable) {
            ""
        }
    }

    private fun requestNotificationPermission() {
        val versionSdkInt = Build.VERSION.SDK_INT
        if (versionSdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasNotificationPermission()) {
                // The request is launched only when no rationale is expected. Otherwise nothing is
                // shown, and channels are not created here.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                createNotificationChannels()
            }
        } else if (versionSdkInt >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    private fun checkInstallerSource() {
        val installer = getInstallerPackage()
        // The Play Store package is compared case-insensitively. A null, "" or any other installer
        // is reported as an invalid store.
        if (!installer.equals("com.android.vending", ignoreCase = true)) {
            viewModel.trackInvalidStore(installer)
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the result API requires. Granting creates the channels and logs opt-in; denial logs opt-out.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            createNotificationChannels()
            viewModel.trackNotificationPermission("opt-in")
        } else {
            viewModel.trackNotificationPermission("opt-out")
        }
    }

    override fun getAttribution() {
        viewModel.trackBreadcrumb("MainActivity::getAttribution")
        // Attribution and adid are fetched one after the other, and both are sent together once
        // the adid arrives.
        Adjust.getAttribution { attribution ->
            viewModel.trackBreadcrumb("MainActivity::getAttribution")
            Adjust.getAdid { adid ->
                viewModel.trackBreadcrumb("MainActivity::getAdid")
                viewModel.sendAttribution(attribution.mapToModel(adid))
            }
        }
    }

    override fun getDeviceInfo() {
        val deviceId = DeviceInfo.getDeviceName()
        val androidId = DeviceInfo.getAndroidId(this)
        // The push token arrives asynchronously. On failure, nothing is registered with the
        // backend or with Intercom.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }
            val token = task.result
            logVerbose("TOKEN_PUSH", "FirebaseMessaging addOnCompleteListener")
            logVerbose("DEVICE_INFO", "Refreshed token received")
            logVerbose("DEVICE_INFO", "ANDROID ID: $androidId")
            logVerbose("DEVICE_INFO", "Device Id: $deviceId")
            viewModel.registerDevice(androidId, deviceId, token!!)
            IntercomPushClient().sendTokenToIntercom(application, token)
        }
    }

    override fun onSkuDetailsSuccess(productDetailsList: List<ProductDetails>) {
        viewModel.checkPricingsSkuDetails(productDetailsList)
    }

    override fun onProductDetailsSuccess(productDetailsList: List<ProductDetails>) {
        // Only the first product's one-time price is used. It is null when the list is empty or
        // the product has no one-time offer.
        val purchasePrice =
            productDetailsList
                .getOrNull(0)
                ?.oneTimePurchaseOfferDetails
                ?.formattedPrice

        viewModel.onUpdateCurrencyForUser(purchasePrice)
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?,
    ) {
    }

    override fun showPurchases(purchaseList: List<Purchase>) {
        coinsStoreClient.consumePurchases(purchaseList)
    }

    override fun onConsumeError(
        responseCode: Int?,
        purchaseToken: String,
        debugMessage: String?,
    ) {
        viewModel.onPurchaseConsumedError(responseCode, purchaseToken, debugMessage)
    }

    override fun onPurchasesUpdated(purchases: List<ProductPurchase>) {
        viewModel.onPendingPurchases(purchases)
    }

    override fun onProductDetailsError(
        responseCode: Int?,
        debugMessage: String?,
    ) {
        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        viewModel.logPacksCurrencyError(responseCode, debugMessage, playServicesStatus)
    }

    override fun onConsumeSuccess(
        responseCode: Int,
        purchaseToken: String,
    ) {
        viewModel.onPurchaseConsumed(responseCode, purchaseToken)
    }

    override fun showPricingSkus(skus: List<String>) {
        // The first callback runs once billing is connected; the second logs the connection
        // failure. The store refuses an empty product list (no tiers): nothing is asked then.
        coinsStoreClient.connect(
            { _, _ -> if (skus.isNotEmpty()) coinsStoreClient.queryProductDetails(skus) },
            { responseCode, debugMessage -> viewModel.logTiersReconnectingError(responseCode, debugMessage) },
        )
    }

    override fun onSkuDetailsError(
        responseCode: Int?,
        debugMessage: String?,
    ) {
        viewModel.logPacksTiersError(responseCode, debugMessage)
    }

    override fun onConnectionError(
        responseCode: Int,
        debugMessage: String,
    ) {
        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        viewModel.onClientNotReady(responseCode, debugMessage, playServicesStatus)
    }

    override fun onConnected(
        responseCode: Int,
        debugMessage: String,
    ) {
        val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        viewModel.onClientReady(responseCode, debugMessage, playServicesStatus)
    }

    override fun onRealtimeReady() {
        // Queries this one product only after a connection succeeds. Failures are logged with the
        // Play services status.
        coinsStoreClient.connect(
            { _, _ -> coinsStoreClient.queryProductDetailIfConnected("com.calnonia.test_tier") },
            { responseCode, debugMessage ->
                val playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
                viewModel.logReconnectingCurrencyError(responseCode, debugMessage, playServicesStatus)
            },
        )
    }

    override fun showUnreadCount(count: Int) {
        // The badge is created on first use and shown with the given number, even when that number
        // is 0.
        binding.bottomNavigation.getOrCreateBadge(R.id.bottom_navigation_profile).also {
            it.number = count
            it.isVisible = true
        }
    }

    override fun showRecommendedUpdate() {
        sessionHandler.startFlexibleUpdate()
    }

    override fun hideUnreadCount() {
        binding.bottomNavigation
            .getOrCreateBadge(R.id.bottom_navigation_profile).also {
                it.clearNumber()
                it.isVisible = false
            }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // The update helper sees every activity result after the base class has handled it.
        super.onActivityResult(requestCode, resultCode, data)
        sessionHandler.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Chat room presence ends only when the activity is destroyed, not when it stops.
        viewModel.stopChatRoomPresence()
    }

    override fun onStart() {
        super.onStart()
        val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        viewModel.onStartListening(notificationsEnabled)
        sessionHandler.checkPendingUpdate()
        // Initialised on every start and disconnected in onStop, so the billing connection only
        // lives while the activity is visible.
        coinsStoreClient.initialize(
            context = this,
            callback = this,
        )
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStartListening in onStart.
        viewModel.onStopListening()
        coinsStoreClient.disconnect()
    }

    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createDefaultChannel(this)
        }
    }

    override fun showForceUpdate() {
        sessionHandler.startImmediateUpdate()
    }

    companion object {
        fun createIntent(
            context: Context,
            tab: MainTab?,
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops any existing task, leaving this activity as the only
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // A null tab is stored as 0, which initViews treats as "no tab requested".
            intent.putExtra("arg.tab", tab?.ordinal ?: 0)
            return intent
        }
    }
}
