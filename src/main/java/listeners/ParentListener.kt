package listeners

/** A host activity the list screens keep a reference to while attached. */
interface ParentListener
