/*
 * The four visibility levels that Callable2.visibility can report when it is not null.
 */
package app.reflect

enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE
}
