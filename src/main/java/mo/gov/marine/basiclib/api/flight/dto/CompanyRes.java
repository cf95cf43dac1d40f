/*
 * Simple XML reads the company root and turns each repeated item child into a CompanyInfo. With no
 * items the list is null.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "company", strict = false)
public class CompanyRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<CompanyInfo> company;

    public List<CompanyInfo> getCompany() {
        return company;
    }
}
