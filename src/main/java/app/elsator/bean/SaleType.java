/*
 * Describes one sale type entry: its name, an int count, a proportion kept as text and a float
 * proportionNum. Unset String fields read as null, while num and proportionNum read as 0.
 */
package app.elsator.bean;

import java.io.Serializable;

/**
 * 售卖类型列表
 */
public class SaleType implements Serializable {
    private String name;

    private int num;

    private String proportion;

    private float proportionNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public float getProportionNum() {
        return proportionNum;
    }

    public void setProportionNum(float proportionNum) {
        this.proportionNum = proportionNum;
    }
}
