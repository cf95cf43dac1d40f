/*
 * Collects option entries listed inline, directly under the options element. Simple XML builds the
 * list, which stays null rather than empty when no option appears.
 */
package mo.gov.marine.basiclib.api.main.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "options", strict = false)
public class OptionsInfo {
    public List<OptionInfo> getOption() {
        return option;
    }

    public void setOption(List<OptionInfo> option) {
        this.option = option;
    }

    @ElementList(entry = "option",inline = true,required = false)
    private List<OptionInfo> option;
}
