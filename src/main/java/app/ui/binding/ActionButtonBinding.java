/*
 * Holds direct references to the views of one inflated layout: a LinearLayout root containing an
 * OmegaCenterIconButton, two RelativeLayout panels, a divider and several text views. inflate
 * builds the view tree from a layout resource and hands it to bind. bind looks up each child by id
 * in a fixed order and only then calls the private constructor, so every public field is assigned
 * once and is non-null. The first child that cannot be found stops the lookups, and bind reports
 * it by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.view.OmegaCenterIconButton;

public final class ActionButtonBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final OmegaCenterIconButton actionButton;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final RelativeLayout leftPanel;

  @NonNull public final View divider;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final RelativeLayout rightPanel;

  @NonNull public final AppCompatTextView itemOne;

  @NonNull public final AppCompatTextView itemTwo;

  @NonNull public final AppCompatTextView itemThree;

  @NonNull public final AppCompatTextView itemFour;

  @NonNull public final AppCompatTextView itemFive;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private ActionButtonBinding(@NonNull LinearLayout root,
      @NonNull OmegaCenterIconButton actionButton, @NonNull AppCompatTextView titleText,
      @NonNull RelativeLayout leftPanel, @NonNull View divider, @NonNull AppCompatTextView subtitleText,
      @NonNull RelativeLayout rightPanel, @NonNull AppCompatTextView itemOne,
      @NonNull AppCompatTextView itemTwo, @NonNull AppCompatTextView itemThree,
      @NonNull AppCompatTextView itemFour, @NonNull AppCompatTextView itemFive) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.leftPanel = leftPanel;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.rightPanel = rightPanel;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. attachToRoot
    // is false so the call returns the inflated root itself rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(2131558533, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, adding the view is left to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that was searched for. A successful run returns from inside the block
    // and never reaches that code.
    missingId: {
      id = 2131362182;
      // Lookups run in this order and stop at the first missing view. For example, if actionButton
      // is found but titleText is not, the message names titleText's id and the later ids are
      // never searched.
      OmegaCenterIconButton actionButton = (OmegaCenterIconButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362182);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362692;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362692);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362972;
      RelativeLayout leftPanel = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362972);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131362973;
      // divider is kept as a plain View, so there is no cast and a view of any class with this id
      // is accepted.
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362973);
      if (divider == null) {
        break missingId;
      }

      id = 2131363152;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363152);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363153;
      RelativeLayout rightPanel = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363153);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131363154;
      AppCompatTextView itemOne = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363154);
      if (itemOne == null) {
        break missingId;
      }

      id = 2131363155;
      AppCompatTextView itemTwo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363155);
      if (itemTwo == null) {
        break missingId;
      }

      id = 2131363156;
      AppCompatTextView itemThree = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363156);
      if (itemThree == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView itemFour = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363412);
      if (itemFour == null) {
        break missingId;
      }

      id = 2131363482;
      AppCompatTextView itemFive = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363482);
      if (itemFive == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ActionButtonBinding((LinearLayout) rootView, actionButton, titleText, leftPanel,
          divider, subtitleText, rightPanel, itemOne, itemTwo, itemThree, itemFour, itemFive);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
