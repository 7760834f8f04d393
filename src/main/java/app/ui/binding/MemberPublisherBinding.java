/*
 * Binds member_publisher, a LinearLayout root with eight required children: four ImageViews, two
 * nested LinearLayouts, one TextView and one EditText. Both inflate overloads produce the root and
 * end in bind. bind finds each child in a fixed order and only then calls the private constructor,
 * so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for member_publisher. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class MemberPublisherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  /**
   * Typed LinearLayout; bind casts the reference_message view, so any other view type under that
   * id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout referenceMessage;

  @NonNull
  public final ImageView referencedMessageTypeIcon;

  @NonNull
  public final TextView textEditing;

  @NonNull
  public final ImageView endEditing;

  /**
   * Typed EditText, a TextView subclass; a plain TextView with id text_input would fail the cast
   * in bind.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Private, reached only from bind after all eight lookups have succeeded.
   */
  private MemberPublisherBinding(@NonNull LinearLayout rootView, @NonNull ImageView leadingIcon, @NonNull LinearLayout referenceMessage, @NonNull ImageView referencedMessageTypeIcon, @NonNull TextView textEditing, @NonNull ImageView endEditing, @NonNull EditText textInput, @NonNull LinearLayout actionContainer, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.referenceMessage = referenceMessage;
    this.referencedMessageTypeIcon = referencedMessageTypeIcon;
    this.textEditing = textEditing;
    this.endEditing = endEditing;
    this.textInput = textInput;
    this.actionContainer = actionContainer;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root is detached and its layout_ attributes
   * are not resolved.
   */
  @NonNull
  public static MemberPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater never attaches here; the parent only supplies LayoutParams, and addView
   * attaches when requested. A null parent with attach true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static MemberPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.member_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberPublisherBinding bind(@NonNull View rootView) {
    int id;
    // The search stops at the first miss. If text_input is absent, the five lookups before it
    // succeed, id holds R.id.text_input at the break, and action_container and close_icon are
    // never searched.
    missingId: {
      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.reference_message;
      LinearLayout referenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (referenceMessage == null) {
        break missingId;
      }

      id = R.id.referenced_message_type_icon;
      ImageView referencedMessageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (referencedMessageTypeIcon == null) {
        break missingId;
      }

      id = R.id.text_editing;
      TextView textEditing = ViewBindings.findChildViewById(rootView, id);
      if (textEditing == null) {
        break missingId;
      }

      id = R.id.end_editing;
      ImageView endEditing = ViewBindings.findChildViewById(rootView, id);
      if (endEditing == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MemberPublisherBinding((LinearLayout) rootView, leadingIcon, referenceMessage, referencedMessageTypeIcon, textEditing, endEditing, textInput, actionContainer, closeIcon);
    }
    // The resource name of the failing id, in package:type/entry form, ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
