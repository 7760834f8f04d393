/*
 * Exposes the standard coroutine dispatchers for IO, main-thread and CPU-bound work; each getter
 * reads Dispatchers on every access.
 */
package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {

    val ioDispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    val mainDispatcher: CoroutineDispatcher
        get() = Dispatchers.Main

    val defaultDispatcher: CoroutineDispatcher
        get() = Dispatchers.Default
}
