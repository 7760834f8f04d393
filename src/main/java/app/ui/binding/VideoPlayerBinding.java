/*
 * Binds a RelativeLayout that contains a VideoView, a SeekBar, two image buttons and three image
 * views, either through inflate or through bind on an existing root. bind resolves the seven
 * children in order and passes them to the private constructor, so all public fields are set when
 * it returns. If a lookup returns null, the labeled block is left and a NullPointerException names
 * the id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the local exoPrev in bind. exo_next likewise comes from exoNext.
   */
  @NonNull
  public final AppCompatImageButton exo_prev;

  @NonNull
  public final AppCompatImageButton exo_next;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatImageView playerFragment;

  @NonNull
  public final AppCompatImageView coverFragment;

  @NonNull
  public final VideoView videoPlayer;

  /**
   * The constructor is private, so instances exist only after bind has found every child.
   */
  private VideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton exo_prev, @NonNull AppCompatImageButton exo_next,
      @NonNull AppCompatImageView thumbnail, @NonNull SeekBar seekBar,
      @NonNull AppCompatImageView playerFragment, @NonNull AppCompatImageView coverFragment,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.exo_prev = exo_prev;
    this.exo_next = exo_next;
    this.thumbnail = thumbnail;
    this.seekBar = seekBar;
    this.playerFragment = playerFragment;
    this.coverFragment = coverFragment;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView runs only when attachToParent is true, so parent may be
    // null only when it is false.
    View root = inflater.inflate(2131558830, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. After a break it still holds the missing value, which
      // the code after the block resolves to a resource name.
      id = 2131362935;
      AppCompatImageButton exoPrev = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = 2131362947;
      AppCompatImageButton exoNext = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = 2131363181;
      AppCompatImageView thumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // A view under this id that is not a SeekBar makes the cast throw ClassCastException, not
      // the missing-view error.
      id = 2131363190;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = 2131363356;
      AppCompatImageView playerFragment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerFragment == null) {
        break missingId;
      }

      id = 2131363357;
      AppCompatImageView coverFragment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverFragment == null) {
        break missingId;
      }

      id = 2131363488;
      VideoView videoPlayer = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so missing children are reported before a
      // wrong root type.
      return new VideoPlayerBinding((RelativeLayout) rootView, exoPrev, exoNext, thumbnail,
          seekBar, playerFragment, coverFragment, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
