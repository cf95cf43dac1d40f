/*
 * Simple XML maps a camera link response whose root element is cam onto this class.
 */
package mo.gov.marine.basiclib.api.cam.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false lets parsing skip unknown elements. Because each field has required = false, it
 * stays null when its element is absent, so callers must null-check all three values.
 */
@Root(name = "cam", strict = false)
public class CamLinkInfo {

    @Element(name = "link", required = false)
    private String link;

    @Element(name = "fileTime", required = false)
    private String fileTime;

    @Element(name = "serverTime", required = false)
    private String serverTime;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
