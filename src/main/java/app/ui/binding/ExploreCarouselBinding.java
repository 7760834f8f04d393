/*
 * Binds item_explore_carousel, a RelativeLayout root holding one ExploreCarouselView. inflate
 * builds the layout and hands it to bind. bind finds the carousel among the root's descendants and
 * returns the binding, or throws a NullPointerException naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.presentation.explore.view.ExploreCarouselView;

/** Item holding an {@link ExploreCarouselView}. */
public final class ExploreCarouselBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExploreCarouselView carousel;

  private ExploreCarouselBinding(@NonNull RelativeLayout rootView,
      @NonNull ExploreCarouselView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attachment to the addView call, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_explore_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel;
      // The lookup's result type is inferred from the variable, so a view of another type at this
      // ID fails with ClassCastException rather than returning null.
      ExploreCarouselView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ExploreCarouselBinding((RelativeLayout) rootView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
