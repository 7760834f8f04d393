/*
 * Supplies the Amplituda built from the given Context by AmplitudaFactory, throwing
 * NullPointerException if the factory returns null.
 */
package app.di;

import android.content.Context;

import linc.com.amplituda.Amplituda;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AmplitudaProvider

{
  public static Amplituda provide(Context context)
  {
    return Preconditions.checkNotNullFromProvides(AmplitudaFactory.INSTANCE.createAmplituda(context));
  }
}
