/*
 * Displays a preview image from a path in an ImageView through Glide, tied to the given fragment's
 * lifecycle.
 */
package mo.gov.marine.basiclib.widget.ycjiang;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * Loads preview photos with Glide, bound to the preview fragment so the load stops with it.
 */
public class JiangImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView imageView) {
        // fitCenter keeps the whole picture visible, and a failed load shows the default picture.
        Glide.with(context).load(path)
                .apply(new RequestOptions().fitCenter().error(mo.gov.marine.skinlib.R.mipmap.skin_def_picture))
                .into(imageView);
    }
}
