/*
 * Describes one notice entry as plain strings read straight from its child elements, with no
 * parsing or validation. Every field is optional, so any getter may return null.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "message", strict = false)
public class NoticesMessageInfo {
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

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

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    /**
     * Returned exactly as the XML text, with no date format enforced, so callers parsing it must
     * handle null and unexpected formats.
     */
    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    /**
     * level is free text too, and comparing it against expected values is left to callers.
     */
    @Element(name = "level", required = false)
    private String level;
    /**
     * textChn, textPrt, textEng and textSc are independent optional elements, and one being
     * present says nothing about the others, so a caller reading any one of them needs its own
     * null fallback.
     */
    @Element(name = "textChn", required = false)
    private String textChn;
    @Element(name = "textPrt", required = false)
    private String textPrt;
    @Element(name = "textEng", required = false)
    private String textEng;
    @Element(name = "textSc", required = false)
    private String textSc;
    @Element(name = "local", required = false)
    private String local;
    @Element(name = "noticeDate", required = false)
    private String noticeDate;

}
