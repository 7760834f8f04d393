/*
 * Shows content cards as a list of full-width images. setItems swaps the contents of the adapter's
 * own list and redraws every row. Each bind loads the card's image url and sets a click that hands
 * the card, with a null link, to onClick, so the receiver opens the card from the card's own data.
 */
package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setDebouncedClickListener
import com.calnonia.model.banner.ContentCardModel
import extensions.loadImage

/**
 * The promotions list: each card shows its image at full width, and a tap opens the card's own
 * target (a null link). setItems replaces the whole list.
 */
class PromotionsAdapter(
    val items: MutableList<ContentCardModel>,
    private val onClick: (ContentCardModel, String?) -> Unit,
) : RecyclerView.Adapter<PromotionsAdapter.PromotionViewHolder>() {

    fun setItems(promotions: List<ContentCardModel>) {
        items.clear()
        items.addAll(promotions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With wrap_content height, adjustViewBounds lets the row's height follow the loaded
            // image's aspect ratio at full width; FIT_CENTER keeps the whole image visible.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return PromotionViewHolder(image)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val card = items[position]
        holder.image.loadImage(card.imageUrl)
        // The listener is set again on each bind, so a recycled image reports the card now at its
        // position.
        holder.image.setDebouncedClickListener { onClick(card, null) }
    }

    override fun getItemCount(): Int = items.size

    class PromotionViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
