/*
 * Checks whether a student's record holds the data that FichaAlunoInformationProcessor requires,
 * for enrolment types listed in availability. The engine first hands its context to
 * inicialization. When ignorarBoletimMatricula is "true", isRequirementToProcess reads the student
 * and the linked individual from the database and excludes protected ones; otherwise it falls back
 * to matching tpMatricula. processRequirementValidations then stores the processor's verdict in
 * isValid, and a failure opens the fixed URL in a popup.
 */
package modules.requirements.implementation.sianet.fichaaluno;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.csenet.baselogic.FichaAlunoInformationProcessor;
import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {
    public static final String                        name                = "FICHA_DO_ALUNO";
    public static final String                        NOT_VALID_MESSAGE   = "FICHAALUNOREQ";
    public static final String                        URL                 = "DIFTasks?_PR_=1&_AP_=18&_MD_=1&_SR_=PRFAL&_ST_=1";
    public static final String                        VALID_MESSAGE       = "FICHAALUNOREQ";
    /**
     * Target of the substring test in isRequirementToProcess, so either engine value passes by
     * default.
     */
    private String                                    availability        = EngineValues.M.name() +","+EngineValues.I.name();
    private Hashtable<String, String>                 context             = new Hashtable<String, String>();
    HashMap<String, RequirementModule>                implementations;
    private boolean                                   isValid             = true;

    @Override
    public boolean bypassDependencies() {
        return false;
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
    	
    	// Only the exact string "true" turns on the protected-student lookup; a missing key or any
    	// other value goes straight to the availability match.
    	boolean ignorarPreRequisitoBoletimMatricula = "true".equals(context.get("ignorarBoletimMatricula"));
    	if(ignorarPreRequisitoBoletimMatricula) {
	    	try {			
	 			// A failure to obtain the instance is swallowed by the outer catch, so the method
	 			// then decides from availability alone.
	 			ISIGESInstanceInitializer instanceInitializer = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
	 			ISIGESInstance ispi = instanceInitializer.getALRATROInstance(null);
	 						
	 			try {
		 			ispi.getSession().beginTransaction();
		 			Query<Alunos> alunoQuery = ispi.getCSE().getAlunosDataSet().query();
		 			alunoQuery.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
		 			// Course and student codes are passed as raw context strings, and the query
		 			// expects a single student row joined to its individual.
		 			alunoQuery.addFilter(new Filter("id.codeCurso", FilterType.EQUALS, context.get("codigoCurso")));
		 			alunoQuery.addFilter(new Filter("id.codeAluno", FilterType.EQUALS, context.get("codigoAluno")));
		 			Alunos aluno = alunoQuery.singleValue();
		 			// Committed before the protection test, so the read transaction is closed
		 			// whichever way the method then returns.
		 			ispi.getSession().getTransaction().commit();
		 			
		 			// Protected students (or protected individuals) skip this requirement
		 			if ("S".equals(aluno.getProtegido().toString()) || "S".equals(aluno.getIndividuo().getProtegido().toString())) {
		 				return false;
		 			}
		 		} catch (Exception e) {
		 			// Also reached when no student matches, since the null result throws on
		 			// getProtegido. The rollback and wrapped rethrow end in the empty outer catch,
		 			// so the student is then treated as unprotected.
		 			ispi.getSession().getTransaction().rollback();
		 			throw new Exception(e);
		 		}
	 		} catch (Exception ie) {}
    	}
    	
        // This is the only test when ignorarBoletimMatricula is not "true"; a null tpMatricula
        // makes contains throw NullPointerException.
        String tipoInscricaoAluno = this.context.get("tpMatricula");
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

        try {
            // The course code is parsed as an Integer and the student code as a Long; a null or
            // non-numeric value throws NumberFormatException, which the catch turns into an
            // invalid requirement. Email is demanded only when checkEmail is exactly "true".
            this.setValid(FichaAlunoInformationProcessor.requiredDataIsFilled(Integer.valueOf(context.get("codigoCurso")), Long.valueOf(context.get("codigoAluno")),
                    "true".equals(context.get("checkEmail"))));

        } catch (Exception e) {
            this.setValid(false);
        }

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
    public void terminate() {}

}
