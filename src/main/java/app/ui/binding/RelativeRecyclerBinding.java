/*
 * Gives typed access to the relative_recycler layout: 20 child views found by id, plus the root,
 * which is exposed through both getRoot and the public root field. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind fills locals in a fixed order and
 * calls the private constructor only once every lookup has succeeded. The root cast is the
 * exception to that order: it runs right after topLayout, so the root's type is checked before
 * most children are.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class RelativeRecyclerBinding implements ViewBinding {
  /**
   * Holds the same reference as the public root field. Changing either one changes the view that
   * getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Distinct from recycler. Each comes from its own id, and a view carries only one id, so the two
   * fields always hold different RecyclerView instances, and both must be present.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView subtitleIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final AppCompatTextView detailsTitle;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final android.widget.RelativeLayout contentLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ralrivioDropDown;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Receives the root twice, first as rootView and again as root. bind passes the same variable in
   * both positions, so the argument order must stay aligned with the field list.
   */
  private RelativeRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout topLayout, @NonNull RelativeLayout root,
      @NonNull AppCompatTextView countText, @NonNull AppCompatImageView avatarIcon,
      @NonNull LinearLayout footerLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView subtitleIcon,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView titleIcon,
      @NonNull AppCompatImageView statusIcon, @NonNull RelativeLayout actionLayout,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView timeText,
      @NonNull AppCompatTextView priceText, @NonNull RelativeLayout detailsLayout,
      @NonNull AppCompatTextView detailsTitle, @NonNull AppCompatTextView detailsText, @NonNull android.widget.RelativeLayout contentLayout, @NonNull androidx.appcompat.widget.AppCompatImageView ralrivioDropDown, @NonNull androidx.recyclerview.widget.RecyclerView recycler) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.root = root;
    this.countText = countText;
    this.avatarIcon = avatarIcon;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.subtitleIcon = subtitleIcon;
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.statusIcon = statusIcon;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.detailsLayout = detailsLayout;
    this.detailsTitle = detailsTitle;
    this.detailsText = detailsText;
    this.contentLayout = contentLayout;
    this.ralrivioDropDown = ralrivioDropDown;
    this.recycler = recycler;
  }

  /**
   * Returns the cast root that bind stored. It is never null, because construction happens only
   * after every lookup passes.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent with attachToRoot false, so the parent's layout params apply without attaching
   * the view, and adds the view by hand only when asked. A null parent with attachToParent true
   * fails at addView. The view stays attached even if bind then throws.
   */
  @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relative_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the root's descendants, through ViewBindings.findChildViewById. The result is
   * cast to each local's declared type, so a view with the right id but an incompatible class
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static RelativeRecyclerBinding bind(@NonNull View rootView) {
    // Set before every search, so after a break it holds exactly the id that returned no view.
    int id;
    // Every failed check breaks to the shared throw after this block. Lookups run top to bottom,
    // so when several views are absent, only the earliest in this order is named.
    missingId: {
      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast sits between topLayout and countText. If topLayout is missing, the missing-view
      // error is reported first. If the root is not a RelativeLayout, the ClassCastException here
      // hides any later missing child, such as recycler.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.avatarIcon;
      AppCompatImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitleIcon;
      AppCompatImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleIcon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionText;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Presence under the root is all that is checked. Whether detailsTitle and detailsText sit
      // inside detailsLayout is not verified.
      id = R.id.detailsLayout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      AppCompatTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.detailsText;
      AppCompatTextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      // The declared type is the same android.widget.RelativeLayout used for actionLayout and
      // detailsLayout, so this check behaves exactly like theirs.
      id = R.id.contentLayout;
      android.widget.RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ralrivioDropDown;
      androidx.appcompat.widget.AppCompatImageView ralrivioDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ralrivioDropDown == null) {
        break missingId;
      }

      // This is the last lookup. A layout missing both recyclerView and recycler reports
      // recyclerView, because that id is checked earlier.
      id = R.id.recycler;
      androidx.recyclerview.widget.RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when every local is non-null. root appears twice because it fills both
      // rootView and the public root field.
      return new RelativeRecyclerBinding(root, topLayout, root, countText, avatarIcon,
          footerLayout, recyclerView, subtitleText, subtitleIcon, titleText, titleIcon,
          statusIcon, actionLayout, actionText, timeText, priceText, detailsLayout, detailsTitle,
          detailsText, contentLayout, ralrivioDropDown, recycler);
    }
    // Reached only through a break. getResourceName turns the stored id into the
    // package:type/entry form, so a missing recycler yields a message ending in id/recycler. It is
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
