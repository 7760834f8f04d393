/*
 * Binds a layout with a LinearLayout root that holds three similar rows and two status views. Each
 * row is a RelativeLayout with a checkbox, an image view and one or two text views. inflate
 * creates the tree and hands it to bind. bind looks up the sixteen children in a fixed order and
 * constructs the binding only when all of them exist. The first missing child stops the search and
 * is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.calnonia.R;

public final class ThreeRowCheckBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final RelativeLayout firstRow;

  @NonNull public final AppCompatCheckBox firstCheckBox;

  @NonNull public final AppCompatTextView firstTitle;

  @NonNull public final AppCompatImageView firstIcon;

  @NonNull public final AppCompatTextView firstSubtitle;

  @NonNull public final RelativeLayout secondRow;

  @NonNull public final AppCompatCheckBox secondCheckBox;

  @NonNull public final AppCompatTextView secondTitle;

  @NonNull public final AppCompatImageView secondIcon;

  @NonNull public final AppCompatTextView secondSubtitle;

  /**
   * The third row has no title field, and bind never searches for one.
   */
  @NonNull public final RelativeLayout thirdRow;

  @NonNull public final AppCompatCheckBox thirdCheckBox;

  @NonNull public final AppCompatImageView thirdIcon;

  @NonNull public final AppCompatTextView thirdSubtitle;

  /**
   * Typed as a plain View, so the lookup accepts a view of any class with this id;
   * statusPremiumPaused works the same way.
   */
  @NonNull public final View statusPaused;

  @NonNull public final View statusPremiumPaused;

  /**
   * Every view is passed by position, and several parameters share a type, so the order here must
   * match the call in bind; swapped arguments would still compile.
   */
  private ThreeRowCheckBinding(@NonNull LinearLayout root, @NonNull RelativeLayout firstRow,
      @NonNull AppCompatCheckBox firstCheckBox, @NonNull AppCompatTextView firstTitle,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatTextView firstSubtitle,
      @NonNull RelativeLayout secondRow, @NonNull AppCompatCheckBox secondCheckBox,
      @NonNull AppCompatTextView secondTitle, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatTextView secondSubtitle, @NonNull RelativeLayout thirdRow,
      @NonNull AppCompatCheckBox thirdCheckBox, @NonNull AppCompatImageView thirdIcon,
      @NonNull AppCompatTextView thirdSubtitle, @NonNull View statusPaused, @NonNull View statusPremiumPaused) {
    this.root = root;
    this.firstRow = firstRow;
    this.firstCheckBox = firstCheckBox;
    this.firstTitle = firstTitle;
    this.firstIcon = firstIcon;
    this.firstSubtitle = firstSubtitle;
    this.secondRow = secondRow;
    this.secondCheckBox = secondCheckBox;
    this.secondTitle = secondTitle;
    this.secondIcon = secondIcon;
    this.secondSubtitle = secondSubtitle;
    this.thirdRow = thirdRow;
    this.thirdCheckBox = thirdCheckBox;
    this.thirdIcon = thirdIcon;
    this.thirdSubtitle = thirdSubtitle;
    this.statusPaused = statusPaused;
    this.statusPremiumPaused = statusPremiumPaused;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeRowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root for bind, and parent only
    // supplies layout params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeRowCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block collects all sixteen lookups. Any break skips the constructor call and
    // falls through to the error code, with id holding the id of the view that was not found.
    missingId: {
      id = 2131363249;
      // Order matters for reporting. If both firstRow and thirdIcon were missing, only firstRow's
      // id would appear in the message, because the search stops at the first failure.
      RelativeLayout firstRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363249);
      if (firstRow == null) {
        break missingId;
      }

      id = 2131363250;
      AppCompatCheckBox firstCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363250);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131363251;
      AppCompatTextView firstTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363251);
      if (firstTitle == null) {
        break missingId;
      }

      id = 2131363252;
      AppCompatImageView firstIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363252);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131363253;
      AppCompatTextView firstSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363253);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = 2131363254;
      RelativeLayout secondRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363254);
      if (secondRow == null) {
        break missingId;
      }

      id = 2131363255;
      AppCompatCheckBox secondCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363255);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131363256;
      AppCompatTextView secondTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363256);
      if (secondTitle == null) {
        break missingId;
      }

      id = 2131363257;
      AppCompatImageView secondIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363257);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131363258;
      AppCompatTextView secondSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363258);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = 2131363260;
      RelativeLayout thirdRow = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363260);
      if (thirdRow == null) {
        break missingId;
      }

      id = 2131363261;
      AppCompatCheckBox thirdCheckBox = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363261);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = 2131363262;
      AppCompatImageView thirdIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363262);
      if (thirdIcon == null) {
        break missingId;
      }

      id = 2131363263;
      AppCompatTextView thirdSubtitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363263);
      if (thirdSubtitle == null) {
        break missingId;
      }

      // These two ids come from R constants rather than literals. They still go through id, so a
      // missing status view is named in the error.
      id = R.id.statusPaused;
      View statusPaused = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusPaused == null) {
        break missingId;
      }

      id = R.id.statusPremiumPaused;
      View statusPremiumPaused = (View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusPremiumPaused == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout, or a ClassCastException
      // is thrown.
      return new ThreeRowCheckBinding((LinearLayout) rootView, firstRow, firstCheckBox, firstTitle,
          firstIcon, firstSubtitle, secondRow, secondCheckBox, secondTitle, secondIcon,
          secondSubtitle, thirdRow, thirdCheckBox, thirdIcon, thirdSubtitle, statusPaused, statusPremiumPaused);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
