/*
 * Turns the chat_room_screen layout into typed references to thirty-two child views under a
 * FrameLayout root. inflate builds the tree and always ends in bind; bind can also wrap a root
 * that is already inflated. bind looks the views up one by one in field order, and any null result
 * jumps to a single error path that names that id. When every lookup succeeds, the root is cast
 * and all views go to the private constructor, whose argument order must match the fields. The
 * instance only holds final references and sets no view state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;
import com.calnonia.view.ChatRoomMemberPublisherView;
import com.calnonia.view.ChatRoomRalrivioPublisherView;
import com.calnonia.view.banner.BannerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for chat_room_screen. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class ChatRoomScreenBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which satisfies ViewBinding while keeping the
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * One of two SwipeRefreshLayout fields bound to different ids, swipe_refresh and refresh_layout,
   * so they refer to separate views and each must be present for bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout messagesContainer;

  /**
   * One of two RecyclerView fields, bound to messages_list and recycler_list; both ids are
   * required, and neither stands in for the other.
   */
  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * A ComposeView, so Compose content can sit inside this view-based layout; the binding only
   * finds it and sets no content.
   */
  @NonNull
  public final ComposeView shimmer;

  @NonNull
  public final LinearLayout fakeMessages;

  @NonNull
  public final ImageView goDown;

  @NonNull
  public final FloatingActionButton floatingButton;

  /**
   * An app-defined view class; the layout must declare exactly this class or a subclass under the
   * banner id, or bind throws ClassCastException.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout activationBottomContainer;

  @NonNull
  public final LinearLayout statusBottomContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout blockedInfoContainer;

  @NonNull
  public final ImageView blockedIndicator;

  @NonNull
  public final TextView blockedLabelPremium;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout containerFollow;

  @NonNull
  public final Button follow;

  @NonNull
  public final LinearLayout containerJoin;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconButton;

  @NonNull
  public final LinearLayout firstActivation;

  /**
   * The two publisher fields are separate app-defined classes with different ids, and bind
   * requires both even when only one may be shown.
   */
  @NonNull
  public final ChatRoomMemberPublisherView memberPublisher;

  @NonNull
  public final ChatRoomRalrivioPublisherView ralrivioPublisher;

  /**
   * Arguments are positional and follow field order; many share a type, such as the nine
   * LinearLayout parameters, so swapped arguments still compile and silently bind the wrong views.
   * Any change here must be matched in bind's call.
   */
  private ChatRoomScreenBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout refreshLayout, @NonNull FrameLayout messagesContainer, @NonNull RecyclerView messagesList, @NonNull RecyclerView recyclerList, @NonNull ComposeView shimmer, @NonNull LinearLayout fakeMessages, @NonNull ImageView goDown, @NonNull FloatingActionButton floatingButton, @NonNull BannerView banner, @NonNull LinearLayout statusContainer, @NonNull LinearLayout bottomContainer, @NonNull LinearLayout activationBottomContainer, @NonNull LinearLayout statusBottomContainer, @NonNull TextView emptyText, @NonNull LinearLayout blockedInfoContainer, @NonNull ImageView blockedIndicator, @NonNull TextView blockedLabelPremium, @NonNull TextView labelTwo, @NonNull TextView titleText, @NonNull TextView bioText, @NonNull TextView dateText, @NonNull LinearLayout containerFollow, @NonNull Button follow, @NonNull LinearLayout containerJoin, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull ImageView iconButton, @NonNull LinearLayout firstActivation, @NonNull ChatRoomMemberPublisherView memberPublisher, @NonNull ChatRoomRalrivioPublisherView ralrivioPublisher) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.refreshLayout = refreshLayout;
    this.messagesContainer = messagesContainer;
    this.messagesList = messagesList;
    this.recyclerList = recyclerList;
    this.shimmer = shimmer;
    this.fakeMessages = fakeMessages;
    this.goDown = goDown;
    this.floatingButton = floatingButton;
    this.banner = banner;
    this.statusContainer = statusContainer;
    this.bottomContainer = bottomContainer;
    this.activationBottomContainer = activationBottomContainer;
    this.statusBottomContainer = statusBottomContainer;
    this.emptyText = emptyText;
    this.blockedInfoContainer = blockedInfoContainer;
    this.blockedIndicator = blockedIndicator;
    this.blockedLabelPremium = blockedLabelPremium;
    this.labelTwo = labelTwo;
    this.titleText = titleText;
    this.bioText = bioText;
    this.dateText = dateText;
    this.containerFollow = containerFollow;
    this.follow = follow;
    this.containerJoin = containerJoin;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconButton = iconButton;
    this.firstActivation = firstActivation;
    this.memberPublisher = memberPublisher;
    this.ralrivioPublisher = ralrivioPublisher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root itself, not parent; parent, if
    // non-null, only provides layout params. With attachToParent true, parent must be non-null,
    // and the root is added afterwards with addView.
    View root = inflater.inflate(R.layout.chat_room_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it still names the first view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks to the error path below, and only a complete set of
    // views returns from inside it, so the lines after the block run only on failure.
    missingId: {
      // Lookup order decides which id the error reports: if both toolbar and follow are missing,
      // only toolbar is named, because the search stops there.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      // findChildViewById searches the children of rootView, so a root that is not a ViewGroup
      // yields null on the first lookup and toolbar is reported as missing.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.messages_container;
      FrameLayout messagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (messagesContainer == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ComposeView shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.fake_messages;
      LinearLayout fakeMessages = ViewBindings.findChildViewById(rootView, id);
      if (fakeMessages == null) {
        break missingId;
      }

      id = R.id.go_down;
      ImageView goDown = ViewBindings.findChildViewById(rootView, id);
      if (goDown == null) {
        break missingId;
      }

      id = R.id.floating_button;
      // findChildViewById is generic, so the check against the declared type happens on assignment
      // here; a view with this id of another class throws ClassCastException in bind, not
      // NullPointerException.
      FloatingActionButton floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.banner;
      // A view with the banner id whose class is not BannerView fails with ClassCastException on
      // this line, so changing the class in the layout means changing the field type too.
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.activation_bottom_container;
      LinearLayout activationBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (activationBottomContainer == null) {
        break missingId;
      }

      id = R.id.status_bottom_container;
      LinearLayout statusBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusBottomContainer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.blocked_info_container;
      LinearLayout blockedInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (blockedInfoContainer == null) {
        break missingId;
      }

      id = R.id.blocked_indicator;
      ImageView blockedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (blockedIndicator == null) {
        break missingId;
      }

      id = R.id.blocked_label_premium;
      TextView blockedLabelPremium = ViewBindings.findChildViewById(rootView, id);
      if (blockedLabelPremium == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bio_text;
      TextView bioText = ViewBindings.findChildViewById(rootView, id);
      if (bioText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.container_follow;
      LinearLayout containerFollow = ViewBindings.findChildViewById(rootView, id);
      if (containerFollow == null) {
        break missingId;
      }

      id = R.id.follow;
      Button follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.container_join;
      LinearLayout containerJoin = ViewBindings.findChildViewById(rootView, id);
      if (containerJoin == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.icon_button;
      ImageView iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.first_activation;
      LinearLayout firstActivation = ViewBindings.findChildViewById(rootView, id);
      if (firstActivation == null) {
        break missingId;
      }

      id = R.id.member_publisher;
      // The two publisher lookups come last, so a missing publisher is reported only when all
      // thirty earlier views exist.
      ChatRoomMemberPublisherView memberPublisher = ViewBindings.findChildViewById(rootView, id);
      if (memberPublisher == null) {
        break missingId;
      }

      id = R.id.ralrivio_publisher;
      ChatRoomRalrivioPublisherView ralrivioPublisher = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioPublisher == null) {
        break missingId;
      }

      // The root is cast only after all thirty-two lookups succeed, so a non-FrameLayout root is
      // detected last and throws ClassCastException rather than the missing-view error.
      return new ChatRoomScreenBinding((FrameLayout) rootView, toolbar, swipeRefresh, refreshLayout, messagesContainer, messagesList, recyclerList, shimmer, fakeMessages, goDown, floatingButton, banner, statusContainer, bottomContainer, activationBottomContainer, statusBottomContainer, emptyText, blockedInfoContainer, blockedIndicator, blockedLabelPremium, labelTwo, titleText, bioText, dateText, containerFollow, follow, containerJoin, primaryButton, secondaryButton, iconButton, firstActivation, memberPublisher, ralrivioPublisher);
    }
    // Resolves the id into a name of the form package:id/entry; for example, if recycler_list is
    // the first missing view, id still holds R.id.recycler_list and the message ends with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
