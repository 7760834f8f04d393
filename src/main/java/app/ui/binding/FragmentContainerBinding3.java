/*
 * Binds the fragment_container layout, whose root is itself the FragmentContainerView, so no child
 * lookup is needed and rootView and container refer to the same view.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding3 implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * container is the same object as rootView, exposed publicly under its own name while rootView
   * stays behind getRoot.
   */
  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding3(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and no attachment, so the root's layout params from the
   * layout are not applied against any parent.
   */
  @NonNull
  public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding3 bind(@NonNull View rootView) {
    // The explicit check rejects null before the cast. Without it, casting null would succeed and
    // a binding holding null references would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FragmentContainerView container = (FragmentContainerView) rootView;

    return new FragmentContainerBinding3((FragmentContainerView) rootView, container);
  }
}
