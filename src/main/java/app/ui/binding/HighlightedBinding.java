/*
 * Maps the highlighted layout, a RelativeLayout root with nine required children (three ImageViews
 * and six TextViews), onto public final fields. The inflate overloads create the root and pass it
 * to bind. bind looks up all nine children in a fixed order before the private constructor runs,
 * so a HighlightedBinding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for highlighted. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class HighlightedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Typed ImageView, so bind casts whatever carries the country id to ImageView; a view of another
   * type there throws ClassCastException during bind.
   */
  @NonNull
  public final ImageView country;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView sportText;

  /**
   * follow and follow_bordered are separate ids and both are required; bind fails on the first one
   * absent even if the other exists.
   */
  @NonNull
  public final TextView follow;

  @NonNull
  public final TextView followBordered;

  @NonNull
  public final TextView profile;

  /**
   * Private: only bind calls it, after every lookup has returned non-null.
   */
  private HighlightedBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText, @NonNull ImageView avatarImage, @NonNull ImageView country, @NonNull ImageView backgroundImage, @NonNull TextView valueText, @NonNull TextView sportText, @NonNull TextView follow, @NonNull TextView followBordered, @NonNull TextView profile) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.country = country;
    this.backgroundImage = backgroundImage;
    this.valueText = valueText;
    this.sportText = sportText;
    this.follow = follow;
    this.followBordered = followBordered;
    this.profile = profile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached and without
   * container LayoutParams.
   */
  @NonNull
  public static HighlightedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the optional addView below does it, and then bind runs.
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static HighlightedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.highlighted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. If background_image is absent, the
    // three views before it are found, id holds R.id.background_image at the break, and value_text
    // through profile are never searched.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.country;
      ImageView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.sport_text;
      TextView sportText = ViewBindings.findChildViewById(rootView, id);
      if (sportText == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.follow_bordered;
      TextView followBordered = ViewBindings.findChildViewById(rootView, id);
      if (followBordered == null) {
        break missingId;
      }

      id = R.id.profile;
      TextView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with any other root type throws
      // ClassCastException.
      return new HighlightedBinding((RelativeLayout) rootView, nameText, avatarImage, country, backgroundImage, valueText, sportText, follow, followBordered, profile);
    }
    // Builds the message from the id left in id when the block was exited, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
