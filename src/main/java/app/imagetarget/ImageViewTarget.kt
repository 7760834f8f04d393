/*
 * Adapts the lifecycle-aware target to an ImageView, reading and writing the drawable through the
 * view itself.
 */
package app.imagetarget

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(
    override val view: ImageView,
) : LifecycleImageTarget<ImageView>() {

    override fun getDrawable(): Drawable? = view.drawable
    override fun showDrawable(drawable: Drawable?) = view.setImageDrawable(drawable)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Equality and hashCode both rest on the wrapped view, so two targets for one view are
        // equal.
        return other is ImageViewTarget && view == other.view
    }

    override fun hashCode(): Int = view.hashCode()
}
