/*
 * Binds activity_onboarding_pager, a RelativeLayout root containing a header with a title and
 * icon, a ViewPager2, a dots indicator and a footer. inflate builds the layout and passes it to
 * bind. bind resolves six child views in a fixed order and builds the binding when all are
 * present. Otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.calnonia.R;

/**
 * Pager layout with a header, ViewPager2, dots indicator, and footer.
 */
public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Same object as rootView, so changes made through pagerLayout affect the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout pagerLayout;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * bind must pass arguments in this order. pagerLayout and footerLayout are both RelativeLayout,
   * so swapping them would still compile.
   */
  private OnboardingPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull ViewPager2 pager,
      @NonNull RelativeLayout pagerLayout, @NonNull DotsIndicator dotsIndicator,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.pager = pager;
    this.pagerLayout = pagerLayout;
    this.dotsIndicator = dotsIndicator;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachment is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // These IDs carry a pager prefix that the fields drop: pagerTitleText fills titleText and
      // pagerIconImage fills iconImage.
      id = R.id.pagerTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pagerIconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root view itself serves as the pager layout.
      RelativeLayout pagerLayout = (RelativeLayout) rootView;

      // The root cast above runs before this lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the remaining views are present.
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new OnboardingPagerBinding((RelativeLayout) rootView, headerLayout, titleText,
          iconImage, pager, pagerLayout, dotsIndicator, footerLayout);
    }
    // getResourceName turns the stored ID into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
