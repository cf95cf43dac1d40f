/*
 * Binds a list of MainMenuInfo entries to menu items that show a name and an icon, and hands the
 * tapped entry to the single OnClickListener set through setOnClickListener. The constructor keeps
 * the caller's list reference as it is, so that list is what gets shown.
 */
package mo.gov.marine.MacaoSailings.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.dto.MainMenuInfo;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class MainMenuAdapter extends RecyclerView.Adapter {

    private List<MainMenuInfo> dataList;
    private OnClickListener onClickListener;

    public MainMenuAdapter(List<MainMenuInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_menu, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MainMenuInfo mainMenuInfo = dataList.get(position);
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        // Chinese text reserves two lines for the name and every other language reserves three, so
        // longer translated names have room and short names still take at least that height.
        if (ChangeLanguageHelper.LANG == ChangeLanguageHelper.TRADITIONAL_CHINESE || ChangeLanguageHelper.LANG == ChangeLanguageHelper.SIMPLIFIED_CHINESE) {
            menuViewHolder.tv_name.setMinLines(2);
        } else {
            menuViewHolder.tv_name.setMinLines(3);
        }
        menuViewHolder.tv_name.setText(mainMenuInfo.getName());
        menuViewHolder.iv_icon.setImageResource(mainMenuInfo.getIcon());

        // The listener field is read at tap time, so a listener set after binding still works;
        // while it is null a tap does nothing. The entry passed on is the one captured when this
        // item was bound.
        menuViewHolder.ll_menu.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(mainMenuInfo);
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of failing.
        return dataList != null ? dataList.size() : 0;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_menu;
        TextView tv_name;
        ImageView iv_icon;

        MenuViewHolder(View itemView) {
            super(itemView);
            ll_menu = itemView.findViewById(R.id.ll_menu);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }

    }

}
