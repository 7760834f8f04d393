/*
 * Request callbacks, each a no-op by default, so implementers override only those they use.
 */
package app.imagetarget

import android.graphics.drawable.Drawable

interface TargetCallback {

    fun onStart(drawable: Drawable?) {}

    fun onSuccess(drawable: Drawable?) {}

    fun onError(drawable: Drawable?) {}
}
