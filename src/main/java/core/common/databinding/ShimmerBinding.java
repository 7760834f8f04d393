/*
 * Wraps the shimmer placeholder layout, whose only typed reference is its root ShimmerFrameLayout;
 * inflate builds the layout and passes that root to bind.
 */
package core.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calnonia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds R.layout.shimmer, the loading placeholder of the walkthrough tipsters list; its root is the shimmer.
 */
public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the returned view is the shimmer root, not the
    // parent.
    View root = inflater.inflate(R.layout.shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    // No lookup is done: the cast is the only check, and a root of another type throws
    // ClassCastException.
    return new ShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
