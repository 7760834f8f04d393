/*
 * Binds the scr_form layout to typed fields: image views, a toolbar, a scroll view, paired
 * text-input edit and layout views, a code field, several poll views, and a nested binding for an
 * included sub-layout. inflate creates the tree, attaches it by hand when asked, and hands the
 * root to bind. bind walks a fixed list of ids, stops at the first one it cannot find, and reports
 * it by resource name in a NullPointerException. On success the root is cast to RelativeLayout,
 * and the found views, together with the nested binding, go once to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calnonia.R;
import android.widget.EditText;

public final class FormScreenBinding2 implements ViewBinding {
    /**
     * Outermost view, set from the rootView given to bind after it is cast to RelativeLayout.
     */
    @NonNull private final RelativeLayout root;

    @NonNull public final AppCompatImageView backIcon;
    @NonNull public final AppCompatImageView logoImage;
    @NonNull public final AppCompatImageView avatarImage;
    /**
     * Holds the result of FrameContainerBinding.bind applied to the view found under
     * R.id.includedForm, not that view itself.
     */
    @NonNull public final FrameContainerBinding includedForm;
    /**
     * Edit fields and layout fields are looked up separately by distinct ids. The layout must
     * therefore provide both views for each of email, password, phone, name and bio.
     */
    @NonNull public final TextInputEditText emailEdit;
    @NonNull public final TextInputLayout emailLayout;
    @NonNull public final TextInputEditText passwordEdit;
    @NonNull public final TextInputLayout passwordLayout;
    @NonNull public final TextInputEditText phoneEdit;
    @NonNull public final TextInputLayout phoneLayout;
    @NonNull public final TextInputEditText nameEdit;
    @NonNull public final TextInputLayout nameLayout;
    @NonNull public final TextInputEditText bioEdit;
    @NonNull public final TextInputLayout bioLayout;
    @NonNull public final AppCompatEditText codeEdit;
    @NonNull public final ScrollView scrollView;
    @NonNull public final Toolbar toolbar;
    /**
     * The poll-related views are typed as plain View, so callers must cast them before using any
     * subclass method. Only pollQuestion is typed as EditText.
     */
    @NonNull public final View addAnswer3;
    @NonNull public final View addAnswer4;
    @NonNull public final View addAnswer5;
    @NonNull public final View pollAnswer3Input;
    @NonNull public final View pollAnswer4Input;
    @NonNull public final View pollAnswer5Input;
    @NonNull public final EditText pollQuestion;

    /**
     * Private and reachable only from bind. The parameter order must match that call.
     * TextInputEditText and TextInputLayout parameters alternate, and six View parameters are
     * consecutive, so a swap would still compile.
     */
    private FormScreenBinding2(
            @NonNull RelativeLayout root, @NonNull AppCompatImageView backIcon,
            @NonNull AppCompatImageView logoImage, @NonNull AppCompatImageView avatarImage,
            @NonNull FrameContainerBinding includedForm, @NonNull TextInputEditText emailEdit,
            @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordEdit,
            @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneEdit,
            @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText nameEdit,
            @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText bioEdit,
            @NonNull TextInputLayout bioLayout, @NonNull AppCompatEditText codeEdit,
            @NonNull ScrollView scrollView, @NonNull Toolbar toolbar, @NonNull View addAnswer3, @NonNull View addAnswer4, @NonNull View addAnswer5, @NonNull View pollAnswer3Input, @NonNull View pollAnswer4Input, @NonNull View pollAnswer5Input, @NonNull EditText pollQuestion) {
        this.root = root;
        this.backIcon = backIcon;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.includedForm = includedForm;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
        this.passwordEdit = passwordEdit;
        this.passwordLayout = passwordLayout;
        this.phoneEdit = phoneEdit;
        this.phoneLayout = phoneLayout;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.bioEdit = bioEdit;
        this.bioLayout = bioLayout;
        this.codeEdit = codeEdit;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.addAnswer3 = addAnswer3;
        this.addAnswer4 = addAnswer4;
        this.addAnswer5 = addAnswer5;
        this.pollAnswer3Input = pollAnswer3Input;
        this.pollAnswer4Input = pollAnswer4Input;
        this.pollAnswer5Input = pollAnswer5Input;
        this.pollQuestion = pollQuestion;
    }

    /**
     * Satisfies the ViewBinding contract with the RelativeLayout given to the constructor.
     */
    @Override
    @NonNull public RelativeLayout getRoot() {
        return root;
    }

    /**
     * This is the only inflate entry point here, so callers without a container pass null and
     * false. A true flag with a null parent throws NullPointerException at addView.
     */
    @NonNull public static FormScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false, so the inflater returns the inflated root rather than
        // the parent, and bind receives the layout's own root view.
        View root = inflater.inflate(R.layout.scr_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull public static FormScreenBinding2 bind(@NonNull View rootView) {
        // Tracks the id being looked up, so that after a break the error path can name the view
        // that was missing.
        int id;
        missingId: {
            // Ids in the first group use snake_case entries such as back_icon, while the fields
            // are camelCase. The exception message reports the entry name, not the field name.
            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
        id = R.id.logo_image;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
        id = R.id.avatar_image;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
        id = R.id.includedForm;
            // Looked up as a plain View because it is handed on to FrameContainerBinding.bind
            // rather than stored.
            View includedForm = ViewBindings.findChildViewById(rootView, id);
            if (includedForm == null) {
                break missingId;
            }
            // The nested binding is built at once, before the remaining ids are checked. It is
            // therefore built even when a later lookup fails, and it is then discarded.
            FrameContainerBinding includedFormBinding = FrameContainerBinding.bind(includedForm);
        id = R.id.email_edit;
            TextInputEditText emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }
        id = R.id.email_layout;
            TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }
        id = R.id.password_edit;
            TextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }
        id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }
        id = R.id.phone_edit;
            TextInputEditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }
        id = R.id.phone_layout;
            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayout == null) {
                break missingId;
            }
        id = R.id.name_edit;
            TextInputEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nameEdit == null) {
                break missingId;
            }
        id = R.id.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }
        id = R.id.bio_edit;
            TextInputEditText bioEdit = ViewBindings.findChildViewById(rootView, id);
            if (bioEdit == null) {
                break missingId;
            }
        id = R.id.bio_layout;
            TextInputLayout bioLayout = ViewBindings.findChildViewById(rootView, id);
            if (bioLayout == null) {
                break missingId;
            }
        id = R.id.code_edit;
            AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }
        id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
        id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // From here on the ids are camelCase and match the field names, but the
            // lookup-and-break pattern is unchanged.
            id = R.id.addAnswer3;
            View addAnswer3 = ViewBindings.findChildViewById(rootView, id);
            if (addAnswer3 == null) {
                break missingId;
            }

            id = R.id.addAnswer4;
            View addAnswer4 = ViewBindings.findChildViewById(rootView, id);
            if (addAnswer4 == null) {
                break missingId;
            }

            id = R.id.addAnswer5;
            View addAnswer5 = ViewBindings.findChildViewById(rootView, id);
            if (addAnswer5 == null) {
                break missingId;
            }

            id = R.id.pollAnswer3Input;
            View pollAnswer3Input = ViewBindings.findChildViewById(rootView, id);
            if (pollAnswer3Input == null) {
                break missingId;
            }

            id = R.id.pollAnswer4Input;
            View pollAnswer4Input = ViewBindings.findChildViewById(rootView, id);
            if (pollAnswer4Input == null) {
                break missingId;
            }

            id = R.id.pollAnswer5Input;
            View pollAnswer5Input = ViewBindings.findChildViewById(rootView, id);
            if (pollAnswer5Input == null) {
                break missingId;
            }

            id = R.id.pollQuestion;
            // The assignment casts to EditText, so a pollQuestion view of another class throws
            // ClassCastException instead of reaching the missing-id path.
            EditText pollQuestion = ViewBindings.findChildViewById(rootView, id);
            if (pollQuestion == null) {
                break missingId;
            }

            // The root cast succeeds only for a RelativeLayout root. Any other root type throws
            // ClassCastException, and only after every lookup has already passed.
            return new FormScreenBinding2((RelativeLayout) rootView, backIcon, logoImage,
                    avatarImage, includedFormBinding, emailEdit, emailLayout, passwordEdit,
                    passwordLayout, phoneEdit, phoneLayout, nameEdit, nameLayout, bioEdit, bioLayout,
                    codeEdit, scrollView, toolbar, addAnswer3, addAnswer4, addAnswer5, pollAnswer3Input, pollAnswer4Input, pollAnswer5Input, pollQuestion);
        }
        // Reached only through a break, with id still set to the failing lookup. getResourceName
        // turns that id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
