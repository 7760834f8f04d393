/*
 * Shows one tip-purchase wallet transaction as a row with a collapsible details section, and acts
 * as the view side of a TipPurchasePresenter. The binding and presenter are created in init, so
 * every other method relies on initView having run first. bindTransaction fills the header fields,
 * resets the row to collapsed and wires the expand and collapse buttons. Expanding passes the
 * transaction's tip to the presenter, and the override methods write bookie, progress, stake,
 * rate, profit and forecast details into the same layout.
 */
package com.calnonia.view.wallet_transaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import extensions.TextUtils
import extensions.hide
import extensions.loadImage
import extensions.loadImageWithPlaceholderColor
import extensions.setOnClick
import extensions.show
import com.calnonia.R
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.wallet_transaction.WalletTransaction
import databinding.TipPurchaseWalletTransactionBinding
import com.calnonia.util.DateUtils
import app.forecast.ForecastTipView as TipForecastView
import presenter.TipPurchasePresenter

class TipPurchaseWalletTransactionView(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs),
    TipPurchasePresenter.TipPurchaseView {

    private lateinit var binding: TipPurchaseWalletTransactionBinding
    /**
     * Nullable but assigned in initView, so calls through it use safe calls.
     */
    private var presenter: TipPurchasePresenter? = null

    init {
        initView()
    }

    fun initView() {
        binding = TipPurchaseWalletTransactionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        presenter = TipPurchasePresenter().also {
            it.attachView(this)
        }
    }

    fun bindTransaction(tx: WalletTransaction) {
        val ralrivio = tx.ralrivio

        // A null ralrivio gives an empty name and a null avatar url to loadImage.
        ralrivio.let { ralrivio ->
            binding.avatar.loadImage(ralrivio?.avatarUrl, circleCrop = true)
            binding.ralrivioName.text = ralrivio?.name ?: ""
        }

        // Safe purchase is checked first, so a tip that is both safe and timer gets the safe
        // title; a null tip falls through to the generic title.
        binding.title.text = when {
            tx.tip?.safePurchased == true -> {
                context.getString(R.string.wallet_transaction_tip_purchase_safe_title)
            }

            tx.tip?.isTimer() == true -> {
                context.getString(R.string.wallet_transaction_tip_purchase_timer_title)
            }

            else -> context.getString(R.string.wallet_transaction_tip_purchase_title)
        }

        binding.amount.text = "${tx.amount}"
        // Only a strictly positive amount is green: 5 is green, 0 and -5 are white.
        if (tx.amount > 0) {
            binding.amount.setTextColor(ContextCompat.getColor(context, R.color.super_green))
        } else binding.amount.setTextColor(ContextCompat.getColor(context, R.color.white))

        binding.balance.text = "${tx.userBalance}"
        binding.txIdDetail.text =
            context.getString(R.string.wallet_transaction_id_placeholder, tx.id)
        // createdAt is parsed from its stored form and reformatted for display.
        binding.date.text = DateUtils.formatDate(DateUtils.parseDate(tx.createdAt).time)

        binding.txIdDetail.setOnClick {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText(binding.txIdDetail.text, tx.id)
            clipboard?.setPrimaryClip(clip)
        }

        // Every bind starts collapsed and clears forecast rows left by an earlier bind of this
        // view.
        binding.divider.hide()
        binding.txIdDetailContainer.hide()
        binding.seeMoreDetails.show()
        binding.seeLessDetails.hide()
        binding.forecastsContainer.removeAllViews()

        binding.seeMoreDetails.setOnClick {
            binding.seeMoreDetails.hide()
            binding.seeLessDetails.show()
            binding.divider.show()
            binding.txIdDetailContainer.show()
            binding.dividerBelowTipInfo.show()
            // Without a tip, expanding shows only the transaction id section.
            tx.tip?.also { presenter?.onSeeMoreClicked(it) }
        }

        binding.seeLessDetails.setOnClick {
            binding.seeLessDetails.hide()
            binding.seeMoreDetails.show()
            binding.divider.hide()
            binding.txIdDetailContainer.hide()
            // Clearing here keeps a later expand from appending forecast rows to the old ones.
            binding.forecastsContainer.removeAllViews()
        }
    }

    override fun setBookieIcon(iconId: Int) {
        // The text label and the logo image take turns: each bookie setter shows one and hides the
        // other.
        binding.bookie.hide()
        binding.bookieLogo.show()
        binding.bookieLogo.setImageResource(iconId)
        // SRC_ATOP tints the drawable's visible pixels white, keeping its shape.
        binding.bookieLogo.setColorFilter(
            ContextCompat.getColor(context, R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun setProgress(maxProgress: Int, progress: Int) {
        binding.progressBar.max = maxProgress
        binding.progressBar.progress = progress
    }

    override fun setBookieLogo(logoUrl: String) {
        binding.bookie.hide()
        binding.bookieLogo.show()
        binding.bookieLogo.loadImageWithPlaceholderColor(
            logoUrl,
            R.color.white
        )
    }

    override fun setBookieName(name: String?) {
        binding.bookieLogo.hide()
        binding.bookie.show()
        TextUtils.setText(binding.bookie, name)
    }

    override fun setProfit(profit: String) {
        binding.profit.text = profit
    }

    override fun setStake(stake: String) {
        binding.stake.text = stake
    }

    override fun setRate(rate: String) {
        binding.rate.text = rate
    }

    override fun showProfitTitle() {
        // Both title setters write the same view, so the last call decides the label.
        binding.profitTitle.text = context.getString(R.string.tip_preview_profit_title)
    }

    override fun showProfitPotentialTitle() {
        binding.profitTitle.text = context.getString(R.string.tip_preview_profit_potential_title)
    }

    override fun addForecast(tip: Tip, matchForecast: MatchForecast, match: Match) {
        val forecastView = TipForecastView(context)
        // Tagging with the match id lets a row be found by its match.
        forecastView.tag = match.id
        forecastView.bind(tip, matchForecast, match, false, false)
        // The container is made visible on the first forecast added.
        binding.forecastsContainer.show()
        binding.forecastsContainer.addView(forecastView)
    }
}
