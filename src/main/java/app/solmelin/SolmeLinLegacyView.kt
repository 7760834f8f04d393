/*
 * An older tip card view that only attaches and detaches the presenter with the window and, in
 * releasePresenter, cancels the presenter's timers and disposes the tipPreview composition.
 */
package app.solmelin

import app.audio3.WaveformExtractor
import app.ui.binding.SolmeLinViewBinding3
import feature.flag.FeatureFlagSystem

class SolmeLinLegacyView : BaseSolmeLinView(), SolmeLinView {

    lateinit var presenter: SolmeLinPresenter
    lateinit var audioManager: WaveformExtractor
    lateinit var featureFlagSystem: FeatureFlagSystem

    // May be unassigned, so releasePresenter() checks it before use.
    private lateinit var binding: SolmeLinViewBinding3

    override fun setLikesCount(likesCount: Int) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.detachView()
    }

    fun releasePresenter() {
        // Timers are cancelled even when binding was never assigned.
        presenter.cancelTimers()
        if (::binding.isInitialized) {
            with(binding) {
                // Releases the Compose content held by tipPreview so it stops collecting state.
                tipPreview.disposeComposition()
            }
        }
    }
}
