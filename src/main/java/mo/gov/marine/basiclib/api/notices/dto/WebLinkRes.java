/*
 * Top-level reply read from a WebLinkResult XML document. It pairs the web link list with a
 * message string, and strict false skips any elements not mapped here.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "WebLinkResult", strict = false)
public class WebLinkRes {

    /**
     * Both elements are optional, so callers must check webLinks and message for null before using
     * them.
     */
    @Element(name = "Weblinks", required = false)
    private WebLinkListInfo webLinks;

    @Element(name = "Message", required = false)
    private String message;

    public WebLinkListInfo getWebLinks() {
        return webLinks;
    }

    public void setWebLinks(WebLinkListInfo webLinks) {
        this.webLinks = webLinks;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
