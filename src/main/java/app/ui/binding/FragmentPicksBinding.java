/*
 * Gives typed access to the fragment_picks layout: twenty-two child views under a RelativeLayout
 * root. inflate builds the tree and passes its root to bind. bind finds each child by resource id
 * in a fixed order, stops at the first one that is missing, and otherwise builds an instance whose
 * public final fields never change. Callers place the tree through getRoot and fill it through the
 * fields. Many field names differ from their ids, so look up the id in bind before changing a
 * field.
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

import com.calnonia.R;
import android.widget.ImageView;

public final class FragmentPicksBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under the id panel; the view must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Found under the id lock. It is typed as a plain View, so any view class with that id is
     * accepted.
     */
    @NonNull
    public final View separatorView;

    /**
     * firstDivider comes from divider_star_1 and secondDivider from divider_star_2.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * arrowImage comes from next_icon, and iconImage below comes from header_icon.
     */
    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * labelText comes from progress, valueText from progress100 and actionText from sold.
     */
    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView actionText;

    /**
     * Ends up holding the view with id picksSubtitleText, and titleText holds picksTitleText,
     * because of the argument order used in bind.
     */
    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View bgGradientBottom;

    @NonNull
    public final View bgGradientTop;

    @NonNull
    public final ImageView bgImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView dropdown;

    @NonNull
    public final View labelNewTag;

    @NonNull
    public final View labelNewTagBorder;

    @NonNull
    public final View seeRankings;

    @NonNull
    public final View seeRankingsBorder;

    /**
     * The parameters are not in field order. Many of them share the type View or
     * AppCompatTextView, so swapping two arguments in bind would still compile and would silently
     * put the wrong view in a field.
     */
    private FragmentPicksBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headerLayout, @NonNull View firstDivider,
            @NonNull View secondDivider, @NonNull AppCompatImageView iconImage,
            @NonNull LinearLayout listContainer, @NonNull View separatorView,
            @NonNull AppCompatImageView arrowImage, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView titleText, @NonNull View bgGradientBottom, @NonNull View bgGradientTop, @NonNull ImageView bgImage, @NonNull View divider, @NonNull ImageView dropdown, @NonNull View labelNewTag, @NonNull View labelNewTagBorder, @NonNull View seeRankings, @NonNull View seeRankingsBorder) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.valueText = valueText;
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.bgGradientBottom = bgGradientBottom;
        this.bgGradientTop = bgGradientTop;
        this.bgImage = bgImage;
        this.divider = divider;
        this.dropdown = dropdown;
        this.labelNewTag = labelNewTag;
        this.labelNewTagBorder = labelNewTagBorder;
        this.seeRankings = seeRankings;
        this.seeRankingsBorder = seeRankingsBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPicksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the returned view the layout root,
        // which bind casts to RelativeLayout. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_picks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPicksBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Views are checked in the order below, so when several are missing the message names the
        // earliest one. For example, if divider_star_2 and dropdown are both absent, only
        // divider_star_2 is reported.
        missingId: {
            id = R.id.divider_star_1;
            // findChildViewById searches the views below rootView. Its generic result is cast to
            // the declared local type, so a view with this id but of another class throws
            // ClassCastException instead of breaking out.
            View firstDivider = ViewBindings.findChildViewById(rootView, id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.divider_star_2;
            View secondDivider = ViewBindings.findChildViewById(rootView, id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.header_icon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.listContainer;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.lock;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.next_icon;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.panel;
            RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.picksSubtitleText;
            // The local named titleText holds the picksSubtitleText view, and the next local named
            // subtitleText holds picksTitleText.
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.picksTitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.firstRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progress;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.progress100;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.sold;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.bgGradientBottom;
            View bgGradientBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgGradientBottom == null) {
                break missingId;
            }

            id = R.id.bgGradientTop;
            View bgGradientTop = ViewBindings.findChildViewById(rootView, id);
            if (bgGradientTop == null) {
                break missingId;
            }

            id = R.id.bgImage;
            ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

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

            // The two locals are passed crossed, titleText then subtitleText, into the
            // subtitleText and titleText parameters. The crossings cancel out, so each field holds
            // the view whose id carries its name. The root cast runs only after all twenty-two
            // lookups pass.
            return new FragmentPicksBinding((RelativeLayout) rootView, headerLayout, firstDivider, secondDivider, iconImage, listContainer, separatorView, arrowImage, recyclerView, labelText, valueText, actionText, titleText, subtitleText, bgGradientBottom, bgGradientTop, bgImage, divider, dropdown, labelNewTag, labelNewTagBorder, seeRankings, seeRankingsBorder);
        }
        // getResourceName turns the last id tried into its full resource name. For an id the
        // resources do not know, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
