/*
 * Bare Exception with neither message nor cause; only its class identifies it.
 */
package com.calnonia.presentation.premium.purchase.exception

class PurchaseErrorException : Exception()
