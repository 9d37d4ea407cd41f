/* Stand-in for the maker's web framework (pt.bratevex.dif): gives the ALRATRO model instance (ISIGESInstance) for a DIF session -
 * what the dispatcher puts in @InjectALRATRO fields; the product binds its implementation in the IoC registry. */
package pt.bratevex.dif.dem.annotations.alratro;

import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.dif.controller.interfaces.IDIFSession;

public interface ISIGESInstanceInitializer {

    /** The ALRATRO instance for the session (a session of no one when null). */
    ISIGESInstance getALRATROInstance(IDIFSession difSession) throws ALRATROException;
}
