/*
 * Gives typed access to the views of the special channel screen: a toolbar, a Compose avatar,
 * title and follower count texts, a header sub-layout, a status container, a banner, a translation
 * row with two action texts, a badge, a follow button, a pull-to-refresh layout, the tips list, a
 * Compose shimmer, a floating button with an unread count, a mention list, a bottom container, the
 * chat publisher and a notifications container. bind resolves twenty-three children of the root in
 * field order and wraps the header view in its own binding as soon as it is found. It builds the
 * instance only when every lookup succeeds. Two extra fields alias views already held, so either
 * name reaches the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.view.ChatPublisherView;
import com.calnonia.view.banner.BannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binds R.layout.fragment_special_channel, the special channel screen. Instances come only from
 * bind(), which finds every view first, so no field is null. The audio bar is a nested binding
 * built from the view under R.id.headerLayout.
 */
public final class FragmentSpecialChannelBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Toolbar toolbar;
  /**
   * A ComposeView rather than an ImageView, so its content comes from Compose through setContent.
   */
  @NonNull
  public final ComposeView avatar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView followersCount;
  /**
   * Binding over the view found under R.id.headerLayout, not that view itself; the view is reached
   * through the binding's getRoot.
   */
  @NonNull
  public final SpecialChannelHeaderBinding headerBinding;
  @NonNull
  public final ConstraintLayout statusContainer;
  @NonNull
  public final BannerView channelBanner;
  @NonNull
  public final LinearLayout translationContainer;
  @NonNull
  public final TextView translationText;
  @NonNull
  public final TextView translationActivateTranslationCta;
  @NonNull
  public final TextView translationShowOriginalCta;
  @NonNull
  public final ImageView badgeImage;
  @NonNull
  public final FrameLayout containerFollow;
  @NonNull
  public final TextView follow;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final RecyclerView tipsList;
  /**
   * Also a ComposeView, found directly rather than wrapped in a nested binding.
   */
  @NonNull
  public final ComposeView shimmer;
  @NonNull
  public final FloatingActionButton fab;
  @NonNull
  public final TextView unreadCount;
  @NonNull
  public final RecyclerView recyclerMentions;
  @NonNull
  public final LinearLayout bottomContainer;
  @NonNull
  public final ChatPublisherView chatPublisher;
  @NonNull
  public final FrameLayout containerNotifications;
  /** The pull-to-refresh layout of the list: the same view as swipeRefresh. */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  /** The list of mention suggestions: the same view as recyclerMentions. */
  @NonNull
  public final RecyclerView commentsList;
  /**
   * Takes one argument per looked-up view plus the nested header binding; refreshLayout and
   * commentsList get no parameters and are filled from swipeRefresh and recyclerMentions.
   */
  private FragmentSpecialChannelBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ComposeView avatar, @NonNull TextView titleText, @NonNull TextView followersCount, @NonNull SpecialChannelHeaderBinding headerBinding, @NonNull ConstraintLayout statusContainer, @NonNull BannerView channelBanner, @NonNull LinearLayout translationContainer, @NonNull TextView translationText, @NonNull TextView translationActivateTranslationCta, @NonNull TextView translationShowOriginalCta, @NonNull ImageView badgeImage, @NonNull FrameLayout containerFollow, @NonNull TextView follow, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView tipsList, @NonNull ComposeView shimmer, @NonNull FloatingActionButton fab, @NonNull TextView unreadCount, @NonNull RecyclerView recyclerMentions, @NonNull LinearLayout bottomContainer, @NonNull ChatPublisherView chatPublisher, @NonNull FrameLayout containerNotifications) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.titleText = titleText;
    this.followersCount = followersCount;
    this.headerBinding = headerBinding;
    this.statusContainer = statusContainer;
    this.channelBanner = channelBanner;
    this.translationContainer = translationContainer;
    this.translationText = translationText;
    this.translationActivateTranslationCta = translationActivateTranslationCta;
    this.translationShowOriginalCta = translationShowOriginalCta;
    this.badgeImage = badgeImage;
    this.containerFollow = containerFollow;
    this.follow = follow;
    this.swipeRefresh = swipeRefresh;
    this.tipsList = tipsList;
    this.shimmer = shimmer;
    this.fab = fab;
    this.unreadCount = unreadCount;
    this.recyclerMentions = recyclerMentions;
    this.bottomContainer = bottomContainer;
    this.chatPublisher = chatPublisher;
    this.containerNotifications = containerNotifications;
    // Aliases are set from the same arguments and the fields are final, so each pair holds one
    // reference for the life of the binding.
    this.refreshLayout = swipeRefresh;
    this.commentsList = recyclerMentions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind() receives the layout root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_special_channel, parent, false);
    // attachToParent true requires a non-null parent, and the add happens before bind, so a
    // missing view throws with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialChannelBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // A break skips the return below and reaches the error path, with id holding the id whose
    // lookup returned null.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // for a root that is not a ViewGroup, so such a root fails here naming toolbar.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The generic result is cast at this assignment, so a view of another class under the avatar
      // id throws ClassCastException instead of being reported missing.
      ComposeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.followersCount;
      TextView followersCount = ViewBindings.findChildViewById(rootView, id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // Kept as a plain View because only the nested binding is stored; the null check precedes
      // wrapping.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Built before the remaining eighteen lookups, so it is created even when one of them fails.
      SpecialChannelHeaderBinding headerBinding = SpecialChannelHeaderBinding.bind(headerLayout);

      id = R.id.statusContainer;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.channelBanner;
      BannerView channelBanner = ViewBindings.findChildViewById(rootView, id);
      if (channelBanner == null) {
        break missingId;
      }

      id = R.id.translationContainer;
      LinearLayout translationContainer = ViewBindings.findChildViewById(rootView, id);
      if (translationContainer == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.translationActivateTranslationCta;
      TextView translationActivateTranslationCta = ViewBindings.findChildViewById(rootView, id);
      if (translationActivateTranslationCta == null) {
        break missingId;
      }

      id = R.id.translationShowOriginalCta;
      TextView translationShowOriginalCta = ViewBindings.findChildViewById(rootView, id);
      if (translationShowOriginalCta == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.containerFollow;
      FrameLayout containerFollow = ViewBindings.findChildViewById(rootView, id);
      if (containerFollow == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // This view also becomes refreshLayout in the constructor.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tipsList;
      RecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
      if (tipsList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ComposeView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      id = R.id.recyclerMentions;
      // This view also becomes commentsList in the constructor.
      RecyclerView recyclerMentions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMentions == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.chatPublisher;
      ChatPublisherView chatPublisher = ViewBindings.findChildViewById(rootView, id);
      if (chatPublisher == null) {
        break missingId;
      }

      id = R.id.containerNotifications;
      FrameLayout containerNotifications = ViewBindings.findChildViewById(rootView, id);
      if (containerNotifications == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast runs last, so a root of
      // another class fails only after every child was found.
      return new FragmentSpecialChannelBinding((LinearLayout) rootView, toolbar, avatar, titleText, followersCount, headerBinding, statusContainer, channelBanner, translationContainer, translationText, translationActivateTranslationCta, translationShowOriginalCta, badgeImage, containerFollow, follow, swipeRefresh, tipsList, shimmer, fab, unreadCount, recyclerMentions, bottomContainer, chatPublisher, containerNotifications);
    }
    // getResourceName gives the package:id/entry name of the id left by the failed lookup, and
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
