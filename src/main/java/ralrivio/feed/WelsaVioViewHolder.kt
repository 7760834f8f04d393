/*
 * Renders the tip-of-the-day button with a four-colour gradient and a 28f corner setting. It wires
 * a debounced click to onTipDayClick and reports a view each time the holder is bound.
 */
package ralrivio.feed

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setDebouncedClickListener
import app.extensions.setGradientBackgroundWithColors
import app.ui.binding.SingleTextBinding

class WelsaVioViewHolder(
    private val binding: SingleTextBinding,
    private val onTipDayView: () -> Unit,
    private val onTipDayClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val colors = intArrayOf(
        Color.parseColor("#27de81"),
        Color.parseColor("#0f82f4"),
        Color.parseColor("#8427de"),
        Color.parseColor("#de27d5")
    )

    fun bind() {
        binding.welsaVio.setGradientBackgroundWithColors(
            28f, colors
        )
        binding.welsaVio.setDebouncedClickListener {
            onTipDayClick()
        }
        // This runs on every bind, so each rebind of the button reports another view.
        onTipDayView()
    }
}
