/*
 * Binds the fragment_search layout, rooted at a FrameLayout, to typed fields for a search edit
 * box, its background, text, mic, contacts and quit icons, an image button and a button row.
 * inflate creates the tree and hands its root to bind, which checks each child id in order. bind
 * throws naming the first missing one, and otherwise builds the binding. The root is stored twice,
 * as the private rootView and as the public container field.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The same object as the root returned by getRoot, not a child; bind sets it from rootView
   * itself.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Typed AppCompatImageButton, so the view under R.id.image must be that class or a subclass for
   * the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageButton image;

  @NonNull
  public final View inputBackground;

  @NonNull
  public final AppCompatImageView inputContacts;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final AppCompatImageView inputMic;

  @NonNull
  public final AppCompatImageView inputQuit;

  @NonNull
  public final AppCompatTextView inputText;

  @NonNull
  public final AppCompatEditText searchEdit;

  private SearchInputBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull FrameLayout container, @NonNull AppCompatImageButton image,
      @NonNull View inputBackground, @NonNull AppCompatImageView inputContacts,
      @NonNull RelativeLayout inputLayout, @NonNull AppCompatImageView inputMic,
      @NonNull AppCompatImageView inputQuit, @NonNull AppCompatTextView inputText,
      @NonNull AppCompatEditText searchEdit) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.container = container;
    this.image = image;
    this.inputBackground = inputBackground;
    this.inputContacts = inputContacts;
    this.inputLayout = inputLayout;
    this.inputMic = inputMic;
    this.inputQuit = inputQuit;
    this.inputText = inputText;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the FrameLayout root; parent, when given, only
    // supplies its layout params here.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The root itself is taken as container with no lookup, so no null check applies; a root
      // that is not a FrameLayout throws ClassCastException here, already after the button_layout
      // lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.image;
      AppCompatImageButton image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input_background;
      View inputBackground = ViewBindings.findChildViewById(rootView, id);
      if (inputBackground == null) {
        break missingId;
      }

      id = R.id.input_contacts;
      AppCompatImageView inputContacts = ViewBindings.findChildViewById(rootView, id);
      if (inputContacts == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RelativeLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_mic;
      AppCompatImageView inputMic = ViewBindings.findChildViewById(rootView, id);
      if (inputMic == null) {
        break missingId;
      }

      id = R.id.input_quit;
      AppCompatImageView inputQuit = ViewBindings.findChildViewById(rootView, id);
      if (inputQuit == null) {
        break missingId;
      }

      id = R.id.input_text;
      AppCompatTextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // Typed AppCompatEditText; the cast on assignment rejects a plain EditText under
      // search_edit.
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same object, so container and
      // getRoot agree.
      return new SearchInputBinding((FrameLayout) rootView, buttonLayout, container, image,
          inputBackground, inputContacts, inputLayout, inputMic, inputQuit, inputText, searchEdit);
    }
    // Resource name for the message; getResourceName throws Resources.NotFoundException if the id
    // has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
