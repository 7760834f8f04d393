/*
 * Binds R.layout.loading_form, a layout with a RelativeLayout root, to four typed fields: an input
 * field, its TextInputLayout, a LoadingButton for submitting and a Toolbar. inflate creates the
 * view tree and passes it to bind. bind looks up the four views by id and throws, naming the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.calnonia.R;
import com.calnonia.view.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class LoadingFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LoadingButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  private LoadingFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull LoadingButton submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root, not parent, for bind to
    // work on.
    View root = inflater.inflate(R.layout.loading_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFormBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.inputEditText;
      // The edit text is resolved before its TextInputLayout. Both only need to exist somewhere
      // below the root; bind does not check how they are nested.
      AppCompatEditText inputEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LoadingButton submitButton = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type shows up as
      // ClassCastException rather than as the missing-view message.
      return new LoadingFormBinding((RelativeLayout) rootView, inputEditText, inputLayout,
          submitButton, toolbar);
    }
    // Converts the id that failed into its resource name so the message shows which of the four
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
