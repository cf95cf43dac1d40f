/*
 * Lists local regulations as rows, each showing a LawInfo name. Tapping a row opens its URL in the
 * web activity through RouteSkipHelper, titled with the title given at construction. The list and
 * the title are fixed once the adapter is built.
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
import mo.gov.marine.basiclib.api.notices.dto.LawInfo;
import mo.gov.marine.basiclib.route.RouteSkipHelper;

/*
 * 本澳地区法规
 * */
public class LawAdapter extends RecyclerView.Adapter {
    private List<LawInfo> dataList;
    private String title;

    public LawAdapter(List<LawInfo> dataList, String title) {
        this.dataList = dataList;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law, parent, false);
        return new LawHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LawHolder lawHolder = (LawHolder) holder;
        LawInfo info = dataList.get(position);
        lawHolder.tv_group.setText(info.getName());
        // The click captures this row's info, and a recycled holder gets a fresh listener on each
        // bind, so it never opens a stale URL.
        lawHolder.ll_law.setOnClickListener(v -> RouteSkipHelper.skipToWebActivity(info.getUrl(), title, true));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holds the row container that takes the click and the text view for the name.
     */
    class LawHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_law;
        TextView tv_group;

        LawHolder(@NonNull View itemView) {
            super(itemView);
            ll_law = itemView.findViewById(R.id.ll_law);
            tv_group = itemView.findViewById(R.id.tv_group);
        }
    }
}
