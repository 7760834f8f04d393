package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Returns the receiver unchanged. The name has no effect.
 */
fun <T> Flow<T>.withName(name: String = toString()): Flow<T> {
    return this
}

/** withName under its other name: returns the receiver unchanged. */
fun <T> Flow<T>.named(name: String = toString()): Flow<T> = withName(name)

/** The stream's non-null values. */
operator fun <T : Any> Flow<T?>.invoke(): Flow<T> = filterNotNull()

/** withName under the tag the presenters log streams with. */
fun <T> Flow<T>.logFlow(tag: String = toString()): Flow<T> = withName(tag)
