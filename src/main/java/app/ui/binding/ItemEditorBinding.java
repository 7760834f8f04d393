/*
 * Gives typed access to the item_editor layout: a LinearLayout root with thirteen required
 * children of LinearLayout, FrameLayout, ImageView, EditText and TextView types. Both inflate
 * overloads end in bind, which collects all thirteen children and then casts the root. Nothing is
 * stored until every lookup has passed, and the private constructor receives each view exactly
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for item_editor. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class ItemEditorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView endEditing;

  /**
   * Typed as FrameLayout, not as a button class. The icon shown inside it is held separately in
   * mediaIcon, and recordButton and recordIcon are split the same way.
   */
  @NonNull
  public final FrameLayout mediaButton;

  @NonNull
  public final ImageView mediaIcon;

  @NonNull
  public final ImageView publishButton;

  @NonNull
  public final FrameLayout recordButton;

  @NonNull
  public final ImageView recordIcon;

  @NonNull
  public final LinearLayout referenceMessage;

  @NonNull
  public final ImageView referencedMessageTypeIcon;

  /**
   * secondaryInput and textInput are two EditText fields found by distinct ids. textEditing is
   * only a TextView and offers no editing methods through this type.
   */
  @NonNull
  public final EditText secondaryInput;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView textEditing;

  @NonNull
  public final EditText textInput;

  /**
   * Private. The views after the root must arrive in the order bind passes them. Many parameters
   * share the ImageView or EditText type, so a swap would still compile.
   */
  private ItemEditorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionContainer, @NonNull ImageView endEditing, @NonNull FrameLayout mediaButton, @NonNull ImageView mediaIcon, @NonNull ImageView publishButton, @NonNull FrameLayout recordButton, @NonNull ImageView recordIcon, @NonNull LinearLayout referenceMessage, @NonNull ImageView referencedMessageTypeIcon, @NonNull EditText secondaryInput, @NonNull ImageView sendButton, @NonNull TextView textEditing, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.endEditing = endEditing;
    this.mediaButton = mediaButton;
    this.mediaIcon = mediaIcon;
    this.publishButton = publishButton;
    this.recordButton = recordButton;
    this.recordIcon = recordIcon;
    this.referenceMessage = referenceMessage;
    this.referencedMessageTypeIcon = referencedMessageTypeIcon;
    this.secondaryInput = secondaryInput;
    this.sendButton = sendButton;
    this.textEditing = textEditing;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout attributes get no
   * parent-specific layout params, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ItemEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false, so the inflater returns the new root that bind needs. The caller's
    // flag is honoured by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorBinding bind(@NonNull View rootView) {
    // Left holding the id of the lookup that failed, so the error path can name it.
    int id;
    missingId: {
      id = R.id.action_container;
      // The generic lookup's result is cast to LinearLayout on assignment. A view of another type
      // under this id throws ClassCastException rather than breaking out.
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.end_editing;
      ImageView endEditing = ViewBindings.findChildViewById(rootView, id);
      if (endEditing == null) {
        break missingId;
      }

      id = R.id.media_button;
      FrameLayout mediaButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaButton == null) {
        break missingId;
      }

      id = R.id.media_icon;
      ImageView mediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaIcon == null) {
        break missingId;
      }

      id = R.id.publish_button;
      ImageView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      FrameLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_icon;
      ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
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

      id = R.id.secondary_input;
      EditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text_editing;
      TextView textEditing = ViewBindings.findChildViewById(rootView, id);
      if (textEditing == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      // The root cast happens last, after every child has been found. A root that is not a
      // LinearLayout throws ClassCastException.
      return new ItemEditorBinding((LinearLayout) rootView, actionContainer, endEditing, mediaButton, mediaIcon, publishButton, recordButton, recordIcon, referenceMessage, referencedMessageTypeIcon, secondaryInput, sendButton, textEditing, textInput);
    }
    // Reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
