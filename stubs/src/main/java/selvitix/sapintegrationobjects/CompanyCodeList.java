/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (selvitix.sapintegrationobjects): list of company codes sent in a search; a live list. */
package selvitix.sapintegrationobjects;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompanyCodeList", propOrder = {"companyCode"})
public class CompanyCodeList {

    @XmlElement(name = "CompanyCode")
    protected List<String> companyCode;

    public List<String> getCompanyCode() {
        if (companyCode == null) {
            companyCode = new ArrayList<String>();
        }
        return this.companyCode;
    }
}
