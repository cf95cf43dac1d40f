/*
 * Stand-in for Google Analytics' AppMeasurementJobService (play-services-measurement, which no
 * registry here serves): the job service the app's synthetic helper hands jobFinished to.
 */
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

public final class AppMeasurementJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
