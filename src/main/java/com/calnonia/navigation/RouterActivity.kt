/*
 * Headless entry activity that reads a push payload and a deep link from its launch intent, then
 * decides where to navigate. Routing runs as a chain of asynchronous use cases on lifecycleScope.
 * The remote user is fetched, falling back to the locally stored user, then promotion status and
 * remote settings are refreshed, and only then does routeByUser pick a destination through
 * DeeplinkRouter. A failure at each step is logged and the chain moves on. The pending push and
 * deeplink fields are filled in onCreate before routeType is read.
 */
package com.calnonia.navigation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import analytics.usecase.SetUserIdUseCase
import analytics.usecase.TrackBreadcrumbUseCase
import analytics.usecase.TrackErrorUseCase
import com.calnonia.R
import com.calnonia.model.analytics.BreadcrumbCategoryType
import com.calnonia.model.analytics.BreadcrumbModel
import com.calnonia.model.analytics.BreadcrumbModelLevel
import com.calnonia.model.user.User
import com.calnonia.push_notifications.PushBuilder
import com.calnonia.push_notifications.model.PushMessage
import app.info.AppInfo
import javax.inject.Inject
import app.di2.LocaleHelper
import app.audio2.logVerbose
import app.audio2.logWarning
import domain.promotions.SetPromotionsEnabledUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.CheckAppVersionUseCase
import app.di3.LoadLoggedUserUseCase
import app.di3.ValidateTokenUseCase
import app.domain.settings.GetRemoteSettingsUseCase
import app.sync.GetMeUseCase
import app.sync.SaveAccessTokenUseCase
import domain.analytics.TrackPushUseCase
import app.analytics.BaseActivity
import app.ui.binding.BlankViewBinding

class RouterActivity : Hilt_RouterActivity<BlankViewBinding>() {
    companion object {
        private const val TAG = "RouterActivity"
    }

    /**
     * Both fields are set once by parseLaunchIntent in onCreate, and routeType derives the launch
     * case from them.
     */
    private var pendingPush: PushMessage? = null
    private var pendingDeeplink = ""

    // 0: push only, 1: deeplink present, 2: plain launch
    private val routeType: Int
        get() = when {
            // A push that also carries an extracted deep link falls to case 1, so the deep link is
            // routed and the push object is not passed on.
            pendingPush != null && pendingDeeplink.isEmpty() -> 0
            pendingDeeplink.isNotEmpty() -> 1
            else -> 2
        }

    @Inject lateinit var router: DeeplinkRouter
    @Inject lateinit var getMeUseCase: GetMeUseCase
    @Inject lateinit var getLoggedUserUseCase: LoadLoggedUserUseCase
    @Inject lateinit var trackPushUseCase: TrackPushUseCase
    @Inject lateinit var getRemoteSettingsUseCase: GetRemoteSettingsUseCase
    @Inject lateinit var getPromotionStatusUseCase: SetPromotionsEnabledUseCase
    @Inject lateinit var trackBreadcrumbUseCase: TrackBreadcrumbUseCase
    @Inject lateinit var systemData: AppInfo
    @Inject lateinit var trackEventUseCase: TrackErrorUseCase
    @Inject lateinit var deleteDataForVersionUseCase: CheckAppVersionUseCase

    @Inject
    lateinit var setPendingDeeplinkUseCase: SaveAccessTokenUseCase

    @Inject
    lateinit var identifyMixpanelAliasUseCase: SetUserIdUseCase

    @Inject lateinit var getTokenUseCase: ValidateTokenUseCase

