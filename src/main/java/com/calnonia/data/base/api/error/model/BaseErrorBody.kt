/*
 * Wraps an optional, mutable BaseError as the error field of an error body.
 */
package com.calnonia.data.base.api.error.model

class BaseErrorBody(var error: BaseError? = null)
