/*
 * Wraps an already inflated view whose root is a LinearLayout and exposes its LinearLayout child
 * as content. bind is the only way to create the binding, and it throws a NullPointerException
 * with the child's resource name when that child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final LinearLayout content;

  private ContainerBinding(@NonNull LinearLayout root, @NonNull LinearLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    int id = 2131362165;
    LinearLayout content = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ContainerBinding((LinearLayout) rootView, content);
  }
}
