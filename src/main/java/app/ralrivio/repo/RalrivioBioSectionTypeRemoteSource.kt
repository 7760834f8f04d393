/*
 * Suspending contract that fetches the full list of bio section types from a remote source.
 */
package app.ralrivio.repo

import com.calnonia.data.ralrivio.api.model.RalrivioBioSectionTypeApiModel

interface RalrivioBioSectionTypeRemoteSource {
    suspend fun getBioSections(): List<RalrivioBioSectionTypeApiModel>
}
