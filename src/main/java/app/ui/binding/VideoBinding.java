/*
 * Binds a layout whose root is a ConstraintLayout and which contains two image views and a view of
 * the app's CustomVideoView class. inflate builds the tree from a layout resource, optionally
 * attaches it, and calls bind. bind finds the three children by ID in field order and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.view.CustomVideoView;

public final class VideoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView mainPlayButton;

   @NonNull
   public final AppCompatImageView smallPlayButton;

   @NonNull
   public final CustomVideoView vv;

   private VideoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView mainPlayButton, @NonNull AppCompatImageView smallPlayButton, @NonNull CustomVideoView vv) {
      this.rootView = rootView;
      this.mainPlayButton = mainPlayButton;
      this.smallPlayButton = smallPlayButton;
      this.vv = vv;
   }

   @NonNull
   public static VideoBinding bind(@NonNull View rootView) {
      // id is set before each lookup; with both play buttons present but the third view missing,
      // the throw names 2131363488.
      int id = 2131362755;
      AppCompatImageView mainPlayButton = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362755);
      if (mainPlayButton != null) {
         id = 2131362946;
         AppCompatImageView smallPlayButton = (AppCompatImageView)ViewBindings.findChildViewById(rootView, 2131362946);
         if (smallPlayButton != null) {
            id = 2131363488;
            CustomVideoView vv = (CustomVideoView)ViewBindings.findChildViewById(rootView, 2131363488);
            if (vv != null) {
               // The root must be a ConstraintLayout; the cast runs only after all three children
               // were found.
               return new VideoBinding((ConstraintLayout)rootView, mainPlayButton, smallPlayButton, vv);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static VideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached so bind gets the layout's root, with parent used only for layout
      // parameters; attaching requires a non-null parent.
      View root = inflater.inflate(2131558810, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
