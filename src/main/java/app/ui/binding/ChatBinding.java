/*
 * Wraps the inflated chat layout. Its root is a FragmentContainerView and the binding exposes no
 * child views, so bind only checks that root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for chat. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class ChatBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ChatBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent gives the root its layout params without adding it.
    // Adding happens below only on request, and it throws if parent is null.
    View root = inflater.inflate(R.layout.chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is stopped here, naming rootView, before
    // the cast to FragmentContainerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ChatBinding((FragmentContainerView) rootView);
  }
}
