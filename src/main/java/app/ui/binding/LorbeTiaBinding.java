package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.view.tip.confidence.TipConfidenceView;

/**
 * Binds eight required views, including a TipConfidenceView, under a RelativeLayout root.
 */
public final class LorbeTiaBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView actionBackground;

  @NonNull
  public final LinearLayout bottomActionBar;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TipConfidenceView edgeView;

  @NonNull
  public final AppCompatTextView eventLabel;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final AppCompatTextView leagueLogo;

  @NonNull
  public final AppCompatTextView leagueName;

  /**
   * Three parameters are LinearLayouts and three are text views, so the call in bind must keep
   * this exact order; a swap would compile.
   */
  private LorbeTiaBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView actionBackground, @NonNull TipConfidenceView edgeView,
      @NonNull LinearLayout bottomActionBar, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatTextView eventLabel, @NonNull LinearLayout gradient,
      @NonNull AppCompatTextView leagueLogo, @NonNull AppCompatTextView leagueName) {
    this.rootView = rootView;
    this.actionBackground = actionBackground;
    this.bottomActionBar = bottomActionBar;
    this.detailsLayout = detailsLayout;
    this.edgeView = edgeView;
    this.eventLabel = eventLabel;
    this.gradient = gradient;
    this.leagueLogo = leagueLogo;
    this.leagueName = leagueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorbeTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind casts. Adding to parent
    // afterward needs a non-null parent.
    View root = inflater.inflate(2131558861, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorbeTiaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order sets which absent view is named: when several are missing, only the first in
    // this sequence appears in the message.
    missingId: {
      id = 2131361982;
      AppCompatImageView actionBackground = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionBackground == null) {
        break missingId;
      }

      id = 2131362157;
      // If the view found under this id has another type, the cast throws ClassCastException
      // instead of the missing-view error.
      TipConfidenceView edgeView = (TipConfidenceView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edgeView == null) {
        break missingId;
      }

      id = 2131362190;
      LinearLayout bottomActionBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = 2131362476;
      LinearLayout detailsLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362653;
      AppCompatTextView eventLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (eventLabel == null) {
        break missingId;
      }

      id = 2131362704;
      LinearLayout gradient = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = 2131362705;
      AppCompatTextView leagueLogo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leagueLogo == null) {
        break missingId;
      }

      id = 2131363476;
      AppCompatTextView leagueName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found.
      return new LorbeTiaBinding((RelativeLayout) rootView, actionBackground, edgeView,
          bottomActionBar, detailsLayout, eventLabel, gradient, leagueLogo, leagueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
