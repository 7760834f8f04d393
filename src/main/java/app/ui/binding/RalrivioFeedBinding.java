/*
 * Binds a RelativeLayout-rooted screen with thirty-four public references: thirty-two typed
 * descendant views, the root itself as rootLayout, and a nested IncludedLayoutBinding. inflate
 * builds the tree and always hands its root to bind. bind walks a fixed sequence of id lookups
 * inside a labelled block, and the first lookup that finds nothing exits to a shared throw that
 * names that id. Before the remaining lookups, the included subtree is bound through its own
 * binding class, so failures there surface first. Every field of a constructed instance is
 * non-null and is never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.SpecialPublisherView;
import com.calnonia.view.banner.BannerView;

public final class RalrivioFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, built in bind from the included subtree's root view.
   */
  @NonNull
  public final IncludedLayoutBinding includedLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ComposeView bannerCompose;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final SpecialPublisherView specialPublisherView;

  @NonNull
  public final LinearLayout primaryContainer;

  @NonNull
  public final LinearLayout secondaryContainer;

  /**
   * bind looks this view up by id 2131362170, the same id BannerBinding2.bind uses for its
   * bannerView.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final OmegaCenterIconButton centerActionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * The same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final AppCompatImageButton profileButton;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatTextView profileSubtitle;

  @NonNull
  public final LinearLayout profileInfoLayout;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * tipsList and secondaryList share the RecyclerView type, so swapping their argument positions
   * would compile but exchange the two lists.
   */
  @NonNull
  public final RecyclerView tipsList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Private, so instances exist only after bind has resolved every view. The constructor only
   * stores references.
   */
  private RalrivioFeedBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludedLayoutBinding includedLayout, @NonNull LottieAnimationView animationView,
      @NonNull ComposeView bannerCompose, @NonNull RelativeLayout topLayout,
      @NonNull SpecialPublisherView specialPublisherView, @NonNull LinearLayout primaryContainer,
      @NonNull LinearLayout secondaryContainer, @NonNull BannerView bannerView,
      @NonNull RelativeLayout actionLayout, @NonNull OmegaCenterIconButton centerActionButton,
      @NonNull View divider, @NonNull FloatingActionButton fab,
      @NonNull AppCompatImageView arrowImage, @NonNull RelativeLayout rootLayout,
      @NonNull AppCompatTextView messageText, @NonNull LinearLayout profileLayout,
      @NonNull AppCompatImageButton profileButton, @NonNull AppCompatImageView profileImage,
      @NonNull AppCompatTextView profileName, @NonNull AppCompatTextView profileSubtitle,
      @NonNull LinearLayout profileInfoLayout, @NonNull AppCompatImageView statusImage,
      @NonNull RecyclerView tipsList, @NonNull RecyclerView secondaryList,
      @NonNull ComposeView composeContent, @NonNull ConstraintLayout detailLayout,
      @NonNull AppCompatTextView summaryText, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull LinearLayout titleLayout,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.animationView = animationView;
    this.bannerCompose = bannerCompose;
    this.topLayout = topLayout;
    this.specialPublisherView = specialPublisherView;
    this.primaryContainer = primaryContainer;
    this.secondaryContainer = secondaryContainer;
    this.bannerView = bannerView;
    this.actionLayout = actionLayout;
    this.centerActionButton = centerActionButton;
    this.divider = divider;
    this.fab = fab;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.profileLayout = profileLayout;
    this.profileButton = profileButton;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.profileSubtitle = profileSubtitle;
    this.profileInfoLayout = profileInfoLayout;
    this.statusImage = statusImage;
    this.tipsList = tipsList;
    this.secondaryList = secondaryList;
    this.composeContent = composeContent;
    this.detailLayout = detailLayout;
    this.summaryText = summaryText;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleLayout = titleLayout;
    this.captionText = captionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RalrivioFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(2131558603, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first, so that on a break id still names the view that was not found. A
   * found view of the wrong class throws ClassCastException at the assignment to its typed local.
   */
  @NonNull
  public static RalrivioFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131361935;
      // The included layout is fetched as a plain View, because only its root is needed to build
      // the nested binding.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, bypassing
      // the missingId path below. Because this step comes second, a fault in the included layout
      // is reported ahead of any later missing view.
      IncludedLayoutBinding includedLayout = IncludedLayoutBinding.bind(includedView);

      id = 2131361940;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131361949;
      ComposeView bannerCompose = ViewBindings.findChildViewById(rootView, id);
      if (bannerCompose == null) {
        break missingId;
      }

      id = 2131362033;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131362103;
      SpecialPublisherView specialPublisherView = ViewBindings.findChildViewById(rootView, id);
      if (specialPublisherView == null) {
        break missingId;
      }

      id = 2131362168;
      LinearLayout primaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (primaryContainer == null) {
        break missingId;
      }

      // The lookups do not run in ascending id order. Order matters only in deciding which missing
      // view is reported when several are absent.
      id = 2131362167;
      LinearLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = 2131362170;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131362453;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362457;
      OmegaCenterIconButton centerActionButton = ViewBindings.findChildViewById(rootView, id);
      if (centerActionButton == null) {
        break missingId;
      }

      id = 2131362479;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362507;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = 2131362528;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root is cast after thirteen lookups. A missing view before this point is reported
      // ahead of a root that is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      id = 2131362826;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131362869;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = 2131362875;
      // Worked example: if nothing has id 2131362875, the lookups through profileLayout succeed,
      // this one returns null, and the block is left with id equal to 2131362875. The thrown
      // message then carries that id's resource name.
      AppCompatImageButton profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = 2131362876;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = 2131362877;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = 2131362878;
      AppCompatTextView profileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSubtitle == null) {
        break missingId;
      }

      id = 2131362880;
      LinearLayout profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = 2131363049;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = 2131363060;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      id = 2131363061;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = 2131363176;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      id = 2131363247;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = 2131363273;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363284;
      // A missing SwipeRefreshLayout is reported only if every lookup before it has succeeded,
      // because each step runs only when all earlier steps found their views.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363445;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363446;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363447;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131363448;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131363467;
      // This is the last lookup. Reaching the return means all thirty-three lookups succeeded and
      // the nested binding was built.
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order exactly. Many adjacent parameters
      // share types such as AppCompatTextView, LinearLayout or ComposeView, so a swap would
      // compile but bind the wrong view.
      return new RalrivioFeedBinding(rootLayout, includedLayout, animationView, bannerCompose,
          topLayout, specialPublisherView, primaryContainer, secondaryContainer, bannerView,
          actionLayout, centerActionButton, divider, fab, arrowImage, rootLayout, messageText,
          profileLayout, profileButton, profileImage, profileName, profileSubtitle,
          profileInfoLayout, statusImage, tipsList, secondaryList, composeContent, detailLayout,
          summaryText, swipeRefresh, toolbar, titleText, subtitleText, titleLayout, captionText,
          footerText);
    }
    // Reached only through a break. getResourceName turns the failing numeric id into a readable
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
