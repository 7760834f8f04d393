package com.calnonia.domain.login;

import app.core.domain.usecase.UseCase;
import app.core.domain.usecase.UseCaseParams;

import com.calnonia.model.user.LoggedUser;
import com.calnonia.model.user.User;

import kotlin.coroutines.Continuation;

/**
 * Returns the user already held in LoggedUser without fetching anything. It throws NoUserException
 * when none is set, so callers must handle that case.
 */
public final class GetLoggedUserInMemoryUseCase extends UseCase<User, UseCaseParams> {

    public static final class NoUserException extends Exception {
    }

    @Override
    public Object execute(UseCaseParams params, Continuation<? super User> continuation) throws NoUserException {
        User loggedUser = LoggedUser.INSTANCE.getLoggedUser();
        if (loggedUser != null) {
            return loggedUser;
        }
        throw new NoUserException();
    }
}
