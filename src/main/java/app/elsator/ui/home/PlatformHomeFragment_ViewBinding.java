/*
 * Connects a PlatformHomeFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id, stores it in the matching fragment field, and
 * gives the tappable ones a click listener. Every listener forwards to the same
 * target.onViewClicked, which must tell views apart by the View it receives. The constructor must
 * run on the UI thread once the layout exists and before the fragment reads any bound field.
 * unbind must run once, when the views are torn down, and it removes both the field references and
 * the listeners.
 */
package app.elsator.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.seller.quanqiuwa.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder, so the fragment can keep this object and call unbind() to drop every
 * reference this binding created.
 */
public class PlatformHomeFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields are filled. It also serves as the marker for unbind: non-null
	 * means bound, and null means already cleared.
	 */
	private PlatformHomeFragment target;

	/**
	 * Raw references to each view that received a click listener. They are kept here, not read
	 * back from the fragment, because unbind nulls the fragment's fields before it removes the
	 * listeners. ll_totalChannelNum also has no fragment field at all.
	 */
	private View viewIvSetting;
	private View viewTvTotalTitle;
	private View viewTvThisMonthSales;
	private View viewTvOnlineSaleTitle;
	private View viewTvOfflineSaleTitle;
	private View viewTvOnlineSaleValue;
	private View viewTvOfflineSaleValue;
	private View viewTvOnlineSaleRate;
	private View viewTvOfflineSaleRate;
	private View viewClTodaySale;
	private View viewClTodayOrderNum;
	private View viewClTodayHotVip;
	private View viewClTodayHotGuide;
	private View viewLlVipTotal;
	private View viewLlTotalGuide;
	private View viewLlGMV;
	private View viewLlC2M;
	private View viewLlYearOrder;
	private View viewLlMerchantManage;
	private View viewLlGoodsManage;
	private View viewLlOrderManage;
	private View viewLlGuideManage;
	private View viewLlMemberAnalysis;
	private View viewLlHonourAnalysis;
	private View viewLlTotalChannelNum;

	/**
	 * Must be called on the main thread, since it reads and mutates views. Any required id absent
	 * from source, or any view of the wrong class, makes Butter Knife throw IllegalStateException
	 * naming the quoted field or method. A failure partway leaves the fragment's earlier fields
	 * set and later ones unset.
	 */
	@UiThread
	public PlatformHomeFragment_ViewBinding(final PlatformHomeFragment target, View source) {
		// Saved so unbind can reach the same fragment. The anonymous listeners below capture the
		// final parameter directly rather than this field.
		this.target = target;

		// Single-step lookup plus cast for views that only display data; no listener is needed, so
		// no raw copy is kept.
		target.viewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'viewStatus'", FrameLayout.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		// Clickable views use two steps: findRequiredView returns a plain View, then castView
		// narrows it. The raw View can then be stored and given a listener whatever its concrete
		// type. The description string is only used in the error message.
		View view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
		// Throws if the view at iv_setting is not an ImageView, for example if the layout changes
		// its element type.
		target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
		// Kept for unbind; without this copy the listener could not be detached after
		// target.ivSetting is nulled.
		viewIvSetting = view;
		// Butter Knife's debouncing listener drops a click that arrives before it re-enables
		// itself on the next main-thread pass. A rapid double tap therefore calls onViewClicked
		// once, not twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Every bound click ends here with the tapped View, so adding a clickable view
				// means adding a case to onViewClicked, not a new method.
				target.onViewClicked(p0);
			}
		});
		// The same find, cast, store and listen sequence repeats for each clickable view below.
		// Only the id, field and cast type differ.
		view = Utils.findRequiredView(source, R.id.tv_totalTitle, "field 'tvTotalTitle' and method 'onViewClicked'");
		target.tvTotalTitle = Utils.castView(view, R.id.tv_totalTitle, "field 'tvTotalTitle'", TextView.class);
		viewTvTotalTitle = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_thisMonthSales, "field 'tvThisMonthSales' and method 'onViewClicked'");
		target.tvThisMonthSales = Utils.castView(view, R.id.tv_thisMonthSales, "field 'tvThisMonthSales'", TextView.class);
		viewTvThisMonthSales = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The id tv_onlineSaleTitle feeds the fragment field tvOnlineTitle, and the raw copy goes
		// to viewTvOnlineSaleTitle. All three names must stay in step with unbind.
		view = Utils.findRequiredView(source, R.id.tv_onlineSaleTitle, "field 'tvOnlineTitle' and method 'onViewClicked'");
		target.tvOnlineTitle = Utils.castView(view, R.id.tv_onlineSaleTitle, "field 'tvOnlineTitle'", TextView.class);
		viewTvOnlineSaleTitle = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_offlineSaleTitle, "field 'tvOfflineSaleTitle' and method 'onViewClicked'");
		target.tvOfflineSaleTitle = Utils.castView(view, R.id.tv_offlineSaleTitle, "field 'tvOfflineSaleTitle'", TextView.class);
		viewTvOfflineSaleTitle = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_onlineSaleValue, "field 'tvOnlineSaleValue' and method 'onViewClicked'");
		target.tvOnlineSaleValue = Utils.castView(view, R.id.tv_onlineSaleValue, "field 'tvOnlineSaleValue'", TextView.class);
		viewTvOnlineSaleValue = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_offlineSaleValue, "field 'tvOfflineSaleValue' and method 'onViewClicked'");
		target.tvOfflineSaleValue = Utils.castView(view, R.id.tv_offlineSaleValue, "field 'tvOfflineSaleValue'", TextView.class);
		viewTvOfflineSaleValue = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_onlineSaleRate, "field 'tvOnlineSaleRate' and method 'onViewClicked'");
		target.tvOnlineSaleRate = Utils.castView(view, R.id.tv_onlineSaleRate, "field 'tvOnlineSaleRate'", TextView.class);
		viewTvOnlineSaleRate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_offlineSaleRate, "field 'tvOfflineSaleRate' and method 'onViewClicked'");
		target.tvOfflineSaleRate = Utils.castView(view, R.id.tv_offlineSaleRate, "field 'tvOfflineSaleRate'", TextView.class);
		viewTvOfflineSaleRate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The sale figures are display-only TextViews; taps on this area are caught by the
		// enclosing cl_todaySale listener bound next.
		target.tvPlatformTodaySaleValue = Utils.findRequiredViewAsType(source, R.id.tv_platformTodaySaleValue, "field 'tvPlatformTodaySaleValue'", TextView.class);
		target.tvPlatformYesterdayIncrease = Utils.findRequiredViewAsType(source, R.id.tv_platformYesterdayIncrease, "field 'tvPlatformYesterdayIncrease'", TextView.class);
		// ConstraintLayout containers are clickable as a whole, so onViewClicked sees the
		// container, not the inner text, as its argument.
		view = Utils.findRequiredView(source, R.id.cl_todaySale, "field 'clTodaySale' and method 'onViewClicked'");
		target.clTodaySale = Utils.castView(view, R.id.cl_todaySale, "field 'clTodaySale'", ConstraintLayout.class);
		viewClTodaySale = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvPlatformTodayOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_platformTodayOrderValue, "field 'tvPlatformTodayOrderValue'", TextView.class);
		target.tvPlatformThisMonthOrderIncrease = Utils.findRequiredViewAsType(source, R.id.tv_platformThisMonthOrderIncrease, "field 'tvPlatformThisMonthOrderIncrease'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cl_todayOrderNum, "field 'clTodayOrderNum' and method 'onViewClicked'");
		target.clTodayOrderNum = Utils.castView(view, R.id.cl_todayOrderNum, "field 'clTodayOrderNum'", ConstraintLayout.class);
		viewClTodayOrderNum = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.cl_todayHotVip, "field 'clTodayHotVip' and method 'onViewClicked'");
		target.clTodayHotVip = Utils.castView(view, R.id.cl_todayHotVip, "field 'clTodayHotVip'", ConstraintLayout.class);
		viewClTodayHotVip = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTodayHotVipValue = Utils.findRequiredViewAsType(source, R.id.tv_todayHotVipValue, "field 'tvTodayHotVipValue'", TextView.class);
		target.tvPlatformHotVipIncrease = Utils.findRequiredViewAsType(source, R.id.tv_platformHotVipIncrease, "field 'tvPlatformHotVipIncrease'", TextView.class);
		view = Utils.findRequiredView(source, R.id.cl_todayHotGuide, "field 'clTodayHotGuide' and method 'onViewClicked'");
		target.clTodayHotGuide = Utils.castView(view, R.id.cl_todayHotGuide, "field 'clTodayHotGuide'", ConstraintLayout.class);
		viewClTodayHotGuide = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvPlatformHotGuideValue = Utils.findRequiredViewAsType(source, R.id.tv_platformHotGuideValue, "field 'tvPlatformHotGuideValue'", TextView.class);
		target.tvPlatformHotGuideIncrease = Utils.findRequiredViewAsType(source, R.id.tv_platformHotGuideIncrease, "field 'tvPlatformHotGuideIncrease'", TextView.class);
		// Another run of display-only fields; the click for this group is handled by ll_vipTotal
		// just below.
		target.tvTotalVipValue = Utils.findRequiredViewAsType(source, R.id.tv_totalVipValue, "field 'tvTotalVipValue'", TextView.class);
		target.tvThisYearVipIncrease = Utils.findRequiredViewAsType(source, R.id.tv_thisYearVipIncrease, "field 'tvThisYearVipIncrease'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_vipTotal, "field 'llVipTotal' and method 'onViewClicked'");
		target.llVipTotal = Utils.castView(view, R.id.ll_vipTotal, "field 'llVipTotal'", LinearLayout.class);
		viewLlVipTotal = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvGuideTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_guideTotalValue, "field 'tvGuideTotalValue'", TextView.class);
		target.tvGuideIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tv_guideIncreaseRate, "field 'tvGuideIncreaseRate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_totalGuide, "field 'llTotalGuide' and method 'onViewClicked'");
		target.llTotalGuide = Utils.castView(view, R.id.ll_totalGuide, "field 'llTotalGuide'", LinearLayout.class);
		viewLlTotalGuide = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTotalMakerValue = Utils.findRequiredViewAsType(source, R.id.tv_totalMakerValue, "field 'tvTotalMakerValue'", TextView.class);
		target.tvTotalMakerIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tv_totalMakerIncreaseRate, "field 'tvTotalMakerIncreaseRate'", TextView.class);
		target.tvGmvValue = Utils.findRequiredViewAsType(source, R.id.tv_gmvValue, "field 'tvGmvValue'", TextView.class);
		target.tvGmvIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tv_gmvIncreaseRate, "field 'tvGmvIncreaseRate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_GMV, "field 'llGMV' and method 'onViewClicked'");
		target.llGMV = Utils.castView(view, R.id.ll_GMV, "field 'llGMV'", LinearLayout.class);
		viewLlGMV = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvThisYearC2MValue = Utils.findRequiredViewAsType(source, R.id.tv_thisYearC2MValue, "field 'tvThisYearC2MValue'", TextView.class);
		target.tvThisYearC2MIncreaseRate = Utils.findRequiredViewAsType(source, R.id.tv_thisYearC2MIncreaseRate, "field 'tvThisYearC2MIncreaseRate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_C2M, "field 'llC2M' and method 'onViewClicked'");
		target.llC2M = Utils.castView(view, R.id.ll_C2M, "field 'llC2M'", LinearLayout.class);
		viewLlC2M = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvYearOrderValue = Utils.findRequiredViewAsType(source, R.id.tv_yearOrderValue, "field 'tvYearOrderValue'", TextView.class);
		target.tvYearOrderRate = Utils.findRequiredViewAsType(source, R.id.tv_yearOrderRate, "field 'tvYearOrderRate'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_yearOrder, "field 'llYearOrder' and method 'onViewClicked'");
		target.llYearOrder = Utils.castView(view, R.id.ll_yearOrder, "field 'llYearOrder'", LinearLayout.class);
		viewLlYearOrder = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Despite the ll_ prefix, these ids are cast to RelativeLayout. A change of element type
		// in the layout must be mirrored in the cast class here and in the fragment's field type.
		view = Utils.findRequiredView(source, R.id.ll_merchantManage, "field 'llMerchantManage' and method 'onViewClicked'");
		target.llMerchantManage = Utils.castView(view, R.id.ll_merchantManage, "field 'llMerchantManage'", RelativeLayout.class);
		viewLlMerchantManage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_goodsManage, "field 'llGoodsManage' and method 'onViewClicked'");
		target.llGoodsManage = Utils.castView(view, R.id.ll_goodsManage, "field 'llGoodsManage'", RelativeLayout.class);
		viewLlGoodsManage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_orderManage, "field 'llOrderManage' and method 'onViewClicked'");
		target.llOrderManage = Utils.castView(view, R.id.ll_orderManage, "field 'llOrderManage'", RelativeLayout.class);
		viewLlOrderManage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// A display-only TextView bound between the clickable management entries; it gets no
		// listener and is only nulled in unbind.
		target.guiderRecruitTv = Utils.findRequiredViewAsType(source, R.id.guider_recruit_tv, "field 'guiderRecruitTv'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_guideManage, "field 'llGuideManage' and method 'onViewClicked'");
		target.llGuideManage = Utils.castView(view, R.id.ll_guideManage, "field 'llGuideManage'", RelativeLayout.class);
		viewLlGuideManage = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_memberAnalysis, "field 'llMemberAnalysis' and method 'onViewClicked'");
		target.llMemberAnalysis = Utils.castView(view, R.id.ll_memberAnalysis, "field 'llMemberAnalysis'", RelativeLayout.class);
		viewLlMemberAnalysis = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_honourAnalysis, "field 'llHonourAnalysis' and method 'onViewClicked'");
		target.llHonourAnalysis = Utils.castView(view, R.id.ll_honourAnalysis, "field 'llHonourAnalysis'", RelativeLayout.class);
		viewLlHonourAnalysis = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The refresh layout is bound as a field only. Refresh callbacks, if any, must be set up
		// by the fragment itself.
		target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
		// Bound for its click only: no fragment field receives it, so the description names just
		// the method. The raw View stored next is the sole reference this class holds to it.
		view = Utils.findRequiredView(source, R.id.ll_totalChannelNum, "method 'onViewClicked'");
		viewLlTotalChannelNum = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// Read into a local first so the field can be cleared before the rest of the teardown
		// runs.
		PlatformHomeFragment target = this.target;
		// A second call finds target already null and throws, so unbind is valid exactly once per
		// binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the field nulling, so even if a later step throws, the binding counts as
		// spent.
		this.target = null;

		// Nulling the fragment's fields lets the old view hierarchy be released while the fragment
		// instance itself lives on. Any later read of these fields in the fragment sees null.
		target.viewStatus = null;
		target.tvName = null;
		target.ivSetting = null;
		target.tvTotalTitle = null;
		target.tvThisMonthSales = null;
		target.tvOnlineTitle = null;
		target.tvOfflineSaleTitle = null;
		target.tvOnlineSaleValue = null;
		target.tvOfflineSaleValue = null;
		target.tvOnlineSaleRate = null;
		target.tvOfflineSaleRate = null;
		target.tvPlatformTodaySaleValue = null;
		target.tvPlatformYesterdayIncrease = null;
		target.clTodaySale = null;
		target.tvPlatformTodayOrderValue = null;
		target.tvPlatformThisMonthOrderIncrease = null;
		target.clTodayOrderNum = null;
		target.clTodayHotVip = null;
		target.tvTodayHotVipValue = null;
		target.tvPlatformHotVipIncrease = null;
		target.clTodayHotGuide = null;
		target.tvPlatformHotGuideValue = null;
		target.tvPlatformHotGuideIncrease = null;
		target.tvTotalVipValue = null;
		target.tvThisYearVipIncrease = null;
		target.llVipTotal = null;
		target.tvGuideTotalValue = null;
		target.tvGuideIncreaseRate = null;
		target.llTotalGuide = null;
		target.tvTotalMakerValue = null;
		target.tvTotalMakerIncreaseRate = null;
		target.tvGmvValue = null;
		target.tvGmvIncreaseRate = null;
		target.llGMV = null;
		target.tvThisYearC2MValue = null;
		target.tvThisYearC2MIncreaseRate = null;
		target.llC2M = null;
		target.tvYearOrderValue = null;
		target.tvYearOrderRate = null;
		target.llYearOrder = null;
		target.llMerchantManage = null;
		target.llGoodsManage = null;
		target.llOrderManage = null;
		target.guiderRecruitTv = null;
		target.llGuideManage = null;
		target.llMemberAnalysis = null;
		target.llHonourAnalysis = null;
		target.srlRefresh = null;

		// Each listener captures the fragment, so detaching it keeps the views from holding the
		// fragment. Each raw copy is then dropped so this object holds no views either.
		viewIvSetting.setOnClickListener(null);
		viewIvSetting = null;
		viewTvTotalTitle.setOnClickListener(null);
		viewTvTotalTitle = null;
		viewTvThisMonthSales.setOnClickListener(null);
		viewTvThisMonthSales = null;
		viewTvOnlineSaleTitle.setOnClickListener(null);
		viewTvOnlineSaleTitle = null;
		viewTvOfflineSaleTitle.setOnClickListener(null);
		viewTvOfflineSaleTitle = null;
		viewTvOnlineSaleValue.setOnClickListener(null);
		viewTvOnlineSaleValue = null;
		viewTvOfflineSaleValue.setOnClickListener(null);
		viewTvOfflineSaleValue = null;
		viewTvOnlineSaleRate.setOnClickListener(null);
		viewTvOnlineSaleRate = null;
		viewTvOfflineSaleRate.setOnClickListener(null);
		viewTvOfflineSaleRate = null;
		viewClTodaySale.setOnClickListener(null);
		viewClTodaySale = null;
		viewClTodayOrderNum.setOnClickListener(null);
		viewClTodayOrderNum = null;
		viewClTodayHotVip.setOnClickListener(null);
		viewClTodayHotVip = null;
		viewClTodayHotGuide.setOnClickListener(null);
		viewClTodayHotGuide = null;
		viewLlVipTotal.setOnClickListener(null);
		viewLlVipTotal = null;
		viewLlTotalGuide.setOnClickListener(null);
		viewLlTotalGuide = null;
		viewLlGMV.setOnClickListener(null);
		viewLlGMV = null;
		viewLlC2M.setOnClickListener(null);
		viewLlC2M = null;
		viewLlYearOrder.setOnClickListener(null);
		viewLlYearOrder = null;
		viewLlMerchantManage.setOnClickListener(null);
		viewLlMerchantManage = null;
		viewLlGoodsManage.setOnClickListener(null);
		viewLlGoodsManage = null;
		viewLlOrderManage.setOnClickListener(null);
		viewLlOrderManage = null;
		viewLlGuideManage.setOnClickListener(null);
		viewLlGuideManage = null;
		viewLlMemberAnalysis.setOnClickListener(null);
		viewLlMemberAnalysis = null;
		viewLlHonourAnalysis.setOnClickListener(null);
		viewLlHonourAnalysis = null;
		// The listener-only view is cleared like the rest even though the fragment never had a
		// field for it.
		viewLlTotalChannelNum.setOnClickListener(null);
		viewLlTotalChannelNum = null;
	}
}
