/*
 * Binds a layout rooted in a RelativeLayout to fifteen public fields of text views and one
 * LinearLayout. inflate inflates the layout unattached, adds it to the given parent if asked, and
 * delegates to bind. bind looks up each child in a fixed order and builds the holder only when
 * every lookup succeeds. When a lookup fails, the ID stored at that moment is resolved to its
 * resource name and thrown inside a NullPointerException.
 */
package app.ui.binding;

import com.calnonia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
  private final RelativeLayout rootLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView headerText;

  public final LinearLayout itemLayout;

  public final AppCompatTextView priceText;

  public final AppCompatTextView countText;

  public final AppCompatTextView totalText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView noteText;

  public final AppCompatTextView dateText;

  public final AppCompatTextView footerText;

  /**
   * These four are the only fields here marked NonNull. The annotation is not checked at runtime,
   * so for them, as for the unmarked fields, the non-null guarantee comes from bind's null checks.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView activate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deactivate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tagDeactivated;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tagPromoted;

  /**
   * Private, so bind is the only place that creates instances. Arguments must follow this
   * parameter order; almost all share one type, so a swapped pair would still compile.
   */
  private SummaryBinding(@NonNull RelativeLayout rootLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView headerText,
      @NonNull LinearLayout itemLayout, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView totalText,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView noteText,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView footerText, @NonNull androidx.appcompat.widget.AppCompatTextView activate, @NonNull androidx.appcompat.widget.AppCompatTextView deactivate, @NonNull androidx.appcompat.widget.AppCompatTextView tagDeactivated, @NonNull androidx.appcompat.widget.AppCompatTextView tagPromoted) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerText = headerText;
    this.itemLayout = itemLayout;
    this.priceText = priceText;
    this.countText = countText;
    this.totalText = totalText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.dateText = dateText;
    this.footerText = footerText;
    this.activate = activate;
    this.deactivate = deactivate;
    this.tagDeactivated = tagDeactivated;
    this.tagPromoted = tagPromoted;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind, while a non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(2131558852, parent, false);
    // A true flag requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared error path; only a
    // complete pass reaches the return. The label and the later String use the same name without
    // conflict, because labels have their own namespace.
    missingId: {
      // id is set before each lookup, so after a break it still holds the failing ID. For example,
      // if the first four children are found but priceText is not, id keeps the fifth value and
      // the message names that resource.
      id = 2131361873;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131361909;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131361910;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131362191;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = 2131362242;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131362277;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131362290;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131362323;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363305;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131363306;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The last four lookups use R constants instead of numeric literals. The fully qualified
      // AppCompatTextView is the same class as the imported one, so these checks behave like the
      // earlier ones.
      id = R.id.activate;
      androidx.appcompat.widget.AppCompatTextView activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.deactivate;
      androidx.appcompat.widget.AppCompatTextView deactivate = ViewBindings.findChildViewById(rootView, id);
      if (deactivate == null) {
        break missingId;
      }

      id = R.id.tagDeactivated;
      androidx.appcompat.widget.AppCompatTextView tagDeactivated = ViewBindings.findChildViewById(rootView, id);
      if (tagDeactivated == null) {
        break missingId;
      }

      id = R.id.tagPromoted;
      androidx.appcompat.widget.AppCompatTextView tagPromoted = ViewBindings.findChildViewById(rootView, id);
      if (tagPromoted == null) {
        break missingId;
      }

      // The root is cast only after all fifteen children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException instead of the missing-view error.
      return new SummaryBinding((RelativeLayout) rootView, titleText, subtitleText, headerText,
          itemLayout, priceText, countText, totalText, statusText, noteText, dateText, footerText, activate, deactivate, tagDeactivated, tagPromoted);
    }
    // Reached only through a break. The failing int is turned into its package:type/entry name,
    // and getResourceName throws Resources.NotFoundException instead if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever holds a holder with a missing
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
