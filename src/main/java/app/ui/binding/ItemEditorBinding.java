package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnonia.R;
import com.calnonia.view.OmegaCenterIconButton;

/**
 * Typed handles for the views of R.layout.scr_item_add. Every field is non-null once built,
 * because bind throws instead of returning a partial binding. root and container hold the same
 * FrameLayout.
 */
public final class ItemEditorBinding implements ViewBinding {
    @NonNull private final FrameLayout root;

    @NonNull public final LinearLayout panelLayout;
    @NonNull public final FrameLayout container;
    @NonNull public final AppCompatImageButton backButton;
    @NonNull public final View divider;
    @NonNull public final AppCompatImageView avatarImage;
    @NonNull public final LinearLayout headerLayout;
    @NonNull public final RelativeLayout contentLayout;
    @NonNull public final AppCompatImageView iconLeft;
    @NonNull public final AppCompatImageView iconRight;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final OmegaCenterIconButton saveButton;
    @NonNull public final LinearLayout actionLayout;
    @NonNull public final OmegaCenterIconButton cancelButton;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatEditText nameInput;
    @NonNull public final AppCompatEditText emailInput;

    /**
     * Only bind calls this, after every lookup has succeeded. Several parameters share a type: two
     * image views, two OmegaCenterIconButton and two edit texts. Swapping two of them at the call
     * site would still compile and wire the wrong views.
     */
    private ItemEditorBinding(
            @NonNull FrameLayout root, @NonNull LinearLayout panelLayout,
            @NonNull FrameLayout container,
            @NonNull AppCompatImageButton backButton, @NonNull View divider,
            @NonNull AppCompatImageView avatarImage, @NonNull LinearLayout headerLayout,
            @NonNull RelativeLayout contentLayout, @NonNull AppCompatImageView iconLeft,
            @NonNull AppCompatImageView iconRight, @NonNull LinearLayout footerLayout,
            @NonNull OmegaCenterIconButton saveButton, @NonNull LinearLayout actionLayout,
            @NonNull OmegaCenterIconButton cancelButton, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatEditText nameInput, @NonNull AppCompatEditText emailInput) {
        this.root = root;
        this.panelLayout = panelLayout;
        this.container = container;
        this.backButton = backButton;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.footerLayout = footerLayout;
        this.saveButton = saveButton;
        this.actionLayout = actionLayout;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
    }

    @Override
    @NonNull public FrameLayout getRoot() {
        return root;
    }

    /**
     * The layout is always inflated with attachToRoot false. Passing true would make inflate
     * return the parent, not the new root, and bind would then search the wrong view. parent is
     * still passed so the root gets its layout params from it. When attachToParent is true, parent
     * must be non-null, or addView throws NullPointerException.
     */
    @NonNull public static ItemEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scr_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order. A miss breaks out of the labeled block with
     * id still holding the failed id, so the exception names the first missing view. Throws
     * ClassCastException if rootView is not a FrameLayout.
     */
    @NonNull public static ItemEditorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.panelLayout;
            LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }
            // container is not looked up: it is the root itself, cast. container and getRoot()
            // therefore return the same object.
            FrameLayout container = (FrameLayout) rootView;
        id = R.id.backButton;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
        id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
        id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
        id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
        id = R.id.contentLayout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
        id = R.id.iconLeft;
            AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }
        id = R.id.iconRight;
            AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }
        id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
        id = R.id.saveButton;
            OmegaCenterIconButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
        id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }
        id = R.id.cancelButton;
            OmegaCenterIconButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
        id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
        id = R.id.nameInput;
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
        id = R.id.emailInput;
            AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            return new ItemEditorBinding((FrameLayout) rootView, panelLayout, container, backButton,
                    divider, avatarImage, headerLayout, contentLayout, iconLeft, iconRight,
                    footerLayout, saveButton, actionLayout, cancelButton, titleText, nameInput,
                    emailInput);
        }
        // Reached only through a break. At this point id is the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
