package app.sso;

import sso.datasource.SsoDataSource;

import dagger.internal.Factory;

public final class ModuleProvider
  implements Factory
{
  /**
   * Returns a new use case for each call, so nothing is shared between callers.
   */
  public static GetAutologinUseCase create(SsoDataSource dataSource)
  {
    return new GetAutologinUseCase(dataSource);
  }
}
