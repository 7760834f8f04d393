/*
 * Firebase component factory that resolves ModelFileManager from the container and returns a new
 * zzg built with it as its only argument.
 */
package app.ml.components;

import com.google.mlkit.common.internal.model.zzg;

import modelsupport.ModelFileManager;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ModelFileManagerFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new zzg(executionOptions.get(ModelFileManager.class));
  }
}
