/*
 * Shows a list of TipRowBundle items as month headers or tip rows, picking the type from whether
 * the bundle's monthHeader text is empty. replaceItems swaps in a new list and reports the
 * differences as insert, remove, change and move notifications instead of a full refresh. Tip rows
 * get the adapter's Lifecycle and all callbacks when created, and the window-detach and recycle
 * hooks hand off to the tip holder's own detach and recycle so its tip view drops its forecasts.
 */
package ralrivio.lorbetia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.audio2.logVerbose
import app.ui.binding.LinearTextBinding
import app.ui.binding.SimpleLayoutBinding
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.view.ItemViewHolder
import header.MonthHeaderViewHolder
import viewtype.TipViewType
import calnonia.ui.diff.TipRowDiffCallback

class TipsAdapter(
    private val dataSet: MutableList<TipRowBundle>,
    private val lifecycle: Lifecycle,

    private val onClick: (TipRowBundle, String) -> Unit,
    private val onTipButtonActionClick: (TipRowBundle, String) -> Unit,
    private val onTimerFinished: (TipRowBundle) -> Unit,
    private val onTipViewed: (TipRowBundle, Boolean) -> Unit,
    private val onBookieButtonClick: (Tip, RankedRalrivio) -> Unit,
    private val onTipLiked: ( Tip ) -> Unit,

    private val onEditAnalysis: (Tip) -> kotlin.Unit,
    private val onAddAudioAnalysis: (Tip) -> kotlin.Unit,
    private val onDiscount: (Tip, PremiumRalrivioPlan?, RankedRalrivio) -> kotlin.Unit,
    private val onFinishTip: (Tip) -> kotlin.Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun replaceItems(newList : List<TipRowBundle>) {
        // The diff must be computed before dataSet is cleared, because the callback receives this
        // same mutable list; clearing first would give the old side the new contents and yield no
        // updates.
        val tipRowDiffCallback = TipRowDiffCallback(dataSet, newList)
        val diffResult = DiffUtil.calculateDiff(tipRowDiffCallback)

        dataSet.clear()
        dataSet.addAll(newList)

        // Notifications go out only after dataSet holds the new items, so getItemCount already
        // matches the final size when RecyclerView applies them.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(position, count, payload)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }
        })
    }

    override fun getItemCount(): kotlin.Int {
        return dataSet.size
    }

    override fun getItemViewType(position: kotlin.Int): kotlin.Int {
        val tipRowBundle = dataSet[position]
        // A bundle whose monthHeader has any text becomes a header row, and an empty one a tip
        // row. The enum ordinal is the view type, which onCreateViewHolder and onBindViewHolder
        // turn back into the enum through values().
        return if (tipRowBundle.monthHeader.isNotEmpty()) {
            TipViewType.HEADER_MONTH.ordinal
        } else {
            TipViewType.TIP.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        val tipRowBundle = dataSet[position]
        when (TipViewType.values()[getItemViewType(position)]) {
            // The safe casts skip binding instead of throwing if a holder of another class arrives
            // for a position.
            TipViewType.TIP -> (holder as? TipRowViewHolder)?.bind(tipRowBundle)
            TipViewType.HEADER_MONTH -> (holder as? MonthHeaderViewHolder)?.bind(tipRowBundle)
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        return when (TipViewType.values()[viewType]) {
            TipViewType.TIP -> {
                // Every tip holder shares this adapter's lifecycle, so each bound row registers
                // itself on it.
                return TipRowViewHolder(
                    SimpleLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                    lifecycle,

                    onClick,
                    onTipButtonActionClick,
                    onTimerFinished,
                    onTipViewed,
                    onBookieButtonClick,
                    onTipLiked,
                    onEditAnalysis,
                    onAddAudioAnalysis,
                    onDiscount,
                    onFinishTip
                )
            }

            TipViewType.HEADER_MONTH -> {
                return MonthHeaderViewHolder(LinearTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
            }

            else -> {
                ItemViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Only logs; lifecycle registration for tip rows happens in bind, not on attach.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        logVerbose(
            "RALRIVIO_TIPS",
            "AttachedToWindow :: ${holder::class.java}"
        )

    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detach clears the row's forecasts and unregisters it from the lifecycle; header holders
        // get no cleanup.
        if (holder is TipRowViewHolder) {
            holder.detach()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // recycle empties the container, so the next bind rebuilds the tip view from scratch.
        if (holder is TipRowViewHolder) {
            holder.recycle()
        }
    }
}
