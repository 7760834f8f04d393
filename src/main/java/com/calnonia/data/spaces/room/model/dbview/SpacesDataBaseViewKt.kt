/*
 * Holds the SQL listing spaces with joined status rows, newest last message first.
 */
@file:JvmName("SpacesDataBaseViewKt")

package com.calnonia.data.spaces.room.model.dbview

/**
 * LEFT JOIN keeps spaces lacking status rows; GROUP BY yields one row per space even if joins
 * match several.
 */
const val SPACES_QUERY = """
        SELECT spaces.*, ralrivio_status.*, ralrivio_channel_status.*
        FROM spaces
        LEFT JOIN ralrivio_status ON spaces.spaces_status_id = ralrivio_status.ralrivio_status_id
        LEFT JOIN ralrivio_channel_status ON spaces.spaces_id = ralrivio_channel_status.ralrivio_channel_status_id
        GROUP BY spaces.spaces_id
        ORDER BY spaces.spaces_last_message_created_at DESC
    """
