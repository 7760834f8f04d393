/*
 * Binds a ConstraintLayout form that combines text input views, images, texts, two VideoViews, a
 * FrameLayout container and plain views. inflate builds the layout without attaching it, adds it
 * to the parent only when asked, and calls bind. bind resolves fifteen children in a fixed order
 * and hands them to the private constructor, which maps some camelCase parameters onto snake_case
 * fields. The first child that cannot be found ends the search with a NullPointerException naming
 * its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import com.calnonia.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.EditText;

public final class VideoFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editText;

  /**
   * Filled from the constructor parameter indFragment. sign_welcome is filled from signWelcome in
   * the same way.
   */
  @NonNull
  public final AppCompatImageView ind_fragment;

  /**
   * Named view but typed TextInputLayout, and bind casts to that type.
   */
  @NonNull
  public final TextInputLayout view;

  @NonNull
  public final AppCompatImageView info;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView sign_welcome;

  /**
   * Typed VideoView, so the layout must put a VideoView under this id. The video field below is a
   * second, separate VideoView field.
   */
  @NonNull
  public final VideoView thumbnail;

  @NonNull
  public final FrameLayout videoContainer;

    @NonNull
    public final View uploadImage;

    @NonNull
    public final VideoView video;

    @NonNull
    public final View videoControls;

    @NonNull
    public final ImageView image;

    @NonNull
    public final View actionIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputField;

  /**
   * The constructor is private, so only bind creates instances, and only after every argument was
   * found.
   */
  private VideoFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText editText,
      @NonNull AppCompatImageView indFragment, @NonNull TextInputLayout view,
      @NonNull AppCompatImageView info, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatTextView signWelcome, @NonNull VideoView thumbnail,
      @NonNull FrameLayout videoContainer, @NonNull View uploadImage, @NonNull VideoView video, @NonNull View videoControls, @NonNull ImageView image, @NonNull View actionIcon, @NonNull TextView titleText, @NonNull EditText inputField) {
    this.rootView = rootView;
    this.editText = editText;
    this.ind_fragment = indFragment;
    this.view = view;
    this.info = info;
    this.messageText = messageText;
    this.sign_welcome = signWelcome;
    this.thumbnail = thumbnail;
    this.videoContainer = videoContainer;
        this.uploadImage = uploadImage;
        this.video = video;
        this.videoControls = videoControls;
        this.image = image;
        this.actionIcon = actionIcon;
        this.titleText = titleText;
        this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to the constructor, which is the same view bind
    // received.
    return rootView;
  }

  @NonNull
  public static VideoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attachment happens through addView only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558832, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every block sets id before the lookup, so after a break id still holds the value that was
      // not found and the message names it.
      id = 2131361905;
      TextInputEditText editText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = 2131362564;
      AppCompatImageView indFragment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (indFragment == null) {
        break missingId;
      }

      id = 2131362597;
      TextInputLayout view = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = 2131362947;
      AppCompatImageView info = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = 2131363030;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363474;
      AppCompatTextView signWelcome = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (signWelcome == null) {
        break missingId;
      }

      id = 2131363488;
      // A view of another class under this id makes the cast throw ClassCastException rather than
      // producing the missing-view error.
      VideoView thumbnail = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131363490;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

            // These lookups drop the explicit cast and rely on findChildViewById's generic return
            // type. The assignment still casts, so a wrong view class fails the same way.
            id = R.id.uploadImage;
            View uploadImage = ViewBindings.findChildViewById(rootView, id);
            if (uploadImage == null) {
                break missingId;
            }

            id = R.id.video;
            // Looked up separately from thumbnail, and both VideoView fields must resolve for bind
            // to succeed.
            VideoView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.videoControls;
            View videoControls = ViewBindings.findChildViewById(rootView, id);
            if (videoControls == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.actionIcon;
            View actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // This is the last lookup, so inputField's id is reported only when every earlier view
            // was found.
            id = R.id.inputField;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

      // Arguments follow the constructor's order. The cast here throws ClassCastException when the
      // root is not a ConstraintLayout, after all children were found.
      return new VideoFormBinding((ConstraintLayout) rootView, editText, indFragment, view, info,
          messageText, signWelcome, thumbnail, videoContainer, uploadImage, video, videoControls, image, actionIcon, titleText, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
