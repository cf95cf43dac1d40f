/*
 * Robolectric tests for ShopCategoryActivity. The screen shows one page per port tab, each holding
 * an expandable list of shop categories, plus a search box that searches the port of the selected
 * tab. setUp starts the stub server and builds the activity before every test. list reaches a
 * tab's page through the pager's TabFragmentPagerAdapter and returns its category list, and groups
 * renders each group view to read the category names. Clicks are checked through the intents the
 * activity starts.
 */
package mo.gov.marine.MacaoSailings.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.robolectric.RobolectricTestRunner;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.view.CustomSearchView;
import mo.gov.marine.basiclib.widget.view.NoScrollViewPager;
import mo.gov.marine.basiclib.widget.view.TabFragmentPagerAdapter;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class ShopCategoryActivityTest {

    private ShopCategoryActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        // setup runs the full lifecycle, so the first page's view exists when a test calls list(0)
        // straight away.
        activity = Robolectric.buildActivity(ShopCategoryActivity.class).setup().get();
    }

    @Test
    public void eachPortTabListsItsCategoriesAndOpensAShop() {
        ExpandableListView outer = list(0);
        // The categories load asynchronously; until they do, no adapter is set on the list.
        Wait.until(() -> outer.getExpandableListAdapter() != null);
        assertEquals(Arrays.asList("Food and drink", "Currency exchange"), groups(outer));

        // Idles the main looper for one second of delayed work before the item background is
        // checked for visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_item_bg).getVisibility());

        // The second shop of "Food and drink" at the Outer Harbour is Pier Bakery (06).
        outer.expandGroup(0);
        // Group 0, child 1 is built straight from the adapter, so it can be read without the list
        // being laid out.
        View child = outer.getExpandableListAdapter().getChildView(0, 1, false, null, outer);
        assertEquals("Pier Bakery", ((TextView) child.findViewById(R.id.tv_group)).getText().toString());
        // The flat position is derived from the packed group and child position. The click starts
        // ShopDetailsActivity with the tab's port code and the shop id.
        outer.performItemClick(child, outer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 1);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("PE", details.getStringExtra(ShopDetailsActivity.KEY_LOCAL));
        assertEquals("06", details.getStringExtra(ShopDetailsActivity.KEY_SHOP_ID));

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // After the second tab is selected, its page gets its own adapter, with a different set of
        // categories.
        ExpandableListView taipa = list(1);
        Wait.until(() -> taipa.getExpandableListAdapter() != null);
        assertEquals(Arrays.asList("Food and drink", "Travel agency"), groups(taipa));
    }

    @Test
    public void searchWarnsOnEmptyKeywordElseSearchesTheSelectedPort() {
        // With an empty keyword, search shows the shop_hint warning and starts no activity.
        activity.findViewById(R.id.tv_shop_search).performClick();
        TextView warning = ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title);
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.shop_hint), warning.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(2).select();
        ((CustomSearchView) activity.findViewById(R.id.csv_shop_search)).setQuery("mart", true);
        // Submitting the query while the third tab is selected starts ShopSearchActivity with that
        // tab's port code and the keyword.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("PI", search.getStringExtra(ShopSearchActivity.KEY_LOCAL));
        assertEquals("mart", search.getStringExtra(ShopSearchActivity.KEY_KEYWORD));
    }

    /**
     * Takes the fragment the pager adapter holds for the tab index and returns the category list
     * from its view.
     */
    private ExpandableListView list(int tab) {
        NoScrollViewPager pager = activity.findViewById(R.id.view_pager);
        View page = ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page.findViewById(R.id.ev_category);
    }

    private static List<String> groups(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Each group view is inflated without a recycled view, and the names follow the
            // adapter's group order.
            View group = adapter.getGroupView(i, false, null, list);
            names.add(((TextView) group.findViewById(R.id.tv_group)).getText().toString());
        }
        return names;
    }
}
