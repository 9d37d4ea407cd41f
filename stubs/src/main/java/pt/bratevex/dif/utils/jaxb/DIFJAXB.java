/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.utils.jaxb.DIFJAXB, writes an object (or JAXBElement) as XML
 * with JAXB (javax.xml.bind), the marshaller properties as given ("jaxb.formatted.output", "jaxb.encoding"...). A failure is logged
 * and reported by the result, the stream keeping what was written. */
package pt.bratevex.dif.utils.jaxb;

import java.io.OutputStream;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import pt.bratevex.dif.utils.logging.DIFLogger;

public class DIFJAXB {

    private DIFJAXB() {
    }

    /** Writes the object as XML to the stream; true when done. */
    public static boolean marshal(Object object, OutputStream out, Map<String, Object> properties) {
        try {
            Class<?> type = object instanceof JAXBElement ? ((JAXBElement<?>) object).getDeclaredType() : object.getClass();
            Marshaller marshaller = JAXBContext.newInstance(type).createMarshaller();
            if (properties != null)
                for (Map.Entry<String, Object> property : properties.entrySet())
                    marshaller.setProperty(property.getKey(), property.getValue());
            marshaller.marshal(object, out);
            return true;
        } catch (JAXBException e) {
            DIFLogger.getLogger().error("Could not write " + object + " as XML: " + e);
            return false;
        }
    }
}
