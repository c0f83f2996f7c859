/*
 * Reports a click as rapid when it comes within 1000 ms of the last accepted one; rapid clicks
 * don't move that time, and synchronized guards it.
 */
package app.elsator.utils;

/**
 * 1秒内的重复点击判定为快速点击
 **/
public class ClickThrottle
{
    private long lastClickTime;

    public synchronized boolean isRapidClick()
    {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000)
        {
            return true;
        } else
        {
            lastClickTime = time;
            return false;
        }
    }

}
