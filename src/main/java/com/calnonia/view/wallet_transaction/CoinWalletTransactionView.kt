/*
 * A RelativeLayout row that inflates its binding once at construction and fills it from a
 * WalletTransaction through one of two bind methods. The ralrivio bind hides amount and balance
 * and takes avatar, name and title from the transaction's ralrivio and extra, while the app bind
 * shows the app name and icon, picks a title by transaction type and colors the amount by its
 * sign. Both set the ID text, the date, a tap-to-copy handler on the ID and a collapsed details
 * section with a show/hide toggle pair. Each bind resets visibility and sets its handlers again,
 * so a reused row can be rebound with either method in any order.
 */
package com.calnonia.view.wallet_transaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import extensions.gone
import extensions.invisible
import extensions.loadImage
import extensions.onClick
import extensions.visible

import com.calnonia.R
import com.calnonia.model.premium.PremiumPlanType
import com.calnonia.model.wallet_transaction.PremiumPurchaseWalletTransaction
import com.calnonia.model.wallet_transaction.WalletTransaction
import com.calnonia.model.wallet_transaction.WalletTransactionType

import databinding.CoinWalletTransactionBinding

import utils.toDate
import utils.toDisplayDate

class CoinWalletTransactionView (context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    /**
     * Assigned in init, so it is set before either bind method can run.
     */
    private lateinit var binding: CoinWalletTransactionBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        // Passing this with attachToParent true adds the inflated layout as a child of this view.
        binding = CoinWalletTransactionBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Binds a transaction tied to a ralrivio. A null ralrivio gives an empty name and a null avatar
     * URL. Any non-premium extra falls back to the default title.
     */
    fun bindRalrivioTransaction(ralrivioWalletTransaction: WalletTransaction) {
        binding.avatar.loadImage(ralrivioWalletTransaction.ralrivio?.avatarUrl, isCircle = true)
        binding.ralrivioName.text = ralrivioWalletTransaction.ralrivio?.name ?: ""
        // The title resource comes from the plan type found by the purchase's plan code, so a
        // premium purchase extra shows that plan's title and any other extra, or none, shows the
        // default.
        binding.title.text = if (ralrivioWalletTransaction.extra is PremiumPurchaseWalletTransaction) {
            val purchase = ralrivioWalletTransaction.extra as PremiumPurchaseWalletTransaction
            context.getString(PremiumPlanType.getFromCode(purchase.planCode).titleResId)
        } else {
            context.getString(R.string.wallet_transaction_coin_transaction_default_title)
        }

        // Ralrivio transactions show neither amount nor balance
        binding.txAmount.invisible()
        binding.balance.invisible()
        binding.txIdDetail.text = context.getString(R.string.wallet_transaction_id_placeholder, ralrivioWalletTransaction.id)
        // createdAt is parsed to a Date and its millisecond time is formatted for display.
        binding.date.text = ralrivioWalletTransaction.createdAt.toDate().time.toDisplayDate()

        // Tapping copies the raw id rather than the formatted placeholder text, which only serves
        // as the clip label; if the clipboard service is null nothing is copied.
        binding.txIdDetail.onClick {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
                    ClipData.newPlainText(binding.txIdDetail.text, ralrivioWalletTransaction.id)
            )
        }

        // Starts collapsed on every bind, so a reused row that was left expanded does not stay
        // open.
        binding.divider.gone()
        binding.txIdDetailContainer.gone()
        binding.seeMoreDetails.visible()
        binding.seeLessDetails.gone()

        // Expanding swaps the toggle pair and shows the divider and ID container, so only one of
        // the two toggles is visible at a time.
        binding.seeMoreDetails.onClick {
            binding.seeMoreDetails.gone()
            binding.seeLessDetails.visible()
            binding.divider.visible()
            binding.txIdDetailContainer.visible()
        }

        // Exact reverse of the expand handler, returning to the collapsed state set above.
        binding.seeLessDetails.onClick {
            binding.seeLessDetails.gone()
            binding.seeMoreDetails.visible()
            binding.divider.gone()
            binding.txIdDetailContainer.gone()
        }
    }

    /**
     * Binds a transaction made by the app itself, so it shows the app name and icon instead of a
     * ralrivio.
     */
    fun bindWalletTransaction(walletTransaction: WalletTransaction) {
        binding.avatar.loadImage(placeholderResId = R.drawable.ic_launcher_not, isCircle = true)
        binding.ralrivioName.setText(R.string.app_name)
        binding.title.text = when (walletTransaction.type){
            WalletTransactionType.COINS_PACK_PURCHASE -> context.getString(R.string.wallet_transaction_coin_pack_purchase_title)
            WalletTransactionType.COINS_PACK_REFUND -> context.getString(R.string.wallet_transaction_coin_pack_refund_title)
            WalletTransactionType.CONTEST_PRIZE_WON -> context.getString(R.string.wallet_transaction_contest_prize_won_title)
            WalletTransactionType.TRANSFER_ACCOUNT_COINS -> context.getString(R.string.wallet_transaction_transfer_account_title)
            WalletTransactionType.REWARD -> context.getString(R.string.wallet_transaction_reward_title)
            WalletTransactionType.REFERRAL_REWARD -> context.getString(R.string.wallet_transaction_reward_referral_title)
            // The bookie name is formatted into the title, with an empty string when there is no
            // bookie.
            WalletTransactionType.AFFILIATION_REWARD -> context.getString(R.string.wallet_transaction_affiliation_reward_title, walletTransaction.bookie?.name ?: "")
            else -> context.getString(R.string.wallet_transaction_coin_transaction_default_title)
        }

        // Shown again because a previous ralrivio bind on this row may have hidden them.
        binding.txAmount.visible()
        binding.balance.visible()
        binding.txAmount.text = walletTransaction.amount.toString()
        // Only strictly positive amounts are green: 50 is green, while 0 and -20 are white.
        if (walletTransaction.amount > 0) {
            binding.txAmount.setTextColor(ContextCompat.getColor(context, R.color.super_green))
        } else {
            binding.txAmount.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
        binding.balance.text = walletTransaction.userBalance.toString()
        binding.txIdDetail.text = context.getString(R.string.wallet_transaction_id_placeholder, walletTransaction.id)
        binding.date.text = walletTransaction.createdAt.toDate().time.toDisplayDate()

        binding.txIdDetail.onClick {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(
                    ClipData.newPlainText(binding.txIdDetail.text, walletTransaction.id)
            )
        }

        // Same reset as in the ralrivio binding. Both methods reassign every click handler, so the
        // latest bind always wins.
        binding.divider.gone()
        binding.txIdDetailContainer.gone()
        binding.seeMoreDetails.visible()
        binding.seeLessDetails.gone()

        binding.seeMoreDetails.onClick {
            binding.seeMoreDetails.gone()
            binding.seeLessDetails.visible()
            binding.divider.visible()
            binding.txIdDetailContainer.visible()
        }

        binding.seeLessDetails.onClick {
            binding.seeLessDetails.gone()
            binding.seeMoreDetails.visible()
            binding.divider.gone()
            binding.txIdDetailContainer.gone()
        }
    }

}
