/*
 * Extends RuntimeException directly, so it has no BaseError and no getCurrentMessage.
 */
package com.calnonia.data.base.api.exception

class InvalidStoreException(message: String = ""): RuntimeException(message)
