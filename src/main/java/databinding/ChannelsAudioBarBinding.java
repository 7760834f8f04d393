/*
 * Typed references to the four controls of the channel list's audio bar. inflate builds the layout
 * and passes its root to bind. bind looks up play, pause, title and rewind in that order and
 * creates the binding only when all four exist; otherwise it throws, naming the first ID it could
 * not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binds R.layout.channels_audio_bar, the audio bar of the channel list: play, pause, the track title and stop.
 */
public final class ChannelsAudioBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView rewind;

  private ChannelsAudioBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView play, @NonNull ImageView pause, @NonNull TextView title, @NonNull ImageView rewind) {
    this.rootView = rootView;
    this.play = play;
    this.pause = pause;
    this.title = title;
    this.rewind = rewind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelsAudioBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so inflate returns the bar's root, not the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.channels_audio_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelsAudioBarBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    // Each break leaves id set to the lookup that failed. For example, with no rewind view, play,
    // pause and title were found and id is R.id.rewind.
    missingId: {
      id = R.id.play;
      // Searches the root's children and their descendants, not the root itself.
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rewind;
      ImageView rewind = ViewBindings.findChildViewById(rootView, id);
      if (rewind == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails here with a ClassCastException.
      return new ChannelsAudioBarBinding((LinearLayout) rootView, play, pause, title, rewind);
    }
    // Reached only by a break; the resource name makes the message readable where the raw integer
    // ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
