/*
 * Binds a layout whose root is a RelativeLayout and which holds a RecyclerView, a
 * SwipeRefreshLayout and a Toolbar. inflate builds the tree from a layout resource, optionally
 * attaches it, and calls bind. bind finds the three views by ID in that order and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Searched under a different ID than LinearRefreshListBinding's refreshLayout, while the
    * recycler and toolbar IDs are the same in both classes.
    */
   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Toolbar toolbar;

   private RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
   }

   @NonNull
   public static RefreshListBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so the throw below reports the exact view that was
      // not found.
      int id = 2131363060;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363060);
      if (recyclerView != null) {
         id = 2131363283;
         SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131363283);
         if (refreshLayout != null) {
            id = 2131363418;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, 2131363418);
            if (toolbar != null) {
               // Reached only with all three views present; a root that is not a RelativeLayout
               // then fails this cast.
               return new RefreshListBinding((RelativeLayout)rootView, recyclerView, refreshLayout, toolbar);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, parent must be non-null for addView.
      View root = inflater.inflate(2131558556, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
