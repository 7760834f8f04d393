package feeditem

/** A feed card's state as the card's click actions read it (its tip and ralrivio). */
typealias TipsFeedStateWrapper = app.feed.SolmeLinState
