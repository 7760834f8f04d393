/*
 * Binds a LinearLayout that holds a toolbar, an icon, several title, subtitle and registration
 * texts, a scroll view, container layouts and further text and image views. inflate creates the
 * layout, attaches it when asked, and hands the root to bind; bind can also be called on a root
 * inflated elsewhere. bind resolves twenty-one children in a fixed order and builds the binding
 * only when all are found, so each public field is non-null. The first missing child ends the
 * search and is reported by resource name in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.ImageView;
import com.calnonia.R;

public final class ScrollableHeaderBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so bind's final cast throws ClassCastException for any other
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconAvatar;

  @NonNull
  public final AppCompatTextView titleAvatar;

  /**
   * Declared as a plain View. Its lookup has no cast, so a view of any type with this id is
   * accepted.
   */
  @NonNull
  public final View uselessBarrier;

  @NonNull
  public final RelativeLayout uselessChainGroup;

  @NonNull
  public final AppCompatTextView subtitle1;

  @NonNull
  public final AppCompatTextView subtitle2;

  @NonNull
  public final RelativeLayout footerElement;

  @NonNull
  public final AppCompatTextView registrationTitle;

  @NonNull
  public final AppCompatTextView registrationTitleObscuresMenu;

  @NonNull
  public final AppCompatTextView registrationComments;

  /**
   * Named toolbarInline but typed ScrollView, and bind casts to ScrollView. The type, not the
   * name, decides what the layout must contain under this id.
   */
  @NonNull
  public final ScrollView toolbarInline;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView subtitle3;

  /**
   * actionText and the TextView fields after it use the platform TextView type, so any TextView
   * subclass under these ids passes the cast.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView betslipImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The constructor is private, so every instance passes through bind's checks first.
   */
  private ScrollableHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconAvatar, @NonNull AppCompatTextView titleAvatar,
      @NonNull View uselessBarrier, @NonNull RelativeLayout uselessChainGroup,
      @NonNull AppCompatTextView subtitle1, @NonNull AppCompatTextView subtitle2,
      @NonNull RelativeLayout footerElement, @NonNull AppCompatTextView registrationTitle,
      @NonNull AppCompatTextView registrationTitleObscuresMenu,
      @NonNull AppCompatTextView registrationComments, @NonNull ScrollView toolbarInline,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView subtitle3, @NonNull TextView actionText, @NonNull ImageView betslipImage, @NonNull TextView detailText, @NonNull TextView footerText, @NonNull TextView labelText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconAvatar = iconAvatar;
    this.titleAvatar = titleAvatar;
    this.uselessBarrier = uselessBarrier;
    this.uselessChainGroup = uselessChainGroup;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.footerElement = footerElement;
    this.registrationTitle = registrationTitle;
    this.registrationTitleObscuresMenu = registrationTitleObscuresMenu;
    this.registrationComments = registrationComments;
    this.toolbarInline = toolbarInline;
    this.toolbar = toolbar;
    this.subtitle3 = subtitle3;
    this.actionText = actionText;
    this.betslipImage = betslipImage;
    this.detailText = detailText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ScrollableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never lets the inflater attach. With attachToParent true it calls addView itself, so
    // parent must then be non-null.
    View root = inflater.inflate(2131558563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollableHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each block sets id first, then looks it up and breaks out on null, so id names the view
      // being sought when the search stops.
      id = 2131361982;
      AppCompatImageView iconAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = 2131362064;
      AppCompatTextView titleAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAvatar == null) {
        break missingId;
      }

      id = 2131362295;
      // No cast is needed because the field is a plain View, so findChildViewById's result is used
      // directly.
      View uselessBarrier = ViewBindings.findChildViewById(rootView, id);
      if (uselessBarrier == null) {
        break missingId;
      }

      // This is cast to RelativeLayout, so the layout must use that class or a subclass under this
      // id.
      id = 2131362470;
      RelativeLayout uselessChainGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (uselessChainGroup == null) {
        break missingId;
      }

      id = 2131362520;
      AppCompatTextView subtitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = 2131362521;
      AppCompatTextView subtitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = 2131362527;
      RelativeLayout footerElement = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerElement == null) {
        break missingId;
      }

      id = 2131362530;
      AppCompatTextView registrationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = 2131362715;
      AppCompatTextView registrationTitleObscuresMenu = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registrationTitleObscuresMenu == null) {
        break missingId;
      }

      id = 2131362858;
      AppCompatTextView registrationComments = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registrationComments == null) {
        break missingId;
      }

      // A ScrollView found under this id fills the field. A view of another class with the same id
      // makes the cast throw ClassCastException instead of producing the missing-id error.
      id = 2131363118;
      ScrollView toolbarInline = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarInline == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363517;
      AppCompatTextView subtitle3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      // From here the ids are R.id constants. These eight lookups follow the same break-on-null
      // rule as the literal ids above.
      id = R.id.actionText;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.betslipImage;
      ImageView betslipImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (betslipImage == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Twenty-two arguments are passed in constructor order. Several adjacent ones share
      // AppCompatTextView or TextView, so a reorder would compile yet wire the wrong views.
      return new ScrollableHeaderBinding((LinearLayout) rootView, iconAvatar, titleAvatar,
          uselessBarrier, uselessChainGroup, subtitle1, subtitle2, footerElement,
          registrationTitle, registrationTitleObscuresMenu, registrationComments, toolbarInline,
          toolbar, subtitle3, actionText, betslipImage, detailText, footerText, labelText, subtitleText, titleText, valueText);
    }
    // This is only reached after a break. For example, if subtitle2 is absent, id still holds its
    // value from that lookup and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
