/*
 * Shows one explore section as a horizontal carousel. bind sorts the section's items by position,
 * wraps each one as highlighted, puts a header item first and an optional see-more item last, and
 * passes that list with wrapped callbacks to ExploreCarouselAdapter. It then rebuilds the three
 * spacing decorations and styles the view in one of two modes: a collapsible header, whose
 * dropdown toggles the list, divider, rankings buttons and new-tag labels, or a card with a
 * background image and gradients. Because init calls initViews, binding exists before any bind;
 * applyBackgroundColor reads the data that bind stored, so it does nothing before the first bind.
 */
package com.calnonia.presentation.explore.view

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentPicksBinding
import com.calnonia.R
import com.calnonia.model.explore.ExploreCarouselListItem
import com.calnonia.model.explore.ExploreHeaderItem
import com.calnonia.model.explore.ExploreHighlightedHeaderItem
import com.calnonia.model.explore.ExploreSectionData
import com.calnonia.model.explore.ExploreSectionDataItem
import com.calnonia.model.explore.ExploreSeeMoreItem
import com.calnonia.model.explore.asHighlighted
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.LeftSpacingDecoration
import app.recyclerview.decoration.RightSpacingDecoration
import app.audio3.ThemeResources
import app.ui.explore.ExploreCarouselAdapter
import app.extensions.loadCornered
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setTint
import app.extensions.setTwoColorGradientBackground
import app.extensions.setVisibleIf
import app.tip.status.getResourceColor
import app.tip.status.runIfTrue

class ExploreCarouselHighlightedView constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(context, attrs) {
    /**
     * Set once by initViews during construction; every other member reads it afterwards.
     */
    internal lateinit var binding: FragmentPicksBinding
    /**
     * Stays null until the first bind, and each later bind replaces it.
     */
    internal var data: ExploreSectionData? = null

    init {
        initViews()
    }

    fun getData(): ExploreSectionData? = data

