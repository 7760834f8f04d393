/*
 * Binds a layout whose LinearLayout root contains a single ComposeView and gives callers typed
 * access to it. inflate creates the view tree and passes it to bind, which throws a
 * NullPointerException naming the id if the ComposeView is not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeHostBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final ComposeView composeView;

  private ComposeHostBinding3(@NonNull LinearLayout root, @NonNull ComposeView composeView) {
    this.root = root;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeHostBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, and parent is used only for layout
    // params.
    View root = inflater.inflate(2131558863, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeHostBinding3 bind(@NonNull View rootView) {
    // With only one lookup no labeled block is needed; a single id variable serves both the search
    // and the error message.
    int id = 2131362334;
    ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (composeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ComposeHostBinding3((LinearLayout) rootView, composeView);
  }
}
