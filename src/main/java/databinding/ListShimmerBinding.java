/*
 * Wraps the inflated list_shimmer layout, whose root view is the shimmer, so the binding holds no
 * child views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds R.layout.list_shimmer, the loading placeholder of the Koin list screens; its root is the shimmer.
 */
public final class ListShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ListShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null for the addView below.
   */
  @NonNull
  public static ListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListShimmerBinding bind(@NonNull View rootView) {
    // No id lookups happen here. The cast is the only check, so a root that is not a
    // ShimmerFrameLayout throws ClassCastException.
    return new ListShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
