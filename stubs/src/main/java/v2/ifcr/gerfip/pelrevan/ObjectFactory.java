/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v2.ifcr.gerfip.pelrevan): JAXB factory for the IFCR message; builds new, empty beans and wraps the values it is given. */
package v2.ifcr.gerfip.pelrevan;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentPreviousId_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "PreviousId");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalPeriod_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "FiscalPeriod");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalYear_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "FiscalYear");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderReferenceNumber_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "ReferenceNumber");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderDescription_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "Description");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderCalculateTax_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "CalculateTax");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemGLAccount_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "GLAccount");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemSpecialGLIndicator_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "SpecialGLIndicator");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemAssignmentNumber_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "AssignmentNumber");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxAmmount_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "TaxAmmount");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxCode_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "TaxCode");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemProfitCenter_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "ProfitCenter");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunds_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "Funds");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunctionalArea_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "FunctionalArea");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialCenter_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "FinancialCenter");
    private final static QName _IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialItem_QNAME = new QName("urn:pelrevan.gerfip.ifcr.v2", "FinancialItem");

    public ObjectFactory() {
    }

    public IfcrProcessInput createIfcrProcessInput() {
        return new IfcrProcessInput();
    }

    public IfcrProcessInput.IncomeOrder createIfcrProcessInputIncomeOrder() {
        return new IfcrProcessInput.IncomeOrder();
    }

    public IfcrProcessInput.IncomeOrder.ControlData createIfcrProcessInputIncomeOrderControlData() {
        return new IfcrProcessInput.IncomeOrder.ControlData();
    }

    public IfcrProcessInput.IncomeOrder.AccountingDocuments createIfcrProcessInputIncomeOrderAccountingDocuments() {
        return new IfcrProcessInput.IncomeOrder.AccountingDocuments();
    }

    public IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocument() {
        return new IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument();
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "PreviousId", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentPreviousId(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentPreviousId_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.class, value);
    }

    public IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeader() {
        return new IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header();
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "FiscalPeriod", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalPeriod(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalPeriod_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "FiscalYear", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class)
    public JAXBElement<XMLGregorianCalendar> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalYear(XMLGregorianCalendar value) {
        return new JAXBElement<XMLGregorianCalendar>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderFiscalYear_QNAME, XMLGregorianCalendar.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "ReferenceNumber", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderReferenceNumber(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderReferenceNumber_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "Description", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderDescription(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderDescription_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "CalculateTax", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class)
    public JAXBElement<Boolean> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderCalculateTax(Boolean value) {
        return new JAXBElement<Boolean>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentHeaderCalculateTax_QNAME, Boolean.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Header.class, value);
    }

    public IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItems() {
        return new IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items();
    }

    public IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItem() {
        return new IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item();
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "GLAccount", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemGLAccount(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemGLAccount_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "SpecialGLIndicator", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemSpecialGLIndicator(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemSpecialGLIndicator_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "AssignmentNumber", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemAssignmentNumber(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemAssignmentNumber_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "TaxAmmount", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxAmmount(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxAmmount_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "TaxCode", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxCode(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemTaxCode_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "ProfitCenter", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemProfitCenter(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemProfitCenter_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "Funds", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunds(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunds_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "FunctionalArea", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunctionalArea(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFunctionalArea_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "FinancialCenter", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialCenter(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialCenter_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }

    @XmlElementDecl(namespace = "urn:pelrevan.gerfip.ifcr.v2", name = "FinancialItem", scope = IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class)
    public JAXBElement<String> createIfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialItem(String value) {
        return new JAXBElement<String>(_IfcrProcessInputIncomeOrderAccountingDocumentsAccountingDocumentItemsItemFinancialItem_QNAME, String.class, IfcrProcessInput.IncomeOrder.AccountingDocuments.AccountingDocument.Items.Item.class, value);
    }
}
