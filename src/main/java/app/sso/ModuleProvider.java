/*
 * Dagger Factory for GetAutologinUseCase. get() pulls an SsoDataSource from the injected Provider
 * and passes it to the static create, so every call builds a new use case.
 */
package app.sso;

import sso.datasource.SsoDataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModuleProvider
  implements Factory<GetAutologinUseCase>
{
  public static GetAutologinUseCase create(SsoDataSource dataSource)
  {
    return new GetAutologinUseCase(dataSource);
  }

  private final Provider<SsoDataSource> dataSourceProvider;

  public ModuleProvider(Provider<SsoDataSource> dataSourceProvider)
  {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetAutologinUseCase get()
  {
    return create(dataSourceProvider.get());
  }
}
