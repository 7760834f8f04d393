/*
 * Binds the chat_input layout to typed view references. inflate expands the layout without
 * attaching it, optionally adds it to the given parent, then hands the root to bind. bind looks up
 * every required child by resource id in a fixed order. It stops at the first one that is absent
 * and throws with that id's resource name; otherwise it passes all views to the private
 * constructor. The result holds only final references, so each view is resolved once at bind time
 * and callers read the public fields afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.view.OmegaCenterIconButton;

public final class ChatInputBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the passed view to FrameLayout, so a root of any other type
   * fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Same object as rootView. bind fills it by casting the root itself, not by an id lookup, so
   * this field and getRoot refer to one view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final OmegaCenterIconButton attachButton;

  @NonNull
  public final LinearLayout emojiRow;

  @NonNull
  public final OmegaCenterIconButton emojiButton;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final AppCompatImageView sendIcon;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final AppCompatImageView replyIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView attachIcon;

  @NonNull
  public final LinearLayout pollLayout;

  @NonNull
  public final AppCompatImageView pollIcon;

  @NonNull
  public final TextView pollLabel;

  @NonNull
  public final LinearLayout mentionLayout;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final AppCompatImageView galleryIcon;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final OmegaCenterIconButton recordButton;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final OmegaCenterIconButton voiceButton;

  @NonNull
  public final AppCompatEditText captionInput;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores the references and checks nothing itself.
   */
  private ChatInputBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageButton backButton,
      @NonNull View separator, @NonNull LinearLayout actionRow,
      @NonNull OmegaCenterIconButton attachButton, @NonNull LinearLayout emojiRow,
      @NonNull OmegaCenterIconButton emojiButton, @NonNull AppCompatImageView micIcon,
      @NonNull AppCompatImageView sendIcon, @NonNull LinearLayout replyLayout,
      @NonNull AppCompatImageView replyIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView attachIcon, @NonNull LinearLayout pollLayout,
      @NonNull AppCompatImageView pollIcon, @NonNull TextView pollLabel,
      @NonNull LinearLayout mentionLayout, @NonNull RelativeLayout inputContainer,
      @NonNull AppCompatImageView cameraIcon, @NonNull AppCompatImageView galleryIcon,
      @NonNull LinearLayout quoteLayout, @NonNull LinearLayout recordLayout,
      @NonNull OmegaCenterIconButton recordButton, @NonNull AppCompatTextView counterText,
      @NonNull AppCompatEditText messageInput, @NonNull TextView hintText,
      @NonNull LinearLayout bottomLayout, @NonNull OmegaCenterIconButton voiceButton,
      @NonNull AppCompatEditText captionInput) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.backButton = backButton;
    this.separator = separator;
    this.actionRow = actionRow;
    this.attachButton = attachButton;
    this.emojiRow = emojiRow;
    this.emojiButton = emojiButton;
    this.micIcon = micIcon;
    this.sendIcon = sendIcon;
    this.replyLayout = replyLayout;
    this.replyIcon = replyIcon;
    this.closeIcon = closeIcon;
    this.attachIcon = attachIcon;
    this.pollLayout = pollLayout;
    this.pollIcon = pollIcon;
    this.pollLabel = pollLabel;
    this.mentionLayout = mentionLayout;
    this.inputContainer = inputContainer;
    this.cameraIcon = cameraIcon;
    this.galleryIcon = galleryIcon;
    this.quoteLayout = quoteLayout;
    this.recordLayout = recordLayout;
    this.recordButton = recordButton;
    this.counterText = counterText;
    this.messageInput = messageInput;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.voiceButton = voiceButton;
    this.captionInput = captionInput;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to FrameLayout, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced to add the view. With attachToParent false a null parent is accepted and simply
   * passed to the inflater.
   */
  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching because LayoutInflater.inflate with attachToRoot true
    // returns the parent instead of the inflated root, and bind needs the layout's own root. The
    // parent is still given so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.chat_input, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required child is missing it is already in the
      // parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose descendants carry these ids, not only on views
   * produced by inflate; the lookups search the tree below rootView.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block gives all failures one exit: each null result breaks out with id still
    // holding the lookup that failed, so the code after the block can name it. Reaching the return
    // means every lookup succeeded.
    missingId: {
      // Some field names differ from their ids: headerLayout comes from chatHeaderLayout,
      // backButton from chatBackButton, counterText from counter_text and hintText from hint_text.
      id = R.id.chatHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // This cast comes after the header lookup. A non-FrameLayout root that also lacks
      // chatHeaderLayout reports the missing id, while one that has that child throws
      // ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.chatBackButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both separator and micIcon are absent, only
      // separator is named, because the block exits at the first null.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.attachButton;
      OmegaCenterIconButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.emojiRow;
      LinearLayout emojiRow = ViewBindings.findChildViewById(rootView, id);
      if (emojiRow == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      OmegaCenterIconButton emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.micIcon;
      AppCompatImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.sendIcon;
      AppCompatImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyIcon;
      AppCompatImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.attachIcon;
      AppCompatImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.pollLayout;
      LinearLayout pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      id = R.id.pollIcon;
      AppCompatImageView pollIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollIcon == null) {
        break missingId;
      }

      id = R.id.pollLabel;
      TextView pollLabel = ViewBindings.findChildViewById(rootView, id);
      if (pollLabel == null) {
        break missingId;
      }

      id = R.id.mentionLayout;
      LinearLayout mentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentionLayout == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      RelativeLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.cameraIcon;
      AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.galleryIcon;
      AppCompatImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.quoteLayout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordButton;
      OmegaCenterIconButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the assignment, so a view with this
      // id that is not an AppCompatTextView fails with ClassCastException, not with the
      // missing-view message.
      id = R.id.counter_text;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.messageInput;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.voiceButton;
      OmegaCenterIconButton voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      id = R.id.captionInput;
      AppCompatEditText captionInput = ViewBindings.findChildViewById(rootView, id);
      if (captionInput == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The root appears twice: once cast
      // as rootView and once as the already-cast frameLayout.
      return new ChatInputBinding((FrameLayout) rootView, headerLayout, frameLayout, backButton,
          separator, actionRow, attachButton, emojiRow, emojiButton, micIcon, sendIcon, replyLayout,
          replyIcon, closeIcon, attachIcon, pollLayout, pollIcon, pollLabel, mentionLayout,
          inputContainer, cameraIcon, galleryIcon, quoteLayout, recordLayout, recordButton,
          counterText, messageInput, hintText, bottomLayout, voiceButton, captionInput);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into the package-qualified name, so a missing sendIcon is reported in the form
    // package:id/sendIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a partial binding, so its result
    // needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
