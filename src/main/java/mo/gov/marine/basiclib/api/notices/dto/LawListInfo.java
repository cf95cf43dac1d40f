/*
 * Holds the law category list that Simple XML reads from a LawCategorys element, with each
 * LawCategory child becoming one LawInfo.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LawCategorys", strict = false)
public class LawListInfo {

    /**
     * Inline means the LawCategory entries sit directly under the parent with no wrapper; if there
     * are none, the list stays null.
     */
    @ElementList(entry = "LawCategory", inline = true, required = false)
    private List<LawInfo> law;

    public List<LawInfo> getLaw() {
        return law;
    }

    public void setLaw(List<LawInfo> law) {
        this.law = law;
    }
}
