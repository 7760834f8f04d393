/*
 * Binds a LinearLayout row that has five text views plus avatar and cover views. inflate creates
 * the row without attaching it, optionally attaches it, and calls bind. bind resolves the five
 * texts by literal id and the last two through R. It builds the object only when all seven are
 * present, and otherwise throws with the name of the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnonia.R;

public final class LinearTextRowBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatTextView fifthText;

    public final AppCompatTextView firstText;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    /**
     * avatar and cover are typed as plain View, so bind only checks that they exist, not their
     * class.
     */
    public final View avatar;

    public final View cover;

    /**
     * Parameters follow lookup order, while the fields are declared in a different order. The five
     * texts share one type, and avatar and cover share View, so a swap compiles without complaint.
     */
    private LinearTextRowBinding(LinearLayout rootView, AppCompatTextView firstText,
            AppCompatTextView secondText, AppCompatTextView thirdText,
            AppCompatTextView fourthText, AppCompatTextView fifthText, View avatar, View cover) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.avatar = avatar;
        this.cover = cover;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearTextRowBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558524, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearTextRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookups run first text through fifth text, then avatar, then cover. For example, if
            // the first three texts resolve and the fourth does not, id is 2131362257 at the
            // break.
            id = 2131361949;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362061;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362222;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131362257;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131362799;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.avatar;
            View avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.cover;
            View cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // The cast to LinearLayout is applied only after all seven lookups succeed.
            return new LinearTextRowBinding((LinearLayout) rootView, firstText, secondText,
                    thirdText, fourthText, fifthText, avatar, cover);
        }
        // Throws Resources.NotFoundException instead if the failing id has no resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
