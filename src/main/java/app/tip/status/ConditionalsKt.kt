package app.tip.status

/**
 * Runs doIf when value is true, otherwise doElse, which defaults to doing nothing.
 */
inline fun runIfTrue(value: Boolean, doIf: () -> Unit, doElse: () -> Unit = {}) {
    if (value) doIf() else doElse()
}

inline fun runIfFalse(value: Boolean, doIf: () -> Unit, doElse: () -> Unit = {}) {
    if (!value) doIf() else doElse()
}
