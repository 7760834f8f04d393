/*
 * Declares an empty final class in app.audio2 with no fields or methods.
 */
package app.audio2;

public final class PlaceholderB { }
