/*
 * Maps the bookie columns of a message query into a Room result object. BOOKIE_PARAMS is the
 * SELECT fragment that renames bookies columns to the prefixed aliases, and each alias constant
 * also names a field of BookieForMsgEntity. The fragment and the class must therefore change
 * together, or Room will fail to match the columns.
 */
package com.calnonia.data.message.room.model

import androidx.room.ColumnInfo

data class BookieForMsgEntity(
    @ColumnInfo(name = BOOKIETABLEIDCOLUMNFORMSG)
    val bookieId: String,
    @ColumnInfo(name = BOOKIETABLECODECOLUMNFORMSG)
    val bookieCode: String,
    @ColumnInfo(name = BOOKIETABLENAMECOLUMNFORMSG)
    val bookieName: String,
    @ColumnInfo(name = BOOKIETABLEURLCOLUMNFORMSG)
    val bookieUrl: String,
    @ColumnInfo(name = BOOKIETABLELOGOCOLUMNFORMSG)
    val bookieLogo: String?,
    @ColumnInfo(name = BOOKIETABLEACTIVECOLUMNFORMSG)
    val bookieActive: Boolean?,
)

/**
 * With this prefix, bookies.id is returned as msg_bookie_param_id and bookies.code as
 * msg_bookie_param_code, so they keep apart from the message's own columns.
 */
const val BOOKIE_MSG_PREFIX = "msg_bookie_param"
const val BOOKIETABLEIDCOLUMNFORMSG = "${BOOKIE_MSG_PREFIX}_id"
const val BOOKIETABLECODECOLUMNFORMSG = "${BOOKIE_MSG_PREFIX}_code"
const val BOOKIETABLENAMECOLUMNFORMSG = "${BOOKIE_MSG_PREFIX}_name"
const val BOOKIETABLEURLCOLUMNFORMSG = "${BOOKIE_MSG_PREFIX}_url"
const val BOOKIETABLELOGOCOLUMNFORMSG = "${BOOKIE_MSG_PREFIX}_logo"
const val BOOKIETABLEACTIVECOLUMNFORMSG = "${BOOKIE_MSG_PREFIX}_active"

const val BOOKIE_PARAMS = """
        bookies.id AS $BOOKIETABLEIDCOLUMNFORMSG,
        bookies.code AS $BOOKIETABLECODECOLUMNFORMSG,
        bookies.name AS $BOOKIETABLENAMECOLUMNFORMSG,
        bookies.url AS $BOOKIETABLEURLCOLUMNFORMSG,
        bookies.logo AS $BOOKIETABLELOGOCOLUMNFORMSG,
        bookies.active AS $BOOKIETABLEACTIVECOLUMNFORMSG
    """
