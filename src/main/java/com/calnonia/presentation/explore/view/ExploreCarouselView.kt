/*
 * Shows one explore section as a horizontal carousel inside a panel that has a title, a divider
 * and, on the notifications layout, a dropdown that shows or hides the list. bind stores the
 * section and sorts its items by position. It then adds an optional see-more item at the end and
 * an optional header at the start, and gives the list to a new ExploreCarouselAdapter. Finally it
 * rebuilds the spacing decorations and sets the panel's views for the chosen layout. Adapter
 * callbacks go back through private helpers that attach the section's rankingType and, for clicks
 * and follows, a 1-based position.
 */
package com.calnonia.presentation.explore.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager

import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setTint
import app.extensions.setVisibleIf
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.LeftSpacingDecoration
import app.recyclerview.decoration.RightSpacingDecoration
import app.tip.status.getResourceColor
import app.tip.status.runIfTrue
import app.ui.binding.ContentPanelBinding
import app.ui.explore.ExploreCarouselAdapter

import com.calnonia.R
import com.calnonia.model.explore.ExploreCarouselListItem
import com.calnonia.model.explore.ExploreHeaderItem
import com.calnonia.model.explore.ExploreSectionData
import com.calnonia.model.explore.ExploreSectionDataItem
import com.calnonia.model.explore.ExploreSeeMoreItem
import com.calnonia.model.explore.asPositions

class ExploreCarouselView : RelativeLayout {
    internal lateinit var binding: ContentPanelBinding
    /**
     * Set only by bind; getData and applyBackgroundColor read it, so both see null until the first
     * bind.
     */
    internal var data: ExploreSectionData? = null

