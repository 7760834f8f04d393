package app.ml.components;

import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

import registry.ComponentFactory;
import registry.ExecutionOptions;

public final class RemoteModelManagerFactory implements ComponentFactory {
  @Override
  public final Object provide(ExecutionOptions executionOptions) {
    // Every registered RemoteModelManagerRegistration is collected, and the manager receives the
    // whole set as is, even when it is empty.
    Set set = executionOptions.getSet(RemoteModelManager.RemoteModelManagerRegistration.class);
    return new RemoteModelManager(set);
  }
}
