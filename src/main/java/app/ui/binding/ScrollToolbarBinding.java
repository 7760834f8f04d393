/*
 * Binds a layout whose root is a LinearLayout and which contains another LinearLayout, a
 * ScrollView, a Toolbar and a LinearLayout named bioResponsesContainer. inflate builds the tree
 * from a layout resource, optionally attaches it, and calls bind. bind finds the first three views
 * through nested checks that share one throw, then checks bioResponsesContainer with its own
 * throw; both report the missing view's ID by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

public final class ScrollToolbarBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * A LinearLayout found among the root's descendants, stored apart from rootView even though
    * both are LinearLayouts.
    */
   @NonNull
   public final LinearLayout layoutScrollToolbar;

   @NonNull
   public final ScrollView scrollView;

   @NonNull
   public final Toolbar toolbar;

   /**
    * Looked up by a named ID constant rather than a numeric literal, after the toolbar.
    */
   @NonNull
   public final LinearLayout bioResponsesContainer;

   private ScrollToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutScrollToolbar, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull LinearLayout bioResponsesContainer) {
      this.rootView = rootView;
      this.layoutScrollToolbar = layoutScrollToolbar;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
      this.bioResponsesContainer = bioResponsesContainer;
   }

   @NonNull
   public static ScrollToolbarBinding bind(@NonNull View rootView) {
      // The ID is updated before each search, so if the ScrollView is missing, the shared throw
      // names 2131363118.
      int id = 2131361990;
      LinearLayout layoutScrollToolbar = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131361990);
      if (layoutScrollToolbar != null) {
         id = 2131363118;
         ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(rootView, 2131363118);
         if (scrollView != null) {
            id = 2131363418;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, 2131363418);
            if (toolbar != null) {
               // A missing container throws here immediately, so the shared throw below only
               // covers the first three lookups.
               id = R.id.bioResponsesContainer;
               LinearLayout bioResponsesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
               if (bioResponsesContainer == null) {
                  throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
               }

               // All four views are present here; the root must also be a LinearLayout or this
               // cast fails.
               return new ScrollToolbarBinding((LinearLayout)rootView, layoutScrollToolbar, scrollView, toolbar, bioResponsesContainer);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ScrollToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the layout's root comes back; addView below requires a
      // non-null parent.
      View root = inflater.inflate(2131558618, parent, false);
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
