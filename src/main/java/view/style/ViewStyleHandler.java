/*
 * Applies the plain View attributes of a Paris style through a ViewProxy. attributes names
 * Styleables.viewAttrs as the set to read. processAttributes checks each attribute with hasValue
 * and hands the typed value to the matching proxy setter, so attributes the style leaves out never
 * touch the view. Layout size and margins come first, then drawing and interaction attributes,
 * then size limits and padding, and afterStyle is called on the proxy last. processStyleableFields
 * sets nothing on the view.
 */
package view.style;

import com.airbnb.paris.StyleApplier;
import styling.Styleables;

import com.airbnb.paris.proxies.ViewProxy;

import com.airbnb.paris.styles.Style;

import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;

import android.os.Build;
import android.view.View;

public final class ViewStyleHandler extends StyleApplier<ViewProxy, View> {
    public ViewStyleHandler(View target) {
        super(new ViewProxy(target));
    }

    @Override
    protected int[] attributes() {
        return Styleables.viewAttrs;
    }

    @Override
    protected void processAttributes(Style theme, TypedArrayWrapper values) {
        getView().getContext().getResources();

        if (values.hasValue(Styleables.viewLayoutWidth)) {
            // getLayoutDimension keeps the special sizes as well as plain pixel sizes, so
            // match_parent arrives as -1 and wrap_content as -2.
            getProxy().setLayoutWidth(values.getLayoutDimension(Styleables.viewLayoutWidth));
        }

        if (values.hasValue(Styleables.viewLayoutHeight)) {
            getProxy().setLayoutHeight(values.getLayoutDimension(Styleables.viewLayoutHeight));
        }

        if (values.hasValue(Styleables.viewLayoutGravity)) {
            // Gravity is passed on as the raw int flag value read from the style.
            getProxy().setLayoutGravity(values.getInt(Styleables.viewLayoutGravity));
        }

        if (values.hasValue(Styleables.viewLayoutWeight)) {
            getProxy().setLayoutWeight(values.getFloat(Styleables.viewLayoutWeight));
        }

        // Horizontal and vertical margins are read only on API 26 and above; on older devices they
        // are skipped even when the style sets them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (values.hasValue(Styleables.viewLayoutMarginHorizontal)) {
                getProxy().setLayoutMarginHorizontal(values.getDimensionPixelSize(Styleables.viewLayoutMarginHorizontal));
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (values.hasValue(Styleables.viewLayoutMarginVertical)) {
                getProxy().setLayoutMarginVertical(values.getDimensionPixelSize(Styleables.viewLayoutMarginVertical));
            }
        }

        // Single-side margins are set first, then end and start, and the all-sides margin last. So
        // when a style sets both layout_margin and layout_marginTop, setLayoutMargin is the final
        // margin call the proxy receives.
        if (values.hasValue(Styleables.viewLayoutMarginBottom)) {
            getProxy().setLayoutMarginBottom(values.getDimensionPixelSize(Styleables.viewLayoutMarginBottom));
        }

        if (values.hasValue(Styleables.viewLayoutMarginLeft)) {
            getProxy().setLayoutMarginLeft(values.getDimensionPixelSize(Styleables.viewLayoutMarginLeft));
        }

        if (values.hasValue(Styleables.viewLayoutMarginRight)) {
            getProxy().setLayoutMarginRight(values.getDimensionPixelSize(Styleables.viewLayoutMarginRight));
        }

        if (values.hasValue(Styleables.viewLayoutMarginTop)) {
            getProxy().setLayoutMarginTop(values.getDimensionPixelSize(Styleables.viewLayoutMarginTop));
        }

        if (values.hasValue(Styleables.viewLayoutMarginEnd)) {
            getProxy().setLayoutMarginEnd(values.getDimensionPixelSize(Styleables.viewLayoutMarginEnd));
        }

        if (values.hasValue(Styleables.viewLayoutMarginStart)) {
            getProxy().setLayoutMarginStart(values.getDimensionPixelSize(Styleables.viewLayoutMarginStart));
        }

        if (values.hasValue(Styleables.viewLayoutMargin)) {
            getProxy().setLayoutMargin(values.getDimensionPixelSize(Styleables.viewLayoutMargin));
        }

        if (values.hasValue(Styleables.viewAlpha)) {
            // Alpha is passed on as read, where 0 is fully transparent and 1 fully opaque.
            getProxy().setAlpha(values.getFloat(Styleables.viewAlpha));
        }

        if (values.hasValue(Styleables.viewBackground)) {
            getProxy().setBackground(values.getDrawable(Styleables.viewBackground));
        }

