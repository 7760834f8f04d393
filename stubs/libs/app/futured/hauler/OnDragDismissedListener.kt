// Stand-in for Hauler (app.futured.hauler:hauler), which isn't served here: told when a HaulerView
// has been dragged far enough to dismiss.
package app.futured.hauler

interface OnDragDismissedListener {
    fun onDismissed(dragDirection: DragDirection)
}
