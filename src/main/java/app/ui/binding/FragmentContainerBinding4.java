/*
 * Binds fragment_container_protocol_detail, whose root is itself a FragmentContainerView. No child
 * is looked up, and the root is exposed both through getRoot and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.calnonia.R;

public final class FragmentContainerBinding4 implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding4(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container_protocol_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding4 bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts, since casting null succeeds, and the
    // binding would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container and rootView are the same object, and a root of any other type throws
    // ClassCastException here.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentContainerBinding4((FragmentContainerView) rootView, container);
  }
}
