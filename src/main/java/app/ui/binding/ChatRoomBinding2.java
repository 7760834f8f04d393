/*
 * Inflates or wraps the chat_room layout and collects its named child views into one immutable
 * holder, with a typed public final field for each. inflate builds the view tree, optionally adds
 * it to a parent, and then hands the root to bind. bind looks up each id in a fixed order. It
 * either builds the holder through the private constructor or throws at the first id it cannot
 * find. The root must be a RelativeLayout, and bind casts it only after every lookup has
 * succeeded.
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
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.calnonia.R;
import com.calnonia.view.ChatRoomMemberPublisherView;
import com.calnonia.view.ChatRoomRalrivioPublisherView;
import com.calnonia.view.OmegaCenterIconButton;
import com.calnonia.view.banner.BannerView;

/**
 * Binding for chat_room. All 31 child views are required, including both memberPublisherView and
 * ralrivioPublisherView. If any is absent from the inflated layout, bind throws instead of building
 * a partial binding.
 */
public final class ChatRoomBinding2 implements ViewBinding {
  /**
   * Holds the same object that was passed to bind. It is kept private and exposed only through
   * getRoot, with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is assigned once in the constructor from a lookup that was
   * already checked, so it is never null. Holding a binding keeps each of these views reachable.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton secondaryActionButton;

  @NonNull
  public final LinearLayout actionButtonsLayout;

  @NonNull
  public final AppCompatTextView chatInfoText;

  @NonNull
  public final AppCompatImageView chatInfoIcon;

  @NonNull
  public final AppCompatImageView chatInfoCloseIcon;

  @NonNull
  public final RelativeLayout chatInfoLayout;

  @NonNull
  public final AppCompatTextView chatInfoTitle;

  @NonNull
  public final AppCompatTextView chatInfoSubtitle;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final AppCompatTextView emptySubtitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final OmegaCenterIconButton centerIconButton;

  @NonNull
  public final ChatRoomMemberPublisherView memberPublisherView;

  @NonNull
  public final LinearLayout newMessagesLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final ComposeView bottomComposeView;

  @NonNull
  public final AppCompatTextView subscribersText;

  @NonNull
  public final AppCompatTextView subscribersLabel;

  @NonNull
  public final LinearLayout subscribersLayout;

  @NonNull
  public final RelativeLayout subscribersContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ChatRoomRalrivioPublisherView ralrivioPublisherView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which checks every argument first. The parameter
   * order must match the field list and the call in bind. Many parameters share a type, so
   * swapping two of them would still compile and would silently cross-wire the fields.
   */
  private ChatRoomBinding2(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatButton secondaryActionButton,
      @NonNull LinearLayout actionButtonsLayout, @NonNull AppCompatTextView chatInfoText,
      @NonNull AppCompatImageView chatInfoIcon, @NonNull AppCompatImageView chatInfoCloseIcon,
      @NonNull RelativeLayout chatInfoLayout, @NonNull AppCompatTextView chatInfoTitle,
      @NonNull AppCompatTextView chatInfoSubtitle, @NonNull RelativeLayout headerLayout,
      @NonNull LinearLayout bannerLayout, @NonNull BannerView bannerView,
      @NonNull AppCompatImageView emptyImage, @NonNull LinearLayout emptyLayout,
      @NonNull AppCompatTextView emptyTitle, @NonNull AppCompatTextView emptySubtitle,
      @NonNull RelativeLayout contentLayout, @NonNull FloatingActionButton floatingButton,
      @NonNull OmegaCenterIconButton centerIconButton,
      @NonNull ChatRoomMemberPublisherView memberPublisherView,
      @NonNull LinearLayout newMessagesLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView statusText, @NonNull ComposeView bottomComposeView,
      @NonNull AppCompatTextView subscribersText, @NonNull AppCompatTextView subscribersLabel,
      @NonNull LinearLayout subscribersLayout, @NonNull RelativeLayout subscribersContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ChatRoomRalrivioPublisherView ralrivioPublisherView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.secondaryActionButton = secondaryActionButton;
    this.actionButtonsLayout = actionButtonsLayout;
    this.chatInfoText = chatInfoText;
    this.chatInfoIcon = chatInfoIcon;
    this.chatInfoCloseIcon = chatInfoCloseIcon;
    this.chatInfoLayout = chatInfoLayout;
    this.chatInfoTitle = chatInfoTitle;
    this.chatInfoSubtitle = chatInfoSubtitle;
    this.headerLayout = headerLayout;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.emptySubtitle = emptySubtitle;
    this.contentLayout = contentLayout;
    this.floatingButton = floatingButton;
    this.centerIconButton = centerIconButton;
    this.memberPublisherView = memberPublisherView;
    this.newMessagesLayout = newMessagesLayout;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.bottomComposeView = bottomComposeView;
    this.subscribersText = subscribersText;
    this.subscribersLabel = subscribersLabel;
    this.subscribersLayout = subscribersLayout;
    this.subscribersContainer = subscribersContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.ralrivioPublisherView = ralrivioPublisherView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind cast and stored. It is non-null because the constructor is reached
   * only after that cast succeeded.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates chat_room and passes parent with attachToRoot false, so LayoutInflater can build
   * layout params from the parent without attaching the view. The view is then added by hand when
   * attachToParent is true. A null parent combined with attachToParent true fails at addView with
   * a NullPointerException.
   */
  @NonNull
  public static ChatRoomBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even though attaching is done separately, lets the root's layout
    // attributes be resolved against that parent's LayoutParams type.
    View root = inflater.inflate(R.layout.chat_room, parent, false);
    // The view is added before bind runs, so if bind throws, the root has already joined the
    // parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from a root that is already inflated. Each lookup goes through
   * ViewBindings.findChildViewById, which searches the root's descendants and not the root itself.
   * The generic result is cast to the local variable's type. As a result, a view with the right id
   * but an incompatible class raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ChatRoomBinding2 bind(@NonNull View rootView) {
    // Written before each search, so that on any break out of the block it names exactly the view
    // that was not found.
    int id;
    // Every null check breaks out of this labeled block to the shared throw below, and only a full
    // pass reaches the return. Lookups run in the order listed. If both actionButton and toolbar
    // are absent, the message names actionButton, because it is checked first.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.secondaryActionButton;
      AppCompatButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.actionButtonsLayout;
      LinearLayout actionButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonsLayout == null) {
        break missingId;
      }

      id = R.id.chatInfoText;
      AppCompatTextView chatInfoText = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoText == null) {
        break missingId;
      }

