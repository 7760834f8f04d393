/*
 * Gives typed access to the login_form layout under a LinearLayout root: a toolbar, three texts,
 * two TextInputLayout wrappers, two edit fields and two LoadingButtons. inflate builds the tree
 * and passes it to bind. bind finds each child by id in a fixed order and stops at the first one
 * that is missing. Most ids differ from the field names, so the mapping in bind is what ties each
 * field to its view. The instance keeps the views in final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.calnonia.view.LoadingButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;

public final class LoginFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id button1; secondaryButton below is found under buttonFb. Both must be
     * LoadingButton views.
     */
    @NonNull
    public final LoadingButton primaryButton;

    /**
     * emailLayout comes from till and passwordLayout from till2. Both are Material TextInputLayout
     * views.
     */
    @NonNull
    public final TextInputLayout emailLayout;

    /**
     * emailInput comes from editText1 and passwordInput from text1, both as AppCompatEditText.
     */
    @NonNull
    public final AppCompatEditText emailInput;

    /**
     * Found under the id listSpanSizeLookup.
     */
    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final AppCompatEditText passwordInput;

    /**
     * footerText comes from signUpText and titleText from loginTitleText.
     */
    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final LoadingButton secondaryButton;

    /**
     * This is the AppCompat Toolbar class, so a platform Toolbar under this id would throw
     * ClassCastException in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Several parameters share a type, for example two LoadingButtons and two AppCompatEditTexts.
     * The call in bind must keep this order, or the views would silently go into the wrong fields.
     */
    private LoginFormBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingButton primaryButton, @NonNull AppCompatTextView headerText,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputLayout passwordLayout,
            @NonNull LoadingButton secondaryButton, @NonNull AppCompatEditText emailInput,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView footerText,
            @NonNull Toolbar toolbar, @NonNull AppCompatEditText passwordInput) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.headerText = headerText;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the LinearLayout root rather than the parent.
        // Attaching, when requested, needs a non-null parent.
        View root = inflater.inflate(R.layout.login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFormBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The lookups run in the order below. A layout missing both till2 and toolbar reports
        // till2.
        missingId: {
            id = R.id.button1;
            LoadingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.listSpanSizeLookup;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.till;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.till2;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.buttonFb;
            LoadingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.editText1;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.loginTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.signUpText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.text1;
            AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // The root cast to LinearLayout runs only after all ten lookups succeed. The arguments
            // follow the constructor's order.
            return new LoginFormBinding((LinearLayout) rootView, primaryButton, headerText, emailLayout, passwordLayout, secondaryButton, emailInput, titleText, footerText, toolbar, passwordInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
