/*
 * Binds the tipcard_layout view tree, rooted in a RelativeLayout, to 52 typed public fields.
 * inflate builds the tree from R.layout.tipcard_layout and hands the root to bind. bind looks up
 * each field's view by resource ID in declaration order, casts it to its declared type, and passes
 * all of them with the root to the private constructor. The first ID not found ends the lookups
 * and raises a NullPointerException naming it, so a returned binding never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;

import com.airbnb.lottie.LottieAnimationView;
import com.calnonia.R;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.tip.bookiebutton.TipBookieButtonView;
import com.calnonia.view.tip.confidence.TipConfidenceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike the camera and compose bindings in this package, no field here reuses the root: every
 * public view is found by ID, and only getRoot exposes the root.
 */
public final class TipCardBinding implements ViewBinding {
  /**
   * Stored only for getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * divider, separator and bottomDivider are typed as plain View, so bind accepts any view class
   * under their IDs without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Found under R.id.tip_content_layout, an ID that does not match the field name; renaming that
   * ID in the layout means changing the lookup in bind.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Found under R.id.tip_compose_view, likewise named differently from the field.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * confidenceView and secondConfidenceView are two distinct TipConfidenceView instances under
   * separate IDs, and both must exist for bind to succeed.
   */
  @NonNull
  public final TipConfidenceView confidenceView;

  @NonNull
  public final RelativeLayout oddsLayout;

  @NonNull
  public final RelativeLayout statsLayout;

  @NonNull
  public final AppCompatTextView statText;

  @NonNull
  public final AppCompatTextView statValue;

  @NonNull
  public final RelativeLayout bookieRow;

  /**
   * The view under R.id.bookie_button must be a TipBookieButtonView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TipBookieButtonView bookieButton;

  @NonNull
  public final AppCompatTextView bookieName;

  @NonNull
  public final RelativeLayout oddsRow;

  @NonNull
  public final AppCompatTextView oddsText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout footerRow;

  /**
   * Found late in the order, after footer_row, so a missing second confidence view is reported
   * only if the 22 lookups before it succeeded.
   */
  @NonNull
  public final TipConfidenceView secondConfidenceView;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  /**
   * shareButton, closeButton and menuButton share the OmegaCenterIconButton type, each under its
   * own ID.
   */
  @NonNull
  public final OmegaCenterIconButton shareButton;

  @NonNull
  public final AppCompatButton followButton;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final LinearLayout commentList;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final AppCompatTextView likeCount;

  @NonNull
  public final AppCompatTextView viewCount;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Held as a LottieAnimationView, so callers can use that library's animation methods on it
   * without casting.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final RelativeLayout extraRow;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView bottomText;

  @NonNull
  public final OmegaCenterIconButton closeButton;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView footerValue;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final OmegaCenterIconButton menuButton;

