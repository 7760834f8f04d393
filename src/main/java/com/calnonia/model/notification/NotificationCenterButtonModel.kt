/*
 * Serializable value holding a notification button's colors, label text and link.
 */
package com.calnonia.model.notification

import java.io.Serializable

data class NotificationCenterButtonModel(
    val backgroundColor: String,
    val text: String,
    val textColor: String,
    val link: String
) : Serializable
