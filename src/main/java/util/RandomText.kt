package util

import app.tip.status.randomAlphanumeric

/** A random alphanumeric text of the default length, as randomAlphanumeric() gives. */
fun randomAlphanumericDefault(): String = randomAlphanumeric()
