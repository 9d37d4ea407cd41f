package pt.bratevex.alratro.entities.cxa.model.processamentosaft;

import java.math.BigDecimal;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}NumberOfEntries"/>
 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}TotalDebit"/>
 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}TotalCredit"/>
 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Journal" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "numberOfEntries",
    "totalDebit",
    "totalCredit",
    "journal"
})
@XmlRootElement(name = "GeneralLedgerEntries")
public class GeneralLedgerEntries {

    // The schema type is nonNegativeInteger, but BigInteger accepts negatives, so the caller must
    // keep the count at zero or above.
    @XmlElement(name = "NumberOfEntries", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger numberOfEntries;
    // The debit and credit totals are written exactly as given; nothing here checks that they
    // agree with the journal lines.
    @XmlElement(name = "TotalDebit", required = true)
    protected BigDecimal totalDebit;
    @XmlElement(name = "TotalCredit", required = true)
    protected BigDecimal totalCredit;
    // The journal may be left null, giving a ledger block that holds only the counts and totals.
    @XmlElement(name = "Journal")
    protected Journal journal;

    /**
     * Gets the value of the numberOfEntries property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfEntries() {
        return numberOfEntries;
    }

    /**
     * Sets the value of the numberOfEntries property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfEntries(BigInteger value) {
        this.numberOfEntries = value;
    }

    /**
     * Gets the value of the totalDebit property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalDebit() {
        return totalDebit;
    }

    /**
     * Sets the value of the totalDebit property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalDebit(BigDecimal value) {
        this.totalDebit = value;
    }

    /**
     * Gets the value of the totalCredit property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalCredit() {
        return totalCredit;
    }

    /**
     * Sets the value of the totalCredit property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalCredit(BigDecimal value) {
        this.totalCredit = value;
    }

    /**
     * Gets the value of the journal property.
     * 
     * @return
     *     possible object is
     *     {@link Journal }
     *     
     */
    public Journal getJournal() {
        return journal;
    }

    /**
     * Sets the value of the journal property.
     * 
     * @param value
     *     allowed object is
     *     {@link Journal }
     *     
     */
    public void setJournal(Journal value) {
        this.journal = value;
    }


    /**
     * A periodic posting journal.
     * 
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}JournalID"/>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Description"/>
     *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Transaction" minOccurs="0"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "journalID",
        "description",
        "transaction"
    })
    public static class Journal {

        // A journal needs an ID and a description; it holds at most one transaction in this model.
        @XmlElement(name = "JournalID", required = true)
        protected String journalID;
        @XmlElement(name = "Description", required = true)
        protected String description;
        @XmlElement(name = "Transaction")
        protected Transaction transaction;

        /**
         * Gets the value of the journalID property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getJournalID() {
            return journalID;
        }

        /**
         * Sets the value of the journalID property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setJournalID(String value) {
            this.journalID = value;
        }

        /**
         * Gets the value of the description property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getDescription() {
            return description;
        }

        /**
         * Sets the value of the description property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setDescription(String value) {
            this.description = value;
        }

        /**
         * Gets the value of the transaction property.
         * 
         * @return
         *     possible object is
         *     {@link Transaction }
         *     
         */
        public Transaction getTransaction() {
            return transaction;
        }

        /**
         * Sets the value of the transaction property.
         * 
         * @param value
         *     allowed object is
         *     {@link Transaction }
         *     
         */
        public void setTransaction(Transaction value) {
            this.transaction = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}TransactionID"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Period"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}TransactionDate"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}SourceID"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Description"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}DocArchivalNumber"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}TransactionType"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}GLPostingDate"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}CustomerID" minOccurs="0"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}SupplierID" minOccurs="0"/>
         *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Lines"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "transactionID",
            "period",
            "transactionDate",
            "sourceID",
            "description",
            "docArchivalNumber",
            "transactionType",
            "glPostingDate",
            "customerID",
            "supplierID",
            "lines"
        })
        public static class Transaction {

            @XmlElement(name = "TransactionID", required = true)
            protected String transactionID;
            // Period is a primitive int, so it is always written, as 0 when never set, and it can
            // never be absent.
            @XmlElement(name = "Period")
            protected int period;
            // The dates are XMLGregorianCalendar so JAXB writes them in the lexical form the
            // calendar holds, including any time zone it carries.
            @XmlElement(name = "TransactionDate", required = true)
            protected XMLGregorianCalendar transactionDate;
            @XmlElement(name = "SourceID", required = true)
            protected String sourceID;
            @XmlElement(name = "Description", required = true)
            protected String description;
            @XmlElement(name = "DocArchivalNumber", required = true)
            protected String docArchivalNumber;
            @XmlElement(name = "TransactionType", required = true)
            protected String transactionType;
            @XmlElement(name = "GLPostingDate", required = true)
            protected XMLGregorianCalendar glPostingDate;
            // CustomerID and SupplierID are both optional, and nothing here stops both from being
            // set at once.
            @XmlElement(name = "CustomerID")
            protected String customerID;
            @XmlElement(name = "SupplierID")
            protected String supplierID;
            // Lines is required, so every transaction must carry exactly one debit line and one
            // credit line.
            @XmlElement(name = "Lines", required = true)
            protected Lines lines;

            /**
             * Gets the value of the transactionID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getTransactionID() {
                return transactionID;
            }

            /**
             * Sets the value of the transactionID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setTransactionID(String value) {
                this.transactionID = value;
            }

            /**
             * Gets the value of the period property.
             * 
             */
            public int getPeriod() {
                return period;
            }

            /**
             * Sets the value of the period property.
             * 
             */
            public void setPeriod(int value) {
                this.period = value;
            }

            /**
             * Gets the value of the transactionDate property.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getTransactionDate() {
                return transactionDate;
            }

            /**
             * Sets the value of the transactionDate property.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setTransactionDate(XMLGregorianCalendar value) {
                this.transactionDate = value;
            }

            /**
             * Gets the value of the sourceID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSourceID() {
                return sourceID;
            }

            /**
             * Sets the value of the sourceID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSourceID(String value) {
                this.sourceID = value;
            }

            /**
             * Gets the value of the description property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDescription() {
                return description;
            }

            /**
             * Sets the value of the description property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDescription(String value) {
                this.description = value;
            }

            /**
             * Gets the value of the docArchivalNumber property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDocArchivalNumber() {
                return docArchivalNumber;
            }

            /**
             * Sets the value of the docArchivalNumber property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDocArchivalNumber(String value) {
                this.docArchivalNumber = value;
            }

            /**
             * Gets the value of the transactionType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getTransactionType() {
                return transactionType;
            }

            /**
             * Sets the value of the transactionType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setTransactionType(String value) {
                this.transactionType = value;
            }

            /**
             * Gets the value of the glPostingDate property.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getGLPostingDate() {
                return glPostingDate;
            }

            /**
             * Sets the value of the glPostingDate property.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setGLPostingDate(XMLGregorianCalendar value) {
                this.glPostingDate = value;
            }

            /**
             * Gets the value of the customerID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getCustomerID() {
                return customerID;
            }

            /**
             * Sets the value of the customerID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setCustomerID(String value) {
                this.customerID = value;
            }

            /**
             * Gets the value of the supplierID property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getSupplierID() {
                return supplierID;
            }

            /**
             * Sets the value of the supplierID property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setSupplierID(String value) {
                this.supplierID = value;
            }

            /**
             * Gets the value of the lines property.
             * 
             * @return
             *     possible object is
             *     {@link Lines }
             *     
             */
            public Lines getLines() {
                return lines;
            }

            /**
             * Sets the value of the lines property.
             * 
             * @param value
             *     allowed object is
             *     {@link Lines }
             *     
             */
            public void setLines(Lines value) {
                this.lines = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;all>
             *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}DebitLine"/>
             *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}CreditLine"/>
             *       &lt;/all>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {

            })
            public static class Lines {

                // In an xs:all group the empty propOrder leaves the element order free, but both
                // lines must still be present.
                @XmlElement(name = "DebitLine", required = true)
                protected DebitLine debitLine;
                @XmlElement(name = "CreditLine", required = true)
                protected CreditLine creditLine;

                /**
                 * Gets the value of the debitLine property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link DebitLine }
                 *     
                 */
                public DebitLine getDebitLine() {
                    return debitLine;
                }

                /**
                 * Sets the value of the debitLine property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link DebitLine }
                 *     
                 */
                public void setDebitLine(DebitLine value) {
                    this.debitLine = value;
                }

                /**
                 * Gets the value of the creditLine property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link CreditLine }
                 *     
                 */
                public CreditLine getCreditLine() {
                    return creditLine;
                }

                /**
                 * Sets the value of the creditLine property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link CreditLine }
                 *     
                 */
                public void setCreditLine(CreditLine value) {
                    this.creditLine = value;
                }


                /**
                 * <p>Java class for anonymous complex type.
                 * 
                 * <p>The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}RecordID"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}AccountID"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}SourceDocumentID" minOccurs="0"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}SystemEntryDate"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Description"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}CreditAmount"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "recordID",
                    "accountID",
                    "sourceDocumentID",
                    "systemEntryDate",
                    "description",
                    "creditAmount"
                })
                public static class CreditLine {

                    // The credit and debit lines share the same fields except for the amount
                    // element, so a change to one usually belongs in the other too.
                    @XmlElement(name = "RecordID", required = true)
                    protected String recordID;
                    @XmlElement(name = "AccountID", required = true)
                    protected String accountID;
                    // SourceDocumentID is the only optional field of a line and may be left null.
                    @XmlElement(name = "SourceDocumentID")
                    protected String sourceDocumentID;
                    @XmlElement(name = "SystemEntryDate", required = true)
                    protected XMLGregorianCalendar systemEntryDate;
                    @XmlElement(name = "Description", required = true)
                    protected String description;
                    // Amounts are BigDecimal so scale and value pass to XML without floating point
                    // rounding.
                    @XmlElement(name = "CreditAmount", required = true)
                    protected BigDecimal creditAmount;

                    /**
                     * Gets the value of the recordID property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getRecordID() {
                        return recordID;
                    }

                    /**
                     * Sets the value of the recordID property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setRecordID(String value) {
                        this.recordID = value;
                    }

                    /**
                     * Gets the value of the accountID property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getAccountID() {
                        return accountID;
                    }

                    /**
                     * Sets the value of the accountID property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setAccountID(String value) {
                        this.accountID = value;
                    }

                    /**
                     * Gets the value of the sourceDocumentID property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getSourceDocumentID() {
                        return sourceDocumentID;
                    }

                    /**
                     * Sets the value of the sourceDocumentID property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setSourceDocumentID(String value) {
                        this.sourceDocumentID = value;
                    }

                    /**
                     * Gets the value of the systemEntryDate property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link XMLGregorianCalendar }
                     *     
                     */
                    public XMLGregorianCalendar getSystemEntryDate() {
                        return systemEntryDate;
                    }

                    /**
                     * Sets the value of the systemEntryDate property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link XMLGregorianCalendar }
                     *     
                     */
                    public void setSystemEntryDate(XMLGregorianCalendar value) {
                        this.systemEntryDate = value;
                    }

                    /**
                     * Gets the value of the description property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getDescription() {
                        return description;
                    }

                    /**
                     * Sets the value of the description property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setDescription(String value) {
                        this.description = value;
                    }

                    /**
                     * Gets the value of the creditAmount property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link BigDecimal }
                     *     
                     */
                    public BigDecimal getCreditAmount() {
                        return creditAmount;
                    }

                    /**
                     * Sets the value of the creditAmount property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link BigDecimal }
                     *     
                     */
                    public void setCreditAmount(BigDecimal value) {
                        this.creditAmount = value;
                    }

                }


                /**
                 * <p>Java class for anonymous complex type.
                 * 
                 * <p>The following schema fragment specifies the expected content contained within this class.
                 * 
                 * <pre>
                 * &lt;complexType>
                 *   &lt;complexContent>
                 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
                 *       &lt;sequence>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}RecordID"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}AccountID"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}SourceDocumentID" minOccurs="0"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}SystemEntryDate"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}Description"/>
                 *         &lt;element ref="{urn:OECD:StandardAuditFile-Tax:PT_1.04_01}DebitAmount"/>
                 *       &lt;/sequence>
                 *     &lt;/restriction>
                 *   &lt;/complexContent>
                 * &lt;/complexType>
                 * </pre>
                 * 
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "recordID",
                    "accountID",
                    "sourceDocumentID",
                    "systemEntryDate",
                    "description",
                    "debitAmount"
                })
                public static class DebitLine {

                    // The field layout matches CreditLine; only the final amount element differs.
                    @XmlElement(name = "RecordID", required = true)
                    protected String recordID;
                    @XmlElement(name = "AccountID", required = true)
                    protected String accountID;
                    @XmlElement(name = "SourceDocumentID")
                    protected String sourceDocumentID;
                    @XmlElement(name = "SystemEntryDate", required = true)
                    protected XMLGregorianCalendar systemEntryDate;
                    @XmlElement(name = "Description", required = true)
                    protected String description;
                    @XmlElement(name = "DebitAmount", required = true)
                    protected BigDecimal debitAmount;

                    /**
                     * Gets the value of the recordID property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getRecordID() {
                        return recordID;
                    }

                    /**
                     * Sets the value of the recordID property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setRecordID(String value) {
                        this.recordID = value;
                    }

                    /**
                     * Gets the value of the accountID property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getAccountID() {
                        return accountID;
                    }

                    /**
                     * Sets the value of the accountID property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setAccountID(String value) {
                        this.accountID = value;
                    }

                    /**
                     * Gets the value of the sourceDocumentID property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getSourceDocumentID() {
                        return sourceDocumentID;
                    }

                    /**
                     * Sets the value of the sourceDocumentID property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setSourceDocumentID(String value) {
                        this.sourceDocumentID = value;
                    }

                    /**
                     * Gets the value of the systemEntryDate property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link XMLGregorianCalendar }
                     *     
                     */
                    public XMLGregorianCalendar getSystemEntryDate() {
                        return systemEntryDate;
                    }

                    /**
                     * Sets the value of the systemEntryDate property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link XMLGregorianCalendar }
                     *     
                     */
                    public void setSystemEntryDate(XMLGregorianCalendar value) {
                        this.systemEntryDate = value;
                    }

                    /**
                     * Gets the value of the description property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getDescription() {
                        return description;
                    }

                    /**
                     * Sets the value of the description property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setDescription(String value) {
                        this.description = value;
                    }

                    /**
                     * Gets the value of the debitAmount property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link BigDecimal }
                     *     
                     */
                    public BigDecimal getDebitAmount() {
                        return debitAmount;
                    }

                    /**
                     * Sets the value of the debitAmount property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link BigDecimal }
                     *     
                     */
                    public void setDebitAmount(BigDecimal value) {
                        this.debitAmount = value;
                    }

                }

            }

        }

    }

}
