/*
 * Binds a RelativeLayout holding an image view and a text view, reached either through inflate,
 * which creates the layout and calls bind, or through bind on an existing root. Both children must
 * exist. If either lookup returns null, bind throws a NullPointerException carrying that id's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView emoji;

  @NonNull
  public final AppCompatTextView welcomeText;

  private IconMessageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView emoji,
      @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when both children are missing the error names the image
      // view's id.
      id = 2131362562;
      AppCompatImageView emoji = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = 2131363228;
      AppCompatTextView welcomeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type fails here
      // with ClassCastException.
      return new IconMessageBinding((RelativeLayout) rootView, emoji, welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
