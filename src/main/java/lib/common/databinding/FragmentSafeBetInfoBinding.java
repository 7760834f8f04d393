/*
 * Holds the root LinearLayout of the fragment_safe_bet_info layout. inflate always inflates
 * detached, adds the root to the parent only when asked, and then hands it to bind, which rejects
 * null and casts the view.
 */
package lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.calnonia.R;

/**
 * Binding for fragment_safe_bet_info. SafeBetInfoFragment binds no child view, so only the root is kept.
 */
public final class FragmentSafeBetInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSafeBetInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeBetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which the LinearLayout cast in bind depends on; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.fragment_safe_bet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeBetInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSafeBetInfoBinding((LinearLayout) rootView);
  }
}
