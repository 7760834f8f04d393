/*
 * Uploads the image at the given path as a media file, then sets the user's avatar to that file's
 * id and returns the user the server sends back.
 */
package app.sync

import app.common.resultkit.BaseUseCase
import app.media.upload.MediaFileApi
import app.user.UserRemoteDataSource
import com.calnonia.data.base.api.exception.BaseException
import com.calnonia.data.user.model.UpdateUserRequest
import com.calnonia.model.settings.MultipartRequest
import com.calnonia.model.user.User

class UpdateUserAvatarUseCase(
    private val dataSource: UserRemoteDataSource,
    private val mediaFileRemoteDataSource: MediaFileApi
) : BaseUseCase<User, String>() {

    @Throws(BaseException::class)
    override suspend fun run(params: String): User {
        val avatarFile = MultipartRequest(
            path = params,
            mutipartType = MultipartRequest.Type.IMAGE,
            "content",
        ).let {
            // Must succeed before the user update, which needs the new media id; if it throws, the
            // user is never updated.
            mediaFileRemoteDataSource.uploadMediaFile(it)
        }

        return UpdateUserRequest(avatarId = avatarFile.mediaFile.id).let {
            dataSource.updateUser(it)
        }
    }
}
