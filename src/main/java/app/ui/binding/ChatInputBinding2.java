/*
 * Binds the chat input layout R.layout.chat_input_2, whose root is a FrameLayout, to twenty-one
 * typed public fields. inflate builds the view tree and hands it to bind. bind resolves twenty of
 * the fields by id lookups below the root, in a fixed order, and takes containerFrame from the
 * root itself. The first lookup that returns null aborts bind with an exception naming that id. An
 * instance therefore exists only when every view is present, and containerFrame and getRoot return
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class ChatInputBinding2 implements ViewBinding {
  /**
   * The same FrameLayout as containerFrame. It is kept privately so getRoot can satisfy the
   * ViewBinding interface.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Not a child view: bind assigns the root FrameLayout here.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final AppCompatImageButton sendButton;

  /**
   * Resolved from R.id.content rather than from an id matching the field name, so renaming that id
   * in the layout changes what this field receives.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView attachImage;

  @NonNull
  public final AppCompatImageView micImage;

  @NonNull
  public final AppCompatImageView cameraImage;

  @NonNull
  public final AppCompatImageView galleryImage;

  @NonNull
  public final AppCompatImageView stickerImage;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final AppCompatImageView emojiImage;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout replyLayout;

  /**
   * Resolved from R.id.controlsLayout, not from an id named after the field.
   */
  @NonNull
  public final RelativeLayout quoteLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView deleteImage;


  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final AppCompatEditText messageEditText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatEditText captionEditText;

  /**
   * Only bind calls this, passing the views in this exact parameter order. Adding or removing a
   * view means changing the field, this signature, the assignment and the call in bind together.
   */
  private ChatInputBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout containerFrame,
      @NonNull AppCompatImageButton sendButton, @NonNull View separatorView,
      @NonNull AppCompatImageView attachImage, @NonNull AppCompatImageView micImage,
      @NonNull AppCompatImageView cameraImage, @NonNull AppCompatImageView galleryImage,
      @NonNull AppCompatImageView stickerImage, @NonNull LinearLayout optionsLayout,
      @NonNull AppCompatImageView emojiImage, @NonNull TextView counterText,
      @NonNull LinearLayout replyLayout, @NonNull RelativeLayout quoteLayout,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView deleteImage,
      @NonNull LinearLayout recordLayout,
        @NonNull AppCompatTextView timerText,
      @NonNull AppCompatEditText messageEditText, @NonNull TextView hintText,
      @NonNull AppCompatEditText captionEditText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.containerFrame = containerFrame;
    this.sendButton = sendButton;
    this.separatorView = separatorView;
    this.attachImage = attachImage;
    this.micImage = micImage;
    this.cameraImage = cameraImage;
    this.galleryImage = galleryImage;
    this.stickerImage = stickerImage;
    this.optionsLayout = optionsLayout;
    this.emojiImage = emojiImage;
    this.counterText = counterText;
    this.replyLayout = replyLayout;
    this.quoteLayout = quoteLayout;
    this.closeImage = closeImage;
    this.deleteImage = deleteImage;

    this.recordLayout = recordLayout;
    this.timerText = timerText;
    this.messageEditText = messageEditText;
    this.hintText = hintText;
    this.captionEditText = captionEditText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. When it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ChatInputBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. parent is still passed so the root receives layout params generated by that
    // parent.
    View root = inflater.inflate(R.layout.chat_input_2, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps bind working on the inflated root while still
      // attaching it to parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding2 bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    // id is reassigned before each lookup, so at any break it holds the id of the view that was
    // missing.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes containerFrame, so this step cannot
      // trigger the missing-view error. The cast still throws ClassCastException if the root is
      // not a FrameLayout, and it does so before sendButton is looked up.
      FrameLayout containerFrame = (FrameLayout) rootView;

      id = R.id.sendButton;
      AppCompatImageButton sendButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.content;
      // No cast is applied, so a view of any type carrying this id is accepted.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.attachImage;
      AppCompatImageView attachImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.micImage;
      AppCompatImageView micImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = R.id.cameraImage;
      AppCompatImageView cameraImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.galleryImage;
      AppCompatImageView galleryImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.stickerImage;
      AppCompatImageView stickerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.emojiImage;
      AppCompatImageView emojiImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.counterText;
      // Typed as plain TextView, so any TextView subclass with this id passes the cast.
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      // The local variable and the field are called quoteLayout, but the id searched is
      // controlsLayout.
      RelativeLayout quoteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.deleteImage;
      AppCompatImageView deleteImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.timerText;
      AppCompatTextView timerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      // Each lookup searches the whole tree below the root and returns the first match in child
      // order. Two views sharing an id would make the later one unreachable here.
      AppCompatEditText messageEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.captionEditText;
      AppCompatEditText captionEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (captionEditText == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already stored as containerFrame, so
      // the private root and containerFrame end up referring to one FrameLayout.
      return new ChatInputBinding2((FrameLayout) rootView, bottomLayout, containerFrame, sendButton,
          separatorView, attachImage, micImage, cameraImage, galleryImage, stickerImage,
          optionsLayout, emojiImage, counterText, replyLayout, quoteLayout, closeImage,
          deleteImage, recordLayout, timerText, messageEditText, hintText, captionEditText);
    }
    // If the deleteImage lookup failed, for example, this yields a name ending in id/deleteImage,
    // which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
