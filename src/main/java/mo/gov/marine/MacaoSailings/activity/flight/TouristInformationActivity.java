/*
 * Builds a tabbed passenger-guide screen whose pages depend on MSKit feature flags. The tour page
 * is added when isHaveTour is true, and the fisher page when isHaveFisher is true, so the pager
 * holds zero, one or two fragments. The titles and fragments go to a TabFragmentPagerAdapter, and
 * the TabLayout is bound to the pager so there is one tab per page.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.HaveFisherFragment;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.HaveTourFragment;
import mo.gov.marine.basiclib.MSKit;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.view.NoScrollViewPager;
import mo.gov.marine.basiclib.widget.view.TabFragmentPagerAdapter;

/**
 * 乘客指南
 */
public class TouristInformationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touristin_formation);
        initTitle();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getString(mo.gov.marine.basiclib.R.string.menu_tourist_information);
        initToolBar(options);
    }

    private void init() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        NoScrollViewPager viewPager = findViewById(R.id.view_pager);
        // A limit of 3 is above the most pages this screen builds (two), so every page's fragment
        // stays alive while switching tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScrollAble();
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are appended in pairs, so index i of each list describes the same
        // tab. When enabled, the tour tab always comes first.
        if (MSKit.isHaveTour()) {
            fragments.add(HaveTourFragment.newInstance());
            titles.add(getString(mo.gov.marine.basiclib.R.string.ring_island));
        }
        if (MSKit.isHaveFisher()) {
            fragments.add(HaveFisherFragment.newInstance());
            titles.add(getString(mo.gov.marine.basiclib.R.string.fish_happly));
        }
        // With one tab, or none, the selected-tab indicator is given the skin's white background
        // colour.
        if (titles.size() < 2) {
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_bg_white_color));
        }
        // The titles array and the fragment list have the same length, which the pairing above
        // guarantees.
        adapter.setTitles(titles.toArray(new String[]{}));
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }
}
