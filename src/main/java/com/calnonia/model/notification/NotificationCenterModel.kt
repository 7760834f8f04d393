/*
 * Serializable record of one user's notification, with nullable styling, link, button and dates,
 * and its tags kept in list order.
 */
package com.calnonia.model.notification

import java.io.Serializable
import java.util.Date

data class NotificationCenterModel(
    val id: String,
    val userId: String,
    val type: String,
    val text: String,
    val textColor: String?,
    val iconUrl: String?,
    val link: String?,
    val tags: List<NotificationCenterTagModel>,
    val button : NotificationCenterButtonModel?,
    val read: Boolean,
    val deleteAfterClick: Boolean,
    val webhookId: String,
    val createdAt: Date?,
    val startedAt: Date?,
    val updatedAt: Date?,
    val expiredAt: Date?,
) : Serializable{
    /**
     * Returns the text of the first tag only, or an empty string when the tag list is empty.
     */
    fun tagForBI() : String{
        return tags.getOrNull(0)?.text ?: ""
    }
}
