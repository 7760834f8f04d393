package app.common.resultkit

/**
 * The Params of a use case that takes none; BaseUseCase passes a new one when no params are given.
 */
class UseCaseParams
