/*
 * Wraps the detail_info layout so callers reach its six text views through final fields instead of
 * repeated lookups. Either inflate overload turns the layout resource into a view tree and hands
 * it to bind, which resolves every child id and builds the instance; bind can also be called
 * directly on a tree inflated elsewhere. Because every field is filled before the constructor
 * runs, a constructed binding never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for detail_info. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView convertToModerator;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView banUserRed;

  @NonNull
  public final TextView keyText2;

  @NonNull
  public final TextView keyText3;

  private DetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView keyText, @NonNull TextView convertToModerator, @NonNull TextView nameText, @NonNull TextView banUserRed, @NonNull TextView keyText2, @NonNull TextView keyText3) {
    this.rootView = rootView;
    this.keyText = keyText;
    this.convertToModerator = convertToModerator;
    this.nameText = nameText;
    this.banUserRed = banUserRed;
    this.keyText2 = keyText2;
    this.keyText3 = keyText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root,
    // while attaching happens only through the explicit addView below, so the root is added at
    // most once; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the failing view; if key_text
    // and convert_to_moderator are found but name_text is not, the message uses R.id.name_text.
    int id;
    missingId: {
      id = R.id.key_text;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.convert_to_moderator;
      TextView convertToModerator = ViewBindings.findChildViewById(rootView, id);
      if (convertToModerator == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.ban_user_red;
      TextView banUserRed = ViewBindings.findChildViewById(rootView, id);
      if (banUserRed == null) {
        break missingId;
      }

      id = R.id.key_text2;
      TextView keyText2 = ViewBindings.findChildViewById(rootView, id);
      if (keyText2 == null) {
        break missingId;
      }

      id = R.id.key_text3;
      TextView keyText3 = ViewBindings.findChildViewById(rootView, id);
      if (keyText3 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new DetailInfoBinding((LinearLayout) rootView, keyText, convertToModerator, nameText, banUserRed, keyText2, keyText3);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
