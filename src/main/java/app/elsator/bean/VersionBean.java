/*
 * Carries four version values as a serializable bean: a version string, a URL, an integer code and
 * an explanation text, each with its own getter and setter and no checks on what is stored.
 */
package app.elsator.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    private String standardVersion;
    private String url;
    /**
     * Being an int, code reads 0 until setCode is called, while the three strings read null.
     */
    private int code;
    private String versionExplanation;

    public String getStandardVersion() {
        return standardVersion;
    }

    public void setStandardVersion(String standardVersion) {
        this.standardVersion = standardVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersionExplanation() {
        return versionExplanation;
    }

    public void setVersionExplanation(String versionExplanation) {
        this.versionExplanation = versionExplanation;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and unset ones print as null, e.g.
        // url='null', while code prints bare, e.g. code=0.
        return "VersionBean{" +
                "standardVersion='" + standardVersion + '\'' +
                ", url='" + url + '\'' +
                ", code=" + code +
                ", versionExplanation='" + versionExplanation + '\'' +
                '}';
    }
}
