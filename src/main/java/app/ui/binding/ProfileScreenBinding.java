/*
 * Binds a RelativeLayout screen made of a toolbar, a scroll section, a header wrapper, avatar and
 * name texts, an action button and further text and image views. inflate builds the layout without
 * attaching it, optionally adds it to the parent, then calls bind. bind resolves sixteen children
 * in a fixed order and passes them with the cast root to the private constructor, so every public
 * field is non-null once an instance exists. The first missing child stops the search and produces
 * a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.calnonia.R;

public final class ProfileScreenBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout so that getRoot can return that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView iconAvatar;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RelativeLayout headerWrapper;

  @NonNull
  public final AppCompatTextView titleAvatar;

  @NonNull
  public final AppCompatImageView uselessTab;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final AppCompatTextView nameAvatar;

  @NonNull
  public final AppCompatTextView titleUsername;

  @NonNull
  public final ScrollView scrollContentSection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView betslipImage;

  /**
   * Held as a plain View, as is headerLayout, so callers must cast if they need a narrower type.
   */
  @NonNull
  public final View correct;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView resultLabel;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private, so instances only come from bind, which guarantees every argument
   * was found.
   */
  private ProfileScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView iconAvatar, @NonNull AppCompatButton actionButton,
      @NonNull RelativeLayout headerWrapper, @NonNull AppCompatTextView titleAvatar,
      @NonNull AppCompatImageView uselessTab, @NonNull LinearLayout contentWrapper,
      @NonNull AppCompatTextView nameAvatar, @NonNull AppCompatTextView titleUsername,
      @NonNull ScrollView scrollContentSection, @NonNull Toolbar toolbar, @NonNull ImageView betslipImage, @NonNull View correct, @NonNull View headerLayout, @NonNull TextView nameText, @NonNull TextView resultLabel, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconAvatar = iconAvatar;
    this.actionButton = actionButton;
    this.headerWrapper = headerWrapper;
    this.titleAvatar = titleAvatar;
    this.uselessTab = uselessTab;
    this.contentWrapper = contentWrapper;
    this.nameAvatar = nameAvatar;
    this.titleUsername = titleUsername;
    this.scrollContentSection = scrollContentSection;
    this.toolbar = toolbar;
    this.betslipImage = betslipImage;
    this.correct = correct;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.resultLabel = resultLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. addView below attaches only when asked, and
    // in that case parent must be non-null.
    View root = inflater.inflate(2131558564, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every block follows the same pattern: set id, look it up, break out on null. The order
      // decides which id is reported when several are missing; if both iconAvatar and toolbar are
      // absent, the message names iconAvatar's id.
      id = 2131361982;
      AppCompatImageView iconAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = 2131362193;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362527;
      RelativeLayout headerWrapper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = 2131362530;
      AppCompatTextView titleAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAvatar == null) {
        break missingId;
      }

      id = 2131362553;
      AppCompatImageView uselessTab = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (uselessTab == null) {
        break missingId;
      }

      id = 2131362704;
      LinearLayout contentWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = 2131362705;
      AppCompatTextView nameAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameAvatar == null) {
        break missingId;
      }

      id = 2131363079;
      AppCompatTextView titleUsername = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleUsername == null) {
        break missingId;
      }

      id = 2131363118;
      ScrollView scrollContentSection = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContentSection == null) {
        break missingId;
      }

      id = 2131363418;
      // The cast is to the AppCompat Toolbar type, so a platform Toolbar under this id would fail
      // it.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The remaining six lookups use R.id constants. They are still required, so any of them
      // missing fails bind like the ones before.
      id = R.id.betslipImage;
      ImageView betslipImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (betslipImage == null) {
        break missingId;
      }

      id = R.id.correct;
      View correct = (View) ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.resultLabel;
      TextView resultLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbouring
      // arguments share a type, so a swap would compile without error and wire the wrong views.
      return new ProfileScreenBinding((RelativeLayout) rootView, iconAvatar, actionButton,
          headerWrapper, titleAvatar, uselessTab, contentWrapper, nameAvatar, titleUsername,
          scrollContentSection, toolbar, betslipImage, correct, headerLayout, nameText, resultLabel, titleText);
    }
    // This is reached only through a break, when id holds the value that was not found.
    // getResourceName turns that value into the resource's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
