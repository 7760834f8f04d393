/*
 * Two states for a delete action: UNDEFINED when unset, or DELETE.
 */
package app.chat.kinds

enum class DeleteKind {
    UNDEFINED,
    DELETE
}
