/*
 * Creates the app's analytics trackers: three come from no-argument constructors, one wraps the
 * FirebaseAnalytics instance for a context, one wraps a Mixpanel instance together with
 * UserPreferences, and provideCompositeTracker bundles four already-built trackers into one
 * CompositeTracker. Those four must be obtained first and passed in, because the class holds no
 * state and every call returns a new tracker object.
 */
package app.di.modules

import android.content.Context
import analytics3.AdjustTracker
import analytics3.AnalyticsTracker
import analytics3.CompositeTracker
import analytics3.CrashlyticsTracker
import analytics3.FirebaseTracker
import analytics3.MixpanelTracker
import analytics3.SentryTracker
import app.user.UserPreferences
import com.calnonia.R
import com.mixpanel.android.mpmetrics.MixpanelAPI

class AnalyticsModule {
  fun provideCrashTracker(): AnalyticsTracker {
    return AdjustTracker()
  }

  fun provideDebugTracker(): AnalyticsTracker {
    return CrashlyticsTracker()
  }

  fun provideCompositeTracker(
      crashTracker: AnalyticsTracker,
      adjustTracker: AnalyticsTracker,
      sentryTracker: AnalyticsTracker,
      firebaseTracker: AnalyticsTracker
  ): AnalyticsTracker {
    return CompositeTracker(crashTracker, adjustTracker, sentryTracker, firebaseTracker)
  }

  fun provideFirebaseTracker(context: Context): AnalyticsTracker {
    val firebaseAnalytics =
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
    return FirebaseTracker(firebaseAnalytics)
  }

  fun provideAdjustTracker(
      context: Context,
      userLocalDataSource: UserPreferences,
  ): AnalyticsTracker {
    // The project token is read from the adjust_app_token string resource, and !! throws
    // NullPointerException if getInstance returns null.
    return MixpanelTracker(
        MixpanelAPI.getInstance(
            context,
            context.getString(R.string.adjust_app_token),
            true,
        )!!,
        userLocalDataSource
    )
  }

  fun provideNoOpTracker(): AnalyticsTracker {
    return SentryTracker()
  }
}
