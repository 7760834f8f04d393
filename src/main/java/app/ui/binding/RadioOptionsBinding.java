package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import android.widget.RadioButton;
import com.calnonia.R;

/**
 * View binding for a layout with three radio options.
 *
 * This class provides access to:
 * - Three option containers with radio buttons
 * - Option titles and summaries
 * - The coordinator layout
 */
public final class RadioOptionsBinding implements ViewBinding {

    /**
     * Root coordinator layout
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * First option container with radio button and text
     */
    @NonNull
    public final RelativeLayout compositeOption1;

    /**
     * First option radio button
     */
    @NonNull
    public final AppCompatRadioButton radioOption1;

    /**
     * First option title text
     */
    @NonNull
    public final AppCompatTextView txtOption1Title;

    /**
     * First option summary text
     */
    @NonNull
    public final AppCompatTextView txtOption1Summary;

    /**
     * Second option container with radio button and text
     */
    @NonNull
    public final RelativeLayout compositeOption2;

    /**
     * Second option radio button
     */
    @NonNull
    public final AppCompatRadioButton radioOption2;

    /**
     * Second option title text
     */
    @NonNull
    public final AppCompatTextView txtOption2Title;

    /**
     * Second option summary text
     */
    @NonNull
    public final AppCompatTextView txtOption2Summary;

    /**
     * Third option container with radio button and text
     */
    @NonNull
    public final RelativeLayout compositeOption3;

    /**
     * Third option radio button
     */
    @NonNull
    public final AppCompatRadioButton radioOption3;

    /**
     * Third option title text
     */
    @NonNull
    public final AppCompatTextView txtOption3Title;

    /**
     * Third option summary text
     */
    @NonNull
    public final AppCompatTextView txtOption3Summary;

