/*
 * Checks whether a student's stored form has been filled in. It loads the stored print document
 * for the enrolment and academic year from the database, reads its answers and validates them. The
 * engine must first call inicialization to hand over its context table. isRequirementToProcess
 * then decides whether the check applies by matching tpMatricula against availability.
 * processRequirementValidations fetches and parses the document and stores the outcome in isValid,
 * which isValid() reports; a failure at any step ends as invalid rather than as an exception.
 */
package modules.requirements.implementation.sianet.fichaalunonosiges;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import model.sia.dao.DocumentosImprimirData;
import model.sia.dao.FichaAlunoNoAlratroData;
import model.sia.dao.FichaAlunoNoAlratroPDFHome;
import model.sia.dao.SIAFactoryHome;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {

	public static final String name = "FICHA_DO_ALUNO_NO_ALRATRO";
		
	public static final String VALID_MESSAGE     = "FICHAALUNONOSIGESREQ";
	public static final String NOT_VALID_MESSAGE = "FICHAALUNONOSIGESREQ";

	public static final String URL = "DIFTasks?_PR_=1&_AP_=18&_MD_=1&_SR_=PRFAN&_ST_=1";

	/**
	 * Defaults to the name of EngineValues.M; isRequirementToProcess treats it as a string that
	 * must contain the student's tpMatricula.
	 */
	private String                      availability   = EngineValues.M.name();
    private Hashtable<String, String>   context        = new Hashtable<String, String>();
    HashMap<String, RequirementModule>  implementations;
    /**
     * Stays true until processRequirementValidations has run and recorded a result.
     */
    private boolean                     isValid        = true;
	/**
	 * Holds the stream loaded by the last processRequirementValidations call, or null before that
	 * or when no document is stored.
	 */
	private InputStream                 documentPDF	   = null;
	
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
		return availability;
	}

	@Override
	public ArrayList<String> getDependencies() {
		return new ArrayList<String>();
	}

	public InputStream getDocumentPDF() {
		return documentPDF;
	}
	
	/**
	 * Looks up the print document by codigoLectivo, codigoMatricula and a fixed template name, and
	 * returns null when no record exists. A missing or non-numeric codigoMatricula makes
	 * Long.valueOf throw NumberFormatException; that and SQLException are rethrown as
	 * LDAPOperationException.
	 */
	private InputStream getDocumentPDFFromDB() throws LDAPOperationException{
		String MODELO = "MODELO_FICHA_ALUNO_NO_ALRATRO";
		InputStream newDocImp  = null;
		try {
			DocumentosImprimirData documentosImprimirData = SIAFactoryHome.getFactory().getDocumentosImprimirByMatriculaCDLectivoId(context.get("codigoLectivo"), Long.valueOf(context.get("codigoMatricula")), MODELO);
			
			if(documentosImprimirData != null)
				newDocImp = documentosImprimirData.getDocumento();
			
		}catch(NumberFormatException e){
			throw new LDAPOperationException("Problema a calcular a Ficha CGD.");
		}catch(SQLException e){
			throw new LDAPOperationException("Problema a calcular a Ficha CGD.");
		}
		
		return newDocImp;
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
		if ( isValid )
		  return VALID_MESSAGE;
		else
		  return NOT_VALID_MESSAGE;
	}

	@Override
	public Engine.WindowType getWindowType() {
        return Engine.WindowType.POPUP;
	}

	@Override
	public void inicialization(Hashtable<String, String> context,
			HashMap<String, RequirementModule> implementations) {
        // Replaces the default empty table with the engine's own, so every later context lookup
        // reads the engine's values; call this before the other checks.
        this.context          = context;
        this.implementations  = implementations;
	}

	@Override
	public boolean isExternal() {
		return false;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		String tipoInscricaoAluno = context.get("tpMatricula");
		// Substring test: with availability "M", tpMatricula "M" gives true and "N" gives false; a
		// missing tpMatricula makes contains throw NullPointerException.
		return availability != null && availability.contains(tipoInscricaoAluno);
	}

	@Override
	public boolean isValid() {
		return isValid;
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException {
		// The catch takes every Exception, including the LDAPOperationException from the lookup,
		// so a failure ends with isValid false instead of reaching the caller.
		try {
			setDocumentPDF(getDocumentPDFFromDB());
			// A missing stored document counts as not valid; otherwise its parsed data decides the
			// result.
			if(documentPDF != null)
				setValid(validateData(FichaAlunoNoAlratroPDFHome.getHome().getDadosFromPDF(getDocumentPDF(), new Long(context.get("codigoMatricula")), context.get("codigoLectivo"))));
			else
				setValid(false);
		} catch (Exception e) {
			setValid(false);
		}
	}

	@Override
	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setDocumentPDF(InputStream documentPDF) {
		this.documentPDF = documentPDF;
	}
	
	@Override
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	@Override
	public void terminate() {
	}

	/**
	 * Método para Validar o preenchimento do Formulário da Ficha Aluno no Alratro
	 * 
	 * @param fichaData
	 * @return true == Sucesso || false == Insucesso
	 */
	public boolean validateData(FichaAlunoNoAlratroData fichaData){
		// Each answer must be non-null and non-empty, and an answer of "S" also needs a non-empty
		// description: ApoioLingPort "S" with description "" fails, "N" with description ""
		// passes.
		if(fichaData.getApoioLingPort() == null || "".equals(fichaData.getApoioLingPort()) || (("S".equals(fichaData.getApoioLingPort()) && "".equals(fichaData.getApoioLingPortDesc()))))
			return false;

		if(fichaData.getApoioLingPort() == null || "".equals(fichaData.getApoioLingPort()))
			return false;

		if(fichaData.getPalopTimor() == null || "".equals(fichaData.getPalopTimor()))
			return false;

		if(fichaData.getBolseiro() == null || "".equals(fichaData.getBolseiro()))
			return false;

		if(fichaData.getAcordo() == null || "".equals(fichaData.getAcordo()))
			return false;

		if(fichaData.getAcordo() == null || "".equals(fichaData.getAcordo()) || ("S".equals(fichaData.getAcordo()) && "".equals(fichaData.getAcordoDesc())))
			return false;

		// Same rule for the country answer: AcordoPais "S" with AcordoPaisDesc "" returns false.
		if(fichaData.getAcordoPais() == null || "".equals(fichaData.getAcordoPais()) || ("S".equals(fichaData.getAcordoPais()) && "".equals(fichaData.getAcordoPaisDesc())))
			return false;

		// Reached only when every check above has passed.
		return true;
	}
	
	public boolean verifyUrlState() {
		return false;
	}
}
