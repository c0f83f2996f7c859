/*
 * Holds one DSR rating row with a name, a progress percentage and a score, all as strings. It
 * implements MultiItemEntity, and getItemType always returns 0, so every row shares the layout
 * registered for type 0.
 */
package app.elsator.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Describe: DSR评分Demo
 */
public class ScoreProgressEntity implements Serializable,MultiItemEntity {
    /**
     * 名称
     */
    private String name;
    /**
     * 百分比 进度
     */
    private String progress;
    /**
     * 分数
     */
    private String rate;

    public String getName() {
        return name;
    }

    public String getProgress() {
        return progress;
    }

    public String getRate() {
        return rate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
