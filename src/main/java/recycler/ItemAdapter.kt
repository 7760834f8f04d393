/*
 * Keeps the groups in order, along with a flat rows list derived from them; refresh rebuilds that
 * list and redraws after an add or a header tap. Each row's layout resource is its view type, so
 * holders are created from that layout.
 */
package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import items.Item

/**
 * Shows a list of [ExpandableItem] groups as flat rows: each group's header, and its sub rows while
 * it is expanded. Tapping a header toggles its group.
 */
class ItemAdapter<T : Item<*>> : RecyclerView.Adapter<ItemAdapter.ItemHolder>() {

    class ItemHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val groups = mutableListOf<ExpandableItem<*>>()
    /**
     * Only refresh writes this list; it is never edited directly.
     */
    private var rows: List<Item<*>> = emptyList()

    fun add(group: ExpandableItem<*>) {
        groups += group
        refresh()
    }

    private fun refresh() {
        rows = groups.flatMap { it.visibleItems() }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Rows that share a layout also share holders.
     */
    override fun getItemViewType(position: Int): Int = rows[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any row with this layout builds the binding, so rows that share a layout must build
        // bindings the same way.
        val item = rows.first { it.layoutRes == viewType }
        return ItemHolder(item.initializeBinding(view))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = rows[position] as Item<ViewBinding>
        item.bind(holder.binding, position)
        // Matches by identity, so only a group's own header toggles; other rows get a null
        // listener, which clears a reused holder's old one.
        val group = groups.firstOrNull { it.header === item }
        holder.itemView.setOnClickListener(group?.let {
            { _: android.view.View ->
                it.isExpanded = !it.isExpanded
                // For example, a collapsed group with two sub rows grows from one row to three.
                refresh()
            }
        })
    }
}
