/*
 * Plain Exception subclass; its only state is the detail message string.
 */
package com.calnonia.presentation.premium.purchase.exception

class CheckStoreCurrencyException(detail: String) : Exception(detail)
