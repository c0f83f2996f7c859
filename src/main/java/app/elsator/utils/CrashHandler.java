/*
 * Uncaught-exception handler that, for throwables passing isRecoverable, shows a farewell toast
 * from a helper thread, waits two seconds, then schedules the subclass's chosen activity to start
 * one second later through AlarmManager and calls the subclass's restartApp. Subclasses supply
 * both the restart activity and the exit step, and this class only prepares the restart.
 * uncaughtException is synchronized, so a second crash during the wait blocks until the first
 * finishes, then sees crashing set and returns.
 */
package app.elsator.utils;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import app.elsator.App;

import java.util.Random;

import retrofit2.HttpException;

/**
 * 描述: 未捕获的异常处理类
 */
public abstract class CrashHandler implements Thread.UncaughtExceptionHandler{
    /**
     * Whatever default handler was installed when this object was constructed; consulted only if
     * showCrashToast reports false.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Application application;
    /**
     * Set only after the two-second delay; calls made before then wait on the handler's lock.
     */
    private boolean crashing;

    public CrashHandler(Application application) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }



    /**
     * 捕获异常的时候，弹出提示
     */
    private boolean showCrashToast(Throwable ex) {

        if (ex == null) {
            return false;
        }
        Log.d("UnCaughtExHandler", ex.toString());
        // Toast needs a thread with a Looper, so this fresh thread prepares one and then loops,
        // letting the toast be queued and shown while the crashing thread sleeps.
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                ToastUtils.showToast(App.getApplication(), "很抱歉,程序出现异常,即将退出.");
                Looper.loop();
            }
        }.start();
        return true;
    }

    private boolean isRecoverable(Throwable ex){

        Log.e("UnCaughtExHandler", "出现异常：" + ex.toString());
        // IllegalStateException and HttpException return false, and uncaughtException then returns
        // at once: no toast, no default handler and no restart for those.
        if (ex instanceof IllegalStateException) {
            return false ;
        }
        if (ex instanceof HttpException) {
            return false;
        }
        return true;
    }

    @Override
    public synchronized void uncaughtException(Thread t, Throwable e) {
        //当前app是否已经进入错误处理状态
        if (crashing) {
            return;
        }

        if(!isRecoverable(e)){
            return;
        }

        // showCrashToast returns true for every non-null throwable, so the delegation to
        // defaultHandler below only runs when it reports false.
        if (showCrashToast(e)){
            //当前的情况，其实也是直接进入错误状态。
        }else {
            if (defaultHandler != null) {
                //先走系统原来的方式。
                defaultHandler.uncaughtException(t, e);
                return;
            }
        }

        Intent intent = new Intent(application.getApplicationContext(), getRestartActivity(e));
        //延迟启动，让原来程序的错误框显示一段时间。
        try {
            // The sleep runs while holding this object's lock, keeping the toast on screen before
            // the restart is scheduled.
            Thread.sleep(2000);
        } catch (InterruptedException e1) {
            Log.e("UnCaughtExHandler", "error : " , e1);
        }
        // 退出
        crashing = true;
        Log.d("UnCaughtExHandler", "App --->" + application + ", start Alarm to RestarWelcomeActivity , error = " + e.getMessage());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is a random value in 0..99, and FLAG_CANCEL_CURRENT cancels any
        // existing matching PendingIntent before creating the new one.
        PendingIntent restartIntent = PendingIntent.getActivity(
                application.getApplicationContext(), new Random().nextInt(100), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        //退出程序
        AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // RTC fires on wall-clock time without waking the device, here at now + 1000 ms.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                restartIntent); // 1秒钟后重启应用
        restartApp();
    }

    protected abstract void restartApp();
    protected abstract Class<?> getRestartActivity(Throwable e);
}
