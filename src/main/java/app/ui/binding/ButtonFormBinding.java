/*
 * Holds typed references to the views of one form layout whose root is a LinearLayout. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, and then hands it
 * to bind. bind looks up each required child id in a fixed order and passes the results to the
 * private constructor. A binding is therefore only ever built with every field non-null, and bind
 * throws rather than returning a partial object. The root stays private and is reached through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnonia.view.OmegaCenterIconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.TextView;
import com.calnonia.R;

public final class ButtonFormBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout
     * there.
     */
    private final LinearLayout rootView;

    public final OmegaCenterIconButton iconButton;

    public final AppCompatTextView fifthText;

    public final AppCompatTextView firstText;

    public final View firstDivider;

    public final RelativeLayout firstRow;

    public final AppCompatTextView fourthText;

    public final AppCompatTextView secondText;

    public final View secondDivider;

    public final RelativeLayout secondRow;

    public final AppCompatTextView sixthText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView eighthText;

    public final AppCompatTextView eleventhText;

    public final AppCompatTextView ninthText;

    public final AppCompatTextView seventhText;

    public final AppCompatTextView tenthText;

    public final AppCompatTextView twelfthText;

    /**
     * deleteMessage through sellLinkLayout are typed as plain View, except link. For these, bind
     * only checks that a view with the id exists, and callers who need a narrower type must cast
     * it themselves.
     */
    public final View deleteMessage;

    public final View editMessage;

    /**
     * The lookup result is assigned to TextView, so a view of another class at this id throws
     * ClassCastException inside bind instead of taking the missing-view path.
     */
    public final TextView link;

    public final View pauseTip;

    public final View premiumInfo;

    public final View premiumInfoDivider;

    public final View resumeTip;

    public final View sellLinkDivider;

    public final View sellLinkLayout;

    /**
     * Parameter order follows bind's lookup order, not the order the fields are declared in. Many
     * neighbouring parameters share the type AppCompatTextView or View, so swapping two arguments
     * still compiles but wires the wrong view to a field.
     */
    private ButtonFormBinding(LinearLayout rootView, OmegaCenterIconButton iconButton,
            AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
            AppCompatTextView fourthText, RelativeLayout firstRow, View firstDivider,
            AppCompatTextView fifthText, AppCompatTextView sixthText, View secondDivider,
            AppCompatTextView seventhText, RelativeLayout secondRow, AppCompatTextView eighthText,
            AppCompatTextView ninthText, AppCompatTextView tenthText,
            AppCompatTextView eleventhText, AppCompatTextView twelfthText, View deleteMessage, View editMessage, TextView link, View pauseTip, View premiumInfo, View premiumInfoDivider, View resumeTip, View sellLinkDivider, View sellLinkLayout) {
        // Each argument is stored as given and nothing is checked here, so the guarantee that
        // every field is non-null rests entirely on bind.
        this.rootView = rootView;
        this.iconButton = iconButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstRow = firstRow;
        this.firstDivider = firstDivider;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.secondDivider = secondDivider;
        this.seventhText = seventhText;
        this.secondRow = secondRow;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.deleteMessage = deleteMessage;
        this.editMessage = editMessage;
        this.link = link;
        this.pauseTip = pauseTip;
        this.premiumInfo = premiumInfo;
        this.premiumInfoDivider = premiumInfoDivider;
        this.resumeTip = resumeTip;
        this.sellLinkDivider = sellLinkDivider;
        this.sellLinkLayout = sellLinkLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonFormBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own top view. With true, LayoutInflater
        // would return the parent instead, and bind would search and cast the wrong tree. A
        // non-null parent is still used for the root's layout params.
        View root = inflater.inflate(2131558525, parent, false);
        // Adding the view after inflation attaches it the same way while keeping root pointing at
        // the layout itself. If parent is null and attachToParent is true, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any child is missing, bind throws, so no half-filled binding is returned. With
        // attachToParent true, however, the view has already been added to the parent by then.
        return bind(root);
    }

    @NonNull
    public static ButtonFormBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before every lookup, so when control leaves the block it holds exactly
        // the failing id. For example, if iconButton is found but firstText is not, the exception
        // names 2131362258.
        missingId: {
            id = 2131362182;
            // findChildViewById searches the root's children and their subtrees. Its generic
            // result is cast to the declared type on assignment, so a view of the wrong class at
            // this id throws ClassCastException rather than breaking out.
            OmegaCenterIconButton iconButton = ViewBindings.findChildViewById(rootView, id);
            if (iconButton == null) {
                break missingId;
            }

            id = 2131362258;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = 2131362329;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = 2131362692;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = 2131362936;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = 2131362972;
            RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131362973;
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = 2131363062;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = 2131363081;
            AppCompatTextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = 2131363151;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = 2131363152;
            AppCompatTextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = 2131363153;
            RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131363154;
            AppCompatTextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = 2131363155;
            AppCompatTextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            id = 2131363156;
            AppCompatTextView tenthText = ViewBindings.findChildViewById(rootView, id);
            if (tenthText == null) {
                break missingId;
            }

            id = 2131363412;
            AppCompatTextView eleventhText = ViewBindings.findChildViewById(rootView, id);
            if (eleventhText == null) {
                break missingId;
            }

            id = 2131363482;
            AppCompatTextView twelfthText = ViewBindings.findChildViewById(rootView, id);
            if (twelfthText == null) {
                break missingId;
            }

            // From here on the ids come from the R class instead of literals. Lookup and failure
            // handling are unchanged.
            id = R.id.deleteMessage;
            View deleteMessage = ViewBindings.findChildViewById(rootView, id);
            if (deleteMessage == null) {
                break missingId;
            }

            id = R.id.editMessage;
            View editMessage = ViewBindings.findChildViewById(rootView, id);
            if (editMessage == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.pauseTip;
            View pauseTip = ViewBindings.findChildViewById(rootView, id);
            if (pauseTip == null) {
                break missingId;
            }

            id = R.id.premiumInfo;
            View premiumInfo = ViewBindings.findChildViewById(rootView, id);
            if (premiumInfo == null) {
                break missingId;
            }

            id = R.id.premiumInfoDivider;
            View premiumInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (premiumInfoDivider == null) {
                break missingId;
            }

            id = R.id.resumeTip;
            View resumeTip = ViewBindings.findChildViewById(rootView, id);
            if (resumeTip == null) {
                break missingId;
            }

            id = R.id.sellLinkDivider;
            View sellLinkDivider = ViewBindings.findChildViewById(rootView, id);
            if (sellLinkDivider == null) {
                break missingId;
            }

            id = R.id.sellLinkLayout;
            View sellLinkLayout = ViewBindings.findChildViewById(rootView, id);
            if (sellLinkLayout == null) {
                break missingId;
            }

            // Reached only when all twenty-six lookups returned non-null views.
            return new ButtonFormBinding((LinearLayout) rootView, iconButton, firstText, secondText,
                    thirdText, fourthText, firstRow, firstDivider, fifthText, sixthText,
                    secondDivider, seventhText, secondRow, eighthText, ninthText, tenthText,
                    eleventhText, twelfthText, deleteMessage, editMessage, link, pauseTip, premiumInfo, premiumInfoDivider, resumeTip, sellLinkDivider, sellLinkLayout);
        }
        // getResourceName turns the failing int into its package:type/entry name so the message is
        // readable. If the id has no resource entry, this call itself throws
        // Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        // Every missing view produces this same NullPointerException type. Nothing in this class
        // catches it, so it propagates to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
