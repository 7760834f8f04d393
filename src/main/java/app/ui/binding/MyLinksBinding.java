/*
 * Gives typed access to the ten required children of my_links under a LinearLayout root: an
 * appcompat Toolbar, eight TextViews and a plain divider View. Both inflate overloads create the
 * root and pass it to bind. bind looks the children up in field order and is the only caller of
 * the private constructor, so a MyLinksBinding exists only when every view was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for my_links. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class MyLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx appcompat Toolbar, so a framework android.widget.Toolbar under the
   * toolbar id fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView chatRoomTitle;

  @NonNull
  public final TextView chatRoomInfo;

  @NonNull
  public final TextView copyChatRoomSocialMedia;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView premiumInfo;

  @NonNull
  public final TextView copyPremium;

  /**
   * Typed TextView, so any TextView subclass, Button included, satisfies the lookup for
   * back_button and more_button.
   */
  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView moreButton;

  /**
   * Typed only as View, so the divider may be any view class; callers get only View methods
   * without casting.
   */
  @NonNull
  public final View divider;

  /**
   * Private: only bind calls it, after all ten lookups returned non-null.
   */
  private MyLinksBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView chatRoomTitle, @NonNull TextView chatRoomInfo, @NonNull TextView copyChatRoomSocialMedia, @NonNull TextView premiumTitle, @NonNull TextView premiumInfo, @NonNull TextView copyPremium, @NonNull TextView backButton, @NonNull TextView moreButton, @NonNull View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.chatRoomTitle = chatRoomTitle;
    this.chatRoomInfo = chatRoomInfo;
    this.copyChatRoomSocialMedia = copyChatRoomSocialMedia;
    this.premiumTitle = premiumTitle;
    this.premiumInfo = premiumInfo;
    this.copyPremium = copyPremium;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attach, so the root is returned detached and without
   * container LayoutParams.
   */
  @NonNull
  public static MyLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false, and addView attaches when asked.
   * attachToParent true requires a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static MyLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLinksBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in field order, each breaking out on a miss. If copy_premium is absent, the six
    // before it are found, id holds R.id.copy_premium, and back_button, more_button and divider
    // are never searched.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.chat_room_title;
      TextView chatRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomTitle == null) {
        break missingId;
      }

      id = R.id.chat_room_info;
      TextView chatRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomInfo == null) {
        break missingId;
      }

      id = R.id.copy_chat_room_social_media;
      TextView copyChatRoomSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (copyChatRoomSocialMedia == null) {
        break missingId;
      }

      id = R.id.premium_title;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.premium_info;
      TextView premiumInfo = ViewBindings.findChildViewById(rootView, id);
      if (premiumInfo == null) {
        break missingId;
      }

      id = R.id.copy_premium;
      TextView copyPremium = ViewBindings.findChildViewById(rootView, id);
      if (copyPremium == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MyLinksBinding((LinearLayout) rootView, toolbar, chatRoomTitle, chatRoomInfo, copyChatRoomSocialMedia, premiumTitle, premiumInfo, copyPremium, backButton, moreButton, divider);
    }
    // Converts the id that failed into its package:type/entry name, for example one ending in
    // id/copy_premium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
