/*
 * Wraps an inflated item_glossary row so callers reach its title and description TextViews through
 * fields instead of repeated lookups. inflate builds the layout and then calls bind, while bind
 * also works on a view that already exists; both end in the private constructor, and only bind
 * calls it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

/**
 * Binding for item_glossary: one row of the glossary, a section title or the section's text.
 * Each view is looked up by id in field order; the first missing one is named in the
 * NullPointerException.
 */
public final class ItemGlossaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  private ItemGlossaryBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView description) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlossaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlossaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the row's layout params come from it. attachToRoot stays false so
    // inflate returns the row itself; attaching then goes through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_glossary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlossaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ItemGlossaryBinding((LinearLayout) rootView, title, description);
    }
    // Reached only by a break, so id holds the lookup that failed. For a row with no description,
    // the message ends with the resource name of R.id.description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
