package app.ml.components;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import modelsupport.ModelFileManager;
import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class ModelFileHelperFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // The helper is built around whichever ModelFileManager the execution options already hold.
    return new ModelFileHelper(executionOptions.get(ModelFileManager.class));
  }
}
