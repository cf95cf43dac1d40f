/*
 * Top-level reply read from a DataLawCategory XML document. It carries the law category list and a
 * message string, and strict false lets unknown elements pass without error.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DataLawCategory", strict = false)
public class LawRes {

    /**
     * The element name LowCategories must match the server XML character for character; if it is
     * absent, lawList stays null.
     */
    @Element(name = "LowCategories", required = false)
    private LawListInfo lawList;

    @Element(name = "Message", required = false)
    private String message;

    public LawListInfo getLawList() {
        return lawList;
    }

    public void setLawList(LawListInfo lawList) {
        this.lawList = lawList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
