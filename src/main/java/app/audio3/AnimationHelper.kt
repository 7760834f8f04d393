/*
 * Fades views in and out and scales them up from half size using the view property animator.
 * fadeIn and fadeOut do nothing when given a null view. Their end listener sets the final
 * visibility after the alpha tween, so fadeOut leaves the view GONE rather than only transparent.
 * scaleIn takes its duration from the platform short animation time. The View? extensions forward
 * to the top-level functions.
 */
package app.audio3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

fun fadeIn(view: View?, duration: Int = 200) {
    view?.visibility = View.VISIBLE
    // Starting from alpha 0 makes a repeated call replay the full fade, even on a view that is
    // already shown.
    view?.alpha = 0f
    view?.animate()
        ?.alpha(1f)
        ?.setDuration(duration.toLong())
        ?.setInterpolator(AccelerateDecelerateInterpolator())
        ?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.visibility = View.VISIBLE
            }
        })
}

fun fadeOut(view: View?, duration: Int = 200) {
    view?.alpha = 1f
    view?.animate()
        ?.alpha(0f)
        ?.setDuration(duration.toLong())
        ?.setInterpolator(AccelerateDecelerateInterpolator())
        ?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // GONE also takes the view out of layout once the fade has finished.
                view?.visibility = View.GONE
            }
        })
}

fun scaleIn(view: View?) {
    if (view == null) return

    val duration =
        view.context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    view.scaleX = 0.5f
    view.scaleY = 0.5f

    view.animate()
        .scaleX(1f)
        .scaleY(1f)
        .setDuration(duration)
        .setInterpolator(DecelerateInterpolator())
}

/** fadeIn, fadeOut and scaleIn in the form the publisher views call them: view.fadeIn(). */
@JvmName("fadeInView")
fun View?.fadeIn(duration: Int = 200) = fadeIn(this, duration)

@JvmName("fadeOutView")
fun View?.fadeOut(duration: Int = 200) = fadeOut(this, duration)

@JvmName("scaleInView")
fun View?.scaleIn() = scaleIn(this)