        if (values.hasValue(Styleables.viewBackgroundTint)) {
            // The tint is read as a ColorStateList, so it can differ by view state such as pressed
            // or disabled.
            getProxy().setBackgroundTint(values.getColorStateList(Styleables.viewBackgroundTint));
        }

        if (values.hasValue(Styleables.viewBackgroundTintMode)) {
            // The tint mode reaches the proxy as the raw int from the style.
            getProxy().setBackgroundTintMode(values.getInt(Styleables.viewBackgroundTintMode));
        }

        if (values.hasValue(Styleables.viewClickable)) {
            getProxy().setClickable(values.getBoolean(Styleables.viewClickable));
        }

        if (values.hasValue(Styleables.viewContentDescription)) {
            getProxy().setContentDescription(values.getText(Styleables.viewContentDescription));
        }

        if (values.hasValue(Styleables.viewElevation)) {
            // Elevation is read as whole pixels; for example, 4dp on a screen with density 2.0
            // gives 8.
            getProxy().setElevation(values.getDimensionPixelSize(Styleables.viewElevation));
        }

        if (values.hasValue(Styleables.viewFocusable)) {
            getProxy().setFocusable(values.getBoolean(Styleables.viewFocusable));
        }

        if (values.hasValue(Styleables.viewForeground)) {
            getProxy().setForeground(values.getDrawable(Styleables.viewForeground));
        }

        if (values.hasValue(Styleables.viewMinHeight)) {
            // Minimum height and width go through getDimensionPixelSize like the margins, so they
            // are pixel values.
            getProxy().setMinHeight(values.getDimensionPixelSize(Styleables.viewMinHeight));
        }

        if (values.hasValue(Styleables.viewMinWidth)) {
            getProxy().setMinWidth(values.getDimensionPixelSize(Styleables.viewMinWidth));
        }

        // Padding calls run sides, then horizontal and vertical, then all sides, then end and
        // start. So with both padding and paddingStart set, setPaddingStart is the last padding
        // call.
        if (values.hasValue(Styleables.viewPaddingBottom)) {
            getProxy().setPaddingBottom(values.getDimensionPixelSize(Styleables.viewPaddingBottom));
        }

        if (values.hasValue(Styleables.viewPaddingLeft)) {
            getProxy().setPaddingLeft(values.getDimensionPixelSize(Styleables.viewPaddingLeft));
        }

        if (values.hasValue(Styleables.viewPaddingRight)) {
            getProxy().setPaddingRight(values.getDimensionPixelSize(Styleables.viewPaddingRight));
        }

        if (values.hasValue(Styleables.viewPaddingTop)) {
            getProxy().setPaddingTop(values.getDimensionPixelSize(Styleables.viewPaddingTop));
        }

        if (values.hasValue(Styleables.viewPaddingHorizontal)) {
            getProxy().setPaddingHorizontal(values.getDimensionPixelSize(Styleables.viewPaddingHorizontal));
        }

        if (values.hasValue(Styleables.viewPaddingVertical)) {
            getProxy().setPaddingVertical(values.getDimensionPixelSize(Styleables.viewPaddingVertical));
        }

        if (values.hasValue(Styleables.viewPadding)) {
            getProxy().setPadding(values.getDimensionPixelSize(Styleables.viewPadding));
        }

        if (values.hasValue(Styleables.viewPaddingEnd)) {
            getProxy().setPaddingEnd(values.getDimensionPixelSize(Styleables.viewPaddingEnd));
        }

        if (values.hasValue(Styleables.viewPaddingStart)) {
            getProxy().setPaddingStart(values.getDimensionPixelSize(Styleables.viewPaddingStart));
        }

        if (values.hasValue(Styleables.viewStateListAnimator)) {
            // The state list animator is passed as a resource id, not as a loaded animator.
            getProxy().setStateListAnimator(values.getResourceId(Styleables.viewStateListAnimator));
        }

        if (values.hasValue(Styleables.viewVisibility)) {
            // Visibility is forwarded as the raw int value from the style.
            getProxy().setVisibility(values.getInt(Styleables.viewVisibility));
        }

        if (values.hasValue(Styleables.viewIgnoreLayoutWidthAndHeight)) {
            getProxy().setIgnoreLayoutWidthAndHeight(values.getBoolean(Styleables.viewIgnoreLayoutWidthAndHeight));
        }

        if (values.hasValue(Styleables.viewImportantForAccessibility)) {
            getProxy().setImportantForAccessibility(values.getInt(Styleables.viewImportantForAccessibility));
        }

        // Runs once on every call, after all setters, even when the style supplied none of these
        // attributes.
        getProxy().afterStyle(theme);
    }

    @Override
    protected void processStyleableFields(Style theme, TypedArrayWrapper values) {
        getView().getContext().getResources();
    }
}
