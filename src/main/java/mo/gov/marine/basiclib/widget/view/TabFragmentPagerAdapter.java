/*
 * Serves a list of fragments as pages and an array of titles as their tab labels.
 */
package mo.gov.marine.basiclib.widget.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments whose titles name the tabs built by TabLayout.setupWithViewPager.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[0];
    private List<Fragment> fragments = new ArrayList<>();

    public TabFragmentPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment is moved to the resumed state; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setFragments(List<Fragment> fragments) {
        // The list itself is kept, not copied, and getItem and getCount read it directly.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions without a title return null instead of throwing; with three fragments and two
        // titles, position 2 gets null.
        return position < titles.length ? titles[position] : null;
    }
}
