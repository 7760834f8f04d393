package nj

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.model.wallet_transaction.WalletTransaction
import com.calnonia.model.wallet_transaction.WalletTransactionType
import com.calnonia.view.wallet_transaction.CoinWalletTransactionView
import com.calnonia.view.wallet_transaction.TipPurchaseWalletTransactionView
import com.calnonia.view.wallet_transaction.TipRefundWalletTransactionView

/**
 * The wallet history: tip purchases, tip refunds and the coin movements, each in its own row view.
 * A tap on a row goes to onSelected; "see transaction" on a refund goes to onSeeTransaction with
 * the refund.
 */
class WalletTransactionAdapter(
    val items: MutableList<WalletTransaction>,
    private val onSelected: (WalletTransaction) -> Unit,
    private val onSeeTransaction: (WalletTransaction) -> Unit
) : RecyclerView.Adapter<WalletTransactionAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Replaces the rows with the given transactions. */
    fun update(transactions: List<WalletTransaction>) {
        items.clear()
        items.addAll(transactions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        WalletTransactionType.TIP_PURCHASE -> TYPE_TIP_PURCHASE
        WalletTransactionType.TIP_PURCHASE_REFUND -> TYPE_TIP_REFUND
        else -> TYPE_COINS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val layout = when (viewType) {
            TYPE_TIP_PURCHASE -> R.layout.item_wallet_tip_purchase
            TYPE_TIP_REFUND -> R.layout.item_wallet_tip_refund
            else -> R.layout.item_wallet_coin_transaction
        }
        return RowHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val tx = items[position]
        when (val view = holder.itemView) {
            is TipPurchaseWalletTransactionView -> view.bindTransaction(tx)
            is TipRefundWalletTransactionView -> view.bindTransaction(tx, onSeeTransaction)
            is CoinWalletTransactionView ->
                // Movements tied to a ralrivio (his sales, a premium plan) show him; the rest show the app.
                if (tx.ralrivio != null &&
                    (WalletTransactionType.isRalrivioTransactions(tx.type) || tx.type == WalletTransactionType.PREMIUM_PURCHASE)
                ) {
                    view.bindRalrivioTransaction(tx)
                } else {
                    view.bindWalletTransaction(tx)
                }
        }
        holder.itemView.setOnClickListener { onSelected(tx) }
    }

    private companion object {
        const val TYPE_COINS = 0
        const val TYPE_TIP_PURCHASE = 1
        const val TYPE_TIP_REFUND = 2
    }
}
