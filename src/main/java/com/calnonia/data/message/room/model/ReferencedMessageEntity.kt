/*
 * Holds a referenced message's type, data and live flag, with prefixed aliases and a select-list
 * fragment that reads them from a table aliased `refMessages`.
 */
package com.calnonia.data.message.room.model

data class ReferencedMessageEntity(
    val referencedMessageViewType: String,
    val referencedMessageData: String,
    val referencedMessageIsLive: Boolean
)

const val REF_MSG_PREFIX = "msg_ref_param"
const val REF_MSG_TYPE_COLUMN_FOR_MSG = "${REF_MSG_PREFIX}_type"
const val REFMSGDATACOLUMNFORMSG = "${REF_MSG_PREFIX}_data"
/**
 * The alias keeps the full source column name, not the field's shorter IsLive.
 */
const val REFMSGISLIVECOLUMNFORMSG = "${REF_MSG_PREFIX}_extra_is_live_recommendation"

const val REF_MSG_PARAMS = """
        refMessages.type AS $REF_MSG_TYPE_COLUMN_FOR_MSG,
        refMessages.data AS $REFMSGDATACOLUMNFORMSG,
        refMessages.extra_is_live_recommendation AS $REFMSGISLIVECOLUMNFORMSG
    """
