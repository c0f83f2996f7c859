/*
 * Runs the legacy settings screen. On start it shows the stored account name and measures the
 * cache folder on a background task, keeping the formatted size in cacheSizeText. Clearing the
 * cache asks for confirmation, then deletes cache files on another background task. During the
 * deletion a progress dialog shows the running total against that stored size. Logout wipes the
 * stored login values, closes the main screen and opens login.
 */
package app.elsator.oldui.setting;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import app.elsator.base.BaseActivity;
import app.elsator.utils.ActivityStack;
import app.elsator.utils.CacheDirUtils;
import app.elsator.utils.FileSizeUtils;
import app.elsator.utils.PrefsUtils;
import app.elsator.utils.StringUtil;
import app.elsator.utils.TextViewUtils;
import app.elsator.ui.MainActivity;
import app.elsator.ui.loginnew.LoginActivity;
import app.elsator.ui.setting.AboutActivity;
import app.seller.quanqiuwa.R;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;

public class OldSettingAcitivity extends BaseActivity {

    /**
     * Shared between CacheSizeTask, which fills it, and clearCache, which uses it as the
     * right-hand side of the progress text; it stays "" if clearing starts before the size task
     * finishes.
     */
    private String cacheSizeText = "";

    @BindView(R.id.title_tv)
    TextView title;
    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.setting_account_tv)
    TextView accountTv;
    private CacheSizeTask cacheSizeTask;

    @Override
    public int setLayoutActionBar() {
        return R.layout.title_default;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.activity_old_setting;
    }

    @Override
    public void init() {
        title.setText("设置");
        // An absent preference falls back to "", so the account line is blank rather than null.
        String titleName = PrefsUtils.getStringWithDefault(OldSettingAcitivity.this, "title_name", "");
        accountTv.setText(TextViewUtils.emptyIfNull(titleName));
        cacheSizeTask = new CacheSizeTask();
        cacheSizeTask.execute();
    }

    @OnClick({R.id.back_iv, R.id.setting_about_app_rl, R.id.setting_clean_cache_rl, R.id.setting_feedback_modifypsw_rl, R.id.btn_loginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishAnimation();
                break;
            case R.id.setting_about_app_rl:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.setting_clean_cache_rl:
                showClearCacheDialog();
                break;
            case R.id.setting_feedback_modifypsw_rl:
                startActivity(new Intent(this, ModifyPwdActivity.class));
                break;
            case R.id.btn_loginout:
                showLogoutDialog();
                break;
        }
    }


    /**
     * Sums the cache folder off the main thread and formats it; onPostExecute runs on the UI
     * thread, so it may touch the TextView.
     */
    private class CacheSizeTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... voids) {
            return FileSizeUtils.formatSize(FileSizeUtils.getFolderSize(CacheDirUtils.getCacheDir(OldSettingAcitivity.this)));
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            // A blank result leaves both cacheSizeText and the label unchanged.
            if (!StringUtil.isBlank(aVoid)) {
                cacheSizeText = aVoid;
                // The formatted empty size ".00B" is replaced with "", so an empty cache shows no
                // size at all.
                if (cacheSizeText.equals(".00B")) {
                    cacheSizeText = "";
                }
                cacheSizeTv.setText(cacheSizeText);
            }
        }
    }

    protected void clearCache() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Horizontal style shows count and number text; tapping outside does not dismiss it, so it
        // stays until the task ends.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在删除...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        AsyncTask<Void, String, String> asyncTask = new AsyncTask<Void, String, String>() {

            @Override
            protected String doInBackground(Void... params) {
                File[] files = CacheDirUtils.getCacheDir(OldSettingAcitivity.this).listFiles();
                long fileTotalSize = 0;
                int length = files.length;
                // The maximum counts every entry, directories included, but progress only rises
                // for deleted plain files, so the bar may not reach the end.
                progressDialog.setMax(length);

                int count = 0;
                for (File file : files) {
                    // Only plain files directly in the cache folder are deleted; subfolders and
                    // their contents are skipped.
                    if (file.isFile()) {
                        // The size is added before the delete is tried, so a file that fails to
                        // delete still counts toward the total, though it publishes no progress.
                        fileTotalSize += (int) file.length();
                        boolean isDeleted = file.delete();
                        if (isDeleted) {
                            count++;
                            progressDialog.setProgress(count);
                            // Each successful delete reports the running total. With files of 1KB
                            // and 2KB, the two updates carry the formatted 1KB and 3KB.
                            publishProgress(FileSizeUtils.formatSize(fileTotalSize));
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(String aVoid) {
                super.onPostExecute(aVoid);
                // The label is blanked when the task ends, whatever the outcome; cacheSizeText
                // itself keeps the old value.
                progressDialog.dismiss();
                cacheSizeTv.setText("");
            }

            @Override
            protected void onProgressUpdate(String... size) {
                super.onProgressUpdate(size);
                if (StringUtil.isEmpty(size[0])) {
                    return;
                }
                // Shows the deleted amount over the size measured at startup, for example the
                // running total followed by "/" and cacheSizeText.
                progressDialog.setProgressNumberFormat(size[0] + "/" + cacheSizeText);
            }
        };
        asyncTask.execute();
    }

    /**
     * 显示清除缓存
     */
    private void showClearCacheDialog() {
        // Deletion starts only from the positive button; the negative button's empty handler just
        // lets the dialog close.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("确定删除数据？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clearCache();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * 显示退出登录
     */
    private void showLogoutDialog() {
        // Cancelling leaves every stored value untouched.
        new AlertDialog.Builder(this).setTitle("确定退出登录？").setIcon(R.mipmap.app_icon).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logout blanks the token and account name and sets user_role to -1. It then
                // closes MainActivity through ActivityStack before opening login and finishing this
                // screen.
                PrefsUtils.putString(OldSettingAcitivity.this, "token", "");
                PrefsUtils.putString(OldSettingAcitivity.this, "title_name", "");
                PrefsUtils.putInt(OldSettingAcitivity.this, "user_role", -1);
                ActivityStack.getInstance().finishActivity(MainActivity.class);
                Intent intent = new Intent(OldSettingAcitivity.this, LoginActivity.class);
                startActivity(intent);
                dialog.dismiss();
                finishAnimation();
            }
        }).create().show();
    }
}
