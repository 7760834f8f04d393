/*
 * Holds direct references to the views of one header layout whose root is a CoordinatorLayout, so
 * callers reach its toolbar, icon buttons, text views and track controls without repeated lookups.
 * A binding is made either by inflate, which builds the layout from a resource and hands its root
 * to bind, or by calling bind on a root inflated elsewhere. bind looks up each required child in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names its
 * resource. Only when every lookup succeeds does it call the private constructor, so a returned
 * binding never has a missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnonia.view.OmegaCenterIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.calnonia.R;

public final class ChatHeaderBinding implements ViewBinding {
  /**
   * This is the same object as coordinator, because bind passes the cast root for both, so getRoot
   * and coordinator always return one view.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final OmegaCenterIconButton backButton;

  @NonNull
  public final OmegaCenterIconButton callButton;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as a plain View, so bind does no cast here and any view class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final OmegaCenterIconButton moreButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSettingsOneActionBar;

  @NonNull
  public final RelativeLayout tvSettingsOneActionBarGroup;

  @NonNull
  public final OmegaCenterIconButton videoButton;

  /**
   * close, pause, play and stopButton are plain View fields, so any view class satisfies bind for
   * these ids, while the buttons above must be OmegaCenterIconButton instances or bind's cast
   * throws ClassCastException.
   */
  @NonNull
  public final View close;

  @NonNull
  public final View pause;

  @NonNull
  public final View play;

  @NonNull
  public final View stopButton;

  /**
   * trackTitle and duration are typed as TextView rather than AppCompatTextView, so any TextView
   * subclass at these ids passes the cast in bind.
   */
  @NonNull
  public final TextView trackTitle;

  @NonNull
  public final TextView duration;

  /**
   * Parameter order does not follow field order: the two tvSettingsOneActionBar views come right
   * after the root, and coordinator comes near the end. Many neighbouring parameters share a type,
   * so adding or moving a view means editing this list and the call in bind together, because a
   * swapped argument still compiles and binds the wrong view.
   */
  private ChatHeaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView tvSettingsOneActionBar,
      @NonNull RelativeLayout tvSettingsOneActionBarGroup,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatTextView headerText, @NonNull OmegaCenterIconButton backButton,
      @NonNull OmegaCenterIconButton callButton, @NonNull OmegaCenterIconButton moreButton,
      @NonNull OmegaCenterIconButton videoButton, @NonNull View divider,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView phoneText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout coordinator, @NonNull View close, @NonNull View pause, @NonNull View play, @NonNull View stopButton, @NonNull TextView trackTitle, @NonNull TextView duration) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.callButton = callButton;
    this.countText = countText;
    this.coordinator = coordinator;
    this.divider = divider;
    this.emailText = emailText;
    this.headerText = headerText;
    this.moreButton = moreButton;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.tvSettingsOneActionBar = tvSettingsOneActionBar;
    this.tvSettingsOneActionBarGroup = tvSettingsOneActionBarGroup;
    this.videoButton = videoButton;
    this.close = close;
    this.pause = pause;
    this.play = play;
    this.stopButton = stopButton;
    this.trackTitle = trackTitle;
    this.duration = duration;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, which is what bind needs. Passing parent still lets it supply layout params for that
    // root when it is non-null.
    View root = inflater.inflate(2131558540, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // The root is already added to parent at this point, so if a required view is missing, bind
    // throws after the attach has happened.
    return bind(root);
  }

  /**
   * There is no partial result. For example, if tvSettingsOneActionBar and
   * tvSettingsOneActionBarGroup are found but countText is not, id still holds the countText id
   * when control leaves the block, and the exception names that resource.
   */
  @NonNull
  public static ChatHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labelled block, while success returns from inside it,
    // so the code after the block runs only on failure.
    missingId: {
      id = 2131362088;
      // findChildViewById returns null when no view with this id is found, which sends control to
      // the failure path. A view that is found but has a different class fails the cast with a
      // ClassCastException instead.
      AppCompatTextView tvSettingsOneActionBar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsOneActionBar == null) {
        break missingId;
      }

      id = 2131362089;
      RelativeLayout tvSettingsOneActionBarGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsOneActionBarGroup == null) {
        break missingId;
      }

      id = 2131362092;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362095;
      AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = 2131362096;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362184;
      OmegaCenterIconButton backButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362185;
      OmegaCenterIconButton callButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = 2131362186;
      OmegaCenterIconButton moreButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = 2131362187;
      OmegaCenterIconButton videoButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = 2131362295;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362972;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362988;
      AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131363068;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363171;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout and is not looked up by id. This cast runs
      // only after the earlier lookups succeed, so a missing child among them is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
      // These lookups use the generated R.id constants instead of literal ids. Because id is still
      // assigned before each lookup, a failure here is reported with the right name.
      id = R.id.close;
      View close = (View) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pause;
      View pause = (View) ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      View play = (View) ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.stopButton;
      View stopButton = (View) ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.trackTitle;
      TextView trackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackTitle == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // coordinator is passed twice, first as the root and then as the coordinator field, which is
      // why both refer to one view.
      return new ChatHeaderBinding(coordinator, tvSettingsOneActionBar,
          tvSettingsOneActionBarGroup, countText, emailText, headerText, backButton, callButton,
          moreButton, videoButton, divider, nameText, phoneText, statusText, timeText, toolbar,
          coordinator, close, pause, play, stopButton, trackTitle, duration);
    }
    // getResourceName turns the failing id into a package:type/entry name for the message. This
    // line is reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
