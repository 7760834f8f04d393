/*
 * Gives typed, non-null handles to the views of the activity_linear layout, rooted at a
 * LinearLayout: form labels and values, accept, cancel and revoke buttons, loading and response
 * panels, a scroll area and a toolbar. inflate builds the tree and passes its root to bind. bind
 * looks each child up by id in a fixed order, stops at the first that is absent and throws with
 * that id's resource name, or else hands every view to the private constructor. A binding
 * therefore exists only when all of its views were found, and its fields never change afterwards.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;

public final class LinearFormBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot so callers attach or
   * show the whole tree through one reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView acceptButton;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final AppCompatImageView addressSearchBtn;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView categoryLabel;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView gapLabel;

  @NonNull
  public final AppCompatTextView gapText;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subNameText;

  @NonNull
  public final RelativeLayout responseLayout;

  @NonNull
  public final AppCompatTextView responseText;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final AppCompatTextView revokeButton;

  @NonNull
  public final AppCompatImageView revokeDetailBtn;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppCompatImageView scrollDownBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView textEleven;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textFour;

  /**
   * Typed as plain View where the neighbouring text fields are TextView, so whatever widget
   * carries this id binds here; code needing text methods has to cast it.
   */
  @NonNull
  public final View textFourteen;

  @NonNull
  public final View textNine;

  @NonNull
  public final View textOne;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final View textTen;

  @NonNull
  public final View textThirteen;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final View textTwelve;

  @NonNull
  public final TextView textTwo;

  /**
   * Reached only from bind once every lookup has succeeded, so no argument is null; arguments are
   * positional, so a view added to the layout must be added in the same place in this list and in
   * the call inside bind.
   */
  private LinearFormBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView acceptButton,
      @NonNull View addressDivider, @NonNull AppCompatImageView addressSearchBtn,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView categoryLabel,
      @NonNull AppCompatTextView categoryText, @NonNull AppCompatTextView gapLabel,
      @NonNull AppCompatTextView gapText, @NonNull RelativeLayout loadingLayout,
      @NonNull AppCompatTextView loadingText, @NonNull AppCompatTextView nameLabel,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView subNameText,
      @NonNull RelativeLayout responseLayout,
      @NonNull AppCompatTextView responseText, @NonNull AppCompatTextView resultText,
      @NonNull AppCompatTextView revokeButton, @NonNull AppCompatImageView revokeDetailBtn,
      @NonNull ScrollView scrollContainer, @NonNull AppCompatImageView scrollDownBtn,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle, @NonNull TextView textEleven, @NonNull TextView textFive, @NonNull TextView textFour, @NonNull View textFourteen, @NonNull View textNine, @NonNull View textOne, @NonNull TextView textSeven, @NonNull TextView textSix, @NonNull View textTen, @NonNull View textThirteen, @NonNull TextView textThree, @NonNull View textTwelve, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.addressDivider = addressDivider;
    this.addressSearchBtn = addressSearchBtn;
    this.cancelButton = cancelButton;
    this.categoryLabel = categoryLabel;
    this.categoryText = categoryText;
    this.gapLabel = gapLabel;
    this.gapText = gapText;
    this.loadingLayout = loadingLayout;
    this.loadingText = loadingText;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.subNameText = subNameText;
    this.responseLayout = responseLayout;
    this.responseText = responseText;
    this.resultText = resultText;
    this.revokeButton = revokeButton;
    this.revokeDetailBtn = revokeDetailBtn;
    this.scrollContainer = scrollContainer;
    this.scrollDownBtn = scrollDownBtn;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.textEleven = textEleven;
    this.textFive = textFive;
    this.textFour = textFour;
    this.textFourteen = textFourteen;
    this.textNine = textNine;
    this.textOne = textOne;
    this.textSeven = textSeven;
    this.textSix = textSix;
    this.textTen = textTen;
    this.textThirteen = textThirteen;
    this.textThree = textThree;
    this.textTwelve = textTwelve;
    this.textTwo = textTwo;
  }

  /**
   * Returns the same root object bind received, now typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root view while still
    // using parent, when given, to build that root's layout params.
    View root = inflater.inflate(R.layout.activity_linear, parent, false);
    // With attachToParent true the parent is dereferenced, so a null parent then throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first child id that is not found ends the lookup, so later ids are never
   * checked and the error names only that one. For example, if both gapLabel and toolbar were
   * absent, the message would name gapLabel's resource because it is searched first.
   */
  @NonNull
  public static LinearFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break out of this labelled block skips the constructor call and lands on the error code
    // after it, with id still holding the id that failed.
    missingId: {
      id = R.id.acceptButton;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another class throws ClassCastException here rather than reaching
      // the null check.
      AppCompatTextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.addressDivider;
      // Declared as View, so this lookup accepts any widget class and can fail only when the id is
      // absent.
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.addressSearchBtn;
      AppCompatImageView addressSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchBtn == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.categoryLabel;
      AppCompatTextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.categoryText;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.gapLabel;
      AppCompatTextView gapLabel = ViewBindings.findChildViewById(rootView, id);
      if (gapLabel == null) {
        break missingId;
      }

      id = R.id.gapText;
      AppCompatTextView gapText = ViewBindings.findChildViewById(rootView, id);
      if (gapText == null) {
        break missingId;
      }

      // A RelativeLayout panel is bound like any leaf view; the search runs through the whole tree
      // below rootView, so the views inside this panel are still found by their own lookups
      // further down.
      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The id here is an integer literal rather than an R.id field; the lookup needs a child
      // whose id equals that value, and a miss is reported through getResourceName like any other.
      id = 2131362521;
      AppCompatTextView subNameText = ViewBindings.findChildViewById(rootView, id);
      if (subNameText == null) {
        break missingId;
      }

      id = R.id.responseLayout;
      RelativeLayout responseLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      id = R.id.responseText;
      AppCompatTextView responseText = ViewBindings.findChildViewById(rootView, id);
      if (responseText == null) {
        break missingId;
      }

      id = R.id.resultText;
      AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.revokeButton;
      AppCompatTextView revokeButton = ViewBindings.findChildViewById(rootView, id);
      if (revokeButton == null) {
        break missingId;
      }

      id = R.id.revokeDetailBtn;
      AppCompatImageView revokeDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (revokeDetailBtn == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scrollDownBtn;
      AppCompatImageView scrollDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (scrollDownBtn == null) {
        break missingId;
      }

      // Typed as the androidx Toolbar, so a platform android.widget.Toolbar under this id would
      // fail the cast on assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // From here on several fields are typed as the platform TextView, which also matches
      // AppCompatTextView subclasses, so these lookups are looser than the AppCompat-typed ones
      // above.
      id = R.id.textEleven;
      TextView textEleven = ViewBindings.findChildViewById(rootView, id);
      if (textEleven == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFourteen;
      View textFourteen = ViewBindings.findChildViewById(rootView, id);
      if (textFourteen == null) {
        break missingId;
      }

      id = R.id.textNine;
      View textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.textOne;
      View textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textSeven;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textTen;
      View textTen = ViewBindings.findChildViewById(rootView, id);
      if (textTen == null) {
        break missingId;
      }

      id = R.id.textThirteen;
      View textThirteen = ViewBindings.findChildViewById(rootView, id);
      if (textThirteen == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textTwelve;
      View textTwelve = ViewBindings.findChildViewById(rootView, id);
      if (textTwelve == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The root cast is checked only at run time: bind accepts any View, and a root that is not a
      // LinearLayout throws ClassCastException here, after all the child lookups have succeeded.
      return new LinearFormBinding((LinearLayout) rootView, acceptButton, addressDivider,
          addressSearchBtn, cancelButton, categoryLabel, categoryText, gapLabel, gapText,
          loadingLayout, loadingText, nameLabel, nameText, subNameText, responseLayout,
          responseText, resultText, revokeButton, revokeDetailBtn, scrollContainer, scrollDownBtn,
          toolbar, toolbarTitle, textEleven, textFive, textFour, textFourteen, textNine, textOne, textSeven, textSix, textTen, textThirteen, textThree, textTwelve, textTwo);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying that name, so a missing view surfaces at bind
    // time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
