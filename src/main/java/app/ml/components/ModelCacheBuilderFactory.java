/*
 * Firebase component factory that fetches the ModelDownloadState registered in the container and
 * returns a new ModelCache.Builder constructed around it.
 */
package app.ml.components;

import modelsupport.ModelCache;
import modelsupport.ModelDownloadState;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class ModelCacheBuilderFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new ModelCache.Builder(executionOptions.get(ModelDownloadState.class));
  }
}
