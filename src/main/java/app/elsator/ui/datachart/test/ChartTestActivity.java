/*
 * Shows the activity_test layout with one bound text view, tv_click; its init and its click
 * handler both do nothing.
 */
package app.elsator.ui.datachart.test;

import android.widget.TextView;

import app.elsator.base.BaseActivity;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

public class ChartTestActivity extends BaseActivity {
    @BindView(R.id.tv_click)
    TextView tvClick;


    @Override
    public int setLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    public int setLayoutActionBar() {
        // Passed as is to BaseActivity, which decides what an action bar value of 0 means.
        return 0;
    }

    @Override
    public void init() {



    }

    @OnClick(R.id.tv_click)
    public void onViewClicked() {

    }
}