    /**
     * Inflates the layout with this view as parent and attaches it, then gives the list a
     * left-to-right horizontal LinearLayoutManager.
     */
    fun initViews() {
        binding = FragmentPicksBinding.inflate(LayoutInflater.from(context), this, true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Tints the root background with SRC_ATOP through BlendModeColorFilter on Q and later, or the
     * PorterDuff overload on older releases; it does nothing when no data is bound or getBgColor
     * returns null.
     */
    fun applyBackgroundColor() {
        val bgColor = data?.getBgColor(context)
        if (bgColor != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.root.background.colorFilter = BlendModeColorFilter(bgColor, BlendMode.SRC_ATOP)
            } else {
                binding.root.background.setColorFilter(bgColor, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * The highlighted carousel of an explore list section, without header or new tag; a carousel
     * without header shows no divider, so showDivider is only the caller's wish for that.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bind(
        model: ExploreSectionData,
        onSeeMore: (rankingType: String) -> Unit,
        onClick: (ralrivioId: String, rankingType: String, position: Int) -> Unit,
        onFollow: (ralrivioId: String, rankingType: String, position: Int) -> Unit,
        showDivider: Boolean = false,
    ) = bind(
        data = model,
        onSeeMore = onSeeMore,
        onClick = onClick,
        onFollow = onFollow,
        showNewTag = false,
    )

    /**
     * Full binding path; the shorter overload above forwards here with isHeader false.
     */
    fun bind(
        data: ExploreSectionData,
        isHeader: Boolean = false,
        isExpanded: Boolean = true,
        showDropdown: Boolean = true,
        onSeeMore: (rankingType: String) -> Unit,
        onClick: (ralrivioId: String, rankingType: String, position: Int) -> Unit,
        onFollow: (ralrivioId: String, rankingType: String, position: Int) -> Unit,
        onRandom: (String) -> Unit = {},
        onSeeRankings: () -> Unit = {},
        onShow: () -> Unit = {},
        onHide: () -> Unit = {},
        showNewTag: Boolean,
    ) {
        // Stored first so that getData and applyBackgroundColor reflect the section that is shown
        // now.
        this.data = data

        // sortedWith builds a new list and leaves data.items in its original order, so the
        // callback positions below count in that original order and not in the shown order.
        val carouselItems: MutableList<ExploreCarouselListItem> =
            data.items
                .sortedWith(PositionComparator())
                .map { it.asHighlighted() }
                .toMutableList()

        // Added before the header is inserted, so see-more always stays the last element.
        if (data.seeMoreEnabled) {
            carouselItems.add(ExploreSeeMoreItem())
        }

        // Both branches insert at index 0, so the list is never empty and FirstItemRule always
        // matches a header.
        if (isHeader) {
            carouselItems.add(0, ExploreHeaderItem(data.title.orEmpty()))
        } else {
            carouselItems.add(
                0,
                ExploreHighlightedHeaderItem(data.title.orEmpty(), data.iconUrl, data.seeMoreColor),
            )
        }

        // Positions reported to the callbacks are 1-based (0 when the id is not found)
        val carouselAdapter =
            ExploreCarouselAdapter(
                onClick = { ralrivioId: String ->
                    val position =
                        data.items.indexOfFirst { it.id == ralrivioId } + 1
                    onClick(ralrivioId, data.rankingType, position)
                },
                onClickSeeMore = {
                    onSeeMore(data.rankingType)
                },
                onFollowClick = { ralrivioId: String ->
                    val position =
                        data.items.indexOfFirst { it.id == ralrivioId } + 1
                    onFollow(ralrivioId, data.rankingType, position)
                },
                onClickRandomSeeMore = {
                    onRandom(data.rankingType)
                },
                items = carouselItems,
                isHeader = isHeader,
                isHighlighted = true,
                seeMoreColor = data.seeMoreColor,
            )

        // A new adapter on each bind replaces any earlier items and callbacks at once.
        binding.recyclerView.adapter = carouselAdapter

        // Clears old decorations; without this, every rebind would add another set and the gaps
        // would keep growing.
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }

        // Every item after the first gets a content_padding gap on its left, which spaces the
        // cards apart.
        val middleSeparator = resources.getDimension(R.dimen.content_padding).toInt()
        val middleDecor =
            LeftSpacingDecoration(
                middleSeparator,
                NotFirstItemRule(),
            )
        binding.recyclerView.addItemDecoration(middleDecor)

        // Only position 0, the header, gets a quarter-padding inset on its left.
        val firstOffset = resources.getDimension(R.dimen.content_padding_quarter).toInt()
        val firstDecor =
            LeftSpacingDecoration(
                firstOffset,
                FirstItemRule(),
            )
        binding.recyclerView.addItemDecoration(firstDecor)

        // LastItemRule keeps carouselItems, whose size counts the header and see-more; with 3
        // items and see-more the size is 5, so the right inset goes on position 4.
        val lastOffset = resources.getDimension(R.dimen.content_padding_quarter).toInt()
        val lastDecor =
            RightSpacingDecoration(
                lastOffset,
                LastItemRule(carouselItems),
            )
        binding.recyclerView.addItemDecoration(lastDecor)

        // Header mode shows the header row and a transparent root and offers expand and collapse.
        if (isHeader) {
            binding.headerLayout.makeVisible()
            binding.actionText.text =
                context.resources.getString(R.string.button_header_explore_add_tip)
            binding.dropdown.setVisibleIf(showDropdown)
            binding.root.setBackgroundColor(
                R.color.transparent.getResourceColor(context),
            )

            // Sets the starting expanded or collapsed state from isExpanded; the same view changes
            // are repeated in the dropdown listener below.
            isExpanded.runIfTrue(
                action = {
                    binding.recyclerView.makeVisible()
                    binding.divider.makeVisible()
                    binding.dropdown.setImageResource(R.drawable.ic_chevron_up)
                    binding.dropdown.setTint(R.color.icon_stroke_secondary)
                    binding.seeRankings.makeGone()
                    binding.seeRankingsBorder.makeVisible()
                },
                onFalse = {
                    binding.recyclerView.makeGone()
                    binding.divider.makeGone()
                    binding.dropdown.setImageResource(R.drawable.ic_chevron_down)
                    binding.dropdown.setTint(R.color.icon_stroke_secondary)
                    binding.seeRankings.makeVisible()
                    binding.seeRankingsBorder.makeGone()
                },
            )

            binding.seeRankingsBorder.setOnClickListener { onSeeRankings() }
            binding.seeRankings.setOnClickListener { onSeeRankings() }
            // Toggles on the list's current visibility and not on isExpanded, so each tap flips
            // whatever state earlier taps left. When collapsed the plain new-tag label shows, when
            // expanded the bordered one, and onHide or onShow reports the change.
            binding.dropdown.setOnClickListener {
                if (binding.recyclerView.visibility == View.VISIBLE) {
                    binding.recyclerView.makeGone()
                    binding.divider.makeGone()
                    binding.dropdown.setImageResource(R.drawable.ic_chevron_down)
                    binding.dropdown.setTint(R.color.icon_stroke_secondary)
                    binding.seeRankings.makeVisible()
                    binding.seeRankingsBorder.makeGone()
                    binding.labelNewTag.setVisibleIf(showNewTag)
                    binding.labelNewTagBorder.setVisibleIf(false)
                    onHide()
                } else {
                    binding.recyclerView.makeVisible()
                    binding.divider.makeVisible()
                    binding.dropdown.setImageResource(R.drawable.ic_chevron_up)
                    binding.dropdown.setTint(R.color.icon_stroke_secondary)
                    binding.seeRankings.makeGone()
                    binding.seeRankingsBorder.makeVisible()
                    binding.labelNewTag.setVisibleIf(false)
                    binding.labelNewTagBorder.setVisibleIf(showNewTag)
                    onShow()
                }
            }

            // The card-mode background layers stay hidden in header mode.
            binding.bgGradientTop.makeGone()
            binding.bgGradientBottom.makeGone()
            binding.bgImage.makeGone()

            // Same rule as the toggle: with showNewTag, the plain label shows while collapsed and
            // the bordered label while expanded.
            binding.labelNewTag.setVisibleIf(showNewTag && !isExpanded)
            binding.labelNewTagBorder.setVisibleIf(showNewTag && isExpanded)
        } else {
            // Card mode: resource 0 clears the root background, and the header and divider are
            // hidden.
            binding.root.setBackgroundResource(0)
            binding.headerLayout.makeGone()
            binding.divider.makeGone()

            // Inside a RelativeLayout subclass, LayoutParams resolves to
            // RelativeLayout.LayoutParams. The margins of 12dp on top and 16dp at the bottom are
            // turned to pixels and cut down to Int.
            val params = binding.recyclerView.layoutParams as LayoutParams
            val marginTop = ThemeResources.dpToPx(resources, 12f).toInt()
            val marginBottom = ThemeResources.dpToPx(resources, 16f).toInt()
            params.setMargins(0, marginTop, 0, marginBottom)
            binding.recyclerView.layoutParams = params

            // The top gradient goes from the fixed start color to the section's backgroundColor,
            // and is only redrawn when that color is non-null.
            data.backgroundColor?.let {
                binding.bgGradientTop.setTwoColorGradientBackground(
                    fillColorStart = "#00271407",
                    fillColorEnd = it,
                )
            }

            // The bottom gradient and image are shown, and the image is loaded with rounded
            // corners from backgroundImage.
            binding.bgGradientBottom.makeVisible()
            binding.bgImage.makeVisible()

            binding.bgImage.loadCornered(
                imageUrl = data.backgroundImage,
            )
        }
    }

    /**
     * Every position after 0 matches, so every item but the header gets the between-item gap.
     */
    private class NotFirstItemRule : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = position > 0
    }

    private class FirstItemRule : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = position == 0
    }

    /**
     * Matches the last index of the list it was built with; it must get the same list that is
     * handed to the adapter.
     */
    private class LastItemRule(
        private val list: List<ExploreCarouselListItem>,
    ) : ConditionalItemDecoration.OffsetRule {
        override fun matches(position: Int): Boolean = list.size - 1 == position
    }

    /**
     * Sorts in ascending order of position by compareValues; sortedWith is stable, so items with
     * equal positions keep their order from data.items.
     */
    private class PositionComparator : Comparator<ExploreSectionDataItem> {
        override fun compare(
            a: ExploreSectionDataItem,
            b: ExploreSectionDataItem,
        ) = compareValues(a.position, b.position)
    }
}
