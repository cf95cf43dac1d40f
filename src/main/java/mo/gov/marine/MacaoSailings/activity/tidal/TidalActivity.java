/*
 * Shows two tidal pages in tabs, each a TidalFragment, one built with true and one with false,
 * under a toolbar titled from a string resource. showLoading and hideLoading make the base
 * activity's loading dialog callable from outside the activity.
 */
package mo.gov.marine.MacaoSailings.activity.tidal;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.tidal.fragment.TidalFragment;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.view.NoScrollViewPager;
import mo.gov.marine.basiclib.widget.view.TabFragmentPagerAdapter;

public class TidalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up the tab layout and pager.
        setContentView(R.layout.activity_tidal);

        initTitle();
        init();
    }

    private void initTitle() {
        ToolBarOptions topBarOptions = new ToolBarOptions();
        topBarOptions.titleStr = getString(mo.gov.marine.basiclib.R.string.menu_tidal_figure);
        initToolBar(topBarOptions);
    }

    private void init() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        NoScrollViewPager viewPager = findViewById(R.id.view_pager);

        // The limit is higher than the two pages, so neither page is destroyed when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScrollAble();

        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        // Titles are listed in the same order as the fragments below, so the first title belongs
        // to the page built with true.
        pagerAdapter.setTitles(new String[] {
                getString(mo.gov.marine.basiclib.R.string.tidal_predicted_actual),
                getString(mo.gov.marine.basiclib.R.string.tidal_search),
        });

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TidalFragment.newInstance(true));
        fragments.add(TidalFragment.newInstance(false));
        pagerAdapter.setFragments(fragments);

        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter because the tabs are built from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void showLoading() {
        // Shows the base dialog with the wait-a-moment text.
        showLoadingDialog(getString(mo.gov.marine.basiclib.R.string.wait_moment));
    }

    public void hideLoading() {
        hideLoadingDialog();
    }
}
