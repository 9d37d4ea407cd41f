/* Stand-in for the GeRAP financial services web service (GeRFiP/SAP integration) client (v2.ifcr.gerfip.pelrevan): IFCR income-order message (accounting documents, headers, items); keeps what it is given, lists are live. */
package v2.ifcr.gerfip.pelrevan;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IfcrProcessInput", propOrder = {"correlationId", "companyCode", "incomeOrder"})
@XmlRootElement(name = "IfcrProcessInput", namespace = "urn:pelrevan.gerfip.ifcr.v2")
public class IfcrProcessInput {
    @XmlElement(name = "CorrelationId", namespace = "urn:pelrevan.gerfip.ifcr.v2")
    protected String correlationId;
    @XmlElement(name = "CompanyCode", namespace = "urn:pelrevan.gerfip.ifcr.v2")
    protected String companyCode;
    @XmlElement(name = "IncomeOrder", namespace = "urn:pelrevan.gerfip.ifcr.v2")
    protected IncomeOrder incomeOrder;

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String value) {
        this.correlationId = value;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String value) {
        this.companyCode = value;
    }

    public IncomeOrder getIncomeOrder() {
        return incomeOrder;
    }

    public void setIncomeOrder(IncomeOrder value) {
        this.incomeOrder = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"id", "controlData", "accountingDocuments"})
    public static class IncomeOrder {
        @XmlElement(name = "Id", namespace = "urn:pelrevan.gerfip.ifcr.v2")
        protected String id;
        @XmlElement(name = "ControlData", namespace = "urn:pelrevan.gerfip.ifcr.v2")
        protected ControlData controlData;
        @XmlElement(name = "AccountingDocuments", namespace = "urn:pelrevan.gerfip.ifcr.v2")
        protected AccountingDocuments accountingDocuments;

        public String getId() {
            return id;
        }

        public void setId(String value) {
            this.id = value;
        }

        public ControlData getControlData() {
            return controlData;
        }

        public void setControlData(ControlData value) {
            this.controlData = value;
        }

        public AccountingDocuments getAccountingDocuments() {
            return accountingDocuments;
        }

        public void setAccountingDocuments(AccountingDocuments value) {
            this.accountingDocuments = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"origin", "date", "email"})
        public static class ControlData {
            @XmlElement(name = "Origin", namespace = "urn:pelrevan.gerfip.ifcr.v2")
            protected String origin;
            @XmlElement(name = "Date", namespace = "urn:pelrevan.gerfip.ifcr.v2")
            protected XMLGregorianCalendar date;
            @XmlElement(name = "Email", namespace = "urn:pelrevan.gerfip.ifcr.v2")
            protected String email;

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String value) {
                this.origin = value;
            }

            public XMLGregorianCalendar getDate() {
                return date;
            }

            public void setDate(XMLGregorianCalendar value) {
                this.date = value;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String value) {
                this.email = value;
            }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"accountingDocument"})
        public static class AccountingDocuments {
            @XmlElement(name = "AccountingDocument", namespace = "urn:pelrevan.gerfip.ifcr.v2")
            protected List<AccountingDocument> accountingDocument;

            public List<AccountingDocument> getAccountingDocument() {
                if (accountingDocument == null) {
                    accountingDocument = new ArrayList<AccountingDocument>();
                }
                return this.accountingDocument;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"id", "previousId", "header", "items"})
            public static class AccountingDocument {
                @XmlElement(name = "Id", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                protected String id;
                @XmlElementRef(name = "PreviousId", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                protected JAXBElement<String> previousId;
                @XmlElement(name = "Header", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                protected Header header;
                @XmlElement(name = "Items", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                protected Items items;

                public String getId() {
                    return id;
                }

                public void setId(String value) {
                    this.id = value;
                }

                public JAXBElement<String> getPreviousId() {
                    return previousId;
                }

                public void setPreviousId(JAXBElement<String> value) {
                    this.previousId = value;
                }

                public Header getHeader() {
                    return header;
                }

                public void setHeader(Header value) {
                    this.header = value;
                }

                public Items getItems() {
                    return items;
                }

                public void setItems(Items value) {
                    this.items = value;
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"documentDate", "documentType", "company", "postingDate", "fiscalPeriod", "fiscalYear", "currency", "referenceNumber", "description", "calculateTax"})
                public static class Header {
                    @XmlElement(name = "DocumentDate", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                    protected XMLGregorianCalendar documentDate;
                    @XmlElement(name = "DocumentType", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                    protected String documentType;
                    @XmlElement(name = "Company", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                    protected String company;
                    @XmlElement(name = "PostingDate", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                    protected XMLGregorianCalendar postingDate;
                    @XmlElementRef(name = "FiscalPeriod", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                    protected JAXBElement<String> fiscalPeriod;
                    @XmlElementRef(name = "FiscalYear", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                    protected JAXBElement<XMLGregorianCalendar> fiscalYear;
                    @XmlElement(name = "Currency", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                    protected String currency;
                    @XmlElementRef(name = "ReferenceNumber", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                    protected JAXBElement<String> referenceNumber;
                    @XmlElementRef(name = "Description", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                    protected JAXBElement<String> description;
                    @XmlElementRef(name = "CalculateTax", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                    protected JAXBElement<Boolean> calculateTax;

                    public XMLGregorianCalendar getDocumentDate() {
                        return documentDate;
                    }

                    public void setDocumentDate(XMLGregorianCalendar value) {
                        this.documentDate = value;
                    }

                    public String getDocumentType() {
                        return documentType;
                    }

                    public void setDocumentType(String value) {
                        this.documentType = value;
                    }

                    public String getCompany() {
                        return company;
                    }

                    public void setCompany(String value) {
                        this.company = value;
                    }

                    public XMLGregorianCalendar getPostingDate() {
                        return postingDate;
                    }

                    public void setPostingDate(XMLGregorianCalendar value) {
                        this.postingDate = value;
                    }

                    public JAXBElement<String> getFiscalPeriod() {
                        return fiscalPeriod;
                    }

                    public void setFiscalPeriod(JAXBElement<String> value) {
                        this.fiscalPeriod = value;
                    }

                    public JAXBElement<XMLGregorianCalendar> getFiscalYear() {
                        return fiscalYear;
                    }

                    public void setFiscalYear(JAXBElement<XMLGregorianCalendar> value) {
                        this.fiscalYear = value;
                    }

                    public String getCurrency() {
                        return currency;
                    }

                    public void setCurrency(String value) {
                        this.currency = value;
                    }

                    public JAXBElement<String> getReferenceNumber() {
                        return referenceNumber;
                    }

                    public void setReferenceNumber(JAXBElement<String> value) {
                        this.referenceNumber = value;
                    }

                    public JAXBElement<String> getDescription() {
                        return description;
                    }

                    public void setDescription(JAXBElement<String> value) {
                        this.description = value;
                    }

                    public JAXBElement<Boolean> getCalculateTax() {
                        return calculateTax;
                    }

                    public void setCalculateTax(JAXBElement<Boolean> value) {
                        this.calculateTax = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"item"})
                public static class Items {
                    @XmlElement(name = "Item", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                    protected List<Item> item;

                    public List<Item> getItem() {
                        if (item == null) {
                            item = new ArrayList<Item>();
                        }
                        return this.item;
                    }

                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "", propOrder = {"id", "postingKey", "account", "glAccount", "specialGLIndicator", "ammount", "baselineDate", "assignmentNumber", "taxAmmount", "taxCode", "profitCenter", "funds", "functionalArea", "financialCenter", "financialItem"})
                    public static class Item {
                        @XmlElement(name = "Id", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                        protected String id;
                        @XmlElement(name = "PostingKey", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                        protected String postingKey;
                        @XmlElement(name = "Account", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                        protected String account;
                        @XmlElementRef(name = "GLAccount", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> glAccount;
                        @XmlElementRef(name = "SpecialGLIndicator", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> specialGLIndicator;
                        @XmlElement(name = "Ammount", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                        protected String ammount;
                        @XmlElement(name = "BaselineDate", namespace = "urn:pelrevan.gerfip.ifcr.v2")
                        protected XMLGregorianCalendar baselineDate;
                        @XmlElementRef(name = "AssignmentNumber", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> assignmentNumber;
                        @XmlElementRef(name = "TaxAmmount", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> taxAmmount;
                        @XmlElementRef(name = "TaxCode", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> taxCode;
                        @XmlElementRef(name = "ProfitCenter", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> profitCenter;
                        @XmlElementRef(name = "Funds", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> funds;
                        @XmlElementRef(name = "FunctionalArea", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> functionalArea;
                        @XmlElementRef(name = "FinancialCenter", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> financialCenter;
                        @XmlElementRef(name = "FinancialItem", namespace = "urn:pelrevan.gerfip.ifcr.v2", type = JAXBElement.class, required = false)
                        protected JAXBElement<String> financialItem;

                        public String getId() {
                            return id;
                        }

                        public void setId(String value) {
                            this.id = value;
                        }

                        public String getPostingKey() {
                            return postingKey;
                        }

                        public void setPostingKey(String value) {
                            this.postingKey = value;
                        }

                        public String getAccount() {
                            return account;
                        }

                        public void setAccount(String value) {
                            this.account = value;
                        }

                        public JAXBElement<String> getGLAccount() {
                            return glAccount;
                        }

                        public void setGLAccount(JAXBElement<String> value) {
                            this.glAccount = value;
                        }

                        public JAXBElement<String> getSpecialGLIndicator() {
                            return specialGLIndicator;
                        }

                        public void setSpecialGLIndicator(JAXBElement<String> value) {
                            this.specialGLIndicator = value;
                        }

                        public String getAmmount() {
                            return ammount;
                        }

                        public void setAmmount(String value) {
                            this.ammount = value;
                        }

                        public XMLGregorianCalendar getBaselineDate() {
                            return baselineDate;
                        }

                        public void setBaselineDate(XMLGregorianCalendar value) {
                            this.baselineDate = value;
                        }

                        public JAXBElement<String> getAssignmentNumber() {
                            return assignmentNumber;
                        }

                        public void setAssignmentNumber(JAXBElement<String> value) {
                            this.assignmentNumber = value;
                        }

                        public JAXBElement<String> getTaxAmmount() {
                            return taxAmmount;
                        }

                        public void setTaxAmmount(JAXBElement<String> value) {
                            this.taxAmmount = value;
                        }

                        public JAXBElement<String> getTaxCode() {
                            return taxCode;
                        }

                        public void setTaxCode(JAXBElement<String> value) {
                            this.taxCode = value;
                        }

                        public JAXBElement<String> getProfitCenter() {
                            return profitCenter;
                        }

                        public void setProfitCenter(JAXBElement<String> value) {
                            this.profitCenter = value;
                        }

                        public JAXBElement<String> getFunds() {
                            return funds;
                        }

                        public void setFunds(JAXBElement<String> value) {
                            this.funds = value;
                        }

                        public JAXBElement<String> getFunctionalArea() {
                            return functionalArea;
                        }

                        public void setFunctionalArea(JAXBElement<String> value) {
                            this.functionalArea = value;
                        }

                        public JAXBElement<String> getFinancialCenter() {
                            return financialCenter;
                        }

                        public void setFinancialCenter(JAXBElement<String> value) {
                            this.financialCenter = value;
                        }

                        public JAXBElement<String> getFinancialItem() {
                            return financialItem;
                        }

                        public void setFinancialItem(JAXBElement<String> value) {
                            this.financialItem = value;
                        }
                    }
                }
            }
        }
    }
}
