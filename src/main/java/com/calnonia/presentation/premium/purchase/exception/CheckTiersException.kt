/*
 * Exception subclass that just forwards its detail string as the message.
 */
package com.calnonia.presentation.premium.purchase.exception

class CheckTiersException(detail: String) : Exception(detail)
