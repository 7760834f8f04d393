/*
 * Binds a layout with a LinearLayout root that holds four text views. inflate creates the tree and
 * passes it to bind. bind searches for each label in a fixed order and builds the binding only
 * when all four exist. If one is missing, it throws a NullPointerException naming that label's
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public final class FourTextBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final AppCompatTextView labelOne;

  @NonNull public final AppCompatTextView labelTwo;

  @NonNull public final AppCompatTextView labelThree;

  @NonNull public final AppCompatTextView labelFour;

  private FourTextBinding(@NonNull LinearLayout root, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelFour) {
    this.root = root;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FourTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to build layout params; attaching happens afterward through addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If labelOne and labelTwo are found but labelThree is not, the break leaves id at
    // labelThree's value, and labelFour is never searched.
    missingId: {
      id = 2131362061;
      AppCompatTextView labelOne = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362061);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362080;
      AppCompatTextView labelTwo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362080);
      if (labelTwo == null) {
        break missingId;
      }

      id = 2131362252;
      AppCompatTextView labelThree = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362252);
      if (labelThree == null) {
        break missingId;
      }

      id = 2131363321;
      AppCompatTextView labelFour = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363321);
      if (labelFour == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FourTextBinding((LinearLayout) rootView, labelOne, labelTwo, labelThree,
          labelFour);
    }
    // Converts the id saved by the last lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
