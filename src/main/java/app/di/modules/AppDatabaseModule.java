/*
 * Creates the AppDatabase through DatabaseModule.provideDatabase with the given Context;
 * checkNotNull rejects a null database with NullPointerException.
 */
package app.di.modules;

import android.content.Context;

import com.calnonia.data.base.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDatabaseModule {
  public static AppDatabase provideDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDatabase(context));
  }
}
