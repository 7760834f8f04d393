package app.text

/**
 * The text without its leading and trailing whitespace, so input made only of spaces or line
 * breaks reads as empty.
 */
fun CharSequence.cleanUpWhitespaces(): CharSequence = trim()
