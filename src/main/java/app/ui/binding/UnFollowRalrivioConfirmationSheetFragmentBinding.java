/*
 * Typed access to the views of the un_follow_ralrivio_confirmation_sheet_fragment layout. inflate
 * builds the view tree and passes its root to bind. bind finds the avatar, message and both button
 * views under that root and keeps them in final fields. Callers reach the root through getRoot and
 * the children through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for un_follow_ralrivio_confirmation_sheet_fragment. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class UnFollowRalrivioConfirmationSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  private UnFollowRalrivioConfirmationSheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage, @NonNull TextView messageText, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnFollowRalrivioConfirmationSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnFollowRalrivioConfirmationSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching, so the root gets its layout params from the parent.
    // The call then returns the root rather than the parent, and the root is added by hand below.
    View root = inflater.inflate(R.layout.un_follow_ralrivio_confirmation_sheet_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnFollowRalrivioConfirmationSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the code after the block can name it. Only full success returns from inside.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches only the root's descendants, never the root itself. For a root
      // that is not a ViewGroup it returns null, so avatar_image is the id reported.
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UnFollowRalrivioConfirmationSheetFragmentBinding((LinearLayout) rootView, avatarImage, messageText, confirmButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
