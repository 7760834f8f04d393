/*
 * Holds the chat_notifications_sheet layout: a LinearLayout root, one ImageView and eight
 * SwitchCompat views. bind looks up the nine children one after another and stops at the first
 * that is absent, throwing an exception that names it. Only when all nine are found does it build
 * the binding through the private constructor.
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
 * Binding for chat_notifications_sheet: the switches of a space's chat notifications and the save icon. Each view is looked up by id in field order; the first missing one is
 * named in the NullPointerException.
 */
public final class ChatNotificationsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView saveButton;

  /**
   * The eight switches share one type, so each is told apart only by its layout id, from
   * all_switch through poll_switch.
   */
  @NonNull
  public final SwitchCompat allSwitch;

  @NonNull
  public final SwitchCompat textSwitch;

  @NonNull
  public final SwitchCompat imageSwitch;

  @NonNull
  public final SwitchCompat videoSwitch;

  @NonNull
  public final SwitchCompat audioSwitch;

  @NonNull
  public final SwitchCompat tipSwitch;

  @NonNull
  public final SwitchCompat tipFinishedSwitch;

  @NonNull
  public final SwitchCompat pollSwitch;

  /**
   * Private, so bind is the only way in, and every argument has passed a null check there.
   */
  private ChatNotificationsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView saveButton,
      @NonNull SwitchCompat allSwitch,
      @NonNull SwitchCompat textSwitch,
      @NonNull SwitchCompat imageSwitch,
      @NonNull SwitchCompat videoSwitch,
      @NonNull SwitchCompat audioSwitch,
      @NonNull SwitchCompat tipSwitch,
      @NonNull SwitchCompat tipFinishedSwitch,
      @NonNull SwitchCompat pollSwitch) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.allSwitch = allSwitch;
    this.textSwitch = textSwitch;
    this.imageSwitch = imageSwitch;
    this.videoSwitch = videoSwitch;
    this.audioSwitch = audioSwitch;
    this.tipSwitch = tipSwitch;
    this.tipFinishedSwitch = tipFinishedSwitch;
    this.pollSwitch = pollSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNotificationsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatNotificationsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_notifications_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNotificationsSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. A break leaves it naming the view that failed, and the
    // code after the block turns that into the exception message.
    missingId: {
      id = R.id.save_button;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type at this assignment, so a view of another
      // class with this id throws ClassCastException rather than the NullPointerException below.
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.all_switch;
      SwitchCompat allSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allSwitch == null) {
        break missingId;
      }

      id = R.id.text_switch;
      SwitchCompat textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.image_switch;
      SwitchCompat imageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.video_switch;
      SwitchCompat videoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoSwitch == null) {
        break missingId;
      }

      id = R.id.audio_switch;
      SwitchCompat audioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (audioSwitch == null) {
        break missingId;
      }

      // Example: if only tip_switch is missing, the six lookups before it succeed and this break
      // fires with id equal to R.id.tip_switch. The two later lookups never run, so a second
      // missing view shows up only once this one is present.
      id = R.id.tip_switch;
      SwitchCompat tipSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tipSwitch == null) {
        break missingId;
      }

      id = R.id.tip_finished_switch;
      SwitchCompat tipFinishedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tipFinishedSwitch == null) {
        break missingId;
      }

      id = R.id.poll_switch;
      SwitchCompat pollSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pollSwitch == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root is another
      // class.
      return new ChatNotificationsSheetBinding((LinearLayout) rootView, saveButton, allSwitch, textSwitch, imageSwitch, videoSwitch, audioSwitch, tipSwitch, tipFinishedSwitch, pollSwitch);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
