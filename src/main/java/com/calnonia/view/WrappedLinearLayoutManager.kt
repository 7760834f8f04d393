/*
 * A LinearLayoutManager whose layout pass catches any exception instead of letting it crash the
 * list. The exception is logged locally, sent to Crashlytics as a short log line plus the recorded
 * exception, and sent to Sentry as an error-level event carrying the full message.
 */
package com.calnonia.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message
import app.audio2.logTrace

class WrappedLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // An exception from the normal layout is caught here and reported; the pass then ends
            // without rethrowing.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {

            val error = "onLayoutChildren : ${e.message}"

            logTrace("NUEVO_PETE", "WrappedLinearLayoutManager::onLayoutChildren::${e.localizedMessage}")

            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            // Keeps at most 40 characters: a 60-character text is cut to its first 40, and a
            // shorter one is kept whole.
            val crashTitle = error.substring(0, error.length.coerceAtMost(40))
            firebaseCrashlytics.log(crashTitle)
            FirebaseCrashlytics.getInstance().recordException(e)

            // The event wraps the exception and is captured only after its level and message are
            // set.
            SentryEvent(e).apply {
                this.setLevel(SentryLevel.ERROR)
                this.setMessage(
                    Message().apply {
                        this.setMessage(error)
                    }
                ).also {
                    Sentry.captureEvent(this)
                }
            }
        }
    }
}
