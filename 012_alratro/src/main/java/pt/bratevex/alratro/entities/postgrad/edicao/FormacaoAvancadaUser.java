package pt.bratevex.alratro.entities.postgrad.edicao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.FilterSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse_mestrados.Coorientador;
import pt.bratevex.alratro.model.data.cse_mestrados.Juri;
import pt.bratevex.alratro.model.data.cse_mestrados.Mestrados;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradosDoc;
import pt.bratevex.alratro.model.data.cse_mestrados.Orientador;
import pt.bratevex.alratro.model.data.cse_mestrados.TableDocMestrado;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.rules.csd.CSDRules;
import pt.bratevex.alratro.model.rules.cse.postgrad.CSEPostGradRules;
import pt.bratevex.alratro.model.rules.cse.postgrad.IFormacaoAvancadaUser;
import pt.bratevex.alratro.model.rules.cse.postgrad.PerfisPostGrad;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

/**
 * Works out, once per instance, which roles the logged-on user holds on one advanced training
 * record and what they may edit on it.
 */
public class FormacaoAvancadaUser implements IFormacaoAvancadaUser {

	private final String                   mestradoID;
	/**
	 * This instance is built with a null argument, and the lazy loaders below build their own in
	 * the same way.
	 */
	private final ALRATRODirectoryImpl       alratro  = new ALRATRODirectoryImpl(null);
	private final CSEPostGradRules         rules  = CSEPostGradRules.getInstance(alratro);
	private String                         codeFuncionario                     = null;
	private String                         codeAluno                           = null;
	private String                         codeCurso                           = null;
    private List<MestradosDoc>             documentosFormacaoAvancada          = null;
    private Map<String, MestradosDoc>      documentosFormacaoAvancadaMap       = null;
    private Map<String, TableDocMestrado>  documentosTableFormacaoAvancadaMap  = null;
	private Mestrados                      formacaoAvancada                    = null;
	private boolean                        aluno                               = false;
	private boolean                        funcionario                         = false;
	private boolean                        orientator                          = false;
	private boolean                        coOrientador                        = false;
	private boolean                        juri                                = false;
	private boolean                        docente                             = false;
	private boolean	                       podeEditarCaracterizacao            = false;
	private boolean 					   podeAdicionarKeywords               = false;
	private boolean                        podeEditarAvaliacao                 = false;
	private boolean                        podeEditarOrientacao                = false;
	private boolean                        podeEditarObservacoes               = false;
	private boolean                        podeVerObservacoesPrivadas          = false;
	private boolean                        acessoIndevido                      = false;

	private NetpaPreferences               netPAUser                           = null;

