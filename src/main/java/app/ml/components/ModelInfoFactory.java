package app.ml.components;

import modelsupport.ModelInfo;
import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class ModelInfoFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // Each call returns a new ModelInfo; the execution options are not read.
    return new ModelInfo();
  }
}
