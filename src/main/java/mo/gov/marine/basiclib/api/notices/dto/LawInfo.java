/*
 * Simple XML maps a LawCategory element onto two strings. Unknown children are skipped, and a
 * missing Name or Url leaves its getter returning null.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One LawCategory entry: the category name and the page that lists its regulations.
 */
@Root(name = "LawCategory", strict = false)
public class LawInfo {

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "Url", required = false)
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
