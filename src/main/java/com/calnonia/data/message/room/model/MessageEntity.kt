/*
 * Stores one chat message as a Room row and keeps its view type as a name string, which viewType
 * parses back on each call.
 */
package com.calnonia.data.message.room.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.calnonia.model.message.ChatViewType

/**
 * The caller must supply the id because it is not generated, and ralrivioId is indexed.
 */
@Entity(tableName = "messages")
data class MessageEntity(
    @PrimaryKey(autoGenerate = false)
    val id: String = "",
    val data: String = "",
    val dataTranslated: String = "",
    val timestamp: Long = 0L,
    val type: String = "",
    val version: Long = 1L,
    val referencedMessageId: String = "",
    val editedAt: Long? = 0L,
    @ColumnInfo(index = true)
    val ralrivioId: String,
    val ralrivioName: String,
    val read: Boolean = false,
    @Embedded
    val extra: MessageExtraEntity? = null
) {

    fun textType(): Boolean {
        return viewType() == ChatViewType.TEXT
    }

    fun viewType(): ChatViewType = ChatViewType.getTypeFromName(type)
}
