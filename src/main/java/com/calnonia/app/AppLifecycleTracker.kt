package com.calnonia.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells when the whole app comes to the foreground or goes to the background, by counting the
 * activities that are started and not yet stopped. One instance is shared: RalrivioApplication
 * registers the listener, and ErrorManager asks isAppVisible().
 */
class AppLifecycleTracker {

    /**
     * Receives the app-level events as well as every activity callback, which is forwarded as it
     * arrives.
     */
    interface Listener : Application.ActivityLifecycleCallbacks {
        // The first activity started after the app was in the background (or at launch).
        fun onForegroundSession()

        // An activity of the foreground app is resumed, so an in-app banner can be shown over it.
        fun onBannersReady()

        // The last started activity was stopped, not for a configuration change.
        fun onBackground()
    }

    private var startedActivities = 0

    // Set while an activity is stopped only to be recreated (e.g. on rotation), so that the
    // stop/start pair does not count as leaving and re-entering the app.
    private var changingConfiguration = false

    fun isAppVisible(): Boolean = startedActivities > 0

    fun register(application: Application, listener: Listener) {
        application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    listener.onActivityCreated(activity, savedInstanceState)
                }

                override fun onActivityStarted(activity: Activity) {
                    listener.onActivityStarted(activity)
                    startedActivities++
                    if (startedActivities == 1 && !changingConfiguration) {
                        listener.onForegroundSession()
                    }
                    changingConfiguration = false
                }

                override fun onActivityResumed(activity: Activity) {
                    listener.onActivityResumed(activity)
                    listener.onBannersReady()
                }

                override fun onActivityPaused(activity: Activity) {
                    listener.onActivityPaused(activity)
                }

                override fun onActivityStopped(activity: Activity) {
                    listener.onActivityStopped(activity)
                    startedActivities--
                    changingConfiguration = activity.isChangingConfigurations
                    if (startedActivities == 0 && !changingConfiguration) {
                        listener.onBackground()
                    }
                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                    listener.onActivitySaveInstanceState(activity, outState)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    listener.onActivityDestroyed(activity)
                }
            },
        )
    }
}
