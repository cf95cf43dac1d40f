/*
 * Lists web links as rows, each showing a WebLinkInfo name, and reuses the regulation row layout.
 * Tapping a row opens its link in the web activity with the shared title. In NoticesActivity it is
 * used only when a reply holds two or more links.
 */
package mo.gov.marine.MacaoSailings.activity.notice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkInfo;
import mo.gov.marine.basiclib.route.RouteSkipHelper;

/*
 * 詳見海事局網站
 * */
public class WebLinkAdapter extends RecyclerView.Adapter {
    private List<WebLinkInfo> dataList;
    private String title;

    public WebLinkAdapter(List<WebLinkInfo> dataList,String title) {
        this.dataList = dataList;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same item_law layout as LawAdapter, so the holder looks up the same ids.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law, parent, false);
        return new WebLinkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WebLinkHolder webLinkHolder = (WebLinkHolder) holder;
        WebLinkInfo info = dataList.get(position);
        webLinkHolder.tv_group.setText(info.getName());
        // getLink is used here where LawAdapter uses getUrl. The listener is replaced on every
        // bind, so recycled holders open the right link.
        webLinkHolder.ll_law.setOnClickListener(v -> RouteSkipHelper.skipToWebActivity(info.getLink(),title,true));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return dataList == null ? 0 : dataList.size();
    }

    class WebLinkHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_law;
        TextView tv_group;

        WebLinkHolder(@NonNull View itemView) {
            super(itemView);
            ll_law = itemView.findViewById(R.id.ll_law);
            tv_group = itemView.findViewById(R.id.tv_group);
        }
    }
}