	/**
	 * Role flags are set by the first match only: a user who is a student is never checked as a
	 * teacher, and a teacher is never marked as staff.
	 */
	public FormacaoAvancadaUser(IDIFContext context, String mestradoID) throws Exception {
        this.mestradoID = mestradoID;
        netPAUser = NetpaUserPreferences.getUserPreferences(context);
        if (netPAUser.isAluno()) {
        	// se eu sou alunos o codigo do aluno  do ficheiro da formacao avancada bate certo com o do aluno logado?
        	aluno = netPAUser.getCodeAluno().equals(getFormacaoAvancada().getAlunos().getId().getCodeAluno().toString());
        	codeCurso = netPAUser.getCodeCurso();
        	codeAluno = netPAUser.getCodeAluno();
        } else if (netPAUser.isDocente()) {
        	// sou orientador, coorientador ou jurí da ficha de formacao avancada?
        	codeFuncionario = netPAUser.getCodeFuncionario();
        	
        	// The joins load orientators, co-orientators and jury members with their staff rows,
        	// so the role checks below run against the loaded collections.
        	Query<Mestrados> query = alratro.getCSE_MESTRADOS().getMestradosDataSet().query();
        	query.addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL);
        	query.addJoin(Mestrados.FK().orientadors(), JoinType.LEFT_OUTER_JOIN);
        	query.addJoin(Mestrados.FK().orientadors().funcionarios(), JoinType.LEFT_OUTER_JOIN);
        	query.addJoin(Mestrados.FK().coorientadors(), JoinType.LEFT_OUTER_JOIN);
        	query.addJoin(Mestrados.FK().coorientadors().funcionarios(), JoinType.LEFT_OUTER_JOIN);
        	query.addJoin(Mestrados.FK().juris(), JoinType.LEFT_OUTER_JOIN);
        	query.addJoin(Mestrados.FK().juris().funcionarios(), JoinType.LEFT_OUTER_JOIN);
        	
        	query.equals("id", mestradoID);
        	
        	// The OR filter keeps the record only if this teacher appears in at least one of the
        	// three role lists.
        	FilterSet filterSet = query.filterSet(ConditionOperator.OR);
        	filterSet.equals(Mestrados.FK().orientadors().funcionarios().CODEFUNCIONARIO(), codeFuncionario)
    	         .equals(Mestrados.FK().coorientadors().funcionarios().CODEFUNCIONARIO(), codeFuncionario)
    	         .equals(Mestrados.FK().juris().funcionarios().CODEFUNCIONARIO(), codeFuncionario);
        	
        	Mestrados formacaoAvancadaJoined = (Mestrados) query.singleValue();
        	
        	// If the record comes back, the teacher is marked as a docente on it even when none of
        	// the three role lists matches, because the query already matched one of them.
        	if (formacaoAvancadaJoined != null) {
                orientator	= isDocenteInList(formacaoAvancadaJoined.getOrientadors(), Orientador.FK().funcionarios().CODEFUNCIONARIO(), codeFuncionario);
                coOrientador= isDocenteInList(formacaoAvancadaJoined.getCoorientadors(), Coorientador.FK().funcionarios().CODEFUNCIONARIO(), codeFuncionario);
                juri		= isDocenteInList(formacaoAvancadaJoined.getJuris(), Juri.FK().funcionarios().CODEFUNCIONARIO(), codeFuncionario);
                docente		= true;
        	} else {
        		orientator  = false;
        		coOrientador= false;
        		juri        = false;
                // With no orientation or jury role, the teacher still counts as docente if they
                // lead the course unit of the record's enrolment.
                List<String> listaUCRegencia = CSDRules.getUCDocenciaRegencia(alratro, codeFuncionario, null, null);
        		// Se o docente for regente de uma UC
                Long idInscri = getFormacaoAvancada().getIdInscri();
        		// A record with no enrolment id cannot be matched to a course unit, so the teacher
        		// gets no docente access.
        		if (idInscri == null)
        			docente     = false;
        		else
        			docente		= getAlratro().getCSE().getInscriDataSet().query().equals("registerId", idInscri.toString()).
        				in(Inscri.FK().id().CODEDISCIP(),CollectionUtils.listToCommaSeparatedString(listaUCRegencia)).count()>0;
        	}
        } else {
            // verifica se é funcionario
        	funcionario		= netPAUser.isFuncionario();
        	codeFuncionario = netPAUser.getCodeFuncionario();
        }

