/*
 * Gives typed access to the views of one inflated form layout, so callers avoid repeated lookups.
 * `inflate` builds the view tree from a layout resource and passes its root to `bind`. `bind`
 * finds each required child by ID, wraps one nested section in `FrameContainerBinding`, and hands
 * everything to the private constructor. The root must be a `RelativeLayout`, because `bind` casts
 * it. If any required child is absent, `bind` throws `NullPointerException` naming that resource,
 * and no binding object is created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class FormScreenBinding3 implements ViewBinding {
  /**
   * The root is kept private and exposed through `getRoot`, as `ViewBinding` requires; every child
   * reference is a public final field set once in the constructor.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final TextInputLayout primaryInputLayout;

  @NonNull
  public final TextInputLayout secondaryInputLayout;

  /**
   * This is a nested binding built from the header section view, so that section's own children
   * are reached through it rather than through this class.
   */
  @NonNull
  public final FrameContainerBinding headerBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatEditText secondInputField;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Only `bind` calls this constructor, and only after every lookup has returned a non-null view,
   * so none of these fields is ever null.
   */
  private FormScreenBinding3(@NonNull RelativeLayout root, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout container, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatEditText inputField,
      @NonNull TextInputLayout primaryInputLayout, @NonNull TextInputLayout secondaryInputLayout,
      @NonNull FrameContainerBinding headerBinding, @NonNull Toolbar toolbar,
      @NonNull AppCompatEditText secondInputField, @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.primaryInputLayout = primaryInputLayout;
    this.secondaryInputLayout = secondaryInputLayout;
    this.headerBinding = headerBinding;
    this.toolbar = toolbar;
    this.secondInputField = secondInputField;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `false` lets the parent supply layout parameters for the root without
    // attaching it; attaching is left to the explicit `addView` below, so the root is added at
    // most once.
    View root = inflater.inflate(2131558521, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after any attach, so a missing child still throws even though the root was
    // already added to `parent`.
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding3 bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each step stores its ID in `id` before searching. A break out of this labelled block
    // therefore leaves `id` holding the ID of the first view not found. The checks run in a fixed
    // order and stop at the first failure.
    missingId: {
      id = 2131361949;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131361989;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362256;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362327;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362335;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131362599;
      TextInputLayout primaryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryInputLayout == null) {
        break missingId;
      }

      id = 2131362602;
      TextInputLayout secondaryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLayout == null) {
        break missingId;
      }

      id = 2131362709;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      // The header section is looked up as a plain `View` and then handed to
      // `FrameContainerBinding.bind`, which does its own lookups of that section's children.
      FrameContainerBinding headerBinding = FrameContainerBinding.bind(headerSection);

      id = 2131363418;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363480;
      AppCompatEditText secondInputField = ViewBindings.findChildViewById(rootView, id);
      if (secondInputField == null) {
        break missingId;
      }

      id = 2131363484;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a `RelativeLayout`; any other root type throws
      // `ClassCastException` here, even when every child exists.
      return new FormScreenBinding3((RelativeLayout) rootView, imageView, container, titleText,
          subtitleText, inputField, primaryInputLayout, secondaryInputLayout, headerBinding,
          toolbar, secondInputField, footerText);
    }
    // Reached only through a break. `getResourceName` turns the numeric ID into its resource name,
    // so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
