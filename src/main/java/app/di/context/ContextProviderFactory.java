/*
 * Returns the Context held by a ContextProvider and throws a NullPointerException through Dagger's
 * checkNotNull when it is null.
 */
package app.di.context;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProviderFactory {
   public static Context provideContext(ContextProvider provider) {
      return Preconditions.checkNotNull(provider.context());
   }
}
