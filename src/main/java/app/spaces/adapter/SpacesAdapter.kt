/*
 * RecyclerView adapter for the spaces list, which mixes filters, channels, premium banners, an
 * empty state and content banners in one list. Each element's SpacesListElementType ordinal is its
 * view type. getItemViewType emits the ordinal, onCreateViewHolder maps it back to an entry to
 * inflate the matching binding and holder, and onBindViewHolder switches on the same type to hand
 * the element's data and the constructor's callbacks to that holder. Within this class, only
 * updateList changes dataSet, either by replacing it wholesale or by applying a DiffUtil result.
 */
package app.spaces.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.audio2.logTrace
import app.audio2.logVerbose
import app.ui.binding.ComposeContainerBinding
import app.ui.binding.ComposeFrameBinding
import app.ui.binding.ComposeHostBinding
import app.ui.binding.ComposeContainerBinding as SpaceChannelItemBinding
import app.ui.binding.ComposeContainerBinding4 as SpacesEmptyStateBinding
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpacesListElement
import com.calnonia.model.spaces.SpacesListElementType
import com.calnonia.model.spaces.*
import com.calnonia.view.ItemViewHolder
import spaces.adapter.viewholder.EmptyStateViewHolder
import spaces.adapter.viewholder.FiltersViewHolder
import spaces.adapter.viewholder.PremiumBannersViewHolder
import spaces.adapter.viewholder.SpaceElementViewHolder
import spaces.adapter.viewholder.SpacesChannelBannerComposableViewHolder as SpacesChannelBannerViewHolder
import spaces.adapter.viewholder.SpacesDiffCallback

/**
 * dataSet is the adapter's backing list and is cleared and refilled in place, so the list object
 * the caller passed in changes with it.
 */
