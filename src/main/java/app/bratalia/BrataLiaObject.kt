package app.bratalia

import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.presentation.special.DraleTorPresenter

/**
 * The special channel's tip steps in the call form the channel list uses, with the presenter as
 * first argument.
 */
object BrataLia {
    fun openTip(presenter: DraleTorPresenter, message: RalrivioMessage?, bundle: TipRowBundle?, comingFrom: String, permission: Boolean) =
        presenter.openTip(message, bundle, comingFrom, permission)

    fun onTipFinished(presenter: DraleTorPresenter, message: RalrivioMessage?) = presenter.onTipFinished(message)

    /** A tip whose timer ran out is read again, so its row shows the new state. */
    fun openTipById(presenter: DraleTorPresenter, tipId: String) = presenter.refreshTip(tipId)

    fun toggleLike(presenter: DraleTorPresenter, tip: Tip) = presenter.toggleLike(tip)

    fun openAudioOptions(presenter: DraleTorPresenter, tip: Tip) = presenter.openAudioOptions(tip)

    fun addAnalysisAudio(presenter: DraleTorPresenter, tip: Tip) = presenter.addAnalysisAudio(tip)
}
