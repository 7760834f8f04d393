/*
 * Holds a BaseError reference that may be null and can be reassigned.
 */
package app.error

class ErrorHolder(var error: BaseError? = null)
