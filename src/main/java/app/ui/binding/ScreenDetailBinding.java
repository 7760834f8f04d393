/*
 * Binds activity_screen_detail, a RelativeLayout root holding a toolbar, nested RelativeLayout and
 * LinearLayout groups, many text views, an image, a divider and an OmegaCenterIconButton. inflate
 * creates the layout and hands the root to bind, which looks up twenty-three child views in a
 * fixed order. The first absent ID stops the lookups and is reported by its resource name in a
 * NullPointerException. Otherwise all the views go to the private constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.view.OmegaCenterIconButton;
import android.widget.TextView;

/**
 * Screen layout with a toolbar, text rows, and an icon button.
 */
public final class ScreenDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout badgeLayout;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final OmegaCenterIconButton actionButton;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final AppCompatTextView valueOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatTextView valueTwo;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Typed as plain View, so any view with the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final RelativeLayout extraLayout;

  @NonNull
  public final AppCompatTextView extraText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final AppCompatTextView statusLabel;

  /**
   * contentLayout is looked up by ID rather than taken from the root, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rules is a TextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final TextView rules;

  /**
   * Parameter order here matches neither the field order nor the lookup order, so bind must follow
   * this list exactly. Twelve parameters are AppCompatTextView and several other types repeat, so
   * the compiler cannot catch a swapped argument.
   */
  private ScreenDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView badgeText, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView valueTwo,
      @NonNull RelativeLayout badgeLayout, @NonNull RelativeLayout statusLayout,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout rowLayout,
      @NonNull LinearLayout footerLayout, @NonNull OmegaCenterIconButton actionButton,
      @NonNull AppCompatImageView iconImage, @NonNull View divider,
      @NonNull AppCompatTextView hintText, @NonNull RelativeLayout extraLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView extraText,
      @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView footerText, @NonNull TextView rules) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.actionButton = actionButton;
    this.labelOne = labelOne;
    this.rowLayout = rowLayout;
    this.valueOne = valueOne;
    this.labelTwo = labelTwo;
    this.valueTwo = valueTwo;
    this.labelThree = labelThree;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.hintText = hintText;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.statusLabel = statusLabel;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.rules = rules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView does the attaching, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_screen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the view that was missing.
    // For example, with rowLayout absent, the seven views before it were found and the message
    // names rowLayout's ID.
    missingId: {
      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      // Several IDs carry a detail prefix that the fields drop: detailIconImage,
      // detailActionButton, detailFooterLayout and detailTitleText fill iconImage, actionButton,
      // footerLayout and titleText.
      id = R.id.detailIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badgeText;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.valueOne;
      AppCompatTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.detailActionButton;
      // The lookup is generic, so a view of another class at this ID fails with ClassCastException
      // at the assignment rather than returning null.
      OmegaCenterIconButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      AppCompatTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.divider;
      // Since divider is a View, this check fails only when no view has the ID, never because of
      // the view's type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detailFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // footerText's ID has no detail prefix, unlike the ID used for footerLayout.
      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extraText;
      AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.hintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.detailTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is the AndroidX appcompat Toolbar, so a platform android.widget.Toolbar at this ID
      // would fail the implicit cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rules;
      // An AppCompatTextView at this ID also satisfies the TextView type, as it extends TextView.
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ScreenDetailBinding((RelativeLayout) rootView, badgeText, labelOne, labelTwo,
          labelThree, statusText, titleText, valueOne, valueTwo, badgeLayout, statusLayout,
          contentLayout, rowLayout, footerLayout, actionButton, iconImage, divider, hintText,
          extraLayout, toolbar, extraText, statusLabel, footerText, rules);
    }
    // getResourceName expands the stored numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
