/*
 * Binds the content_list layout: inflate builds the tree under a FrameLayout root and always ends
 * in bind, which finds five child views by id in field order. The first lookup that returns null
 * jumps to a single error path naming that id; otherwise the root is cast and the views go into
 * final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for content_list. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class ContentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Looked up on its own by id, like emptyStatusImage and emptyStatusText; bind does not check how
   * these views are nested in the layout.
   */
  @NonNull
  public final LinearLayout emptyStatus;

  @NonNull
  public final ImageView emptyStatusImage;

  @NonNull
  public final TextView emptyStatusText;

  @NonNull
  public final TextView title;

  private ContentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler, @NonNull LinearLayout emptyStatus, @NonNull ImageView emptyStatusImage, @NonNull TextView emptyStatusText, @NonNull TextView title) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.emptyStatus = emptyStatus;
    this.emptyStatusImage = emptyStatusImage;
    this.emptyStatusText = emptyStatusText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the FrameLayout root that bind casts; when
    // attachToParent is true, parent must be non-null, and the root is added afterwards with
    // addView.
    View root = inflater.inflate(R.layout.content_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks to the error path below with id still naming the
    // missing view; success returns from inside it.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.empty_status;
      LinearLayout emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.empty_status_image;
      ImageView emptyStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusImage == null) {
        break missingId;
      }

      id = R.id.empty_status_text;
      TextView emptyStatusText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatusText == null) {
        break missingId;
      }

      // title is checked last, so a missing title is reported only when the four earlier views
      // were all found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type throws ClassCastException
      // only when all children exist.
      return new ContentListBinding((FrameLayout) rootView, recycler, emptyStatus, emptyStatusImage, emptyStatusText, title);
    }
    // For example, if empty_status is found but empty_status_image is not, id still holds
    // R.id.empty_status_image and the message ends with its name of the form
    // package:id/empty_status_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
