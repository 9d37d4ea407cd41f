package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for the SourceDocuments element of the audit file: the sales invoices and the
 * receipts of the period. Either block may be left null, and is then left out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "salesInvoices",
    "payments"
})
@XmlRootElement(name = "SourceDocuments")
public class SourceDocuments {

    // propOrder writes SalesInvoices before Payments. A block that is present but holds no
    // documents still writes its count and totals.
    @XmlElement(name = "SalesInvoices")
    protected SourceDocuments.SalesInvoices salesInvoices;
    // Left null, no Payments element is written at all.
    @XmlElement(name = "Payments")
    protected SourceDocuments.Payments payments;

    /**
     * Gets the value of the salesInvoices property.
     */
    public SourceDocuments.SalesInvoices getSalesInvoices() {
        return salesInvoices;
    }

    /**
     * Sets the value of the salesInvoices property.
     */
    public void setSalesInvoices(SourceDocuments.SalesInvoices value) {
        this.salesInvoices = value;
    }

    /**
     * Gets the value of the payments property.
     */
    public SourceDocuments.Payments getPayments() {
        return payments;
    }

    /**
     * Sets the value of the payments property.
     */
    public void setPayments(SourceDocuments.Payments value) {
        this.payments = value;
    }

    /**
     * <p>The sales invoices of the period, with their count and the totals of credit notes (debit)
     * and invoices (credit).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numberOfEntries",
        "totalDebit",
        "totalCredit",
        "invoice"
    })
    public static class SalesInvoices {

        // This count is kept by hand: adding to getInvoice() does not change it. It is set
        // separately and has to agree with the list; for example, 3 invoices means 3 here.
        @XmlElement(name = "NumberOfEntries", required = true)
        protected BigInteger numberOfEntries;
        // Set by hand, not summed from the lines. Following the class comment, credit notes of
        // 10.00 and 5.50 give 15.50 here.
        @XmlElement(name = "TotalDebit", required = true)
        protected BigDecimal totalDebit;
        // Also set by hand. Invoices of 100.00 and 23.00 give 123.00 here, and nothing in this
        // class adds them up.
        @XmlElement(name = "TotalCredit", required = true)
        protected BigDecimal totalCredit;
        // There is no setter for this list. On unmarshal JAXB fills the field directly; callers
        // add invoices through getInvoice().
        @XmlElement(name = "Invoice")
        protected List<SourceDocuments.SalesInvoices.Invoice> invoice;

        /**
         * Gets the value of the numberOfEntries property.
         */
        public BigInteger getNumberOfEntries() {
            return numberOfEntries;
        }

        /**
         * Sets the value of the numberOfEntries property.
         */
        public void setNumberOfEntries(BigInteger value) {
            this.numberOfEntries = value;
        }

        /**
         * Gets the value of the totalDebit property.
         */
        public BigDecimal getTotalDebit() {
            return totalDebit;
        }

        /**
         * Sets the value of the totalDebit property.
         */
        public void setTotalDebit(BigDecimal value) {
            this.totalDebit = value;
        }

        /**
         * Gets the value of the totalCredit property.
         */
        public BigDecimal getTotalCredit() {
            return totalCredit;
        }

        /**
         * Sets the value of the totalCredit property.
         */
        public void setTotalCredit(BigDecimal value) {
            this.totalCredit = value;
        }

        /**
         * Gets the live list of Invoice elements, created on first access; add to it to add elements.
         */
        public List<SourceDocuments.SalesInvoices.Invoice> getInvoice() {
            // Created only on first access, so an untouched list stays null. Both null and empty
            // write no Invoice elements. Callers get the field itself, not a copy.
            if (invoice == null) {
                invoice = new ArrayList<SourceDocuments.SalesInvoices.Invoice>();
            }
            return this.invoice;
        }

