/*
 * Groups a list of ChartEntity series with a GuideNumVoBean that holds full-time, part-time and
 * total guide counts. All three counts are kept as strings, so any arithmetic or comparison needs
 * parsing by the caller. Nothing here checks that the total equals full-time plus part-time.
 */
package app.elsator.bean;

import java.io.Serializable;
import java.util.List;

public class ChartGuideEntity implements Serializable {
    private List<ChartEntity> chartNodes;
    private GuideNumVoBean guideNumVo;

    public List<ChartEntity> getChartNodes() {
        return chartNodes;
    }

    public GuideNumVoBean getGuideNumVo() {
        return guideNumVo;
    }

    public void setChartNodes(List<ChartEntity> chartNodes) {
        this.chartNodes = chartNodes;
    }

    public void setGuideNumVo(GuideNumVoBean guideNumVo) {
        this.guideNumVo = guideNumVo;
    }

    /**
     * A static nested class, so it holds no reference to the enclosing instance. It implements
     * Serializable itself, which Java serialization needs because the outer class holds it in a
     * field.
     */
    public static class GuideNumVoBean implements Serializable {
        private String fullTimeGuideNum;
        private String partTimeGuideNum;
        private String totalGuideNum;

        public String getFullTimeGuideNum() {
            return fullTimeGuideNum;
        }

        public String getPartTimeGuideNum() {
            return partTimeGuideNum;
        }

        public String getTotalGuideNum() {
            return totalGuideNum;
        }

        public void setFullTimeGuideNum(String fullTimeGuideNum) {
            this.fullTimeGuideNum = fullTimeGuideNum;
        }

        public void setPartTimeGuideNum(String partTimeGuideNum) {
            this.partTimeGuideNum = partTimeGuideNum;
        }

        public void setTotalGuideNum(String totalGuideNum) {
            this.totalGuideNum = totalGuideNum;
        }
    }
}
