/*
 * Animates a fling on the wheel as a repeating timer task. Each run moves the wheel's total scroll
 * by a hundredth of the current velocity. When the wheel does not loop, the scroll is clamped at
 * the first and last items and the velocity reverses. The velocity then slows by 20 toward zero,
 * and WHAT_INVALIDATE is sent to the wheel's handler. Once the speed is 20 or less, the task calls
 * cancelFuture and hands over to smooth scrolling.
 */
package mo.gov.marine.basiclib.widget.view.wheel;

import java.util.TimerTask;

/**
 * 惯性滚动
 */
public final class InertiaTimerTask extends TimerTask {

    // 滚轮控件
    private final WheelView mWheelView;

    // Fling初速度
    private final float mFirstVelocityY;

    // 控制滚动参数
    private float mCurrentVelocityY;

    public InertiaTimerTask(WheelView wheelView, float firstVelocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = firstVelocityY;
        // MAX_VALUE marks a velocity that has not been set yet, so the first run replaces it with
        // the fling speed.
        mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        // CurrentVelocityY还是原始状态，赋值为Fling初速度
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // 速度过大时限制在±2000
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0F ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // 速度足够小时停止惯性滚动，交给平滑滚动处理
        if (Math.abs(mCurrentVelocityY) >= 0F
                && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_SMOOTH_SCROLL);
            return;
        }
        // 在当前的基础上进行偏移
        int dy = (int) (mCurrentVelocityY / 100F);
        // dy is velocity/100, truncated, so 2000 moves 20 px per run, and subtracting it sends a
        // positive velocity toward smaller offsets.
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            float top = -mWheelView.getInitPosition() * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }
            if (mWheelView.getTotalScrollY() <= top) {
                // 40 drops to 20 in this same run, so the next run stops the fling and smooth
                // scrolling takes over.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // 速度逐渐衰减
        if (mCurrentVelocityY < 0F) {
            mCurrentVelocityY += 20F;
        } else {
            mCurrentVelocityY -= 20F;
        }
        mWheelView.getHandler().sendEmptyMessage(WheelView.WHAT_INVALIDATE);
    }

}
