/*
 * Binds a layout whose root is a CoordinatorLayout and which contains a text view and a button,
 * exposing both plus the root. inflate builds the tree from a layout resource, optionally attaches
 * it, and calls bind. bind finds the two children by ID and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorButtonBinding2 implements ViewBinding {
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppCompatButton button;

   @NonNull
   public final CoordinatorLayout coordinatorLayout;

   @NonNull
   public final AppCompatTextView textView;

   private CoordinatorButtonBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppCompatTextView textView, @NonNull AppCompatButton button, @NonNull CoordinatorLayout coordinatorLayout) {
      this.rootView = rootView;
      this.textView = textView;
      this.button = button;
      this.coordinatorLayout = coordinatorLayout;
   }

   @NonNull
   public static CoordinatorButtonBinding2 bind(@NonNull View rootView) {
      // id follows the lookup in progress, text view first and button second, so the shared throw
      // below names whichever is missing.
      int id = 2131362261;
      AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362261);
      if (textView != null) {
         id = 2131363071;
         AppCompatButton button = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131363071);
         if (button != null) {
            // The root serves as coordinatorLayout, so getRoot and coordinatorLayout return the
            // same object; a root of another class fails this cast.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout)rootView;
            return new CoordinatorButtonBinding2(coordinatorLayout, textView, button, coordinatorLayout);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static CoordinatorButtonBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached so the layout's own root is returned; with attachToParent true, parent
      // must not be null.
      View root = inflater.inflate(2131558555, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }
}
