/*
 * Describes a requirement that can never be satisfied, because checkRequirement marks it invalid
 * without consulting any data. Once processRequirementValidations runs, the engine sees failure
 * for every enrolment type that isRequirementToProcess accepts. The engine supplies its context
 * through inicialization and filters by tpMatricula against availability. On failure the fixed URL
 * opens in a popup. The class is marked deprecated.
 */
package modules.requirements.implementation.sianet.email;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

@Deprecated
public class RequirementImpl implements RequirementModule {
    public static String                              name                = "EMAIL";
    /**
     * Uses the same text key as VALID_MESSAGE, so getValidMessage returns the same key whichever
     * branch is taken.
     */
    public static final String                        NOT_VALID_MESSAGE   = "FORNEMAIL";
    public static final String                        URL                 = "DIFTasks?_PR_=1&_AP_=3&_MD_=1&_SR_=102&_ST_=2";
    public static final String                        VALID_MESSAGE       = "FORNEMAIL";
    /**
     * Lists both engine values joined by a comma; isRequirementToProcess tests tpMatricula against
     * this whole string by substring.
     */
    private String                                    availability        = EngineValues.M.name() + "," +EngineValues.I.name();
    private Hashtable<String, String>                 context             = new Hashtable<String, String>();
    HashMap<String, RequirementModule>                implementations;
    /**
     * True only before processRequirementValidations runs; after that it stays false unless
     * setValid is called again.
     */
    private boolean                                   isValid             = true;

    @Override
    public boolean bypassDependencies() {
        return false;
    }

    public void checkRequirement() throws LDAPOperationException {
        // The result never depends on the context or on any lookup.
        setValid(false);

    }

    @Override
    public String getAdicionalMessage() {
        return null;
    }                                           

    @Override
    public String getAvailability() {
        return this.availability;
    }

    @Override
    public ArrayList<String> getDependencies() {
        ArrayList<String> dependencies = new ArrayList<>();
        return dependencies;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public String getValidMessage(boolean isValid) {
        if (isValid) {
            return VALID_MESSAGE;
        } else {
            return NOT_VALID_MESSAGE;
        }
    }

    @Override
    public Engine.WindowType getWindowType() {
        return Engine.WindowType.POPUP;
    }

    @Override
    public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
        this.context = context;
        this.implementations = implementations;

    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isRequirementToProcess() throws LDAPOperationException {
        String tipoInscricaoAluno = this.context.get("tpMatricula");
        // A tpMatricula of "I" is found in "M,I" and returns true; a missing key yields null, and
        // contains then throws NullPointerException.
        if (this.availability != null && this.availability.contains(tipoInscricaoAluno)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isValid() {
        return this.isValid;
    }
      
    @Override
    public void processRequirementValidations() throws LDAPOperationException {
        checkRequirement();

    }

    @Override
    public void setAvailability(String availability) {
        this.availability = availability;
    }

    @Override
    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public void terminate() {
        System.out.println("Terminate EMAIL...");

    }

}
