// Stand-in for Hauler (app.futured.hauler:hauler), which isn't served here: the direction a
// HaulerView was dragged away in.
package app.futured.hauler

enum class DragDirection {
    UP,
    DOWN
}
