package pelrevan.gerfip.financialservices.callback.ifcr;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the pelrevan.gerfip.financialservices.callback.ifcr package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * JAXB finds this registry through XmlSeeAlso on the service interface.
     */
    public ObjectFactory() {
    }


    /**
     * Create a new IfcrCallbackInput object.
     */
    public IfcrCallbackInput createIfcrCallbackInput() {
        // Each factory method returns a fresh, empty instance with every field unset.
        return new IfcrCallbackInput();
    }


    /**
     * Create a new IfcrCallbackInput.DocumentsInformation object.
     */
    public IfcrCallbackInput.DocumentsInformation createIfcrCallbackInputDocumentsInformation() {
        // JAXB registers the classes returned by these methods, so removing one leaves that class
        // unknown to a context built from this registry.
        return new IfcrCallbackInput.DocumentsInformation();
    }


    /**
     * Create a new IfcrCallbackInput.DocumentsInformation.Document object.
     */
    public IfcrCallbackInput.DocumentsInformation.Document createIfcrCallbackInputDocumentsInformationDocument() {
        return new IfcrCallbackInput.DocumentsInformation.Document();
    }


    /**
     * Create a new IfcrCallbackInput.IncomeOrdersResult object.
     */
    public IfcrCallbackInput.IncomeOrdersResult createIfcrCallbackInputIncomeOrdersResult() {
        return new IfcrCallbackInput.IncomeOrdersResult();
    }


    /**
     * Create a new IfcrCallbackInput.IncomeOrdersResult.Documents object.
     */
    public IfcrCallbackInput.IncomeOrdersResult.Documents createIfcrCallbackInputIncomeOrdersResultDocuments() {
        return new IfcrCallbackInput.IncomeOrdersResult.Documents();
    }


    /**
     * Create a new IfcrCallbackInput.IncomeOrdersResult.Documents.Document object.
     */
    public IfcrCallbackInput.IncomeOrdersResult.Documents.Document createIfcrCallbackInputIncomeOrdersResultDocumentsDocument() {
        return new IfcrCallbackInput.IncomeOrdersResult.Documents.Document();
    }


    /**
     * Create a new IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF object.
     */
    public IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF createIfcrCallbackInputIncomeOrdersResultDocumentsDocumentPDF() {
        // Method names follow the nesting path of the class, so a nesting change in the schema
        // renames the method.
        return new IfcrCallbackInput.IncomeOrdersResult.Documents.Document.PDF();
    }


    /**
     * Create a new IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results object.
     */
    public IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results createIfcrCallbackInputIncomeOrdersResultDocumentsDocumentResults() {
        return new IfcrCallbackInput.IncomeOrdersResult.Documents.Document.Results();
    }


    /**
     * Create a new Messages object.
     */
    public Messages createMessages() {
        // Messages is a top-level class of this package, not nested in IfcrCallbackInput.
        return new Messages();
    }

}
