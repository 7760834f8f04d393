/*
 * Gives typed access to six text views of the publish_options layout, poll followed by column1 to
 * column4 and column6, under a LinearLayout root. Calls flow from either inflate overload into
 * bind, and bind alone calls the private constructor after all six lookups return views. The
 * fields are final, so a binding keeps the views it was built with; binding a different view tree
 * needs a new bind call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for publish_options. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class PublishOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poll;

  @NonNull
  public final TextView column1;

  @NonNull
  public final TextView column2;

  @NonNull
  public final TextView column3;

  @NonNull
  public final TextView column4;

  @NonNull
  public final TextView column6;

  private PublishOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView poll, @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView column6) {
    this.rootView = rootView;
    this.poll = poll;
    this.column1 = column1;
    this.column2 = column2;
    this.column3 = column3;
    this.column4 = column4;
    this.column6 = column6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is left to addView so that bind receives
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.publish_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that on a break it names the view that was not found.
    missingId: {
      id = R.id.poll;
      TextView poll = ViewBindings.findChildViewById(rootView, id);
      if (poll == null) {
        break missingId;
      }

      id = R.id.column1;
      TextView column1 = ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = R.id.column2;
      TextView column2 = ViewBindings.findChildViewById(rootView, id);
      if (column2 == null) {
        break missingId;
      }

      // Example: with column3 absent, poll, column1 and column2 are found, the break leaves id at
      // R.id.column3, column4 and column6 are not searched, and the message ends in id/column3.
      id = R.id.column3;
      TextView column3 = ViewBindings.findChildViewById(rootView, id);
      if (column3 == null) {
        break missingId;
      }

      id = R.id.column4;
      TextView column4 = ViewBindings.findChildViewById(rootView, id);
      if (column4 == null) {
        break missingId;
      }

      id = R.id.column6;
      TextView column6 = ViewBindings.findChildViewById(rootView, id);
      if (column6 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PublishOptionsBinding((LinearLayout) rootView, poll, column1, column2, column3, column4, column6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
