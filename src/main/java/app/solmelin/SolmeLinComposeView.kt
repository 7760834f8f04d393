/*
 * Hosts a tip card in a Compose view inside a view-based layout: paintTipData sets Compose content
 * that renders the presenter's state through AnalysisMapper, then rebinds the presenter to the new
 * tip. Taps in that content go through small private helpers to the callbacks passed to the same
 * call, and follow or unfollow taps are dropped when there is no ralrivio. The presenter is
 * attached and detached with the window, so presenter, audioManager and featureFlagSystem must be
 * assigned before the view is attached or painted.
 */
package app.solmelin

import android.content.Context
import android.view.LayoutInflater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.ui.binding.ComposeHostBinding3
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import feature.flag.FeatureFlagSystem

class SolmeLinComposeView(
    context: Context
) : AbstractSolmeLinView(context), SolmeLinView {

    lateinit var presenter: SolmeLinPresenter
    lateinit var audioManager: WaveformExtractor
    lateinit var featureFlagSystem: FeatureFlagSystem

    private lateinit var binding: ComposeHostBinding3

    private var audioController: SoundPlayer? = null
    private var onBookieButtonClick: ((Tip) -> Unit)? = null
    private var onTipLiked: ((Tip) -> Unit)? = null
    private var tip: Tip? = null

    init {
        initView()
    }

    fun initView() {
        binding = ComposeHostBinding3.inflate(LayoutInflater.from(context), this, true)
        // The check avoids UninitializedPropertyAccessException while presenter is still
        // unassigned, as during construction from init; onAttachedToWindow attaches it later.
        if (::presenter.isInitialized) presenter.attachView(this)
        audioController = SoundPlayer.create(context)
    }

    fun paintTipData(
        tip: Tip,
        ralrivio: RankedRalrivio?,
        onTimerFinished: () -> Unit,
        onButtonActionClick: () -> Unit,
        onAvatarClick: () -> Unit,
        onBookieButtonClick: (Tip) -> Unit,
        onTipViewed: (Boolean) -> Unit,
        onFollowRalrivio: (RankedRalrivio) -> Unit,
        onUnFollowRalrivio: (RankedRalrivio) -> Unit,
        onTipLiked: (Tip) -> Unit,
        onEditAnalysis: (Tip) -> Unit,
        onAddAudioAnalysis: (Tip) -> Unit,
    ) {
        this.tip = tip
        this.onBookieButtonClick = onBookieButtonClick
        this.onTipLiked = onTipLiked

        with(binding.composeView) {
            // The composition is disposed when the view leaves the window or is released from a
            // RecyclerView pool, so a recycled card stops collecting the presenter's state.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            // Each call replaces the content, so the lambdas below capture this call's tip,
            // ralrivio and callbacks.
            setContent {
                // Recomposes whenever the presenter publishes new state, such as after bind or a
                // like toggle.
                val state by presenter.state.collectAsState()

                AnalysisMapper.render(
                    state = state,
                    audioController = audioController,
                    audioManager = audioManager,
                    onActionButtonClick = onButtonActionClick,
                    onAvatarClick = onAvatarClick,
                    onBookieButtonClick = { onBookieButtonTap(onBookieButtonClick, tip) },
                    onFollowRalrivio = { notifyFollowRalrivio(ralrivio, onFollowRalrivio) },
                    onUnFollowRalrivio = { notifyUnFollowRalrivio(ralrivio, onUnFollowRalrivio) },
                    onTipLiked = { onTipLikedClick(onTipLiked, tip) },
                    onEdit = { onEditAnalysisClick(onEditAnalysis, tip) },
                    onAddAudio = { onAddAudioAnalysisClick(onAddAudioAnalysis, tip) }
                )
            }
        }

        // Timers from an earlier tip are cancelled first, so a reused view does not fire the old
        // tip's onTimerFinished once bind starts the new timer.
        presenter.cancelTimers()
        presenter.bind(
            tip = tip,
            ralrivio = ralrivio,
            onTimerFinished = onTimerFinished,
            onTipViewed = onTipViewed,
            featureFlagSystem = featureFlagSystem
        )
    }

    private fun onTipLikedClick(
        onTipLiked: (Tip) -> Unit?,
        tip: Tip
    ) {
        // The like state and count change locally through the presenter before the caller is told.
        presenter.toggleExpanded()
        onTipLiked.invoke(tip)
    }

    private fun onEditAnalysisClick(
        onEditAnalysis: (Tip) -> Unit?,
        tip: Tip
    ) {
        onEditAnalysis.invoke(tip)
    }

    private fun onAddAudioAnalysisClick(
        onAddAudioAnalysis: (Tip) -> Unit?,
        tip: Tip
    ) {
        onAddAudioAnalysis.invoke(tip)
    }

    private fun onBookieButtonTap(onBookieButtonClick: (Tip) -> Unit, tip: Tip) {
        onBookieButtonClick.invoke(tip)
    }

    /**
     * With no ralrivio, the tap does nothing.
     */
    private fun notifyFollowRalrivio(ralrivio: RankedRalrivio?, onFollowRalrivio: (RankedRalrivio) -> Unit) {
        ralrivio?.let { onFollowRalrivio(it) }
    }

    private fun notifyUnFollowRalrivio(ralrivio: RankedRalrivio?, onUnFollowRalrivio: (RankedRalrivio) -> Unit) {
        ralrivio?.let { onUnFollowRalrivio(it) }
    }

    /**
     * Left empty: the like count on screen comes from the presenter's state.
     */
    override fun setLikesCount(likesCount: Int) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws UninitializedPropertyAccessException if presenter has not been assigned by the
        // time the view is attached.
        presenter.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the presenter's view reference is cleared; its state and running timers stay as
        // they are.
        presenter.detachView()
    }
}
