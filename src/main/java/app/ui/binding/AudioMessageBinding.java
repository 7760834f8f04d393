/*
 * Gives typed access to the eleven child views of an audio message row whose root is a
 * LinearLayout. The static bind method resolves them once from a root the caller has already
 * inflated. It looks each one up by resource id below that root in a fixed order. It stops at the
 * first lookup that returns null and throws an exception naming that id. Only when all eleven are
 * found does it call the private constructor, so every public field of a created instance refers
 * to a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonia.R;
import com.calnonia.view.audio.WaveformSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** @noinspection ALL*/
public final class AudioMessageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatImageButton leftButton;

  @NonNull
  public final AppCompatImageButton rightButton;

  @NonNull
  public final RelativeLayout controlsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WaveformSeekBar waveformSeekBar;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Private, so bind is the only way to build an instance, and its null checks are the only guard
   * on these arguments.
   */
  private AudioMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatImageView actionIcon, @NonNull FrameLayout contentFrame,
      @NonNull AppCompatTextView durationText, @NonNull AppCompatImageButton leftButton,
      @NonNull AppCompatImageButton rightButton, @NonNull RelativeLayout controlsLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull WaveformSeekBar waveformSeekBar,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.actionIcon = actionIcon;
    this.contentFrame = contentFrame;
    this.durationText = durationText;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.controlsLayout = controlsLayout;
    this.contentLayout = contentLayout;
    this.waveformSeekBar = waveformSeekBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioMessageBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block and is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below while id still
    // holds the id that was not found. For example, if titleText is absent, id equals
    // R.id.titleText when the block is left.
    missingId: {
      id = R.id.iconView;
      // findChildViewById searches the views below rootView, not rootView itself, and finds
      // nothing if rootView is not a ViewGroup. If a view with this id exists but has another
      // type, the cast throws ClassCastException instead of breaking out.
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.durationText;
      AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.leftButton;
      AppCompatImageButton leftButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      AppCompatImageButton rightButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      RelativeLayout controlsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.waveformSeekBar;
      WaveformSeekBar waveformSeekBar = (WaveformSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (waveformSeekBar == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast of rootView runs only after every lookup has succeeded. A root that is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-view message.
      return new AudioMessageBinding((LinearLayout) rootView, iconView, titleText, actionIcon,
          contentFrame, durationText, leftButton, rightButton, controlsLayout, contentLayout,
          waveformSeekBar, timeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. If the last lookup failed, for example, the name ends in id/timeText.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // catching a specific type must expect this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
