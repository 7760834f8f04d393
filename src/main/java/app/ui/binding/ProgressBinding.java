/*
 * Binds a small layout with a title, a content row, two progress bars and a message text. The
 * constructor also stores four poll-named fields that point at the same view objects as four of
 * the plain fields. `inflate` creates the tree and calls `bind`, which finds each child by ID in
 * order and throws `NullPointerException` naming the first missing one. The root must be a
 * `RelativeLayout`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final AppCompatTextView messageText;

  /** The answer row of a poll: the same view as contentLayout. */
  @NonNull
  public final RelativeLayout pollAnswerContainer;

  /** The bar of the most voted answer: the same view as primaryProgress. */
  @NonNull
  public final ProgressBar pollMostVotedProgress;

  /** The bar of any other answer: the same view as secondaryProgress. */
  @NonNull
  public final ProgressBar pollNormalVotedProgress;

  /** The answer's share of the votes: the same view as messageText. */
  @NonNull
  public final AppCompatTextView pollPercentage;

  /**
   * Only `bind` calls this constructor, after all five child lookups have succeeded.
   */
  private ProgressBinding(@NonNull RelativeLayout root, @NonNull AppCompatTextView titleText,
      @NonNull RelativeLayout contentLayout, @NonNull ProgressBar primaryProgress,
      @NonNull ProgressBar secondaryProgress, @NonNull AppCompatTextView messageText) {
    this.root = root;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.messageText = messageText;
    // The poll fields receive the same arguments as the fields above, so both names reach one
    // view; a change made through either name is visible through the other.
    this.pollAnswerContainer = contentLayout;
    this.pollMostVotedProgress = primaryProgress;
    this.pollNormalVotedProgress = secondaryProgress;
    this.pollPercentage = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is used here only for layout parameters; whether the view is attached depends
    // solely on `attachToParent`.
    View root = inflater.inflate(2131558851, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The five IDs are checked in order; `id` keeps the last one tried, so after a break it is the
    // first view that was not found.
    missingId: {
      id = 2131362949;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362960;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362961;
      ProgressBar primaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (primaryProgress == null) {
        break missingId;
      }

      id = 2131362962;
      ProgressBar secondaryProgress = ViewBindings.findChildViewById(rootView, id);
      if (secondaryProgress == null) {
        break missingId;
      }

      id = 2131362963;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No lookups are made for the poll fields; the constructor derives them from the views found
      // above.
      return new ProgressBinding((RelativeLayout) rootView, titleText, contentLayout,
          primaryProgress, secondaryProgress, messageText);
    }
    // Converts the failing numeric ID to its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