    // Only satisfies BaseActivity: onCreate below sets activity_common_container as the content.
    override val binding: BlankViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        BlankViewBinding.inflate(layoutInflater)
    }

    /**
     * Nothing to set up, because this activity shows no content of its own and only navigates
     * onward.
     */
    override fun initViews(savedInstanceState: Bundle?) = Unit

    override fun attachBaseContext(base: Context?) {
        // Wraps the base context with LocaleHelper before the framework attaches it; a null base
        // is passed through as null.
        super.attachBaseContext(base?.let { LocaleHelper.wrapContext(it) })
    }

    private fun parseLaunchIntent(intent: Intent) {
        pendingPush = PushBuilder.buildFromIntent(intent)
        // extractDeeplink returns an empty string rather than null when no link is found, and
        // routeType relies on that emptiness check.
        pendingDeeplink = DeepLinkUtils.extractDeeplink(intent)
    }

    /**
     * Final step of the routing chain, where user is the resolved account or null. With a user, an
     * Intercom push wins, then a valid push, which opens its own deeplink or else goes to the
     * router's push dispatch and is tracked either way. After that come the passed deep link, then
     * the intent's data URI, then home. Without a user, the first non-empty link is stored via
     * openDeeplink and the auth screen opens.
     */
    private fun routeByUser(user: User?, pushMessage: PushMessage?, deepLink: String?) {
        val uri = intent.data
        user?.let {
            when {
                pushMessage?.intercom == true -> {
                    router.handleIntercomPush()
                }

                pushMessage != null && !pushMessage.inValidPush() -> {
                    val deeplinkFromPush = pushMessage.deeplink

                    if (deeplinkFromPush?.isNotEmpty() == true) {
                        router.openRoute(deeplinkFromPush)
                    } else {
                        router.dispatchPushNotification(this, pushMessage, it)
                    }
                    trackPush(pushMessage)
                }

                // The deep link is non-null only when onCreate took case 1; the launch and
                // push-only paths pass null, so they fall through to the intent URI or home.
                deepLink != null -> router.openRoute(deepLink)

                uri != null -> router.openUri(uri)

                else -> router.openHome(this)
            }
        } ?: run {
            val deeplinkFromPush = pushMessage?.deeplink
            if (deeplinkFromPush?.isNotEmpty() == true) {
                openDeeplink(deeplinkFromPush)
            } else if (deepLink?.isNotEmpty() == true) {
                openDeeplink(deepLink)
            }
            router.openAuthScreen(this)
        }
    }

    /**
     * Starts the routing chain with getMeUseCase. On failure it falls back to loadLocalUser, and
     * on success it goes straight to fetchPromotionStatus. The breadcrumb is tracked right after
     * the call is issued, regardless of its result.
     */
    private fun dispatchPushRoute(pushMessage: PushMessage? = null, deeplink: String? = null) {
        getMeUseCase.execute(
            lifecycleScope,
            false,
            onResult = { resultValue ->
                resultValue.fold(
                    { e ->
                        logVerbose("BI_EVENTS", "RouterActivity::getLocalMe:: $e")
                        loadLocalUser(pushMessage, deeplink)
                    },
                    { user ->
                        fetchPromotionStatus(user, pushMessage, deeplink)
                    }
                )
            }
        )
        // The message embeds getInstallSource's value as is, including null or an empty string,
        // alongside the full app version.
        val breadcrumb = BreadcrumbModel(
            category = BreadcrumbCategoryType.EVENT,
            message = "Router - Invalid Store = ${getInstallSource()} :: ${systemData.fullVersion}",
            level = BreadcrumbModelLevel.INFO
        )
        trackBreadcrumb(
            trackBreadcrumbUseCase,
            breadcrumb
        )
    }

    private fun routeLaunch() {
        // shouldFinishDuplicateLauncher returns false after finishing this activity, so routing
        // stops here for a duplicate launcher start.
        if (shouldFinishDuplicateLauncher().not()) return
        dispatchPushRoute()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_container)

        parseLaunchIntent(intent)
        when (routeType) {
            0 -> pendingPush?.let { pushMessage ->
                dispatchPushRoute(pushMessage)
            }

            1 -> dispatchPushRoute(deeplink = pendingDeeplink)

            else -> routeLaunch()
        }

        // These two calls are issued after the routing chain starts, and their results do not
        // affect navigation.
        getTokenUseCase.execute(
            this.lifecycleScope,
            TAG,
            onResult = {
                it.fold({}, {})
            }
        )

        deleteDataForVersionUseCase.execute(
            this.lifecycleScope,
            onResult = {
                it.log("DELETED_DB_FOR_VERSION")
                it.fold({}, {})
            }
        )
    }

    /**
     * Fallback after a failed remote fetch: reads the stored user, and a failure here continues
     * with a null user, which routeByUser treats as logged out.
     */
    private fun loadLocalUser(pushMessage: PushMessage?, deeplink: String?) {
        getLoggedUserUseCase.execute(
            lifecycleScope,
            onResult = { resultValue ->
                resultValue.fold(
                    { e ->
                        logVerbose("BI_EVENTS", "RouterActivity::getLocalMe: dispatchDefaultNavigation :: $e")
                        fetchPromotionStatus(null, pushMessage, deeplink)
                    },
                    { user ->
                        fetchPromotionStatus(user, pushMessage, deeplink)
                    }
                )
            }
        )
    }

    /**
     * On Android R and above the installer comes from getInstallSourceInfo, and below that from
     * getInstallerPackageName. Any throwable yields an empty string, while an absent installer can
     * yield null.
     */
    private fun getInstallSource(): String? {
        return try {
            val packageManager = packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val sourceInfo = packageManager.getInstallSourceInfo(packageName)
                return sourceInfo.installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Finishes when this activity is not the task root yet was started as MAIN with the LAUNCHER
     * category, i.e. a launcher start while the app already has a task. Returns false in that case
     * and true otherwise.
     */
    private fun shouldFinishDuplicateLauncher(): Boolean {
        val shouldFinish =
            !isTaskRoot &&
                intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                intent.action != null &&
                intent.action == Intent.ACTION_MAIN

        if (shouldFinish) {
            finish()
            return false
        }
        return true
    }

    private fun trackPush(pushMessage: PushMessage) {
        trackPushUseCase.execute(
            onResult = {},
            params = pushMessage
        )
    }

    /**
     * Runs the promotions use case and continues to loadRemoteSettings on both success and
     * failure, passing user, push and deeplink unchanged.
     */
    private fun fetchPromotionStatus(
        user: User?,
        pushMessage: PushMessage?,
        deeplink: String?
    ) {
        getPromotionStatusUseCase.execute(
            lifecycleScope,
            onResult = { resultValue ->
                resultValue.fold(
                    { e ->
                        logVerbose("BI_EVENTS", "RouterActivity::getPromotionsStatus: dispatchDefaultNavigation :: $e")
                        loadRemoteSettings(user, pushMessage, deeplink)
                    },
                    {
                        loadRemoteSettings(user, pushMessage, deeplink)
                    }
                )
            }
        )
    }

    private fun openDeeplink(uri: String) {
        val deepFormat = "$uri${if (uri.contains('?')) "&" else "?"}deferred=false"
        // The formatted link is handed to setPendingDeeplinkUseCase; routeByUser then opens the
        // auth screen right after this returns.
        setPendingDeeplinkUseCase.execute(
            onResult = {},
            params = deepFormat
        )
        // The check is a substring match on the raw string, but the value passed on is read as a
        // query parameter of the parsed URI and is null when no such parameter exists.
        if (uri.contains("mp_device_id")) {
            val parsedUri = uri.toUri()
            val mixpanelAlias = parsedUri.getQueryParameter("mp_device_id")
            identifyMixpanelAliasUseCase.execute(
                onResult = {},
                params = SetUserIdUseCase.UserIdParams(mixpanelAlias)
            )
        }
    }

    private fun loadRemoteSettings(
        user: User?,
        pushMessage: PushMessage?,
        deeplink: String?
    ) {
        // Last asynchronous step: routeByUser runs on both branches, so a settings error does not
        // block navigation.
        getRemoteSettingsUseCase.execute(
            lifecycleScope,
            onResult = { resultValue ->
                resultValue.fold(
                    { e ->
                        logVerbose("BI_EVENTS", "RouterActivity::refreshSettings: dispatchDefaultNavigation :: $e")
                        routeByUser(user, pushMessage, deeplink)
                    },
                    {
                        routeByUser(user, pushMessage, deeplink)
                    }
                )
            }
        )
    }

    /**
     * Sends the breadcrumb through the given use case on lifecycleScope. Failures are logged as
     * warnings, and onFinally is passed as fold's third callback.
     */
    fun trackBreadcrumb(
        useCase: TrackBreadcrumbUseCase,
        breadcrumb: BreadcrumbModel,
        onFinally: () -> Unit = {}
    ) {
        useCase.execute(
            lifecycleScope,
            onResult = { resultValue ->
                resultValue.log("BREADCRUMB")
                resultValue.fold(
                    { e -> logWarning("Breadcrumb", "BasePresenter::trackBreadcrumb", e) },
                    {},
                    { onFinally() }
                )
            },
            params = breadcrumb
        )
    }
}
