/*
 * Represents one day entry with a date description, a weekday label, an isToday flag and an int
 * status. As a MultiItemEntity it returns item type 0 for every instance.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class DayEntity implements Serializable, MultiItemEntity {
    private String dateDesc;
    private String dayOfTheWeek;
    private boolean isToday;

    private int status;

    public String getDateDesc() {
        return dateDesc;
    }

    public String getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public int getStatus() {
        return status;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setDateDesc(String dateDesc) {
        this.dateDesc = dateDesc;
    }

    public void setDayOfTheWeek(String dayOfTheWeek) {
        this.dayOfTheWeek = dayOfTheWeek;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The setter is named setToday, not setIsToday, to pair with the isToday() getter. status
     * defaults to 0 until it is set.
     */
    public void setToday(boolean today) {
        isToday = today;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
