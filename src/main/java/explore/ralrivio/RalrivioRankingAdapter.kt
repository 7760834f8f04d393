/*
 * Feeds a list of ranking items into a RecyclerView, inflating one badge layout per row and
 * passing each holder its item together with the shared value colour and click callbacks. Items
 * are read by position at bind time, so the rows follow whatever the list holds when RecyclerView
 * asks for them.
 */
package explore.ralrivio

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.BadgeBinding
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio

class RalrivioRankingAdapter(
    private val dataSet: List<ExploreRalrivioRankingRalrivio>,
    private val valueColor: String?,
    private val onClick: (ExploreRalrivioRankingRalrivio) -> Unit,
    private val onChangeFollow: (String, String, Boolean) -> Unit,
) : RecyclerView.Adapter<RalrivioViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.count()
    }

    override fun onBindViewHolder(holder: RalrivioViewHolder, position: Int) {
        holder.bind(
            item = dataSet[position],
            valueColor = valueColor,
            onClick = onClick,
            onChangeFollow = onChangeFollow,
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RalrivioViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = BadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RalrivioViewHolder(binding)
    }
}
