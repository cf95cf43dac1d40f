/*
 * Shows a three-tab pager of shop category lists, one ShopCategoryFragment per port code, above a
 * full-width banner image and a search box. Selecting a tab loads that tab's fragment image into
 * the banner. The first tab's image is loaded by a task posted one second after setup. Submitting
 * a non-empty keyword opens ShopSearchActivity for the selected tab's port code.
 */
package mo.gov.marine.MacaoSailings.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.shop.fragment.ShopCategoryFragment;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.ImageLoader;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.view.CustomSearchView;
import mo.gov.marine.basiclib.widget.view.NoScrollViewPager;
import mo.gov.marine.basiclib.widget.view.TabFragmentPagerAdapter;

public class ShopCategoryActivity extends BaseActivity implements SearchView.OnQueryTextListener {

    private TabLayout tabLayout;
    private ImageView imageView;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_category);

        initTitle();
        init();
    }

    private void initTitle() {
        ToolBarOptions toolBarOptions = new ToolBarOptions();
        toolBarOptions.titleStr = getString(mo.gov.marine.basiclib.R.string.menu_terminal_stores_services);
        initToolBar(toolBarOptions);
    }

    private void init() {
        tabLayout = findViewById(R.id.tab_layout);
        NoScrollViewPager viewPager = findViewById(R.id.view_pager);
        // With exactly three pages, a limit of 3 keeps every fragment alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setScrollAble();

        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager());
        // Title order must stay aligned with the fragments below, which are built from codes 1, 2
        // and 3 at positions 0, 1 and 2, because shopSearch turns tab position p back into code p
        // + 1.
        pagerAdapter.setTitles(new String[]{getString(mo.gov.marine.basiclib.R.string.flight_pe), getString(mo.gov.marine.basiclib.R.string.flight_tp), getString(mo.gov.marine.basiclib.R.string.flight_pi)});
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopCategoryFragment.newInstance(ChangeLanguageHelper.getPortNameCode(1)));
        fragments.add(ShopCategoryFragment.newInstance(ChangeLanguageHelper.getPortNameCode(2)));
        fragments.add(ShopCategoryFragment.newInstance(ChangeLanguageHelper.getPortNameCode(3)));
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        searchView = findViewById(R.id.csv_shop_search);
        searchView.setOnQueryTextListener(this);
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        // The label reads the current query text directly, so tapping it searches without a
        // keyboard submit.
        findViewById(R.id.tv_shop_search).setOnClickListener(v -> shopSearch(searchView.getQuery().toString()));

        imageView = findViewById(R.id.iv_item_bg);
        // Sizes the banner to 4:3 of the screen width. For example, a 1080 px wide screen gives
        // 1080 × 810.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels * 0.75);
        imageView.setLayoutParams(layoutParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the same list given to the adapter, so the cast holds for all
                // three pages.
                ImageLoader.display(((ShopCategoryFragment) fragments.get(position)).getShopImage(), imageView,
                        mo.gov.marine.skinlib.R.mipmap.skin_def_picture, mo.gov.marine.skinlib.R.mipmap.skin_def_picture);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager does not call onPageSelected for the page shown when the adapter is set, so
        // page 0's image is loaded here. The task runs on the main thread one second later, and
        // only then does the banner become visible.
        new Handler().postDelayed(() -> {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.display(((ShopCategoryFragment) fragments.get(0)).getShopImage(), imageView,
                    mo.gov.marine.skinlib.R.mipmap.skin_def_picture, mo.gov.marine.skinlib.R.mipmap.skin_def_picture);
        }, 1000);

    }

    private void shopSearch(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showWarningDialog(getString(mo.gov.marine.basiclib.R.string.shop_hint));
            return;
        }
        Intent intent = new Intent(this, ShopSearchActivity.class);
        // Tab position is 0-based, so adding 1 gives the code used to build that tab's fragment.
        // For example, the second tab is position 1, which gives code 2.
        intent.putExtra(ShopSearchActivity.KEY_LOCAL, ChangeLanguageHelper.getPortNameCode(tabLayout.getSelectedTabPosition() + 1));
        intent.putExtra(ShopSearchActivity.KEY_KEYWORD, keyword);
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        shopSearch(query);
        // Returning false leaves SearchView to run its default submit handling after the search
        // screen has been started.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Typing alone starts nothing; only a submit or the search label does.
        return false;
    }
}
