/*
 * Supplies a CoroutineScope that ScopeFactory creates on the given dispatcher, throwing
 * NullPointerException if the factory returns null.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class SingleProvider

{
  public static CoroutineScope provide(CoroutineDispatcher dispatcher)
  {
    return Preconditions.checkNotNullFromProvides(ScopeFactory.INSTANCE.createScope(dispatcher));
  }
}
