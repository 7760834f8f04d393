package com.calnonia.data.ralrivio.api.model

import R8.c_2

/**
 * All three fields are non-null, so each must be supplied.
 */
data class CalnoNiaMessageReportRequest(
    val cause: String,
    val message: String,
    @c_2("chat_message_id")
    val chatMessageId: String
)
