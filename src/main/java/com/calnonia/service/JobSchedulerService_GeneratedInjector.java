/*
 * Lets the component inject a JobSchedulerService for Hilt_JobSchedulerService.
 */
package com.calnonia.service;

public interface JobSchedulerService_GeneratedInjector {
    void injectJobSchedulerService(JobSchedulerService jobSchedulerService);
}
