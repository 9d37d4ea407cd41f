package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomerAddressStructure complex type: a customer's billing or shipping address.
 * The postal code and country are written as given (the country may be "Desconhecido" for unknown).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerAddressStructure", propOrder = {
    "addressDetail",
    "city",
    "postalCode",
    "region",
    "country"
})
public class CustomerAddressStructure {

    // Access is by field, so the XML comes from these annotations and from propOrder, never from
    // the getters and setters. A field renamed here must be renamed in propOrder as well, or the
    // JAXB context fails to build.
    @XmlElement(name = "AddressDetail", required = true)
    protected String addressDetail;
    @XmlElement(name = "City", required = true)
    protected String city;
    // Written exactly as set; nothing in this class checks a postal code format.
    @XmlElement(name = "PostalCode", required = true)
    protected String postalCode;
    // Region is the only optional element here; left null, no Region element is written.
    @XmlElement(name = "Region")
    protected String region;
    // required only shapes a generated schema. Without a schema set on the marshaller it is not
    // checked, so a null country is left out.
    @XmlElement(name = "Country", required = true)
    protected String country;

    /**
     * Gets the value of the addressDetail property.
     */
    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * Sets the value of the addressDetail property.
     */
    public void setAddressDetail(String value) {
        this.addressDetail = value;
    }

    /**
     * Gets the value of the city property.
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     */
    public void setCity(String value) {
        this.city = value;
    }

    /**
     * Gets the value of the postalCode property.
     */
    public String getPostalCode() {
        return postalCode;
    }

    /**
     * Sets the value of the postalCode property.
     */
    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    /**
     * Gets the value of the region property.
     */
    public String getRegion() {
        return region;
    }

    /**
     * Sets the value of the region property.
     */
    public void setRegion(String value) {
        this.region = value;
    }

    /**
     * Gets the value of the country property.
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     */
    public void setCountry(String value) {
        this.country = value;
    }

}
