package app.di;

import cj.I_2;

import xh.c_2;
import xh.d_2;

public final class IoSchedulerProvider
  implements d_2
{
  /**
   * Builds its result from DispatcherProvider's IO dispatcher; nothing is cached in this class.
   */
  public static I_2 provide()
  {
    return c_2.c(DispatcherProvider.INSTANCE.ioDispatcher());
  }
}
