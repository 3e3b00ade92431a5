/*
 * Shared base of the app's activities. It offers a click debounce, a press-scale effect and status
 * bar sizing. It also bridges EventBus events to one listener and passes permission results on to
 * PermissionUtil.
 */
package com.vr9.cv62.tvl.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vr9.cv62.tvl.util.event.MessageEvent;

import app.support.core.common.util.PermissionUtil;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** Base of every screen: getLayout() in a swipe-back layout, bound, then initView. */
public abstract class BaseActivity extends Activity {

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent messageEvent);
    }

    private SwipeBackLayout swipeBackLayout;
    private Unbinder unbinder;
    private OnEventBusListener eventBusListener;
    /**
     * The elapsedRealtime of the last accepted click. 0 means no click has been accepted yet.
     */
    private long lastClickTime;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
        // The layout is inflated straight into the swipe-back layout, which then becomes the
        // content, so every screen's root sits inside it.
        getLayoutInflater().inflate(getLayout(), swipeBackLayout);
        setContentView(swipeBackLayout);
        // Binding comes after setContentView, so the views exist, and before initView, so the
        // bound fields are ready there.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setStatusHeight(View view) {
        // Looks up the platform's status_bar_height dimension. If it is absent, the view gets
        // height 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        view.getLayoutParams().height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // The height was changed on the existing params, so requestLayout is needed to apply it.
        view.requestLayout();
    }

    public void addScaleTouch(View view) {
        scaleOnTouch(view, 0.9f);
    }

    /** The view shrinks while pressed; the touch goes on to its click listener. */
    @SuppressLint("ClickableViewAccessibility")
    public static void scaleOnTouch(View view, float scale) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            // Scales down on press and back to 1 on release or cancel. Moves leave the scale as it
            // is.
            float size = action == MotionEvent.ACTION_DOWN ? scale : 1f;
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(size);
                v.setScaleY(size);
            }
            return false;
        });
    }

    /** True for a click within 500 ms of the last one that was let through. */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: a click accepted at 1000 ms makes one at 1400 fast, and lastClickTime is not
        // moved. One at 1600 is let through and becomes the new mark. elapsedRealtime ignores
        // changes to the wall clock.
        if (lastClickTime != 0 && now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public void createEventBus(OnEventBusListener listener) {
        // Only one listener is kept, and a later call replaces it.
        eventBusListener = listener;
        // The check avoids EventBus's exception on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so the listener may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (eventBusListener != null) {
            eventBusListener.onMessageEvent(messageEvent);
        }
    }

    public void postEventBus(int code, Object data) {
        EventBus.getDefault().post(new MessageEvent(code, data));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result also goes to PermissionUtil, which answers the listener waiting on this
        // request code.
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        // The null check covers an onCreate that ended before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
