/*
 * Binds a CoordinatorLayout root to a button and a text view found beneath it, and exposes the
 * root a second time as containerLayout. bind checks the button first, then the text, and stops at
 * the first one that is absent, so when both are gone the error names the button's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorBinding2 implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Same object as rootView; bind sets it from the root by a cast, with no lookup.
   */
  @NonNull
  public final CoordinatorLayout containerLayout;

  private CoordinatorBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView messageText,
      @NonNull CoordinatorLayout containerLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558548, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorBinding2 bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362242;
      // findChildViewById is generic, so the AppCompatButton type is checked on assignment: a view
      // of another class under this ID throws ClassCastException instead of giving null.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363092;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      CoordinatorLayout containerLayout = (CoordinatorLayout) rootView;

      return new CoordinatorBinding2((CoordinatorLayout) rootView, actionButton, messageText,
          containerLayout);
    }
    // id still holds the value from the lookup that failed, so getResourceName yields that view's
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
