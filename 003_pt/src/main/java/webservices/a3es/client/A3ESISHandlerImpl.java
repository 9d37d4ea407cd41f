package webservices.a3es.client;

import java.io.IOException;
import java.net.URISyntaxException;

import pt.bratevex.alratro.entities.a3esis.IA3ESISHandler;
import pt.bratevex.utils.config.ConfigurationException;

import webservices.a3es.exceptions.A3ESISException;

/**
 * The A3ES-IS web service handler bound to IA3ESISHandler by A3ESISAppModule. The calls, the shared token and
 * clearToken are those of A3ESISHandler; this adds the token test that callers make for a configuration id.
 */
public class A3ESISHandlerImpl extends A3ESISHandler implements IA3ESISHandler {

    /**
     * Probes the shared token (a 401 clears it). The handler reads the A3ES-IS configuration through
     * A3ESISConfiguration.getInstance(), so the given configuration id (institution, null for the default) does not
     * change the server probed.
     */
    public void testToken(String configurationId) throws ConfigurationException, IOException, A3ESISException, URISyntaxException {
        // The configuration id is dropped here; every id probes the same server and token, and any
        // exception from the shared handler reaches the caller unchanged.
        testToken();
    }
}
