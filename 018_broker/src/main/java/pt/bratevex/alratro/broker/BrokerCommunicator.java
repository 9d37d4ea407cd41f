/*
 * Wraps one client socket in object streams that exchange plain String messages. The broker reads
 * requests with readMessage and answers with sendResponse or reportError. It finishes with
 * endTransmission, which sends "end" and then closes the streams and socket. Every message sent or
 * read is logged at debug level through BrokerLogger.
 */
package pt.bratevex.alratro.broker;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.sql.SQLException;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.log.ILogWrapper;
import pt.bratevex.utils.ioc.exception.IoCException;

/**
 * Utility class used for communication between the broker and a connected
 * client.
 */
public class BrokerCommunicator {

    private ObjectInputStream in;

    private ObjectOutputStream out;

    private Socket socket;

    public BrokerCommunicator(Socket socket) throws IOException, IoCException, DataSetException, HibernateException,
            SQLException {
        this.socket = socket;
        // The timeout is configured in seconds while setSoTimeout takes milliseconds, so the
        // default 30 becomes 30000; a read waiting longer throws SocketTimeoutException.
        socket.setSoTimeout(Configuration.getInstance().getTimeOutInSeconds() * 1000);
        // The output stream is created before the input one because the ObjectInputStream
        // constructor blocks until the peer's stream header arrives; the final flush sends this
        // side's header.
        out = new ObjectOutputStream(socket.getOutputStream());
        in = new ObjectInputStream(socket.getInputStream()) {

            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                // Only String may be deserialized; any other class in the stream fails with
                // InvalidClassException before it is loaded, which is what makes the cast in
                // readMessage hold.
                if (!String.class.getName().equals(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "Unexpected class in message stream");
                }
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                // Proxy objects are always rejected.
                throw new InvalidClassException("Unexpected proxy class in message stream");
            }
        };
        out.flush();
    }

    public void acknowledge() throws IOException, IoCException, DataSetException, HibernateException, SQLException {
        sendMessage("MESSAGE=Connection successful");
    }

    public void closeComunication() throws IoCException, DataSetException, HibernateException, SQLException {
        // Each resource is closed in its own try, so a failure on one is logged as a warning and
        // the rest still close.
        if (getIn() != null) {
            try {
                getIn().close();
            } catch (IOException e) {
                getLog().warn(e.getMessage());
            }
        }

        if (getOut() != null) {
            try {
                getOut().close();
            } catch (IOException e) {
                getLog().warn(e.getMessage());
            }
        }

        if (getSocket() != null) {
            try {
                if (!getSocket().isClosed()) {
                    getSocket().close();
                }
            } catch (IOException e) {
                getLog().warn(e.getMessage());
            }
        }
    }

    public void endTransmission() throws IOException, IoCException, DataSetException, HibernateException, SQLException {
        sendMessage("end");
        closeComunication();
    }

    protected ObjectInputStream getIn() {
        return in;
    }

    protected ILogWrapper getLog() throws IoCException, DataSetException, HibernateException, SQLException {
        return BrokerLogger.getInstance();
    }

    protected ObjectOutputStream getOut() {
        return out;
    }

    protected Socket getSocket() {
        return socket;
    }

    public String readMessage() throws IOException, ClassNotFoundException, IoCException, DataSetException,
            HibernateException, SQLException {
        // A null written by the peer reads back as null without passing through resolveClass.
        String message = (String) getIn().readObject();
        getLog().debug("  | read: \"" + message + "\"");
        return message;
    }

    public void reportError(String errorMessage) throws IoCException, DataSetException, HibernateException,
            SQLException {
        try {
            // Null becomes "Unknown"; the text is trimmed and every "| " is removed, so " disk |
            // full " is sent as "ERROR:disk full" before the connection ends.
            if (errorMessage == null) {
                errorMessage = "Unknown";
            }

            sendMessage("ERROR:" + errorMessage.trim().replace("| ", ""));
            endTransmission();
        } catch (IOException e) {
            // If sending fails, the streams and socket are still closed, just without the end
            // marker.
            closeComunication();
        }
    }

    protected void sendMessage(String message) throws IOException, IoCException, DataSetException, HibernateException,
            SQLException {
        getOut().writeObject(message);
        // Flushed after every message so the client receives it without waiting for more output.
        getOut().flush();
        getLog().debug("  | sent: \"" + message + "\"");
    }

    public void sendResponse(ExecutionResult result) throws IOException, IoCException, DataSetException,
            HibernateException, SQLException {

        StringBuffer buffer = new StringBuffer();

        // Success is "SUCCESS:true" followed by ";key:value" per return value in map iteration
        // order, e.g. "SUCCESS:true;id:7"; failure is "ERROR:" plus the exception's stack trace,
        // or nothing after the colon when there is no exception.
        if (result.isSuccess()) {
            buffer.append("SUCCESS:true");

            if (result.getReturnValues() != null && !result.getReturnValues().isEmpty()) {
                for (Map.Entry<String, String> returnValuePair : result.getReturnValues().entrySet()) {
                    buffer.append(";" + returnValuePair.getKey() + ":" + returnValuePair.getValue());
                }
            }

        } else {
            buffer.append("ERROR:");
            if (result.getException() != null) {
                buffer.append(DIFLogger.getStackTrace(result.getException()));
            }
        }

        sendMessage(buffer.toString());
    }
}
