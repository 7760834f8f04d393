/*
 * Combines the service component with the generated injectors for the push notification service
 * and three scheduler services. A single concrete subclass therefore has to implement all of their
 * injection methods.
 */
package app.di2;

import com.calnonia.push_notifications.PushNotificationsService_GeneratedInjector;
import com.calnonia.service.DeleteCacheJobSchedulerService_GeneratedInjector;
import com.calnonia.service.JobSchedulerService_GeneratedInjector;
import com.calnonia.service.SyncEventsSchedulerService_GeneratedInjector;

public abstract class ServiceInjectorBase implements PushNotificationsService_GeneratedInjector, DeleteCacheJobSchedulerService_GeneratedInjector, JobSchedulerService_GeneratedInjector, SyncEventsSchedulerService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
}
