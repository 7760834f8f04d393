/*
 * Picks the snackbar colors: DEFAULT uses primary colors, ERROR uses error colors.
 */
package snackbar

enum class SnackbarStyle {
    DEFAULT,
    ERROR
}
