/*
 * Renders a list of tip filters as rounded text chips that are built in code, with no layout file.
 * onCreateViewHolder makes a padded, wrap-content TextView, and onBindViewHolder styles it from
 * the filter at that position. The adapter keeps the list it was given and changes that same list,
 * so updateFilters swaps its contents and then redraws every row. Colours arrive as strings, and
 * any that can't be parsed fall back to fixed values.
 */
package adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.tip.TipsFilter

/**
 * The tips tab's filters as a row of chips, each in the filter's colours (the focused background
 * for the selected one); a tap reports the filter.
 */
class FilterAdapter(
    private val filters: MutableList<TipsFilter>,
    private val onClick: (TipsFilter) -> Unit,
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    class FilterViewHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)

    /** Shows these filters instead of the current ones. */
    fun updateFilters(newFilters: List<TipsFilter>) {
        /**
         * The same list is cleared and refilled, so getItemCount and onBindViewHolder keep reading
         * one list. notifyDataSetChanged then rebinds every row, because no per-item changes are
         * worked out.
         */
        filters.clear()
        filters.addAll(newFilters)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val metrics = parent.context.resources.displayMetrics
        // The padding is given in dp and converted to pixels for this display: 12dp horizontal and
        // 6dp vertical become 24 and 12 pixels at a density of 2.
        val horizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics).toInt()
        val vertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()
        val chip = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(horizontal, vertical, horizontal, vertical)
        }
        return FilterViewHolder(chip)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val filter = filters[position]
        val chip = holder.chip
        chip.text = filter.text
        chip.setTextColor(parseColor(filter.textColor, Color.WHITE))
        // A selected filter uses its focused background when it has one and its normal background
        // otherwise; an unselected filter always uses the normal one.
        val background = if (filter.selected) filter.focusedBgColor ?: filter.backgroundColor else filter.backgroundColor
        chip.background = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, chip.resources.displayMetrics)
            setColor(parseColor(background, Color.TRANSPARENT))
        }
        // The listener is replaced on each bind, so a recycled chip reports the filter it shows
        // now and not the one it showed before.
        chip.setOnClickListener { onClick(filter) }
    }

    override fun getItemCount(): Int = filters.size

    private fun parseColor(color: String, fallback: Int): Int =
        try {
            // Color.parseColor throws IllegalArgumentException on a string it can't read, so a bad
            // text colour shows white and a bad background shows transparent.
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            fallback
        }
}
