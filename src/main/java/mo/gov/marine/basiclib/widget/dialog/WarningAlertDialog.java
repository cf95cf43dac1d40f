/*
 * Generic confirm dialog with a title, an optional scrollable message and one or two buttons. init
 * inflates the layout and wires the buttons. Passing no negative label hides the cancel button and
 * divider and blocks dismissal by back press or outside touch, which leaves confirm as the only
 * exit. Each button runs its optional listener, set after construction, and then dismisses the
 * dialog.
 */
package mo.gov.marine.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.util.ScreenUtil;

/**
 * 通用询问框
 */
public class WarningAlertDialog extends Dialog {

    /**
     * Kept so that setMessage can find the message view after construction.
     */
    private View view;
    private ClickListener doCancel;
    private ClickListener doConfirm;

    public WarningAlertDialog(Context context, String title) {
        super(context, R.style.basiclib_dialog_theme);
        init(context, title, null, null);
    }

    public WarningAlertDialog(Context context, String title, String positive, String negative) {
        super(context, R.style.basiclib_dialog_theme);
        init(context, title, positive, negative);
    }

    private void init(Context context, String title, String positive, String negative) {
        view = LayoutInflater.from(context).inflate(R.layout.basiclib_dialog_warning, null);
        setContentView(view);

        TextView tvTitle = view.findViewById(R.id.tv_warning_title);
        tvTitle.setText(title);

        // A null or empty confirm label falls back to the shared string resource.
        if (TextUtils.isEmpty(positive)) {
            positive = context.getString(R.string.determine);
        }
        Button btnConfirm = view.findViewById(R.id.btn_warning_confirm);
        btnConfirm.setText(positive);
        btnConfirm.setOnClickListener(v -> {
            if (doConfirm != null) {
                doConfirm.click();
            }
            // Dismiss runs after the callback whether or not a listener was set.
            dismiss();
        });

        View vLine = view.findViewById(R.id.v_line);
        Button btnCancel = view.findViewById(R.id.btn_warning_cancel);
        // With no negative label the cancel click handler is never attached, so
        // setDoCancelClickListener then has no effect.
        if (TextUtils.isEmpty(negative)) {
            vLine.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } else {
            btnCancel.setText(negative);
            btnCancel.setOnClickListener(v -> {
                if (doCancel != null) {
                    doCancel.click();
                }
                dismiss();
            });
        }

        Window window = getWindow();
        View decorView = window.getDecorView();
        // 24 dp of side padding on the decor view keeps the full-width dialog inset from both
        // screen edges.
        decorView.setPadding(ScreenUtil.dip2px(24), 0, ScreenUtil.dip2px(24), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    /**
     * @param msg 显示内容
     */
    public void setMessage(String msg) {
        // Uses start alignment, which follows the layout direction.
        setMessage(msg, Gravity.START);
    }

    /**
     * @param msg     显示内容
     * @param gravity 内容位于dialog的位置
     */
    public void setMessage(String msg, int gravity) {
        TextView tvMsg = view.findViewById(R.id.tv_warning_msg);
        tvMsg.setGravity(gravity);
        // A null or empty message leaves the text view's visibility and text untouched, so a
        // message set earlier stays. Only the gravity changes. The scrolling movement method lets
        // long text scroll within the view.
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(msg);
        }
    }

    /**
     * Sets the callback for the confirm button.
     */
    public void setDoConfirmListener(ClickListener doConfirm) {
        this.doConfirm = doConfirm;
    }

    public void setDoCancelClickListener(ClickListener doCancel) {
        this.doCancel = doCancel;
    }

    public interface ClickListener {
        void click();
    }
}
