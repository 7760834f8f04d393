/*
 * Wraps the top-level JSON object whose sections key lists the explore sections.
 */
package com.calnonia.data.explore.api.model

class ExploreSectionsResponse(
    val sections: List<ExploreSectionApiModel>,
)
