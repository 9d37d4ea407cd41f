package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the TaxTable element of the master files: the taxes used in the documents.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "taxTableEntry"
})
@XmlRootElement(name = "TaxTable")
public class TaxTable {

    // One TaxTableEntry element per list item, written in list order. There is no setter, so
    // callers fill the list the getter returns.
    @XmlElement(name = "TaxTableEntry")
    protected List<TaxTableEntry> taxTableEntry;

    /**
     * Gets the live list of TaxTableEntry elements, created on first access; add to it to add elements.
     */
    public List<TaxTableEntry> getTaxTableEntry() {
        // Created lazily because JAXB leaves the field null when no entry is read. The getter
        // never returns null.
        if (taxTableEntry == null) {
            taxTableEntry = new ArrayList<TaxTableEntry>();
        }
        return this.taxTableEntry;
    }

}
