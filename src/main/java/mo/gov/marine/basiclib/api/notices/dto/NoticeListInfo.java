/*
 * Simple XML reads a Notices element and collects each Notice child as a NoticeInfo in document
 * order. Other children are ignored because strict is false.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Notice entries sit directly under Notices, with no wrapper; with no entries the list stays null.
 */
@Root(name = "Notices", strict = false)
public class NoticeListInfo {

    @ElementList(entry = "Notice", inline = true, required = false)
    private List<NoticeInfo> notices;

    public List<NoticeInfo> getNotices() {
        return notices;
    }
}
