package calnonia.ui.coupon

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import extensions.loadImage
import app.extensions.setDebouncedClickListener
import app.ui.binding.ListItemBinding2
import com.calnonia.model.ticket.RalrivioCouponCountBundle

class CouponCountViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val binding = ListItemBinding2.bind(v)

    /**
     * The title shows the coupon amount, the subtitle shows the ralrivio name, and the avatar is
     * cropped to a circle.
     */
    fun bindCoupon(couponCount: RalrivioCouponCountBundle, onItemClick: (RalrivioCouponCountBundle) -> Unit) {
        binding.subtitleText.setText(couponCount.ralrivio.name)
        binding.titleText.setText(couponCount.amount.toString())
        binding.trailingIcon.loadImage(couponCount.ralrivio.avatarUrl, circleCrop = true)

        // This is set on every bind so a recycled row reports the item it currently shows.
        binding.root.setDebouncedClickListener {
            onItemClick(couponCount)
        }
    }
}
