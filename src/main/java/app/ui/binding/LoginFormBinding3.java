/*
 * Inflates or binds a view tree with a LinearLayout root and collects eleven required descendants
 * by ID into public final fields. bind checks them in a fixed nested order and builds the binding
 * only in the innermost branch, once all eleven exist; any miss falls out of the nest to a single
 * throw at the end. That throw reads viewId, which still holds the ID whose lookup failed, so the
 * message names the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.calnonia.view.LoadingButton;

public final class LoginFormBinding3 implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final LinearLayout container;

    @NonNull
    public final AppCompatEditText emailInput;

    @NonNull
    public final RelativeLayout toggleContainer;

    @NonNull
    public final LoadingButton forgotPasswordButton;

    @NonNull
    public final TextInputLayout usernameLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final RelativeLayout formContainer;

    @NonNull
    public final LoadingButton loginButton;

    @NonNull
    public final AppCompatEditText passwordInput;

    /**
     * Filled from the local headerTitle in bind, and sloganLabel below from headerSlogan.
     */
    @NonNull
    public final AppCompatTextView appNameLabel;

    @NonNull
    public final AppCompatTextView sloganLabel;

    @NonNull
    public final Toolbar screenToolbar;

    /**
     * Parameters follow the lookup order in bind rather than the field declaration order, so
     * toggleContainer and formContainer, both RelativeLayout, sit in different positions in the
     * two lists; any reordering must keep the call in bind in step.
     */
    private LoginFormBinding3(
            @NonNull LinearLayout container,
            @NonNull AppCompatEditText emailInput,
            @NonNull RelativeLayout formContainer,
            @NonNull LoadingButton loginButton,
            @NonNull TextInputLayout usernameLayout,
            @NonNull TextInputLayout emailLayout,
            @NonNull RelativeLayout toggleContainer,
            @NonNull LoadingButton forgotPasswordButton,
            @NonNull AppCompatEditText passwordInput,
            @NonNull AppCompatTextView appNameLabel,
            @NonNull AppCompatTextView sloganLabel,
            @NonNull Toolbar screenToolbar) {
        this.container = container;
        this.emailInput = emailInput;
        this.formContainer = formContainer;
        this.loginButton = loginButton;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.toggleContainer = toggleContainer;
        this.forgotPasswordButton = forgotPasswordButton;
        this.passwordInput = passwordInput;
        this.appNameLabel = appNameLabel;
        this.sloganLabel = sloganLabel;
        this.screenToolbar = screenToolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return container;
    }

    @NonNull
    public static LoginFormBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToRoot) {
        // The inflater receives the container for layout params but never attaches; attachToRoot
        // true then needs a non-null container for addView, and bind runs on the inflated root
        // either way.
        View root = inflater.inflate(2131558599, container, false);
        if (attachToRoot) {
            container.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding3 bind(@NonNull View view) {
        // viewId holds the last looked-up ID so a missing view can be reported by name
        int viewId;

        // Each level sets viewId right before its lookup, so whichever check fails, the variable
        // holds exactly that ID when control reaches the throw.
        viewId = 2131362335;
        AppCompatEditText emailInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
        // A null here skips every deeper lookup; the code after the closing braces runs only on
        // failure, because success returns from the innermost branch.
        if (emailInput != null) {
            viewId = 2131362416;
            RelativeLayout formContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
            if (formContainer != null) {
                viewId = 2131362417;
                LoadingButton loginButton = (LoadingButton) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                if (loginButton != null) {
                    viewId = 2131362599;
                    TextInputLayout usernameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                    if (usernameLayout != null) {
                        viewId = 2131362600;
                        TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                        if (emailLayout != null) {
                            viewId = 2131362713;
                            RelativeLayout toggleContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                            if (toggleContainer != null) {
                                viewId = 2131362846;
                                LoadingButton forgotPasswordButton = (LoadingButton) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                if (forgotPasswordButton != null) {
                                    viewId = 2131362930;
                                    AppCompatEditText passwordInput = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                    if (passwordInput != null) {
                                        viewId = 2131363325;
                                        // The eleven literal IDs rise in value from the first
                                        // lookup to the last, so the ID reported for a layout
                                        // missing several views is the smallest of them.
                                        AppCompatTextView headerTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                        if (headerTitle != null) {
                                            viewId = 2131363340;
                                            AppCompatTextView headerSlogan = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                            if (headerSlogan != null) {
                                                viewId = 2131363418;
                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);
                                                if (toolbar != null) {
                                                    // The root is cast only here, after all eleven
                                                    // lookups succeeded; a root that is not a
                                                    // LinearLayout throws ClassCastException instead of
                                                    // the missing-view error.
                                                    return new LoginFormBinding3(
                                                            (LinearLayout) view,
                                                            emailInput,
                                                            formContainer,
                                                            loginButton,
                                                            usernameLayout,
                                                            emailLayout,
                                                            toggleContainer,
                                                            forgotPasswordButton,
                                                            passwordInput,
                                                            headerTitle,
                                                            headerSlogan,
                                                            toolbar);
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
        }

        // Example: with emailInput present but formContainer absent, viewId was last set to
        // 2131362416, so getResourceName resolves and reports that resource, and no later lookup
        // ran.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(viewId));
    }
}
