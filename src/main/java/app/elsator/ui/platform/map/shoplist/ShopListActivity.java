/*
 * Shows a list of merchants for one province or city, which the presenter loads and which can be
 * sorted by either of two header buttons. init reads the filter passed by startShopListActivity,
 * sets up the list and tip views, and selects shop count, descending, as the default sort before
 * the first request. Each button keeps a Boolean tag that flips on every tap, and setSortDrawable
 * turns that tag into the sort value and an arrow icon. The presenter answers through setData or
 * error, which switch the tips helper between content, empty and error states. Tapping an error or
 * empty tip repeats the request.
 */
package app.elsator.ui.platform.map.shoplist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.elsator.base.BaseMvpActivity;
import app.elsator.bean.MerChantManagerEntity;
import app.elsator.view.DrawableCenterButton;
import app.elsator.view.RecycleViewDivider;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.tips.TipsHelper;
import app.elsator.view.tips.TipsHelper2;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

public class ShopListActivity extends BaseMvpActivity<ShopListView, ShopListPresenter> implements ShopListView {
    private String province;
    private String city;
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.dcb_shopcount)
    DrawableCenterButton dcbShopcount;
    @BindView(R.id.dcb_time)
    DrawableCenterButton dcbTime;
    private ShopListAdapter adapter;

    private String orderBy = "1"; //1:商户数量 2:时间
    private String sort = "2"; //1:正序 2:倒叙
    private int dateType = 5;
    private String specificTime;

    /**
     * Sends the current orderBy, sort and location filter to the presenter, clearing the
     * presenter's disposables first. Every sort change and retry goes through here, so they always
     * use the latest field values.
     */
    private void doRequest(){
        getPresenter().clearDisposables();
        getPresenter().loadShopList(orderBy,sort,province,city,dateType,specificTime);
    }

    /**
     * The extra keys written here must match the ones init reads back. dateType goes in as an int,
     * so init reads it with getIntExtra.
     */
    public static void startShopListActivity(Context context, String province, String city, int dateType, String specificTime) {
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("dateType", dateType);
        intent.putExtra("specificTime", specificTime);
        context.startActivity(intent);
    }

    /**
     * Reads the button's tag, which must already hold a Boolean: init sets both tags before the
     * first call, and a null tag would fail the unboxing cast. true gives sort "2" with the down
     * arrow, and false gives sort "1" with the up arrow. The chosen button's text is recoloured
     * with the highlight colour.
     */
    private void setSortDrawable(DrawableCenterButton dcb) {
        if ((boolean) dcb.getTag()) {
            sort = "2";
            // 降序
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                dcb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.ic_sort_down), null);
            } else {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set to its intrinsic size. The relative variant above does this by itself.
                Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_down);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                dcb.setCompoundDrawables(null, null, drawable, null);
            }
        } else {
            sort = "1";
            // 升序
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                dcb.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.ic_sort_up), null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_sort_up);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                dcb.setCompoundDrawables(null, null, drawable, null);
            }
        }
        dcb.setTextColor(Color.parseColor("#5d6afe"));
    }

    /**
     * Puts both buttons back to the neutral sort icon and the plain text colour. It runs when the
     * sort column changes, so that only the active button shows an arrow and the highlight.
     */
    private void resetSortDrawables() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            dcbShopcount.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.ic_sort), null);
            dcbTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this.getResources().getDrawable(R.drawable.ic_sort), null);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_sort);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            dcbShopcount.setCompoundDrawables(null, null, drawable, null);
            dcbTime.setCompoundDrawables(null, null, drawable, null);
        }

        dcbShopcount.setTextColor(Color.parseColor("#333333"));
        dcbTime.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void error(int requestType, boolean showTip, String msg) {
        hideLoading();

        mTipsHelper.showError(true, "网络错误！");
    }

    @Override
    protected TipsHelper2 createTipsHelper() {
        // The tips target rvList, so the loading, empty and error layouts take the list's place.
        // This activity receives the tip clicks.
        TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
        builder.setTargetView(rvList);
        builder.setOnTipClickListener(this);
        builder.setLoadingLayout(R.layout.tips_loading);
        return builder.build(this);
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected ShopListPresenter createPresenter() {
        return new ShopListPresenter();
    }

    @Override
    public void init() {
        setStatusBarColor();
        setStatusBarDarkText();

        Intent intent = getIntent();
        if (intent != null) {
            // 5 is both the field's initial value and the fallback when the launching intent lacks
            // this extra.
            dateType = intent.getIntExtra("dateType", 5);
            specificTime = intent.getStringExtra("specificTime");
            province = intent.getStringExtra("province");
            city = intent.getStringExtra("city");
        }

        // The title uses the city when one is given and otherwise the province.
        if (TextUtils.isEmpty(city)) {
            tvTitle.setText(province + "商户列表");
        } else {
            tvTitle.setText(city + "商户列表");
        }

        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts with no data; setData later supplies the list through setNewData.
        adapter = new ShopListAdapter(null);
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#e0e0e0")));

        // true on the shop-count button makes the first setSortDrawable pick sort "2", which
        // matches the field's initial value.
        dcbShopcount.setTag(true);
        dcbTime.setTag(false);
        resetSortDrawables();
        setSortDrawable(dcbShopcount);
        doRequest();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void onTipClick(View v, int type) {
        // Only the error and empty tips trigger a new load here. Other tip types get just the base
        // class handling.
        super.onTipClick(v, type);
        if(type == TipsHelper.TIP_ERROR || type == TipsHelper.TIP_EMPTY){
            doRequest();
        }
    }

    @Override
    public int setLayoutActionBar() {
        return 0;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.acitvity_shoplist;
    }

    @Override
    protected ShopListView createMvpView() {
        return getMvpViewImpl();
    }

    protected ShopListView getMvpViewImpl() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.dcb_shopcount, R.id.dcb_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishAnimation();
                break;
            // Example: the screen starts on shop count with tag true, so the first tap keeps
            // orderBy "1" with no reset, flips the tag to false and loads with sort "1" and the up
            // arrow. A button's tag is never reset when the column changes, so returning to a
            // column continues from its last direction, flipped once.
            case R.id.dcb_shopcount:
                if (!orderBy.equals("1")) {
                    orderBy = "1";
                    resetSortDrawables();
                }
                dcbShopcount.setTag(!(boolean) dcbShopcount.getTag());
                setSortDrawable(dcbShopcount);
                doRequest();
                break;
            // Switching from shop count to time resets both icons. dcbTime's tag then goes from
            // false to true, giving sort "2" with the down arrow.
            case R.id.dcb_time:
                if (!orderBy.equals("2")) {
                    orderBy = "2";
                    resetSortDrawables();
                }
                orderBy = "2";
                dcbTime.setTag(!(boolean) dcbTime.getTag());
                setSortDrawable(dcbTime);
                doRequest();
                break;
        }
    }

    @Override
    public void setData(List<MerChantManagerEntity> list) {
        if (list == null || list.size() == 0) {
            mTipsHelper.showEmpty();
        } else {
            mTipsHelper.showContent();
        }
        adapter.setNewData(list);
    }

    @Override
    public void showLoading() {
        loadingDialog.show("加载中", 0);
    }
}
