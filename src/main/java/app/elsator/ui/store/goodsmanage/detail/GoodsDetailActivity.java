/*
 * Shows one commodity's sales figures and per-terminal sale list for a chosen period, with a
 * filter to switch that period. startActivity packs the commodity, store, period code and month
 * into the intent, and init reads them back, labels the filter, sets up the list and dialog, then
 * calls doRequest. doRequest hands the current commodityId, channelId, dateType and specificTime
 * to GoodsDetailPresenter. The presenter calls back showLoading, then setGoodsDetail or error, and
 * then hideLoading. dateType and specificTime are shared state: the filter dialog and the month
 * picker change them before each new request.
 */
package app.elsator.ui.store.goodsmanage.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.base.BaseView;
import app.elsator.bean.GoodsDetailBean;
import app.elsator.ui.channel.goodsmanage.detail.TerminalSellAdapter;
import app.elsator.utils.DateUtil;
import app.elsator.utils.ImageLoader;
import app.elsator.utils.LogUtil;
import app.elsator.utils.NumberUtils;
import app.elsator.utils.TextViewUtils;
import app.elsator.view.FilterDialog;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.dateorcitychoose.MonthPickerDialog;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商品管理->商品详情
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailView, GoodsDetailPresenter> implements GoodsDetailView, FilterDialog.FilterDialogListener {
	@BindView(R.id.iv_back)
	ImageButton ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_filtrate)
	TextView tvFiltrate;
	@BindView(R.id.iv_img)
	ImageView ivImg;
	@BindView(R.id.tv_goodsname)
	TextView tvGoodsname;
	@BindView(R.id.tv_goodsdes)
	TextView tvGoodsdes;
	@BindView(R.id.tv_goodsprice)
	TextView tvGoodsprice;
	@BindView(R.id.tv_saleroom)
	TextView tvSaleroom;
	@BindView(R.id.tv_salesvolume)
	TextView tvSalesvolume;
	@BindView(R.id.tv_rateofpin)
	TextView tvRateofpin;
	@BindView(R.id.tv_stockWarning)
	TextView tvStockWarning;
	@BindView(R.id.tv_salesreturn)
	TextView tvSalesreturn;
	@BindView(R.id.tv_inventory)
	TextView tvInventory;
	@BindView(R.id.rv_terminal)
	RecyclerView rvTerminal;
	@BindView(R.id.nsv_scroll)
	NestedScrollView nsvScroll;

	/**
	 * Created in init. onViewClicked sets the five option texts on this same instance and shows
	 * it, so init must have run before the filter label can be clicked.
	 */
	private FilterDialog filterDialog;
	/**
	 * Created with no data in init and filled by setGoodsDetail with the response's sale list.
	 */
	private TerminalSellAdapter terminalAdapter;

	/**
	 * The "0" defaults here and on channelId hold only when getIntent returns null, because init
	 * overwrites them and getStringExtra returns null for a missing extra.
	 */
	private String commodityId = "0";
	// 0 今日, 1 近7日, 3 近30日, 6 指定月份, -1 累计数据
	private int dateType = 1;
	/**
	 * Month in year-MM form, used when dateType is 6. It is sent with every request, so the last
	 * picked month stays in the request after switching to another period.
	 */
	private String specificTime = "";
	/**
	 * A value of "0" makes the presenter leave the store parameter out of the request.
	 */
	private String channelId = "0";//渠道店铺id

	/**
	 * Each argument goes into an extra that init reads back; storeId is stored under the key
	 * "channelId".
	 */
	public static void startActivity(Context context, String commodityId, String storeId, int dateType, String specificTime) {
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra("commodityId", commodityId);
		intent.putExtra("channelId", storeId);
		intent.putExtra("dateType", dateType);
		intent.putExtra("specificTime", specificTime);
		context.startActivity(intent);
	}


	/**
	 * The back button finishes with the exit animation. The filter label resets the five option
	 * texts each time before showing the dialog, and the choice comes back to dialogOnClick as
	 * index 0 to 4.
	 */
	@OnClick({R.id.iv_back, R.id.tv_filtrate})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finishAnimation();
				break;

			case R.id.tv_filtrate:
				filterDialog.setFirstOption("今日");
				filterDialog.setSecondOption("近7日");
				filterDialog.setThirdOption("近30日");
				filterDialog.setFourthOption("月度数据");
				filterDialog.setFifthOption("累计数据");
				filterDialog.show();
				break;
		}
	}

	/**
	 * Returns the activity itself as the view the presenter calls back.
	 */
	@Override
	protected GoodsDetailView createMvpView() {
		return getThisView();
	}

	protected GoodsDetailView getThisView() {
		return this;
	}

	@Override
	protected GoodsDetailPresenter createPresenter() {
		return new GoodsDetailPresenter();
	}

	/**
	 * Loading and failed tips are attached to nsvScroll, the empty tip is turned off, and taps on
	 * a tip reach onTipClick.
	 */
	@Override
	protected TipsHelper2 createTipsHelper() {
		TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
		builder.setTargetView(nsvScroll);
		builder.setOnTipClickListener(this);
		builder.setFailedLayout(R.layout.tips_loading_failed);
		builder.setLoadingLayout(R.layout.tips_loading);
		builder.setLoadingEnabled(true);
		builder.setErrorEnabled(true);
		builder.setEmptyEnabled(false);
		return builder.build(this);
	}

	@Override
	public void onTipClick(View V, int type) {
		super.onTipClick(V, type);
		// Tapping the error or empty tip retries: the loading tip shows at once, then the same
		// request goes out again with the current filter state.
		switch (type) {
			case TipsHelper.TIP_ERROR:
			case TipsHelper.TIP_EMPTY:
				mTipsHelper.showLoading(true);
				doRequest();
				break;
		}
	}

	@Override
	public int setLayoutActionBar() {
		return 0;
	}

	@Override
	public int setLayoutResId() {
		return R.layout.acitvity_store_goodsdetail;
	}

	@Override
	public void init() {
		// Each extra overwrites its default, and dateType falls back to 1 (近7日). The switch only
		// labels the filter: a code outside 0, 1, 3, 6 and -1 keeps the layout's label, and for 6
		// the label is the month string itself.
		Intent intent = getIntent();
		if (intent != null) {
			commodityId = intent.getStringExtra("commodityId");
			channelId = intent.getStringExtra("channelId");
			specificTime = intent.getStringExtra("specificTime");
			dateType = intent.getIntExtra("dateType", 1);
			switch (dateType) {
				case 0:
					tvFiltrate.setText("今日");
					break;
				case 1:
					tvFiltrate.setText("近7日");
					break;
				case 3:
					tvFiltrate.setText("近30日");
					break;
				case 6:
					tvFiltrate.setText(specificTime);
					break;
				case -1:
					tvFiltrate.setText("累计数据");
					break;
			}
		}

		// The list starts empty and is filled later through setNewData.
		terminalAdapter = new TerminalSellAdapter(this, null);
		terminalAdapter.setSaleMode(true);
		rvTerminal.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		rvTerminal.setAdapter(terminalAdapter);
		// Draws a divider of thickness 2 in #EDEDED between rows.
		rvTerminal.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 2, Color.parseColor("#EDEDED")));

		filterDialog = new FilterDialog(this);
		filterDialog.setListener(this);
		// The first request goes out only after the adapter exists, because setGoodsDetail writes
		// into it.
		doRequest();
	}

	private void doRequest() {
		// dateType is sent as text, so choosing 近30日 sends "3". specificTime is sent whatever the
		// dateType.
		getPresenter().loadGoodsDetail(commodityId, channelId, String.valueOf(dateType), specificTime);
	}

	@Override
	public void showLoading() {
		mTipsHelper.showLoading(true);
	}

	@Override
	public void hideLoading() {
		mTipsHelper.hideLoading();
	}

	@Override
	public void error(int requestCode, boolean isShowToast, String error) {
		// Shows the fixed text 网络错误 instead of the error string and passes isShowToast through.
		// Loading is hidden here as well as in the presenter's completion path.
		mTipsHelper.showError(isShowToast, "网络错误");
		hideLoading();
	}


	@Override
	public void setGoodsDetail(GoodsDetailBean bean) {
		// A null result returns early, so the screen keeps whatever it showed before.
		if (bean == null) {
			return;
		}
		ImageLoader.loadWithPlaceholder(this, bean.getCommodityPic(), R.drawable.img_goods_error, ivImg);
		tvGoodsname.setText(TextViewUtils.emptyIfNull(bean.getCommodityName()));
		// The price gets a ¥ prefix. Most figures pass through TextViewUtils before display, but
		// stock warning is turned into text with String.valueOf.
		tvGoodsprice.setText("¥" + TextViewUtils.zeroIfNull(bean.getPrice()));
		tvSaleroom.setText(TextViewUtils.zeroIfNull(bean.getSaleAmount()));
		tvSalesvolume.setText(TextViewUtils.zeroIfNull(bean.getSaleNum()));
		tvRateofpin.setText(TextViewUtils.emptyIfNull(bean.getTurnoverRate()));
		tvStockWarning.setText(String.valueOf(bean.getStockWarning()));
		tvSalesreturn.setText(TextViewUtils.zeroIfNull(bean.getRefundRate()));
		tvInventory.setText(TextViewUtils.zeroIfNull(bean.getStock()));

		// Replaces the terminal list with the response's sale list.
		terminalAdapter.setNewData(bean.getSaleList());
	}

	@Override
	public void dialogOnClick(int index, FilterDialog dialog) {
		// Maps the dialog index to a period code: 0→0, 1→1, 2→3, and 4 or any other index→-1.
		// Index 3 opens the month picker and leaves both the label and the request to its confirm
		// callback. The filter dialog is dismissed in every case.
		if (index == 0) {
			tvFiltrate.setText("今日");
			dateType = 0;
			doRequest();
		} else if (index == 1) {
			tvFiltrate.setText("近7日");
			dateType = 1;
			doRequest();
		} else if (index == 2) {
			tvFiltrate.setText("近30日");
			dateType = 3;
			doRequest();
		} else if (index == 3) {
			showMonthPicker();
		} else {
			dateType = -1;
			tvFiltrate.setText("累计数据");
			doRequest();
		}

		dialog.dismiss();
	}

	/**
	 * 月份选择弹框
	 */
	private void showMonthPicker() {
		MonthPickerDialog monthPickerDialog = new MonthPickerDialog(this,
				R.style.FullScreenDialog, true, 2017, DateUtil.getCurrentMonth());
		monthPickerDialog.setStartYear(2017);
		monthPickerDialog.setStartMonth(8);
		monthPickerDialog.setTitleText("选择月份");
		monthPickerDialog.setTitleColor(Color.parseColor("#5D6AFE"));
		// Preselects the current year and month.
		monthPickerDialog.setSelectedMonth(DateUtil.getCurrentMonth());
		monthPickerDialog.setSelectedYear(DateUtil.getCurrentYear());
		monthPickerDialog.setListener(new MonthPickerDialog.MonthPickerListener() {
			@Override
			public void onCancel(MonthPickerDialog dialog) {
				dialog.dismiss();
			}

			@Override
			public void onConfirm(String titleStr, MonthPickerDialog dialog) {
				LogUtil.logErrorTag(TAG, "GetChannelStoreAnalysis 当前选择年月="
						+ dialog.getSelectedYear() + "年" + dialog.getSelectedMonth() + "月");
				String year = dialog.getSelectedYear();
				String month = dialog.getSelectedMonth();
				// Single-digit months get a leading zero, so month "8" gives specificTime
				// "<year>-08".
				if (NumberUtils.toInt(month) < 10) {
					month = "0" + month;
				}

				// State is updated before dismissing and requesting, so doRequest sends dateType 6
				// together with the new month.
				dateType = 6;
				specificTime = year + "-" + month;
				dialog.dismiss();

				tvFiltrate.setText(specificTime);
				doRequest();
			}
		});
		// Anchors the window to the bottom at full width and uses the popup animation. The decor
		// padding is removed so the picker spans edge to edge. All of this is set before show.
		Window window = monthPickerDialog.getWindow();
		window.setWindowAnimations(R.style.PopupAnimation);
		window.setGravity(Gravity.BOTTOM);
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(layoutParams);
		monthPickerDialog.show();
	}

}
