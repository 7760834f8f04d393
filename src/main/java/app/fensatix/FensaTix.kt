/*
 * Collects exceptions that callers report, but only after enable() has been called. Each reporting
 * object is added to a weak-keyed set, which isIgnored checks. When the Facebook SDK's automatic
 * app event logging is on, the throwable is also passed to ExceptionAnalyzer and saved as
 * CrashShield instrument data. report then hands the throwable to rethrowOnMain, which posts a
 * rethrow only when isEnabled() returns true.
 */
package app.fensatix

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    /**
     * Weak keys let ignored objects be garbage collected, and they then drop out of the set.
     */
    private val ignoredObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    private var enabled = false

    /**
     * Enables [FensaTix]. Call this during early application startup.
     */
    @JvmStatic
    fun enable() {
        enabled = true
    }

    /**
     * Rethrowing on the main thread is always switched off.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isIgnored(throwingObject: Any): Boolean {
        return ignoredObjects.contains(throwingObject)
    }

    @JvmStatic
    fun report(throwable: Throwable?, throwingObject: Any) {
        if (!enabled) return
        // The object is recorded before any logging, so isIgnored returns true for it from here
        // on.
        ignoredObjects.add(throwingObject)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
        rethrowOnMain(throwable)
    }

    @JvmStatic
    fun rethrowOnMain(throwable: Throwable?) {
        if (isEnabled()) {
            // Posting to the main looper throws the wrapped exception on the main thread, outside
            // the caller's stack.
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    throw RuntimeException(throwable)
                }
            })
        }
    }
}
