/*
 * Exception carrying only a detail message, with no cause attached.
 */
package com.calnonia.presentation.main.exception

class PurchaseConsumedErrorException(
    detail: String,
) : Exception(detail)
