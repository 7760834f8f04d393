/*
 * Binds a layout rooted at a CoordinatorLayout that holds a Toolbar, two icon buttons, a divider
 * and four text labels. inflate builds the layout from a resource and passes its root to bind.
 * bind looks up the eight required children in a fixed order and throws a NullPointerException
 * naming the first one absent. On success the root itself is stored twice, as rootView and as
 * coordinatorRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnonia.view.OmegaCenterIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarCoordinatorBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  @NonNull
  public final OmegaCenterIconButton backButton;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView leftLabel;

  @NonNull
  public final OmegaCenterIconButton menuButton;

  @NonNull
  public final AppCompatTextView rightLabel;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order: the two labels come first and coordinatorRoot comes
   * last. The call in bind must match exactly, because several parameters share AppCompatTextView
   * or OmegaCenterIconButton types and a swap would still compile.
   */
  private ToolbarCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView leftLabel, @NonNull AppCompatTextView rightLabel,
      @NonNull OmegaCenterIconButton backButton, @NonNull OmegaCenterIconButton menuButton,
      @NonNull View divider, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout coordinatorRoot) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.coordinatorRoot = coordinatorRoot;
    this.divider = divider;
    this.leftLabel = leftLabel;
    this.menuButton = menuButton;
    this.rightLabel = rightLabel;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, and parent, when
    // given, still supplies that root's layout params.
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. Attaching happens before bind, so
      // a missing view throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCoordinatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362090;
      AppCompatTextView leftLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = 2131362091;
      AppCompatTextView rightLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = 2131362183;
      OmegaCenterIconButton backButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362188;
      OmegaCenterIconButton menuButton = (OmegaCenterIconButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = 2131362295;
      // divider is kept as a plain View with no cast, so any view class at this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362972;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362988;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363418;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. The cast runs only after all eight lookups succeed,
      // and the same object is passed both as the root and as coordinatorRoot.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;
      return new ToolbarCoordinatorBinding(coordinatorRoot, leftLabel, rightLabel, backButton,
          menuButton, divider, subtitleText, titleText, toolbar, coordinatorRoot);
    }
    // Runs only after a break, with id holding the failed lookup. getResourceName turns that id
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
