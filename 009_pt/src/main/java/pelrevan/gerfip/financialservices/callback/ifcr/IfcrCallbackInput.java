package pelrevan.gerfip.financialservices.callback.ifcr;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "correlationId",
    "resultStatus",
    "companyCode",
    "totalDocumentsToRegister",
    "totalAmountToRegister",
    "totalDocumentsRegistered",
    "totalAmountRegistered",
    "totalDocumentsWithError",
    "documentsInformation",
    "incomeOrdersResult"
})
@XmlRootElement(name = "IfcrCallbackInput")
public class IfcrCallbackInput {

    // CorrelationId is not marked required here, so it may be null after unmarshalling.
    @XmlElement(name = "CorrelationId")
    protected String correlationId;
    // As a primitive int, a missing ResultStatus reads as 0.
    @XmlElement(name = "ResultStatus")
    protected int resultStatus;
    @XmlElement(name = "CompanyCode")
    protected String companyCode;
    // The wrapper types Integer and BigDecimal use null for an absent element; unboxing a null
    // Integer throws NullPointerException.
    @XmlElement(name = "TotalDocumentsToRegister")
    protected Integer totalDocumentsToRegister;
    // BigDecimal keeps the exact decimal amount; use compareTo rather than equals, since 1.0 and
    // 1.00 are not equal.
    @XmlElement(name = "TotalAmountToRegister")
    protected BigDecimal totalAmountToRegister;
    @XmlElement(name = "TotalDocumentsRegistered")
    protected Integer totalDocumentsRegistered;
    @XmlElement(name = "TotalAmountRegistered")
    protected BigDecimal totalAmountRegistered;
    // No check ties this count to the registered and to-register counts; any values are accepted.
    @XmlElement(name = "TotalDocumentsWithError")
    protected Integer totalDocumentsWithError;
    // DocumentsInformation is optional and may be null; check it before calling getDocument.
    @XmlElement(name = "DocumentsInformation")
    protected IfcrCallbackInput.DocumentsInformation documentsInformation;
    // The only required element here, yet nothing stops a null value from being marshalled.
    @XmlElement(name = "IncomeOrdersResult", required = true)
    protected IfcrCallbackInput.IncomeOrdersResult incomeOrdersResult;

    /**
     * Gets the value of the correlationId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * Sets the value of the correlationId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorrelationId(String value) {
        this.correlationId = value;
    }

    /**
     * Gets the value of the resultStatus property.
     * 
     */
    public int getResultStatus() {
        // Returns 0 when the element was absent.
        return resultStatus;
    }

    /**
     * Sets the value of the resultStatus property.
     * 
     */
    public void setResultStatus(int value) {
        this.resultStatus = value;
    }

    /**
     * Gets the value of the companyCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Sets the value of the companyCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompanyCode(String value) {
        this.companyCode = value;
    }

    /**
     * Gets the value of the totalDocumentsToRegister property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTotalDocumentsToRegister() {
        // May return null; check before unboxing.
        return totalDocumentsToRegister;
    }

    /**
     * Sets the value of the totalDocumentsToRegister property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTotalDocumentsToRegister(Integer value) {
        this.totalDocumentsToRegister = value;
    }

    /**
     * Gets the value of the totalAmountToRegister property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalAmountToRegister() {
        return totalAmountToRegister;
    }

    /**
     * Sets the value of the totalAmountToRegister property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalAmountToRegister(BigDecimal value) {
        this.totalAmountToRegister = value;
    }

    /**
     * Gets the value of the totalDocumentsRegistered property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTotalDocumentsRegistered() {
        return totalDocumentsRegistered;
    }

    /**
     * Sets the value of the totalDocumentsRegistered property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTotalDocumentsRegistered(Integer value) {
        this.totalDocumentsRegistered = value;
    }

    /**
     * Gets the value of the totalAmountRegistered property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTotalAmountRegistered() {
        return totalAmountRegistered;
    }

    /**
     * Sets the value of the totalAmountRegistered property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTotalAmountRegistered(BigDecimal value) {
        this.totalAmountRegistered = value;
    }

    /**
     * Gets the value of the totalDocumentsWithError property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTotalDocumentsWithError() {
        return totalDocumentsWithError;
    }

    /**
     * Sets the value of the totalDocumentsWithError property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTotalDocumentsWithError(Integer value) {
        this.totalDocumentsWithError = value;
    }

    /**
     * Gets the value of the documentsInformation property.
     * 
     * @return
     *     possible object is
     *     {@link IfcrCallbackInput.DocumentsInformation }
     *     
     */
    public IfcrCallbackInput.DocumentsInformation getDocumentsInformation() {
        // May be null because the wrapper element is optional.
        return documentsInformation;
    }

