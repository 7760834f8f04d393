package app.extensions

import kotlinx.coroutines.flow.Flow

/**
 * Returns the receiver unchanged. The name has no effect.
 */
fun <T> Flow<T>.withName(name: String = toString()): Flow<T> {
    return this
}
