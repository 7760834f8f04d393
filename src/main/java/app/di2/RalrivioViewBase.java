package app.di2;

import dagger.hilt.android.components.ViewWithFragmentComponent;

/**
 * Declares no members, so a concrete subclass must implement every abstract method of ViewWithFragmentComponent and
 * dagger.hilt.internal.GeneratedComponent.
 */
public abstract class RalrivioViewBase implements ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
