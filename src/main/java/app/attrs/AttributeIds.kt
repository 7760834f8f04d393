package app.attrs

/**
 * Attribute sets the custom views read with obtainStyledAttributes, in ascending id order as
 * obtainStyledAttributes requires; the views read them by these indices.
 */
object AttributeIds {

    /** LoadingButton: 0 text color, 1 text, 2 drawable padding, 3 start drawable, 4 end drawable. */
    @JvmField
    val mLoadingButton: IntArray = intArrayOf(
        android.R.attr.textColor,
        android.R.attr.text,
        android.R.attr.drawablePadding,
        android.R.attr.drawableStart,
        android.R.attr.drawableEnd,
    )

    /** OmegaCenterIconButton: 0 drawable padding, 1 icon tint (0 when unset). */
    @JvmField
    val omegaCenterIconButtonAttrs: IntArray = intArrayOf(
        android.R.attr.drawablePadding,
        android.R.attr.drawableTint,
    )
}
