/*
 * Drives a RecyclerView feed of tip rows, choosing one of three row kinds per item and giving each
 * holder the callbacks it needs. The adapter changes the list passed to its constructor in place,
 * so clearTips and updateTips also change the caller's list. updateTips diffs the old rows against
 * the new ones with TipsDiffCallback before swapping the contents and replaying the changes as
 * notify calls. getItemViewType and onCreateViewHolder share TipViewType ordinals as view type
 * ints. Detach and recycle events go on to tip holders only.
 */
package ralrivio.feed

import app.audio2.logVerbose
import app.ui.binding.BannerBinding
import app.ui.binding.SimpleListBinding
import app.ui.binding.SingleTextBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.view.ItemViewHolder
import ralrivio.model.TipViewType

/**
 * Each callback is handed unchanged to the holder that uses it, and dataSet is shared with the
 * caller because the adapter clears and refills it directly.
 */
class NordeVelAdapter(
    private val dataSet: MutableList<TipRowBundle>,
    private val lifecycle: Lifecycle,
    private val onClick: (TipRowBundle, String) -> Unit,
    private val onTimerFinished: (TipRowBundle) -> Unit,
    private val onAvatarClick: (TipRowBundle) -> Unit,
    private val onTipViewed: (TipRowBundle, Boolean) -> Unit,
    private val onBannerClick: (ContentCardModel, String) -> Unit,
    private val onBookieButtonClick: (Tip, RankedRalrivio) -> Unit,
    private val onFollowRalrivio: (RankedRalrivio) -> Unit,
    private val onUnFollowRalrivio: (RankedRalrivio) -> Unit,
    private val onTipDayView: () -> Unit,
    private val onTipDayClick: () -> Unit,
    private val onEditAnalysis: (Tip) -> Unit,
    private val onAddAudioAnalysis: (Tip) -> Unit,
    private val onTipLiked: (Tip) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun clearTips() {
        "TIPS_FEED".also { logVerbose(it, "NordeVelAdapter :: clear") }
        // The size is read before clearing so the removed range covers every former row, and an
        // empty list gives a range with a count of zero.
        val currentSize = dataSet.size
        dataSet.clear()
        notifyItemRangeRemoved(0, currentSize)
    }

    fun updateTips(newList: List<TipRowBundle>) {
        // TipsDiffCallback keeps a reference to dataSet itself, so the diff has to be computed
        // before the clear below. Clearing first would leave the old list empty and report every
        // row as an insert.
        val diff = TipsDiffCallback(dataSet, newList)
        val result = DiffUtil.calculateDiff(diff)
        dataSet.clear()
        dataSet.addAll(newList)
        // Updates are dispatched after the swap so that getItemCount already matches the new rows.
        // Each callback maps one-to-one onto the matching notify method.
        result.dispatchUpdatesTo(object : ListUpdateCallback {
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

    override fun getItemCount() = dataSet.size

    override fun getItemViewType(position: Int): Int {
        // The banner check comes first, so a row with a banner is shown as a banner even when its
        // tip id is the button marker.
        return when {
            dataSet[position].banner != null -> TipViewType.BANNER.ordinal
            // A tip whose id equals this marker is drawn as the tip-of-the-day button instead of
            // as a tip.
            dataSet[position].tip.id == "TIP_BUTTON_ID" -> TipViewType.TIP_OF_DAY_BUTTON.ordinal
            else -> TipViewType.TIP.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tipRowBundle = dataSet[position]
        // The type is worked out from the row again here. A holder of a different class is skipped
        // by the safe casts instead of throwing.
        val viewType = TipViewType.entries[getItemViewType(position)]

        when (viewType) {
            TipViewType.TIP -> {
                (holder as? TipViewHolder)?.bindTip(tipRowBundle)
            }

            TipViewType.TIP_OF_DAY_BUTTON -> {
                (holder as? WelsaVioViewHolder)?.bind()
            }

            TipViewType.BANNER -> {
                (holder as? BannerViewHolder)?.bind(tipRowBundle, onBannerClick)
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal produced by getItemViewType, so indexing entries returns the same
        // TipViewType.
        return when (TipViewType.entries[viewType]) {
            TipViewType.TIP -> {
                val binding = SimpleListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TipViewHolder(
                    binding,
                    lifecycle,
                    onClick,
                    onTimerFinished,
                    onAvatarClick,
                    onTipViewed,
                    onBookieButtonClick,
                    onFollowRalrivio,
                    onUnFollowRalrivio,
                    onEditAnalysis,
                    onAddAudioAnalysis,
                    onTipLiked
                )
            }

            TipViewType.TIP_OF_DAY_BUTTON -> {
                val binding = SingleTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WelsaVioViewHolder(
                    binding,
                    onTipDayView,
                    onTipDayClick
                )
            }

            TipViewType.BANNER -> {
                val binding = BannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                BannerViewHolder(binding)
            }

            else -> {
                // Any other entry gets an empty placeholder view with nothing bound to it.
                ItemViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Only TipViewHolder instances get the detach notice, and other holder types are ignored.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        "TIPS_FEED".also { logVerbose(it, "NordeVelAdapter :: onViewDetachedFromWindow") }
        (holder as? TipViewHolder)?.onDetached()
    }

    /**
     * As with detach, only TipViewHolder instances are told they were recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        "TIPS_FEED".also { logVerbose(it, "NordeVelAdapter :: onViewRecycled") }
        (holder as? TipViewHolder)?.onRecycled()
    }
}
