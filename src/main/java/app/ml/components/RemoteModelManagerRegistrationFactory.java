/*
 * Firebase component factory that returns a RemoteModelManagerRegistration pairing
 * CustomRemoteModel.class with a Provider of zzg, so zzg is resolved only on demand;
 * RemoteModelManagerFactory gathers such registrations through setOf.
 */
package app.ml.components;

import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

public final class RemoteModelManagerRegistrationFactory implements ComponentFactory {
  @Override
  public final Object create(ComponentContainer executionOptions) {
    return new RemoteModelManager.RemoteModelManagerRegistration(
        CustomRemoteModel.class,
        executionOptions.getProvider(zzg.class));
  }
}
