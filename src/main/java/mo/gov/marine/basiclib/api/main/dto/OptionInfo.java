/*
 * Maps one option element inside an options list, holding four independent optional text strings.
 * strict = false drops any extra child elements, and each absent element leaves its field null.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "option", strict = false)
public class OptionInfo {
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

    /**
     * The mapping comes from each annotation's name attribute, so renaming a field alone keeps the
     * XML binding, but changing a name attribute breaks it.
     */
    @Element(name = "textChn", required = false)
    private String textChn;
    @Element(name = "textPrt", required = false)
    private String textPrt;
    @Element(name = "textEng", required = false)
    private String textEng;
    @Element(name = "textSc", required = false)
    private String textSc;
}
