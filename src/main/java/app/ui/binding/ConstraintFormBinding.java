/*
 * Gives typed access to a form layout whose root is a RelativeLayout. It contains text views, a
 * ConstraintLayout card, a RelativeLayout footer and a plain view. bind is the only factory, so
 * the caller must supply a view tree that was already inflated. bind looks up the seven children
 * in order and constructs the binding only when all of them are found; the first missing one is
 * reported by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.calnonia.R;

public final class ConstraintFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull private final RelativeLayout root;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final ConstraintLayout cardLayout;

  @NonNull public final AppCompatTextView valueText;

  @NonNull public final AppCompatTextView captionText;

  @NonNull public final RelativeLayout footer;

  /**
   * Typed as a plain View, so a view of any class with that id satisfies the lookup.
   */
  @NonNull public final View referenceMessage;

  private ConstraintFormBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout cardLayout,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView captionText,
      @NonNull RelativeLayout footer, @NonNull View referenceMessage) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardLayout = cardLayout;
    this.valueText = valueText;
    this.captionText = captionText;
    this.footer = footer;
    this.referenceMessage = referenceMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the value it just searched for.
    // The code after the block then turns that id into a readable name for the exception.
    missingId: {
      id = 2131362238;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362238);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362769;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362769);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362770;
      ConstraintLayout cardLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362770);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131363001;
      AppCompatTextView valueText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363001);
      if (valueText == null) {
        break missingId;
      }

      id = 2131363004;
      AppCompatTextView captionText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363004);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363062;
      RelativeLayout footer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363062);
      if (footer == null) {
        break missingId;
      }

      // Unlike the earlier lookups, this id is read from the R class rather than written as a
      // literal. It is handled the same way: it is stored in id first, so a failed search reports
      // it.
      id = R.id.referenceMessage;
      View referenceMessage = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (referenceMessage == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout, or a
      // ClassCastException is thrown.
      return new ConstraintFormBinding((RelativeLayout) rootView, titleText, subtitleText,
          cardLayout, valueText, captionText, footer, referenceMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
