/*
 * Builds Material snackbars on a given view and styles each one by its SnackbarType. The bar is
 * shown and anchored, and then a callback is attached that runs a lambda when it is dismissed.
 * Only the most recently built bar is kept, and dismiss acts on that one. Every show path returns
 * early on a null view or text without touching the stored bar. The icon overload first delegates
 * to showText and then edits the text view of the bar that call stored.
 */
package app.snackbar

import com.calnonia.R
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.audio3.ThemeResources
import com.google.android.material.snackbar.Snackbar

class SnackbarViewImpl : SnackbarView {
    /**
     * Each successful show call overwrites this, so dismiss reaches only the latest bar.
     */
    private var snackbar: Snackbar? = null

    private fun applyStyle(snackbar: Snackbar, type: SnackbarType) {
        val view = snackbar.view as ViewGroup

        // CONFIRMATION and CONFIRMATION_WHITE_COLOR resolve the same attribute, as do INFO and
        // FOLLOW_CONFIRMATION. Each of those pairs differs only in text styling.
        val themeAttr: Int = when (type) {
            SnackbarType.INFO -> R.attr.snackBarColorBg
            SnackbarType.INFO_WHITE_COLOR -> R.attr.snackBarColorBgOld
            SnackbarType.CONFIRMATION -> R.attr.snackBarColorBg2
            SnackbarType.CONFIRMATION_WHITE_COLOR -> R.attr.snackBarColorBg2
            SnackbarType.WARN -> R.attr.snackBarColorBg3Old
            SnackbarType.ERROR -> R.attr.snackBarColorBg4Old
            SnackbarType.FOLLOW_CONFIRMATION -> R.attr.snackBarColorBg
            SnackbarType.GRAY -> R.attr.colorBgDateTimeFrame
        }

        // The text view lookup may find nothing, and the safe calls then skip the recolouring.
        if (SnackbarType.isWhiteColor(type)) {
            snackbar.view.findViewById<TextView?>(R.id.snackbar_text)?.setTextColor(
                ContextCompat.getColor(snackbar.view.context, R.color.white))
        }
        if (type == SnackbarType.FOLLOW_CONFIRMATION) {
            val textView = snackbar.view.findViewById<TextView?>(R.id.snackbar_text)
            textView?.setTextColor(ContextCompat.getColor(snackbar.view.context, R.color.snack_bar_text_follow))
            // Bold is applied on top of the current typeface family.
            textView?.setTypeface(textView.typeface, Typeface.BOLD)
        }

        // The color is resolved from the theme of the bar's own context at call time.
        view.setBackgroundColor(ThemeResources.resolveColor(snackbar.view.context, themeAttr))

        ViewCompat.setElevation(view, snackbar.view.context.resources.getDimensionPixelSize(R.dimen.snackbar_elevation).toFloat())
    }

    override fun dismiss() {
        snackbar?.dismiss()
    }

    override fun show(view: View?, textResId: Int,
                      type: SnackbarType,
                      duration: Int, action: (() -> Unit)?,
                      anchor: View?) {
        // A null view leaves any earlier bar as the one dismiss acts on.
        if (view == null) return
        snackbar = Snackbar.make(view, textResId, duration)
                ?.apply { applyStyle(this, type) }
        // The anchor is passed even when null, which leaves the bar unanchored.
        snackbar?.setAnchorView(anchor)
        snackbar?.show()
        // No action button is set on this path, so the action runs on dismissal rather than on a
        // tap.
        snackbar?.addCallback(ActionDismissCallback(action))
    }

    override fun showText(view: View?, text: String?,
                          type: SnackbarType,
                          duration: Int, action: (() -> Unit)?,
                          anchor: View?, centered: Boolean) {
        if (view == null || text == null) return
        snackbar = Snackbar.make(view, text, duration)
                ?.apply { applyStyle(this, type) }
        if (anchor != null) {
            snackbar?.setAnchorView(anchor)
            // With an anchor, the bar is also shifted 56 dp downward, converted to pixels with the
            // view's resources.
            snackbar?.view?.let { it.translationY = ThemeResources.dpToPx(view.resources, 56f).toFloat() }
            val lp = snackbar?.view?.layoutParams
            // Side margins are zeroed only when the bar sits in a CoordinatorLayout, and the top
            // and bottom margins are kept.
            if (lp is CoordinatorLayout.LayoutParams) {
                snackbar?.view?.let {
                    val params = (it.layoutParams as CoordinatorLayout.LayoutParams)
                    params.setMargins(0, params.topMargin, 0, params.bottomMargin)
                    it.layoutParams = params
                }
            }
        }
        if (centered) {
            snackbar?.view?.findViewById<TextView>(R.id.snackbar_text)
                    ?.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        }
        snackbar?.show()
        snackbar?.addCallback(TextDismissCallback(action))
    }

    // The icon goes before the message text. With no view or text nothing is shown, and the
    // previous bar is left untouched.
    override fun showText(view: View?, text: String?, type: SnackbarType, showIcon: Boolean) {
        if (view == null || text == null) return
        // The bar is built with the default duration, no action, no anchor and uncentred text, and
        // the code below then edits the bar stored in the field.
        showText(view, text, type)
        if (showIcon) {
            snackbar?.view?.findViewById<TextView>(R.id.snackbar_text)?.let {
                // The icon goes on the start side at its intrinsic size, with 8 dp of padding
                // before the text.
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_2, 0, 0, 0)
                it.compoundDrawablePadding = ThemeResources.dpToPx(view.resources, 8f).toInt()
            }
        }
    }

    override fun showWithAction(
            view: View?, text: String?,
            type: SnackbarType, actionText: String?,
            duration: Int, action: () -> Unit, onDismiss: (() -> Unit)?,
            anchor: View?) {
        if (view == null || text == null) return
        snackbar = Snackbar.make(view, text, duration)
        // Without actionText no button is added, so action can never run, while onDismiss still
        // does.
        if (actionText != null) {
            snackbar?.setActionTextColor(ContextCompat.getColor(view.context, R.color.white))
            snackbar?.setAction(actionText) { v -> invokeAction(action, v) }
        }
        // Here styling happens after the action is set, whereas the other paths style straight
        // after make.
        snackbar?.let { applyStyle(it, type) }
        snackbar?.setAnchorView(anchor)
        snackbar?.show()
        // This also fires when a tap on the action button closes the bar.
        snackbar?.addCallback(DismissCallback(onDismiss))
    }

    private fun invokeAction(action: () -> Unit, v: View?) {
        action()
    }

    /**
     * The three callback classes differ only in the name of the lambda they hold. Each invokes it
     * after the base onDismissed for every dismiss event, and onShown only defers to the base.
     */
    private class DismissCallback(private val onDismiss: (() -> Unit)?) : Snackbar.Callback() {
        override fun onDismissed(sb: Snackbar, event: Int) {
            super.onDismissed(sb, event)
            onDismiss?.invoke()
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }
    }

    private class TextDismissCallback(private val action: (() -> Unit)?) : Snackbar.Callback() {

        override fun onDismissed(snackbar: Snackbar, event: Int) {
            super.onDismissed(snackbar, event)
            action?.invoke()
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }
    }

    /**
     * show uses this callback, while showText uses TextDismissCallback.
     */
    private class ActionDismissCallback(private val action: (() -> Unit)?) : Snackbar.Callback() {

        override fun onDismissed(snackbar: Snackbar, event: Int) {
            super.onDismissed(snackbar, event)
            action?.invoke()
        }

        override fun onShown(sb: Snackbar?) {
            super.onShown(sb)
        }
    }

}
