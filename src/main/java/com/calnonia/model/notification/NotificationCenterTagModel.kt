/*
 * Serializable value holding one notification tag's label with its background and text colors.
 */
package com.calnonia.model.notification

import java.io.Serializable

data class NotificationCenterTagModel(
    val backgroundColor: String,
    val text: String,
    val textColor: String
) : Serializable
