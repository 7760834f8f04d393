/*
 * Binds a LinearLayout root to twenty-six views found inside it: text and image views, a button, a
 * toolbar, a ComposeView, a nested scroll container, several layouts and two custom view classes.
 * inflate builds the tree and passes its root to bind. bind looks each view up by a fixed ID in
 * constructor-argument order and returns a fully filled binding, or throws as soon as one lookup
 * gives null. The fields are public and final, so callers read the views directly and cannot
 * reassign them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnonia.view.banner.BannerView;
import com.calnonia.view.tip.detail.LorbeTiaView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorbeTiaBinding2 implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView favoriteIcon;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The custom types of banner and lorbeTia are checked like the others: bind fails with
   * ClassCastException if the view under the ID belongs to a different class.
   */
  @NonNull
  public final BannerView banner;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LorbeTiaView lorbeTia;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView tagsText;

  /**
   * Stores each view that bind has already resolved and does nothing else. The constructor is
   * private, so bind is the only way to get an instance, and the non-null contract rests on its
   * checks.
   */
  private LorbeTiaBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView authorText,
      @NonNull AppCompatTextView countText, @NonNull ComposeView composeContent,
      @NonNull ConstraintLayout contentContainer, @NonNull RelativeLayout bannerContainer,
      @NonNull LinearLayout actionLayout, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatImageView favoriteIcon, @NonNull AppCompatButton actionButton,
      @NonNull BannerView banner, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView headerText, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout infoLayout, @NonNull LorbeTiaView lorbeTia,
      @NonNull NestedScrollView scrollContainer, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatImageView shareIcon, @NonNull AppCompatTextView priceText,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView ratingText,
      @NonNull AppCompatTextView statusText, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatTextView tagsText) {
    this.rootView = rootView;
    this.authorText = authorText;
    this.countText = countText;
    this.composeContent = composeContent;
    this.contentContainer = contentContainer;
    this.bannerContainer = bannerContainer;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
    this.avatarImage = avatarImage;
    this.descriptionText = descriptionText;
    this.favoriteIcon = favoriteIcon;
    this.actionButton = actionButton;
    this.banner = banner;
    this.footerText = footerText;
    this.headerText = headerText;
    this.footerLayout = footerLayout;
    this.infoLayout = infoLayout;
    this.lorbeTia = lorbeTia;
    this.scrollContainer = scrollContainer;
    this.nameText = nameText;
    this.shareIcon = shareIcon;
    this.priceText = priceText;
    this.toolbar = toolbar;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.bottomLayout = bottomLayout;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorbeTiaBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the inflated layout's own root and uses
    // parent only for layout parameters. That root must be a LinearLayout for the cast in bind to
    // succeed.
    View root = inflater.inflate(2131558607, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so a null parent is fine unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorbeTiaBinding2 bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block is the success path. It ends in a return, so the code after it runs only
    // after a break.
    missingId: {
      id = 2131361864;
      // findChildViewById searches the children of rootView and their descendants, so a view with
      // this ID on the root itself would not match.
      AppCompatTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // Each step writes id before its lookup, so at any break id names the view being checked.
      // For instance, a layout lacking only this text view throws with this ID's name after
      // authorText has been found.
      id = 2131361917;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131361936;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      id = 2131361962;
      // The lookups do not depend on one another. Finding this container does not limit where
      // later views are searched, since every call starts again from rootView.
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131361979;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = 2131362012;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362014;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131362015;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362016;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131362017;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = 2131362131;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362170;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362326;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131362461;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362579;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362729;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131362845;
      LorbeTiaView lorbeTia = ViewBindings.findChildViewById(rootView, id);
      if (lorbeTia == null) {
        break missingId;
      }

      id = 2131363118;
      // The scroll container is looked up like any other child; the views after it are still
      // searched from rootView, whether or not they sit inside it.
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = 2131363373;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363402;
      AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131363408;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363418;
      // This Toolbar is the androidx.appcompat class, so a framework android.widget.Toolbar under
      // this ID would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363445;
      AppCompatTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = 2131363446;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363447;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // This is the last lookup; if the tree lacks only this view, all twenty-five earlier lookups
      // have run before the exception.
      id = 2131363448;
      AppCompatTextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter list exactly. Several
      // parameters share a type, so swapping two AppCompatTextView arguments would still compile
      // but would bind views to the wrong fields.
      return new LorbeTiaBinding2((LinearLayout) rootView, authorText, countText, composeContent,
          contentContainer, bannerContainer, actionLayout, dateText, avatarImage, descriptionText,
          favoriteIcon, actionButton, banner, footerText, headerText, footerLayout, infoLayout,
          lorbeTia, scrollContainer, nameText, shareIcon, priceText, toolbar, ratingText,
          statusText, bottomLayout, tagsText);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the root's resources;
    // otherwise the message carries the package:type/entry name of the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, as in the other
    // bindings, so callers that handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
