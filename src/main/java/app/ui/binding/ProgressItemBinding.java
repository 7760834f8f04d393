/*
 * Binds a list row with a RelativeLayout root to sixteen typed children: an icon, four images, two
 * text labels, a title, two progress bars, an avatar, an owner icon, download, stop and message
 * views. inflate creates the row and hands the root to bind, which can also bind an existing row.
 * bind looks the children up in a fixed order and throws at the first missing id. Once built, the
 * binding holds the same references for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.calnonia.R;

public final class ProgressItemBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatImageView image1;

  public final AppCompatImageView image2;

  public final AppCompatImageView image3;

  /**
   * progressBar and progress are two distinct ProgressBar children with different ids, so code
   * must use the field that matches the view it means.
   */
  public final ProgressBar progressBar;

  public final RelativeLayout containerLayout;

  public final AppCompatImageView image4;

  public final AppCompatTextView labelText;

  public final ImageView avatar;

  /**
   * download, referenceMessage and stop are typed as plain View, so any view class with these ids
   * is accepted.
   */
  public final View download;

  public final ImageView ownerIcon;

  public final ProgressBar progress;

  public final View referenceMessage;

  public final View stop;

  /**
   * Typed as a framework TextView, unlike titleText and labelText, so AppCompat-only methods need
   * a cast.
   */
  public final TextView subtitleText;

  /**
   * Only bind calls this, after all sixteen lookups returned non-null views.
   */
  private ProgressItemBinding(RelativeLayout rootView, AppCompatImageView iconImage,
      AppCompatTextView titleText, AppCompatImageView image1, AppCompatImageView image2,
      AppCompatImageView image3, ProgressBar progressBar, RelativeLayout containerLayout,
      AppCompatImageView image4, AppCompatTextView labelText, ImageView avatar, View download, ImageView ownerIcon, ProgressBar progress, View referenceMessage, View stop, TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.progressBar = progressBar;
    this.containerLayout = containerLayout;
    this.image4 = image4;
    this.labelText = labelText;
    this.avatar = avatar;
    this.download = download;
    this.ownerIcon = ownerIcon;
    this.progress = progress;
    this.referenceMessage = referenceMessage;
    this.stop = stop;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters; attach false keeps the inflated row as the returned and
    // bound view.
    View root = inflater.inflate(2131558762, parent, false);
    // When attachToParent is true, parent must be non-null since addView is called on it, and the
    // row is attached before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // Each break exits with id still set to the failing lookup; a row that has everything except
    // stop reports the stop id after fourteen successful lookups.
    missingId: {
      id = 2131361949;
      // The generic lookup casts to the declared type on assignment, so a view with this id but an
      // incompatible class throws ClassCastException rather than breaking.
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362238;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362300;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131362768;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131362917;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = 2131363007;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363062;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131363266;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = 2131363477;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.download;
      View download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.ownerIcon;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      // Searched separately from progressBar; both must exist for bind to succeed.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.referenceMessage;
      View referenceMessage = ViewBindings.findChildViewById(rootView, id);
      if (referenceMessage == null) {
        break missingId;
      }

      id = R.id.stop;
      View stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every child was found.
      return new ProgressItemBinding((RelativeLayout) rootView, iconImage, titleText, image1,
          image2, image3, progressBar, containerLayout, image4, labelText, avatar, download, ownerIcon, progress, referenceMessage, stop, subtitleText);
    }
    // getResourceName gives the failing id's full name for the message and throws if these
    // resources do not contain it.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException naming only the first one in lookup
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
