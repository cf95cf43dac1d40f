// Stand-in for the IThumbViewInfo interface of the image-preview library (ZoomPreviewPicture),
// which no registry serves: one photo handed to the preview screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    /** Address of the photo to show large. */
    String getUrl();

    /** On-screen bounds of the thumbnail, where the large photo grows from; may be null. */
    Rect getBounds();
}
