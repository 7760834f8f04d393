/*
 * Chooses whether a ralrivio profile is looked up by id or by alias.
 */
package ralrivio.usecase

enum class RalrivioLookupType {
    BY_ID,
    BY_ALIAS;
}
