/*
 * Builds the ChatRoomApi2 by forwarding the client, string and Gson to ApiModule.provideSearchApi;
 * checkNotNull throws NullPointerException on a null result.
 */
package app.di.modules;

import com.google.gson.Gson;

import app.chatroom2.ChatRoomApi2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class ChatRoomApiModule {
  public static ChatRoomApi2 provide(ApiModule instance, OkHttpClient okHttpClient, String string,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideSearchApi(okHttpClient, string, gson));
  }
}
