package pt.bratevex.alratro.model.rules.fuc;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.users.AbstractALRATROUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.IFlowManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.Flow;
import pt.bratevex.dif.rules.annotations.FlowAction;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.flow.FlowException;
import pt.bratevex.dif.rules.objects.flow.AbstractFlow;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;

/**
 * The flow of the FUCs: the moves of a FUC between its states (see EstadoFUC: in edition, finished, validated,
 * published) and its removal; instances come from the flow manager (getInstance), with their context parameters
 * filled.
 */
@Flow(name = "FUCFlow", parentGroup = "NETPA")
public abstract class FUCFlow extends AbstractFlow {

	/**
	 * The flow manager is looked up once, when the class loads, so the IoC registry must already
	 * hold an IFlowManager by then.
	 */
	private static IFlowManager manager = DIFIoCRegistry.getRegistry().getImplementation(IFlowManager.class);

	public static FUCFlow getInstance(ISIGESDirectory alratro, String profile) throws MissingContextException, FlowException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("profile", profile);
		return manager.getFlowInstance(FUCFlow.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The profile the flow is used by ("docentes", "funcionarios"...) */
	@ContextParameter
	protected String profile;

	/**
	 * A failure whose value is false. It is used by the Boolean state moves, where callers may
	 * read the value as well as the result kind.
	 */
	private static FlowActionResult<Boolean> failed(Exception e) {
		return new FlowActionResult<Boolean>(FlowActionResults.FAILED, false, e);
	}

	/**
	 * A failure whose value is null. It is used by the actions that return a FUC or its areas.
	 */
	private static <T> FlowActionResult<T> failedWith(Exception e) {
		return new FlowActionResult<T>(FlowActionResults.FAILED, null, e);
	}

	/** The action's condition failed (the callers show the exception's message) */
	private static <T> FlowActionResult<T> conditionFailed(String message) {
		return new FlowActionResult<T>(FlowActionResults.CONDITION_FAILED, null, new FlowException(message));
	}

	private static IDocumentRepositoryManager getDocumentRepository() {
		return DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
	}

	private FichaRules getFichaRules() throws Exception {
		return FichaRules.getInstance(alratro, profile);
	}

	/** Stores a new FUC (in edition) of the course unit, institution (may be null) and school year */
	private Fuc inserirFuc(Long codeDiscip, Long codeInstituic, String codeLectivo, Long idDocumento) throws DataSetException {
		// A null course unit is rejected with the same error as one that is not stored, so a FUC
		// is never stored without its TableDiscip.
		TableDiscip discip = codeDiscip == null ? null : alratro.getCSE().getTableDiscipDataSet().get(codeDiscip.toString());
		if (discip == null)
			throw new DataSetException("Unidade curricular inexistente: " + codeDiscip);
		Fuc fuc = new Fuc().setTableDiscip(discip).setTableDiscipId(codeDiscip).setTableLectivoId(codeLectivo)
				.setTableLectivo(alratro.getCSE().getTableLectivoDataSet().get(codeLectivo)).setEstado(EstadoFUC.EDICAO.getId())
				.setIdDocumento(idDocumento);
		if (codeInstituic != null)
			fuc.setTableInstituic(alratro.getALRATRO().getTableInstituicDataSet().get(codeInstituic.toString()));
		// Every new FUC starts in edition. A FUC created from an upload also starts there, holding
		// only its document id.
		return alratro.getFUC().getFucDataSet().insert(fuc);
	}

	/**
	 * Creates the FUC with the areas given (their order, names and flags), each with its text a new content copied from
	 * the content mapped to the area's id, else from the area's own (its configuration's text).
	 *
	 * @return copies of the FUC's areas (as FichaRules.getAreasFUCTemp), or null when the user may not create it
	 */
	private IDataSet<AreasFuc> criar(IFuncionarioUser funcionarioUser, Long codeDiscip, Long codeInstituic, String codeLectivo,
			String criador, IDataSet<AreasFuc> areas, Map<String, String> conteudosACopiar) throws Exception {
		FichaRules fichaRules = getFichaRules();
		if (!fichaRules.canCriarFUC(funcionarioUser, codeLectivo, codeDiscip))
			return null;
		// The FUC is stored before its areas, because inserirArea names each new content after
		// fuc.getId() and ties the area to the stored FUC.
		Fuc fuc = inserirFuc(codeDiscip, codeInstituic, codeLectivo, null);
		// Areas are inserted by ascending ORDEM, whatever order the edited data set holds them in.
		for (AreasFuc area : areas.query().sortBy(AreasFuc.Fields.ORDEM, SortMode.ASCENDING).asList()) {
			String origem = conteudosACopiar == null || area.getId() == null ? null : conteudosACopiar.get(area.getId());
			// A missing, null or blank mapping falls back to the area's own content id. For
			// example, {"7" -> "c12"} copies c12 into area 7, while an area mapped to "  " copies
			// its own content.
			fichaRules.inserirArea(fuc, area, origem == null || origem.trim().isEmpty() ? area.getContentId() : origem, criador);
		}
		return fichaRules.getAreasFUCTemp(fuc.getId());
	}

	/** Keeps the document in the repository, as created by the user (when it names no creator) */
	private static DocumentRepositoryEntry guardarDocumento(DocumentRepositoryEntry documento, String criador) throws Exception {
		if (documento == null)
			throw new DataSetException("Documento inexistente");
		if (documento.getCreatorID() == null)
			documento.setCreatorID(criador);
		return getDocumentRepository().addDocument(documento);
	}

	/**
	 * Creates the FUC of the course unit, institution and school year like criaFUC, the texts of the areas whose ids
	 * are mapped copied from the contents they are mapped to (those of an earlier FUC).
	 *
	 * @return copies of the FUC's areas, to be edited
	 * @throws FlowException when the user may not create the FUC
	 */
	@FlowAction(name = "copiarFUC", description = "Cria a FUC copiando textos de uma FUC anterior")
	public IDataSet<AreasFuc> copiarFUC(IFuncionarioUser funcionarioUser, Long codeDiscip, Long codeInstituic, String codeLectivo,
			String criador, String utilizador, IDataSet<AreasFuc> areas, Map<String, String> conteudosACopiar) throws Exception {
		// This uses the same creation as criaFUC. The only difference is that a refusal surfaces
		// as a thrown FlowException, not as a CONDITION_FAILED result.
		IDataSet<AreasFuc> result = criar(funcionarioUser, codeDiscip, codeInstituic, codeLectivo, criador, areas, conteudosACopiar);
		if (result == null)
			throw new FlowException("O utilizador não pode criar a FUC");
		return result;
	}

	/**
	 * Creates the FUC of the course unit, institution (may be null) and school year, in edition, with the areas given
	 * (FichaRules.getAreasFUCTempFromConfiguracao, maybe edited), each with a new content copied from its own.
	 *
	 * @param criador    the user (id) who creates the texts
	 * @param utilizador the user (id) who changes it (the FUC keeps no users)
	 * @return copies of the FUC's areas, to be edited (as FichaRules.getAreasFUCTemp)
	 */
	@FlowAction(name = "criaFUC", description = "Cria a FUC de uma unidade curricular com as áreas dadas")
	public FlowActionResult<IDataSet<AreasFuc>> criaFUC(IFuncionarioUser funcionarioUser, Long codeDiscip, Long codeInstituic,
			String codeLectivo, String criador, String utilizador, IDataSet<AreasFuc> areas) {
		try {
			IDataSet<AreasFuc> result = criar(funcionarioUser, codeDiscip, codeInstituic, codeLectivo, criador, areas, null);
			if (result == null)
				return conditionFailed("O utilizador não pode criar a FUC");
			return new FlowActionResult<IDataSet<AreasFuc>>(FlowActionResults.SUCCESS, result);
		} catch (Exception e) {
			return failedWith(e);
		}
	}

	/** Creates the FUC of the course unit, institution (may be null) and school year from an external document (its PDF) */
	@FlowAction(name = "criaFUCUploadExterno", description = "Cria a FUC de uma unidade curricular a partir de um documento externo")
	public FlowActionResult<Fuc> criaFUCUploadExterno(IFuncionarioUser funcionarioUser, Long codeDiscip, Long codeInstituic,
			String codeLectivo, String criador, String utilizador, DocumentRepositoryEntry documento) {
		try {
			// The permission is checked before the document is stored, so a refused upload leaves
			// nothing in the repository.
			if (!getFichaRules().canCriarFUCUploadExterno(funcionarioUser, codeLectivo, codeDiscip, codeInstituic))
				return conditionFailed("O utilizador não pode criar a FUC a partir de um documento");
			// The document is stored before the FUC. If storing it throws, no FUC is created and
			// the failure is returned as the result.
			Long idDocumento = guardarDocumento(documento, criador).getId();
			return new FlowActionResult<Fuc>(FlowActionResults.SUCCESS, inserirFuc(codeDiscip, codeInstituic, codeLectivo, idDocumento));
		} catch (Exception e) {
			return failedWith(e);
		}
	}

	/** Replaces the external document of the FUC (the previous one is removed from the repository) */
	@FlowAction(name = "modificarFUCUploadExterno", description = "Substitui o documento externo da FUC")
	public FlowActionResult<Fuc> modificarFUCUploadExterno(IFuncionarioUser funcionarioUser, Long fucId, DocumentRepositoryEntry documento) {
		try {
			FichaRules fichaRules = getFichaRules();
			Fuc fuc = fichaRules.getFUC(fucId);
			if (fuc == null)
				throw new DataSetException("FUC inexistente: " + fucId);
			if (!fichaRules.canModificarFUCUploadExterno(funcionarioUser, fuc))
				return conditionFailed("O documento da FUC não pode ser substituído");
			Long anterior = fuc.getIdDocumento();
			// With no creator given, the new document keeps whatever creator it already names.
			fuc.setIdDocumento(guardarDocumento(documento, null).getId());
			// The new document is stored and referenced by the FUC before the old one is deleted.
			// If either step throws, the FUC still points to a document that exists.
			alratro.getFUC().getFucDataSet().update(fuc);
			if (anterior != null)
				getDocumentRepository().deleteDocument(anterior);
			return new FlowActionResult<Fuc>(FlowActionResults.SUCCESS, fuc);
		} catch (Exception e) {
			return failedWith(e);
		}
	}

	/** Moves the FUC to the state when the move is allowed, recording the note (if any) in its changes */
	private FlowActionResult<Boolean> mudarEstado(Fuc fuc, boolean permitido, EstadoFUC novoEstado, String nota) {
		try {
			if (fuc == null)
				throw new DataSetException("FUC inexistente");
			if (!permitido)
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			fuc.setEstado(novoEstado.getId());
			// A null note leaves the FUC's changes text as it was. Only invalidarFUC passes a
			// note.
			if (nota != null)
				fuc.setAlteracoes(nota);
			alratro.getFUC().getFucDataSet().update(fuc);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "finalizarFUC", description = "Finaliza a FUC (em edição)")
	public FlowActionResult<Boolean> finalizarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			// canFinalizar gives a RuleResult, so only its success counts here. The reason it
			// carries is dropped.
			return mudarEstado(fuc, getFichaRules().canFinalizar(funcionarioUser, fuc).isSuccess(), EstadoFUC.FINALIZADA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Sends a finished or validated FUC back to edition, with the reason */
	@FlowAction(name = "invalidarFUC", description = "Devolve a FUC à edição, com a razão")
	public FlowActionResult<Boolean> invalidarFUC(IFuncionarioUser funcionarioUser, Fuc fuc, String razaoInvalidacao) {
		try {
			return mudarEstado(fuc, getFichaRules().canInvalidarFUC(funcionarioUser, fuc), EstadoFUC.EDICAO, razaoInvalidacao);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Releases the user's lock on the edition of the FUC of the school year, institution and course unit */
	@FlowAction(name = "invalidarLockFUC", description = "Liberta a edição da FUC pelo utilizador")
	public FlowActionResult<Boolean> invalidarLockFUC(String codeLectivo, Long codeInstituic, Long codeDiscip,
			Long codeFuncionario) {
		// No rule is checked here, and the result always reports success.
		FUCLockerPool.removeLocker(codeLectivo, codeInstituic, codeDiscip, codeFuncionario);
		return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, true);
	}

	/** Keeps the PDF of the FUC (of the kind given) in the repository; gives its id */
	private Long guardarPDF(FichaRules fichaRules, Fuc fuc, IDIFUser user, TipoFUC tipo) throws Exception {
		DocumentRepositoryEntry documento = new DocumentRepositoryEntry();
		// The name joins the FUC id and the kind's text, for example "FUC_42_" followed by the
		// kind. The file name adds ".pdf".
		documento.setName("FUC_" + fuc.getId() + "_" + tipo);
		documento.setFileName(documento.getName() + ".pdf");
		documento.setMimeType("application/pdf");
		// The watermark flag is false, so published documents carry no preview mark.
		documento.setBytes(fichaRules.gerarModeloFUC(Long.valueOf(fuc.getId()), user, tipo, false).toByteArray());
		documento.setCreationDate(new java.util.Date());
		return guardarDocumento(documento, user == null ? null : user.getID()).getId();
	}

	/** Publishes the FUC, its public and private documents made of its areas (an uploaded FUC, with none, keeps its own) */
	@FlowAction(name = "publicarFUC", description = "Publica a FUC (válida)")
	public FlowActionResult<Boolean> publicarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			FichaRules fichaRules = getFichaRules();
			boolean permitido = fichaRules.canPublicar(funcionarioUser, fuc).isSuccess();
			// PDFs are generated only when publishing is allowed and the FUC has areas. An
			// uploaded FUC has no areas, so it keeps the document it was given.
			if (permitido && !fichaRules.getAreasFUC(fuc.getId()).isEmpty()) {
				// Any other user implementation gives a null user, so the texts are read and the
				// PDFs stored with no creator.
				IDIFUser user = funcionarioUser instanceof AbstractALRATROUser ? ((AbstractALRATROUser) funcionarioUser).getDIFUser() : null;
				// Both ids are set only on the in-memory FUC. They are persisted by the update in
				// mudarEstado, in the same step as the state.
				fuc.setIdDocumento(guardarPDF(fichaRules, fuc, user, TipoFUC.PUBLICA))
						.setIdDocumentoPrivado(guardarPDF(fichaRules, fuc, user, TipoFUC.PRIVADA));
			}
			// A refused publish reaches mudarEstado with permitido false, so it returns
			// CONDITION_FAILED without generating any PDF.
			return mudarEstado(fuc, permitido, EstadoFUC.PUBLICADA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Removes the FUC (only while in edition), with its areas (their texts and planned classes) */
	@FlowAction(name = "removerFuc", description = "Remove a FUC (em edição)")
	public FlowActionResult<Boolean> removerFuc(IFuncionarioUser funcionarioUser, Long fucId) {
		try {
			FichaRules fichaRules = getFichaRules();
			Fuc fuc = fichaRules.getFUC(fucId);
			if (fuc == null)
				throw new DataSetException("FUC inexistente: " + fucId);
			if (!fichaRules.canRemoverFUC(funcionarioUser, fuc))
				return new FlowActionResult<Boolean>(FlowActionResults.CONDITION_FAILED, false);
			IDIFUser user = funcionarioUser instanceof AbstractALRATROUser ? ((AbstractALRATROUser) funcionarioUser).getDIFUser() : null;
			// Areas are removed before the FUC itself, because they point to it (their "fuc"
			// attribute). Each area takes its text and planned classes with it.
			for (AreasFuc area : fichaRules.getAreasFUC(fuc.getId()))
				fichaRules.removerArea(area, user);
			return new FlowActionResult<Boolean>(FlowActionResults.SUCCESS, alratro.getFUC().getFucDataSet().delete(fuc));
		} catch (Exception e) {
			return failed(e);
		}
	}

	/** Takes a published FUC back to validated */
	@FlowAction(name = "removerPublicacaoFUC", description = "Remove a publicação da FUC")
	public FlowActionResult<Boolean> removerPublicacaoFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			return mudarEstado(fuc, getFichaRules().canRemoverPublicacaoFUC(funcionarioUser, fuc), EstadoFUC.VALIDA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}

	@FlowAction(name = "validarFUC", description = "Valida a FUC (finalizada)")
	public FlowActionResult<Boolean> validarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		try {
			return mudarEstado(fuc, getFichaRules().canValidarFUC(funcionarioUser, fuc), EstadoFUC.VALIDA, null);
		} catch (Exception e) {
			return failed(e);
		}
	}
}
