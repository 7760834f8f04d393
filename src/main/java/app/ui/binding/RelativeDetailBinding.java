/*
 * Binds the activity_relative layout, whose root is a RelativeLayout, to final fields covering a
 * background image and text, name, job, department and info texts, a detail button area, nested
 * scroll layouts, a toolbar and a further group of title, status and section views. inflate
 * creates the tree and passes its root to bind, which resolves each id in order. It either
 * constructs the binding with every view or throws naming the first id it could not find. All
 * fields are set once in the constructor and stay fixed.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.ImageView;

public final class RelativeDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as the one handle on the whole inflated tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatTextView backgroundText;

  @NonNull
  public final AppCompatTextView badgeText;

  @NonNull
  public final AppCompatTextView deptText;

  @NonNull
  public final AppCompatButton detailButton;

  @NonNull
  public final LinearLayout detailButtonLayout;

  @NonNull
  public final View detailDividerLine;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView jobText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final LinearLayout scrollLayout2;

  @NonNull
  public final LinearLayout scrollLayout3;

  /**
   * Typed RelativeLayout, so bind casts the view with id scroll_view to RelativeLayout and fails
   * if the layout uses another class under that id.
   */
  @NonNull
  public final RelativeLayout scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView bodyText;

  /**
   * Plain ImageView, looser than the AppCompatImageView fields above: any ImageView subclass under
   * this id binds.
   */
  @NonNull
  public final ImageView bookieLogo;

  @NonNull
  public final View contentPanel;

  /**
   * Typed as View; nothing about its widget class is checked, and callers must cast to use
   * anything beyond View methods.
   */
  @NonNull
  public final View correct;

  @NonNull
  public final LinearLayout correctionsContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View sectionOne;

  @NonNull
  public final View sectionTwo;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind after every lookup returned a view; argument order
   * must match the call in bind exactly, since several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private RelativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatTextView backgroundText,
      @NonNull AppCompatTextView badgeText, @NonNull AppCompatTextView deptText,
      @NonNull AppCompatButton detailButton, @NonNull LinearLayout detailButtonLayout,
      @NonNull View detailDividerLine, @NonNull RelativeLayout detailLayout,
      @NonNull AppCompatTextView detailText, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView jobText,
      @NonNull AppCompatTextView nameText, @NonNull ScrollView scrollContainer,
      @NonNull LinearLayout scrollLayout, @NonNull LinearLayout scrollLayout2,
      @NonNull LinearLayout scrollLayout3, @NonNull RelativeLayout scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView bodyText, @NonNull ImageView bookieLogo, @NonNull View contentPanel, @NonNull View correct, @NonNull LinearLayout correctionsContainer, @NonNull TextView footerText, @NonNull View sectionOne, @NonNull View sectionTwo, @NonNull TextView statusText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    // Assignments follow the parameter list one to one and store the references as given, so each
    // field is the live view inside the inflated tree.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundText = backgroundText;
    this.badgeText = badgeText;
    this.deptText = deptText;
    this.detailButton = detailButton;
    this.detailButtonLayout = detailButtonLayout;
    this.detailDividerLine = detailDividerLine;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.imageView = imageView;
    this.infoText = infoText;
    this.jobText = jobText;
    this.nameText = nameText;
    this.scrollContainer = scrollContainer;
    this.scrollLayout = scrollLayout;
    this.scrollLayout2 = scrollLayout2;
    this.scrollLayout3 = scrollLayout3;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.bodyText = bodyText;
    this.bookieLogo = bookieLogo;
    this.contentPanel = contentPanel;
    this.correct = correct;
    this.correctionsContainer = correctionsContainer;
    this.footerText = footerText;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * The covariant return type lets callers use the root as a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns its root; parent, if non-null, only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_relative, parent, false);
    // Attaching by hand means a true attachToParent with a null parent fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id below rootView in the order the fields are declared; the first absent
   * id ends the search and is the one named in the thrown error, so with several views absent only
   * the earliest in this order is reported.
   */
  @NonNull
  public static RelativeDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every lookup that returns null breaks here to the error code below, leaving id set to the
    // failing view's id.
    missingId: {
      // Ids in this layout mix snake_case names such as background_image with camelCase ones such
      // as bodyText; the fields use camelCase throughout, so a field's name and its id can differ.
      id = R.id.background_image;
      // The generic lookup's result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException instead of reaching the null check.
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.background_text;
      AppCompatTextView backgroundText = ViewBindings.findChildViewById(rootView, id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.badge_text;
      AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.dept_text;
      AppCompatTextView deptText = ViewBindings.findChildViewById(rootView, id);
      if (deptText == null) {
        break missingId;
      }

      id = R.id.detail_button;
      // Typed AppCompatButton; a plain platform Button under this id would not pass the cast.
      AppCompatButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detail_button_layout;
      LinearLayout detailButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailButtonLayout == null) {
        break missingId;
      }

      id = R.id.detail_divider_line;
      View detailDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (detailDividerLine == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.responseText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.job_text;
      AppCompatTextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The same R.id constant also serves other layouts; the search is confined to the tree under
      // rootView, so only this layout's view can match.
      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout2;
      LinearLayout scrollLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout2 == null) {
        break missingId;
      }

      id = R.id.scroll_layout3;
      LinearLayout scrollLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout3 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      RelativeLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here the fields use platform TextView and ImageView types, which also accept their
      // AppCompat subclasses.
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bookieLogo;
      ImageView bookieLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookieLogo == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      View contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.correct;
      View correct = ViewBindings.findChildViewById(rootView, id);
      if (correct == null) {
        break missingId;
      }

      id = R.id.correctionsContainer;
      LinearLayout correctionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (correctionsContainer == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.sectionOne;
      View sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      View sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting to RelativeLayout checks the root only now, after all child lookups; a root of
      // another class throws ClassCastException.
      return new RelativeDetailBinding((RelativeLayout) rootView, backgroundImage, backgroundText,
          badgeText, deptText, detailButton, detailButtonLayout, detailDividerLine, detailLayout,
          detailText, imageView, infoText, jobText, nameText, scrollContainer, scrollLayout,
          scrollLayout2, scrollLayout3, scrollView, toolbar, bodyText, bookieLogo, contentPanel, correct, correctionsContainer, footerText, sectionOne, sectionTwo, statusText, subtitleText, titleText);
    }
    // Resource name for the message; getResourceName throws Resources.NotFoundException for an id
    // with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the missing view's name, so a layout lacking a
    // required view fails when the binding is made rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
