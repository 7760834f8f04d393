/*
 * Binds a CoordinatorLayout panel with date, time and detail texts plus several action views,
 * reached through inflate or directly through bind. bind checks fourteen children in a fixed
 * order, then builds the binding with the cast root used twice, as the private root and as
 * rootLayout. A null from any lookup leaves the labeled block and triggers a NullPointerException
 * with that id's resource name, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.calnonia.R;

public final class SummaryPanelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView currentDate;

  @NonNull
  public final AppCompatTextView currentText;

  @NonNull
  public final AppCompatTextView currentTime;

  @NonNull
  public final AppCompatTextView firstDetailText;

  @NonNull
  public final AppCompatTextView secondDetailText;

  @NonNull
  public final AppCompatTextView thirdDetailText;

  @NonNull
  public final AppCompatTextView fourthDetailText;

  /**
   * This is the same reference as the private root, cast once in bind and passed for both.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * pin and the other action fields are plain Views, so a caller needing button or image methods
   * has to cast them.
   */
  @NonNull
  public final View pin;

  @NonNull
  public final View share;

  @NonNull
  public final View silence;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View unSilence;

  @NonNull
  public final View unfollow;

  @NonNull
  public final View unpin;

  /**
   * The constructor is private, so instances come only from bind after every child was found.
   */
  private SummaryPanelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView currentDate, @NonNull AppCompatTextView currentText,
      @NonNull AppCompatTextView currentTime, @NonNull AppCompatTextView firstDetailText,
      @NonNull AppCompatTextView secondDetailText, @NonNull AppCompatTextView thirdDetailText,
      @NonNull AppCompatTextView fourthDetailText, @NonNull CoordinatorLayout rootLayout, @NonNull View pin, @NonNull View share, @NonNull View silence, @NonNull TextView timeText, @NonNull View unSilence, @NonNull View unfollow, @NonNull View unpin) {
    this.rootView = rootView;
    this.currentDate = currentDate;
    this.currentText = currentText;
    this.currentTime = currentTime;
    this.firstDetailText = firstDetailText;
    this.secondDetailText = secondDetailText;
    this.thirdDetailText = thirdDetailText;
    this.fourthDetailText = fourthDetailText;
    this.rootLayout = rootLayout;
    this.pin = pin;
    this.share = share;
    this.silence = silence;
    this.timeText = timeText;
    this.unSilence = unSilence;
    this.unfollow = unfollow;
    this.unpin = unpin;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, typed so that callers need no cast.
    return rootView;
  }

  @NonNull
  public static SummaryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView does it when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(2131558627, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id carries the current lookup's value out of the labeled block, so the message after the
      // block names the view that was missing.
      id = 2131362944;
      AppCompatTextView currentDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = 2131363169;
      AppCompatTextView currentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = 2131363181;
      AppCompatTextView currentTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      // The four detail text lookups follow the same rule. If, say, thirdDetailText is absent,
      // firstDetailText and secondDetailText were already found and the error names the third
      // one's id.
      id = 2131363408;
      AppCompatTextView firstDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstDetailText == null) {
        break missingId;
      }

      id = 2131363454;
      AppCompatTextView secondDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondDetailText == null) {
        break missingId;
      }

      id = 2131363456;
      AppCompatTextView thirdDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailText == null) {
        break missingId;
      }

      id = 2131363463;
      AppCompatTextView fourthDetailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthDetailText == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CoordinatorLayout fails with
      // ClassCastException only after the seven text views were found, and before any action view
      // is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      // The remaining lookups use R.id constants but are still required.
      id = R.id.pin;
      View pin = (View) ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.share;
      View share = (View) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.silence;
      View silence = (View) ViewBindings.findChildViewById(rootView, id);
      if (silence == null) {
        break missingId;
      }

      // timeText is the only lookup in this group typed as TextView, so a view of another class
      // under this id fails the cast.
      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.unSilence;
      View unSilence = (View) ViewBindings.findChildViewById(rootView, id);
      if (unSilence == null) {
        break missingId;
      }

      id = R.id.unfollow;
      View unfollow = (View) ViewBindings.findChildViewById(rootView, id);
      if (unfollow == null) {
        break missingId;
      }

      id = R.id.unpin;
      View unpin = (View) ViewBindings.findChildViewById(rootView, id);
      if (unpin == null) {
        break missingId;
      }

      // rootLayout fills both the first and the ninth parameter.
      return new SummaryPanelBinding(rootLayout, currentDate, currentText, currentTime,
          firstDetailText, secondDetailText, thirdDetailText, fourthDetailText, rootLayout, pin, share, silence, timeText, unSilence, unfollow, unpin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
