package app.sso;

import sso.datasource.SsoDataSource;

import xh.d_2;

public final class ModuleProvider
  implements d_2
{
  /**
   * Returns a new use case for each call, so nothing is shared between callers.
   */
  public static GetAutologinUseCase create(SsoDataSource dataSource)
  {
    return new GetAutologinUseCase(dataSource);
  }
}
