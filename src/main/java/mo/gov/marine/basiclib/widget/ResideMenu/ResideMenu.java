/*
 * Wraps an activity's content view in a layered frame and runs a scale-and-slide animation between
 * the open and closed states. openMenu and closeMenu set isOpened and openDirection, and the touch
 * code reads them. dispatchTouchEvent records where a touch went down and decides during moves
 * whether the gesture becomes a menu swipe. On up it opens or closes the menu; gestures that are
 * not claimed pass on to the children. attachToActivity must run before openMenu or closeMenu,
 * because both use viewActivity.
 */
package mo.gov.marine.basiclib.widget.ResideMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

import mo.gov.marine.basiclib.R;

/**
 * Side menu lying behind the activity. attachToActivity puts this layout in the window in place of
 * the activity's view and moves that view on top of a background image and the menu view. Opening
 * shrinks the activity view and slides it aside to uncover the menu; a touch on the shrunk view or
 * a swipe back closes it. The activity must pass its touches to dispatchTouchEvent.
 */
public class ResideMenu extends FrameLayout {

    /**
     * A left menu: the activity view slides to the right.
     */
    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private static final float SCALE = 0.7f;
    /**
     * Share of the width the activity view slides by, which is the share the menu gets.
     */
    private static final float SLIDE = 0.6f;
    private static final int ANIMATE_DURATION = 250;

    private final ImageView ivBackground;
    private final ViewGroup menuHolder;
    private View viewActivity;
    /**
     * Consulted only while the menu is closed; an open menu can always be swiped shut.
     */
    private final Set<Integer> disabledSwipeDirection = new HashSet<>();
    private final int touchSlop;
    private boolean isOpened;
    private int openDirection;
    private float downX;
    private float downY;
    /**
     * The current gesture is a sideways swipe taken by the menu.
     */
    private boolean swiping;
    /**
     * The current gesture began on the shrunk activity view, so it only closes the menu.
     */
    private boolean closeOnUp;

    public ResideMenu(Context context) {
        super(context);
        // The inflated layout becomes the first child, so the activity view added in
        // attachToActivity is drawn above the background and menu.
        LayoutInflater.from(context).inflate(R.layout.residemenu_custom, this);
        ivBackground = findViewById(R.id.iv_bg);
        menuHolder = findViewById(R.id.ll_external);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuView(View view) {
        menuHolder.removeAllViews();
        menuHolder.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBackground(int resId) {
        ivBackground.setImageResource(resId);
    }

    /**
     * Swipes towards this direction's menu no longer open it.
     */
    public void setSwipeDirectionDisable(int direction) {
        disabledSwipeDirection.add(direction);
    }

    /**
     * Call after setContentView. The window's root view moves into this layout, which takes its
     * place at the window origin, so the activity's touch coordinates fit it unchanged.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        viewActivity = decor.getChildAt(0);
        // A view can have only one parent, so the content root must leave the decor before it is
        // added here; this frame then takes its index 0.
        decor.removeViewAt(0);
        addView(viewActivity);
        decor.addView(this, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pads the side that the shrunk activity view still covers, so the menu fills only the
        // uncovered share; e.g. width 1000 gives 400 px of right padding for a left menu.
        int covered = (int) (w * (1 - SLIDE));
        menuHolder.setPadding(openDirection == DIRECTION_LEFT ? 0 : covered, 0, openDirection == DIRECTION_LEFT ? covered : 0, 0);
    }

    public void openMenu(int direction) {
        openDirection = direction;
        isOpened = true;
        // Reapplies the padding for the new direction, since onSizeChanged otherwise runs only
        // when the size changes.
        onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
        menuHolder.setVisibility(VISIBLE);
        menuHolder.animate().alpha(1f).setDuration(ANIMATE_DURATION).start();
        // Scaling about the edge on the menu side keeps that edge fixed, so the slide puts it
        // exactly SLIDE of the width in; e.g. width 1000 shrinks the view to 0..700, then moves it
        // to 600..1300.
        viewActivity.setPivotX(direction == DIRECTION_LEFT ? 0 : getWidth());
        viewActivity.setPivotY(getHeight() / 2f);
        viewActivity.animate().scaleX(SCALE).scaleY(SCALE)
                .translationX((direction == DIRECTION_LEFT ? SLIDE : -SLIDE) * getWidth())
                .setDuration(ANIMATE_DURATION).start();
    }

    public void closeMenu() {
        // Cleared first, so a tap during the close animation is not taken as a tap on the shrunk
        // view.
        isOpened = false;
        viewActivity.animate().scaleX(1f).scaleY(1f).translationX(0).setDuration(ANIMATE_DURATION).start();
        menuHolder.animate().alpha(0f).setDuration(ANIMATE_DURATION).withEndAction(() -> {
            // A reopen during the fade leaves isOpened true, so the holder stays visible.
            if (!isOpened) menuHolder.setVisibility(GONE);
        }).start();
    }

    public boolean isOpened() {
        return isOpened;
    }

    private boolean isOnActivityView(MotionEvent ev) {
        Rect rect = new Rect();
        viewActivity.getHitRect(rect);
        // getHitRect includes the scale and translation, so this tests the shrunk view's area in
        // this frame's coordinates.
        return rect.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // While the menu is open, a down on the shrunk view is claimed as a closing tap,
                // and no part of that gesture reaches the children.
                closeOnUp = isOpened && isOnActivityView(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a move past the touch slop that is more than twice as wide as it is tall
                // qualifies; e.g. dx 30 with dy 20 fails, since 30 < 40.
                if (!swiping && !closeOnUp && Math.abs(dx) > touchSlop && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)) {
                    // Swiping to the right uncovers a left menu, and to the left a right one.
                    int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                    // While open, only a swipe back towards closing counts; while closed, a swipe
                    // counts unless its direction was disabled.
                    if (isOpened ? direction != openDirection : !disabledSwipeDirection.contains(direction)) {
                        swiping = true;
                        // The children already got the down and earlier moves, so they get a
                        // cancel before the menu takes the rest of the gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    if (isOpened) {
                        closeMenu();
                    } else {
                        openMenu(ev.getX() > downX ? DIRECTION_LEFT : DIRECTION_RIGHT);
                    }
                } else if (closeOnUp) {
                    closeMenu();
                }
                break;
        }
        // Once the menu owns the gesture it consumes every event itself; otherwise the event goes
        // to the children as usual.
        return swiping || closeOnUp || super.dispatchTouchEvent(ev);
    }
}
