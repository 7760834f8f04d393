/*
 * Holds typed references into a layout with a LinearLayout root: a title, four check boxes, three
 * labels and four radio buttons. inflate builds the tree and delegates to bind. bind looks up all
 * twelve children in a fixed order and constructs the binding only once every lookup has
 * succeeded; otherwise it throws with the name of the first missing id. Callers read and wire up
 * the public fields afterwards, and the binding keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import android.widget.RadioButton;
import com.calnonia.R;

public final class FilterOptionsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox1;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final AppCompatCheckBox checkBox3;

  @NonNull
  public final AppCompatCheckBox checkBox4;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  /**
   * Parameter order (title first, then check boxes, labels and radio buttons) differs from the
   * field order; bind passes arguments positionally, so any change here must be mirrored in its
   * constructor call, and same-typed arguments in the wrong order would still compile.
   */
  private FilterOptionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView title,
      @NonNull AppCompatCheckBox checkBox1, @NonNull AppCompatCheckBox checkBox2,
      @NonNull AppCompatCheckBox checkBox3, @NonNull AppCompatCheckBox checkBox4,
      @NonNull AppCompatTextView label1, @NonNull AppCompatTextView label2,
      @NonNull AppCompatTextView label3, @NonNull RadioButton option1, @NonNull RadioButton option2, @NonNull RadioButton option3, @NonNull RadioButton option4) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.title = title;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when a parent is given,
    // which bind needs because it casts that view to LinearLayout.
    View root = inflater.inflate(2131558528, parent, false);
    // Attachment is done by hand, so a true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this block, skipping the constructor, so no partially filled
    // binding is ever returned.
    missingId: {
      id = 2131361892;
      AppCompatTextView title = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362112;
      AppCompatCheckBox checkBox1 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = 2131362113;
      AppCompatCheckBox checkBox2 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = 2131362114;
      AppCompatCheckBox checkBox3 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = 2131362115;
      AppCompatCheckBox checkBox4 = (AppCompatCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = 2131362662;
      AppCompatTextView label1 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131362663;
      AppCompatTextView label2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131362664;
      AppCompatTextView label3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // The four radio buttons use ids from the R class while the earlier lookups use literal ids;
      // both are plain ints to findChildViewById.
      id = R.id.option1;
      RadioButton option1 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      RadioButton option2 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      RadioButton option3 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      RadioButton option4 = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what makes the @NonNull annotations on the
      // fields hold.
      return new FilterOptionsBinding((LinearLayout) rootView, title, checkBox1, checkBox2,
          checkBox3, checkBox4, label1, label2, label3, option1, option2, option3, option4);
    }
    // getResourceName turns the last id tried into its resource name for the message; if that id
    // is unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