    /**
     * The root coordinator layout, exposed publicly
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final TextView americanSubtitle;

    @NonNull
    public final TextView decimalSubtitle;

    @NonNull
    public final TextView fractionSubtitle;

    @NonNull
    public final View option1Container;

    @NonNull
    public final RadioButton option1Radio;

    @NonNull
    public final TextView option1Summary;

    @NonNull
    public final View option2Container;

    @NonNull
    public final RadioButton option2Radio;

    @NonNull
    public final TextView option2Summary;

    @NonNull
    public final View option3Container;

    @NonNull
    public final RadioButton option3Radio;

    @NonNull
    public final TextView option3Summary;

    /**
     * @param rootView The root coordinator layout
     * @param compositeOption1 First option container
     * @param radioOption1 First option radio button
     * @param txtOption1Title First option title text
     * @param txtOption1Summary First option summary text
     * @param compositeOption2 Second option container
     * @param radioOption2 Second option radio button
     * @param txtOption2Title Second option title text
     * @param txtOption2Summary Second option summary text
     * @param compositeOption3 Third option container
     * @param radioOption3 Third option radio button
     * @param txtOption3Title Third option title text
     * @param txtOption3Summary Third option summary text
     * @param coordinatorLayout The root coordinator layout
     */
    private RadioOptionsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout compositeOption1,
            @NonNull AppCompatRadioButton radioOption1,
            @NonNull AppCompatTextView txtOption1Title,
            @NonNull AppCompatTextView txtOption1Summary,
            @NonNull RelativeLayout compositeOption2,
            @NonNull AppCompatRadioButton radioOption2,
            @NonNull AppCompatTextView txtOption2Title,
            @NonNull AppCompatTextView txtOption2Summary,
            @NonNull RelativeLayout compositeOption3,
            @NonNull AppCompatRadioButton radioOption3,
            @NonNull AppCompatTextView txtOption3Title,
            @NonNull AppCompatTextView txtOption3Summary,
            @NonNull CoordinatorLayout coordinatorLayout
    , @NonNull TextView americanSubtitle, @NonNull TextView decimalSubtitle, @NonNull TextView fractionSubtitle, @NonNull View option1Container, @NonNull RadioButton option1Radio, @NonNull TextView option1Summary, @NonNull View option2Container, @NonNull RadioButton option2Radio, @NonNull TextView option2Summary, @NonNull View option3Container, @NonNull RadioButton option3Radio, @NonNull TextView option3Summary) {
        this.rootView = rootView;
        this.compositeOption1 = compositeOption1;
        this.radioOption1 = radioOption1;
        this.txtOption1Title = txtOption1Title;
        this.txtOption1Summary = txtOption1Summary;
        this.compositeOption2 = compositeOption2;
        this.radioOption2 = radioOption2;
        this.txtOption2Title = txtOption2Title;
        this.txtOption2Summary = txtOption2Summary;
        this.compositeOption3 = compositeOption3;
        this.radioOption3 = radioOption3;
        this.txtOption3Title = txtOption3Title;
        this.txtOption3Summary = txtOption3Summary;
        // bind passes the root view for both rootView and coordinatorLayout. This field is
        // therefore the same object that getRoot returns.
        this.coordinatorLayout = coordinatorLayout;
        this.americanSubtitle = americanSubtitle;
        this.decimalSubtitle = decimalSubtitle;
        this.fractionSubtitle = fractionSubtitle;
        this.option1Container = option1Container;
        this.option1Radio = option1Radio;
        this.option1Summary = option1Summary;
        this.option2Container = option2Container;
        this.option2Radio = option2Radio;
        this.option2Summary = option2Summary;
        this.option3Container = option3Container;
        this.option3Radio = option3Radio;
        this.option3Summary = option3Summary;
    }

    /**
     * Gets the root view of the layout.
     *
     * @return The root coordinator layout
     */
    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and binds its views.
     *
     * @param inflater LayoutInflater used to inflate the layout
     * @param parent Optional parent view group
     * @param attachToParent Whether to attach the inflated layout to the parent
     * @return A new RadioOptionsBinding instance
     */
    @NonNull
    public static RadioOptionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // The parent is passed only for layout params, and attachToRoot stays false so that the
        // returned view is the layout root that bind casts to CoordinatorLayout. A null parent is
        // accepted here because the inflater builds no parent params in that case.
        View root = inflater.inflate(2131558598, parent, false);
        // Although parent is marked nullable, a true attachToParent requires a non-null parent
        // because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching. A missing view therefore throws with root already added
        // to parent.
        return bind(root);
    }

    /**
     * Binds views from the inflated layout to the binding class.
     *
     * @param rootView The root view of the inflated layout
     * @return A new RadioOptionsBinding instance with all views bound
     * @throws NullPointerException If any required view is missing
     */
    @NonNull
    public static RadioOptionsBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a break leaves the block it holds the id that
        // returned null. For example, if the first option's four views are found but the second
        // option's radio button is not, the message names 2131362247. The throw below is reached
        // only through a break.
        int id;

        // Any missing view leaves this block and reports its id below
        missingId: {
            // Bind first option views
            id = 2131361895;
            // The root itself gets no lookup. It is only cast to CoordinatorLayout when the
            // binding is built, so a root of another type fails with ClassCastException instead of
            // the missing-view message.
            RelativeLayout composite1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (composite1 == null) {
                break missingId;
            }

            id = 2131361896;
            AppCompatRadioButton radio1 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = 2131361897;
            AppCompatTextView title1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title1 == null) {
                break missingId;
            }

            id = 2131361898;
            AppCompatTextView summary1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (summary1 == null) {
                break missingId;
            }

            // Bind second option views
            id = 2131362246;
            RelativeLayout composite2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (composite2 == null) {
                break missingId;
            }

            id = 2131362247;
            AppCompatRadioButton radio2 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio2 == null) {
                break missingId;
            }

            id = 2131362248;
            AppCompatTextView title2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = 2131362249;
            AppCompatTextView summary2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (summary2 == null) {
                break missingId;
            }

            // Bind third option views
            id = 2131362482;
            RelativeLayout composite3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (composite3 == null) {
                break missingId;
            }

            id = 2131362483;
            AppCompatRadioButton radio3 = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
                break missingId;
            }

            id = 2131362484;
            AppCompatTextView title3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = 2131362485;
            AppCompatTextView summary3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (summary3 == null) {
                break missingId;
            }

            id = R.id.americanSubtitle;
            TextView americanSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (americanSubtitle == null) {
                break missingId;
            }

            id = R.id.decimalSubtitle;
            TextView decimalSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (decimalSubtitle == null) {
                break missingId;
            }

            id = R.id.fractionSubtitle;
            TextView fractionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fractionSubtitle == null) {
                break missingId;
            }

            id = R.id.option1Container;
            View option1Container = (View) ViewBindings.findChildViewById(rootView, id);
            if (option1Container == null) {
                break missingId;
            }

            id = R.id.option1Radio;
            RadioButton option1Radio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option1Radio == null) {
                break missingId;
            }

            id = R.id.option1Summary;
            TextView option1Summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option1Summary == null) {
                break missingId;
            }

            id = R.id.option2Container;
            View option2Container = (View) ViewBindings.findChildViewById(rootView, id);
            if (option2Container == null) {
                break missingId;
            }

            id = R.id.option2Radio;
            RadioButton option2Radio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option2Radio == null) {
                break missingId;
            }

            id = R.id.option2Summary;
            TextView option2Summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option2Summary == null) {
                break missingId;
            }

            id = R.id.option3Container;
            View option3Container = (View) ViewBindings.findChildViewById(rootView, id);
            if (option3Container == null) {
                break missingId;
            }

            id = R.id.option3Radio;
            RadioButton option3Radio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option3Radio == null) {
                break missingId;
            }

            id = R.id.option3Summary;
            TextView option3Summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (option3Summary == null) {
                break missingId;
            }

            // Create and return binding instance
            return new RadioOptionsBinding(
                    (CoordinatorLayout) rootView,
                    composite1,
                    radio1,
                    title1,
                    summary1,
                    composite2,
                    radio2,
                    title2,
                    summary2,
                    composite3,
                    radio3,
                    title3,
                    summary3,
                    (CoordinatorLayout) rootView
            , americanSubtitle, decimalSubtitle, fractionSubtitle, option1Container, option1Radio, option1Summary, option2Container, option2Radio, option2Summary, option3Container, option3Radio, option3Summary);
        }

        // Handle missing view ID error
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }
}
