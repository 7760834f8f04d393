/*
 * Drives DiffUtil for notification lists: two entries are the same item when their ids match, and
 * unchanged when they are equal.
 */
package app.notifications

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.notification.NotificationCenterModel

class NotificationDiffCallback(
    private val oldTips: List<NotificationCenterModel>,
    private val newTips: List<NotificationCenterModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldTips.size
    override fun getNewListSize(): Int = newTips.size

    /**
     * Equality decides whether a row with a matching id is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldTips[oldItemPosition] == newTips[newItemPosition]

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldTips[oldItemPosition]
        val newItem = newTips[newItemPosition]
        return oldItem.id == newItem.id
    }

}
