/*
 * Binds a layout whose root is a RelativeLayout and which contains a LinearLayout, an image view
 * and a text view. inflate creates the tree from a layout resource, optionally adds it to a
 * parent, then calls bind. bind finds the three children by ID in that order and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final LinearLayout iconLabelLayout;

   @NonNull
   public final AppCompatImageView imageView;

   @NonNull
   public final AppCompatTextView textView;

   private ImageTextBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout iconLabelLayout, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
      this.rootView = rootView;
      this.iconLabelLayout = iconLabelLayout;
      this.imageView = imageView;
      this.textView = textView;
   }

   @NonNull
   public static ImageTextBinding bind(@NonNull View rootView) {
      // id is updated before each lookup; for example, with the LinearLayout and image found but
      // the text missing, id is 2131362429 when the throw below runs.
      int id = 2131362425;
      LinearLayout iconLabelLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, 2131362425);
      if (iconLabelLayout != null) {
         id = 2131362428;
         AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362428);
         if (imageView != null) {
            id = 2131362429;
            AppCompatTextView textView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362429);
            if (textView != null) {
               // The root cast happens only after all three children were found, so a
               // non-RelativeLayout root fails with ClassCastException here.
               return new ImageTextBinding((RelativeLayout)rootView, iconLabelLayout, imageView, textView);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The returned root is the layout's own, because attaching is left to the addView below,
      // which needs a non-null parent.
      View root = inflater.inflate(2131558809, parent, false);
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
