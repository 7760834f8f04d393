/*
 * A RelativeLayout row for a tip correction that inflates DetailRowBinding into itself and serves
 * as the CorrectionView that CorrectionPresenter drives. The set methods fill the text fields and
 * the sport icon, and each show method picks the drawable in icon1 that marks the result. bind
 * forwards the bundle through the presenter field and makes a click on titleText return that same
 * bundle to the caller. Window attach and detach re-attach the presenter's view reference and then
 * drop it.
 */
package app.tip.correction

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.extensions.setDebouncedClickListener
import app.tip.status.getLocalizedMarket
import app.ui.binding.DetailRowBinding
import com.calnonia.R
import com.calnonia.model.sport.SportType
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.correct.CorrectionBundle

class CorrectionLayout(context: Context) : RelativeLayout(context), CorrectionPresenter.CorrectionView {

    private lateinit var binding: DetailRowBinding

    init {
        setup()
    }

    private var presenter: CorrectionPresenter? = null

    fun setup() {
        // Inflates with attachToParent set to true, so the row's views become children of this
        // layout rather than a separate root.
        binding = DetailRowBinding.inflate(LayoutInflater.from(context), this, true)

        presenter = CorrectionPresenter()
        presenter?.attach(this)
    }

    override fun setPick(pick: String?) {
        binding.text5.text = pick
    }

    override fun setForecast(matchForecast: MatchForecast) {
        binding.text3.text = matchForecast.getLocalizedMarket(context)
    }

    override fun setMatchInfo(matchName: String, competitionName: String, sport: String) {
        binding.text4.text = matchName
        binding.text1.text = competitionName
        binding.icon2.setImageResource(SportType.getFromName(sport).resIcon)
    }

    /**
     * Uses the same drawable as showWon, and showHalfLost matches showLost, so on screen the half
     * results differ from the full ones in name only.
     */
    override fun showHalfWon() {
        binding.icon1.setImageResource(R.drawable.img_icon_color_12)
    }

    override fun showHalfLost() {
        binding.icon1.setImageResource(R.drawable.img_icon_color_11)
    }

    override fun showUnknown() {
        binding.icon1.setImageResource(R.drawable.img_icon_color_9)
    }

    override fun showLost() {
        binding.icon1.setImageResource(R.drawable.img_icon_color_11)
    }

    override fun showWon() {
        binding.icon1.setImageResource(R.drawable.img_icon_color_12)
    }

    override fun showCanceled() {
        binding.icon1.setImageResource(R.drawable.img_wallet_cancelled)
    }

    override fun showVoid() {
        binding.icon1.setImageResource(R.drawable.img_wallet_void)
    }

    fun bind(matchForecast: CorrectionBundle, onEdit: (CorrectionBundle) -> Unit) {
        presenter?.present(matchForecast)

        binding.titleText.setDebouncedClickListener {
            onEdit(matchForecast)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attach(this)
    }

    /**
     * Drops the presenter's view reference, so present calls made after detach reach no view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detach()
    }
}
