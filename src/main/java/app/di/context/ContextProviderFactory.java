package app.di.context;

import android.content.Context;

import factory.Factory;
import factory.Preconditions;

public final class ContextProviderFactory implements Factory {
   /**
    * The provider's context passes through Preconditions.checkNotNull before it is returned; a
    * null provider throws NullPointerException.
    */
   public static Context provideContext(ContextProvider provider) {
      return Preconditions.checkNotNull(provider.context());
   }
}
