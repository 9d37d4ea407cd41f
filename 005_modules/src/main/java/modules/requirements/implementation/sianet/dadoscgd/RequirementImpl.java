/*
 * Blocks a student until the user named by the context's UserID has reviewed the personal-data
 * consent stored under the key alunosCGDEnvioDadosPessoais. The engine passes in its shared
 * context through inicialization. It then asks isRequirementToProcess whether the tpMatricula
 * value appears in availability. Finally it calls processRequirementValidations, which runs
 * checkRequirement and stores the answer in isValid. When the check fails, the user is redirected
 * to the consent stage page given by URL.
 */
package modules.requirements.implementation.sianet.dadoscgd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rgpd.api.RGPDManager;
import pt.bratevex.alratro.entities.cgdis.CGDISConsentimentoDadosPessoais;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {
    public static final String                        name                = "FICHA_CGD";
    public static final String                        NOT_VALID_MESSAGE   = "FICHACGDREQ_NOT_VALID";
    /**
     * Built once when the class loads, from the consent entity's stage link with requirement=true
     * appended, so every instance shares the same link.
     */
    public static final String                        URL                 = TagLibUtils
                                                                                  .getStageLinkWithParameters(CGDISConsentimentoDadosPessoais.class
                                                                                          .getSimpleName(), "requirement=true");
    public static final String                        VALID_MESSAGE       = "FICHACGDREQ";
    /**
     * Holds a single value by default, so only a tpMatricula found inside EngineValues.M's name
     * passes isRequirementToProcess until setAvailability replaces it.
     */
    private String                                    availability        = EngineValues.M.name();
    private Hashtable<String, String>                 context             = new Hashtable<String, String>();
    HashMap<String, RequirementModule>                implementations;
    /**
     * Starts true, so isValid reports success until processRequirementValidations has run.
     */
    private boolean                                   isValid             = true;

    @Override
    public boolean bypassDependencies() {
        return false;
    }

    public void checkRequirement() {
        try {
            // The user id comes only from the context handed to inicialization; calling this
            // before inicialization passes a null UserID, because Hashtable.get returns null for a
            // missing key.
            this.setValid(RGPDManager.getInstance().hasUserReviewedConsent(this.context.get("UserID"), "alunosCGDEnvioDadosPessoais"));
        } catch (Exception e) {
            // Any failure, including one thrown by the consent manager, reaches the engine only as
            // an invalid requirement; the trace goes to standard error.
            this.setValid(false);
            e.printStackTrace();
        }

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
        return Engine.WindowType.REDIRECT;
    }

    @Override
    public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
        // Keeps the caller's table itself rather than a copy of its entries, so later changes the
        // engine makes to it are seen by every check here.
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
        // Matching is by substring: with availability "M,I", a tpMatricula of "I" returns true. A
        // missing tpMatricula gives null, and String.contains(null) throws NullPointerException,
        // so inicialization must first supply that key.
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
        System.out.println("Terminate CGD...");

    }

}
