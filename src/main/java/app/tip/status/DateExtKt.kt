/*
 * Checks whether a date lies strictly after the moment of the call.
 */
package app.tip.status

import java.util.Date

internal fun Date.isInFuture(): Boolean =
    this > Date()
