/*
 * Binds the coordinator_button layout, whose CoordinatorLayout root holds a text view and an email
 * button. bind finds both children in that order, then exposes the root twice: once through
 * getRoot and once as the supportLayout field. inflate takes the usual path of create, optional
 * attach, then bind, so a null parent with attachToParent true fails at addView before any lookup
 * runs.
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

import com.calnonia.R;

public final class CoordinatorButtonBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView contactSupportText;

  @NonNull
  public final AppCompatButton email;

  /**
   * The same object as rootView. It is obtained by casting the root, not by an id lookup, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final CoordinatorLayout supportLayout;

  private CoordinatorButtonBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView contactSupportText, @NonNull AppCompatButton email,
      @NonNull CoordinatorLayout supportLayout) {
    this.rootView = rootView;
    this.contactSupportText = contactSupportText;
    this.email = email;
    this.supportLayout = supportLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contactSupportText;
      AppCompatTextView contactSupportText = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportText == null) {
        break missingId;
      }

      id = R.id.email;
      AppCompatButton email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root that is not a CoordinatorLayout throws
      // ClassCastException here, and the same reference then fills both the root and supportLayout
      // arguments.
      CoordinatorLayout supportLayout = (CoordinatorLayout) rootView;

      return new CoordinatorButtonBinding((CoordinatorLayout) rootView, contactSupportText, email,
          supportLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
