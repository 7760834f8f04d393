package app.ml.components;

import com.google.mlkit.common.internal.model.zzg;

import modelsupport.ModelFileManager;
import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class ModelFileManagerFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // The component produced is a zzg wrapping the ModelFileManager from the options.
    return new zzg(executionOptions.get(ModelFileManager.class));
  }
}
