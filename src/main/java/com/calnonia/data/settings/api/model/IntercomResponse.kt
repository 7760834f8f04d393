/*
 * Wraps a single digest string read from a response body.
 */
package com.calnonia.data.settings.api.model

data class IntercomResponse(val digest: String)
