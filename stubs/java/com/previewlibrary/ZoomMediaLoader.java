// Stand-in for ZoomMediaLoader of the image-preview library (ZoomPreviewPicture), which no
// registry serves: holds the loader the app gives before opening a preview.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new IllegalStateException("ZoomMediaLoader.init was not called");
        }
        return loader;
    }
}
