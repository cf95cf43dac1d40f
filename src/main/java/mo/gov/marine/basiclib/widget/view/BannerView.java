/*
 * Shows a list of image addresses as swipeable pages that can also turn on their own. setData
 * fills mData, and BannerAdapter reads it for the page count and for each page it builds. The
 * pager's page listener recolours the dots and passes the new position to PageSelectedListener,
 * and a tap on a page passes its position to ImgOnClickListener. startBannerScrollTask posts
 * mScrollTask on this view's message queue, and detaching from the window removes it.
 */
package mo.gov.marine.basiclib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.util.ImageLoader;
import mo.gov.marine.basiclib.util.ScreenUtil;

/**
 * Image carousel: a pager of basiclib_item_banner pages with a row of dots over its bottom edge.
 * The entry "BannerMaintenance" shows the maintenance placeholder instead of an image.
 */
public class BannerView extends FrameLayout {

    /**
     * Compared with equals against each entry, so only this exact string turns a page into the
     * maintenance placeholder.
     */
    private static final String BANNER_MAINTENANCE = "BannerMaintenance";
    /**
     * Milliseconds between automatic page turns.
     */
    private static final long SCROLL_INTERVAL = 4000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final List<String> mData = new ArrayList<>();
    private PageSelectedListener mPageSelected;
    private ImgOnClickListener mImgOnclick;

    /**
     * Moves on one page and reposts itself; with 3 pages, page 2 goes to (2 + 1) % 3 = 0. With
     * fewer than two pages it neither turns nor reposts, so the loop ends until
     * startBannerScrollTask is called again.
     */
    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
                postDelayed(this, SCROLL_INTERVAL);
            }
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
                if (mPageSelected != null) mPageSelected.onPageSelected(position);
            }
        });
        // The pager is added first and the dots second, so the dots are drawn over the pages, and
        // the pager is this view's child 0.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        // The dots start in the bottom end corner until relayoutIndicator moves them.
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Places the dots along the bottom edge: 1 at the start, 2 in the centre, 3 at the end.
     */
    public void relayoutIndicator(int position) {
        // The cast holds because the constructor added mIndicator with FrameLayout params. Any
        // position other than 1 or 2 puts the dots at the end, and all four margins become
        // dip2px(8).
        LayoutParams layoutParams = (LayoutParams) mIndicator.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM | (position == 1 ? Gravity.START : position == 2 ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        int margin = ScreenUtil.dip2px(8);
        layoutParams.setMargins(margin, margin, margin, margin);
        mIndicator.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the pages with these image URLs and goes back to the first; one dot per page when
     * there are two or more.
     */
    public void setData(List<String> data) {
        // Entries are copied into mData, so later changes to the caller's list do not reach the
        // pager; a null list throws from addAll.
        mData.clear();
        mData.addAll(data);
        mViewPager.getAdapter().notifyDataSetChanged();
        // A jump to 0 without animation does not fire onPageSelected when the pager is already on
        // page 0, which is why selectIndicator(0) is called by hand below.
        mViewPager.setCurrentItem(0, false);
        mIndicator.removeAllViews();
        int size = ScreenUtil.dip2px(6);
        // The size check in the loop condition skips the loop for zero or one entry, which leaves
        // no dots. Otherwise each dot is a square of dip2px(6), with half that as its left and
        // right margin.
        for (int i = 0; mData.size() > 1 && i < mData.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(size / 2, 0, size / 2, 0);
            mIndicator.addView(new View(getContext()), layoutParams);
        }
        selectIndicator(0);
    }

    /**
     * Gives the dot at position the selected background and every other dot the gray one; a
     * position past the last dot leaves all of them gray.
     */
    private void selectIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setBackgroundResource(i == position
                    ? mo.gov.marine.skinlib.R.drawable.skin_bg_circular_dot_sel
                    : mo.gov.marine.skinlib.R.drawable.skin_bg_circular_gray);
        }
    }

    /**
     * Called when another page becomes the current one (not for the first page of new data).
     */
    public void setPageSelected(PageSelectedListener pageSelected) {
        mPageSelected = pageSelected;
    }

    public void setmImgOnclick(ImgOnClickListener imgOnclick) {
        mImgOnclick = imgOnclick;
    }

    /**
     * Turns to the next page every few seconds, back to the first after the last. Calling it again
     * restarts the wait, so only one task runs.
     */
    public void startBannerScrollTask() {
        // Removing the task first keeps a second call from queuing a second copy of it.
        removeCallbacks(mScrollTask);
        postDelayed(mScrollTask, SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending page turn so the task does not run for a detached view; attaching again
        // does not restart it.
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Every page is rebuilt after setData, so new images show even at the same positions.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, then added to the container by hand and returned as the
            // key that isViewFromObject compares with the view.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.basiclib_item_banner, container, false);
            ImageView ivBanner = view.findViewById(R.id.iv_banner);
            // A maintenance entry shows the two maintenance views and the placeholder drawable
            // instead of loading an address.
            boolean maintenance = BANNER_MAINTENANCE.equals(mData.get(position));
            view.findViewById(R.id.iv_maintenance).setVisibility(maintenance ? VISIBLE : GONE);
            view.findViewById(R.id.tv_maintenance).setVisibility(maintenance ? VISIBLE : GONE);
            if (maintenance) {
                ivBanner.setImageResource(mo.gov.marine.skinlib.R.drawable.skin_bg_banner_maintenance);
            } else {
                ImageLoader.display(mData.get(position), ivBanner, mo.gov.marine.skinlib.R.mipmap.skin_def_picture, mo.gov.marine.skinlib.R.mipmap.skin_def_picture);
            }
            // The listener is read at click time, so setting it after the pages exist still works.
            // position is the index from when the page was built, which stays in step with mData
            // because every page is rebuilt after setData.
            view.setOnClickListener(v -> {
                if (mImgOnclick != null) mImgOnclick.onClick(position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view that instantiateItem returned.
            container.removeView((View) object);
        }
    }

    public interface PageSelectedListener {
        void onPageSelected(int position);
    }

    public interface ImgOnClickListener {
        void onClick(int position);
    }
}
