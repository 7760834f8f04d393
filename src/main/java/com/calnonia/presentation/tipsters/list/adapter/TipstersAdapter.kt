/*
 * Flattens the tipster list into display rows and serves them to RecyclerView by position.
 * setItems is the one entry point: it stores a copy of the tipsters, rebuilds rows (with header
 * rows slotted in for the top ranking) and refreshes the whole list. Every position-based callback
 * therefore reads rows rather than items. getItemViewType tags each row with its ItemViewType
 * ordinal, onCreateViewHolder turns that tag into a list row or a header text view, and
 * onBindViewHolder fills it.
 */
package com.calnonia.presentation.tipsters.list.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import channellist.ListRowHolder
import com.calnonia.R
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.tipsters.container.TabType

/**
 * The ranked tipsters of one ranking tab. Each row shows the rank, the name, the tab's value
 * (streak or profit) and a follow action: onFollowClick for a ralrivio not followed yet,
 * onFollowedClick for a followed one; a tap on the row calls onRalrivioClick. onEndReached runs
 * when the last row is bound. The top ranking gets the top 3 / 10 / 20 headers, except in the
 * walkthrough; hideFollowButton drops the follow action.
 */
class TipstersAdapter(
    items: List<RankedRalrivio>,
    private var type: TabType,
    private val onRalrivioClick: (RankedRalrivio) -> Unit,
    private val onFollowClick: (RankedRalrivio) -> Unit,
    private val onFollowedClick: (RankedRalrivio) -> Unit,
    private val onEndReached: () -> Unit,
    private val isWalkthrough: Boolean = false,
    private val hideFollowButton: Boolean = false,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Header rows carry only their block's title, while tipster rows carry their rank, which is
     * fixed when the rows are built.
     */
    private sealed class Row(val viewType: ItemViewType) {
        class Header(viewType: ItemViewType) : Row(viewType)
        class Ralrivio(val ralrivio: RankedRalrivio, val rank: Int) : Row(ItemViewType.NORMAL)
    }

    /**
     * Holds the tipsters alone, for getItems.
     */
    private val items = mutableListOf<RankedRalrivio>()
    /**
     * Positions index into this list, so it is longer than items whenever headers are present.
     */
    private val rows = mutableListOf<Row>()

    /**
     * Runs after items and rows are created above. Here items and type are the constructor
     * parameters, not the properties.
     */
    init {
        setItems(items, type)
    }

    /** The tipsters shown, without the headers. */
    fun getItems(): List<RankedRalrivio> = items.toList()

    fun setItems(newItems: List<RankedRalrivio>, type: TabType) {
        // Copied before items is cleared, so the new content survives even if newItems is the same
        // list.
        val copy = newItems.toList()
        this.type = type
        items.clear()
        items.addAll(copy)
        rows.clear()
        // With 12 tipsters on TOP the rows are: top 3 header, ranks 1-3, top 10 header, ranks
        // 4-10, top 20 header, ranks 11-12, which makes 15 rows. With fewer than 4 tipsters only
        // the first header appears.
        items.forEachIndexed { index, ralrivio ->
            if (!isWalkthrough && type == TabType.TOP) {
                when (index) {
                    0 -> rows.add(Row.Header(ItemViewType.HEADER_TOP_3))
                    3 -> rows.add(Row.Header(ItemViewType.HEADER_TOP_10))
                    10 -> rows.add(Row.Header(ItemViewType.HEADER_TOP_20))
                }
            }
            // The rank comes from the tipster's index, so headers never shift it.
            rows.add(Row.Ralrivio(ralrivio, index + 1))
        }
        notifyDataSetChanged()
    }

    fun clear() = setItems(emptyList(), type)

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemViewType.NORMAL.ordinal) {
            ListRowHolder.create(parent)
        } else {
            val padding = parent.resources.getDimensionPixelSize(R.dimen.spacing_20)
            HeaderHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
            })
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Header -> (holder as HeaderHolder).text.setText(row.viewType.titleResId)
            is Row.Ralrivio -> bindRalrivio(holder as ListRowHolder, row)
        }
        // Runs on every bind of the last row, including rebinds after scrolling back, so the
        // callback can fire more than once for the same list.
        if (position == rows.lastIndex) onEndReached()
    }

    private fun bindRalrivio(holder: ListRowHolder, row: Row.Ralrivio) {
        val ralrivio = row.ralrivio
        // Streak tabs show the streak count, or 0 when stats are missing. Other tabs show
        // totalProfit, or profit when that is null.
        val value = when (type) {
            TabType.STREAK -> (ralrivio.stats?.streak ?: 0).toString()
            else -> ralrivio.totalProfit ?: ralrivio.profit
        }
        val context = holder.itemView.context
        // A null action leaves the follow button out. Otherwise the label follows the bound
        // tipster's subscribed flag.
        val action = if (hideFollowButton) null
        else context.getString(if (ralrivio.subscribed) R.string.following else R.string.follow)
        holder.bind(ralrivio.newAvatarUrl, "${row.rank}. ${ralrivio.name.orEmpty()}", value, 0, action)
        // Listeners are set again on every bind because holders are recycled. Each one closes over
        // the tipster bound now, and the follow click checks its subscribed flag at click time.
        holder.itemView.setOnClickListener { onRalrivioClick(ralrivio) }
        holder.action.setOnClickListener {
            if (ralrivio.subscribed) onFollowedClick(ralrivio) else onFollowClick(ralrivio)
        }
    }

    private class HeaderHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
