/*
 * Bottom-sheet dialog that lets the user pick one SelectionInfo from a list on a non-cyclic wheel
 * showing each item's name. The constructor finds the preselected item by id, and init builds the
 * view and window. The wheel's selection listener keeps index current, so the confirm button hands
 * the chosen item to the registered listener before dismissing.
 */
package mo.gov.marine.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.widget.dialog.dto.SelectionInfo;
import mo.gov.marine.basiclib.widget.view.wheel.WheelView;

/**
 * 选择框
 */
public class SelectionDialog extends Dialog {


    private ClickListener doConfirm;
    /**
     * Position of the selected item in datas; it stays 0, so the first item is chosen, when no
     * preselection matches.
     */
    private int index = 0;

    public SelectionDialog(Context context, List<SelectionInfo> datas, SelectionInfo info) {
        super(context, R.style.basiclib_dialog_theme);

        // If several items share info's id, the last one wins because the loop keeps scanning
        // after a match; ids [a, b, a] with info a give index 2.
        if (info != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getId().equals(info.getId())) {
                    index = i;
                }
            }
        }
        init(context, datas, index);
    }

    private void init(Context context, List<SelectionInfo> datas, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.basiclib_dialog_selection_roller, null);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_determine).setOnClickListener(v -> {
            if (doConfirm != null) {
                // Reads the field rather than the init parameter, so it uses the position the
                // wheel last reported instead of the starting one.
                doConfirm.click(datas.get(this.index));
            }
            dismiss();
        });

        WheelView wheelView = view.findViewById(R.id.wv_content);
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(index);
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public int getItemsCount() {
                return datas == null ? 0 : datas.size();
            }

            @Override
            public Object getItem(int index) {
                return datas.get(index).getName();
            }

            @Override
            public int indexOf(Object o) {
                return 0;
            }
        });
        // This only fires when the user scrolls, so an untouched wheel confirms the preselected
        // position.
        wheelView.setOnItemSelectedListener(selected -> this.index = selected);


        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Zero padding, full width, bottom gravity and a transparent background make the sheet
            // span the screen along the bottom edge.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.basiclib_dialog_anim_bottom);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setContentView(view);
        }
    }

    public void setDoConfirmListener(ClickListener doConfirm) {
        this.doConfirm = doConfirm;
    }

    public interface ClickListener {
        void click(SelectionInfo info);
    }
}
