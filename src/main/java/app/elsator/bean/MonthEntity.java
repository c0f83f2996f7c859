package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One month of the test calendar: its title and its days.
 */
public class MonthEntity implements Serializable, MultiItemEntity {
    private String monthDesc;
    private List<DayEntity> dayEntityList;

    public String getMonthDesc() {
        return monthDesc;
    }

    public List<DayEntity> getDayEntityList() {
        return dayEntityList;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
