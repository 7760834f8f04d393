/*
 * Groups the view-model component and its factory entry point contracts into one abstract type.
 */
package app.di2;

import dagger.hilt.android.components.ViewModelComponent;

public abstract class RalrivioCompanionBase implements ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
