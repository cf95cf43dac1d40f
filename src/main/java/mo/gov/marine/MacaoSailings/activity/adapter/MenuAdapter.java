/*
 * Shows MainMenuInfo names as striped text rows and passes the tapped entry to the
 * OnClickListener. Callers can drop an entry with removeItem, which redraws every row.
 */
package mo.gov.marine.MacaoSailings.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.dto.MainMenuInfo;

public class MenuAdapter extends RecyclerView.Adapter {

    private List<MainMenuInfo> dataList;
    private OnClickListener onClickListener;

    public MenuAdapter(List<MainMenuInfo> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_menu, viewGroup, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) viewHolder;
        menuViewHolder.tv_name.setText(dataList.get(position).getName());
        // Even positions get the skin colour and odd ones stay transparent, so rows 0, 2 and 4 are
        // shaded. Both branches set a background because a recycled row keeps whatever background
        // it had.
        if (position % 2 == 0) {
            menuViewHolder.ll_menu_item.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_menu_item_color);
        } else {
            menuViewHolder.ll_menu_item.setBackgroundResource(android.R.color.transparent);
        }
        // The entry is looked up at tap time using the position bound here. removeItem calls
        // notifyDataSetChanged, which rebinds the rows so the positions follow the shortened list.
        menuViewHolder.ll_menu_item.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(dataList.get(position));
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Removes the first entry equal to the argument and does nothing if none matches. The list
     * passed to the constructor must be non-null and modifiable.
     */
    public void removeItem(MainMenuInfo mainMenuInfo) {
        dataList.remove(mainMenuInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_menu_item;
        TextView tv_name;

        MenuViewHolder(View itemView) {
            super(itemView);
            ll_menu_item = itemView.findViewById(R.id.ll_menu_item);
            tv_name = itemView.findViewById(R.id.tv_menu_name);
        }

    }

}
