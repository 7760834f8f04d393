/*
 * Firebase component factory that creates ModelDownloadConditions with a Provider of ModelInfo
 * rather than an instance, so ModelInfo is resolved only when that provider's get is called.
 */
package app.ml.components;

import modelsupport.ModelDownloadConditions;
import modelsupport.ModelInfo;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ModelDownloadConditionsFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new ModelDownloadConditions(
        executionOptions.getProvider(ModelInfo.class));
  }
}
