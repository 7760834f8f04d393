/*
 * Binds the callbacks to a view; covariant, so ViewTarget<ImageView> counts as ViewTarget<View>.
 */
package app.imagetarget

import android.view.View

interface ViewTarget<out T : View> : TargetCallback {

    val view: T
}
