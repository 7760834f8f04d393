/*
 * Binds a card layout whose root is a ConstraintLayout, exposing an icon, five text views and the
 * root again as cardLayout. inflate builds the tree and bind resolves six children by id, then
 * takes cardLayout by casting the root. Only the six lookups can report a missing view; a failure
 * throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TipCardBinding3 implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cardIcon;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final AppCompatTextView descLabel;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView teamNames;

  @NonNull
  public final AppCompatTextView tipTitle;

  @NonNull
  public final AppCompatTextView topLabel;

  /**
   * Parameters run descLabel, cardIcon, description, tipTitle, topLabel, teamNames, cardLayout;
   * five are AppCompatTextViews, so a misordered call from bind still compiles and swaps views.
   */
  private TipCardBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView descLabel,
      @NonNull AppCompatImageView cardIcon, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView tipTitle, @NonNull AppCompatTextView topLabel,
      @NonNull AppCompatTextView teamNames, @NonNull ConstraintLayout cardLayout) {
    this.rootView = rootView;
    this.descLabel = descLabel;
    this.description = description;
    this.tipTitle = tipTitle;
    this.cardLayout = cardLayout;
    this.topLabel = topLabel;
    this.cardIcon = cardIcon;
    this.teamNames = teamNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipCardBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(2131558860, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipCardBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup must succeed; the first null result breaks to the exception at the end.
    missingId: {
      id = 2131362157;
      AppCompatTextView descLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = 2131362158;
      AppCompatImageView cardIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = 2131362159;
      AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = 2131362881;
      AppCompatTextView tipTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tipTitle == null) {
        break missingId;
      }

      id = 2131362883;
      AppCompatTextView topLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topLabel == null) {
        break missingId;
      }

      id = 2131363224;
      AppCompatTextView teamNames = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (teamNames == null) {
        break missingId;
      }

      // cardLayout is the root itself, so it cannot be missing; the cast runs after all lookups,
      // so a missing child is reported before a wrong root type would raise ClassCastException.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      // rootView and cardLayout end up as the same object.
      return new TipCardBinding3((ConstraintLayout) rootView, descLabel, cardIcon, description,
          tipTitle, topLabel, teamNames, cardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
