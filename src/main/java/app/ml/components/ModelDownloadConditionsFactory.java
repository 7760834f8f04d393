package app.ml.components;

import modelsupport.ModelDownloadConditions;
import modelsupport.ModelInfo;
import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class ModelDownloadConditionsFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // A ModelInfo provider is handed over rather than an instance, so no ModelInfo is resolved
    // here.
    return new ModelDownloadConditions(
        executionOptions.getProvider(ModelInfo.class));
  }
}
