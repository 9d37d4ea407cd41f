package pelrevan.gerfip.financialservices.callback.client;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the pelrevan.gerfip.financialservices.callback.client package. 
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
     * Create a new CreateClientResult object.
     */
    public CreateClientResult createCreateClientResult() {
        // Each factory method returns a fresh, empty instance with every field unset.
        return new CreateClientResult();
    }


    /**
     * Create a new CreateClientResult.Messages object.
     */
    public CreateClientResult.Messages createCreateClientResultMessages() {
        return new CreateClientResult.Messages();
    }


    /**
     * Create a new Messages object.
     */
    public Messages createMessages() {
        return new Messages();
    }

}
