/*
 * Holds a named count with its proportion kept twice, once as a display string and once as the
 * float proportionNum. The two are set separately, so nothing keeps them in step. num and
 * proportionNum default to 0 when unset.
 */
package app.elsator.bean;

import java.io.Serializable;

public class CustomerBuyBean implements Serializable {

    private String name;
    private int num;
    private String proportion;
    private float proportionNum;

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getProportion() {
        return proportion;
    }

    public float getProportionNum() {
        return proportionNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public void setProportionNum(float proportionNum) {
        this.proportionNum = proportionNum;
    }
}
