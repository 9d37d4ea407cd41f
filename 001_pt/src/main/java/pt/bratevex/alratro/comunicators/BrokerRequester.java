package pt.bratevex.alratro.comunicators;

import java.io.EOFException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import pt.bratevex.dif.utils.logging.DIFLogger;

/**
 * Client side of the ALRATRO broker protocol (see the broker's BrokerCommunicator): connects to the broker, reads its
 * acknowledge ("MESSAGE=..."), sends the request message ("ID=...;CALLER=...;PSYNC=...;KEY=value;...") as a
 * serialized String and reads the answers ("SUCCESS:true;key:value..." or "ERROR:...") until the broker sends "end".
 */
public class BrokerRequester {

    /** When true, every message sent and received is written to the debug log. */
    public static boolean isDebug = false;

    /** Marker the broker sends when the transmission is over. */
    private static final String END_OF_TRANSMISSION = "end";

    /** Prefix of the broker's informative messages (the acknowledge), which are not part of the answer. */
    private static final String INFO_MESSAGE_PREFIX = "MESSAGE=";

    /**
     * Sends one request to the broker and returns its answer. A failure to talk to the broker is returned as an
     * "ERROR: ..." answer, like the broker's own errors.
     *
     * @param brokerIP host of the broker
     * @param port port the broker listens on
     * @param message the request
     * @return the broker's answer(s), joined by ";" when there are several; an "ERROR: ..." answer when there is none
     */
    public static String makerequest(String brokerIP, Integer port, String message) {
        // A null port throws NullPointerException here, which the IOException and
        // ClassNotFoundException handlers below do not catch.
        Socket socket = null;
        StringBuffer answer = new StringBuffer();

        try {
            socket = new Socket(brokerIP, port.intValue());
            // Output first and flushed, so the broker's ObjectInputStream gets its header.
            ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
            out.flush();
            // Reading the stream header blocks until the broker has opened its own
            // ObjectOutputStream.
            ObjectInputStream in = new ObjectInputStream(socket.getInputStream());

            // The request goes out once, on the first informative message; later MESSAGE= lines
            // are neither resent nor added to the answer.
            boolean requestSent = false;
            while (true) {
                String received;
                try {
                    received = (String) in.readObject();
                } catch (EOFException e) {
                    break;
                }
                debug("BrokerRequester read: \"" + received + "\"");

                if (received == null || END_OF_TRANSMISSION.equals(received)) {
                    break;
                }

                if (received.startsWith(INFO_MESSAGE_PREFIX)) {
                    if (!requestSent) {
                        out.writeObject(message);
                        out.flush();
                        requestSent = true;
                        debug("BrokerRequester sent: \"" + message + "\"");
                    }
                } else {
                    // Answers are joined by ";": "SUCCESS:true" then "x:1" gives
                    // "SUCCESS:true;x:1".
                    if (answer.length() > 0) {
                        answer.append(";");
                    }
                    answer.append(received);
                }
            }

        } catch (IOException e) {
            debug("BrokerRequester error: " + e.getMessage());
            return "ERROR: " + e.getMessage();
        } catch (ClassNotFoundException e) {
            debug("BrokerRequester error: " + e.getMessage());
            return "ERROR: " + e.getMessage();
        } finally {
            // Runs on every path, including the early error returns, so the socket is always
            // closed.
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    debug("BrokerRequester error: " + e.getMessage());
                }
            }
        }

        // An empty string is never returned; no answer at all is reported as an error.
        if (answer.length() == 0) {
            return "ERROR: the broker gave no answer";
        }
        return answer.toString();
    }

    private static void debug(String text) {
        if (isDebug) {
            DIFLogger.getLogger().debug(text);
        }
    }
}
