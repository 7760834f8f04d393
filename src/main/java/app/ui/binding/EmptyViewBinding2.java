/*
 * Holds only the root of a layout with no child views to bind. inflate creates the tree from a
 * layout resource, adds it to parent if asked, and passes the root to bind, which stores any
 * non-null view. The one-argument inflate inflates without a parent and does not attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyViewBinding2 implements ViewBinding {
   @NonNull
   private final View rootView;

   private EmptyViewBinding2(@NonNull View rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static EmptyViewBinding2 bind(@NonNull View rootView) {
      // A null root throws NullPointerException with message rootView; the annotation alone would
      // not stop it.
      if (rootView != null) {
         return new EmptyViewBinding2(rootView);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @NonNull
   public static EmptyViewBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static EmptyViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used for layout parameters only; attaching happens below, and needs a non-null
      // parent.
      View root = inflater.inflate(2131558450, parent, false);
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
