/*
 * Binds an existing view tree with a LinearLayout root to its two ComposeView children. There is
 * no inflate here, so the caller must supply a view already built from the matching layout. bind
 * looks up both children in turn and throws, naming the missing id, if either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import com.calnonia.R;

public final class ComposeHostBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ComposeView messageTextContainer;

  private ComposeHostBinding2(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ComposeView messageTextContainer) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.messageTextContainer = messageTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeHostBinding2 bind(@NonNull View rootView) {
    // The id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362766;
      ComposeView composeView = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // This id comes from the R class rather than a literal; both are plain ints to the lookup.
      id = R.id.messageTextContainer;
      ComposeView messageTextContainer = (ComposeView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (messageTextContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the given view is not a LinearLayout.
      return new ComposeHostBinding2((LinearLayout) rootView, composeView, messageTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
