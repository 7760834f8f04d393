/*
 * Wraps a media item view, holding its content view, image and two text lines as typed fields.
 * bind finds these fields below a root the caller supplies. The root is stored as a plain View
 * without any cast. bind stops at the first id it cannot find and throws an exception naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class MediaItemBinding implements ViewBinding {
  /**
   * Typed as View and stored without a cast, so bind accepts a root of any type. Lookups only find
   * views below the root, though, so a root that is not a ViewGroup yields nothing and bind throws
   * on the first id.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private MediaItemBinding(@NonNull View rootView, @NonNull View contentView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.content;
      // Found through R.id.content and accepted as a view of any type.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mediaTitleText;
      // The field is titleText, but the id looked up is mediaTitleText.
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // rootView is passed on uncast, so unlike the other steps this one cannot throw
      // ClassCastException.
      return new MediaItemBinding(rootView, contentView, imageView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
