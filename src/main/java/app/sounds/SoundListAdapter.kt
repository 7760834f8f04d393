/*
 * Shows notification sounds in a RecyclerView, inflating one row layout per holder and passing
 * each row's sound and the click callback to the holder.
 */
package app.sounds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RelativeItemBinding

class SoundListAdapter(
    private val dataSet: MutableList<app.notification.ChatNotificationSound>,
    private val onClick: (app.notification.ChatNotificationSound) -> Unit
) : RecyclerView.Adapter<SoundViewHolder>() {

    /**
     * Replaces the contents in place, so the list passed to the constructor is cleared and
     * refilled as well; notifyDataSetChanged then rebinds every visible row.
     */
    fun updateSounds(newList: List<app.notification.ChatNotificationSound>) {
        dataSet.clear()
        dataSet.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val binding = RelativeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SoundViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        holder.bind(dataSet[position], onClick)
    }

    override fun getItemCount() = dataSet.size
}
