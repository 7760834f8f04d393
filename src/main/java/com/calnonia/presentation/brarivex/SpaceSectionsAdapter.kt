package com.calnonia.presentation.brarivex

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calnonia.model.spaces.SpaceSectionModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment
import com.calnonia.presentation.brarivex.chat.BrariVexChatRoomFragment

class SpaceSectionsAdapter(
    fragment: Fragment,
    private val dataSet: MutableList<SpaceSectionModel>
) : FragmentStateAdapter(fragment) {

    /**
     * Both channel types share one fragment, and both chat types another; each is told which type
     * it shows. Any other type gets an empty Fragment, so the page count still matches dataSet.
     */
    override fun createFragment(position: Int): Fragment {
        val section = dataSet[position].type
        return when (section) {
            SpaceSectionType.PUBLIC_CHANNEL, SpaceSectionType.PREMIUM_CHANNEL -> BrariVexPublicChannelFragment.newInstance(section)
            SpaceSectionType.CHAT, SpaceSectionType.CHAT_PREMIUM -> BrariVexChatRoomFragment.newInstance(section)
            else -> Fragment()
        }
    }

    override fun getItemCount(): Int = dataSet.size

    /** A page is kept by its section type, so a section whose type changed gets a new page of its type. */
    override fun getItemId(position: Int): Long = dataSet[position].type.ordinal.toLong()

    override fun containsItem(itemId: Long): Boolean = dataSet.any { it.type.ordinal.toLong() == itemId }

    /**
     * dataSet is the list passed in by the caller and is changed in place. Any exception is
     * swallowed without a signal to the caller.
     */
    fun updateSections(sections: List<SpaceSectionModel>) {
        try {
            dataSet.clear()
            dataSet.addAll(sections)
            notifyDataSetChanged()
        } catch (_: Exception) {
        }
    }
}
