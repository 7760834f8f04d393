/*
 * Declares a message-less Exception subclass named for purchase errors.
 */
package com.calnonia.presentation.premium.purchase

class PurchaseErrorException: Exception()
