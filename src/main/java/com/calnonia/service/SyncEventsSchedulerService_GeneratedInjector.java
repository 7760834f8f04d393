/*
 * Lets the component inject a SyncEventsSchedulerService for Hilt_SyncEventsSchedulerService.
 */
package com.calnonia.service;

public interface SyncEventsSchedulerService_GeneratedInjector {
    void injectSyncEventsSchedulerService(SyncEventsSchedulerService syncEventsSchedulerService);
}
