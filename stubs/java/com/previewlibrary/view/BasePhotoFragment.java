// Stand-in for BasePhotoFragment of the image-preview library (ZoomPreviewPicture), which no
// registry serves: shows one photo large through the loader given to ZoomMediaLoader, growing
// from the thumbnail's bounds.
package com.previewlibrary.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.enitity.IThumbViewInfo;

public class BasePhotoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        IThumbViewInfo info = requireArguments().getParcelable(GPreviewBuilder.KEY_DATA);
        ZoomMediaLoader.getInstance().getLoader().displayImage(this, info.getUrl(), imageView);
        if (requireArguments().getBoolean(GPreviewBuilder.KEY_SINGLE_FLING)) {
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
        Rect bounds = info.getBounds();
        if (savedInstanceState == null && bounds != null && !bounds.isEmpty()) {
            // Grows the photo from where the thumbnail sat once the full-screen size is known.
            imageView.post(() -> {
                int[] at = new int[2];
                imageView.getLocationInWindow(at);
                if (imageView.getWidth() == 0 || imageView.getHeight() == 0) {
                    return;
                }
                imageView.setPivotX(0);
                imageView.setPivotY(0);
                imageView.setScaleX(bounds.width() / (float) imageView.getWidth());
                imageView.setScaleY(bounds.height() / (float) imageView.getHeight());
                imageView.setTranslationX(bounds.left - at[0]);
                imageView.setTranslationY(bounds.top - at[1]);
                imageView.animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(300).start();
            });
        }
        return imageView;
    }

    /** Called when the photo leaves the screen; subclasses free what they hold. */
    public void release() {
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