internal class SpacesAdapter(
    private val dataSet: MutableList<SpacesListElement>,
    private val onClick: (SpaceModel, String) -> Unit,
    private val onLongClick: (SpaceModel, Boolean) -> Unit,
    private val onAllClick: (Boolean) -> Unit,
    private val onPremiumClick: (Boolean) -> Unit,
    private val onSpecialClick: (Boolean) -> Unit,
    private val onFreeClick: (Boolean) -> Unit,
    private val onCtaClick: () -> Unit,
    private val onBannerClick: (ContentCardModel, String?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateList(newList: List<SpacesListElement>) {
        // The full refresh is taken when at least one element is a premium-banners row; an empty
        // newList always takes the diff path.
        val hasRanking = newList.isNotEmpty() && newList.any { element ->
            element.isPremiumBanners
        }
        val hasRankingMessage = "notifyChanges HAS RANKING"
        val noRankingMessage = "notifyChanges NO RANKING"
        val tag = "SPACES_COMPUTE_CHANGES"
        // Premium banners force a full refresh instead of a diff
        if (hasRanking) {
            logVerbose(tag, hasRankingMessage)
            // Clearing and refilling keeps the same list object. notifyDataSetChanged then rebinds
            // every row without item animations.
            dataSet.clear()
            dataSet.addAll(newList)
            notifyDataSetChanged()
        } else {
            logVerbose(tag, noRankingMessage)
            try {
                val items = dataSet
                // The diff callback reads dataSet while it still holds the old contents.
                // calculateDiff finishes synchronously, so clearing the list afterwards does not
                // affect the result.
                val diffCallback = SpacesDiffCallback(items, newList)
                val diff = DiffUtil.calculateDiff(diffCallback)
                // The list is replaced before dispatching, so each notify call sees the new size.
                // For example, old [A, B, C] and new [A, C] yield onRemoved(1, 1), and
                // getItemCount already returns 2.
                items.clear()
                items.addAll(newList)
                val adapterListUpdateCallback = object : ListUpdateCallback {
                    override fun onInserted(position: Int, count: Int) {
                        notifyItemRangeInserted(position, count)
                    }

                    override fun onRemoved(position: Int, count: Int) {
                        notifyItemRangeRemoved(position, count)
                        val removedMessage =
                            "notify changes removed message: $position count: $count"
                        val tag = "SPACES_COMPUTE"
                        logVerbose(tag, removedMessage)
                    }

                    override fun onMoved(fromPosition: Int, toPosition: Int) {
                        notifyItemMoved(fromPosition, toPosition)
                        val movedMessage =
                            "notify changes moved message: $fromPosition to $toPosition"
                        val tag = "SPACES_COMPUTE"
                        logVerbose(tag, movedMessage)
                    }

                    override fun onChanged(position: Int, count: Int, payload: Any?) {
                        notifyItemRangeChanged(position, count, payload)
                        val changedMessage =
                            "notify changes changed message: $position count: $count"
                        val tag = "SPACES_COMPUTE"
                        logVerbose(tag, changedMessage)
                    }
                }
                // Each DiffUtil operation is forwarded as the matching range notification.
                // Removals, moves and changes are also logged with their positions.
                diff.dispatchUpdatesTo(adapterListUpdateCallback)
            } catch (e: Exception) {
                // An exception from diffing or dispatching is logged with its message only and not
                // rethrown.
                val localizedMessage = e.localizedMessage
                val tag = "NUEVO_PETE"
                logTrace(tag, localizedMessage)
            }

        }
    }

    /**
     * Only logs; the adapter holds nothing here to release.
     */
    fun onViewDestroyed() {
        val onViewDestroyedMessage = "SpacesAdapter::onViewDestroyed"
        val tag = "PREMIUM_BANNER_VIEWS"
        logVerbose(tag, onViewDestroyedMessage)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        val listElement = dataSet[position]
        // The view type is the enum ordinal, so changing the order of SpacesListElementType
        // entries changes every view-type number; onCreateViewHolder relies on the ordinal to
        // index entries.
        return listElement.spacesListElementType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listElement = dataSet[position]
        // Each branch uses a safe cast, so a holder of an unexpected class, such as the
        // ItemViewHolder fallback, is left unbound instead of throwing.
        when (listElement.spacesListElementType) {
            SpacesListElementType.FILTERS -> {
                val viewHolder = holder as? FiltersViewHolder
                val filters = listElement.filters
                viewHolder?.bind(
                    filters,
                    onAllClick,
                    onPremiumClick,
                    onSpecialClick,
                    onFreeClick
                )
            }

            SpacesListElementType.CHANNEL -> {
                val viewHolder = holder as? SpaceElementViewHolder
                val channel = listElement.channel
                viewHolder
                    ?.bind(
                        channel,
                        onClick,
                        onLongClick
                    )
            }

            SpacesListElementType.PREMIUM_BANNERS -> {
                val viewHolder = holder as? PremiumBannersViewHolder
                // Premium banners and the BANNER rows both report taps through the same
                // onBannerClick callback.
                viewHolder
                    ?.bind(
                        banners = listElement.premiumBanners,
                        onClick = onBannerClick
                    )
            }

            SpacesListElementType.EMPTY_STATE -> {
                val viewHolder = holder as? EmptyStateViewHolder
                viewHolder
                    ?.bind(
                        emptyStatus = listElement.emptyState,
                        onCtaClick = onCtaClick
                    )
            }

            SpacesListElementType.BANNER -> {
                val viewHolder = holder as? SpacesChannelBannerViewHolder
                viewHolder?.bind(
                    banner = listElement.banner,
                    onBannerClick = onBannerClick
                )

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val spacesListElementTypes = SpacesListElementType.entries
        // viewType must be an ordinal produced by getItemViewType; a value outside 0 until
        // entries.size makes this lookup throw.
        val spacesListElementType = spacesListElementTypes[viewType]
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any type not listed here gets an ItemViewHolder wrapping an empty View.
        return when (spacesListElementType) {
            SpacesListElementType.FILTERS -> {
                val binding = ComposeFrameBinding.inflate(layoutInflater, parent, false)
                FiltersViewHolder(binding)
            }

            SpacesListElementType.CHANNEL -> {
                val binding = SpaceChannelItemBinding.inflate(layoutInflater, parent, false)
                SpaceElementViewHolder(binding)
            }

            SpacesListElementType.PREMIUM_BANNERS -> {
                // ComposeContainerBinding and SpaceChannelItemBinding are import aliases of the
                // same class, so premium-banner and channel rows inflate the same layout but use
                // different holders.
                val binding = ComposeContainerBinding.inflate(layoutInflater, parent, false)
                PremiumBannersViewHolder(binding)
            }

            SpacesListElementType.EMPTY_STATE -> {
                val binding = SpacesEmptyStateBinding.inflate(layoutInflater, parent, false)
                EmptyStateViewHolder(binding)
            }

            SpacesListElementType.BANNER -> {
                val binding =
                    ComposeHostBinding.inflate(layoutInflater, parent, false)
                SpacesChannelBannerViewHolder(
                    binding
                )
            }

            else -> ItemViewHolder(View(parent.context))
        }
    }
}
