/*
 * Starts the broker. It binds a server socket from Configuration, prepares every registered
 * request handler, launches DocumentCreationRequestJob in the background and then serves
 * connections one at a time forever. Each connection's source address is compared with the
 * configured database IP: a match goes to the RequestDispatcher, and anything else gets a failure
 * response. Both paths drive BrokerCommunicator in the same order: acknowledge, the response, end
 * of transmission, close.
 */
package pt.bratevex.alratro.broker;

import java.net.ServerSocket;
import java.net.Socket;
import java.sql.SQLException;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ioc.exception.IoCException;

public class Listener {

    private String               configId   = null;
    private String               databaseIP = null;
    private RequestDispatcher    dispatcher = null;
    private String               socketIP   = null;

    public String getConfigId() {
	return configId;
    }

    /**
     * Created on first use and then reused, so every connection shares one dispatcher and its
     * handler map.
     */
    public RequestDispatcher getDispatcher() throws IoCException, DataSetException, HibernateException, SQLException {
	if (dispatcher == null) {
	    dispatcher = new RequestDispatcher(getLog());
	}
	return dispatcher;
    }

    public ILogWrapper getLog() throws IoCException, DataSetException, HibernateException, SQLException {
	return BrokerLogger.getInstance();
    }

    /**
     * Still completes the protocol exchange, so the client receives an explicit failure result
     * rather than a dropped connection. On any error it reports the message over the protocol and
     * rethrows, so run closes the socket.
     */
    private void handleInvalidRequest(Socket socket) throws Exception {
	getLog().warn("The connection receveid is not valid. The only valid connection are the one receveid from " + databaseIP);
	ExecutionResult result = new ExecutionResult(new AlraTroBrokerException("The connection receveid is not valid. The only valid connection are the one receveid from " + databaseIP));
	result.setSuccess(false);
	BrokerCommunicator protocol = new BrokerCommunicator(socket);
	try {
	    protocol.acknowledge();
	    protocol.sendResponse(result);
	    protocol.endTransmission();
	    protocol.closeComunication();
	} catch (Exception e) {
	    protocol.reportError(e.getMessage());
	    throw e;
	}
    }

    private void handleRequest(Socket socket) throws Exception {
	getLog().info("The connection is valid. Proceding to creation of the document.");
	BrokerCommunicator protocol = new BrokerCommunicator(socket);
	try {
	    protocol.acknowledge();
	    getDispatcher().execute(protocol);
	    protocol.endTransmission();
	    protocol.closeComunication();
	} catch (Exception e) {
	    protocol.reportError(e.getMessage());
	    throw e;
	}
    }

    public void run() throws Exception {
	getLog().info("Initializing...");
	Configuration config = Configuration.getInstance();

	// The second argument is the accept backlog. Connections that queue beyond poolSize while one
	// is being served may be refused.
	ServerSocket providerSocket = new ServerSocket(config.getPortNumber(), config.getPoolSize());
	getLog().info("   > Listening on port: " + config.getPortNumber());
	getLog().info("   > Request pool set to: " + config.getPoolSize() + " requests");
	getLog().info("   > Registered " + getDispatcher().getHandlers().size() + " request handler(s)");
	for (Map.Entry<String, IRequestHandler> entry : getDispatcher().getHandlers().entrySet()) {
	    getLog().info("      - Initializing handler [" + StringUtils.fillStringRight(entry.getKey() + "]", 30, " ") + " - " + entry.getValue().getClass().getSimpleName());
	    // Handlers are prepared before the job thread starts and before any connection is
	    // accepted. An exception here escapes run, and no connection is ever served.
	    entry.getValue().prepareExecutionEnvirionment();
	}
	getLog().info("Initialization successfull.\n");

	DocumentCreationRequestJob documentCreationRequestJob = new DocumentCreationRequestJob();
	documentCreationRequestJob.start();	

	while (true) {
	    Socket socket = null;
	    try {
		getLog().info("Waiting for connection...");
		// accept blocks, and each connection is handled on this same thread, so a slow request
		// delays every client waiting behind it.
		socket = providerSocket.accept();
		socketIP = socket.getInetAddress().getHostAddress();

		// Read from Configuration again for every connection rather than once at startup.
		databaseIP = Configuration.getInstance().getdatabaseIP();

		getLog().info("Connection received from " + socketIP);
		// A plain string comparison of textual addresses, so the configured value must match the
		// form getHostAddress produces, such as an IPv4 dotted quad.
		if (!socketIP.equals(databaseIP)) {
		    handleInvalidRequest(socket);
		} else {
		    handleRequest(socket);
		}
		// Skipped when handling throws; the catch below closes the socket then.
		socket.close();
	    } catch (Exception e) {
		BrokerLogger.getInstance().error(DIFLogger.getStackTrace(e));
		if (socket != null) {
		    try {
			socket.close();
		    } catch (Exception closeException) {
			BrokerLogger.getInstance().error(DIFLogger.getStackTrace(closeException));
		    }
		}
	    }
	}

    }

    /**
     * Stores the given configuration directory as configId, which getConfigId returns unchanged.
     */
    public void setConfigId(String configurationDir) {
	this.configId = configurationDir;
    }

}
