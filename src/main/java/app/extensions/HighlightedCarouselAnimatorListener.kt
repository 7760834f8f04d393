/*
 * Hands the end of the highlighted carousel's tint animation to the view's applyBackgroundColor,
 * and does nothing on start, cancel or repeat. A cancelled animation still reaches onAnimationEnd
 * and applies the colour.
 */
package app.extensions

import android.animation.Animator
import com.calnonia.presentation.explore.view.ExploreCarouselHighlightedView

class HighlightedCarouselAnimatorListener(
    private val view: ExploreCarouselHighlightedView
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // No action needed
    }

    override fun onAnimationEnd(animation: Animator) {
        view.applyBackgroundColor()
    }

    override fun onAnimationCancel(animation: Animator) {
        // No action needed
    }

    override fun onAnimationRepeat(animation: Animator) {
        // No action needed
    }
}
