package app.fensatix

import H5.b_2
import H5.c_2
import android.os.Handler
import android.os.Looper
import p5.u_2
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    /**
     * Backed by a WeakHashMap, so membership here does not keep an object in memory.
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
        // Until enable() runs, reports are dropped and nothing is marked ignored.
        if (!enabled) return
        // From here on isIgnored returns true for this object.
        ignoredObjects.add(throwingObject)
        if (u_2.p()) {
            b_2.c(throwable)
            c_2.a_2.b(throwable, c_2.c_3.FensaTix).g()
        }
        rethrowOnMain(throwable)
    }

    @JvmStatic
    fun rethrowOnMain(throwable: Throwable?) {
        if (isEnabled()) {
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    throw RuntimeException(throwable)
                }
            })
        }
    }
}
