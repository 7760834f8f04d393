/*
 * Gives typed access to fifteen views of a progress row whose root is a LinearLayout. They are
 * resolved by bind from a root the caller has already inflated. bind walks the ids in a fixed
 * order and aborts with an exception naming the first id it cannot find. Several fields are filled
 * from ids whose names differ from the field names, so each field's id is listed at its lookup in
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

/** @noinspection ALL*/
public final class ProgressItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatImageView statusImage;

  /**
   * Looked up through R.id.progressBar. It is a different view from the progress field, which
   * comes from R.id.progress, so both ids must exist in the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final TextView date;

  @NonNull
  public final View downloadContainer;

  @NonNull
  public final View liveRecommendation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View referenceMessage;

  @NonNull
  public final View stop;

  /**
   * Only bind calls this, and it passes the fifteen views in this order. Several adjacent
   * parameters share a type, so a reordering would compile and silently swap views.
   */
  private ProgressItemBinding2(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconImage,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatImageView statusImage, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout overlayLayout, @NonNull RelativeLayout footerLayout,
      @NonNull AppCompatImageView closeImage, @NonNull TextView date, @NonNull View downloadContainer, @NonNull View liveRecommendation, @NonNull ProgressBar progress, @NonNull View referenceMessage, @NonNull View stop) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.statusImage = statusImage;
    this.progressBar = progressBar;
    this.overlayLayout = overlayLayout;
    this.footerLayout = footerLayout;
    this.closeImage = closeImage;
    this.date = date;
    this.downloadContainer = downloadContainer;
    this.liveRecommendation = liveRecommendation;
    this.progress = progress;
    this.referenceMessage = referenceMessage;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding2 bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      // titleText is filled from R.id.durationText.
      id = R.id.durationText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // contentLayout is filled from R.id.iconContainer and must be a RelativeLayout or the cast
      // throws.
      id = R.id.iconContainer;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressMessageText;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.statusImage;
      AppCompatImageView statusImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // footerLayout is filled from R.id.controlsLayout.
      id = R.id.controlsLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // closeImage is filled from R.id.dismissImage.
      id = R.id.dismissImage;
      AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.downloadContainer;
      // The cast to View cannot fail, so for this and the other View-typed fields only a missing
      // id can end bind.
      View downloadContainer = (View) ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.liveRecommendation;
      View liveRecommendation = (View) ViewBindings.findChildViewById(rootView, id);
      if (liveRecommendation == null) {
        break missingId;
      }

      id = R.id.progress;
      // Unlike the View-typed lookups around it, this one casts to ProgressBar and throws
      // ClassCastException if the view with this id has another type.
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.referenceMessage;
      View referenceMessage = (View) ViewBindings.findChildViewById(rootView, id);
      if (referenceMessage == null) {
        break missingId;
      }

      id = R.id.stop;
      View stop = (View) ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all fifteen lookups have succeeded.
      return new ProgressItemBinding2((LinearLayout) rootView, titleText, iconImage, contentLayout,
          messageText, statusImage, progressBar, overlayLayout, footerLayout, closeImage, date, downloadContainer, liveRecommendation, progress, referenceMessage, stop);
    }
    // Turns the id held at the break into its resource name. If the close image is missing, for
    // example, the name ends in id/dismissImage, not closeImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
