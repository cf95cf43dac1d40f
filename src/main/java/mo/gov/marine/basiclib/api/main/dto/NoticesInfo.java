/*
 * Wraps the notice list: inline = true means each message element sits directly under the parent
 * with no wrapper, and the list stays null when no message appears.
 */
package mo.gov.marine.basiclib.api.main.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "notices", strict = false)
public class NoticesInfo {
    public List<NoticesMessageInfo> getMessage() {
        return message;
    }

    public void setMessage(List<NoticesMessageInfo> message) {
        this.message = message;
    }

    @ElementList(entry = "message", inline = true, required = false)
    private List<NoticesMessageInfo> message;
}
