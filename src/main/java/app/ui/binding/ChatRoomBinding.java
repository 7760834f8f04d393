/*
 * Binds one layout whose root is a RelativeLayout and exposes its header, banner, message lists,
 * publisher views, floating buttons and swipe-refresh container as final fields. inflate builds
 * the layout from a resource and passes its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind fetches the required children one by one in a fixed order, and the
 * first absent one ends the attempt with a NullPointerException naming its resource. Only a
 * complete set reaches the private constructor, and the binding keeps no state beyond these
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnonia.view.ChatRoomMemberPublisherView;
import com.calnonia.view.ChatRoomRalrivioPublisherView;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.banner.BannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

public final class ChatRoomBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received, reached only through getRoot.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout alarmActionBar;

  @NonNull
  public final AppCompatTextView headerTitle;

  /**
   * badgeCount is typed as an AppCompatImageView, so the view at its id must be an image view for
   * bind's cast to succeed.
   */
  @NonNull
  public final AppCompatImageView badgeCount;

  @NonNull
  public final AppCompatImageView headerIcon;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final AppCompatTextView headerInfo;

  @NonNull
  public final RelativeLayout chatLayout;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * bannerView, memberPublisherView and ralrivioPublisherView use custom view classes, so the
   * layout must declare those classes or subclasses at their ids, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final OmegaCenterIconButton leaveButton;

  @NonNull
  public final FloatingActionButton scrollBottomBtn;

  @NonNull
  public final ChatRoomMemberPublisherView memberPublisherView;

  @NonNull
  public final LinearLayout enterInput;

  /**
   * messageList and messagesList are two separate RecyclerView fields found under different ids,
   * and both are required. In the same way, scrollBottomBtn and fab are two distinct
   * FloatingActionButton fields.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * bannerLayout is a ComposeView, a different view from bannerContainer and bannerView; all three
   * ids must be present for bind to succeed.
   */
  @NonNull
  public final ComposeView bannerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ChatRoomRalrivioPublisherView ralrivioPublisherView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView messagesList;

  /**
   * Parameters follow field order and the argument order of the call in bind. Runs of the same
   * type, such as the AppCompatTextView and RelativeLayout parameters, mean a misplaced argument
   * still compiles and silently binds the wrong view, so keep all three lists aligned when
   * editing.
   */
  private ChatRoomBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alarmActionBar,
      @NonNull AppCompatTextView headerTitle, @NonNull AppCompatImageView badgeCount,
      @NonNull AppCompatImageView headerIcon, @NonNull RelativeLayout headerLayout,
      @NonNull AppCompatTextView headerSubtitle, @NonNull AppCompatTextView headerInfo,
      @NonNull RelativeLayout chatLayout, @NonNull LinearLayout bannerContainer,
      @NonNull BannerView bannerView, @NonNull AppCompatImageView actionImage,
      @NonNull RelativeLayout moreLayout, @NonNull OmegaCenterIconButton leaveButton,
      @NonNull FloatingActionButton scrollBottomBtn,
      @NonNull ChatRoomMemberPublisherView memberPublisherView,
      @NonNull LinearLayout enterInput, @NonNull RecyclerView messageList,
      @NonNull AppCompatTextView statusText, @NonNull ComposeView bannerLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout container,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ChatRoomRalrivioPublisherView ralrivioPublisherView, @NonNull FloatingActionButton fab, @NonNull RecyclerView messagesList) {
    this.rootView = rootView;
    this.alarmActionBar = alarmActionBar;
    this.headerTitle = headerTitle;
    this.badgeCount = badgeCount;
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.headerSubtitle = headerSubtitle;
    this.headerInfo = headerInfo;
    this.chatLayout = chatLayout;
    this.bannerContainer = bannerContainer;
    this.bannerView = bannerView;
    this.actionImage = actionImage;
    this.moreLayout = moreLayout;
    this.leaveButton = leaveButton;
    this.scrollBottomBtn = scrollBottomBtn;
    this.memberPublisherView = memberPublisherView;
    this.enterInput = enterInput;
    this.messageList = messageList;
    this.statusText = statusText;
    this.bannerLayout = bannerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleLayout = titleLayout;
    this.container = container;
    this.swipeRefresh = swipeRefresh;
    this.ralrivioPublisherView = ralrivioPublisherView;
    this.fab = fab;
    this.messagesList = messagesList;
  }

  /**
   * The covariant return type gives callers the RelativeLayout directly, so they need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not parent. parent is still
    // passed so that, when non-null, it supplies the root's layout params.
    View root = inflater.inflate(2131558601, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required views are checked strictly in the order written, so when several are missing the
   * message names only the first. For instance, if both alarmActionBar and fab were absent, the
   * exception would name only alarmActionBar's resource.
   */
  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check leaves the labelled block with break, and a full success returns from inside
    // it. The two lines after the block therefore run only for a missing view.
    missingId: {
      id = 2131361877;
      // A null result means the id was not found under the root, and that triggers the break
      // below. A found view of another class fails this cast with ClassCastException rather than
      // taking the break.
      LinearLayout alarmActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alarmActionBar == null) {
        break missingId;
      }

      id = 2131361997;
      AppCompatTextView headerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = 2131361998;
      AppCompatImageView badgeCount = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = 2131361999;
      AppCompatImageView headerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131362000;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362001;
      AppCompatTextView headerSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = 2131362004;
      AppCompatTextView headerInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerInfo == null) {
        break missingId;
      }

      id = 2131362032;
      RelativeLayout chatLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = 2131362168;
      LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = 2131362170;
      BannerView bannerView = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131362420;
      AppCompatImageView actionImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = 2131362453;
      RelativeLayout moreLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = 2131362457;
      OmegaCenterIconButton leaveButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = 2131362507;
      FloatingActionButton scrollBottomBtn = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (scrollBottomBtn == null) {
        break missingId;
      }

      id = 2131362758;
      // Both publisher view lookups cast to their own classes, so a plain view declared at either
      // id would fail here even though it is present.
      ChatRoomMemberPublisherView memberPublisherView =
          (ChatRoomMemberPublisherView) ViewBindings.findChildViewById(rootView, id);
      if (memberPublisherView == null) {
        break missingId;
      }

      id = 2131362774;
      LinearLayout enterInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enterInput == null) {
        break missingId;
      }

      id = 2131363060;
      RecyclerView messageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = 2131363094;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363176;
      // This lookup must find a ComposeView and no other view class.
      ComposeView bannerLayout = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = 2131363239;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363241;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363245;
      LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131363247;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131363283;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = 2131363394;
      ChatRoomRalrivioPublisherView ralrivioPublisherView =
          (ChatRoomRalrivioPublisherView) ViewBindings.findChildViewById(rootView, id);
      if (ralrivioPublisherView == null) {
        break missingId;
      }

      // fab and messagesList are looked up through the generated R.id constants rather than
      // literal ids. Because id is set first, the error message still names them correctly.
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found. A root of
      // another type therefore surfaces as a ClassCastException only when the layout is otherwise
      // complete.
      return new ChatRoomBinding((RelativeLayout) rootView, alarmActionBar, headerTitle,
          badgeCount, headerIcon, headerLayout, headerSubtitle, headerInfo, chatLayout,
          bannerContainer, bannerView, actionImage, moreLayout, leaveButton, scrollBottomBtn,
          memberPublisherView, enterInput, messageList, statusText, bannerLayout, titleText,
          subtitleText, titleLayout, container, swipeRefresh, ralrivioPublisherView, fab, messagesList);
    }
    // id holds the last value assigned before the break, which is the lookup that failed.
    // getResourceName turns it into a package:type/entry name, and it throws
    // Resources.NotFoundException instead if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
