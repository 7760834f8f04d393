/*
 * Binds a layout whose root is a RelativeLayout and which holds a submit button, a title, a
 * Material TextInputLayout, a text view and an edit text. inflate builds the tree from a layout
 * resource, optionally attaches it, and calls bind. bind looks up the five children by ID in
 * order, takes the root itself as windowLayout, and throws a NullPointerException naming the first
 * missing child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final AppCompatButton submitButton;

   @NonNull
   public final AppCompatTextView titleText;

   /**
    * The same object as the root, so windowLayout and getRoot return one view.
    */
   @NonNull
   public final RelativeLayout windowLayout;

   @NonNull
   public final TextInputLayout windowTextInputLayout;

   @NonNull
   public final AppCompatTextView windowTextView;

   @NonNull
   public final AppCompatEditText windowUserInputEditText;

   private TextInputBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton submitButton, @NonNull AppCompatTextView titleText, @NonNull RelativeLayout windowLayout, @NonNull TextInputLayout windowTextInputLayout, @NonNull AppCompatTextView windowTextView, @NonNull AppCompatEditText windowUserInputEditText) {
      this.rootView = rootView;
      this.submitButton = submitButton;
      this.titleText = titleText;
      this.windowLayout = windowLayout;
      this.windowTextInputLayout = windowTextInputLayout;
      this.windowTextView = windowTextView;
      this.windowUserInputEditText = windowUserInputEditText;
   }

   @NonNull
   public static TextInputBinding bind(@NonNull View rootView) {
      // The button is searched first and the edit text last; id holds the ID in progress so the
      // shared throw names the missing view.
      int id = 2131361881;
      AppCompatButton submitButton = (AppCompatButton)ViewBindings.findChildViewById(rootView, 2131361881);
      if (submitButton != null) {
         id = 2131362061;
         AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131362061);
         if (titleText != null) {
            // The root is cast before the last three lookups, so a root that is not a
            // RelativeLayout fails with ClassCastException here, even if later views are missing.
            RelativeLayout windowLayout = (RelativeLayout)rootView;
            id = 2131362598;
            // Must be Material's TextInputLayout or a subclass for this cast to pass.
            TextInputLayout windowTextInputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, 2131362598);
            if (windowTextInputLayout != null) {
               id = 2131363412;
               AppCompatTextView windowTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, 2131363412);
               if (windowTextView != null) {
                  id = 2131363477;
                  // If only the edit text is missing, id is 2131363477 when control reaches the
                  // throw below.
                  AppCompatEditText windowUserInputEditText = (AppCompatEditText)ViewBindings.findChildViewById(rootView, 2131363477);
                  if (windowUserInputEditText != null) {
                     // windowLayout is passed twice, once as the private root and once as the
                     // public field.
                     return new TextInputBinding(windowLayout, submitButton, titleText, windowLayout, windowTextInputLayout, windowTextView, windowUserInputEditText);
                  }
               }
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent true requires a non-null parent; the view is added before bind runs, so a
      // failed bind leaves it attached.
      View root = inflater.inflate(2131558554, parent, false);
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
