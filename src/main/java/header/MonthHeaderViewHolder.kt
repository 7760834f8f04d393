package header

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding
import com.calnonia.model.tip.TipRowBundle

/**
 * Row holder for a month header in the tips list: shows the row's monthHeader text.
 */
class MonthHeaderViewHolder(private val binding: LinearTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(tipRowBundle: TipRowBundle) {
        binding.text.text = tipRowBundle.monthHeader
    }
}
