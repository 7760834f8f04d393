/*
 * Binds a layout whose root must be a RelativeLayout, exposing twenty-seven required descendants
 * plus the root as typed public fields. inflate builds the tree and always hands its root to bind.
 * bind looks each view up in a fixed order inside a labelled block; the first lookup that finds
 * nothing leaves the block and throws a NullPointerException naming that id. A binding is
 * constructed only after every lookup has succeeded, so every field of an instance is non-null and
 * no field changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.calnonia.R;

public final class CardDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RelativeLayout trailLayout;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView chevronImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Typed as plain View, like couponPurchase and discountBadge, so callers must cast before using
   * any subtype methods.
   */
  @NonNull
  public final View couponFree;

  @NonNull
  public final View couponPurchase;

  /**
   * A TextView, unlike the AppCompatTextView fields above, so only TextView methods are available
   * without a cast.
   */
  @NonNull
  public final TextView cta;

  @NonNull
  public final View discountBadge;

  @NonNull
  public final TextView discountBadgeText;

  @NonNull
  public final TextView headingText;

  /**
   * Private, so an instance can come only from bind. It only stores the references it is given and
   * performs no checks of its own.
   */
  private CardDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout linearContainer,
      @NonNull AppCompatTextView captionText, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatImageView logoImage,
      @NonNull RelativeLayout trailLayout, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatImageView chevronImage, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView detailText, @NonNull RelativeLayout bottomLayout,
      @NonNull AppCompatImageView thumbImage, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatTextView scoreText, @NonNull AppCompatTextView rankText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView noteText,
      @NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView footerText, @NonNull View couponFree, @NonNull View couponPurchase, @NonNull TextView cta, @NonNull View discountBadge, @NonNull TextView discountBadgeText, @NonNull TextView headingText) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
    this.captionText = captionText;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.logoImage = logoImage;
    this.trailLayout = trailLayout;
    this.valueText = valueText;
    this.chevronImage = chevronImage;
    this.labelText = labelText;
    this.submitButton = submitButton;
    this.dateText = dateText;
    this.detailText = detailText;
    this.bottomLayout = bottomLayout;
    this.thumbImage = thumbImage;
    this.iconImage = iconImage;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.couponFree = couponFree;
    this.couponPurchase = couponPurchase;
    this.cta = cta;
    this.discountBadge = discountBadge;
    this.discountBadgeText = discountBadgeText;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not parent. When parent
    // is non-null, it still supplies LayoutParams for the root's layout attributes. If
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(2131558605, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a missing child causes a NullPointerException, and a child of the wrong class
   * causes a ClassCastException when the result of the generic lookup is assigned to its typed
   * local.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup so that, after a break, id still names the view that
      // was not found.
      id = 2131361983;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362165;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131362200;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131362207;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362208;
      // Worked example: if nothing has id 2131362208, the four lookups before this one succeed,
      // this one returns null, and the block is left with id equal to 2131362208. The exception
      // message then carries that id's resource name.
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362209;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362215;
      RelativeLayout trailLayout = ViewBindings.findChildViewById(rootView, id);
      if (trailLayout == null) {
        break missingId;
      }

      id = 2131362228;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362278;
      AppCompatImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
      if (chevronImage == null) {
        break missingId;
      }

      id = 2131362284;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362287;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131362289;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362515;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131362516;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362554;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131362555;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362656;
      AppCompatTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131362993;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = 2131363024;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363025;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root is cast here, after twenty child lookups. A missing view earlier in the order is
      // therefore reported before a root that is not a RelativeLayout, which fails at this line
      // with a ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = 2131363324;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // From here on, ids come from R.id constants instead of literal numbers. The lookup and the
      // failure path work the same way.
      id = R.id.couponFree;
      View couponFree = ViewBindings.findChildViewById(rootView, id);
      if (couponFree == null) {
        break missingId;
      }

      id = R.id.couponPurchase;
      View couponPurchase = ViewBindings.findChildViewById(rootView, id);
      if (couponPurchase == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.discountBadge;
      View discountBadge = ViewBindings.findChildViewById(rootView, id);
      if (discountBadge == null) {
        break missingId;
      }

      id = R.id.discountBadgeText;
      TextView discountBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeText == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the runs of AppCompatTextView, so swapping two of them would still compile
      // but bind the wrong views.
      return new CardDetailBinding(rootLayout, frameContainer, linearContainer, captionText,
          contentLayout, nameText, logoImage, trailLayout, valueText, chevronImage, labelText,
          submitButton, dateText, detailText, bottomLayout, thumbImage, iconImage, scoreText,
          rankText, statusText, noteText, rootLayout, footerText, couponFree, couponPurchase, cta, discountBadge, discountBadgeText, headingText);
    }
    // getResourceName turns the numeric id into its resource name for a readable message. The
    // failure is raised as a NullPointerException, not as a checked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
