/*
 * Binds each goal entry to a row that holds a name and an animated rectangular progress bar, and
 * slides the row's percent label along the bar to match the sale-to-goal ratio. convert parses the
 * two amount strings to ints, computes the fraction and starts the bar's animation. It then waits
 * for layout to learn the bar's width before moving the label.
 */
package app.elsator.ui.channel.goal_analysis;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.elsator.bean.GoalAnalysisEntity;
import app.elsator.utils.NumberUtils;
import app.elsator.view.AnimationRectBar;
import app.seller.quanqiuwa.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoalAnalysisAdapter extends BaseMultiItemQuickAdapter<GoalAnalysisEntity, BaseViewHolder> {

    private ProgressBar progressBar;
    private ConstraintLayout progressTextLayout;
    private TextView percentText;
    private int barWidth;
    /**
     * progress and the amount fields are overwritten by each convert call, so the values that the
     * layout callback needs are copied into locals first.
     */
    private float progress;
    private int saleAmount;
    private int goalSaleAmount;
    private Activity activity;


    public GoalAnalysisAdapter(Activity activity, List<GoalAnalysisEntity> data) {
        super(data);
        new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                progressBar.setProgress(msg.arg1);
            }
        };
        this.activity = activity;
        addItemType(0, R.layout.item_rv_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoalAnalysisEntity bean) {
        TextView progressName = helper.getView(R.id.tv_progressName);
        progressTextLayout = helper.getView(R.id.cl_progressText);
        percentText = helper.getView(R.id.tv_progressPercent);

        AnimationRectBar progressBar = helper.getView(R.id.pb_progress);
        goalSaleAmount = NumberUtils.toInt(bean.getGoalSaleAmountValue());
        saleAmount = NumberUtils.toInt(bean.getSaleAmountValue());
        // A zero goal would divide by zero and a negative sale would give a negative fraction, so
        // the bar is reset to zero in either case.
        if (goalSaleAmount > 0 && saleAmount >= 0) {
            // Example: a sale of 400000 over a goal of 500000 gives 0.8, and a sale above the goal
            // gives a fraction over 1.
            progress = saleAmount * 1f / goalSaleAmount;
            progressBar.setProgress(progress);
            progressBar.startAnim();
        } else {
            progress = 0f;
            progressBar.setProgress(progress);
            progressBar.startAnim();
        }
        // These values are copied into final locals so that the listener, which runs later, still
        // uses this row's values after convert has bound other rows and overwritten the fields.
        final float rowProgress = progress;
        final ConstraintLayout rowTextLayout = progressTextLayout;
        // Read the bar width once it is laid out, then position the percent label
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed on its first call, so the label is positioned once per
                // binding and not on every later layout pass.
                progressBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                barWidth = progressBar.getWidth();
                // The label moves right by the bar width times the fraction. For example, a
                // 500-pixel bar at 0.8 shifts it by 400 pixels.
                rowTextLayout.setTranslationX(barWidth * rowProgress);
            }
        });
        TextView aims = helper.getView(R.id.tv_aims);
        TextView saleAmount = helper.getView(R.id.tv_saleAmount);
        progressName.setText(bean.getGoalName());
    }
}
