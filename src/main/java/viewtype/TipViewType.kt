package viewtype

/**
 * Row types of the ralrivio tips list. Adapters use the ordinals as view types.
 */
enum class TipViewType {
    TIP,
    HEADER_MONTH,
}
