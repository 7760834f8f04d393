/*
 * Inflates or wraps fragment_unfollow_tipster and looks up its four child views once, so callers
 * reach them as fields. bind fails if any of them is absent, and every inflate path ends in bind.
 */
package app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binds R.layout.fragment_unfollow_tipster: the ralrivio's avatar and title, and the confirm and cancel buttons.
 */
public final class FragmentUnfollowTipsterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView ralrivioName;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  private FragmentUnfollowTipsterBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView ralrivioName, @NonNull Button confirmButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ralrivioName = ralrivioName;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnfollowTipsterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnfollowTipsterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_unfollow_tipster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnfollowTipsterBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID of the
    // view that failed. Lookups run avatar, ralrivio_name, confirm, cancel: with both avatar and
    // cancel missing, the error names avatar.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ralrivio_name;
      TextView ralrivioName = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioName == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentUnfollowTipsterBinding((LinearLayout) rootView, avatar, ralrivioName, confirmButton, cancelButton);
    }
    // getResourceName gives the package-qualified name of the ID, which the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
