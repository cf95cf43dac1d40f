/*
 * Preview-library photo fragment; release does nothing and onDestroy only calls the base
 * implementation.
 */
package mo.gov.marine.basiclib.widget.ycjiang;

import com.previewlibrary.view.BasePhotoFragment;

public class UserFragment extends BasePhotoFragment {


    @Override
    public void release() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
