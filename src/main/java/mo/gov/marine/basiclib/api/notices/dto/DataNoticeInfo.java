/*
 * Simple XML parses the DataNotice root into a nested notice list and a message string. Callers
 * reach the notices through getNotices().getNotices(), where either level may be null.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 航海通告 响应. Either child may be absent, which leaves its field null.
 */
@Root(name = "DataNotice", strict = false)
public class DataNoticeInfo {

    @Element(name = "Notices", required = false)
    private NoticeListInfo notices;

    @Element(name = "Message", required = false)
    private String message;

    public NoticeListInfo getNotices() {
        return notices;
    }

    public String getMessage() {
        return message;
    }
}
