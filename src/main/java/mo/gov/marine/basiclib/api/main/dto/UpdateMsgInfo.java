/*
 * Maps the updateMsg element of the global settings into four optional text strings plus an
 * OptionsInfo. The inline option entries inside that OptionsInfo repeat the same four text fields
 * through OptionInfo.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "updateMsg", strict = false)
public class UpdateMsgInfo {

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

    public OptionsInfo getOptions() {
        return options;
    }

    public void setOptions(OptionsInfo options) {
        this.options = options;
    }

    @Element(name = "textChn", required = false)
    private String textChn;
    @Element(name = "textPrt", required = false)
    private String textPrt;
    @Element(name = "textEng", required = false)
    private String textEng;
    @Element(name = "textSc", required = false)
    private String textSc;
    /**
     * Reaching an option takes getOptions().getOption(), and both steps can return null: options
     * when the element is absent, and the list when it has no option children.
     */
    @Element(name = "options", required = false)
    private OptionsInfo options;
}
