/*
 * Holds maxversion and minversion strings plus a content string. Versions are dotted text such as
 * 1.1.1, so a comparison has to split them and compare each part as a number, because comparing
 * the whole strings would order them wrongly.
 */
package app.elsator.bean;

import java.io.Serializable;

public class Update implements Serializable {

    /**
     * maxversion : 1.1.1
     * minversion : 1.1.1
     */

    private String maxversion;
    private String minversion;
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMaxversion() {
        return maxversion;
    }

    public void setMaxversion(String maxversion) {
        this.maxversion = maxversion;
    }

    public String getMinversion() {
        return minversion;
    }

    public void setMinversion(String minversion) {
        this.minversion = minversion;
    }
}
