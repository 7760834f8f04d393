/*
 * Wraps the settings_activity layout by its FrameLayout root alone; bind looks up no child views,
 * so any layout whose root is a FrameLayout binds. Both inflate overloads create the tree,
 * optionally attach it, and pass it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for settings_activity. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class SettingsNotificationsContract implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SettingsNotificationsContract(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsNotificationsContract inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNotificationsContract inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsNotificationsContract bind(@NonNull View rootView) {
    // Checks the argument despite the NonNull annotation, so a null fails here with a message
    // naming rootView rather than being stored in the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    return new SettingsNotificationsContract((FrameLayout) rootView);
  }
}
