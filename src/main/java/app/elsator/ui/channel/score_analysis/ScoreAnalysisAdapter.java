/*
 * Binds each store entry of the ranking list to one row layout, showing its name, combined score
 * and combined rate. The rate view is visible only while showRate is on, and then its colour
 * follows the sign of the rate string. setShowRate changes the flag and rebinds all rows.
 */
package app.elsator.ui.channel.score_analysis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.elsator.bean.CombinedListBean;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScoreAnalysisAdapter extends BaseMultiItemQuickAdapter<CombinedListBean, BaseViewHolder> {
    /**
     * Off until the activity turns it on for sort modes other than 1.
     */
    private boolean showRate = false;

    public ScoreAnalysisAdapter(Context mContext, List<CombinedListBean> data) {
        super(data);
        // Item type 0 is the only type registered, so each entry must report type 0 to get this
        // row layout.
        addItemType(0, R.layout.item_scoreanalysis);
    }

    @Override
    protected void convert(BaseViewHolder helper, CombinedListBean item) {
        // The rate text is set even while the view is hidden, so toggling showRate needs no new
        // data.
        helper.setText(R.id.tv_storename, item.getStoreName())
                .setText(R.id.tv_score, item.getCombined())
                .setText(R.id.tv_rate, item.getCombinedRate());


        TextView tvRate = helper.getView(R.id.tv_rate);
        if (showRate) {
            tvRate.setVisibility(View.VISIBLE);
            String combinedRate = item.getCombinedRate();
            // Same sign rule as the activity's setRateTextColor: "+" gets the first colour, "-"
            // the second, anything else the neutral one.
            if (combinedRate.startsWith("+")) {
                tvRate.setTextColor(Color.parseColor("#EF4E33"));
            } else if (combinedRate.startsWith("-")) {
                tvRate.setTextColor(Color.parseColor("#23B501"));
            } else {
                tvRate.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            tvRate.setVisibility(View.GONE);
        }


    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
        // A full refresh is needed because the flag affects every row, not a single item.
        notifyDataSetChanged();
    }
}
