/*
 * Assigns ScoreAnalysisActivity's view fields from views found by resource id under a source view,
 * and routes back-button taps to onViewClicked. The constructor does every lookup at once and
 * fails on any id that is missing or has the wrong type. unbind reverses this by nulling each
 * field and removing the click listener. The activity and the back view are kept in fields so
 * unbind can reach them, and unbind may run only once.
 */
package app.elsator.ui.channel.score_analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ScoreAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings have already been
     * cleared.
     */
    private ScoreAnalysisActivity target;

    /**
     * Kept so unbind can remove the click listener installed in the constructor.
     */
    private View backView;

    /**
     * Must run on the main thread. Each findRequired call throws, with a message naming the field,
     * if its id is absent from source, so a layout lacking any of these views cannot bind.
     */
    @UiThread
    public ScoreAnalysisActivity_ViewBinding(final ScoreAnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        // The back view is looked up once and used twice: it is cast into ivBack and given the
        // click listener. The description string names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores further taps until the first one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivChannelPic = Utils.findRequiredViewAsType(source, R.id.iv_channelPic, "field 'ivChannelPic'", ImageView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channelName, "field 'tvChannelName'", TextView.class);
        target.tvChannelScore = Utils.findRequiredViewAsType(source, R.id.tv_channelScore, "field 'tvChannelScore'", TextView.class);
        target.miSortFilter = Utils.findRequiredViewAsType(source, R.id.mi_sortFilter, "field 'miSortFilter'", MagicIndicator.class);
        target.rvStoreSort = Utils.findRequiredViewAsType(source, R.id.rv_storeSort, "field 'rvStoreSort'", RecyclerView.class);
        target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storeNum, "field 'tvStoreNum'", TextView.class);
        // No cast is needed here because the field is a plain View.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.pbPackage = Utils.findRequiredViewAsType(source, R.id.pb_package, "field 'pbPackage'", ProgressBar.class);
        target.tvPackagescore = Utils.findRequiredViewAsType(source, R.id.tv_packagescore, "field 'tvPackagescore'", TextView.class);
        target.tvPackagerate = Utils.findRequiredViewAsType(source, R.id.tv_packagerate, "field 'tvPackagerate'", TextView.class);
        target.pbEnvironment = Utils.findRequiredViewAsType(source, R.id.pb_environment, "field 'pbEnvironment'", ProgressBar.class);
        target.tvEnvironmentcore = Utils.findRequiredViewAsType(source, R.id.tv_environmentcore, "field 'tvEnvironmentcore'", TextView.class);
        target.tvEnvironmentrate = Utils.findRequiredViewAsType(source, R.id.tv_environmentrate, "field 'tvEnvironmentrate'", TextView.class);
        target.pbService = Utils.findRequiredViewAsType(source, R.id.pb_service, "field 'pbService'", ProgressBar.class);
        target.tvServicescore = Utils.findRequiredViewAsType(source, R.id.tv_servicescore, "field 'tvServicescore'", TextView.class);
        target.tvServicerate = Utils.findRequiredViewAsType(source, R.id.tv_servicerate, "field 'tvServicerate'", TextView.class);
        target.pbSpeed = Utils.findRequiredViewAsType(source, R.id.pb_speed, "field 'pbSpeed'", ProgressBar.class);
        target.tvSpeedscore = Utils.findRequiredViewAsType(source, R.id.tv_speedscore, "field 'tvSpeedscore'", TextView.class);
        target.tvSpeedrate = Utils.findRequiredViewAsType(source, R.id.tv_speedrate, "field 'tvSpeedrate'", TextView.class);
        target.pbComment = Utils.findRequiredViewAsType(source, R.id.pb_comment, "field 'pbComment'", ProgressBar.class);
        target.tvCommentscore = Utils.findRequiredViewAsType(source, R.id.tv_commentscore, "field 'tvCommentscore'", TextView.class);
        target.tvCommentrate = Utils.findRequiredViewAsType(source, R.id.tv_commentrate, "field 'tvCommentrate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreAnalysisActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above.
        this.target = null;

        // Nulling every field releases the views; the activity must not touch these views after
        // unbind.
        target.nsvScroll = null;
        target.ivBack = null;
        target.ivChannelPic = null;
        target.tvChannelName = null;
        target.tvChannelScore = null;
        target.miSortFilter = null;
        target.rvStoreSort = null;
        target.tvStoreNum = null;
        target.viewStatus = null;
        target.pbPackage = null;
        target.tvPackagescore = null;
        target.tvPackagerate = null;
        target.pbEnvironment = null;
        target.tvEnvironmentcore = null;
        target.tvEnvironmentrate = null;
        target.pbService = null;
        target.tvServicescore = null;
        target.tvServicerate = null;
        target.pbSpeed = null;
        target.tvSpeedscore = null;
        target.tvSpeedrate = null;
        target.pbComment = null;
        target.tvCommentscore = null;
        target.tvCommentrate = null;

        // Removes the listener, which holds a reference to the activity, and then drops the view
        // reference.
        backView.setOnClickListener(null);
        backView = null;
    }
}
