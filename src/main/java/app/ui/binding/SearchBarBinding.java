/*
 * Binds a ConstraintLayout-rooted layout that holds one required AppCompatEditText. inflate builds
 * the tree and always passes its root to bind, which finds the field by id and throws if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  private SearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it and added to parent only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(2131558794, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363120;
      // If the view with this id exists but is not an AppCompatEditText, the assignment throws a
      // ClassCastException.
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      return new SearchBarBinding((ConstraintLayout) rootView, searchInput);
    }
    // Reached only when the lookup found nothing. id still holds 2131363120, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
