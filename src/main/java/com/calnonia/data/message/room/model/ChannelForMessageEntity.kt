/*
 * Reads the has_premium flag of the tipsters table into a Room query result, using the
 * channel_has_premium alias that RALRIVIO_PREMIUM_PARAMS selects.
 */
package com.calnonia.data.message.room.model

import androidx.room.ColumnInfo

data class ChannelForMessageEntity(
    @ColumnInfo(name = RALRIVIO_HAS_PREMIUM_COLUMN_FOR_MSG)
    val hasPremium: Boolean
)

const val RALRIVIO_MSG_PREFIX = "channel"
const val RALRIVIO_HAS_PREMIUM_COLUMN_FOR_MSG = "${RALRIVIO_MSG_PREFIX}_has_premium"

const val RALRIVIO_PREMIUM_PARAMS = """
        tipsters.has_premium AS $RALRIVIO_HAS_PREMIUM_COLUMN_FOR_MSG
    """
