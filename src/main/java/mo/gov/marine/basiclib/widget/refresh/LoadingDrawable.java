/*
 * Draws the pull-to-refresh indicator as up to 13 fading spokes spaced 30 degrees apart around a
 * center point. While the user pulls, setPercent sets how many spokes appear and
 * offsetTopAndBottom shifts the drawing. Once start is called, the wheel spins by redrawing itself
 * through a Handler until stop clears the flag.
 */
package mo.gov.marine.basiclib.widget.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.Log;

public class LoadingDrawable extends RefreshDrawable{



    private Paint mPaint = new Paint();

    private float mCenterX;
    private float mCenterY;
    private float mDegrees;

    private float mPercent;

    private int mOffset;

    private boolean mRunning;

    /**
     * Created on the constructing thread's looper, so the delayed redraws run on that thread.
     */
    private Handler handler;



    public LoadingDrawable(Context context, PullRefreshLayout refreshLayout) {
        super(context, refreshLayout);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(5);
        mPaint.setStrokeWidth(5);

        handler = new Handler();
    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int finalOffset = getRefreshLayout().getFinalOffset();
        // Centers a square of side finalOffset horizontally, with its middle at bounds.top; a
        // width of 1080 and an offset of 200 give a center at x 540, y bounds.top.
        RectF rectF = new RectF(
                (bounds.width() >> 1) - (finalOffset >> 1),
                bounds.top - (finalOffset >> 1),
                (bounds.width() >> 1) + (finalOffset >> 1),
                bounds.top + finalOffset / 2);
        mCenterX = rectF.centerX();
        mCenterY = rectF.centerY();
    }



    @Override
    public void setPercent(float percent) {
        mPercent = percent;
        invalidateSelf();
    }


    @Override
    public void setColorSchemeColors(int[] colorSchemeColors) {
        if (colorSchemeColors != null && colorSchemeColors.length > 0)
            mPaint.setColor(colorSchemeColors[0]);
    }


    @Override
    public void offsetTopAndBottom(int offset) {
        // Offsets are ignored while spinning, so the indicator stays in place during a refresh.
        if (mRunning) return;
        mOffset += offset;
        invalidateSelf();
    }


    @Override
    public void start() {
        mRunning = true;
        invalidateSelf();
    }


    @Override
    public void stop() {
        // Only clears the flag; the next draw sees it and schedules no further frame.
        mRunning = false;
    }


    @Override
    public boolean isRunning() {
        return mRunning;
    }






    @Override
    public void draw(Canvas canvas) {

        // Only half of the accumulated offset is applied.
        canvas.translate(0, mOffset >> 1);

        // number of spokes to draw, up to 13 as the pull progresses
        int spokes = (int) (13 * mPercent);
        if (isRunning()) {

            // spin by 30 degrees every 100 ms while refreshing
            canvas.rotate(mDegrees, mCenterX, mCenterY);
            mDegrees = mDegrees < (360 - 30) ? mDegrees + 30 : 0;
            // Clearing pending callbacks first leaves at most one queued redraw, even when other
            // invalidations also trigger draw.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::invalidateSelf, 100);
        }else if(spokes>12){
            // Pulling past 13 spokes turns the wheel. Percent 1.0 gives 13 spokes and 30 degrees,
            // rising to 300, and the angle resets to 0 at 330 or more.
            mDegrees = (spokes-12) * 30;
            mDegrees = (mDegrees < 360 - 30) ? mDegrees : 0;
            canvas.rotate(mDegrees,mCenterX,mCenterY);
        }
        Log.d("LoadingDrawable", "mDegrees:"+mDegrees);
        for (int i = 0; i < spokes; i++) {
            // Alpha grows by 20 per spoke, from 0 to 240, and at most 13 spokes are drawn however
            // large spokes gets.
            if (i <= 12) {
                mPaint.setAlpha(i * 20);
                canvas.drawLine(mCenterX, mCenterY - 20, mCenterX, mCenterY - 40, mPaint);
                canvas.rotate(30, mCenterX, mCenterY);
            }
        }
    }
}
