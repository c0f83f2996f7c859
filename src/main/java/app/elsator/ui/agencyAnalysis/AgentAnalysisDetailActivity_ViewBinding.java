/*
 * Binds AgentAnalysisDetailActivity to its layout for ButterKnife. The constructor finds every
 * required view in source and stores the typed views in the activity's fields. It attaches
 * debouncing click listeners to the back button, the three hint labels and the three figure rows,
 * and each listener calls the activity's single onClick. unbind clears those fields and listeners
 * once and throws if called again.
 */
package app.elsator.ui.agencyAnalysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AgentAnalysisDetailActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private AgentAnalysisDetailActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners; the three row views
     * have no field on the activity, so this is their only reference.
     */
    private View backView;
    private View saleroomHintView;
    private View orderNumHintView;
    private View memberNumGrowHintView;
    private View saleroomRowView;
    private View orderNumRowView;
    private View memberNumGrowRowView;

    @UiThread
    public AgentAnalysisDetailActivity_ViewBinding(AgentAnalysisDetailActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the id is missing from the layout,
        // so every id listed here must exist in activity_agent_detail.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks that the found view is an ImageView and names the field in its failure
        // message.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The same object fills the activity field and is also kept here, so its listener can
        // still be detached after unbind clears the field.
        backView = view;
        // Debouncing drops rapid repeat taps; the clicked view is then forwarded to onClick, which
        // switches on its id.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without click handling use findRequiredViewAsType, which finds and casts in one
        // step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channelName, "field 'tvChannelName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_memberNum, "field 'tvMemberNum'", TextView.class);
        target.tvGuideNum = Utils.findRequiredViewAsType(source, R.id.tv_guideNum, "field 'tvGuideNum'", TextView.class);
        target.tvPartGuideNum = Utils.findRequiredViewAsType(source, R.id.tv_partGuideNum, "field 'tvPartGuideNum'", TextView.class);
        target.agentDetailLayoutLl = Utils.findRequiredViewAsType(source, R.id.agent_detail_layout_ll, "field 'agentDetailLayoutLl'", LinearLayout.class);
        // The local view is reused for each clickable field, so it is copied into its own field
        // before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_saleroomHint, "field 'tvSaleroomHint' and method 'onClick'");
        target.tvSaleroomHint = Utils.castView(view, R.id.tv_saleroomHint, "field 'tvSaleroomHint'", TextView.class);
        saleroomHintView = view;
        saleroomHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The lookup order only has to match the fields being filled; the order of ids in the
        // layout does not matter.
        target.tvSaleroom = Utils.findRequiredViewAsType(source, R.id.tv_saleroom, "field 'tvSaleroom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_orderNumHint, "field 'tvOrderNumHint' and method 'onClick'");
        target.tvOrderNumHint = Utils.castView(view, R.id.tv_orderNumHint, "field 'tvOrderNumHint'", TextView.class);
        orderNumHintView = view;
        orderNumHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_memberNumGrowHint, "field 'tvMemberNumGrowHint' and method 'onClick'");
        target.tvMemberNumGrowHint = Utils.castView(view, R.id.tv_memberNumGrowHint, "field 'tvMemberNumGrowHint'", TextView.class);
        memberNumGrowHintView = view;
        memberNumGrowHintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvMemberGrowNum = Utils.findRequiredViewAsType(source, R.id.tv_memberGrowNum, "field 'tvMemberGrowNum'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The row ids have only click handling and no activity field, so each found view is kept
        // in a field here.
        saleroomRowView = Utils.findRequiredView(source, R.id.rl_saleroom, "method 'onClick'");
        saleroomRowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        orderNumRowView = Utils.findRequiredView(source, R.id.rl_orderNum, "method 'onClick'");
        orderNumRowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        memberNumGrowRowView = Utils.findRequiredView(source, R.id.rl_memberNumGrow, "method 'onClick'");
        memberNumGrowRowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AgentAnalysisDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind call fail at the check above.
        this.target = null;

        // After these assignments the activity no longer holds any bound view.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvChannelName = null;
        target.tvPhone = null;
        target.tvStorename = null;
        target.tvAddress = null;
        target.tvMemberNum = null;
        target.tvGuideNum = null;
        target.tvPartGuideNum = null;
        target.agentDetailLayoutLl = null;
        target.tvSaleroomHint = null;
        target.tvSaleroom = null;
        target.tvOrderNumHint = null;
        target.tvOrderNum = null;
        target.tvMemberNumGrowHint = null;
        target.tvMemberGrowNum = null;
        target.scrollView = null;

        // Each listener is removed before its reference is dropped, so a late tap no longer
        // reaches onClick on the unbound activity.
        backView.setOnClickListener(null);
        backView = null;
        saleroomHintView.setOnClickListener(null);
        saleroomHintView = null;
        orderNumHintView.setOnClickListener(null);
        orderNumHintView = null;
        memberNumGrowHintView.setOnClickListener(null);
        memberNumGrowHintView = null;
        saleroomRowView.setOnClickListener(null);
        saleroomRowView = null;
        orderNumRowView.setOnClickListener(null);
        orderNumRowView = null;
        memberNumGrowRowView.setOnClickListener(null);
        memberNumGrowRowView = null;
    }
}
