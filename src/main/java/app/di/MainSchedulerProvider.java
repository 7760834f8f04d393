/*
 * Supplies DispatcherProvider's main dispatcher, throwing NullPointerException if that dispatcher
 * is null.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class MainSchedulerProvider

{
  public static CoroutineDispatcher provide()
  {
    return Preconditions.checkNotNullFromProvides(DispatcherProvider.INSTANCE.getMainDispatcher());
  }
}
