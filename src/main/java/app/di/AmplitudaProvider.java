package app.di;

import android.content.Context;

import linc.com.amplituda.Amplituda;

import xh.c_2;
import xh.d_2;

public final class AmplitudaProvider
  implements d_2
{
  /**
   * Creates a new Amplituda for the given context on every call.
   */
  public static Amplituda provide(Context context)
  {
    return c_2.c(AmplitudaFactory.INSTANCE.createAmplituda(context));
  }
}
