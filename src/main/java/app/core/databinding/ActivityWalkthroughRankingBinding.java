/*
 * Wraps the inflated activity_walkthrough_ranking layout, whose root is a FrameLayout and which
 * exposes no child views.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calnonia.R;

/**
 * Binds R.layout.activity_walkthrough_ranking, the walkthrough ranking host: a container holding
 * WalkthroughRankingFragment.
 */
public final class ActivityWalkthroughRankingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityWalkthroughRankingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkthroughRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkthroughRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by hand when asked, so the binding
    // always holds the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_walkthrough_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkthroughRankingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new ActivityWalkthroughRankingBinding((FrameLayout) rootView);
  }
}
