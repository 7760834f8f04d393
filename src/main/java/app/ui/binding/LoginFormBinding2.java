/*
 * Binds a form layout with a LinearLayout root holding these children: a submit LoadingButton, a
 * TextInputLayout with its edit text, a footer text, a content container, a logo image and text,
 * and a title. inflate builds the tree and bind resolves all eight children by id before
 * constructing the binding. The first absent child aborts with an exception naming its id. The
 * binding holds only these references, so any state such as entered text lives in the views
 * themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.calnonia.view.LoadingButton;

public final class LoginFormBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final AppCompatTextView logo;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters follow the order in which bind looks the views up, not the field order; changing
   * one without the other would silently swap views of the same type, such as footerText, logo and
   * title.
   */
  private LoginFormBinding2(@NonNull LinearLayout rootView, @NonNull LoadingButton submitButton,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatEditText inputText, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView logo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.logo = logo;
    this.logoImage = logoImage;
    this.submitButton = submitButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558592, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // All eight lookups must succeed; the return at the end is reached only when none of the
    // breaks fired.
    missingId: {
      id = 2131362437;
      LoadingButton submitButton = (LoadingButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362601;
      TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131362851;
      AppCompatTextView footerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // inputText is searched from the root, not from inputLayout, so it only has to be somewhere
      // below the root.
      id = 2131363068;
      AppCompatEditText inputText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131363385;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363386;
      AppCompatImageView logoImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131363393;
      AppCompatTextView logo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LoginFormBinding2((LinearLayout) rootView, submitButton, inputLayout, footerText,
          inputText, contentLayout, logoImage, logo, title);
    }
    // The message uses the id current at the break: if submitButton and inputLayout are found but
    // footerText is not, footerText's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