        /**
         * <p>One sales invoice (FT) or credit note (NC).
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "invoiceNo",
            "atcud",
            "documentStatus",
            "hash",
            "hashControl",
            "period",
            "invoiceDate",
            "invoiceType",
            "specialRegimes",
            "sourceID",
            "eacCode",
            "systemEntryDate",
            "customerID",
            "line",
            "documentTotals"
        })
        public static class Invoice {

            // InvoiceNo is written as given; nothing here checks its format or that it is unique
            // across the list.
            @XmlElement(name = "InvoiceNo", required = true)
            protected String invoiceNo;
            // ATCUD is a plain required String, written unchanged; this class does not build it.
            @XmlElement(name = "ATCUD", required = true)
            protected String atcud;
            // Qualified as Invoice.DocumentStatus because Payments.Payment has its own class with
            // the same simple name and different fields.
            @XmlElement(name = "DocumentStatus", required = true)
            protected SourceDocuments.SalesInvoices.Invoice.DocumentStatus documentStatus;
            // Hash and HashControl are stored and written unchanged; nothing in this class
            // computes or checks them.
            @XmlElement(name = "Hash", required = true)
            protected String hash;
            @XmlElement(name = "HashControl", required = true)
            protected String hashControl;
            // An Integer rather than an int, so an unset period is left out instead of being
            // written as 0.
            @XmlElement(name = "Period")
            protected Integer period;
            // Declared as xs:date, so only the day belongs in this calendar; SystemEntryDate below
            // is the one that carries a time.
            @XmlElement(name = "InvoiceDate", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar invoiceDate;
            // InvoiceType is free text here; the FT and NC named in the class comment are not
            // enforced.
            @XmlElement(name = "InvoiceType", required = true)
            protected String invoiceType;
            // Required, but a null value is left out silently unless a schema is set on the
            // marshaller.
            @XmlElement(name = "SpecialRegimes", required = true)
            protected SpecialRegimes specialRegimes;
            // SourceID is written as given, with no link to any user record in this class.
            @XmlElement(name = "SourceID", required = true)
            protected String sourceID;
            // Optional; null writes no EACCode element.
            @XmlElement(name = "EACCode")
            protected String eacCode;
            // Declared as xs:dateTime, unlike InvoiceDate, so this calendar carries a time of day
            // as well as the date.
            @XmlElement(name = "SystemEntryDate", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar systemEntryDate;
            // Written as given; nothing here ties it to a customer record.
            @XmlElement(name = "CustomerID", required = true)
            protected String customerID;
            // Lines follow the same pattern as the invoice list: no setter, filled directly by
            // JAXB, and added through getLine().
            @XmlElement(name = "Line")
            protected List<SourceDocuments.SalesInvoices.Invoice.Line> line;
            // Set by hand; nothing derives these totals from the lines.
            @XmlElement(name = "DocumentTotals", required = true)
            protected SourceDocuments.SalesInvoices.Invoice.DocumentTotals documentTotals;

            /**
             * Gets the value of the invoiceNo property.
             */
            public String getInvoiceNo() {
                return invoiceNo;
            }

            /**
             * Sets the value of the invoiceNo property.
             */
            public void setInvoiceNo(String value) {
                this.invoiceNo = value;
            }

            /**
             * Gets the value of the atcud property.
             */
            public String getATCUD() {
                return atcud;
            }

            /**
             * Sets the value of the atcud property.
             */
            public void setATCUD(String value) {
                this.atcud = value;
            }

            /**
             * Gets the value of the documentStatus property.
             */
            public SourceDocuments.SalesInvoices.Invoice.DocumentStatus getDocumentStatus() {
                return documentStatus;
            }

            /**
             * Sets the value of the documentStatus property.
             */
            public void setDocumentStatus(SourceDocuments.SalesInvoices.Invoice.DocumentStatus value) {
                this.documentStatus = value;
            }

            /**
             * Gets the value of the hash property.
             */
            public String getHash() {
                return hash;
            }

            /**
             * Sets the value of the hash property.
             */
            public void setHash(String value) {
                this.hash = value;
            }

            /**
             * Gets the value of the hashControl property.
             */
            public String getHashControl() {
                return hashControl;
            }

            /**
             * Sets the value of the hashControl property.
             */
            public void setHashControl(String value) {
                this.hashControl = value;
            }

            /**
             * Gets the value of the period property.
             */
            public Integer getPeriod() {
                return period;
            }

            /**
             * Sets the value of the period property.
             */
            public void setPeriod(Integer value) {
                this.period = value;
            }

            /**
             * Gets the value of the invoiceDate property.
             */
            public XMLGregorianCalendar getInvoiceDate() {
                return invoiceDate;
            }

            /**
             * Sets the value of the invoiceDate property.
             */
            public void setInvoiceDate(XMLGregorianCalendar value) {
                this.invoiceDate = value;
            }

            /**
             * Gets the value of the invoiceType property.
             */
            public String getInvoiceType() {
                return invoiceType;
            }

            /**
             * Sets the value of the invoiceType property.
             */
            public void setInvoiceType(String value) {
                this.invoiceType = value;
            }

            /**
             * Gets the value of the specialRegimes property.
             */
            public SpecialRegimes getSpecialRegimes() {
                return specialRegimes;
            }

            /**
             * Sets the value of the specialRegimes property.
             */
            public void setSpecialRegimes(SpecialRegimes value) {
                this.specialRegimes = value;
            }

            /**
             * Gets the value of the sourceID property.
             */
            public String getSourceID() {
                return sourceID;
            }

            /**
             * Sets the value of the sourceID property.
             */
            public void setSourceID(String value) {
                this.sourceID = value;
            }

            /**
             * Gets the value of the eacCode property.
             */
            public String getEACCode() {
                return eacCode;
            }

            /**
             * Sets the value of the eacCode property.
             */
            public void setEACCode(String value) {
                this.eacCode = value;
            }

            /**
             * Gets the value of the systemEntryDate property.
             */
            public XMLGregorianCalendar getSystemEntryDate() {
                return systemEntryDate;
            }

