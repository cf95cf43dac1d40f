// Stand-in for the IZoomMediaLoader interface of the image-preview library (ZoomPreviewPicture),
// which no registry serves: the app's way of loading a photo into the preview.
package com.previewlibrary.loader;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    /** Loads the photo at path into imageView, tied to the lifecycle of the showing fragment. */
    void displayImage(Fragment context, String path, ImageView imageView);
}
