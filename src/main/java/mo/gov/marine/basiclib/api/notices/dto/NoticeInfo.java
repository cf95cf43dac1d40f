/*
 * Simple XML maps a Notice element onto three strings. Date stays raw text, unparsed, and each
 * missing child leaves null. NoticeAdapter shows name and date and opens link on tap.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One notice: its title, the page it opens and the date it was issued.
 */
@Root(name = "Notice", strict = false)
public class NoticeInfo {

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "Link", required = false)
    private String link;

    @Element(name = "Date", required = false)
    private String date;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getDate() {
        return date;
    }
}