            /**
             * Sets the value of the systemEntryDate property.
             */
            public void setSystemEntryDate(XMLGregorianCalendar value) {
                this.systemEntryDate = value;
            }

            /**
             * Gets the value of the customerID property.
             */
            public String getCustomerID() {
                return customerID;
            }

            /**
             * Sets the value of the customerID property.
             */
            public void setCustomerID(String value) {
                this.customerID = value;
            }

            /**
             * Gets the live list of Line elements, created on first access; add to it to add elements.
             */
            public List<SourceDocuments.SalesInvoices.Invoice.Line> getLine() {
                // Created only on first access; null and empty both write no Line elements, and
                // callers change the field itself.
                if (line == null) {
                    line = new ArrayList<SourceDocuments.SalesInvoices.Invoice.Line>();
                }
                return this.line;
            }

            /**
             * Gets the value of the documentTotals property.
             */
            public SourceDocuments.SalesInvoices.Invoice.DocumentTotals getDocumentTotals() {
                return documentTotals;
            }

            /**
             * Sets the value of the documentTotals property.
             */
            public void setDocumentTotals(SourceDocuments.SalesInvoices.Invoice.DocumentTotals value) {
                this.documentTotals = value;
            }

            /**
             * <p>State of the invoice (N normal, A cancelled...), since when, and who set it.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "invoiceStatus",
                "invoiceStatusDate",
                "reason",
                "sourceID",
                "sourceBilling"
            })
            public static class DocumentStatus {

                // InvoiceStatus is free text. The N and A named above are not enforced, and any
                // string is written.
                @XmlElement(name = "InvoiceStatus", required = true)
                protected String invoiceStatus;
                // Declared as xs:dateTime, so the status time is written with a time of day.
                @XmlElement(name = "InvoiceStatusDate", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar invoiceStatusDate;
                // Reason is optional; null leaves it out.
                @XmlElement(name = "Reason")
                protected String reason;
                @XmlElement(name = "SourceID", required = true)
                protected String sourceID;
                @XmlElement(name = "SourceBilling", required = true)
                protected SAFTPTSourceBilling sourceBilling;

                /**
                 * Gets the value of the invoiceStatus property.
                 */
                public String getInvoiceStatus() {
                    return invoiceStatus;
                }

                /**
                 * Sets the value of the invoiceStatus property.
                 */
                public void setInvoiceStatus(String value) {
                    this.invoiceStatus = value;
                }

                /**
                 * Gets the value of the invoiceStatusDate property.
                 */
                public XMLGregorianCalendar getInvoiceStatusDate() {
                    return invoiceStatusDate;
                }

                /**
                 * Sets the value of the invoiceStatusDate property.
                 */
                public void setInvoiceStatusDate(XMLGregorianCalendar value) {
                    this.invoiceStatusDate = value;
                }

                /**
                 * Gets the value of the reason property.
                 */
                public String getReason() {
                    return reason;
                }

                /**
                 * Sets the value of the reason property.
                 */
                public void setReason(String value) {
                    this.reason = value;
                }

                /**
                 * Gets the value of the sourceID property.
                 */
                public String getSourceID() {
                    return sourceID;
                }

                /**
                 * Sets the value of the sourceID property.
                 */
                public void setSourceID(String value) {
                    this.sourceID = value;
                }

                /**
                 * Gets the value of the sourceBilling property.
                 */
                public SAFTPTSourceBilling getSourceBilling() {
                    return sourceBilling;
                }