        // The user is denied access when no role applies at all; the edit permissions are then
        // left false.
        acessoIndevido = !aluno && !orientator && !coOrientador && !juri && !funcionario && !docente;
        if (!acessoIndevido) {
        	refreshUserActions();
        }
    }

    /**
     * Checks if the current logged on user can edit the specified document.
     * The following conditions must be met:
     * - The Formação Avançada's state must not be of concluded.<br>
     * - The document table's list of edit profiles must have one of the current user's profiles.
     * - If the current user is student then the document must not be validated.
     * @param documentTableID - document's code.
     * @return true, if the current user can edit the document, false otherwise.
     */
    public boolean canEdit(String documentTableID) throws DataSetException {
       	// Loads the documents and the table-to-document maps; the map lookups below depend on this
       	// call.
       	getDocumentosFormacaoAvancada();
	    boolean canEdit = !isConcluida() && isInPerfis(documentosTableFormacaoAvancadaMap.get(documentTableID).getPerfilEdicao());
	    if (isAluno() && canEdit) {
		    // A student loses edit rights once the document is validated; only a value of "N", or
		    // no uploaded document yet, leaves it editable.
		    MestradosDoc documento = documentosFormacaoAvancadaMap.get(documentTableID);
		    canEdit = documento == null || "N".equals(documento.getValidado());
	    }
	    return canEdit;
    }

    /**
     * Checks if the current logged on user can validate the specified document.
     * The following conditions must be met:
     * - The Formação Avançada's state must not be of concluded.<br>
     * - The document table's list of validation profiles must have one of the current user's profiles. 
     * @param documentTableID - document's code.
     * @return true, if the current user can validate the doucument, false otherwise.
     */
	public boolean canValidate(String documentTableID) throws DataSetException {
       	getDocumentosFormacaoAvancada();
		return !isConcluida() && isInPerfis(documentosTableFormacaoAvancadaMap.get(documentTableID).getPerfilValidar());
    }	

    /**
     * Checks if the current logged on user can view the specified document.
     * The following conditions must be met:
     * - The document table's list of view profiles must have one of the current user's profiles.
     * @param documentTableID - document's code.
     * @return true, if the current user can view the doucument, false otherwise.
     */
	public boolean canView(String documentTableID) throws DataSetException {
       	getDocumentosFormacaoAvancada();
		TableDocMestrado tableDocumento = documentosTableFormacaoAvancadaMap.get(documentTableID);
		return isInPerfis(tableDocumento.getPerfilVerValido()) || isInPerfis(tableDocumento.getPerfilVerInvalido());
	}

	/**
     * Checks if the current logged on user can view the specified document according to the documents state.
     * The following conditions must be met:
     * - If the document is validated, then the document table's list of view validated profiles must have one of the current user's profiles.
     * - If the document is not validated, then the document table's list of view not validated profiles must have one of the current user's profiles.
     * @param documentTableID - document's code.
     * @return true, if the current user can view the doucument, false otherwise.
	 */
	public boolean canViewAccordingToState(String documentTableID) throws DataSetException {
       	getDocumentosFormacaoAvancada();
       	TableDocMestrado tableDocumento = documentosTableFormacaoAvancadaMap.get(documentTableID);		
		MestradosDoc documento = documentosFormacaoAvancadaMap.get(documentTableID);
		// A missing document counts as not validated, so the profiles allowed to view invalid
		// documents are used.
		boolean isValid = documento != null && "S".equals(documento.getValidado());
		String perfis = isValid ? tableDocumento.getPerfilVerValido() : tableDocumento.getPerfilVerInvalido();
		return isInPerfis(perfis);
	}

	public String getCodeAluno() {
		return codeAluno;
	}

	public String getCodeCurso() {
		return codeCurso;
	}
	
	public String getCodeFuncionario() {
		return codeFuncionario;
	}

	public List<MestradosDoc> getDocumentosFormacaoAvancada() throws DataSetException {
	    // Both maps are rebuilt only when the list is null, so refresh must clear the list for new
	    // data to load.
	    if (documentosFormacaoAvancada == null) {
	    	documentosFormacaoAvancadaMap = new HashMap<String, MestradosDoc>();	    	
	    	documentosTableFormacaoAvancadaMap = new HashMap<String, TableDocMestrado>();
            ALRATRODirectoryImpl alratro = new ALRATRODirectoryImpl(null);
            documentosFormacaoAvancada = 
                alratro.getCSE_MESTRADOS().getMestradosDocDataSet().query().
                    equals(MestradosDoc.FK().mestrados().ID(), mestradoID).
                    addJoin(MestradosDoc.FK().tableDocMestrado(), JoinType.NORMAL).
                    addJoin(MestradosDoc.FK().tableDocMestrado().tableDocCand(), JoinType.NORMAL).asList();
            for (MestradosDoc doc : documentosFormacaoAvancada) {
            	// Documents are keyed by their document table id, so one document per table is
            	// kept; a later duplicate replaces the earlier one.
            	documentosFormacaoAvancadaMap.put(doc.getTableDocMestrado().getId().toString(), doc);
            }
            // map every document table by its ID
            for (TableDocMestrado tableDoc : alratro.getCSE_MESTRADOS().getTableDocMestradoDataSet().query().asList()) {
            	documentosTableFormacaoAvancadaMap.put(tableDoc.getId().toString(), tableDoc);
            }
        }
        return documentosFormacaoAvancada;
	}
	
    public Mestrados getFormacaoAvancada() throws DataSetException {
        // The record is loaded once and cached until refresh clears it.
        if (formacaoAvancada == null) {
            ALRATRODirectoryImpl alratro = new ALRATRODirectoryImpl(null);
            formacaoAvancada = (Mestrados)
                alratro.getCSE_MESTRADOS().getMestradosDataSet().query().
                    equals("id", mestradoID).
                    addJoin(Mestrados.FK().tableSitTese(), JoinType.NORMAL).singleValue();
        }
        return formacaoAvancada;
    }
    
	/**
	 * Builds the profile list from the role flags. The docente flag adds no profile, so a course
	 * unit leader with no other role matches no profile list.
	 */
	public List<PerfisPostGrad> getPerfis() {
		List<PerfisPostGrad> list = new ArrayList<PerfisPostGrad>();
		if (isAluno()) {
			list.add(PerfisPostGrad.ALUNO);
		}
		if (isOrientator()) {
			list.add(PerfisPostGrad.ORIENTADOR);
		}		
		if (isCoOrientador()) {
			list.add(PerfisPostGrad.COORIENTADOR);
		}
		if (isJuri()) {
			list.add(PerfisPostGrad.JURI);
		}
		if (isFuncionario()) {
			list.add(PerfisPostGrad.FUNCIONARIO);
		}
		return list;
	}

	public CSEPostGradRules getRules() {
		return rules;
	}

	public ALRATRODirectoryImpl getAlratro() {
		return alratro;
	}

	public boolean isAcessoIndevido() {
		return acessoIndevido;
	}

	/**
	 * Lets a back office employee (who holds no role on the record) in as staff: access is no longer
	 * undue and the permissions are recomputed as for staff.
	 */
	public void overrideAcessoIndevido() throws DataSetException {
		acessoIndevido = false;
		funcionario = true;
		refreshUserActions();
	}

	public boolean isAluno() {
		return aluno;
	}
	
	public boolean isCoOrientador() {
		return coOrientador;
	}
			
	public boolean isConcluida() throws DataSetException {
		// Only the thesis state code "C", in either letter case, makes the record concluded, which
		// blocks editing and validation.
		return "C".equalsIgnoreCase(getFormacaoAvancada().getTableSitTese().getCodeSitTese());
	}

	public boolean isDocente() {
		return docente;
	}

	private boolean isDocenteInList(Collection<? extends IBeanAttributes> list, String codeFuncionarioPath, String codeFuncionarioToCheck) {
		boolean exists = false;
		// An empty list or a blank attribute path gives false without reading any bean.
		if ((list != null) && (!list.isEmpty()) && (StringUtils.isNotBlank(codeFuncionarioPath))) {
			for (IBeanAttributes bean : list) {
				// The code to check is the receiver, so a null bean attribute simply fails to
				// match.
				if (codeFuncionarioToCheck.equals(bean.getAttributeAsString(codeFuncionarioPath))) {
					exists = true;
					break;
				}
			}
		}
		return exists;
	}
	
	public boolean isFuncionario() {
		return funcionario;
	}
	
	/** 
	 * checks if user is in given perfis, given by perfis separated by comma. 
	 * The strings in the list are the PerfisPostGrad IDs, like "ORIENTADOR, COORIENTADOR"
	 * @param listaPerfisDesejados 
	 * @return true if user is one of listaPerfisDesejados false otherwise*/
	protected boolean isInPerfis(String listaPerfisDesejados) {
		boolean result = false;
		// An empty or null profile list grants nothing.
		if (StringUtils.isNotEmpty(listaPerfisDesejados)) {
			Iterator<PerfisPostGrad> iterator = getPerfis().iterator();
			while ((!result) && (iterator.hasNext())) {
				PerfisPostGrad perfil = iterator.next();
				// Each profile is matched by its id appearing anywhere in the comma-separated
				// string, for example "ORIENTADOR, COORIENTADOR".
				result = result || listaPerfisDesejados.contains(perfil.getID());
			}
		}
		return result;
	}

	public boolean isJuri() {
		return juri;
	}
	
	public boolean isOrientator() {
		return orientator;
	}
	
	public boolean isPodeAdicionarKeywords() {
		return podeAdicionarKeywords;
	}

	public boolean isPodeEditarAvaliacao() {
		return podeEditarAvaliacao;
	}

	public boolean isPodeEditarCaracterizacao() {
		return podeEditarCaracterizacao;
	}

	/**
	 * Can the user edit any document table according to his profile and document state?
	 */
	public boolean isPodeEditarDocumentos() throws DataSetException {
		// A concluded record allows no document editing at all, whatever the profiles say.
		if (isConcluida()) {
			return false;
		}
       	getDocumentosFormacaoAvancada();
		boolean podeEditarDocumentos = false;
		Iterator<TableDocMestrado> iterator = documentosTableFormacaoAvancadaMap.values().iterator();
		// Stops at the first table the user can both view in its current state and either edit or
		// validate.
		while ((!podeEditarDocumentos) && (iterator.hasNext())) {
			TableDocMestrado document = iterator.next();
			podeEditarDocumentos = podeEditarDocumentos ||
				    (canViewAccordingToState(document.getId().toString()) && 
					   ((canEdit(document.getId().toString())) || canValidate(document.getId().toString())));
			
		}
		return podeEditarDocumentos;
	}
	
	public boolean isPodeEditarObservacoes() {
		return podeEditarObservacoes;
	}

	public boolean isPodeEditarOrientacao() {
		return podeEditarOrientacao;
	}

	public boolean isPodeVerObservacoesPrivadas() {
		return podeVerObservacoesPrivadas;
	}

	/**
	 * Clears both caches so the next getter reloads the record and documents, then recomputes the
	 * permissions against the fresh record.
	 */
	public void refresh() throws DataSetException {
		formacaoAvancada = null;
	    documentosFormacaoAvancada = null;
        refreshUserActions();		
	}

	private void refreshUserActions() throws DataSetException {
		boolean alunoPodeEditar = false;
		boolean docentePodeEditarCaracterizacao = false;
		boolean docentePodeEditarOrientacao     = false;
		boolean docentePodeEditarAvaliacao      = false;
		if (aluno) {
			// Only the rules decide whether a student may edit; no profile list is consulted here.
			alunoPodeEditar = this.getRules().canAlunoEditarPosGraduacao(getFormacaoAvancada());
		} else if (docente) {
			// Characterization and orientation edits need an orientator or co-orientator role plus
			// the rules' approval; jury members only get evaluation edits.
			docentePodeEditarCaracterizacao = ((orientator) || (coOrientador)) && this.getRules().canDocenteEditarPosGraduacaoCaracterizacao(getFormacaoAvancada());
			docentePodeEditarOrientacao     = ((orientator) || (coOrientador)) && this.getRules().canDocenteEditarPosGraduacaoOrientacao(getFormacaoAvancada());
			docentePodeEditarAvaliacao      = juri && this.getRules().canDocenteEditarPosGraduacaoAvaliacao(getFormacaoAvancada());
		}
		// Staff members get every edit permission, with no check against the record's state.
		podeEditarCaracterizacao   = alunoPodeEditar || docentePodeEditarCaracterizacao || funcionario;
		podeAdicionarKeywords	   = docentePodeEditarCaracterizacao || funcionario;
		podeEditarAvaliacao        = docentePodeEditarAvaliacao	  || funcionario;
		podeEditarOrientacao       = alunoPodeEditar  			  || docentePodeEditarOrientacao || funcionario;
		// Only staff can edit observations; teachers and staff can see the private ones.
		podeEditarObservacoes      = funcionario;
		podeVerObservacoesPrivadas = docente || funcionario;
	}
}
