/*
 * Typed references to the leave-room confirmation sheet's views: the image, the title text and the
 * constraint layout of the leave row. inflate creates the layout and hands its root to bind. bind
 * finds the three views below the root in that order and builds the binding only when all are
 * present. A missing view ends bind with a NullPointerException naming its ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

/**
 * Binds R.layout.chat_room_leave_confirmation_sheet: the room's avatar and title and the leave
 * row. Instances come only from bind(), so no field is null.
 */
public final class ChatRoomLeaveConfirmationSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeaveRoomConfirmation;

  @NonNull
  public final TextView tvLeaveRoomConfirmationTitle;

  @NonNull
  public final ConstraintLayout clLeaveRoomConfirmation;

  private ChatRoomLeaveConfirmationSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeaveRoomConfirmation, @NonNull TextView tvLeaveRoomConfirmationTitle,
      @NonNull ConstraintLayout clLeaveRoomConfirmation) {
    this.rootView = rootView;
    this.ivLeaveRoomConfirmation = ivLeaveRoomConfirmation;
    this.tvLeaveRoomConfirmationTitle = tvLeaveRoomConfirmationTitle;
    this.clLeaveRoomConfirmation = clLeaveRoomConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomLeaveConfirmationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. inflate returns the sheet root itself, which
    // addView attaches when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_room_leave_confirmation_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomLeaveConfirmationSheetBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still naming that
    // view. For example, a missing clLeaveRoomConfirmation leaves id at
    // R.id.clLeaveRoomConfirmation after the image and title were found.
    missingId: {
      id = R.id.ivLeaveRoomConfirmation;
      // Searches the root's children and their descendants, not the root itself, and returns the
      // first match in child order.
      ImageView ivLeaveRoomConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaveRoomConfirmation == null) {
        break missingId;
      }

      id = R.id.tvLeaveRoomConfirmationTitle;
      TextView tvLeaveRoomConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveRoomConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.clLeaveRoomConfirmation;
      ConstraintLayout clLeaveRoomConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (clLeaveRoomConfirmation == null) {
        break missingId;
      }

      // Only here are all three views known to be non-null; the cast requires the sheet's root to
      // be a LinearLayout.
      return new ChatRoomLeaveConfirmationSheetBinding((LinearLayout) rootView,
          ivLeaveRoomConfirmation, tvLeaveRoomConfirmationTitle, clLeaveRoomConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so the caller either gets a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
