package source

/** The tips list types under the name the profile's tips tab uses. */
typealias TipsSource = app.tips.model.TipUIType
