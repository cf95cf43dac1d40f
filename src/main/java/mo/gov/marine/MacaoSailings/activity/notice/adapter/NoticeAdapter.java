/*
 * Binds NoticeInfo items to rows inflated from item_notice. Each holder looks up its three views
 * once, and each bind refreshes the texts and replaces the click listener.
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
import mo.gov.marine.basiclib.api.notices.dto.NoticeInfo;
import mo.gov.marine.basiclib.route.RouteSkipHelper;

/*
 * 航海通告
 * */
public class NoticeAdapter extends RecyclerView.Adapter {
    /**
     * Lists notices by title and date. Tapping an entry opens its link in the web activity under
     * the screen title. A null list gives zero rows.
     */
    private List<NoticeInfo> dataList;
    /**
     * The same title goes to the web activity on every tap, so all rows open under one heading.
     */
    private String title;

    public NoticeAdapter(List<NoticeInfo> dataList, String title) {
        this.dataList = dataList;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates NoticeHolder.
        NoticeHolder noticeHolder = (NoticeHolder) holder;
        NoticeInfo info = dataList.get(position);
        noticeHolder.tv_notice_title.setText(info.getName());
        noticeHolder.tv_notice_time.setText(info.getDate());
        // info is captured per bind, so a recycled row gets a new listener that opens the notice
        // now shown in it. The final true is passed through to skipToWebActivity as is.
        noticeHolder.ll_item_notice.setOnClickListener(v -> RouteSkipHelper.skipToWebActivity(info.getLink(), title, true));
    }

    @Override
    public int getItemCount() {
        // The caller's list is kept by reference, so later changes to it show only once the
        // adapter is notified.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the row views found once per inflated row, so binding does no lookups.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item_notice;
        TextView tv_notice_title;
        TextView tv_notice_time;

        NoticeHolder(@NonNull View itemView) {
            super(itemView);
            ll_item_notice = itemView.findViewById(R.id.ll_item_notice);
            tv_notice_title = itemView.findViewById(R.id.tv_notice_title);
            tv_notice_time = itemView.findViewById(R.id.tv_notice_time);
        }
    }
}
