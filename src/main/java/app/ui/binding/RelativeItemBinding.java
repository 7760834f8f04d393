/*
 * Binds the search_category layout, a RelativeLayout holding one image and one text view, to typed
 * fields. bind finds com_image, then com_text, and throws with the name of the first missing one.
 * The constructor also stores each view under a second field name, so both names reach the same
 * view.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView comeImage;

  @NonNull
  public final AppCompatTextView comeText;

  /** The row's label in the sound list: the same view as comeText. */
  @NonNull
  public final AppCompatTextView labelView;

  /** The row's check icon in the sound list: the same view as comeImage. */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * labelView and iconView are not separate views: assigning them from comeText and comeImage
   * makes each pair two references to one object, so a change made through one name shows through
   * the other.
   */
  private RelativeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView comeImage, @NonNull AppCompatTextView comeText) {
    this.rootView = rootView;
    this.comeImage = comeImage;
    this.comeText = comeText;
    this.labelView = comeText;
    this.iconView = comeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call yields the row's own root; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.com_image;
      AppCompatImageView comeImage = ViewBindings.findChildViewById(rootView, id);
      if (comeImage == null) {
        break missingId;
      }

      id = R.id.com_text;
      AppCompatTextView comeText = ViewBindings.findChildViewById(rootView, id);
      if (comeText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new RelativeItemBinding((RelativeLayout) rootView, comeImage, comeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
