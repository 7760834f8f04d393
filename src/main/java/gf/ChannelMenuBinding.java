/*
 * View binding for the ralrivio channel menu: inflate creates the tree and bind fills the five
 * action rows in order, stopping at the first one missing. Only the three-argument inflate exists,
 * so callers pass the parent and the attach flag themselves.
 */
package gf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

/**
 * Binds R.layout.channel_menu, the ralrivio channel menu: one row per action. Instances come only
 * from bind(), so no field is null.
 */
public final class ChannelMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView earnings;

  @NonNull
  public final TextView notifications;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView activateChat;

  @NonNull
  public final TextView deactivateChat;

  private ChannelMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView earnings,
      @NonNull TextView notifications, @NonNull TextView share, @NonNull TextView activateChat,
      @NonNull TextView deactivateChat) {
    this.rootView = rootView;
    this.earnings = earnings;
    this.notifications = notifications;
    this.share = share;
    this.activateChat = activateChat;
    this.deactivateChat = deactivateChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding below, keeps the root's layout attributes resolved
    // against the parent either way.
    View root = inflater.inflate(R.layout.channel_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelMenuBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to that view, skipping the return;
    // only a run with every view found reaches the constructor.
    missingId: {
      id = R.id.earnings;
      TextView earnings = ViewBindings.findChildViewById(rootView, id);
      if (earnings == null) {
        break missingId;
      }

      id = R.id.notifications;
      TextView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.activateChat;
      TextView activateChat = ViewBindings.findChildViewById(rootView, id);
      if (activateChat == null) {
        break missingId;
      }

      // Both chat rows are required, even though a menu likely shows one at a time; a layout
      // lacking either fails the bind.
      id = R.id.deactivateChat;
      TextView deactivateChat = ViewBindings.findChildViewById(rootView, id);
      if (deactivateChat == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ChannelMenuBinding((LinearLayout) rootView, earnings, notifications, share,
          activateChat, deactivateChat);
    }
    // Lookups stop at the first missing view, so if share and activateChat are both absent, id is
    // R.id.share and only share is named, by its full resource name ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
