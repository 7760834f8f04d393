package app.attrs

/**
 * Attribute sets the custom views read with obtainStyledAttributes, indexed in the order the views
 * read them.
 */
object AttributeIds {

    /** LoadingButton: 0 text, 1 drawable padding, 2 start drawable, 3 end drawable, 4 text color. */
    @JvmField
    val mLoadingButton: IntArray = intArrayOf(
        android.R.attr.text,
        android.R.attr.drawablePadding,
        android.R.attr.drawableStart,
        android.R.attr.drawableEnd,
        android.R.attr.textColor,
    )

    /** OmegaCenterIconButton: 0 drawable padding, 1 icon tint (0 when unset). */
    @JvmField
    val omegaCenterIconButtonAttrs: IntArray = intArrayOf(
        android.R.attr.drawablePadding,
        android.R.attr.drawableTint,
    )
}
