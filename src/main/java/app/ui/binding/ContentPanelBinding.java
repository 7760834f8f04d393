/*
 * Binds a layout whose root is a RelativeLayout to seventeen typed child references: list
 * containers, an icon, a divider, six text views, a RecyclerView, a dropdown image, a period label
 * and two pairs of tag and ranking views. inflate builds the tree and delegates to bind; bind can
 * also wrap a tree that already exists. Lookups run in a fixed order and stop at the first absent
 * id, which becomes the exception message. An instance exists only when every child was found.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import com.calnonia.R;

public final class ContentPanelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower RelativeLayout type.
   */
  private final RelativeLayout rootView;

  /**
   * All public fields are final and set once by the private constructor, so they always point at
   * the views bind found.
   */
  public final LinearLayout listLayout;

  public final View divider;

  public final AppCompatImageView iconImage;

  public final RelativeLayout listContainer;

  public final AppCompatTextView text1;

  public final AppCompatTextView text2;

  public final AppCompatTextView text3;

  public final RecyclerView recyclerView;

  public final AppCompatTextView text4;

  public final AppCompatTextView text5;

  public final AppCompatTextView text6;

  public final ImageView dropdown;

  public final View labelNewTag;

  public final View labelNewTagBorder;

  public final TextView period;

  public final View seeRankings;

  public final View seeRankingsBorder;

  /**
   * Called only from bind after every lookup succeeded, so none of the eighteen arguments, root
   * included, is null.
   */
  private ContentPanelBinding(RelativeLayout rootView, LinearLayout listLayout, View divider,
      AppCompatImageView iconImage, RelativeLayout listContainer, AppCompatTextView text1,
      AppCompatTextView text2, AppCompatTextView text3, RecyclerView recyclerView,
      AppCompatTextView text4, AppCompatTextView text5, AppCompatTextView text6, ImageView dropdown, View labelNewTag, View labelNewTagBorder, TextView period, View seeRankings, View seeRankingsBorder) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.listContainer = listContainer;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.recyclerView = recyclerView;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.dropdown = dropdown;
    this.labelNewTag = labelNewTag;
    this.labelNewTagBorder = labelNewTagBorder;
    this.period = period;
    this.seeRankings = seeRankings;
    this.seeRankingsBorder = seeRankingsBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, not a fresh search of the tree.
    return rootView;
  }

  @NonNull
  public static ContentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can provide layout parameters; attach is false so that the
    // returned root is the inflated view rather than parent.
    View root = inflater.inflate(2131558840, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it;
    // attachment happens before bind, so a failed bind leaves the view already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by id.
    int id;
    // On any break, control jumps past the return to the lines below with id set to the lookup
    // that failed; for example, if listLayout and divider are found but iconImage is not, the
    // message names the iconImage id.
    missingId: {
      id = 2131362053;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131362295;
      // Declared as plain View, so any view class carrying this id is accepted; the typed lookups
      // around it throw ClassCastException when a view of the wrong class has the id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362314;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362526;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131362654;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131362655;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131362941;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131363060;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363143;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131363144;
      AppCompatTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131363412;
      AppCompatTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      // dropdown is typed as the framework ImageView, so any ImageView subclass in the layout
      // fits.
      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.labelNewTag;
      View labelNewTag = ViewBindings.findChildViewById(rootView, id);
      if (labelNewTag == null) {
        break missingId;
      }

      id = R.id.labelNewTagBorder;
      View labelNewTagBorder = ViewBindings.findChildViewById(rootView, id);
      if (labelNewTagBorder == null) {
        break missingId;
      }

      id = R.id.period;
      // period is a framework TextView; an AppCompatTextView also matches since it extends
      // TextView.
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.seeRankings;
      View seeRankings = ViewBindings.findChildViewById(rootView, id);
      if (seeRankings == null) {
        break missingId;
      }

      id = R.id.seeRankingsBorder;
      View seeRankingsBorder = ViewBindings.findChildViewById(rootView, id);
      if (seeRankingsBorder == null) {
        break missingId;
      }

      // The root cast succeeds only for a RelativeLayout; another root class throws
      // ClassCastException after the children were all found.
      return new ContentPanelBinding((RelativeLayout) rootView, listLayout, divider, iconImage,
          listContainer, text1, text2, text3, recyclerView, text4, text5, text6, dropdown, labelNewTag, labelNewTagBorder, period, seeRankings, seeRankingsBorder);
    }
    // getResourceName converts the numeric id to its full name for the message and throws its own
    // exception if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, and only the first one in lookup order is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
