/*
 * Swaps drawables into a view on request callbacks and keeps any Animatable drawable running only
 * while the observed lifecycle is started. The drawable onStart, onSuccess and onError overloads
 * all go through replaceDrawable, while the LifecycleOwner onStart and onStop overloads flip the
 * started flag and re-apply it. The flag begins false, so nothing animates before a lifecycle
 * start.
 */
package app.imagetarget

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.imagerequest.ImageRequestListener

abstract class LifecycleImageTarget<T : View> : ViewTarget<T>, ImageRequestListener, DefaultLifecycleObserver {

    private var started: Boolean = false

    abstract fun showDrawable(drawable: Drawable?)
    abstract override fun getDrawable(): Drawable?

    // Runs the current drawable's animation only while the lifecycle is started.
    protected fun updateAnimation() {
        val animatable = getDrawable() as? Animatable ?: return
        if (started) animatable.start() else animatable.stop()
    }

    protected fun replaceDrawable(drawable: Drawable?) {
        val animatable = getDrawable() as? Animatable
        // The old drawable must be stopped before showDrawable, because afterwards getDrawable
        // returns the new one and the old animation would keep running.
        animatable?.stop()
        showDrawable(drawable)
        updateAnimation()
    }

    override fun onError(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onStart(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onSuccess(drawable: Drawable?) {
        replaceDrawable(drawable)
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }
}
