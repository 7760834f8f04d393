package app.di;

import cj.I_2;

import xh.c_2;
import xh.d_2;

public final class ComputationSchedulerProvider
  implements d_2
{
  /**
   * Same shape as the IO provider, but uses the default dispatcher instead.
   */
  public static I_2 provide()
  {
    return c_2.c(DispatcherProvider.INSTANCE.defaultDispatcher());
  }
}
