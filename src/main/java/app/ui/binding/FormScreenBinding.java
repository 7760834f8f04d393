/*
 * Binds the form_screen layout. inflate expands it unattached, optionally adds it to the given
 * parent and calls bind. bind resolves each required child by id in a fixed order, leaving at the
 * first null and throwing with that id's resource name. For the view with id headerBinding it
 * builds a nested ControlsBinding from that subtree. The found views and the nested binding are
 * exposed as final public fields, with the RelativeLayout root behind getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.calnonia.R;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

public final class FormScreenBinding implements ViewBinding {
  /**
   * Cast only at the final constructor call, so a root of another type fails with
   * ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final AppCompatTextView errorView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView betslipImage;

  @NonNull
  public final View bioContainer;

  @NonNull
  public final View correct;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText odd;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText userName;

  @NonNull
  public final View verifyEmail;

  /**
   * A separate binding for the subtree under the headerBinding view, not a plain view; that
   * subtree's views are reached through this object instead of directly from FormScreenBinding.
   */
  @NonNull
  public final ControlsBinding headerBinding;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references unchanged.
   */
  private FormScreenBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatButton saveButton, @NonNull View divider,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatTextView titleView, @NonNull TextInputEditText inputField,
      @NonNull LinearLayout formLayout, @NonNull AppCompatTextView errorView,
      @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull ImageView betslipImage, @NonNull View bioContainer, @NonNull View correct, @NonNull ImageView imageView, @NonNull EditText odd, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull EditText userName, @NonNull View verifyEmail, @NonNull ControlsBinding headerBinding) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.saveButton = saveButton;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.inputField = inputField;
    this.formLayout = formLayout;
    this.errorView = errorView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.betslipImage = betslipImage;
    this.bioContainer = bioContainer;
    this.correct = correct;
    this.imageView = imageView;
    this.odd = odd;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.userName = userName;
    this.verifyEmail = verifyEmail;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced to add the view.
   */
  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because inflating with attachToRoot true would return
    // the parent, not the layout root that bind needs.
    View root = inflater.inflate(R.layout.form_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById takes its type from the assignment target, so a view found under an id but
   * of another class fails with ClassCastException, not the missing-view message.
   */
  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each break leaves id at the lookup that failed, and the code after the block turns it into a
    // name. The order of lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.inputField;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      AppCompatTextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The expected type is the androidx.appcompat Toolbar, so a framework android.widget.Toolbar
      // under this id fails the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.betslipImage;
      ImageView betslipImage = ViewBindings.findChildViewById(rootView, id);
      if (betslipImage == null) {
        break missingId;
      }

      id = R.id.bioContainer;
      View bioContainer = ViewBindings.findChildViewById(rootView, id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.correct;
      View correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.odd;
      EditText odd = ViewBindings.findChildViewById(rootView, id);
      if (odd == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verifyEmail;
      View verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      // The container of the nested layout is fetched as a plain View and null-checked like the
      // other children before it is bound.
      id = R.id.headerBinding;
      android.view.View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // ControlsBinding.bind runs only after all of this layout's own children were found, and any
      // exception it throws propagates out of this bind unchanged.
      ControlsBinding headerBinding = ControlsBinding.bind(headerBindingView);

      // Several parameters share a type (View, ImageView, TextView, EditText), so swapping two of
      // them would still compile but would bind the wrong view to a field.
      return new FormScreenBinding((RelativeLayout) rootView, backButton, saveButton, divider,
          headerLayout, contentLayout, titleView, inputField, formLayout, errorView, scrollView,
          toolbar, betslipImage, bioContainer, correct, imageView, odd, subtitleText, titleText, userName, verifyEmail, headerBinding);
    }
    // Reached only by a break. getResourceName yields the package-qualified name, for example
    // package:id/saveButton when saveButton is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
