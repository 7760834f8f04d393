/*
 * Binds a large layout rooted in a RelativeLayout to typed public fields, so callers reach its
 * child views directly. inflate inflates the layout without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind resolves every child in a fixed order and returns a
 * holder only when all of them exist. The first lookup that returns null ends the block, and the
 * ID held at that moment becomes a NullPointerException that names the resource. Unlike the
 * children, the root is cast partway through bind, and the same root object also fills the
 * bottomPanel field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.ImageView;
import com.calnonia.R;

/**
 * Every field is final and set once in the constructor, so a holder keeps pointing at the same
 * view objects for as long as it lives.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with rootView cast to RelativeLayout.
   */
  private final RelativeLayout rootLayout;

  /**
   * Declared as plain View, so any view class that carries this ID passes the lookup; fields
   * declared with a narrower type fail with ClassCastException when a view of another class
   * carries their ID.
   */
  public final View divider;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final RelativeLayout headerLayout;

  public final AppCompatImageView iconImage;

  public final LinearLayout detailsLayout;

  public final AppCompatTextView valueText;

  public final AppCompatImageView valueIcon;

  public final AppCompatTextView labelText;

  public final AppCompatImageView labelIcon;

  public final AppCompatTextView hintText;

  public final AppCompatImageView hintIcon;

  public final AppCompatTextView footerText;

  public final LinearLayout footerLayout;

  public final AppCompatTextView priceText;

  public final LinearLayout priceLayout;

  public final AppCompatTextView countText;

  public final AppCompatTextView totalText;

  public final RelativeLayout totalLayout;

  public final AppCompatTextView statusText;

  public final AppCompatTextView noteText;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final AppCompatTextView badgeText;

  public final LinearLayout badgeLayout;

  public final AppCompatTextView amountText;

  public final AppCompatTextView rateText;

  public final AppCompatTextView taxText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView shippingText;

  public final AppCompatTextView couponText;

  public final AppCompatTextView balanceText;

  public final ProgressBar progressBar;

  public final AppCompatButton actionButton;

  public final LinearLayout actionLayout;

  /**
   * Not looked up by ID: bind passes the root for this argument as well, so bottomPanel and
   * getRoot return the same object.
   */
  public final RelativeLayout bottomPanel;

  public final AppCompatTextView dateText;

  public final AppCompatTextView timeText;

  public final ConstraintLayout summaryLayout;

  public final RelativeLayout summaryPanel;

  public final AppCompatTextView nameText;

  public final AppCompatTextView nameLabel;

  public final AppCompatTextView phoneText;

  public final ConstraintLayout infoLayout;

  public final RelativeLayout infoPanel;

  public final CardView infoCard;

  public final LinearLayout infoList;

  public final CardView secondaryCard;

  public final LinearLayout secondaryList;

  public final AppCompatTextView extraText;

  public final AppCompatButton secondaryButton;

  public final AppCompatTextView closingText;

  /**
   * This field and those after it are looked up through constants from the imported R class
   * instead of numeric literals. They are declared with the framework TextView, ImageView and View
   * types, so AppCompat subclasses of those classes also match.
   */
  public final TextView choosePaymentTitle;

  public final View container;

  public final ImageView discountBadgeNinety;

  public final TextView discountBadgeNinetyText;

  public final ImageView discountBadgeSeven;

  public final TextView discountBadgeSevenText;

  public final ImageView discountBadgeThirty;

  public final TextView discountBadgeThirtyText;

  public final View discountCta;

  public final View fakeContainerSize;

  public final View labelPremium;

  public final ProgressBar loadingProgress;

  public final View ninetyLayout;

  public final TextView premiumNinetyFormerPrice;

  public final TextView premiumSevenFormerPrice;

  public final TextView premiumThirtyFormerPrice;

  public final View purchasePremium;

  public final View purchaseWithStore;

  public final View sevenLayout;

  public final TextView thirtyDaysText;

  public final View thirtyLayout;

  /**
   * Private and called only from bind, which checks every view for null first, so each field of a
   * constructed holder is non-null. Parameters follow the field order and must line up with the
   * call in bind; many share a type, so a swapped pair would still compile.
   */
  private DetailBinding(@NonNull RelativeLayout rootLayout, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout detailsLayout, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatImageView valueIcon, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatImageView labelIcon, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatImageView hintIcon, @NonNull AppCompatTextView footerText,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView priceText,
      @NonNull LinearLayout priceLayout, @NonNull AppCompatTextView countText,
      @NonNull AppCompatTextView totalText, @NonNull RelativeLayout totalLayout,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView noteText,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightPanel, @NonNull AppCompatTextView badgeText,
      @NonNull LinearLayout badgeLayout, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView rateText, @NonNull AppCompatTextView taxText,
      @NonNull AppCompatTextView discountText, @NonNull AppCompatTextView shippingText,
      @NonNull AppCompatTextView couponText, @NonNull AppCompatTextView balanceText,
      @NonNull ProgressBar progressBar, @NonNull AppCompatButton actionButton,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout bottomPanel,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView timeText,
      @NonNull ConstraintLayout summaryLayout, @NonNull RelativeLayout summaryPanel,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView nameLabel,
      @NonNull AppCompatTextView phoneText, @NonNull ConstraintLayout infoLayout,
      @NonNull RelativeLayout infoPanel, @NonNull CardView infoCard,
      @NonNull LinearLayout infoList, @NonNull CardView secondaryCard,
      @NonNull LinearLayout secondaryList, @NonNull AppCompatTextView extraText,
      @NonNull AppCompatButton secondaryButton, @NonNull AppCompatTextView closingText, @NonNull TextView choosePaymentTitle, @NonNull View container, @NonNull ImageView discountBadgeNinety, @NonNull TextView discountBadgeNinetyText, @NonNull ImageView discountBadgeSeven, @NonNull TextView discountBadgeSevenText, @NonNull ImageView discountBadgeThirty, @NonNull TextView discountBadgeThirtyText, @NonNull View discountCta, @NonNull View fakeContainerSize, @NonNull View labelPremium, @NonNull ProgressBar loadingProgress, @NonNull View ninetyLayout, @NonNull TextView premiumNinetyFormerPrice, @NonNull TextView premiumSevenFormerPrice, @NonNull TextView premiumThirtyFormerPrice, @NonNull View purchasePremium, @NonNull View purchaseWithStore, @NonNull View sevenLayout, @NonNull TextView thirtyDaysText, @NonNull View thirtyLayout) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.detailsLayout = detailsLayout;
    this.valueText = valueText;
    this.valueIcon = valueIcon;
    this.labelText = labelText;
    this.labelIcon = labelIcon;
    this.hintText = hintText;
    this.hintIcon = hintIcon;
    this.footerText = footerText;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.priceLayout = priceLayout;
    this.countText = countText;
    this.totalText = totalText;
    this.totalLayout = totalLayout;
    this.statusText = statusText;
    this.noteText = noteText;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.badgeText = badgeText;
    this.badgeLayout = badgeLayout;
    this.amountText = amountText;
    this.rateText = rateText;
    this.taxText = taxText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.couponText = couponText;
    this.balanceText = balanceText;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.bottomPanel = bottomPanel;
    this.dateText = dateText;
    this.timeText = timeText;
    this.summaryLayout = summaryLayout;
    this.summaryPanel = summaryPanel;
    this.nameText = nameText;
    this.nameLabel = nameLabel;
    this.phoneText = phoneText;
    this.infoLayout = infoLayout;
    this.infoPanel = infoPanel;
    this.infoCard = infoCard;
    this.infoList = infoList;
    this.secondaryCard = secondaryCard;
    this.secondaryList = secondaryList;
    this.extraText = extraText;
    this.secondaryButton = secondaryButton;
    this.closingText = closingText;
    this.choosePaymentTitle = choosePaymentTitle;
    this.container = container;
    this.discountBadgeNinety = discountBadgeNinety;
    this.discountBadgeNinetyText = discountBadgeNinetyText;
    this.discountBadgeSeven = discountBadgeSeven;
    this.discountBadgeSevenText = discountBadgeSevenText;
    this.discountBadgeThirty = discountBadgeThirty;
    this.discountBadgeThirtyText = discountBadgeThirtyText;
    this.discountCta = discountCta;
    this.fakeContainerSize = fakeContainerSize;
    this.labelPremium = labelPremium;
    this.loadingProgress = loadingProgress;
    this.ninetyLayout = ninetyLayout;
    this.premiumNinetyFormerPrice = premiumNinetyFormerPrice;
    this.premiumSevenFormerPrice = premiumSevenFormerPrice;
    this.premiumThirtyFormerPrice = premiumThirtyFormerPrice;
    this.purchasePremium = purchasePremium;
    this.purchaseWithStore = purchaseWithStore;
    this.sevenLayout = sevenLayout;
    this.thirtyDaysText = thirtyDaysText;
    this.thirtyLayout = thirtyLayout;
  }

  /**
   * Satisfies ViewBinding; returns the same object that bottomPanel holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself, which bind requires; if
    // true were passed, it would return parent. A non-null parent still provides the layout
    // params.
    View root = inflater.inflate(2131558586, parent, false);
    // Passing true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout that lacks any required child makes inflate
    // itself throw.
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below it;
    // only a full pass reaches the return inside. The label and the later String use the same name
    // without clashing, because Java keeps labels in their own namespace.
    missingId: {
      // id is assigned before each lookup and is never reset. After a break it therefore holds
      // exactly the ID that failed: if divider and titleText are found but subtitleText is not, id
      // is left at the third value.
      id = 2131361985;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362121;
      // A null result means no view with this ID was found under rootView. A view of the wrong
      // class would instead throw ClassCastException at this assignment, before the null check
      // runs.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362138;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362139;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362140;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362165;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362276;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131362280;
      AppCompatImageView valueIcon = ViewBindings.findChildViewById(rootView, id);
      if (valueIcon == null) {
        break missingId;
      }

      id = 2131362281;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131362282;
      AppCompatImageView labelIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelIcon == null) {
        break missingId;
      }

      id = 2131362283;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131362285;
      AppCompatImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = 2131362286;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362287;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362288;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362419;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = 2131362594;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362656;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131362710;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = 2131362847;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131362848;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131362849;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362850;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131362852;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131362938;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = 2131362945;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = 2131362974;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131362975;
      AppCompatTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = 2131362978;
      AppCompatTextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = 2131362979;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131362980;
      AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = 2131362981;
      AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = 2131362982;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131363007;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363026;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363027;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, rather than in the return statement. A root that
      // is not a RelativeLayout throws ClassCastException at this point even if a later child is
      // missing, while a missing earlier child is still reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Lookups resume after the cast. The order of these blocks decides which ID is reported when
      // several children are missing, because only the first failure is ever reached.
      id = 2131363165;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363166;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363167;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = 2131363168;
      RelativeLayout summaryPanel = ViewBindings.findChildViewById(rootView, id);
      if (summaryPanel == null) {
        break missingId;
      }

      id = 2131363324;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363352;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131363353;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = 2131363354;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131363355;
      RelativeLayout infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }

      id = 2131363369;
      CardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = 2131363370;
      LinearLayout infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = 2131363371;
      CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCard == null) {
        break missingId;
      }

      id = 2131363372;
      LinearLayout secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131363380;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131363381;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363400;
      AppCompatTextView closingText = ViewBindings.findChildViewById(rootView, id);
      if (closingText == null) {
        break missingId;
      }

      // From here on, IDs come from R constants instead of literals. Both are plain int values, so
      // the same id variable and failure path serve them.
      id = R.id.choosePaymentTitle;
      TextView choosePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (choosePaymentTitle == null) {
        break missingId;
      }

      id = R.id.container;
      // Because this is declared as View, this lookup and the other View-typed ones check only
      // that the child is present, not its class.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discountBadgeNinety;
      ImageView discountBadgeNinety = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeNinety == null) {
        break missingId;
      }

      id = R.id.discountBadgeNinetyText;
      TextView discountBadgeNinetyText = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeNinetyText == null) {
        break missingId;
      }

      id = R.id.discountBadgeSeven;
      ImageView discountBadgeSeven = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeSeven == null) {
        break missingId;
      }

      id = R.id.discountBadgeSevenText;
      TextView discountBadgeSevenText = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeSevenText == null) {
        break missingId;
      }

      id = R.id.discountBadgeThirty;
      ImageView discountBadgeThirty = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeThirty == null) {
        break missingId;
      }

      id = R.id.discountBadgeThirtyText;
      TextView discountBadgeThirtyText = ViewBindings.findChildViewById(rootView, id);
      if (discountBadgeThirtyText == null) {
        break missingId;
      }

      id = R.id.discountCta;
      View discountCta = ViewBindings.findChildViewById(rootView, id);
      if (discountCta == null) {
        break missingId;
      }

      id = R.id.fakeContainerSize;
      View fakeContainerSize = ViewBindings.findChildViewById(rootView, id);
      if (fakeContainerSize == null) {
        break missingId;
      }

      id = R.id.labelPremium;
      View labelPremium = ViewBindings.findChildViewById(rootView, id);
      if (labelPremium == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.ninetyLayout;
      View ninetyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ninetyLayout == null) {
        break missingId;
      }

      id = R.id.premiumNinetyFormerPrice;
      TextView premiumNinetyFormerPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumNinetyFormerPrice == null) {
        break missingId;
      }

      id = R.id.premiumSevenFormerPrice;
      TextView premiumSevenFormerPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumSevenFormerPrice == null) {
        break missingId;
      }

      id = R.id.premiumThirtyFormerPrice;
      TextView premiumThirtyFormerPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumThirtyFormerPrice == null) {
        break missingId;
      }

      id = R.id.purchasePremium;
      View purchasePremium = ViewBindings.findChildViewById(rootView, id);
      if (purchasePremium == null) {
        break missingId;
      }

      id = R.id.purchaseWithStore;
      View purchaseWithStore = ViewBindings.findChildViewById(rootView, id);
      if (purchaseWithStore == null) {
        break missingId;
      }

      id = R.id.sevenLayout;
      View sevenLayout = ViewBindings.findChildViewById(rootView, id);
      if (sevenLayout == null) {
        break missingId;
      }

      id = R.id.thirtyDaysText;
      TextView thirtyDaysText = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDaysText == null) {
        break missingId;
      }

      id = R.id.thirtyLayout;
      View thirtyLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirtyLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. rootLayout appears twice, once for the
      // root and once in the bottomPanel slot.
      return new DetailBinding(rootLayout, divider, titleText, subtitleText, headerLayout,
          iconImage, detailsLayout, valueText, valueIcon, labelText, labelIcon, hintText,
          hintIcon, footerText, footerLayout, priceText, priceLayout, countText, totalText,
          totalLayout, statusText, noteText, contentLayout, leftPanel, rightPanel, badgeText,
          badgeLayout, amountText, rateText, taxText, discountText, shippingText, couponText,
          balanceText, progressBar, actionButton, actionLayout, rootLayout, dateText, timeText,
          summaryLayout, summaryPanel, nameText, nameLabel, phoneText, infoLayout, infoPanel,
          infoCard, infoList, secondaryCard, secondaryList, extraText, secondaryButton,
          closingText, choosePaymentTitle, container, discountBadgeNinety, discountBadgeNinetyText, discountBadgeSeven, discountBadgeSevenText, discountBadgeThirty, discountBadgeThirtyText, discountCta, fakeContainerSize, labelPremium, loadingProgress, ninetyLayout, premiumNinetyFormerPrice, premiumSevenFormerPrice, premiumThirtyFormerPrice, purchasePremium, purchaseWithStore, sevenLayout, thirtyDaysText, thirtyLayout);
    }
    // Reached only through a break. getResourceName turns the failing int into its
    // package:type/entry name, and it throws Resources.NotFoundException if the current resources
    // do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
