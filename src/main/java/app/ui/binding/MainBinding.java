/*
 * Wraps a layout rooted in a RelativeLayout that holds a BottomNavigationView and a
 * NonSwipeableViewPager. The one-argument inflate forwards with no parent and no attachment. The
 * three-argument inflate inflates and optionally attaches. Both end in bind, which looks up the
 * two children and throws a NullPointerException naming the first ID that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calnonia.view.NonSwipeableViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// Binds a layout with a bottom navigation bar and a view pager.
public final class MainBinding implements ViewBinding {

    public final BottomNavigationView bottomNavigation;

    public final NonSwipeableViewPager viewPager;

    private final RelativeLayout rootLayout;

    private MainBinding(
        @NonNull RelativeLayout rootParam,
        @NonNull BottomNavigationView bottomNavigationParam,
        @NonNull NonSwipeableViewPager viewPagerParam) {
        this.rootLayout = rootParam;
        this.bottomNavigation = bottomNavigationParam;
        this.viewPager = viewPagerParam;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and false
        // keeps the addView branch from dereferencing null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches by itself; the branch below does that, so bind always gets the
        // inflated root.
        View root = inflater.inflate(2131558445, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The navigation bar is checked first, so if both children are missing the message
            // names the navigation bar's ID and the pager is never looked up.
            id = 2131362034;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = 2131362922;
            // A view under this ID that is not a NonSwipeableViewPager throws ClassCastException
            // here rather than breaking to the error path.
            NonSwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout.
            return new MainBinding((RelativeLayout) rootView, bottomNavigation, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
