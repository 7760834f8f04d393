/*
 * Binds a layout whose root is a CoordinatorLayout holding four text views. inflate creates the
 * tree and hands it to bind, which looks up the text views in order. bind then reuses the root
 * itself as coordinatorView, so getRoot() and coordinatorView refer to the same object. A missing
 * text view aborts the binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorTextBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull private final CoordinatorLayout root;

  @NonNull public final AppCompatTextView textOne;

  @NonNull public final AppCompatTextView textTwo;

  @NonNull public final AppCompatTextView textThree;

  @NonNull public final AppCompatTextView textFour;

  /**
   * This is the same object as root; bind fills both from rootView instead of searching for a
   * child.
   */
  @NonNull public final CoordinatorLayout coordinatorView;

  private CoordinatorTextBinding2(@NonNull CoordinatorLayout root,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull CoordinatorLayout coordinatorView) {
    this.root = root;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.coordinatorView = coordinatorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoordinatorTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root; parent only supplies layout params.
    View root = inflater.inflate(2131558594, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorTextBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at the value it just searched for and jumps past the return to the
    // error code below. Later text views are then not searched.
    missingId: {
      id = 2131362061;
      AppCompatTextView textOne = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362061);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362517;
      AppCompatTextView textTwo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362517);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131362989;
      AppCompatTextView textThree = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362989);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363481;
      AppCompatTextView textFour = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363481);
      if (textFour == null) {
        break missingId;
      }

      // The root needs no lookup, so it can never be reported as missing. Only a root of another
      // type fails here, with a ClassCastException at this cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      return new CoordinatorTextBinding2((CoordinatorLayout) rootView, textOne, textTwo, textThree,
          textFour, coordinatorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
