/*
 * Wraps a form layout with a label, a text input inside a TextInputLayout, an action button and a
 * state text, and exposes each of them as a final field. Callers either go through inflate, which
 * builds the layout and then hands the root to bind, or call bind directly on a view they already
 * hold. bind looks up every required child by id and fails with a NullPointerException naming the
 * first id it cannot find, so a returned instance always has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * This is the same object as the private root, because bind passes the cast root for both
   * parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView tempStateText;

  @NonNull
  public final AppCompatEditText inputText;

  private FormDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView labelText,
      @NonNull RelativeLayout rootLayout, @NonNull TextInputLayout textInputLayout,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView tempStateText,
      @NonNull AppCompatEditText inputText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.rootLayout = rootLayout;
    this.textInputLayout = textInputLayout;
    this.actionButton = actionButton;
    this.tempStateText = tempStateText;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. When
    // attachToParent is true, addView attaches the view afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(2131558562, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found and the error message names it.
      id = 2131362061;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = 2131362598;
      TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = 2131363105;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView tempStateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tempStateText == null) {
        break missingId;
      }

      id = 2131363477;
      AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new FormDialogBinding(rootLayout, labelText, rootLayout,
          textInputLayout, actionButton, tempStateText, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
