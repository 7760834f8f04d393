/*
 * Firebase component factory that collects every RemoteModelManagerRegistration in the container
 * through setOf and passes that set to a new RemoteModelManager; the set is empty when none are
 * registered.
 */
package app.ml.components;

import com.google.mlkit.common.model.RemoteModelManager;

import java.util.Set;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class RemoteModelManagerFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    Set set = executionOptions.setOf(RemoteModelManager.RemoteModelManagerRegistration.class);
    return new RemoteModelManager(set);
  }
}
