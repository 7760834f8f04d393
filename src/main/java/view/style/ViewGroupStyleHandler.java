/*
 * Applies a Paris style to a ViewGroup through a ViewGroupProxy. applyParent passes the same style
 * to a ViewStyleHandler built over the same view, so plain View attributes are handled there.
 * processAttributes covers the three ViewGroup flags read from Styleables.viewGroupAttrs.
 */
package view.style;

import com.airbnb.paris.StyleApplier;
import styling.Styleables;

import com.airbnb.paris.proxies.ViewGroupProxy;
import com.airbnb.paris.proxies.ViewProxy;

import com.airbnb.paris.styles.Style;

import com.airbnb.paris.typed_array_wrappers.TypedArrayWrapper;

import android.view.View;
import android.view.ViewGroup;

public final class ViewGroupStyleHandler extends StyleApplier<ViewGroupProxy, ViewGroup> {
    public ViewGroupStyleHandler(ViewGroup target) {
        super(new ViewGroupProxy(target));
    }

    @Override
    protected void applyParent(Style theme) {
        // ViewGroup styles also carry the plain View attributes
        StyleApplier<ViewProxy, View> parentHandler = new ViewStyleHandler(getView());
        getDebugListener();
        // The parent handler is given a null debug listener rather than this handler's own.
        parentHandler.setDebugListener(null);
        parentHandler.apply(theme);
    }

    @Override
    protected int[] attributes() {
        return Styleables.viewGroupAttrs;
    }

    @Override
    protected void processAttributes(Style theme, TypedArrayWrapper values) {
        getView().getContext().getResources();

        // Each flag is set only when the style supplies it; an absent attribute leaves the view's
        // current setting unchanged.
        if (values.hasValue(Styleables.viewGroupAnimateLayoutChanges)) {
            getProxy().setAnimateLayoutChanges(values.getBoolean(Styleables.viewGroupAnimateLayoutChanges));
        }

        if (values.hasValue(Styleables.viewGroupClipChildren)) {
            getProxy().setClipChildren(values.getBoolean(Styleables.viewGroupClipChildren));
        }

        if (values.hasValue(Styleables.viewGroupClipToPadding)) {
            getProxy().setClipToPadding(values.getBoolean(Styleables.viewGroupClipToPadding));
        }
    }

    @Override
    protected void processStyleableFields(Style theme, TypedArrayWrapper values) {
        getView().getContext().getResources();
    }
}
