package com.calnonia.model.message

/**
 * Order in which a page of messages is requested; sent to the API as the constant name.
 */
enum class SyncMessagesSort {
    ASC,
    DESC;

}
