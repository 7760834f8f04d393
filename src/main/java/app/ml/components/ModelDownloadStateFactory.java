/*
 * Firebase component factory that reads nothing from the container and returns the object produced
 * by ModelDownloadState.create().
 */
package app.ml.components;

import modelsupport.ModelDownloadState;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ModelDownloadStateFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return ModelDownloadState.create();
  }
}
