package tipsters

/**
 * The follow use case under the name the channel list injects it as; its companion's
 * SubscribeRalrivioParams(ralrivioId, source) builds the params.
 */
typealias SubscribeRalrivioUseCase = app.domain.spaces.SubscribeRalrivioSpaceUseCase
