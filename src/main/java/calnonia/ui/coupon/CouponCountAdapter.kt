/*
 * Shows a fixed list of coupon counts with one inflated row per item. Each row is bound through
 * CouponCountViewHolder with the shared click callback.
 */
package calnonia.ui.coupon

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.ticket.RalrivioCouponCountBundle

class CouponCountAdapter(
    private val items: List<RalrivioCouponCountBundle>,
    private val onItemClick: (RalrivioCouponCountBundle) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of any other type is left unbound. onCreateViewHolder creates only
        // CouponCountViewHolder, so the cast succeeds here.
        val card = holder as? CouponCountViewHolder
        card?.bindCoupon(item, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Row layout resource of a coupon count item
        return CouponCountViewHolder(LayoutInflater.from(parent.context).inflate(2131558800, parent, false))
    }
}
