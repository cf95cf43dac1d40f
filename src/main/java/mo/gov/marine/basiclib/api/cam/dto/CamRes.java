/*
 * Simple XML maps the camera list response onto this class: a CamInfos root holding repeated
 * CamInfo entries and an optional Message.
 */
package mo.gov.marine.basiclib.api.cam.dto;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "CamInfos", strict = false)
public class CamRes {

    /**
     * inline means CamInfo elements sit directly under the root with no wrapper element. With
     * required = false, a response without any CamInfo still parses.
     */
    @ElementList(inline = true, entry = "CamInfo", required = false)
    private List<CamInfo> cam;

    @Element(name = "Message", required = false)
    private String message;

    public List<CamInfo> getCam() {
        return cam;
    }

    public void setCam(List<CamInfo> cam) {
        this.cam = cam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
