// Stand-in for GPreviewBuilder of the image-preview library (ZoomPreviewPicture), which no
// registry serves: collects one photo and its display fragment, then opens GPreviewActivity.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

public class GPreviewBuilder {

    public enum IndicatorType {
        Dot
    }

    public static final String KEY_DATA = "preview_data";
    public static final String KEY_FRAGMENT = "preview_fragment";
    public static final String KEY_SINGLE_FLING = "preview_single_fling";

    private final Activity activity;
    private final Intent intent;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setSingleData(IThumbViewInfo data) {
        intent.putExtra(KEY_DATA, data);
        return this;
    }

    public GPreviewBuilder setUserFragment(Class<? extends BasePhotoFragment> fragmentClass) {
        intent.putExtra(KEY_FRAGMENT, fragmentClass);
        return this;
    }

    /** true: a tap on the photo closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(KEY_SINGLE_FLING, singleFling);
        return this;
    }

    // This stand-in shows the one photo of setSingleData, with no page indicator and no
    // drag-to-close, so these three settings change nothing.
    public GPreviewBuilder setCurrentIndex(int index) {
        return this;
    }

    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
