/*
 * Binds a layout whose root is a LinearLayout and which holds a RecyclerView, a Toolbar and two
 * SwipeRefreshLayout views found under different IDs. inflate builds the tree from a layout
 * resource, optionally attaches it, and calls bind. bind searches three views through nested
 * checks that share one throw at the end, then checks swipeRefresh with its own immediate throw.
 * Either path raises NullPointerException naming the missing view's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

public final class LinearRefreshListBinding implements ViewBinding {
   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Found under a numeric ID, while swipeRefresh uses a named ID constant; bind stores each on
    * its own and never compares them.
    */
   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Toolbar toolbar;

   /**
    * Checked last, after the toolbar, so the other three are already known to exist when it is
    * searched.
    */
   @NonNull
   public final SwipeRefreshLayout swipeRefresh;

   private LinearRefreshListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
      this.swipeRefresh = swipeRefresh;
   }

   @NonNull
   public static LinearRefreshListBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress, so if the recycler is found but refreshLayout is not,
      // the final throw names 2131363284.
      int id = 2131363060;
      RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, 2131363060);
      if (recyclerView != null) {
         id = 2131363284;
         SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, 2131363284);
         if (refreshLayout != null) {
            id = 2131363418;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, 2131363418);
            if (toolbar != null) {
               // A missing swipeRefresh throws here directly instead of falling through to the
               // shared throw below.
               id = R.id.swipeRefresh;
               SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
               if (swipeRefresh == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
               }

               // The root is cast to LinearLayout only after all four views were found.
               return new LinearRefreshListBinding((LinearLayout)rootView, recyclerView, refreshLayout, toolbar, swipeRefresh);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static LinearRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached so bind sees the layout's root; attaching needs a non-null parent.
      View root = inflater.inflate(2131558620, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
