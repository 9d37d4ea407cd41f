/*
 * Base for broker request handlers. Callers set parameters through addParameter, which lowercases
 * IDs and reduces failures to two parameter exceptions. They then call execute, which refuses to
 * run while any Required field declared on the concrete class is null and otherwise delegates to
 * the subclass. The handler ID comes from the Handler annotation. The ID and the list of required
 * fields are cached in static maps, keyed by class name or by ID, so the reflective lookups run
 * once per handler class. initialize stores the caller ID and execution mode for subclasses to
 * read.
 */
package pt.bratevex.alratro.broker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.alratro.broker.annotations.Handler;
import pt.bratevex.alratro.broker.annotations.Required;
import pt.bratevex.alratro.broker.exceptions.InvalidParameterException;
import pt.bratevex.alratro.broker.exceptions.ParameterConversionException;
import pt.bratevex.alratro.broker.exceptions.RequiredParametersMissingException;
import pt.bratevex.alratro.broker.exceptions.AlraTroBrokerException;

public abstract class AbstractRequestHandler implements IRequestHandler {

    public static enum TemplateState {
        INVALID_CERTIFICATE,
        INVALID_SECURITY_KEY,
        MISSING_CERTIFICATE,
        VALID;

        /**
         * Each of the four constants maps to its own fixed description text; the trailing null is
         * only the fallback after the chain.
         */
        public String getStateDescription() {
            if (this == TemplateState.VALID)
                return "V\ufffdlido e dispon\ufffdvel para uso";
            else if (this == TemplateState.INVALID_SECURITY_KEY)
                return "Indispon\ufffdvel: A chave de seguran\ufffda est\ufffd inv\ufffdlida. Prov\ufffdvel acesso indevido \ufffd tabela de templates";
            else if (this == TemplateState.INVALID_CERTIFICATE)
                return "Indispon\ufffdvel: O certificado de seguran\ufffda da assinatura digital est\ufffd inv\ufffdlido";
            else if (this == TemplateState.MISSING_CERTIFICATE)
                return "Indispon\ufffdvel: O certificado de seguran\ufffda da assinatura digital n\ufffdo existe";
            return null;
        }

        public boolean isValid() {
            return this == TemplateState.VALID;
        }
    }

    /**
     * Handler ID per handler class name, filled by getId on first use so the Handler annotation is
     * read once per class.
     */
    private static Map<String, String>      handlerIDs         = new HashMap<String, String>();

    /**
     * Names of Required-annotated fields per handler ID, filled lazily by
     * getMissingRequiredParameters.
     */
    private static Map<String, List<String>> requiredParameters = new HashMap<String, List<String>>();

    private String                          callerID;
    
    private String                          id;

    private boolean                         synchronousExecution;

    

    @Override
    public final void addParameter(String parameterID, String value) throws AlraTroBrokerException {

        // IDs are lowercased before delegation, so subclasses always receive lowercase IDs; a null
        // ID throws inside the try and is reported as a conversion error.
        try {
            internalAddParameter(parameterID.toLowerCase(), value);
        } catch (Exception e) {
            // The two parameter exceptions pass through unchanged; anything else, including other
            // AlraTroBrokerException types and runtime exceptions from the subclass, is replaced
            // by a ParameterConversionException naming this parameter and value.
            if (e instanceof InvalidParameterException)
                throw (InvalidParameterException) e;
            else if (e instanceof ParameterConversionException)
                throw (ParameterConversionException) e;
            else
                throw new ParameterConversionException(this, parameterID, value);
        }

    }

    @Override
    public final ExecutionResult execute() throws AlraTroBrokerException {

        // Validation runs before internalExecute so subclasses can rely on Required fields being
        // set; all missing names are reported together in one exception.
        List<String> missingRequiredParameters = getMissingRequiredParameters();

        if (!missingRequiredParameters.isEmpty()) {
            throw new RequiredParametersMissingException(this, missingRequiredParameters);
        }

        return internalExecute();
    }

    public String getCallerID() {
        return callerID;
    }

    @Override
    public final String getId() throws AlraTroBrokerException {
        // This is done to avoid creating annotation search operations for each
        // AlraTro request. The ID is pre-loaded and kept on a static variable for
        // future use.
        if (id == null) {
            id = handlerIDs.get(getClass().getName());

            if (id == null) {
                // Not cached yet for this class, so the annotation is read; a class without it
                // never gets an ID and every call throws.
                Handler handlerAnnotation = getClass().getAnnotation(Handler.class);
    
                if (handlerAnnotation == null) {
                    throw new AlraTroBrokerException("The provided handler class " + getClass().getSimpleName()
                            + " does not declare the " + Handler.class.getSimpleName() + " annotation!");
                }
    
                id = handlerAnnotation.value();
                handlerIDs.put(getClass().getName(), id);
            }
        }

        return id;
    }

    protected final List<String> getMissingRequiredParameters() throws AlraTroBrokerException {

        // Keyed by getId, so two handler classes declaring the same ID share one required-field
        // list, built from whichever class checks first.
        List<String> handlerRequiredParameters = requiredParameters.get(getId());
        List<String> missingRequiredParameters = new ArrayList<String>();

        // If this information is not yet loaded, load it now for later usage
        if (handlerRequiredParameters == null) {
            handlerRequiredParameters = new ArrayList<String>();

            // getDeclaredFields covers only the concrete class, so Required fields declared in a
            // superclass are not checked; the list holds field names, not parameter IDs.
            for (Field field : getClass().getDeclaredFields()) {
                if (field.isAnnotationPresent(Required.class)) {
                    handlerRequiredParameters.add(field.getName());
                }
            }

            requiredParameters.put(getId(), handlerRequiredParameters);
        }

        // A required field still null is missing.
        for (String fieldName : handlerRequiredParameters) {
            try {
                Field field = getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                // Primitive fields box to a non-null value and so never count as missing; a
                // Required String left null is reported by its field name.
                if (field.get(this) == null) {
                    missingRequiredParameters.add(fieldName);
                }
            } catch (ReflectiveOperationException e) {
                // A field that cannot be found or read counts as missing rather than failing the
                // check.
                missingRequiredParameters.add(fieldName);
            }
        }
        return missingRequiredParameters;
    }

    @Override
    public final String getParameter(String parameterID) throws AlraTroBrokerException {

        // Underscores are removed but case is kept, so "doc_Id" reaches the subclass as "docId";
        // unlike addParameter, no lowercasing happens here.
        parameterID = parameterID.replaceAll("_", "");
        return internalGetParameter(parameterID);
    }

    public final void initialize(String callerID, boolean synchronousExecution) {
        this.callerID = callerID;
        this.synchronousExecution = synchronousExecution;
    }

    protected abstract void internalAddParameter(String parameterID, String value) throws InvalidParameterException,
            ParameterConversionException, AlraTroBrokerException;

    protected abstract ExecutionResult internalExecute();

    protected abstract String internalGetParameter(String parameterID) throws InvalidParameterException,
            AlraTroBrokerException;

    public boolean isSynchronousExecution() {
        return synchronousExecution;
    }

}
