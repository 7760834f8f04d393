/*
 * Wraps highlighted_carousel_item: a FrameLayout root whose single required child is an
 * ExploreCarouselHighlightedView with id carousel. Both inflate overloads end in bind, which
 * checks that child before calling the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;
import com.calnonia.presentation.explore.view.ExploreCarouselHighlightedView;

/**
 * Binding for highlighted_carousel_item. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class HighlightedCarouselItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the app's own carousel view, so bind casts the view with id carousel to it. A
   * different view class under that id throws ClassCastException.
   */
  @NonNull
  public final ExploreCarouselHighlightedView carousel;

  private HighlightedCarouselItemBinding(@NonNull FrameLayout rootView, @NonNull ExploreCarouselHighlightedView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout_ attributes get no
   * container LayoutParams.
   */
  @NonNull
  public static HighlightedCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it only when attachToParent is true. That case needs
   * a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static HighlightedCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.highlighted_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightedCarouselItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means carousel was not found, and id holds
    // R.id.carousel for the message.
    missingId: {
      id = R.id.carousel;
      ExploreCarouselHighlightedView carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new HighlightedCarouselItemBinding((FrameLayout) rootView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
