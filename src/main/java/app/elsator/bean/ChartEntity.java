/*
 * Holds one chart series: a node name and description, summary totals and period-over-period
 * strings, a value type, and a list of NodesBean points. Each NodesBean point has a date, a string
 * value and an int value. Both the outer type and NodesBean implement MultiItemEntity and return
 * item type 0, so a multi-type adapter from the com.chad library sees every instance as one type.
 * Besides the data it carries UI state: canClick through a getter and setter, and the public flags
 * isSameRadio and isSelect, which callers read and write directly.
 */
package app.elsator.bean;

import app.elsator.utils.TextViewUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ChartEntity implements Serializable, MultiItemEntity {
    private String monthOnMonth;
    private String nodeDescribe;
    private String nodeName;
    private List<NodesBean> nodes;
    private String totalNumValue;
    private String totalValue;
    private int valueType;
    private String yearIncreaseValue;
    private String yearOnYear;

    /**
     * Changed only through setCanClick, and false until set because boolean fields default to
     * false.
     */
    private boolean canClick;

    /**
     * Public and written directly, with no accessor. It stays false until some caller sets it.
     */
    public boolean isSameRadio;

    /**
     * The explicit false matches the default for a boolean field, so every new instance starts
     * unselected.
     */
    public boolean isSelect = false;

    public String getMonthOnMonth() {
        return monthOnMonth;
    }

    public String getNodeDescribe() {
        return nodeDescribe;
    }

    public String getNodeName() {
        // Unlike the other getters, the name goes through TextViewUtils.emptyIfNull, so callers
        // get that helper's result instead of the raw field.
        return TextViewUtils.emptyIfNull(nodeName);
    }

    public List<NodesBean> getNodes() {
        return nodes;
    }

    public String getTotalNumValue() {
        return totalNumValue;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public int getValueType() {
        return valueType;
    }

    public String getYearIncreaseValue() {
        return yearIncreaseValue;
    }

    public String getYearOnYear() {
        return yearOnYear;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setMonthOnMonth(String monthOnMonth) {
        this.monthOnMonth = monthOnMonth;
    }

    public void setNodeDescribe(String nodeDescribe) {
        this.nodeDescribe = nodeDescribe;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNodes(List<NodesBean> nodes) {
        this.nodes = nodes;
    }

    public void setTotalNumValue(String totalNumValue) {
        this.totalNumValue = totalNumValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public void setYearIncreaseValue(String yearIncreaseValue) {
        this.yearIncreaseValue = yearIncreaseValue;
    }

    public void setYearOnYear(String yearOnYear) {
        this.yearOnYear = yearOnYear;
    }

    @Override
    public int getItemType() {
        // Constant 0, so every ChartEntity reports the same adapter item type.
        return 0;
    }

    public static class NodesBean implements Serializable, MultiItemEntity {
        private String date;
        private int nodeNumValue;
        private String nodeValue;

        public String getDate() {
            return date;
        }

        public int getNodeNumValue() {
            return nodeNumValue;
        }

        public String getNodeValue() {
            // Only nodeValue goes through TextViewUtils.zeroIfNull. The date is returned raw, and
            // nodeNumValue is a primitive int that defaults to 0.
            return TextViewUtils.zeroIfNull(nodeValue);
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setNodeNumValue(int nodeNumValue) {
            this.nodeNumValue = nodeNumValue;
        }

        public void setNodeValue(String nodeValue) {
            this.nodeValue = nodeValue;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
