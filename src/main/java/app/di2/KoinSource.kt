package app.di2

/**
 * What the Koin module (KoinModules.kt) resolves through: the injection component builds each class
 * that the Koin screens ask for, from the same bindings that it injects elsewhere.
 */
interface KoinSource {
    fun koinGet(type: Class<*>): Any
}
