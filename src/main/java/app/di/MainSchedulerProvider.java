package app.di;

import cj.I_2;

import xh.c_2;
import xh.d_2;

public final class MainSchedulerProvider
  implements d_2
{
  /**
   * Same shape as the other providers, but built on the main dispatcher.
   */
  public static I_2 provide()
  {
    return c_2.c(DispatcherProvider.INSTANCE.mainDispatcher());
  }
}
