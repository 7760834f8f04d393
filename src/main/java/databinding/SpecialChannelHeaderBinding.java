/*
 * Wraps the inflated special_channel_header layout and hands out its play, pause, time and close
 * views as typed fields. inflate builds the layout under an optional parent and calls bind. bind
 * finds the four views in the order play, pause, time, close and stops at the first one that is
 * absent. Callers set listeners and text on the fields directly, and getRoot gives the
 * LinearLayout to place on a screen.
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
 * Binds the audio bar of the special channel: play, pause, the time and close. Instances come only
 * from bind(), so no field is null.
 */
public final class SpecialChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView close;

  private SpecialChannelHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView play,
      @NonNull ImageView pause, @NonNull TextView time, @NonNull ImageView close) {
    this.rootView = rootView;
    this.play = play;
    this.pause = pause;
    this.time = time;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the bar, not the parent. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.special_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialChannelHeaderBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    missingId: {
      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top view is not a LinearLayout fails
      // here with a ClassCastException.
      return new SpecialChannelHeaderBinding((LinearLayout) rootView, play, pause, time, close);
    }
    // Example: if time is absent, play and pause were already found and id is R.id.time, so the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
