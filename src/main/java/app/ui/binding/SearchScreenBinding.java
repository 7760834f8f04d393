/*
 * Binds a RelativeLayout root to thirty-four views found inside it. These cover text, image and
 * edit views, a button, a toolbar, two ComposeViews, several layouts and some generic views.
 * inflate builds the tree and hands its root to bind, which resolves the views one by one in
 * constructor-argument order and returns the binding only when every lookup succeeds. The first
 * twenty-one IDs are numeric literals and the rest come from R.id constants; both kinds go through
 * the same lookup and the same error path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.EditText;
import android.widget.ImageView;
import com.calnonia.R;

/**
 * Holds references only. It keeps neither the inflater nor the parent, so a binding stays tied to
 * the one root it was built from.
 */
public final class SearchScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the AppCompat subclass, so bind rejects a plain EditText under this ID with
   * ClassCastException, unlike argument, which accepts any EditText.
   */
  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final AppCompatTextView applyText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatImageView micIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Typed as the framework TextView, so any TextView subclass, AppCompat or not, satisfies this
   * lookup.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final AppCompatTextView filterText;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView sortText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EditText argument;

  @NonNull
  public final ComposeView audioComposeView;

  /**
   * audioInfo, delete, deleteAudio, recordAudioContainer, recordAudioCta, save and
   * writeTextContainer are typed as plain View. bind therefore only checks that a view with each
   * ID exists, and callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View audioInfo;

  @NonNull
  public final View delete;

  @NonNull
  public final View deleteAudio;

  /**
   * The four image fields are separate ImageView lookups; a layout missing image3 fails on image3
   * after image1 and image2 have been found.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final View recordAudioContainer;

  @NonNull
  public final View recordAudioCta;

  @NonNull
  public final View save;

  @NonNull
  public final View writeTextContainer;

  /**
   * Private and does nothing but assign; the long parameter list must be filled in the exact order
   * of the call at the end of bind.
   */
  private SearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText searchInput, @NonNull ComposeView composeContent,
      @NonNull AppCompatTextView applyText, @NonNull AppCompatTextView cancelText,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView clearIcon,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatImageView micIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatTextView emptyText, @NonNull TextView hintText,
      @NonNull LinearLayout resultsLayout, @NonNull AppCompatTextView filterText,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView sortText, @NonNull AppCompatTextView subtitleText,
      @NonNull Toolbar toolbar, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatTextView titleText, @NonNull EditText argument, @NonNull ComposeView audioComposeView, @NonNull View audioInfo, @NonNull View delete, @NonNull View deleteAudio, @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4, @NonNull View recordAudioContainer, @NonNull View recordAudioCta, @NonNull View save, @NonNull View writeTextContainer) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.composeContent = composeContent;
    this.applyText = applyText;
    this.cancelText = cancelText;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.micIcon = micIcon;
    this.searchIcon = searchIcon;
    this.emptyText = emptyText;
    this.hintText = hintText;
    this.resultsLayout = resultsLayout;
    this.filterText = filterText;
    this.submitButton = submitButton;
    this.footerText = footerText;
    this.sortText = sortText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.argument = argument;
    this.audioComposeView = audioComposeView;
    this.audioInfo = audioInfo;
    this.delete = delete;
    this.deleteAudio = deleteAudio;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.recordAudioContainer = recordAudioContainer;
    this.recordAudioCta = recordAudioCta;
    this.save = save;
    this.writeTextContainer = writeTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout parameters but never attaches. The result is
    // therefore the layout's own root, which bind expects to be a RelativeLayout.
    View root = inflater.inflate(2131558608, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent is allowed otherwise.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break at any check leaves id naming
      // that view for the message after the block.
      id = 2131361916;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // LorbeTiaBinding2 looks up this same ID for its composeContent.
      id = 2131361936;
      ComposeView composeContent = ViewBindings.findChildViewById(rootView, id);
      if (composeContent == null) {
        break missingId;
      }

      id = 2131361937;
      // Example: with the search input and compose content present but this text missing, the
      // block breaks here. The exception reports this ID rather than any later one, even if later
      // views are also missing.
      AppCompatTextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = 2131361938;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = 2131362252;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131362253;
      AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = 2131362565;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362566;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = 2131362567;
      AppCompatImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = 2131362568;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = 2131362587;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362652;
      // Each lookup searches beneath rootView, so how the views are nested inside one another in
      // the layout does not change the result here.
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363044;
      // resultsLayout is only located; bind does not inspect what it contains, so an empty layout
      // passes.
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = 2131363045;
      AppCompatTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = 2131363104;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363329;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = 2131363414;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // LorbeTiaBinding2 looks up this same ID for its toolbar.
      id = 2131363418;
      // This is the androidx.appcompat Toolbar type, so a framework Toolbar under this ID would
      // throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363528;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131363529;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // From here on the IDs are read from R.id fields. If the inflated layout does not contain
      // one of them, the failure is the same NullPointerException with that ID's resource name.
      id = R.id.argument;
      EditText argument = ViewBindings.findChildViewById(rootView, id);
      if (argument == null) {
        break missingId;
      }

      id = R.id.audioComposeView;
      // Like composeContent, this is typed as ComposeView, so a different view class under this ID
      // throws ClassCastException at this assignment.
      ComposeView audioComposeView = ViewBindings.findChildViewById(rootView, id);
      if (audioComposeView == null) {
        break missingId;
      }

      id = R.id.audioInfo;
      // Accepted as any View; only absence stops bind here.
      View audioInfo = ViewBindings.findChildViewById(rootView, id);
      if (audioInfo == null) {
        break missingId;
      }

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.deleteAudio;
      View deleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudio == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.recordAudioContainer;
      View recordAudioContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioContainer == null) {
        break missingId;
      }

      id = R.id.recordAudioCta;
      View recordAudioCta = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioCta == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.writeTextContainer;
      View writeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (writeTextContainer == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups gave non-null. The cast of rootView is the last
      // check, so a correct tree under a root of another class still fails, with
      // ClassCastException.
      return new SearchScreenBinding((RelativeLayout) rootView, searchInput, composeContent,
          applyText, cancelText, backIcon, clearIcon, closeIcon, menuIcon, micIcon, searchIcon,
          emptyText, hintText, resultsLayout, filterText, submitButton, footerText, sortText,
          subtitleText, toolbar, bottomLayout, titleText, argument, audioComposeView, audioInfo, delete, deleteAudio, image1, image2, image3, image4, recordAudioContainer, recordAudioCta, save, writeTextContainer);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to these resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that catches only other types sees a
    // missing view as an uncaught failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
