/*
 * View binding for the sort options layout: inflate builds the view tree and hands it to bind,
 * which finds the one RecyclerView by id and pairs it with the root. Callers then reach the list
 * through recycler and the whole tree through getRoot.
 */
package feature.tipsters.databinding;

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
 * Binds R.layout.fragment_tips_sort: the list of the ralrivio sort options.
 */
public final class FragmentTipsSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentTipsSortBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the root's layout attributes are read
    // against the parent's LayoutParams; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_tips_sort, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView is called on null and
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsSortBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its ID.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast holds only while the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new FragmentTipsSortBinding((LinearLayout) rootView, recycler);
    }
    // id still holds the lookup that failed, so for a missing list the message gives the full
    // resource name ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
