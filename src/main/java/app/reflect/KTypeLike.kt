/*
 * Describes a type whose only member is the inherited list of annotations.
 */
package app.reflect

interface KTypeLike : Annotated
