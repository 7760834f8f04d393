/*
 * Binds fragment_promote_link, exposing an image, a title and two input-and-button pairs: link
 * with buttonSocial, and linkYoutube with buttonYoutube. The inflate overloads hand the inflated
 * tree to bind, which resolves the six ids in declaration order and constructs the binding only
 * when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for fragment_promote_link. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class FragmentPromoteLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText link;

  @NonNull
  public final TextView buttonSocial;

  @NonNull
  public final EditText linkYoutube;

  @NonNull
  public final TextView buttonYoutube;

  private FragmentPromoteLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull EditText link, @NonNull TextView buttonSocial, @NonNull EditText linkYoutube, @NonNull TextView buttonYoutube) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.link = link;
    this.buttonSocial = buttonSocial;
    this.linkYoutube = linkYoutube;
    this.buttonYoutube = buttonYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it still receives the parent's layout params; the addView
    // below attaches it once and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_promote_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoteLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.link;
      // The generic lookup is cast to EditText at this assignment, so a view of another type under
      // link fails with ClassCastException rather than the missing-view exception.
      EditText link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.button_social;
      // buttonSocial and buttonYoutube are typed as TextView rather than Button, so any TextView
      // subclass satisfies them.
      TextView buttonSocial = ViewBindings.findChildViewById(rootView, id);
      if (buttonSocial == null) {
        break missingId;
      }

      id = R.id.link_youtube;
      EditText linkYoutube = ViewBindings.findChildViewById(rootView, id);
      if (linkYoutube == null) {
        break missingId;
      }

      id = R.id.button_youtube;
      TextView buttonYoutube = ViewBindings.findChildViewById(rootView, id);
      if (buttonYoutube == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentPromoteLinkBinding((LinearLayout) rootView, image, title, link, buttonSocial, linkYoutube, buttonYoutube);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
