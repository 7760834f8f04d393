/*
 * Holds the chat_publisher layout: a LinearLayout root and 34 child views of five classes
 * (LinearLayout, FrameLayout, ImageView, TextView and EditText), each in a public final field.
 * inflate creates the view tree and hands the root to bind. bind finds the children one by one in
 * the alphabetical order of their ids and stops at the first absent one. The constructor runs only
 * when all 34 lookups succeed, so a binding never holds a null view; otherwise bind throws a
 * NullPointerException naming the missing id.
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
 * Binding for chat_publisher. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class ChatPublisherBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot. It is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The constructor takes these 34 views positionally, in the same order as the fields. If the
   * argument list in bind and the parameter list ever diverge, views of the same class land in the
   * wrong fields with no compile error.
   */
  @NonNull
  public final LinearLayout actionRow;

  /**
   * The four FrameLayout fields are attachButton, emojiButton, recordButton and voiceButton.
   * ImageView fields beside them, such as attachIcon, are separate views found by their own ids.
   */
  @NonNull
  public final FrameLayout attachButton;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final ImageView attachImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final FrameLayout emojiButton;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final LinearLayout emojiRow;

  @NonNull
  public final ImageView endEditing;

  /**
   * hintText, counterText, pollLabel and textEditing are plain TextViews; only textInput and
   * titleInput are EditText.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout mentionLayout;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView pollIcon;

  @NonNull
  public final TextView pollLabel;

  @NonNull
  public final LinearLayout pollLayout;

  @NonNull
  public final ImageView publishImage;

  @NonNull
  public final ImageView publishTip;

  @NonNull
  public final ImageView quickAccess;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final ImageView recordAudio;

  @NonNull
  public final FrameLayout recordButton;

  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final ImageView recordVideo;

  @NonNull
  public final LinearLayout referenceMessage;

  @NonNull
  public final ImageView referencedMessageTypeIcon;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final ImageView sendAction;

  @NonNull
  public final ImageView stickerImage;

  @NonNull
  public final TextView textEditing;

  /**
   * textInput and titleInput are the two editable fields. Both are bound whatever their
   * visibility, since bind checks only that a view exists, not that it is shown.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final FrameLayout voiceButton;

  private ChatPublisherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout actionRow, @NonNull FrameLayout attachButton, @NonNull ImageView attachIcon, @NonNull ImageView attachImage, @NonNull LinearLayout bottomLayout, @NonNull TextView counterText, @NonNull FrameLayout emojiButton, @NonNull ImageView emojiImage, @NonNull LinearLayout emojiRow, @NonNull ImageView endEditing, @NonNull TextView hintText, @NonNull LinearLayout mentionLayout, @NonNull ImageView micIcon, @NonNull LinearLayout optionsLayout, @NonNull ImageView pollIcon, @NonNull TextView pollLabel, @NonNull LinearLayout pollLayout, @NonNull ImageView publishImage, @NonNull ImageView publishTip, @NonNull ImageView quickAccess, @NonNull LinearLayout quoteLayout, @NonNull ImageView recordAudio, @NonNull FrameLayout recordButton, @NonNull LinearLayout recordLayout, @NonNull ImageView recordVideo, @NonNull LinearLayout referenceMessage, @NonNull ImageView referencedMessageTypeIcon, @NonNull LinearLayout replyLayout, @NonNull ImageView sendAction, @NonNull ImageView stickerImage, @NonNull TextView textEditing, @NonNull EditText textInput, @NonNull EditText titleInput, @NonNull FrameLayout voiceButton) {
    this.rootView = rootView;
    this.actionRow = actionRow;
    this.attachButton = attachButton;
    this.attachIcon = attachIcon;
    this.attachImage = attachImage;
    this.bottomLayout = bottomLayout;
    this.counterText = counterText;
    this.emojiButton = emojiButton;
    this.emojiImage = emojiImage;
    this.emojiRow = emojiRow;
    this.endEditing = endEditing;
    this.hintText = hintText;
    this.mentionLayout = mentionLayout;
    this.micIcon = micIcon;
    this.optionsLayout = optionsLayout;
    this.pollIcon = pollIcon;
    this.pollLabel = pollLabel;
    this.pollLayout = pollLayout;
    this.publishImage = publishImage;
    this.publishTip = publishTip;
    this.quickAccess = quickAccess;
    this.quoteLayout = quoteLayout;
    this.recordAudio = recordAudio;
    this.recordButton = recordButton;
    this.recordLayout = recordLayout;
    this.recordVideo = recordVideo;
    this.referenceMessage = referenceMessage;
    this.referencedMessageTypeIcon = referencedMessageTypeIcon;
    this.replyLayout = replyLayout;
    this.sendAction = sendAction;
    this.stickerImage = stickerImage;
    this.textEditing = textEditing;
    this.textInput = textInput;
    this.titleInput = titleInput;
    this.voiceButton = voiceButton;
  }

  /**
   * Returns the root already typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_ attributes are dropped, because
    // LayoutInflater needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  /**
   * With a parent passed but attachToRoot false, LayoutInflater gives the root the parent's layout
   * params without adding it. The add happens below only when asked, and a null parent with
   * attachToParent true throws there.
   */
  @NonNull
  public static ChatPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPublisherBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so whichever break fires, the code after
    // the block reads the id that failed.
    int id;
    // A labeled block stands in for 34 nested ifs. Any null result breaks out to the throw, and
    // falling through every check reaches the return inside.
    missingId: {
      id = R.id.action_row;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. If two of them share an id, the one findViewById reaches first is bound.
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.attach_button;
      // The generic result is cast to the variable's class at this assignment, so a view of
      // another class under this id fails with ClassCastException instead of the missing-view
      // message.
      FrameLayout attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = R.id.attach_icon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.attach_image;
      ImageView attachImage = ViewBindings.findChildViewById(rootView, id);
      if (attachImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.emoji_button;
      FrameLayout emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emoji_image;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.emoji_row;
      LinearLayout emojiRow = ViewBindings.findChildViewById(rootView, id);
      if (emojiRow == null) {
        break missingId;
      }

      id = R.id.end_editing;
      ImageView endEditing = ViewBindings.findChildViewById(rootView, id);
      if (endEditing == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.mention_layout;
      LinearLayout mentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentionLayout == null) {
        break missingId;
      }

      // Example: if mic_icon is absent, the twelve lookups before it succeed, this break fires
      // with id equal to R.id.mic_icon, and the twenty-one lookups after it never run. A second
      // absent view is reported only once this one exists.
      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.poll_icon;
      ImageView pollIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollIcon == null) {
        break missingId;
      }

      id = R.id.poll_label;
      TextView pollLabel = ViewBindings.findChildViewById(rootView, id);
      if (pollLabel == null) {
        break missingId;
      }

      id = R.id.poll_layout;
      LinearLayout pollLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollLayout == null) {
        break missingId;
      }

      id = R.id.publish_image;
      ImageView publishImage = ViewBindings.findChildViewById(rootView, id);
      if (publishImage == null) {
        break missingId;
      }

      id = R.id.publish_tip;
      ImageView publishTip = ViewBindings.findChildViewById(rootView, id);
      if (publishTip == null) {
        break missingId;
      }

      id = R.id.quick_access;
      ImageView quickAccess = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess == null) {
        break missingId;
      }

      id = R.id.quote_layout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.record_audio;
      ImageView recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.record_button;
      FrameLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_layout;
      LinearLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_video;
      ImageView recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.reference_message;
      LinearLayout referenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (referenceMessage == null) {
        break missingId;
      }

      // Every lookup follows the same three steps: set id, search, break on null. A new view needs
      // those steps plus a field, a constructor parameter and an argument in the return below.
      id = R.id.referenced_message_type_icon;
      ImageView referencedMessageTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (referencedMessageTypeIcon == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.send_action;
      ImageView sendAction = ViewBindings.findChildViewById(rootView, id);
      if (sendAction == null) {
        break missingId;
      }

      id = R.id.sticker_image;
      ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
      if (stickerImage == null) {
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

      id = R.id.title_input;
      EditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      // voice_button is the last lookup; getting past it means all 34 children were found.
      id = R.id.voice_button;
      FrameLayout voiceButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ChatPublisherBinding((LinearLayout) rootView, actionRow, attachButton, attachIcon, attachImage, bottomLayout, counterText, emojiButton, emojiImage, emojiRow, endEditing, hintText, mentionLayout, micIcon, optionsLayout, pollIcon, pollLabel, pollLayout, publishImage, publishTip, quickAccess, quoteLayout, recordAudio, recordButton, recordLayout, recordVideo, referenceMessage, referencedMessageTypeIcon, replyLayout, sendAction, stickerImage, textEditing, textInput, titleInput, voiceButton);
    }
    // Reached only through a break. getResourceName returns the id's full package:type/entry name
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example the full name of mic_icon
    // in the case traced above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
