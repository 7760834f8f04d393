package ralrivio.model

/**
 * Row types of the tips feed. NordeVelAdapter uses the ordinals as view types.
 */
enum class TipViewType {
    TIP,
    TIP_OF_DAY_BUTTON,
    BANNER,
}
