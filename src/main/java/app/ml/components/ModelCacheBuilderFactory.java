package app.ml.components;

import modelsupport.ModelCache;
import modelsupport.ModelDownloadState;
import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class ModelCacheBuilderFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // Returns an unbuilt ModelCache.Builder seeded with the ModelDownloadState from the options.
    return new ModelCache.Builder(executionOptions.get(ModelDownloadState.class));
  }
}