    /**
     * Sets the value of the documentsInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link IfcrCallbackInput.DocumentsInformation }
     *     
     */
    public void setDocumentsInformation(IfcrCallbackInput.DocumentsInformation value) {
        this.documentsInformation = value;
    }

    /**
     * Gets the value of the incomeOrdersResult property.
     * 
     * @return
     *     possible object is
     *     {@link IfcrCallbackInput.IncomeOrdersResult }
     *     
     */
    public IfcrCallbackInput.IncomeOrdersResult getIncomeOrdersResult() {
        // May be null despite required = true, because unmarshalling does not enforce it.
        return incomeOrdersResult;
    }

    /**
     * Sets the value of the incomeOrdersResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IfcrCallbackInput.IncomeOrdersResult }
     *     
     */
    public void setIncomeOrdersResult(IfcrCallbackInput.IncomeOrdersResult value) {
        this.incomeOrdersResult = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "document"
    })
    public static class DocumentsInformation {

        // The repeated Document elements sit directly inside this wrapper, with no extra nesting.
        @XmlElement(name = "Document")
        protected List<IfcrCallbackInput.DocumentsInformation.Document> document;

        /**
         * Gets the value of the document property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the document property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDocument().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link IfcrCallbackInput.DocumentsInformation.Document }
         * 
         * 
         */
        public List<IfcrCallbackInput.DocumentsInformation.Document> getDocument() {
            // Created lazily, so callers always get a non-null list; an empty list marshals no
            // Document elements.
            if (document == null) {
                document = new ArrayList<IfcrCallbackInput.DocumentsInformation.Document>();
            }
            // The live list; edits go straight into the object.
            return this.document;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documentType",
            "documentTypeDescription",
            "totalDocumentsToRegister",
            "totalAmountToRegister",
            "totalDocumentsRegistered",
            "totalAmountRegistered",
            "totalDocumentsWithError"
        })
        public static class Document {

            // Holds the totals for one document type; its counts and amounts are null when their
            // elements are missing.
            @XmlElement(name = "DocumentType")
            protected String documentType;
            @XmlElement(name = "DocumentTypeDescription")
            protected String documentTypeDescription;
            // These per-type totals repeat the top-level fields; no code here keeps them
            // consistent with the overall totals.
            @XmlElement(name = "TotalDocumentsToRegister")
            protected Integer totalDocumentsToRegister;
            @XmlElement(name = "TotalAmountToRegister")
            protected BigDecimal totalAmountToRegister;
            @XmlElement(name = "TotalDocumentsRegistered")
            protected Integer totalDocumentsRegistered;
            @XmlElement(name = "TotalAmountRegistered")
            protected BigDecimal totalAmountRegistered;
            @XmlElement(name = "TotalDocumentsWithError")
            protected Integer totalDocumentsWithError;

            /**
             * Gets the value of the documentType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDocumentType() {
                return documentType;
            }

            /**
             * Sets the value of the documentType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDocumentType(String value) {
                this.documentType = value;
            }

            /**
             * Gets the value of the documentTypeDescription property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getDocumentTypeDescription() {
                return documentTypeDescription;
            }

            /**
             * Sets the value of the documentTypeDescription property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setDocumentTypeDescription(String value) {
                this.documentTypeDescription = value;
            }

            /**
             * Gets the value of the totalDocumentsToRegister property.
             * 
             * @return
             *     possible object is
             *     {@link Integer }
             *     
             */
            public Integer getTotalDocumentsToRegister() {
                // May return null; check before unboxing.
                return totalDocumentsToRegister;
            }

            /**
             * Sets the value of the totalDocumentsToRegister property.
             * 
             * @param value
             *     allowed object is
             *     {@link Integer }
             *     
             */
            public void setTotalDocumentsToRegister(Integer value) {
                this.totalDocumentsToRegister = value;
            }

            /**
             * Gets the value of the totalAmountToRegister property.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getTotalAmountToRegister() {
                // May return null; compare values with compareTo.
                return totalAmountToRegister;
            }

            /**
             * Sets the value of the totalAmountToRegister property.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setTotalAmountToRegister(BigDecimal value) {
                this.totalAmountToRegister = value;
            }

            /**
             * Gets the value of the totalDocumentsRegistered property.
             * 
             * @return
             *     possible object is
             *     {@link Integer }
             *     
             */
            public Integer getTotalDocumentsRegistered() {
                return totalDocumentsRegistered;
            }

            /**
             * Sets the value of the totalDocumentsRegistered property.
             * 
             * @param value
             *     allowed object is
             *     {@link Integer }
             *     
             */
            public void setTotalDocumentsRegistered(Integer value) {
                this.totalDocumentsRegistered = value;
            }

            /**
             * Gets the value of the totalAmountRegistered property.
             * 
             * @return
             *     possible object is
             *     {@link BigDecimal }
             *     
             */
            public BigDecimal getTotalAmountRegistered() {
                return totalAmountRegistered;
            }

            /**
             * Sets the value of the totalAmountRegistered property.
             * 
             * @param value
             *     allowed object is
             *     {@link BigDecimal }
             *     
             */
            public void setTotalAmountRegistered(BigDecimal value) {
                this.totalAmountRegistered = value;
            }

            /**
             * Gets the value of the totalDocumentsWithError property.
             * 
             * @return
             *     possible object is
             *     {@link Integer }
             *     
             */
            public Integer getTotalDocumentsWithError() {
                return totalDocumentsWithError;
            }

            /**
             * Sets the value of the totalDocumentsWithError property.
             * 
             * @param value
             *     allowed object is
             *     {@link Integer }
             *     
             */
            public void setTotalDocumentsWithError(Integer value) {
                this.totalDocumentsWithError = value;
            }

        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "id",
        "type",
        "status",
        "generalMessages",
        "documents"
    })
    public static class IncomeOrdersResult {

        // Every field here is optional, so any getter may return null.
        @XmlElement(name = "Id")
        protected String id;
        @XmlElement(name = "Type")
        protected String type;
        @XmlElement(name = "Status")
        protected String status;
        // No wrapper element: each Messages entry appears as a repeated GeneralMessages element.
        @XmlElement(name = "GeneralMessages")
        protected List<Messages> generalMessages;
        // Documents is a wrapper object and may be null.
        @XmlElement(name = "Documents")
        protected IfcrCallbackInput.IncomeOrdersResult.Documents documents;

        /**
         * Gets the value of the id property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getId() {
            return id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setId(String value) {
            this.id = value;
        }

        /**
         * Gets the value of the type property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getType() {
            return type;
        }

        /**
         * Sets the value of the type property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setType(String value) {
            this.type = value;
        }

        /**
         * Gets the value of the status property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getStatus() {
            return status;
        }

        /**
         * Sets the value of the status property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setStatus(String value) {
            this.status = value;
        }

        /**
         * Gets the value of the generalMessages property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the generalMessages property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getGeneralMessages().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Messages }
         * 
         * 
         */
        public List<Messages> getGeneralMessages() {
            // Created lazily, so it never returns null.
            if (generalMessages == null) {
                generalMessages = new ArrayList<Messages>();
            }
            // The live list; additions are marshalled.
            return this.generalMessages;
        }

        /**
         * Gets the value of the documents property.
         * 
         * @return
         *     possible object is
         *     {@link IfcrCallbackInput.IncomeOrdersResult.Documents }
         *     
         */
        public IfcrCallbackInput.IncomeOrdersResult.Documents getDocuments() {
            // May be null; check before calling getDocument.
            return documents;
        }

        /**
         * Sets the value of the documents property.
         * 
         * @param value
         *     allowed object is
         *     {@link IfcrCallbackInput.IncomeOrdersResult.Documents }
         *     
         */
        public void setDocuments(IfcrCallbackInput.IncomeOrdersResult.Documents value) {
            this.documents = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "document"
        })
        public static class Documents {

            // Repeated Document elements inside the Documents wrapper.
            @XmlElement(name = "Document")
            protected List<IfcrCallbackInput.IncomeOrdersResult.Documents.Document> document;

            /**
             * Gets the value of the document property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the document property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getDocument().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link IfcrCallbackInput.IncomeOrdersResult.Documents.Document }
             * 
             * 
             */
            public List<IfcrCallbackInput.IncomeOrdersResult.Documents.Document> getDocument() {
                // Created lazily, so it never returns null.
                if (document == null) {
                    document = new ArrayList<IfcrCallbackInput.IncomeOrdersResult.Documents.Document>();
                }
                return this.document;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "id",
                "assignmentNumber",
                "year",
                "status",
                "pdf",
                "messages",
                "documentType",
                "results"
            })
            public static class Document {

                // All fields are optional strings or objects, and may be null.
                @XmlElement(name = "Id")
                protected String id;
                @XmlElement(name = "AssignmentNumber")
                protected String assignmentNumber;
                // Year is kept as a String, so it is not parsed or checked as a number.
                @XmlElement(name = "Year")
                protected String year;
                @XmlElement(name = "Status")
                protected String status;
                // PDF is a nested object and may be null when no PDF was sent.
                @XmlElement(name = "PDF")
                protected IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF pdf;
                // Repeated Messages elements with no wrapper, unlike the client package's
                // CreateClientResult.
                @XmlElement(name = "Messages")
                protected List<Messages> messages;
                @XmlElement(name = "DocumentType")
                protected String documentType;
                // Results may be null; its list holds the ResultNumber values.
                @XmlElement(name = "Results")
                protected IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results results;

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setId(String value) {
                    this.id = value;
                }

                /**
                 * Gets the value of the assignmentNumber property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getAssignmentNumber() {
                    return assignmentNumber;
                }

                /**
                 * Sets the value of the assignmentNumber property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setAssignmentNumber(String value) {
                    this.assignmentNumber = value;
                }

                /**
                 * Gets the value of the year property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getYear() {
                    return year;
                }

                /**
                 * Sets the value of the year property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setYear(String value) {
                    this.year = value;
                }

                /**
                 * Gets the value of the status property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getStatus() {
                    return status;
                }

                /**
                 * Sets the value of the status property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setStatus(String value) {
                    this.status = value;
                }

                /**
                 * Gets the value of the pdf property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF }
                 *     
                 */
                public IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF getPDF() {
                    // Returns null when the PDF element is missing.
                    return pdf;
                }

                /**
                 * Sets the value of the pdf property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF }
                 *     
                 */
                public void setPDF(IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF value) {
                    this.pdf = value;
                }

                /**
                 * Gets the value of the messages property.
                 * 
                 * <p>
                 * This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the messages property.
                 * 
                 * <p>
                 * For example, to add a new item, do as follows:
                 * <pre>
                 *    getMessages().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link Messages }
                 * 
                 * 
                 */
                public List<Messages> getMessages() {
                    // Created lazily, so it never returns null.
                    if (messages == null) {
                        messages = new ArrayList<Messages>();
                    }
                    return this.messages;
                }

                /**
                 * Gets the value of the documentType property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getDocumentType() {
                    return documentType;
                }

                /**
                 * Sets the value of the documentType property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setDocumentType(String value) {
                    this.documentType = value;
                }

                /**
                 * Gets the value of the results property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results }
                 *     
                 */
                public IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results getResults() {
                    // May return null.
                    return results;
                }

                /**
                 * Sets the value of the results property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results }
                 *     
                 */
                public void setResults(IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results value) {
                    this.results = value;
                }


                /**
                 * <p>Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "invoicePdfName",
                    "invoicePdf"
                })
                public static class PDF {

                    // InvoicePdfName and InvoicePdf are both optional, so either may be null
                    // alone.
                    @XmlElement(name = "InvoicePdfName")
                    protected String invoicePdfName;
                    // JAXB maps byte[] to xs:base64Binary, so the content is base64 in the XML and
                    // raw bytes here.
                    @XmlElement(name = "InvoicePdf")
                    protected byte[] invoicePdf;

                    /**
                     * Gets the value of the invoicePdfName property.
                     * 
                     * @return
                     *     possible object is
                     *     {@link String }
                     *     
                     */
                    public String getInvoicePdfName() {
                        return invoicePdfName;
                    }

                    /**
                     * Sets the value of the invoicePdfName property.
                     * 
                     * @param value
                     *     allowed object is
                     *     {@link String }
                     *     
                     */
                    public void setInvoicePdfName(String value) {
                        this.invoicePdfName = value;
                    }

                    /**
                     * Gets the value of the invoicePdf property.
                     * 
                     * @return
                     *     possible object is
                     *     byte[]
                     */
                    public byte[] getInvoicePdf() {
                        // Returns the stored array itself, so changes to it change this object.
                        return invoicePdf;
                    }

                    /**
                     * Sets the value of the invoicePdf property.
                     * 
                     * @param value
                     *     allowed object is
                     *     byte[]
                     */
                    public void setInvoicePdf(byte[] value) {
                        // Stores the reference without copying.
                        this.invoicePdf = value;
                    }

                }


                /**
                 * <p>Java class for anonymous complex type.
                 * 
                 */
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "resultNumber"
                })
                public static class Results {

                    // Repeated ResultNumber strings, in document order.
                    @XmlElement(name = "ResultNumber")
                    protected List<String> resultNumber;

                    /**
                     * Gets the value of the resultNumber property.
                     * 
                     * <p>
                     * This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the resultNumber property.
                     * 
                     * <p>
                     * For example, to add a new item, do as follows:
                     * <pre>
                     *    getResultNumber().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link String }
                     * 
                     * 
                     */
                    public List<String> getResultNumber() {
                        // Created lazily, so it never returns null.
                        if (resultNumber == null) {
                            resultNumber = new ArrayList<String>();
                        }
                        return this.resultNumber;
                    }

                }

            }

        }

    }

}
