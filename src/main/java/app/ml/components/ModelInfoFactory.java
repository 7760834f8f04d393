/*
 * Firebase component factory that returns a new ModelInfo built with no arguments, so it resolves
 * nothing from the container.
 */
package app.ml.components;

import modelsupport.ModelInfo;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ModelInfoFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new ModelInfo();
  }
}
