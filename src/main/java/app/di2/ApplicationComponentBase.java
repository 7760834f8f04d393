package app.di2;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Implements ApplicationInjector, so that the application component can inject RalrivioApplication.
 */
public abstract class ApplicationComponentBase implements ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
