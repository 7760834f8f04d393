/*
 * Lists the sync actions an item can carry: undefined or removal.
 */
package app.status

enum class SyncAction {
    UNDEFINED,
    REMOVE
}
