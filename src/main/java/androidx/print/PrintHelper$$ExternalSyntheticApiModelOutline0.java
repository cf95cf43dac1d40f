/*
 * Static forwarders that each make one platform call on a job service, a pager or a Material view.
 * Each passes its arguments through unchanged. No state is kept, so the methods may be called in
 * any order.
 */
package androidx.print;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public final class PrintHelper$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns the application-wide Context rather than the service's own, so it stays valid beyond
     * the service's lifetime.
     */
    public static Context getAppContext(JobInfoSchedulerService jobInfoSchedulerService) {
        return jobInfoSchedulerService.getApplicationContext();
    }

    /**
     * Saves the attribute data for the given styleable on the pager, so layout inspection tools
     * can show where each attribute value came from.
     */
    public static void saveStyleableAttributes(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * wantsReschedule: true asks JobScheduler to run the job again, and false marks it
     * done.
     */
    public static void finishSchedulerJob(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters, boolean wantsReschedule) {
        // Reports to JobScheduler that the work for these parameters has ended; until this call,
        // the system treats the job as still running.
        jobInfoSchedulerService.jobFinished(jobParameters, wantsReschedule);
    }

    /**
     * Makes the same completion call as above, for the measurement job service.
     */
    public static void finishMeasurementJob(AppMeasurementJobService appMeasurementJobService, JobParameters jobParameters, boolean wantsReschedule) {
        appMeasurementJobService.jobFinished(jobParameters, wantsReschedule);
    }

    /**
     * With true, the app bar becomes a keyboard navigation cluster, which cluster navigation
     * enters and leaves as one unit.
     */
    public static void setNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * With true, the card's children are drawn only inside its outline, so they are cut to its
     * shape.
     */
    public static void setCardClipToOutline(MaterialCardView materialCardView, boolean clipToOutline) {
        materialCardView.setClipToOutline(clipToOutline);
    }

    /**
     * Makes the chip query its outline provider again, so shadows and clipping follow a changed
     * shape.
     */
    public static void invalidateChipOutline(Chip chip) {
        chip.invalidateOutline();
    }

    /**
     * Replaces how the chip's outline is computed; call the invalidation method above if the
     * provider's result changes later.
     */
    public static void setChipOutlineProvider(Chip chip, ViewOutlineProvider viewOutlineProvider) {
        chip.setOutlineProvider(viewOutlineProvider);
    }

    /**
     * With true, the app bar rejects focus for itself and its children on touchscreen devices, and
     * focus moves on past it.
     */
    public static void setTouchscreenFocusBlocking(AppBarLayout appBarLayout, boolean touchscreenBlocksFocus) {
        appBarLayout.setTouchscreenBlocksFocus(touchscreenBlocksFocus);
    }
}