    /**
     * The only constructor is the (Context, AttributeSet) form used when the view is inflated from
     * XML. It runs initView at once so the lateinit binding exists before any bind call.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun getData(): ExploreSectionData? = data

    fun initView() {
        // Inflates the panel and attaches it to this view, so the binding's root sits inside the
        // RelativeLayout.
        binding = ContentPanelBinding.inflate(LayoutInflater.from(context), this, true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Does nothing if bind has not run or the section yields no colour. BlendModeColorFilter
     * exists only from API 29 (Q), so older devices take the PorterDuff path with the same
     * SRC_ATOP mode.
     */
    fun applyBackgroundColor() {
        data?.getBgColor(context)
            ?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    binding.root.background.colorFilter = BlendModeColorFilter(it, BlendMode.SRC_ATOP)
                } else {
                    binding.root.background.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                }
            }
    }

    /**
     * The carousel of an explore list section: its title heads the items when showTitle is set,
     * and the divider shows when showDivider is set (the collapsed look); otherwise it is shown
     * open without one.
     */
    fun bind(
        model: ExploreSectionData,
        showTitle: Boolean = true,
        onSeeMore: (id: String) -> Unit,
        onClick: (id: String, rankingType: String, position: Int) -> Unit,
        onFollow: (id: String, rankingType: String, position: Int) -> Unit,
        showDivider: Boolean = true,
    ) = bind(
        data = model,
        isNotificationsScreen = showTitle,
        isCollapsed = showDivider,
        onSeeMore = onSeeMore,
        onClick = onClick,
        onFollow = onFollow,
        isFavoritesShowExample = false,
    )

    fun bind(
        data: ExploreSectionData,
        isNotificationsScreen: Boolean = false,
        isCollapsed: Boolean = true,
        isCollapsedArrow: Boolean = true,
        onSeeMore: (id: String) -> Unit,
        onClick: (id: String, rankingType: String, position: Int) -> Unit,
        onRandom: (id: String) -> Unit = {},
        onSeeRankings: () -> Unit = {},
        onShow: () -> Unit = {},
        onHide: () -> Unit = {},
        onFollow: (id: String, rankingType: String, position: Int) -> Unit,
        isFavoritesShowExample: Boolean
    ) {
        this.data = data

        // Both branches sort ascending by position. With showPositions set, each sorted item is
        // also turned into its positions form by asPositions before it goes to the adapter.
        val dataItemList: MutableList<ExploreCarouselListItem> = if (data.showPositions) {
            data.items
                .sortedWith(ItemPositionComparator())
                .map { item -> item.asPositions() }
                .toMutableList()
        } else {
            data.items
                .sortedWith(ItemPositionSortComparator())
                .toMutableList()
        }

        // The see-more item is added after sorting, so it always comes after every section item.
        if (data.seeMoreEnabled) {
            dataItemList.add(ExploreSeeMoreItem())
        }

        if (isNotificationsScreen) {
            // The header is inserted at index 0 after the see-more item is added, so it always
            // comes first. A null title becomes an empty header.
            dataItemList.add(0, ExploreHeaderItem(data.title ?: ""))
        }

        // The adapter shows the follow button only on the notifications layout. Each callback
        // closes over this call's data, so a later bind does not change what an older adapter
        // reports.
        binding.recyclerView.adapter = ExploreCarouselAdapter(
            dataSet = dataItemList,
            onClick = { itemId -> reportClick(data, onClick, itemId) },
            onSeeMore = { invokeSeeMore(onSeeMore, data) },
            onFollow = { itemId -> reportFollow(data, onFollow, itemId) },
            onRandom = { invokeRandom(onRandom, data) },
            showFollowButton = isNotificationsScreen
        )

        // bind can run again on the same view. Decorations added by an earlier bind would stay in
        // place and add their spacing on top of the new ones, so all of them are removed first.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }

        // Spacing before every item after the first, before the first item and after the last item.
        val leftMarginPx = (
                if (data.showPositions) resources.getDimension(R.dimen.carouselPadding).toInt()
                else resources.getDimension(R.dimen.arrowTopMargin).toInt()
                )
        // The gap between items is carouselPadding when positions are shown and arrowTopMargin
        // otherwise. The first and last items always get carouselPadding.
        binding.recyclerView.addItemDecoration(
            LeftSpacingDecoration(
                leftMarginPx,
                IsNotFirstPositionPredicate()
            )
        )

        binding.recyclerView.addItemDecoration(
            LeftSpacingDecoration(
                resources.getDimension(R.dimen.carouselPadding).toInt(),
                IsFirstPositionPredicate()
            )
        )

        // The last index counts the header and see-more items. For example, three section items
        // plus see-more plus header give a list of five, so the right padding goes on position 4.
        binding.recyclerView.addItemDecoration(
            RightSpacingDecoration(
                resources.getDimension(R.dimen.carouselPadding).toInt(),
                IsLastPositionPredicate(dataItemList)
            )
        )

        // The notifications layout uses the contentPanel colour and hides the period. The arrow
        // shows only when isCollapsedArrow is set.
        if (isNotificationsScreen) {
            binding.root.setBackgroundColor(getResourceColor(R.color.contentPanel, context))
            binding.period.makeGone()
            binding.dropdown.setVisibleIf(isCollapsedArrow)
            // Holds no flag of its own: the list's current visibility decides the state. So each
            // tap flips whatever is shown now and then calls onHide or onShow. While the list is
            // hidden, the new tag sits by seeRankings; while it is shown, the bordered variant is
            // used.
            fun handleToggleRecyclerView() {
                binding.recyclerView.run {
                    if (visibility == View.VISIBLE) { // Collapse layout
                        makeGone()
                        binding.dropdown.run {
                            setImageResource(R.drawable.expand_arrow)
                            setTint(R.color.colorAccent)
                        }
                        binding.seeRankings.makeVisible()
                        binding.divider.makeGone()
                        binding.seeRankingsBorder.makeGone()
                        binding.labelNewTag.setVisibleIf(isFavoritesShowExample)
                        binding.labelNewTagBorder.setVisibleIf(false)
                        onHide()
                    } else { // Expand layout
                        makeVisible()
                        binding.divider.makeVisible()
                        binding.dropdown.run {
                            setImageResource(R.drawable.collapse_arrow)
                            setTint(R.color.colorAccent)
                        }
                        binding.seeRankings.makeGone()
                        binding.seeRankingsBorder.makeVisible()
                        binding.labelNewTag.setVisibleIf(false)
                        binding.labelNewTagBorder.setVisibleIf(isFavoritesShowExample)
                        onShow()
                    }
                }
            }

            // Sets the starting state without calling onShow or onHide. The first block shows the
            // list, divider and collapse_arrow with the bordered seeRankings. The second hides the
            // list and uses expand_arrow with the plain seeRankings. Which one runs depends on
            // isCollapsed through runIfTrue.
            runIfTrue(isCollapsed, {
                binding.recyclerView.makeVisible()
                binding.divider.makeVisible()
                binding.dropdown.run {
                    setImageResource(R.drawable.collapse_arrow)
                    setTint(R.color.colorAccent)
                }
                binding.seeRankings.makeGone()
                binding.seeRankingsBorder.makeVisible()
            }) {
                binding.recyclerView.makeGone()
                binding.divider.makeGone()
                binding.dropdown.run {
                    setImageResource(R.drawable.expand_arrow)
                    setTint(R.color.colorAccent)
                }
                binding.seeRankings.makeVisible()
                binding.seeRankingsBorder.makeGone()
            }

            // Both rankings views lead to the same callback, because only one of them is visible
            // at a time.
            binding.seeRankingsBorder.setOnClickListener {
                onSeeRankings()
            }
            binding.seeRankings.setOnClickListener {
                onSeeRankings()
            }
            binding.dropdown.setOnClickListener {
                handleToggleRecyclerView()
            }
            // Matches the toggle's pairing. With isCollapsed set, the list starts visible, so only
            // the bordered new tag can show.
            binding.labelNewTag.setVisibleIf(isFavoritesShowExample && !isCollapsed)
            binding.labelNewTagBorder.setVisibleIf(isFavoritesShowExample && isCollapsed)
        } else {
            // On the other layouts the divider is always hidden. The period text shows only when
            // see-more is enabled, and seeRankings is hidden only when it is not.
            if (data.seeMoreEnabled) {
                binding.period.apply {
                    makeVisible()
                    text = data.period ?: ""
                }
                binding.divider.makeGone()
            } else {
                binding.divider.makeGone()
                binding.period.makeGone()
                binding.seeRankings.makeGone()
            }
        }

        // Set title
        if (isNotificationsScreen) {
            // The notifications layout always shows a fixed string and never data.title.
            binding.text6.text = context.resources.getString(R.string.tipsters_you_follow)
        } else {
            binding.text6.text = data.title
        }
    }

    private fun reportClick(
        data: ExploreSectionData,
        onClick: (id: String, rankingType: String, position: Int) -> Unit,
        itemId: String
    ) {
        // The position is 1-based in data.items in the order given, not in the sorted list shown.
        // An id that is not found gives indexOfFirst -1, so the reported position is 0.
        val index = data.items.indexOfFirst { it.id == itemId }
        val position = index + 1
        onClick(itemId, data.rankingType, position)
    }

    /**
     * The id passed to onSeeMore is the section's rankingType, not an item id.
     */
    private fun invokeSeeMore(onSeeMore: (id: String) -> Unit, data: ExploreSectionData) {
        onSeeMore(data.rankingType)
    }

    private fun reportFollow(
        data: ExploreSectionData,
        onFollow: (id: String, rankingType: String, position: Int) -> Unit,
        itemId: String
    ) {
        // The position is worked out the same way as in reportClick: for example, the third item
        // in data.items reports 3.
        val index = data.items.indexOfFirst { it.id == itemId }
        val position = index + 1
        onFollow(itemId, data.rankingType, position)
    }

    /**
     * Like invokeSeeMore, this passes the section's rankingType as the id.
     */
    private fun invokeRandom(onRandom: (id: String) -> Unit, data: ExploreSectionData) {
        onRandom(data.rankingType)
    }

    /**
     * Matches every position except the first, so it gives the gap between neighbouring items.
     */
    class IsNotFirstPositionPredicate : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = position > 0
    }

    /**
     * Matches only position 0, which is the header when one is inserted.
     */
    class IsFirstPositionPredicate : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = position == 0
    }

    /**
     * Keeps a reference to the list given to the adapter, so it checks its lastIndex on every
     * call.
     */
    class IsLastPositionPredicate(private val list: List<ExploreCarouselListItem>) : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = list.lastIndex == position
    }

    /**
     * Orders items by ascending position. If position is nullable, compareValues puts null before
     * any value.
     */
    class ItemPositionComparator : Comparator<ExploreSectionDataItem> {
        override fun compare(
            itemA: ExploreSectionDataItem,
            itemB: ExploreSectionDataItem,
        ): Int = compareValues(itemA.position, itemB.position)
    }

    /**
     * Gives the same ascending position order as ItemPositionComparator. It is used on the path
     * where items are not turned into positions.
     */
    class ItemPositionSortComparator : Comparator<ExploreSectionDataItem> {
        override fun compare(
            itemA: ExploreSectionDataItem,
            itemB: ExploreSectionDataItem,
        ): Int = compareValues(itemA.position, itemB.position)
    }

}
