package app.tip.status

/**
 * Runs doIf when value is true, otherwise doElse, which defaults to doing nothing.
 */
inline fun runIfTrue(value: Boolean, doIf: () -> Unit, doElse: () -> Unit = {}) {
    if (value) doIf() else doElse()
}

/** runIfTrue with the value as receiver: action when true, otherwise onFalse. */
@JvmName("runIfTrueOn")
inline fun Boolean.runIfTrue(action: () -> Unit, onFalse: () -> Unit = {}): Unit = runIfTrue(this, action, onFalse)

inline fun runIfFalse(value: Boolean, doIf: () -> Unit, doElse: () -> Unit = {}) {
    if (!value) doIf() else doElse()
}
