/*
 * Lists a fixed array of sort orders as checkable rows that are built in code. The adapter holds
 * no selection of its own; it asks isSelected on every bind. A change of selection therefore shows
 * only once the rows are bound again, for example after the caller notifies the adapter.
 */
package adapter

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.presentation.tips.tip_sort.TipSortFilter

/**
 * The sort orders of the sort sheet, one checkable row each; the selected one is checked and a tap
 * on a row reports its order.
 */
class SortAdapter(
    private val filters: Array<TipSortFilter>,
    private val isSelected: (TipSortFilter) -> Boolean,
    private val onClick: (TipSortFilter) -> Unit,
) : RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    class SortViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val context = parent.context
        /**
         * 16dp is converted to pixels once per row and used on all four sides.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val row = CheckedTextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            setPadding(padding, padding, padding, padding)
            val checkMark = TypedValue()
            // The theme's single-choice indicator attribute is resolved to a drawable resource id,
            // so the check mark follows the current theme.
            context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorSingle, checkMark, true)
            setCheckMarkDrawable(checkMark.resourceId)
        }
        return SortViewHolder(row)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val filter = filters[position]
        holder.row.setText(filter.titleRes())
        // The check state and the listener are both set on every bind, so a recycled row never
        // keeps the state or the order of its previous position.
        holder.row.isChecked = isSelected(filter)
        holder.row.setOnClickListener { onClick(filter) }
    }

    override fun getItemCount(): Int = filters.size
}
