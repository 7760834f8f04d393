/*
 * Bare Exception type whose detail argument becomes the standard message.
 */
package com.calnonia.presentation.premium.purchase.exception

class ItemAlreadyOwnedException(detail: String) : Exception(detail)
