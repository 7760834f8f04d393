/*
 * Wraps a layout with no bound children, keeping only its root view. bind accepts any non-null
 * view, and inflate builds the tree from a layout resource, optionally attaches it, and binds the
 * root. The one-argument inflate uses no parent and never attaches.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding2 implements ViewBinding {
   @NonNull
   private final View rootView;

   private EmptyLayoutBinding2(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static EmptyLayoutBinding2 bind(@NonNull View rootView) {
      // @NonNull is not enforced at runtime, so this check is what turns a null argument into a
      // NullPointerException with message rootView.
      if (rootView != null) {
         return new EmptyLayoutBinding2(rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @NonNull
   public static EmptyLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static EmptyLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws.
      View root = inflater.inflate(2131558451, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
