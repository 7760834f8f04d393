/*
 * Gives each list item a ChatViewType through its type property.
 */
package com.calnonia.model

import com.calnonia.model.message.ChatViewType

interface ListItemViewType {
    val type: ChatViewType
}
