/*
 * Turns the chat_room_profile_user_fragment layout into typed references to thirteen child views
 * plus the root. inflate builds the view tree and always ends in bind; bind can also be called
 * directly on a root that is already inflated. bind finds each child by id in a fixed order and
 * stops at the first one missing. Only when all are found does the private constructor store them
 * in final fields, so callers read fields instead of searching the tree again.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for chat_room_profile_user_fragment, the member's view of a chat room profile. Each view
 * is looked up by id in field order; the first missing one is named in the NullPointerException.
 */
public final class ChatRoomProfileUserFragmentBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, which satisfies ViewBinding while keeping the
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView roomImage;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final TextView membersStatus;

  @NonNull
  public final TextView rules;

  @NonNull
  public final ImageView ralrivioInfoButton;

  @NonNull
  public final TextView ralrivioInfoLabel;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final LinearLayout moderatorsContainer;

  @NonNull
  public final TextView moderatorsCount;

  @NonNull
  public final LinearLayout bannedContainer;

  @NonNull
  public final TextView bannedCount;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view, so no field is
   * ever null for the binding's lifetime.
   */
  private ChatRoomProfileUserFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ImageView roomImage,
      @NonNull TextView roomName,
      @NonNull TextView membersStatus,
      @NonNull TextView rules,
      @NonNull ImageView ralrivioInfoButton,
      @NonNull TextView ralrivioInfoLabel,
      @NonNull ImageView shareIcon,
      @NonNull TextView shareButton,
      @NonNull LinearLayout moderatorsContainer,
      @NonNull TextView moderatorsCount,
      @NonNull LinearLayout bannedContainer,
      @NonNull TextView bannedCount) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.roomImage = roomImage;
    this.roomName = roomName;
    this.membersStatus = membersStatus;
    this.rules = rules;
    this.ralrivioInfoButton = ralrivioInfoButton;
    this.ralrivioInfoLabel = ralrivioInfoLabel;
    this.shareIcon = shareIcon;
    this.shareButton = shareButton;
    this.moderatorsContainer = moderatorsContainer;
    this.moderatorsCount = moderatorsCount;
    this.bannedContainer = bannedContainer;
    this.bannedCount = bannedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomProfileUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomProfileUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent, which
    // bind needs; parent, if non-null, only supplies layout params. When attachToParent is true,
    // parent must be non-null, and the root is added afterwards with addView.
    View root = inflater.inflate(R.layout.chat_room_profile_user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomProfileUserFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, while full success
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches only the children of rootView, so a root that is not a
      // ViewGroup fails on this first lookup and toolbar is reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.room_image;
      ImageView roomImage = ViewBindings.findChildViewById(rootView, id);
      if (roomImage == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.members_status;
      TextView membersStatus = ViewBindings.findChildViewById(rootView, id);
      if (membersStatus == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.ralrivio_info_button;
      ImageView ralrivioInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioInfoButton == null) {
        break missingId;
      }

      id = R.id.ralrivio_info_label;
      TextView ralrivioInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioInfoLabel == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.moderators_container;
      LinearLayout moderatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsContainer == null) {
        break missingId;
      }

      id = R.id.moderators_count;
      TextView moderatorsCount = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsCount == null) {
        break missingId;
      }

      id = R.id.banned_container;
      LinearLayout bannedContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannedContainer == null) {
        break missingId;
      }

      id = R.id.banned_count;
      TextView bannedCount = ViewBindings.findChildViewById(rootView, id);
      if (bannedCount == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type throws ClassCastException only once
      // every child id has been found.
      return new ChatRoomProfileUserFragmentBinding((LinearLayout) rootView, toolbar, roomImage, roomName, membersStatus, rules, ralrivioInfoButton, ralrivioInfoLabel, shareIcon, shareButton, moderatorsContainer, moderatorsCount, bannedContainer, bannedCount);
    }
    // Converts the numeric id into its full resource name of the form package:id/entry; for
    // example, if share_icon is found but share_button is not, id still holds R.id.share_button
    // and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
