package app.ml.components;

import modelsupport.ModelDownloadState;
import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class ModelDownloadStateFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // Built through the static create() call; the execution options are ignored.
    return ModelDownloadState.create();
  }
}
