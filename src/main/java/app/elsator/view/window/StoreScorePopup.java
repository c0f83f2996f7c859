/*
 * Shows a full-screen popup with five store ratings, each drawn as a progress bar plus a text
 * value. bindScores fills all five from one StoreScoreDetailBean. It relies on the view references
 * that initView looks up during construction. Tapping the close button or the root view closes the
 * popup.
 */
package app.elsator.view.window;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.elsator.bean.StoreScoreDetailBean;
import app.seller.quanqiuwa.R;

public class StoreScorePopup extends PopupWindow {
    private Context context;
    /**
     * The five bars and the five texts pair up in the same order: package, environment, service,
     * speed and comment.
     */
    private ProgressBar packageBar, environmentBar, serviceBar, speedBar, commentBar;
    private TextView packageScoreText, environmentScoreText, serviceScoreText, speedScoreText, commentScoreText;

    public StoreScorePopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_storescore, null);
        contentView.findViewById(R.id.ib_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A click that reaches the root view also closes the popup, in addition to the close
        // button.
        contentView.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        packageBar = contentView.findViewById(R.id.pb_package);
        environmentBar = contentView.findViewById(R.id.pb_environment);
        serviceBar = contentView.findViewById(R.id.pb_service);
        speedBar = contentView.findViewById(R.id.pb_speed);
        commentBar = contentView.findViewById(R.id.pb_comment);
        packageScoreText = contentView.findViewById(R.id.tv_packagescore);
        environmentScoreText = contentView.findViewById(R.id.tv_environmentscore);
        serviceScoreText = contentView.findViewById(R.id.tv_servicescore);
        speedScoreText = contentView.findViewById(R.id.tv_speedscore);
        commentScoreText = contentView.findViewById(R.id.tv_commentscore);
        setContentView(contentView);
    }

    public void bindScores(StoreScoreDetailBean data) {
        // Each score string is parsed as a float, multiplied by 10 and truncated to set the bar,
        // while the text shows the string as received. For example, "4.56" gives progress 45 and
        // the text 4.56. Every score must be a non-null number string, or parsing throws before
        // the later bars are set.
        packageBar.setProgress((int) (Float.valueOf(data.getCommodityPackage()) * 10));
        packageScoreText.setText(data.getCommodityPackage());
        environmentBar.setProgress((int) (Float.valueOf(data.getStoreEnvironment()) * 10));
        environmentScoreText.setText(data.getStoreEnvironment());
        serviceBar.setProgress((int) (Float.valueOf(data.getService()) * 10));
        serviceScoreText.setText(data.getService());
        speedBar.setProgress((int) (Float.valueOf(data.getDeliverySpeed()) * 10));
        speedScoreText.setText(data.getDeliverySpeed());
        commentBar.setProgress((int) (Float.valueOf(data.getCommodityComment()) * 10));
        commentScoreText.setText(data.getCommodityComment());
    }
}
