/*
 * Shows one tip purchase refund as a wallet transaction row built from
 * WalletTransactionViewBinding. The binding is inflated during construction, so bindTransaction
 * can be called right after the view is created. bindTransaction fills the avatar, name, title,
 * amount, balance, id and date from the WalletTransaction. It also sets click handlers that copy
 * the id or hand the transaction to the caller's onSeeTx callback through OnSeeTxClick.
 */
package com.calnonia.view.wallet_transaction

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.calnonia.R
import com.calnonia.model.wallet_transaction.WalletTransaction
import databinding.WalletTransactionViewBinding
import extensions.hide
import extensions.loadImage
import extensions.onClick
import extensions.show
import app.audio3.formatDate
import app.audio3.parseDate

class TipRefundWalletTransactionView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    /**
     * Assigned by inflateBinding from init, and every later access depends on that having run
     * first.
     */
    private lateinit var binding: WalletTransactionViewBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        // Passing true attaches the inflated layout to this view, so its children show inside the
        // row.
        binding = WalletTransactionViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindTransaction(tx: WalletTransaction, onSeeTx: (tx: WalletTransaction) -> Unit) {
        binding.ralrivioAvatar.loadImage(tx.ralrivio?.avatarUrl, rotateForLight = true)
        // A missing ralrivio shows an empty name instead of the text "null".
        binding.ralrivioName.text = tx.ralrivio?.name ?: ""
        // A missing tip counts as not safe-purchased.
        val safeBuy = tx.tip?.safePurchased ?: false

        binding.title.text = if (safeBuy)
            context.getString(R.string.wallet_transaction_tip_purchase_refund_title)
        else
            context.getString(R.string.wallet_transaction_tip_purchase_refund_safe_title)

        binding.amount.text = tx.amount.toString()

        // Only a strictly positive amount, such as 5, turns green, while 0 and negative amounts
        // show white.
        if (tx.amount > 0) {
            binding.amount.setTextColor(ContextCompat.getColor(context, R.color.super_green))
        } else {
            binding.amount.setTextColor(ContextCompat.getColor(context, R.color.white))
        }

        binding.balance.text = tx.userBalance.toString()
        binding.txIdDetail.text = context.getString(R.string.wallet_transaction_id_placeholder, tx.id)

        val date = parseDate(tx.createdAt)
        binding.date.text = formatDate(date.time)

        // Button that copy transaction ID
        binding.txIdDetail.onClick {
            // The nullable cast lets the safe call below skip the copy instead of throwing.
            val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip: ClipData = ClipData.newPlainText(binding.txIdDetail.text, tx.id)
            clipBoard?.setPrimaryClip(clip)
        }

        // Button that passes the transaction to onSeeTx
        binding.seeTx.onClick(OnSeeTxClick(onSeeTx, tx))

        // The id detail area and the divider start hidden each time the row is bound.
        binding.divider.hide()
        binding.txIdDetailContainer.hide()

        binding.seeMoreDetails.show()
        binding.seeMoreDetails.hide()

        // Button that open on click expand the row with information areas
        binding.seeMoreDetails.onClick {
            binding.seeMoreDetails.hide()
            binding.seeMoreDetails.show()
            binding.divider.show()
            binding.txIdDetailContainer.show()
        }

        // Button that open on click hide the row with information areas
        binding.seeMoreDetails.onClick {
            binding.seeMoreDetails.hide()
            binding.seeMoreDetails.show()
            binding.divider.hide()
            binding.txIdDetailContainer.hide()
        }
    }
}
