/*
 * Binds the fragment_premium_purchase_sheet layout, giving the sheet's title, description,
 * container, loading indicator and three purchase options typed fields. Each option repeats the
 * same four views, a LoadingButton, an until text, a tag frame and a tag text, for the seven,
 * thirty and ninety variants. The inflate overloads inflate the layout and call bind, which
 * resolves all eighteen ids in declaration order and builds the binding only once all are found,
 * so no field is null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;
import com.calnonia.view.LoadingButton;

/**
 * Binding for fragment_premium_purchase_sheet. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class FragmentPremiumPurchaseSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout container;

  /**
   * fakeContainerSize is typed only as View, so any view type with that id satisfies the lookup.
   */
  @NonNull
  public final View fakeContainerSize;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * premiumSeven, premiumSevenUntil, sevenTagFrame and tagSeven form one option; the thirty and
   * ninety groups below keep the same four-view order.
   */
  @NonNull
  public final LoadingButton premiumSeven;

  @NonNull
  public final TextView premiumSevenUntil;

  @NonNull
  public final FrameLayout sevenTagFrame;

  @NonNull
  public final TextView tagSeven;

  @NonNull
  public final LoadingButton premiumThirty;

  @NonNull
  public final TextView premiumThirtyUntil;

  @NonNull
  public final FrameLayout thirtyTagFrame;

  @NonNull
  public final TextView tagThirty;

  @NonNull
  public final LoadingButton premiumNinety;

  @NonNull
  public final TextView premiumNinetyUntil;

  @NonNull
  public final FrameLayout ninetyTagFrame;

  @NonNull
  public final TextView tagNinety;

  @NonNull
  public final TextView noPurchases;

  /**
   * Nine parameters are TextViews and three are LoadingButtons, so swapping two of the same type
   * in a call still compiles; keep the call in bind in exactly this parameter order.
   */
  private FragmentPremiumPurchaseSheetBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull TextView description, @NonNull LinearLayout container, @NonNull View fakeContainerSize, @NonNull ProgressBar loadingProgress, @NonNull LoadingButton premiumSeven, @NonNull TextView premiumSevenUntil, @NonNull FrameLayout sevenTagFrame, @NonNull TextView tagSeven, @NonNull LoadingButton premiumThirty, @NonNull TextView premiumThirtyUntil, @NonNull FrameLayout thirtyTagFrame, @NonNull TextView tagThirty, @NonNull LoadingButton premiumNinety, @NonNull TextView premiumNinetyUntil, @NonNull FrameLayout ninetyTagFrame, @NonNull TextView tagNinety, @NonNull TextView noPurchases) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.container = container;
    this.fakeContainerSize = fakeContainerSize;
    this.loadingProgress = loadingProgress;
    this.premiumSeven = premiumSeven;
    this.premiumSevenUntil = premiumSevenUntil;
    this.sevenTagFrame = sevenTagFrame;
    this.tagSeven = tagSeven;
    this.premiumThirty = premiumThirty;
    this.premiumThirtyUntil = premiumThirtyUntil;
    this.thirtyTagFrame = thirtyTagFrame;
    this.tagThirty = tagThirty;
    this.premiumNinety = premiumNinety;
    this.premiumNinetyUntil = premiumNinetyUntil;
    this.ninetyTagFrame = ninetyTagFrame;
    this.tagNinety = tagNinety;
    this.noPurchases = noPurchases;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumPurchaseSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumPurchaseSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params while leaving attachment to the
    // addView below; a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_premium_purchase_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumPurchaseSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title and container are ids that other layouts in this package also use; the lookup stays
      // local because findChildViewById searches only below rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fake_container_size;
      View fakeContainerSize = ViewBindings.findChildViewById(rootView, id);
      if (fakeContainerSize == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // A missing premium_seven stops the lookup here, so the message names it even if later views
      // such as no_purchases are also absent.
      id = R.id.premium_seven;
      LoadingButton premiumSeven = ViewBindings.findChildViewById(rootView, id);
      if (premiumSeven == null) {
        break missingId;
      }

      id = R.id.premium_seven_until;
      TextView premiumSevenUntil = ViewBindings.findChildViewById(rootView, id);
      if (premiumSevenUntil == null) {
        break missingId;
      }

      id = R.id.seven_tag_frame;
      FrameLayout sevenTagFrame = ViewBindings.findChildViewById(rootView, id);
      if (sevenTagFrame == null) {
        break missingId;
      }

      id = R.id.tag_seven;
      TextView tagSeven = ViewBindings.findChildViewById(rootView, id);
      if (tagSeven == null) {
        break missingId;
      }

      id = R.id.premium_thirty;
      LoadingButton premiumThirty = ViewBindings.findChildViewById(rootView, id);
      if (premiumThirty == null) {
        break missingId;
      }

      id = R.id.premium_thirty_until;
      TextView premiumThirtyUntil = ViewBindings.findChildViewById(rootView, id);
      if (premiumThirtyUntil == null) {
        break missingId;
      }

      id = R.id.thirty_tag_frame;
      FrameLayout thirtyTagFrame = ViewBindings.findChildViewById(rootView, id);
      if (thirtyTagFrame == null) {
        break missingId;
      }

      id = R.id.tag_thirty;
      TextView tagThirty = ViewBindings.findChildViewById(rootView, id);
      if (tagThirty == null) {
        break missingId;
      }

      id = R.id.premium_ninety;
      LoadingButton premiumNinety = ViewBindings.findChildViewById(rootView, id);
      if (premiumNinety == null) {
        break missingId;
      }

      id = R.id.premium_ninety_until;
      TextView premiumNinetyUntil = ViewBindings.findChildViewById(rootView, id);
      if (premiumNinetyUntil == null) {
        break missingId;
      }

      id = R.id.ninety_tag_frame;
      FrameLayout ninetyTagFrame = ViewBindings.findChildViewById(rootView, id);
      if (ninetyTagFrame == null) {
        break missingId;
      }

      id = R.id.tag_ninety;
      TextView tagNinety = ViewBindings.findChildViewById(rootView, id);
      if (tagNinety == null) {
        break missingId;
      }

      id = R.id.no_purchases;
      TextView noPurchases = ViewBindings.findChildViewById(rootView, id);
      if (noPurchases == null) {
        break missingId;
      }

      // The sheet's root must be a RelativeLayout; any other root type throws ClassCastException
      // after all eighteen lookups succeed.
      return new FragmentPremiumPurchaseSheetBinding((RelativeLayout) rootView, title, description, container, fakeContainerSize, loadingProgress, premiumSeven, premiumSevenUntil, sevenTagFrame, tagSeven, premiumThirty, premiumThirtyUntil, thirtyTagFrame, tagThirty, premiumNinety, premiumNinetyUntil, ninetyTagFrame, tagNinety, noPurchases);
    }
    // id is the first unresolved view at this point, and getResourceName turns it into a readable
    // package:type/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
