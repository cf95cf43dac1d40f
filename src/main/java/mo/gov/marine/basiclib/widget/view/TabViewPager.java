/*
 * A tab strip above a fragment pager, stacked in a vertical layout inside an inner frame that is
 * this view's single child. The views are built in every constructor, but the pages need a set
 * order of calls: initView creates the adapter, setTitles and setFragments fill it, and show
 * attaches it to the pager and links the tabs. TabLayout.setupWithViewPager builds the tabs from
 * the adapter's page titles and keeps the selected tab and the pager in step. setTitles and
 * setFragments throw a NullPointerException if initView has not run, and again after dismiss.
 */
package mo.gov.marine.basiclib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import mo.gov.marine.basiclib.R;

public class TabViewPager extends FrameLayout {

    private final Context mContext;
    private TabFragmentPagerAdapter myPagerAdapter;
    private TabLayout mTabLayout;
    /**
     * Kept so the methods below can set tab appearance and page selection.
     */
    private NoScrollViewPager mViewPager;

    private FrameLayout mFrameLayout;

    public TabViewPager(Context context) {
        super(context);
        mContext = context;

        createView();
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        createView();
    }

    public TabViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        createView();
    }

    public TabViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;

        createView();
    }

    public void setViewPagerCanScroll(){
        mViewPager.setScrollAble();
    }

    private void createView(){
        mFrameLayout = new FrameLayout(mContext);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        mFrameLayout.addView(linearLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        // Inflated with no parent, so the layout root's own layout params are dropped and the
        // params passed to addView below are used.
        mTabLayout = (TabLayout) LayoutInflater.from(mContext).inflate(R.layout.basiclib_tab_view_pager, null);
        linearLayout.addView(mTabLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        mViewPager = new NoScrollViewPager(mContext);
        // Keeps up to 3 pages on each side of the current page; setTabPreloadRange replaces this
        // value.
        mViewPager.setOffscreenPageLimit(3);
        // Fragment pager adapters attach each page to the container by its id, so the pager needs
        // an id before show sets the adapter.
        mViewPager.setId(R.id.basiclib_view_pager);
        linearLayout.addView(mViewPager,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        addView(mFrameLayout);
    }

    public void setTabPreloadRange(int count){
        mViewPager.setOffscreenPageLimit(count);
    }

    public void initView(FragmentManager fragmentManager) {
        myPagerAdapter = new TabFragmentPagerAdapter(fragmentManager);
    }

    public void setTitles(String[] titles) {
        myPagerAdapter.setTitles(titles);
    }

    public void setFragments(List<Fragment> fragments) {
        myPagerAdapter.setFragments(fragments);
    }

    /**
     * Call only after the titles and fragments are set, because the tabs are built from the
     * adapter when they are linked here.
     */
    public void show() {
        mViewPager.setAdapter(myPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public void setTabTextColors(final int normalColor, final int selectedColor){
        mTabLayout.setTabTextColors(normalColor, selectedColor);
    }

    /**
     * The background goes to the tab strip only; super is not called, so this frame keeps its own
     * background.
     */
    @Override
    public void setBackgroundResource(int resId){
        mTabLayout.setBackgroundResource(resId);
    }

    /**
     * After show, the tab strip follows the pager, so the matching tab is selected too.
     */
    public void changeTabAt(final int position){
        mViewPager.setCurrentItem(position);
    }

    public void setSelectedTabIndicatorColor(final int color){
        mTabLayout.setSelectedTabIndicatorColor(color);
    }

    public void setSelectedTabIndicator(final int drawableId){
        mTabLayout.setSelectedTabIndicator(drawableId);
    }

    /**
     * The height is in pixels.
     */
    public void setSelectedTabIndicatorHeight(final int height){
        mTabLayout.setSelectedTabIndicatorHeight(height);
    }

    /**
     * True stretches the indicator across the whole tab; false limits it to the width of the tab's
     * content.
     */
    public void setTabIndicatorFullWidth(final boolean isEqualIndicator){
        mTabLayout.setTabIndicatorFullWidth(isEqualIndicator);
    }

    /**
     * Only drops this object's references; the inner frame stays attached as a child and the pager
     * keeps its adapter, so views already shown remain on screen.
     */
    public void dismiss(){
        if(myPagerAdapter != null){
            myPagerAdapter = null;
        }
        if(mFrameLayout != null){
            mFrameLayout = null;
        }
    }
}
