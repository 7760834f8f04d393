/*
 * Returns the user held in memory by LoggedUser and throws NoUserException when none is set; it
 * ignores params and never suspends.
 */
package com.calnonia.domain.login;

import app.common.resultkit.BaseUseCase;
import app.common.resultkit.UseCaseParams;

import com.calnonia.model.user.LoggedUser;
import com.calnonia.model.user.User;

import kotlin.coroutines.Continuation;

public final class GetLoggedUserInMemoryUseCase extends BaseUseCase<User, UseCaseParams> {

    /**
     * Carries no message or cause; its type alone marks the no-user case.
     */
    public static final class NoUserException extends RuntimeException {
    }

    @Override
    public Object run(UseCaseParams params, Continuation<? super User> continuation) {
        User loggedUser = LoggedUser.INSTANCE.getLoggedUser();
        if (loggedUser != null) {
            return loggedUser;
        }
        throw new NoUserException();
    }
}
