/*
 * Gives typed access to the five option rows of the edit_chat_message_options_sheet layout.
 * inflate builds the layout detached, adds it to parent only on request and hands the root to
 * bind. bind looks up each option under the root in a fixed order and constructs the binding only
 * if every lookup succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

/**
 * Binds R.layout.edit_chat_message_options_sheet, the owner's options for a channel message.
 * Instances come only from bind(), so no field is null.
 */
public final class EditChatMessageOptionsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView referenceMessage;

  @NonNull
  public final TextView editMessage;

  @NonNull
  public final TextView pauseTip;

  @NonNull
  public final TextView resumeTip;

  @NonNull
  public final TextView deleteMessage;

  private EditChatMessageOptionsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView referenceMessage, @NonNull TextView editMessage, @NonNull TextView pauseTip,
      @NonNull TextView resumeTip, @NonNull TextView deleteMessage) {
    this.rootView = rootView;
    this.referenceMessage = referenceMessage;
    this.editMessage = editMessage;
    this.pauseTip = pauseTip;
    this.resumeTip = resumeTip;
    this.deleteMessage = deleteMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditChatMessageOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the layout root while still
    // taking LayoutParams from parent.
    View root = inflater.inflate(R.layout.edit_chat_message_options_sheet, parent, false);
    // attachToParent true requires a non-null parent; the add happens before bind, so a failed
    // lookup leaves the sheet attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditChatMessageOptionsSheetBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // A break out of this labeled block skips the return; id still holds the id whose lookup
    // returned null.
    missingId: {
      id = R.id.referenceMessage;
      // Only children of rootView and their descendants are searched; a root that is not a
      // ViewGroup fails here, reporting referenceMessage.
      TextView referenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (referenceMessage == null) {
        break missingId;
      }

      id = R.id.editMessage;
      TextView editMessage = ViewBindings.findChildViewById(rootView, id);
      if (editMessage == null) {
        break missingId;
      }

      id = R.id.pauseTip;
      TextView pauseTip = ViewBindings.findChildViewById(rootView, id);
      if (pauseTip == null) {
        break missingId;
      }

      id = R.id.resumeTip;
      TextView resumeTip = ViewBindings.findChildViewById(rootView, id);
      if (resumeTip == null) {
        break missingId;
      }

      id = R.id.deleteMessage;
      TextView deleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the return type of getRoot.
      return new EditChatMessageOptionsSheetBinding((LinearLayout) rootView, referenceMessage,
          editMessage, pauseTip, resumeTip, deleteMessage);
    }
    // getResourceName turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
