/*
 * Base for fragments that build their view through createView; onCreateView here only returns the
 * default. createView inflates the layout, binds ButterKnife to the root, creates the tips helper
 * and loading dialog, and then calls initViewAndData, which runs initView before initData.
 * onDestroyView unbinds and drops the dialog, so a later createView builds them again. onTipClick
 * is left for subclasses to supply.
 */
package app.elsator.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.elsator.view.dialog.LoadingDialog;
import app.elsator.view.tips.ITipsHelper;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Date;

public abstract class BaseFragment extends RxFragment implements TipsHelper.OnTipClickListener {

    /**
     * 保存创建的视图
     */
    protected View rootView;

    /**
     * The concrete subclass's simple name, used as the log tag.
     */
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;

    public ITipsHelper tipsHelper;

    public LoadingDialog loadingDialog;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses that want the shared setup call createView from their own override of this
        // method.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView");
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The null check lets onDestroyView run even when createView never did.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Returns -1 when the platform has no status_bar_height dimen.
     */
    protected int getStatusBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("StatusBar", "状态栏-方法1:" + result);
        return result;
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * BaseLazyLoadFragment overrides this to mark the view as created and possibly start its lazy
     * load.
     */
    public void initViewAndData() {
        initView();
        initData();
    }

    /**
     * Returns null when the root layout has no tip_helper_attached_view. The helper shows loading
     * and empty tips, not error tips, and is built with the application context.
     */
    protected ITipsHelper createTipsHelper() {
        View tipAttachedView = rootView.findViewById(R.id.tip_helper_attached_view);
        ITipsHelper tipsHelper = null;
        if (rootView != null && tipAttachedView != null) {
            TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
            builder.setTargetView(tipAttachedView);
            builder.setOnTipClickListener(this);
            builder.setLoadingEnabled(true);
            builder.setEmptyEnabled(true);
            builder.setErrorEnabled(false);
            tipsHelper = builder.build(this.getActivity().getApplicationContext());
        }
        return tipsHelper;
    }




    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @LayoutRes int layoutRes, boolean createViewPre, boolean lazyLoad) {
        Log.e(TAG, "onCreateView");
        new Date().getTime();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        rootView = inflater.inflate(layoutRes, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The tips helper and dialog are made after binding and before initViewAndData, so
        // subclass init code can use them.
        tipsHelper = createTipsHelper();
        loadingDialog = new LoadingDialog(getActivity());
        initViewAndData();
        return rootView;
    }



    /**
     * An empty hook; initViewAndData runs it before initData.
     */
    public void initView() {

    }

    public void initData() {

    }

}
