/*
 * Starts the app process and ties app-wide work to the app's foreground and background changes.
 * After the base class's onCreate, it rebuilds Koin from the injection component, registers a
 * lifecycle listener, and then sets up Adjust, Sentry and Intercom in that order. The listener
 * launches the injected use cases in applicationScope. On foreground it makes a session id and
 * connects realtime for a logged user. When banners are ready it opens at most one in-app banner.
 * On background it clears session state, disconnects billing, may disconnect realtime and syncs BI
 * events. The listener callbacks share bannerShown and the LoggedUser flags.
 */
package com.calnonia.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics.usecase.SyncBiEventsUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import analytics.usecase.TrackEventUseCase
import app.audio2.logTrace
import app.audio2.logVerbose
import app.banner.contentcards.InAppBannerUseCase
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di2.KoinSource
import app.di2.RalrivioBaseApplication
import app.di2.koinModule
import app.di3.GenerateSessionIdUseCase
import app.di3.LoadLoggedUserUseCase
import app.extensions.isRalrivio
import app.extensions.withName
import app.info.AppInfo
import app.billing.BillingManager
import app.realtime.usecase.ConnectRealTimeUseCase
import app.realtime.usecase.DisconnectRealTimeUseCase
import app.sync.SaveAccessTokenUseCase
import app.sync.SetAttributionUseCase
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.calnonia.data.user.model.mapToModel
import com.calnonia.R
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import io.intercom.android.sdk.Intercom
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class RalrivioApplication : RalrivioBaseApplication() {

    @Inject lateinit var lifecycleTracker: AppLifecycleTracker

    /**
     * The scope that the session, realtime, BI sync, deferred-deeplink and banner work is launched
     * in, so that work is not bound to any single activity.
     */
    @Inject lateinit var applicationScope: CoroutineScope

    @Inject lateinit var coinsStoreClient: BillingManager

    @Inject lateinit var getLoggedUserUseCase: LoadLoggedUserUseCase

    @Inject lateinit var generateSessionIdUseCase: GenerateSessionIdUseCase

    @Inject lateinit var getInAppBannerUseCase: InAppBannerUseCase

    @Inject lateinit var connectRealTimeUseCase: ConnectRealTimeUseCase

    @Inject lateinit var disconnectRealTimeUseCase: DisconnectRealTimeUseCase

    @Inject lateinit var syncBIEventsUseCase: SyncBiEventsUseCase

    /**
     * Despite the type, this is the use case that stores the deferred deeplink from Adjust, as a
     * string.
     */
    @Inject lateinit var setPendingDeeplinkUseCase: SaveAccessTokenUseCase

    @Inject lateinit var updateLocalAttributionUseCase: SetAttributionUseCase

    @Inject lateinit var startupUseCase: TrackBIEventUseCase

    @Inject lateinit var trackEventUseCase: TrackEventUseCase

    @Inject lateinit var navigationHandler: DeeplinkRouter

    @Inject lateinit var navigator: AppNavigator

    @Inject lateinit var systemData: AppInfo

    @Inject
    lateinit var trackErrorUseCase: TrackErrorUseCase

    // Set once an in-app banner has been opened; reset when the app goes to background.
    private var bannerShown = false

    /**
     * Firebase is set up before injection builds the trackers that use it. On a device the
     * library's FirebaseInitProvider does it first; a host that starts no providers (Robolectric)
     * gets it here. A second call returns the app already made.
     */
    override fun injectIfNeeded() {
        com.google.firebase.FirebaseApp.initializeApp(this)
        super.injectIfNeeded()
    }

    override fun onCreate() {
        super.onCreate()

        // The Koin screens resolve their presenters and services from this module, built by the
        // injection component.
        stopKoin()
        startKoin {
            androidContext(this@RalrivioApplication)
            modules(koinModule(generatedComponent() as KoinSource))
        }

        // The listener is registered before the SDKs are set up, so the foreground and background
        // callbacks are in place early in onCreate.
        manageLifecycle()

        initAdjust()

        initSentry()

        // An exception from Intercom setup is reported through trackErrorUseCase and logged under
        // "initIntercom" instead of ending onCreate.
        try {
            initIntercom()
        } catch (e: Exception) {
            trackErrorUseCase.execute(params = TrackErrorUseCase.Params("Intercom", e)) {
                it.log("initIntercom")
            }
        }
    }

    private fun initAdjust() {
        // Adjust runs in the production environment with the app token from resources, and its
        // logging is suppressed.
        val adjustConfig = AdjustConfig(
            this,
            getString(R.string.adjust_id),
            "production",
        )
        adjustConfig.setLogLevel(LogLevel.SUPPRESS)

        adjustConfig.setOnDeferredDeeplinkResponseListener { deeplink ->
            setPendingDeeplinkUseCase.execute(
                applicationScope,
                "$deeplink${if (deeplink.toString().contains('?')) "&" else "?"}deferred=true",
            ) {}

            // An empty deeplink is still stored with the marker, but no ADJUST_DEEPLINK event is
            // tracked for it. The event carries both the raw link and the marked one.
            if (deeplink.toString().isNotEmpty()) {
                trackEventUseCase.execute(
                    params = TrackEventUseCase.Params(
                        "ADJUST_DEEPLINK",
                        mapOf(
                            "deeplink" to deeplink.toString(),
                            "full_deeplink" to "$deeplink${if (deeplink.toString().contains('?')) "&" else "?"}deferred=true",
                            "from" to "adjust",
                        ),
                    ),
                ) {}
            }

            // Returning false tells Adjust not to open the deferred link itself.
            false
        }
        // On each attribution change, the Adjust device id is fetched asynchronously. It is then
        // mapped together with the attribution into the model that updateLocalAttributionUseCase
        // stores, and failures are logged.
        adjustConfig.setOnAttributionChangedListener { attribution: AdjustAttribution ->
            Adjust.getAdid { addid ->
                updateLocalAttributionUseCase.execute(params = attribution.mapToModel(addid)) {
                    it.log("Adjust", "setOnAttributionChangedListener")
                }
            }
        }
        Adjust.initSdk(adjustConfig)

        // Adjust is initialised before these callbacks are registered, so its resume and pause
        // calls reach an SDK that is already set up.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private fun initIntercom() {
        val appId = getString(R.string.intercom_app_id)
        val apiKey = getString(R.string.intercom_api_key)

        // Both values are read from string resources on every call, and Intercom receives the API
        // key before the app id.
        Intercom.initialize(this, apiKey, appId)
    }

    /**
     * Forwards each activity resume and pause to Adjust, which uses them to track sessions. The
     * other callbacks do nothing.
     */
    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            bundle: Bundle?,
        ) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(
            activity: Activity,
            bundle: Bundle,
        ) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun initSentry() {
        SentryAndroid.init(this) { options ->
            options.dsn = sentryDsn
            options.isEnableAutoSessionTracking = true

            // Events are tagged with the app's full version from AppInfo, so reports can be
            // grouped by build.
            options.release = systemData.fullVersion

            options.isDebug = false
            // ANR reporting is turned off both in release and in debug. The 0.2 trace rate samples
            // about one in five performance transactions.
            options.isAnrEnabled = false
            options.isAnrReportInDebug = false
            options.tracesSampleRate = 0.2
            options.maxRequestBodySize = SentryOptions.RequestSize.MEDIUM
        }
    }

    /**
     * Read from resources on each access. It is used only once, during Sentry setup.
     */
    private val sentryDsn: String
        get() = getString(R.string.sentry_dsn)

    private fun manageLifecycle() {
        lifecycleTracker.register(
            this,
            object : AppLifecycleTracker.Listener {
                override fun onForegroundSession() {
                    // While LoggedUser.navigating is set, a foreground change starts no new
                    // session id and no realtime connection.
                    if (LoggedUser.navigating) {
                        return
                    }
                    // The session id and the user lookup run as two separate calls, so a
                    // session-id failure is reported and does not stop the realtime connect.
                    generateSessionIdUseCase.execute(applicationScope) { result ->
                        result.fold(
                            { exception ->
                                logTrace(
                                    "BI_EVENTS",
                                    "generateSessionIdUseCase::RalrivioApplication::Error::  $exception",
                                )
                                trackErrorUseCase.execute(params = TrackErrorUseCase.Params("RalrivioApplication", exception)) {
                                    it.log("generateSessionIdUseCase")
                                }
                            },
                            {
                                logVerbose("BI_EVENTS", "generateSessionIdUseCase::RalrivioApplication::OK")
                            },
                        )
                    }

                    // A failed lookup and a null user both only log "no user". Realtime is
                    // connected only when a user is present.
                    getLoggedUserUseCase.execute(applicationScope) { result ->
                        result.fold(
                            {
                                logVerbose("RalrivioApplication", "no user")
                            },
                            { user ->
                                if (user != null) {
                                    logVerbose("Pusher", "onApplicationEnteredForeground -connectRealTimeUseCase")
                                    connectRealTimeUseCase.execute(applicationScope)
                                } else {
                                    logVerbose("RalrivioApplication", "no user")
                                }
                            },
                        )
                    }
                }

                override fun onBannersReady() {
                    // Once a banner has been opened, later banner-ready signals are ignored until
                    // onBackground clears the flag.
                    if (bannerShown) {
                        return
                    }
                    getLoggedUserUseCase.execute(applicationScope) { result ->
                        result.fold(
                            {
                                logVerbose("RalrivioApplication", "no user")
                            },
                            { user ->
                                if (user != null) {
                                    // Only the first emission is used because of take(1). A flow
                                    // error is reported and ends the flow without opening
                                    // anything. From an empty list nothing opens and bannerShown
                                    // stays false, so a later signal tries again.
                                    getInAppBannerUseCase
                                        .execute()
                                        .withName("CONTENT_CARDS_INAPP")
                                        .take(1)
                                        .catch {
                                            trackErrorUseCase.execute(
                                                params = TrackErrorUseCase.Params("RalrivioApplication", it),
                                            ) {
                                                it.log("GetInAppBannerUseCase")
                                            }
                                        }.onEach { banners ->
                                            banners.firstOrNull()?.let { banner ->
                                                bannerShown = true
                                                navigator.openInApp(applicationContext, banner)
                                            }
                                        }.launchIn(applicationScope)
                                } else {
                                    logVerbose("RalrivioApplication", "no user")
                                }
                            },
                        )
                    }
                }

                override fun onBackground() {
                    // Clearing this here lets a banner open again in the next foreground session.
                    bannerShown = false
                    logVerbose("BI_EVENTS", "onApplicationEnteredBackground")
                    // Reset so that session tracking runs again on the next foreground.
                    LoggedUser.sessionTracked = false
                    coinsStoreClient.disconnect()

                    // Realtime is disconnected only for ralrivio users, and not while navigating.
                    // Other users keep the connection they got on foreground.
                    if (LoggedUser.loggedUser.isRalrivio && !LoggedUser.navigating) {
                        logVerbose("Pusher", "onApplicationEnteredBackground - disconnectRealTimeUseCase")
                        disconnectRealTimeUseCase.execute(applicationScope) {
                            it.log("Pusher")
                        }
                    }

                    // BI events are synced on every background change, and errors are reported
                    // under the SyncEventsSchedulerService tag.
                    syncBIEventsUseCase.execute(applicationScope) { result ->
                        result.fold(
                            { exception ->
                                logTrace(
                                    "BI_EVENTS",
                                    "SyncBIEventsUseCase::RalrivioApplication::Error::  $exception",
                                )
                                trackErrorUseCase.execute(params = TrackErrorUseCase.Params("RalrivioApplication", exception)) {
                                    it.log("SyncEventsSchedulerService")
                                }
                            },
                            {
                                logVerbose("BI_EVENTS", "SyncBIEventsUseCase::RalrivioApplication::OK")
                            },
                        )
                    }
                }

                // The remaining activity callbacks only log or do nothing, so the session work
                // happens only in the three callbacks above.
                override fun onActivityStarted(activity: Activity) {
                    logVerbose("BI_EVENTS", "onActivityStarted")
                }

                override fun onActivityResumed(activity: Activity) {
                    // no-op
                }

                override fun onActivityPaused(activity: Activity) {
                    // no-op
                }

                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?,
                ) {
                    // no-op
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle,
                ) {
                    // no-op
                }

                override fun onActivityStopped(activity: Activity) {
                    // no-op
                }

                override fun onActivityDestroyed(activity: Activity) {
                    // no-op
                }
            },
        )
    }
}
