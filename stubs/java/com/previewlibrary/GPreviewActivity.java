// Stand-in for the preview screen of the image-preview library (ZoomPreviewPicture), which no
// registry serves: shows the photo of GPreviewBuilder full screen in the fragment it names.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.view.BasePhotoFragment;

public class GPreviewActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        container.setBackgroundColor(Color.BLACK);
        setContentView(container);
        if (savedInstanceState != null) {
            return;
        }
        Class<?> fragmentClass = (Class<?>) getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
        if (fragmentClass == null) {
            fragmentClass = BasePhotoFragment.class;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClass.getName());
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }
}
