/*
 * Base for app screens: onCreate runs a fixed setup (optional custom title bar, content layout,
 * registering in ActivityStack, ButterKnife binding, tips helper and loading dialog) and then
 * hands control to the subclass through init(). onDestroy reverses the stack registration,
 * dismisses the dialog and unbinds views. onResume and onPause report page visibility to
 * MobclickAgent.
 */
package app.elsator.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;

import app.elsator.utils.ActivityStack;
import app.elsator.utils.ClickThrottle;
import app.elsator.view.StatusBarUtils;
import app.elsator.view.dialog.LoadingDialog;
import app.elsator.view.tips.ITipsHelper;
import app.elsator.view.tips.TipsHelper;
import app.seller.quanqiuwa.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RxAppCompatActivity implements TipsHelper.OnTipClickListener {
    /**
     * Holds the runtime subclass's simple name, so log lines name the concrete screen rather than
     * BaseActivity.
     */
    public String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    public  ClickThrottle fastClickAvoider = new ClickThrottle();

    public LoadingDialog loadingDialog;
    public ITipsHelper mTipsHelper;

    /**
     * Layout for the custom title bar; returning 0 means onCreate requests no custom title at all.
     */
    @LayoutRes
    public abstract int setLayoutActionBar();

    @LayoutRes
    public abstract int setLayoutResId();

    /**
     * Runs last in onCreate, after the content view, bound fields, tips helper and loading dialog
     * exist.
     */
    public abstract void init();

    /**
     * Returns -1 when the platform has no status_bar_height dimen, since getIdentifier then yields
     * 0.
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
        // The keyboard is only hidden while the input method is active, using the given view's
        // window token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }


    public void finishAnimation() {
        finish();
        // Called right after finish() so the exit uses the push_right animations instead of the
        // default.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    /**
     * Returns null when the layout has no tip_helper_attached_view, so mTipsHelper can be null. A
     * built helper shows loading and empty tips but not error tips, and reports taps to
     * onTipClick.
     */
    protected ITipsHelper createTipsHelper() {
        View tipAttachedView = findViewById(R.id.tip_helper_attached_view);
        ITipsHelper tipsHelper = null;
        if (tipAttachedView != null) {
            TipsHelper.TipsBuilder builder = new TipsHelper.TipsBuilder();
            builder.setTargetView(tipAttachedView);
            builder.setOnTipClickListener(this);
            builder.setLoadingEnabled(true);
            builder.setEmptyEnabled(true);
            builder.setErrorEnabled(false);
            tipsHelper = builder.build(this.getApplicationContext());
        }
        return tipsHelper;
    }

    /**
     * Does nothing here; subclasses override it to react to taps on a tip.
     */
    @Override
    public void onTipClick(View v, int tipType) {

    }

    @Override
    public Resources getResources() {//禁止字体大小跟随系统改变
        Resources resources = super.getResources();
        // A fresh Configuration reset to defaults has fontScale 1.0, so text sized in sp ignores
        // the system font size on every resource lookup.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    protected void setStatusBarColor() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_bg_color));
    }

    protected void setStatusBarDarkText() {
        StatusBarUtils.setStatusBarTextMode(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int actionBar = setLayoutActionBar();
        // requestWindowFeature must run before super.onCreate and setContentView or the platform
        // throws; the title layout itself can only be set after the content view.
        if (actionBar != 0) {
            requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        }
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate");
        setContentView(setLayoutResId());
        ActivityStack.getInstance().addActivity(this);

        if (actionBar != 0) {
            getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, actionBar);
        }

        // Binding comes after setContentView so the annotated views already exist.
        unbinder = ButterKnife.bind(this);

        mTipsHelper = createTipsHelper();
        loadingDialog = new LoadingDialog(this);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        ActivityStack.getInstance().removeActivity(this);
        loadingDialog.dismiss();
        loadingDialog = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
