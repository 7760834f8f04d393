package app.di;

import cj.I_2;
import cj.M_2;

import xh.c_2;
import xh.d_2;

public final class SingleProvider
  implements d_2
{
  /**
   * Creates a new scope from the given dispatcher on every call.
   */
  public static M_2 provide(I_2 dispatcher)
  {
    return c_2.c(ScopeFactory.INSTANCE.createScope(dispatcher));
  }
}
