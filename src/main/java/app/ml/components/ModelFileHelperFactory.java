/*
 * Firebase component factory that resolves the ModelFileManager component from the container and
 * wraps it in a new ML Kit ModelFileHelper, which it returns.
 */
package app.ml.components;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

import modelsupport.ModelFileManager;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ModelFileHelperFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new ModelFileHelper(executionOptions.get(ModelFileManager.class));
  }
}
