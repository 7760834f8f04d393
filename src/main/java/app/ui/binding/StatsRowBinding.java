/*
 * Binds an existing tree with a RelativeLayout root to eight children: the LinearLayout column1
 * and three AppCompatTextViews, plus the LinearLayout answerContainer and three TextViews. There
 * is no inflate, so the caller passes a view built from the matching layout. bind looks up all
 * eight in order, and the first absent child aborts with an exception naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.TextView;
import com.calnonia.R;

public final class StatsRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout column1;

  @NonNull
  public final AppCompatTextView header1;

  /**
   * label1 and label are different fields with different ids: label1 is an AppCompatTextView and
   * label a plain TextView.
   */
  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView number1;

  @NonNull
  public final LinearLayout answerContainer;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView subtitle;

  /**
   * The constructor order matches the lookup order in bind; header1, label1 and number1 share a
   * type, so swapping those arguments would compile and silently mix the views up.
   */
  private StatsRowBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout column1,
      @NonNull AppCompatTextView header1, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView number1, @NonNull LinearLayout answerContainer, @NonNull TextView count, @NonNull TextView label, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.column1 = column1;
    this.header1 = header1;
    this.label1 = label1;
    this.number1 = number1;
    this.answerContainer = answerContainer;
    this.count = count;
    this.label = label;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361906;
      LinearLayout column1 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (column1 == null) {
        break missingId;
      }

      id = 2131362238;
      AppCompatTextView header1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = 2131362964;
      AppCompatTextView label1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363505;
      AppCompatTextView number1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      // The second group uses R-class ids; since AppCompatTextView extends TextView, the TextView
      // casts below would also accept an AppCompatTextView, but not the reverse.
      id = R.id.answerContainer;
      LinearLayout answerContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new StatsRowBinding((RelativeLayout) rootView, column1, header1, label1, number1, answerContainer, count, label, subtitle);
    }
    // Reached only from a break, with id still set to the lookup that returned null, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