  /**
   * Takes the root and then the 52 views by position, in the order bind gathers them. Many
   * neighbouring parameters share AppCompatTextView or RelativeLayout, so swapping two arguments
   * in the call in bind still compiles but binds the wrong views; keep this list, the assignments
   * and that call aligned.
   */
  private TipCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView titleText,
      @NonNull View divider, @NonNull RelativeLayout contentLayout,
      @NonNull ComposeView composeView, @NonNull AppCompatImageView iconLeft,
      @NonNull AppCompatImageView iconRight, @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatTextView infoText,
      @NonNull TipConfidenceView confidenceView, @NonNull RelativeLayout oddsLayout,
      @NonNull RelativeLayout statsLayout, @NonNull AppCompatTextView statText,
      @NonNull AppCompatTextView statValue, @NonNull RelativeLayout bookieRow,
      @NonNull TipBookieButtonView bookieButton, @NonNull AppCompatTextView bookieName,
      @NonNull RelativeLayout oddsRow, @NonNull AppCompatTextView oddsText,
      @NonNull RelativeLayout footerLayout, @NonNull RelativeLayout footerRow,
      @NonNull TipConfidenceView secondConfidenceView, @NonNull RelativeLayout resultLayout,
      @NonNull AppCompatTextView resultText, @NonNull LinearLayout tagLayout,
      @NonNull RelativeLayout actionLayout, @NonNull OmegaCenterIconButton shareButton,
      @NonNull AppCompatButton followButton, @NonNull AppCompatImageView avatarImage,
      @NonNull RelativeLayout commentLayout, @NonNull LinearLayout commentList,
      @NonNull AppCompatTextView commentText, @NonNull RelativeLayout likeLayout,
      @NonNull AppCompatTextView likeCount, @NonNull AppCompatTextView viewCount,
      @NonNull AppCompatTextView dateText, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView badgeImage, @NonNull AppCompatTextView badgeText,
      @NonNull View separator, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatTextView priceText, @NonNull LinearLayout extraLayout,
      @NonNull RelativeLayout extraRow, @NonNull View bottomDivider,
      @NonNull AppCompatTextView bottomText, @NonNull OmegaCenterIconButton closeButton,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView footerValue,
      @NonNull AppCompatTextView footerLabel, @NonNull OmegaCenterIconButton menuButton) {
    // Each assignment copies one parameter into its matching final field, and the fields are never
    // reassigned afterwards.
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.composeView = composeView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.confidenceView = confidenceView;
    this.oddsLayout = oddsLayout;
    this.statsLayout = statsLayout;
    this.statText = statText;
    this.statValue = statValue;
    this.bookieRow = bookieRow;
    this.bookieButton = bookieButton;
    this.bookieName = bookieName;
    this.oddsRow = oddsRow;
    this.oddsText = oddsText;
    this.footerLayout = footerLayout;
    this.footerRow = footerRow;
    this.secondConfidenceView = secondConfidenceView;
    this.resultLayout = resultLayout;
    this.resultText = resultText;
    this.tagLayout = tagLayout;
    this.actionLayout = actionLayout;
    this.shareButton = shareButton;
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.commentLayout = commentLayout;
    this.commentList = commentList;
    this.commentText = commentText;
    this.likeLayout = likeLayout;
    this.likeCount = likeCount;
    this.viewCount = viewCount;
    this.dateText = dateText;
    this.animationView = animationView;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
    this.separator = separator;
    this.priceLayout = priceLayout;
    this.priceText = priceText;
    this.extraLayout = extraLayout;
    this.extraRow = extraRow;
    this.bottomDivider = bottomDivider;
    this.bottomText = bottomText;
    this.closeButton = closeButton;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.footerLabel = footerLabel;
    this.menuButton = menuButton;
  }

  /**
   * Returns the root passed to bind; repeated calls yield the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here needs an explicit parent and flag, unlike the one-argument form
   * in the camera binding.
   */
  @NonNull
  public static TipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the inflater always returns the layout root itself, using
    // parent only for its layout params.
    View root = inflater.inflate(R.layout.tipcard_layout, parent, false);
    // Attaching happens here instead, before bind runs, so if bind then throws, the root is
    // already in parent. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and checks happen in bind; inflate only builds the tree and optionally attaches
    // it.
    return bind(root);
  }

  @NonNull
  public static TipCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on a break it names the view that was missing, for example
    // R.id.bookie_name if the 17 lookups before it succeeded.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call; that
    // break is the only way control reaches the throw below.
    missingId: {
      id = R.id.header_layout;
      // findChildViewById returns null when no view has this ID, and the cast lets null through,
      // so the null check catches a missing view, while a view of the wrong type throws
      // ClassCastException here.
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast, because divider is declared as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tip_content_layout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tip_compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.icon_left;
      AppCompatImageView iconLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.confidence_view;
      // First of the two confidence views; the second is found under R.id.second_confidence_view
      // further down.
      TipConfidenceView confidenceView = (TipConfidenceView) ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.odds_layout;
      RelativeLayout oddsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      RelativeLayout statsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.stat_text;
      AppCompatTextView statText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statText == null) {
        break missingId;
      }

      id = R.id.stat_value;
      AppCompatTextView statValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      id = R.id.bookie_row;
      RelativeLayout bookieRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookieRow == null) {
        break missingId;
      }

      id = R.id.bookie_button;
      // A custom view class: if the layout puts another view type under this ID, the cast fails
      // before the null check is reached.
      TipBookieButtonView bookieButton = (TipBookieButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bookieButton == null) {
        break missingId;
      }

      id = R.id.bookie_name;
      AppCompatTextView bookieName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookieName == null) {
        break missingId;
      }

      id = R.id.odds_row;
      RelativeLayout oddsRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (oddsRow == null) {
        break missingId;
      }

      id = R.id.odds_text;
      AppCompatTextView oddsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (oddsText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footer_row;
      RelativeLayout footerRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.second_confidence_view;
      TipConfidenceView secondConfidenceView = (TipConfidenceView) ViewBindings.findChildViewById(rootView, id);
      if (secondConfidenceView == null) {
        break missingId;
      }

      id = R.id.result_layout;
      RelativeLayout resultLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.result_text;
      AppCompatTextView resultText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      RelativeLayout actionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      // First use of OmegaCenterIconButton; close_button and menu_button are cast to the same type
      // later.
      OmegaCenterIconButton shareButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.follow_button;
      AppCompatButton followButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_list;
      LinearLayout commentList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.comment_text;
      AppCompatTextView commentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_count;
      AppCompatTextView likeCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.view_count;
      AppCompatTextView viewCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.date_text;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      // If this view is missing, the 37 lookups before it have already run and the remaining 14
      // are skipped.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.separator;
      // Like divider and bottom_divider, separator is taken uncast as View.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_row;
      RelativeLayout extraRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraRow == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      AppCompatTextView bottomText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.close_button;
      OmegaCenterIconButton closeButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_value;
      AppCompatTextView footerValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      id = R.id.footer_label;
      AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.menu_button;
      // Last lookup; reaching the return below means all 52 IDs were found.
      OmegaCenterIconButton menuButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a root of another type
      // throws ClassCastException only when every child exists; if a child is missing, the
      // NullPointerException below comes first.
      return new TipCardBinding((RelativeLayout) rootView, headerLayout, titleText, divider,
          contentLayout, composeView, iconLeft, iconRight, subtitleText, infoLayout, infoText,
          confidenceView, oddsLayout, statsLayout, statText, statValue, bookieRow, bookieButton,
          bookieName, oddsRow, oddsText, footerLayout, footerRow, secondConfidenceView, resultLayout,
          resultText, tagLayout, actionLayout, shareButton, followButton, avatarImage, commentLayout,
          commentList, commentText, likeLayout, likeCount, viewCount, dateText, animationView,
          badgeImage, badgeText, separator, priceLayout, priceText, extraLayout, extraRow,
          bottomDivider, bottomText, closeButton, footerText, footerValue, footerLabel, menuButton);
    }
    // getResourceName gives the full name, of the form package:id/entry, for the ID that failed,
    // for example the entry footer_value when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, so callers never need to null-check
    // the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
