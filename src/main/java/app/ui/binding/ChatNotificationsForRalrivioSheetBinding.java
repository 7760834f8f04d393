/*
 * Holds the chat_notifications_for_ralrivio_sheet layout: a LinearLayout root, an ImageView and a
 * SwitchCompat. bind finds the two children in turn and builds the binding only when both exist;
 * otherwise it throws naming the absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for chat_notifications_for_ralrivio_sheet: the ralrivio's tip-purchase notification switch and the save icon. Each view is looked up by id in field order; the first missing one is
 * named in the NullPointerException.
 */
public final class ChatNotificationsForRalrivioSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tipsIcon;

  @NonNull
  public final SwitchCompat notificationSwitch;

  /**
   * Only bind calls this private constructor, so every field it sets is a view already found
   * non-null.
   */
  private ChatNotificationsForRalrivioSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tipsIcon,
      @NonNull SwitchCompat notificationSwitch) {
    this.rootView = rootView;
    this.tipsIcon = tipsIcon;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNotificationsForRalrivioSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNotificationsForRalrivioSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_notifications_for_ralrivio_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNotificationsForRalrivioSheetBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump straight past the return while id still holds the id
    // being searched for. The label and the missingId string below live in separate Java
    // namespaces, so their shared name does not clash.
    missingId: {
      id = R.id.tips_icon;
      // findChildViewById searches beneath rootView, not rootView itself. Its generic result is
      // cast to ImageView at this assignment, so a view of another class with this id throws
      // ClassCastException instead.
      ImageView tipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipsIcon == null) {
        break missingId;
      }

      // Example: if tips_icon is present and notification_switch is absent, the break happens here
      // with id equal to R.id.notification_switch, so the message names that view.
      id = R.id.notification_switch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      return new ChatNotificationsForRalrivioSheetBinding((LinearLayout) rootView, tipsIcon, notificationSwitch);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
