/*
 * Maps the sailingRemark element of the global settings into four optional strings, one per suffix
 * variant. GlobalSettingInfo.getSailingRemark returns null when that element is missing, so
 * callers check for null before using these getters.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "sailingRemark", strict = false)
public class SailingRemarkInfo {
    public String getSailingRemarkChn() {
        return sailingRemarkChn;
    }

    public void setSailingRemarkChn(String sailingRemarkChn) {
        this.sailingRemarkChn = sailingRemarkChn;
    }

    public String getSailingRemarkPrt() {
        return sailingRemarkPrt;
    }

    public void setSailingRemarkPrt(String sailingRemarkPrt) {
        this.sailingRemarkPrt = sailingRemarkPrt;
    }

    public String getSailingRemarkEng() {
        return sailingRemarkEng;
    }

    public void setSailingRemarkEng(String sailingRemarkEng) {
        this.sailingRemarkEng = sailingRemarkEng;
    }

    public String getSailingRemarkSc() {
        return sailingRemarkSc;
    }

    public void setSailingRemarkSc(String sailingRemarkSc) {
        this.sailingRemarkSc = sailingRemarkSc;
    }

    /**
     * Each field binds to the element of the identical name, and a missing element leaves only
     * that field null. For example, a response carrying only sailingRemarkEng yields three null
     * getters.
     */
    @Element(name = "sailingRemarkChn", required = false)
    private String sailingRemarkChn;
    @Element(name = "sailingRemarkPrt", required = false)
    private String sailingRemarkPrt;
    @Element(name = "sailingRemarkEng", required = false)
    private String sailingRemarkEng;
    @Element(name = "sailingRemarkSc", required = false)
    private String sailingRemarkSc;
}
