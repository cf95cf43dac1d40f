/*
 * Simple XML maps a CamInfo element onto two strings. strict false skips unknown children, and a
 * missing Name or FolderName leaves null.
 */
package mo.gov.marine.basiclib.api.cam.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One camera: the name on its button and the folder its images are kept in.
 */
@Root(name = "CamInfo", strict = false)
public class CamInfo {

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "FolderName", required = false)
    private String folderName;

    public String getName() {
        return name;
    }

    public String getFolderName() {
        return folderName;
    }
}
