/*
 * Shows a modal loading dialog with a spinning image and a title, then returns it so the caller
 * can dismiss it later. The given listener fires on that dismissal.
 */
package mo.gov.marine.basiclib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import mo.gov.marine.basiclib.R;

public class LoadingDialog {

    public static Dialog show(Context context, String title, DialogInterface.OnDismissListener listener) {
        Dialog dialog = new Dialog(context, R.style.basiclib_dialog_theme);
        View view = LayoutInflater.from(context).inflate(R.layout.basiclib_dialog_loading, null);

        ImageView ivImg = view.findViewById(R.id.iv_pic);
        Animation animation = AnimationUtils.loadAnimation(context, mo.gov.marine.skinlib.R.anim.skin_tip);
        // A linear interpolator keeps the rotation at a steady rate instead of easing in and out.
        animation.setInterpolator(new LinearInterpolator());
        ivImg.startAnimation(animation);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);

        dialog.setContentView(view);
        dialog.setOnDismissListener(listener);
        // Back presses cannot close it, so the caller must keep the returned dialog and call
        // dismiss on it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
