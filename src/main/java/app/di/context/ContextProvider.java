package app.di.context;

import android.content.Context;

/**
 * Holds the application context the component is built with; ContextProviderFactory hands it out.
 */
public final class ContextProvider {
   private final Context context;

   public ContextProvider(Context context) {
      this.context = context;
   }

   public Context context() {
      return context;
   }
}
