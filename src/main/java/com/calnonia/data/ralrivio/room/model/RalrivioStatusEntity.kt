/*
 * Room table of statuses, each row keyed by its id and carrying a code.
 */
package com.calnonia.data.ralrivio.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RalrivioStatusEntity(
    @PrimaryKey
    val id: String,
    val code: String
)
