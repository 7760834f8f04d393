/*
 * Wrapper for a JSON response that holds the poll under a "poll" key.
 */
package com.calnonia.data.poll.api.model

data class PollResponse(
    val poll: PollApiModel,
)