      id = R.id.chatInfoIcon;
      AppCompatImageView chatInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoIcon == null) {
        break missingId;
      }

      id = R.id.chatInfoCloseIcon;
      AppCompatImageView chatInfoCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoCloseIcon == null) {
        break missingId;
      }

      id = R.id.chatInfoLayout;
      RelativeLayout chatInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoLayout == null) {
        break missingId;
      }

      id = R.id.chatInfoTitle;
      AppCompatTextView chatInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoTitle == null) {
        break missingId;
      }

      id = R.id.chatInfoSubtitle;
      AppCompatTextView chatInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Each lookup checks only that its id exists somewhere under the root. Whether bannerView
      // actually sits inside bannerLayout is never checked.
      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptySubtitle;
      AppCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitle == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.centerIconButton;
      OmegaCenterIconButton centerIconButton = ViewBindings.findChildViewById(rootView, id);
      if (centerIconButton == null) {
        break missingId;
      }

      id = R.id.memberPublisherView;
      // This publisher view and ralrivioPublisherView are both looked up unconditionally. A layout
      // must contain both, even if only one is meant to be shown.
      ChatRoomMemberPublisherView memberPublisherView =
          ViewBindings.findChildViewById(rootView, id);
      if (memberPublisherView == null) {
        break missingId;
      }

      id = R.id.newMessagesLayout;
      LinearLayout newMessagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessagesLayout == null) {
        break missingId;
      }

      // If this id occurs more than once under the root, the first match in child order is
      // returned. A duplicate id elsewhere in the tree can therefore bind a different RecyclerView
      // than intended.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Found like any other view. bind sets no content on this ComposeView, so any composition
      // has to be supplied by code that holds the binding.
      id = R.id.bottomComposeView;
      ComposeView bottomComposeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomComposeView == null) {
        break missingId;
      }

      id = R.id.subscribersText;
      AppCompatTextView subscribersText = ViewBindings.findChildViewById(rootView, id);
      if (subscribersText == null) {
        break missingId;
      }

      id = R.id.subscribersLabel;
      AppCompatTextView subscribersLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscribersLabel == null) {
        break missingId;
      }

      id = R.id.subscribersLayout;
      LinearLayout subscribersLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribersLayout == null) {
        break missingId;
      }

      id = R.id.subscribersContainer;
      RelativeLayout subscribersContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribersContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is checked only after every view between it and memberPublisherView. A layout lacking
      // both publisher views therefore reports memberPublisherView.
      id = R.id.ralrivioPublisherView;
      ChatRoomRalrivioPublisherView ralrivioPublisherView =
          ViewBindings.findChildViewById(rootView, id);
      if (ralrivioPublisherView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout
      // passes every presence check and then fails here with ClassCastException.
      return new ChatRoomBinding2((RelativeLayout) rootView, actionButton, secondaryActionButton,
          actionButtonsLayout, chatInfoText, chatInfoIcon, chatInfoCloseIcon, chatInfoLayout,
          chatInfoTitle, chatInfoSubtitle, headerLayout, bannerLayout, bannerView, emptyImage,
          emptyLayout, emptyTitle, emptySubtitle, contentLayout, floatingButton, centerIconButton,
          memberPublisherView, newMessagesLayout, recyclerView, statusText, bottomComposeView,
          subscribersText, subscribersLabel, subscribersLayout, subscribersContainer,
          swipeRefreshLayout, ralrivioPublisherView, toolbar);
    }
    // Reached only through a break, while id still holds the failed lookup. getResourceName turns
    // that id into the package:type/entry form, so a missing toolbar gives a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, even though no null was dereferenced. Callers
    // that want to handle a missing view must catch this type, and no partly built binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
