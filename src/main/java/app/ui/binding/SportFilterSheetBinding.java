/*
 * Gives typed access to the RecyclerView recyclerView of the sport_filter_sheet layout under a
 * LinearLayout root. Either inflate overload creates the tree and ends in bind; the one-argument
 * form passes no parent and never attaches. bind builds the instance through the private
 * constructor only after recycler_view is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for sport_filter_sheet. Each view is looked up by id in field order; the first missing one is named
 * in the NullPointerException.
 */
public final class SportFilterSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private SportFilterSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportFilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportFilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sport_filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportFilterSheetBinding bind(@NonNull View rootView) {
    int id;
    // A missing recycler_view breaks out of this block to the exception, whose message then ends
    // in id/recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SportFilterSheetBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
