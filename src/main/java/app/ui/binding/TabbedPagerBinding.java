/*
 * Inflates or binds a view tree with a RelativeLayout root and collects sixteen required
 * descendants by ID into public final fields. bind runs ten lookups inside a nest of null checks
 * that falls through to one throw at the end, casting the root after the third of them, then six
 * more that each throw at once. The root is stored twice, behind getRoot and in the public
 * rootLayout field, and the first missing ID in lookup order is the one reported.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.calnonia.R;

public final class TabbedPagerBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Backs getRoot; bind passes the cast root here and into rootLayout, so both hold the same
     * object.
     */
    @NonNull
    private final RelativeLayout container;

    @NonNull
    public final AppCompatImageView backButton;

    /**
     * Kept as plain View; bind does not cast this lookup, so any view type satisfies it.
     */
    @NonNull
    public final View toolbarDivider;

    /**
     * bind casts the view under this ID to AppCompatImageView, so a text view placed there would
     * throw ClassCastException.
     */
    @NonNull
    public final AppCompatImageView subtitleText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayout tabsStrip;

    @NonNull
    public final AppCompatImageView titleIcon;

    /**
     * pager and viewPager are both ViewPager2 under different IDs, as are tabBar and tabLayout as
     * TabLayout, so the layout must hold two of each for bind to succeed.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final AppCompatTextView tabOneButton;

    @NonNull
    public final TabLayout tabBar;

    @NonNull
    public final Toolbar toolbar;

    /**
     * avatar, ownerOnline, rightIcon, subtitle, tabLayout and viewPager are found by named IDs in
     * the flat part of bind, which throws at the first one missing.
     */
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View ownerOnline;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow bind's lookup order with the root first and again in fifth place, where it
     * becomes rootLayout; being private, the constructor is reached only from bind.
     */
    private TabbedPagerBinding(
            @NonNull RelativeLayout container,
            @NonNull AppCompatImageView backButton,
            @NonNull View toolbarDivider,
            @NonNull AppCompatImageView subtitleText,
            @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull LinearLayout tabsStrip,
            @NonNull AppCompatImageView titleIcon,
            @NonNull ViewPager2 pager,
            @NonNull AppCompatTextView tabOneButton,
            @NonNull TabLayout tabBar,
            @NonNull Toolbar toolbar, @NonNull ImageView avatar, @NonNull View ownerOnline, @NonNull ImageView rightIcon, @NonNull TextView subtitle, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.container = container;
        this.backButton = backButton;
        this.toolbarDivider = toolbarDivider;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.tabsStrip = tabsStrip;
        this.titleIcon = titleIcon;
        this.pager = pager;
        this.tabOneButton = tabOneButton;
        this.tabBar = tabBar;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.ownerOnline = ownerOnline;
        this.rightIcon = rightIcon;
        this.subtitle = subtitle;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return container;
    }

    @NonNull
    public static TabbedPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot) {
        // The container supplies layout params but attachment stays off, so the returned view is
        // the layout root; with attachToRoot true, container must be non-null and the root is
        // added before bind checks it.
        View root = inflater.inflate(2131558600, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View view) {
        // viewId holds the last looked-up ID so a missing view can be reported by name
        int viewId;

        // First ID checked; a missing backButton is reported even if later views are missing too,
        // because the nest stops at the first null.
        viewId = 2131361949;
        AppCompatImageView backButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        if (backButton != null) {
            viewId = 2131362479;
            // No cast is applied, so the View returned by findChildViewById is used directly.
            View toolbarDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (toolbarDivider != null) {
                viewId = 2131362528;
                AppCompatImageView subtitleText = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (subtitleText != null) {
                    // The root is cast right after the third lookup rather than at the end; a root
                    // that is not a RelativeLayout throws ClassCastException here, before
                    // titleText is searched, and viewId is left unchanged.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    viewId = 2131362826;
                    AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (titleText != null) {
                        // Each nested level sets viewId just before its lookup, so a null here
                        // leaves that ID for the final throw.
                        viewId = 2131362828;
                        LinearLayout tabsStrip = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (tabsStrip != null) {
                            viewId = 2131362918;
                            AppCompatImageView titleIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (titleIcon != null) {
                                viewId = 2131362922;
                                ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (pager != null) {
                                    viewId = 2131363273;
                                    AppCompatTextView tabOneButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (tabOneButton != null) {
                                        viewId = 2131363303;
                                        TabLayout tabBar = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (tabBar != null) {
                                            // toolbar is the tenth and last nested lookup; the
                                            // flat checks below run only when all ten were found.
                                            viewId = 2131363418;
                                            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                            if (toolbar != null) {
                                                // From here a missing view throws immediately with a
                                                // concat-built message that reads the same as the
                                                // one at the end of bind.
                                                viewId = R.id.avatar;
                                                ImageView avatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (avatar == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }

                                                viewId = R.id.ownerOnline;
                                                // ownerOnline is a plain View, so any view type
                                                // under its ID is accepted.
                                                View ownerOnline = (View) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (ownerOnline == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }

                                                viewId = R.id.rightIcon;
                                                ImageView rightIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (rightIcon == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }

                                                viewId = R.id.subtitle;
                                                TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (subtitle == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }

                                                viewId = R.id.tabLayout;
                                                TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (tabLayout == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }

                                                viewId = R.id.viewPager;
                                                ViewPager2 viewPager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (viewPager == null) {
                                                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
                                                }

                                                // rootLayout goes in as both the first and fifth
                                                // argument; the rest must follow the constructor's
                                                // order, and since several share a type, a swap
                                                // would compile yet bind the wrong views.
                                                return new TabbedPagerBinding(
                                                        rootLayout,
                                                        backButton,
                                                        toolbarDivider,
                                                        subtitleText,
                                                        rootLayout,
                                                        titleText,
                                                        tabsStrip,
                                                        titleIcon,
                                                        pager,
                                                        tabOneButton,
                                                        tabBar,
                                                        toolbar, avatar, ownerOnline, rightIcon, subtitle, tabLayout, viewPager);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a nested lookup returned null. Example: with backButton and
        // toolbarDivider present but the ID 2131362528 absent, viewId still holds 2131362528 and
        // the message names that resource; the root cast has not run yet.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(viewId));
    }
}
