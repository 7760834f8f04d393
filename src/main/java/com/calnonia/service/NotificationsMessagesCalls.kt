package com.calnonia.service

import app.di3.LoginUseCase
import app.message.MessageRepository
import com.calnonia.data.message.room.model.MessageEntity
import com.calnonia.model.user.LoggedUser
import com.calnonia.model.user.User

/*
 * The calls NotificationsMessagesJobIntentService makes on its dependencies.
 */

/** The user logged in now, or null. */
internal fun LoginUseCase.getLoggedUser(): User? = LoggedUser.loggedUser

/** The use case holds nothing to release. */
internal fun LoginUseCase.cleanup() {}

/** The stored latest messages of the ralrivio's channel, read so they are at hand when the push is opened. */
internal fun MessageRepository.getRalrivioMessage(ralrivioId: String): List<MessageEntity> =
    getLatestBySection(ralrivioId)

/** The repository holds nothing to release. */
internal fun MessageRepository.cleanup() {}
