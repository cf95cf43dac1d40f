/*
 * Bottom-sheet dialog around a DatePicker. The constructor inflates the layout, presets the date,
 * wires cancel and confirm, and styles the window. The confirm handler reads doConfirm only when
 * clicked, so setDoConfirmListener may be called at any time before then. Confirm passes on the
 * picker's current values and always dismisses afterwards.
 */
package mo.gov.marine.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import mo.gov.marine.basiclib.R;

/**
 * 日期选择框
 */
public class DatePickerDialog extends Dialog {

    private ClickListener doConfirm;

    /**
     * The month is zero-based, as in Calendar.
     */
    public DatePickerDialog(Context context, int year, int month, int dayOfMonth) {
        super(context, R.style.basiclib_dialog_theme);
        // Inflated with no parent, because the view is set as the window's content further down.
        View view = LayoutInflater.from(context).inflate(R.layout.basiclib_dialog_data_picker, null);

        DatePicker datePicker = view.findViewById(R.id.dp_content);
        datePicker.updateDate(year, month, dayOfMonth);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_determine).setOnClickListener(v -> {
            // With no listener set, confirm just closes the dialog, as cancel does.
            if (doConfirm != null) {
                doConfirm.click(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            dismiss();
        });

        // A full-width sheet pinned to the bottom, like SelectionDialog.
        Window window = getWindow();
        if (window != null) {
            // Dropping the decor's padding lets MATCH_PARENT reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.basiclib_dialog_anim_bottom);
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setContentView(view);
        }
    }

    /**
     * Sets the callback for the confirm button; it gets the chosen date, month zero-based.
     */
    public void setDoConfirmListener(ClickListener doConfirm) {
        this.doConfirm = doConfirm;
    }

    public interface ClickListener {
        void click(int year, int monthOfYear, int dayOfMonth);
    }
}