                /**
                 * Sets the value of the sourceBilling property.
                 */
                public void setSourceBilling(SAFTPTSourceBilling value) {
                    this.sourceBilling = value;
                }

            }

            /**
             * <p>One line of the invoice. Only one of debit (credit notes) or credit (invoices) amount is set.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "lineNumber",
                "productCode",
                "productDescription",
                "quantity",
                "unitOfMeasure",
                "unitPrice",
                "taxPointDate",
                "references",
                "description",
                "debitAmount",
                "creditAmount",
                "tax",
                "taxExemptionReason",
                "taxExemptionCode",
                "settlementAmount"
            })
            public static class Line {

                // LineNumber is set by hand. Nothing keeps the lines numbered 1, 2, 3 in list
                // order.
                @XmlElement(name = "LineNumber", required = true)
                protected BigInteger lineNumber;
                @XmlElement(name = "ProductCode", required = true)
                protected String productCode;
                @XmlElement(name = "ProductDescription", required = true)
                protected String productDescription;
                // Quantity and UnitPrice are written with the scale they carry; 2 and 2.000 print
                // differently.
                @XmlElement(name = "Quantity", required = true)
                protected BigDecimal quantity;
                @XmlElement(name = "UnitOfMeasure", required = true)
                protected String unitOfMeasure;
                @XmlElement(name = "UnitPrice", required = true)
                protected BigDecimal unitPrice;
                // Declared as xs:date, so only year, month and day belong here.
                @XmlElement(name = "TaxPointDate", required = true)
                @XmlSchemaType(name = "date")
                protected XMLGregorianCalendar taxPointDate;
                // Optional list with no setter; null or empty writes no References element.
                @XmlElement(name = "References")
                protected List<References> references;
                @XmlElement(name = "Description", required = true)
                protected String description;
                // Both amounts are optional and independent of each other. The one-of rule in the
                // class comment is the caller's to keep, and setting both writes both.
                @XmlElement(name = "DebitAmount")
                protected BigDecimal debitAmount;
                @XmlElement(name = "CreditAmount")
                protected BigDecimal creditAmount;
                // Every invoice line requires a Tax element, whereas on receipt lines the tax is
                // optional and of type PaymentTax.
                @XmlElement(name = "Tax", required = true)
                protected Tax tax;
                // Exemption reason and code are each written only when set; nothing here ties one
                // to the other.
                @XmlElement(name = "TaxExemptionReason")
                protected String taxExemptionReason;
                @XmlElement(name = "TaxExemptionCode")
                protected String taxExemptionCode;
                // Optional; null leaves SettlementAmount out.
                @XmlElement(name = "SettlementAmount")
                protected BigDecimal settlementAmount;

                /**
                 * Gets the value of the lineNumber property.
                 */
                public BigInteger getLineNumber() {
                    return lineNumber;
                }

                /**
                 * Sets the value of the lineNumber property.
                 */
                public void setLineNumber(BigInteger value) {
                    this.lineNumber = value;
                }

                /**
                 * Gets the value of the productCode property.
                 */
                public String getProductCode() {
                    return productCode;
                }

                /**
                 * Sets the value of the productCode property.
                 */
                public void setProductCode(String value) {
                    this.productCode = value;
                }

                /**
                 * Gets the value of the productDescription property.
                 */
                public String getProductDescription() {
                    return productDescription;
                }

                /**
                 * Sets the value of the productDescription property.
                 */
                public void setProductDescription(String value) {
                    this.productDescription = value;
                }

                /**
                 * Gets the value of the quantity property.
                 */
                public BigDecimal getQuantity() {
                    return quantity;
                }

                /**
                 * Sets the value of the quantity property.
                 */
                public void setQuantity(BigDecimal value) {
                    this.quantity = value;
                }

                /**
                 * Gets the value of the unitOfMeasure property.
                 */
                public String getUnitOfMeasure() {
                    return unitOfMeasure;
                }

                /**
                 * Sets the value of the unitOfMeasure property.
                 */
                public void setUnitOfMeasure(String value) {
                    this.unitOfMeasure = value;
                }

                /**
                 * Gets the value of the unitPrice property.
                 */
                public BigDecimal getUnitPrice() {
                    return unitPrice;
                }

                /**
                 * Sets the value of the unitPrice property.
                 */
                public void setUnitPrice(BigDecimal value) {
                    this.unitPrice = value;
                }

                /**
                 * Gets the value of the taxPointDate property.
                 */
                public XMLGregorianCalendar getTaxPointDate() {
                    return taxPointDate;
                }

                /**
                 * Sets the value of the taxPointDate property.
                 */
                public void setTaxPointDate(XMLGregorianCalendar value) {
                    this.taxPointDate = value;
                }

                /**
                 * Gets the live list of References elements, created on first access; add to it to add elements.
                 */
                public List<References> getReferences() {
                    // Created on first access; both null and empty write no References elements.
                    if (references == null) {
                        references = new ArrayList<References>();
                    }
                    return this.references;
                }

                /**
                 * Gets the value of the description property.
                 */
                public String getDescription() {
                    return description;
                }

                /**
                 * Sets the value of the description property.
                 */
                public void setDescription(String value) {
                    this.description = value;
                }

                /**
                 * Gets the value of the debitAmount property.
                 */
                public BigDecimal getDebitAmount() {
                    return debitAmount;
                }

                /**
                 * Sets the value of the debitAmount property.
                 */
                public void setDebitAmount(BigDecimal value) {
                    this.debitAmount = value;
                }

                /**
                 * Gets the value of the creditAmount property.
                 */
                public BigDecimal getCreditAmount() {
                    return creditAmount;
                }

                /**
                 * Sets the value of the creditAmount property.
                 */
                public void setCreditAmount(BigDecimal value) {
                    this.creditAmount = value;
                }

                /**
                 * Gets the value of the tax property.
                 */
                public Tax getTax() {
                    return tax;
                }

                /**
                 * Sets the value of the tax property.
                 */
                public void setTax(Tax value) {
                    this.tax = value;
                }

                /**
                 * Gets the value of the taxExemptionReason property.
                 */
                public String getTaxExemptionReason() {
                    return taxExemptionReason;
                }

                /**
                 * Sets the value of the taxExemptionReason property.
                 */
                public void setTaxExemptionReason(String value) {
                    this.taxExemptionReason = value;
                }

                /**
                 * Gets the value of the taxExemptionCode property.
                 */
                public String getTaxExemptionCode() {
                    return taxExemptionCode;
                }

                /**
                 * Sets the value of the taxExemptionCode property.
                 */
                public void setTaxExemptionCode(String value) {
                    this.taxExemptionCode = value;
                }

                /**
                 * Gets the value of the settlementAmount property.
                 */
                public BigDecimal getSettlementAmount() {
                    return settlementAmount;
                }

                /**
                 * Sets the value of the settlementAmount property.
                 */
                public void setSettlementAmount(BigDecimal value) {
                    this.settlementAmount = value;
                }

            }

            /**
             * <p>Totals of the invoice: tax, amount without tax, amount with tax.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "taxPayable",
                "netTotal",
                "grossTotal"
            })
            public static class DocumentTotals {

                // The three totals are set separately, and nothing computes gross from the other
                // two. For example, net 100.00 with tax 23.00 should be given a gross of 123.00.
                @XmlElement(name = "TaxPayable", required = true)
                protected BigDecimal taxPayable;
                @XmlElement(name = "NetTotal", required = true)
                protected BigDecimal netTotal;
                @XmlElement(name = "GrossTotal", required = true)
                protected BigDecimal grossTotal;

                /**
                 * Gets the value of the taxPayable property.
                 */
                public BigDecimal getTaxPayable() {
                    return taxPayable;
                }

                /**
                 * Sets the value of the taxPayable property.
                 */
                public void setTaxPayable(BigDecimal value) {
                    this.taxPayable = value;
                }

                /**
                 * Gets the value of the netTotal property.
                 */
                public BigDecimal getNetTotal() {
                    return netTotal;
                }

                /**
                 * Sets the value of the netTotal property.
                 */
                public void setNetTotal(BigDecimal value) {
                    this.netTotal = value;
                }

                /**
                 * Gets the value of the grossTotal property.
                 */
                public BigDecimal getGrossTotal() {
                    return grossTotal;
                }

                /**
                 * Sets the value of the grossTotal property.
                 */
                public void setGrossTotal(BigDecimal value) {
                    this.grossTotal = value;
                }

            }
        }
    }

    /**
     * <p>The receipts of the period, with their count and the totals of reversals (debit) and
     * receipts (credit).
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "numberOfEntries",
        "totalDebit",
        "totalCredit",
        "payment"
    })
    public static class Payments {

        // As with SalesInvoices, this count is set by hand and has to match the size of
        // getPayment().
        @XmlElement(name = "NumberOfEntries", required = true)
        protected BigInteger numberOfEntries;
        // The reversal total is set by hand, not summed from the receipts.
        @XmlElement(name = "TotalDebit", required = true)
        protected BigDecimal totalDebit;
        // The receipt total is set by hand; for example, receipts of 50.00 and 70.00 give 120.00.
        @XmlElement(name = "TotalCredit", required = true)
        protected BigDecimal totalCredit;
        // There is no setter; JAXB fills the field directly, and callers add receipts through
        // getPayment().
        @XmlElement(name = "Payment")
        protected List<SourceDocuments.Payments.Payment> payment;

        /**
         * Gets the value of the numberOfEntries property.
         */
        public BigInteger getNumberOfEntries() {
            return numberOfEntries;
        }

        /**
         * Sets the value of the numberOfEntries property.
         */
        public void setNumberOfEntries(BigInteger value) {
            this.numberOfEntries = value;
        }

        /**
         * Gets the value of the totalDebit property.
         */
        public BigDecimal getTotalDebit() {
            return totalDebit;
        }

        /**
         * Sets the value of the totalDebit property.
         */
        public void setTotalDebit(BigDecimal value) {
            this.totalDebit = value;
        }

        /**
         * Gets the value of the totalCredit property.
         */
        public BigDecimal getTotalCredit() {
            return totalCredit;
        }

        /**
         * Sets the value of the totalCredit property.
         */
        public void setTotalCredit(BigDecimal value) {
            this.totalCredit = value;
        }

        /**
         * Gets the live list of Payment elements, created on first access; add to it to add elements.
         */
        public List<SourceDocuments.Payments.Payment> getPayment() {
            // Created only on first access, so an untouched list stays null. Both null and empty
            // write no Payment elements.
            if (payment == null) {
                payment = new ArrayList<SourceDocuments.Payments.Payment>();
            }
            return this.payment;
        }

        /**
         * <p>One receipt (RB) or reversal of a receipt (RE).
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "paymentRefNo",
            "atcud",
            "period",
            "transactionDate",
            "paymentType",
            "documentStatus",
            "paymentMethod",
            "sourceID",
            "systemEntryDate",
            "customerID",
            "line",
            "documentTotals",
            "withholdingTax"
        })
        public static class Payment {

            // PaymentRefNo and ATCUD are written as given, with no format or uniqueness check
            // here.
            @XmlElement(name = "PaymentRefNo", required = true)
            protected String paymentRefNo;
            @XmlElement(name = "ATCUD", required = true)
            protected String atcud;
            // An Integer, so an unset period is omitted rather than written as 0.
            @XmlElement(name = "Period")
            protected Integer period;
            // Declared as xs:date, so only the day belongs in this calendar.
            @XmlElement(name = "TransactionDate", required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar transactionDate;
            // An enum, marshalled by its constant name, RC or RG.
            @XmlElement(name = "PaymentType", required = true)
            protected SAFTPTPaymentType paymentType;
            // Qualified as Payment.DocumentStatus, which has SourcePayment where the invoice class
            // of the same simple name has SourceBilling.
            @XmlElement(name = "DocumentStatus", required = true)
            protected SourceDocuments.Payments.Payment.DocumentStatus documentStatus;
            // A receipt paid by two means holds two PaymentMethod entries. Their amounts are not
            // checked against the document totals.
            @XmlElement(name = "PaymentMethod")
            protected List<PaymentMethod> paymentMethod;
            @XmlElement(name = "SourceID", required = true)
            protected String sourceID;
            // Declared as xs:dateTime, so this calendar carries a time of day.
            @XmlElement(name = "SystemEntryDate", required = true)
            @XmlSchemaType(name = "dateTime")
            protected XMLGregorianCalendar systemEntryDate;
            @XmlElement(name = "CustomerID", required = true)
            protected String customerID;
            // There is no setter; lines are added through getLine().
            @XmlElement(name = "Line")
            protected List<SourceDocuments.Payments.Payment.Line> line;
            // Set by hand, not derived from the lines.
            @XmlElement(name = "DocumentTotals", required = true)
            protected SourceDocuments.Payments.Payment.DocumentTotals documentTotals;
            // WithholdingTax comes last in propOrder, after DocumentTotals; moving it in propOrder
            // changes the element order.
            @XmlElement(name = "WithholdingTax")
            protected List<WithholdingTax> withholdingTax;

            /**
             * Gets the value of the paymentRefNo property.
             */
            public String getPaymentRefNo() {
                return paymentRefNo;
            }

            /**
             * Sets the value of the paymentRefNo property.
             */
            public void setPaymentRefNo(String value) {
                this.paymentRefNo = value;
            }

            /**
             * Gets the value of the atcud property.
             */
            public String getATCUD() {
                return atcud;
            }

            /**
             * Sets the value of the atcud property.
             */
            public void setATCUD(String value) {
                this.atcud = value;
            }

            /**
             * Gets the value of the period property.
             */
            public Integer getPeriod() {
                return period;
            }

            /**
             * Sets the value of the period property.
             */
            public void setPeriod(Integer value) {
                this.period = value;
            }

            /**
             * Gets the value of the transactionDate property.
             */
            public XMLGregorianCalendar getTransactionDate() {
                return transactionDate;
            }

            /**
             * Sets the value of the transactionDate property.
             */
            public void setTransactionDate(XMLGregorianCalendar value) {
                this.transactionDate = value;
            }

            /**
             * Gets the value of the paymentType property.
             */
            public SAFTPTPaymentType getPaymentType() {
                return paymentType;
            }

            /**
             * Sets the value of the paymentType property.
             */
            public void setPaymentType(SAFTPTPaymentType value) {
                this.paymentType = value;
            }

            /**
             * Gets the value of the documentStatus property.
             */
            public SourceDocuments.Payments.Payment.DocumentStatus getDocumentStatus() {
                return documentStatus;
            }

            /**
             * Sets the value of the documentStatus property.
             */
            public void setDocumentStatus(SourceDocuments.Payments.Payment.DocumentStatus value) {
                this.documentStatus = value;
            }

            /**
             * Gets the live list of PaymentMethod elements, created on first access; add to it to add elements.
             */
            public List<PaymentMethod> getPaymentMethod() {
                // Created on first access; null and empty both write no PaymentMethod elements.
                if (paymentMethod == null) {
                    paymentMethod = new ArrayList<PaymentMethod>();
                }
                return this.paymentMethod;
            }

            /**
             * Gets the value of the sourceID property.
             */
            public String getSourceID() {
                return sourceID;
            }

            /**
             * Sets the value of the sourceID property.
             */
            public void setSourceID(String value) {
                this.sourceID = value;
            }

            /**
             * Gets the value of the systemEntryDate property.
             */
            public XMLGregorianCalendar getSystemEntryDate() {
                return systemEntryDate;
            }

            /**
             * Sets the value of the systemEntryDate property.
             */
            public void setSystemEntryDate(XMLGregorianCalendar value) {
                this.systemEntryDate = value;
            }

            /**
             * Gets the value of the customerID property.
             */
            public String getCustomerID() {
                return customerID;
            }

            /**
             * Sets the value of the customerID property.
             */
            public void setCustomerID(String value) {
                this.customerID = value;
            }

            /**
             * Gets the live list of Line elements, created on first access; add to it to add elements.
             */
            public List<SourceDocuments.Payments.Payment.Line> getLine() {
                // Created on first access; null and empty both write no Line elements.
                if (line == null) {
                    line = new ArrayList<SourceDocuments.Payments.Payment.Line>();
                }
                return this.line;
            }

            /**
             * Gets the value of the documentTotals property.
             */
            public SourceDocuments.Payments.Payment.DocumentTotals getDocumentTotals() {
                return documentTotals;
            }

            /**
             * Sets the value of the documentTotals property.
             */
            public void setDocumentTotals(SourceDocuments.Payments.Payment.DocumentTotals value) {
                this.documentTotals = value;
            }

            /**
             * Gets the live list of WithholdingTax elements, created on first access; add to it to add elements.
             */
            public List<WithholdingTax> getWithholdingTax() {
                // Created on first access; null and empty both write no WithholdingTax elements.
                if (withholdingTax == null) {
                    withholdingTax = new ArrayList<WithholdingTax>();
                }
                return this.withholdingTax;
            }

            /**
             * <p>State of the receipt (N normal, A cancelled), since when, and who set it.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "paymentStatus",
                "paymentStatusDate",
                "reason",
                "sourceID",
                "sourcePayment"
            })
            public static class DocumentStatus {

                // PaymentStatus is free text; the N and A named above are not enforced.
                @XmlElement(name = "PaymentStatus", required = true)
                protected String paymentStatus;
                // Declared as xs:dateTime, so a time of day is written with the date.
                @XmlElement(name = "PaymentStatusDate", required = true)
                @XmlSchemaType(name = "dateTime")
                protected XMLGregorianCalendar paymentStatusDate;
                // Reason is optional; null leaves it out.
                @XmlElement(name = "Reason")
                protected String reason;
                @XmlElement(name = "SourceID", required = true)
                protected String sourceID;
                @XmlElement(name = "SourcePayment", required = true)
                protected SAFTPTSourcePayment sourcePayment;

                /**
                 * Gets the value of the paymentStatus property.
                 */
                public String getPaymentStatus() {
                    return paymentStatus;
                }

                /**
                 * Sets the value of the paymentStatus property.
                 */
                public void setPaymentStatus(String value) {
                    this.paymentStatus = value;
                }

                /**
                 * Gets the value of the paymentStatusDate property.
                 */
                public XMLGregorianCalendar getPaymentStatusDate() {
                    return paymentStatusDate;
                }

                /**
                 * Sets the value of the paymentStatusDate property.
                 */
                public void setPaymentStatusDate(XMLGregorianCalendar value) {
                    this.paymentStatusDate = value;
                }

                /**
                 * Gets the value of the reason property.
                 */
                public String getReason() {
                    return reason;
                }

                /**
                 * Sets the value of the reason property.
                 */
                public void setReason(String value) {
                    this.reason = value;
                }

                /**
                 * Gets the value of the sourceID property.
                 */
                public String getSourceID() {
                    return sourceID;
                }

                /**
                 * Sets the value of the sourceID property.
                 */
                public void setSourceID(String value) {
                    this.sourceID = value;
                }

                /**
                 * Gets the value of the sourcePayment property.
                 */
                public SAFTPTSourcePayment getSourcePayment() {
                    return sourcePayment;
                }

                /**
                 * Sets the value of the sourcePayment property.
                 */
                public void setSourcePayment(SAFTPTSourcePayment value) {
                    this.sourcePayment = value;
                }

            }

            /**
             * <p>One line of the receipt. Tax is set only on receipts under the cash VAT scheme (RC).
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "lineNumber",
                "sourceDocumentID",
                "debitAmount",
                "creditAmount",
                "tax",
                "taxExemptionReason",
                "taxExemptionCode"
            })
            public static class Line {

                // LineNumber is set by hand; nothing here keeps the numbering in step with list
                // order.
                @XmlElement(name = "LineNumber", required = true)
                protected BigInteger lineNumber;
                // One receipt line can settle several invoices, one SourceDocumentID each. There
                // is no setter; null or empty writes none.
                @XmlElement(name = "SourceDocumentID")
                protected List<SourceDocuments.Payments.Payment.Line.SourceDocumentID> sourceDocumentID;
                // Debit and credit are both optional and independent; nothing here checks that
                // only one is set.
                @XmlElement(name = "DebitAmount")
                protected BigDecimal debitAmount;
                @XmlElement(name = "CreditAmount")
                protected BigDecimal creditAmount;
                // PaymentTax, not the invoice line Tax type. It is optional here, so null writes
                // no Tax element.
                @XmlElement(name = "Tax")
                protected PaymentTax tax;
                // Exemption reason and code are each written only when set.
                @XmlElement(name = "TaxExemptionReason")
                protected String taxExemptionReason;
                @XmlElement(name = "TaxExemptionCode")
                protected String taxExemptionCode;

                /**
                 * Gets the value of the lineNumber property.
                 */
                public BigInteger getLineNumber() {
                    return lineNumber;
                }

                /**
                 * Sets the value of the lineNumber property.
                 */
                public void setLineNumber(BigInteger value) {
                    this.lineNumber = value;
                }

                /**
                 * Gets the live list of SourceDocumentID elements, created on first access; add to it to add elements.
                 */
                public List<SourceDocuments.Payments.Payment.Line.SourceDocumentID> getSourceDocumentID() {
                    // Created on first access; null and empty both write no SourceDocumentID
                    // elements.
                    if (sourceDocumentID == null) {
                        sourceDocumentID = new ArrayList<SourceDocuments.Payments.Payment.Line.SourceDocumentID>();
                    }
                    return this.sourceDocumentID;
                }

                /**
                 * Gets the value of the debitAmount property.
                 */
                public BigDecimal getDebitAmount() {
                    return debitAmount;
                }

                /**
                 * Sets the value of the debitAmount property.
                 */
                public void setDebitAmount(BigDecimal value) {
                    this.debitAmount = value;
                }

                /**
                 * Gets the value of the creditAmount property.
                 */
                public BigDecimal getCreditAmount() {
                    return creditAmount;
                }

                /**
                 * Sets the value of the creditAmount property.
                 */
                public void setCreditAmount(BigDecimal value) {
                    this.creditAmount = value;
                }

                /**
                 * Gets the value of the tax property.
                 */
                public PaymentTax getTax() {
                    return tax;
                }

                /**
                 * Sets the value of the tax property.
                 */
                public void setTax(PaymentTax value) {
                    this.tax = value;
                }

                /**
                 * Gets the value of the taxExemptionReason property.
                 */
                public String getTaxExemptionReason() {
                    return taxExemptionReason;
                }

                /**
                 * Sets the value of the taxExemptionReason property.
                 */
                public void setTaxExemptionReason(String value) {
                    this.taxExemptionReason = value;
                }

                /**
                 * Gets the value of the taxExemptionCode property.
                 */
                public String getTaxExemptionCode() {
                    return taxExemptionCode;
                }

                /**
                 * Sets the value of the taxExemptionCode property.
                 */
                public void setTaxExemptionCode(String value) {
                    this.taxExemptionCode = value;
                }

                /**
                 * <p>The invoice that a receipt line settles, and its date.
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "originatingON",
                    "invoiceDate"
                })
                public static class SourceDocumentID {

                    // Written as given; nothing here checks it against an invoice in
                    // SalesInvoices.
                    @XmlElement(name = "OriginatingON", required = true)
                    protected String originatingON;
                    // Declared as xs:date, so only year, month and day belong here.
                    @XmlElement(name = "InvoiceDate", required = true)
                    @XmlSchemaType(name = "date")
                    protected XMLGregorianCalendar invoiceDate;

                    /**
                     * Gets the value of the originatingON property.
                     */
                    public String getOriginatingON() {
                        return originatingON;
                    }

                    /**
                     * Sets the value of the originatingON property.
                     */
                    public void setOriginatingON(String value) {
                        this.originatingON = value;
                    }

                    /**
                     * Gets the value of the invoiceDate property.
                     */
                    public XMLGregorianCalendar getInvoiceDate() {
                        return invoiceDate;
                    }

                    /**
                     * Sets the value of the invoiceDate property.
                     */
                    public void setInvoiceDate(XMLGregorianCalendar value) {
                        this.invoiceDate = value;
                    }

                }
            }

            /**
             * <p>Totals of the receipt: tax, amount without tax, amount with tax.
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "taxPayable",
                "netTotal",
                "grossTotal"
            })
            public static class DocumentTotals {

                // Set separately, with no cross-check between them. For example, net 50.00 and tax
                // 11.50 should be given a gross of 61.50.
                @XmlElement(name = "TaxPayable", required = true)
                protected BigDecimal taxPayable;
                @XmlElement(name = "NetTotal", required = true)
                protected BigDecimal netTotal;
                @XmlElement(name = "GrossTotal", required = true)
                protected BigDecimal grossTotal;

                /**
                 * Gets the value of the taxPayable property.
                 */
                public BigDecimal getTaxPayable() {
                    return taxPayable;
                }

                /**
                 * Sets the value of the taxPayable property.
                 */
                public void setTaxPayable(BigDecimal value) {
                    this.taxPayable = value;
                }

                /**
                 * Gets the value of the netTotal property.
                 */
                public BigDecimal getNetTotal() {
                    return netTotal;
                }

                /**
                 * Sets the value of the netTotal property.
                 */
                public void setNetTotal(BigDecimal value) {
                    this.netTotal = value;
                }

                /**
                 * Gets the value of the grossTotal property.
                 */
                public BigDecimal getGrossTotal() {
                    return grossTotal;
                }

                /**
                 * Sets the value of the grossTotal property.
                 */
                public void setGrossTotal(BigDecimal value) {
                    this.grossTotal = value;
                }

            }
        }
    }
}
