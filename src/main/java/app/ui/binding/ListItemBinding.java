/*
 * Gives typed access to the views of one list row whose root is a RelativeLayout: title, subtitle
 * and label texts, an icon, an owner icon, a ConstraintLayout and left and right containers.
 * inflate builds the row and passes its root to bind, which can also bind a row that already
 * exists. bind resolves eight children in a fixed order and throws at the first one absent. Fields
 * are fixed once the instance is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import com.calnonia.R;

public final class ListItemBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final ConstraintLayout constraintLayout;

  public final AppCompatImageView iconImage;

  public final RelativeLayout leftLayout;

  public final AppCompatTextView labelText;

  public final RelativeLayout rightLayout;

  /**
   * ownerIcon is a framework ImageView, so an AppCompatImageView in the layout also fits this
   * field.
   */
  public final ImageView ownerIcon;

  /**
   * Reached only from bind after every lookup returned a view.
   */
  private ListItemBinding(RelativeLayout rootView, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ConstraintLayout constraintLayout,
      AppCompatImageView iconImage, RelativeLayout leftLayout, AppCompatTextView labelText,
      RelativeLayout rightLayout, ImageView ownerIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.constraintLayout = constraintLayout;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.labelText = labelText;
    this.rightLayout = rightLayout;
    this.ownerIcon = ownerIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, but attach stays false so the inflated row is what gets
    // returned and bound.
    View root = inflater.inflate(2131558760, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // A break carries id, still set to the failing lookup, to the lines after the block; for
    // example, a row lacking only ownerIcon reports the ownerIcon id after the other seven lookups
    // succeeded.
    missingId: {
      id = 2131362238;
      // The generic lookup casts on assignment, so a view with this id but the wrong class throws
      // ClassCastException instead of breaking.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362765;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362766;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362917;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363062;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = 2131363477;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363478;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ownerIcon;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws, even with every child present.
      return new ListItemBinding((RelativeLayout) rootView, titleText, subtitleText,
          constraintLayout, iconImage, leftLayout, labelText, rightLayout, ownerIcon);
    }
    // getResourceName turns the failing id into its full resource name and throws if the id is not
    // in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is named, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
