/*
 * Holds one text in four variants bound from the textChn, textEng, textPrt and textSc children. It
 * serves as the status of a flight item and as the description of schedule results.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "status", strict = false)
public class FlightStatusInfo {

    /**
     * Each variant is optional, so one parse can leave any mix of null and filled fields.
     */
    @Element(name = "textChn", required = false)
    private String textChn;

    @Element(name = "textEng", required = false)
    private String textEng;

    @Element(name = "textPrt", required = false)
    private String textPrt;

    @Element(name = "textSc", required = false)
    private String textSc;

    public String getTextChn() {
        return textChn;
    }

    public void setTextChn(String textChn) {
        this.textChn = textChn;
    }

    public String getTextPrt() {
        return textPrt;
    }

    public void setTextPrt(String textPrt) {
        this.textPrt = textPrt;
    }

    public String getTextEng() {
        return textEng;
    }

    public void setTextEng(String textEng) {
        this.textEng = textEng;
    }

    public String getTextSc() {
        return textSc;
    }

    public void setTextSc(String textSc) {
        this.textSc = textSc;
    }
}
