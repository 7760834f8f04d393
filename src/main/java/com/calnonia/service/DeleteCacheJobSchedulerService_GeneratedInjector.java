/*
 * Lets the component inject a DeleteCacheJobSchedulerService for
 * Hilt_DeleteCacheJobSchedulerService.
 */
package com.calnonia.service;

public interface DeleteCacheJobSchedulerService_GeneratedInjector {
    void injectDeleteCacheJobSchedulerService(DeleteCacheJobSchedulerService deleteCacheJobSchedulerService);
}
