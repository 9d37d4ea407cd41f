/*
 * Drives the page where a teacher edits a course-unit sheet (FUC). execute loads the sheet named
 * by fucId, runs at most one requested workflow action, reloads it and publishes the values the
 * page needs as stage results. It then either shows a warning view when the edit lock check
 * returns a status, or records this user's session as the lock holder. AJAX handlers list and save
 * planned lessons and save area content, and a document handler renders a PDF preview. The
 * permission getters read fuc and fichaRules, which execute fills, so they only give meaningful
 * answers after execute has run.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.entities.system.home.DIFProxyForServicesAJAXRequests;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseGrid;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.objects.flow.FlowActionResult;
import pt.bratevex.dif.rules.objects.flow.FlowActionResults;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.PlaneamentoAulas;
import pt.bratevex.alratro.model.rules.fuc.CategoriaArea;
import pt.bratevex.alratro.model.rules.fuc.FUCCMSRules;
import pt.bratevex.alratro.model.rules.fuc.FUCFlow;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.model.rules.fuc.Geradores;
import pt.bratevex.alratro.model.rules.fuc.TipoFUC;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerData;
import pt.bratevex.alratro.model.rules.fuc.locker.FUCLockerPool;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;

/**
 * Stage for the sheet's contents. The class-level view target is empty, so execute picks one of
 * the two JSP views below, or viewEdicaoFuc by default.
 */
@StageDefinition(name = "Conteúdos da FUC", service = "ManutencaoFUCsService")
@View(target = "")
public class EdicaoFUC extends AbstractManutencaoFUC {

	/**
	 * Areas of the loaded sheet, filled by execute from getAreasFUC(fucId); null until then or
	 * when no sheet was found.
	 */
	protected List<AreasFuc> areasFuc;

	/**
	 * Cached permission answers used by the getters below: null means not asked yet, and the first
	 * getter call stores the rules result for the rest of this instance.
	 */
	Boolean canEditarFUC = null;

	Boolean canFinalizar = null;

	Boolean canGravarAreaFUC = null;

	Boolean canGravarAulaPlaneadaFUC = null;

	Boolean canInvalidarFUC = null;

	Boolean canPublicar = null;

	Boolean canRemoverFUC = null;

	Boolean canRemoverPublicacaoFUC = null;

	Boolean canValidarFUC = null;

	/**
	 * Created on first use by getCmsRules.
	 */
	private FUCCMSRules cmsRules;

	/**
	 * Created on first use by getFichaRules; several getters read this field directly and rely on
	 * getFichaRules having run first.
	 */
	private FichaRules fichaRules;

	/**
	 * Action flags: execute tests finalizar, publicar, removerPublicacao, validar and invalidar in
	 * that order, and only the first one that is true is run.
	 */
	@Parameter
	protected Boolean finalizar;

	protected Fuc fuc;

	private FUCFlow fucFlow;

	@Parameter
	protected Long fucId;

	Boolean haveAccaoFinalizar = null;

	Boolean haveAccaoPublicar = null;

	Boolean haveAccaoValidar = null;

	@Parameter
	protected Boolean invalidar;

	/**
	 * When true, execute clears the lock on this sheet for the current funcionario before checking
	 * the lock status, so the user can take over the edit.
	 */
	@Parameter
	public Boolean invalidateLock;

	@InjectMessages
	protected Map<String, String> messages;

	@Parameter
	protected Boolean publicar;

	/**
	 * Reason text passed to invalidarFUC when invalidar is set.
	 */
	@Parameter
	protected String razaoInvalidacao;

	@Parameter
	protected Boolean removerPublicacao;

	@Inject
	protected IRulesManager rulesManager;

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Parameter
	protected Boolean validar;

	/**
	 * Returned instead of the edit view when getFucLockStatus gives a non-null status.
	 */
	@View(target = "fuc/docente/ficha/avisoFucEmEdicao.jsp")
	ViewObject viewAvisoFucEmEdicao;

	@View(target = "fuc/docente/ficha/edicaofuc.jsp")
	ViewObject viewEdicaoFuc;

	@Execute
	protected ViewObject execute() throws DataSetException, Exception {

		// Added before any fucId check, so the category list is available even when no sheet is
		// loaded.
		context.addStageResult("categorias", CategoriaArea.getAllWithDescription(messages));

		// Without fucId nothing is loaded and only the edit view with the categories is returned.
		if (fucId != null) {

			Fuc fuc = getFichaRules().getFUC(fucId);

			if (fuc != null) {

				boolean refreshFuc = false;

				if (finalizar != null && finalizar) {

					refreshFuc = true;

					try {

						FlowActionResult<Boolean> result = getFUCFlow().finalizarFUC(getFuncionarioUser(), fuc);

						// A non-success result carries no exception of its own; the exception
						// inside it is parsed for the list of missing mandatory fields.
						if (!result.getResult().equals(FlowActionResults.SUCCESS)) {

							String mandatory = "";

							// The mandatory text is whatever follows the marker string, brackets
							// included. For example, a message ending in "invalid [A, B]" gives "
							// [A, B]".
							if (result.getException() != null && result.getException().getMessage().contains("[")) {

								String message = result.getException().getMessage();
								String textoToFind = "canFinalizarObj: The condition rule was invalid";
								int index = message.indexOf(textoToFind);

								if (index >= 0) {

									mandatory = message.substring(index + textoToFind.length(), message.length());
								}
							}

							// For finalization the error message is only added when that text was
							// found.
							if (StringUtils.isNotBlank(mandatory)) {

								context.addResultMessage(
										"error",
										messages.get("finalizingFUCRequiredFieldsTitle"),
										messages.get("finalizingFUCRequiredFieldsDesc1") + "<b>" + mandatory + "</b> "
										+ messages.get("publishingFUCRequiredFieldsDesc2"), true);
							}
						}
					}
					catch (Exception e) {

						e.printStackTrace();
						context.addResultMessage("error", messages.get("finalizingFUCFailureTitle"),
								messages.get("finalizingFUCFailureDesc"));
					}
				} else if (publicar != null && publicar) {

					refreshFuc = true;

					try {

						FlowActionResult<Boolean> result = getFUCFlow().publicarFUC(getFuncionarioUser(), fuc);

						if (!result.getResult().equals(FlowActionResults.SUCCESS)) {

							String mandatory = "";

							// Publishing splits on '[' and drops the last character of the second
							// piece. For example, "x [A, B]" gives split[1] = "A, B]" and
							// mandatory "A, B". Unlike finalization, the message is added even
							// when mandatory stays empty.
							if (result.getException() != null && result.getException().getMessage().contains("[")) {

								String[] split = result.getException().getMessage().split("\\[");
								mandatory = split[1].substring(0, split[1].length() - 1);
							}

							context.addResultMessage("error", messages.get("publishingFUCRequiredFieldsTitle"),
									messages.get("publishingFUCRequiredFieldsDesc1") + "<b>" + mandatory + "</b> "
											+ messages.get("publishingFUCRequiredFieldsDesc2"), true);
						}
					}
					catch (Exception e) {

						e.printStackTrace();
						context.addResultMessage("error", messages.get("publishingFUCFailureTitle"),
								messages.get("publishingFUCFailureDesc"));
					}
				} else if (removerPublicacao != null && removerPublicacao) {

					refreshFuc = true;

					try {

						// The return value is not read; only an exception is reported to the user.
						getFUCFlow().removerPublicacaoFUC(getFuncionarioUser(), fuc);
					}
					catch (Exception e) {

						e.printStackTrace();
						context.addResultMessage("error", messages.get("removeFUCFailureTitle"),
								messages.get("removeFUCFailureDesc"));
					}
				} else if (validar != null && validar) {

					refreshFuc = true;

					try {

						getFUCFlow().validarFUC(getFuncionarioUser(), fuc);
					}
					catch (Exception e) {

						e.printStackTrace();
						context.addResultMessage("error", messages.get("validarFUCFailureTitle"),
								messages.get("validarFUCFailureDesc"));
					}
				} else if (invalidar != null && invalidar) {

					refreshFuc = true;

					try {

						getFUCFlow().invalidarFUC(getFuncionarioUser(), fuc, razaoInvalidacao);
					}
					catch (Exception e) {

						e.printStackTrace();
						context.addResultMessage("error", messages.get("invalidaFUCFailureTitle"),
								messages.get("invalidaFUCFailureDesc"));
					}
				}

				// Reload so the state, areas and permissions computed below reflect the action
				// just run.
				if (refreshFuc) {

					fuc = getFichaRules().getFUC(fucId);
				}

				// The discipline and school-year tables are dereferenced without checks here,
				// whereas the institution may be null and is checked wherever it is read.
				Long codeDiscip = fuc.getTableDiscip().getCodeDiscip();
				String codeLectivo = fuc.getTableLectivo().getCodeLectivo();

				this.fuc = fuc;

				areasFuc = getFichaRules().getAreasFUC(fucId);
				// This local shadows the field and does not fill its cache. An area is editable
				// only if its own flag is 'S' and the user may save areas. For example, area 7
				// gets the keys "areacostumizavel7" and "areamaxcaracteres7".
				boolean canGravarAreaFUC = getFichaRules().canGravarAreaFUC(getFuncionarioUser(), fuc);

				for (AreasFuc area : areasFuc) {

					Character costumizavel = 'N';

					if (area.getCostumizavel().equals('S') && canGravarAreaFUC) {

						costumizavel = 'S';
					}

					context.getStageResults().put("areacostumizavel" + area.getId(), costumizavel);
					context.getStageResults().put("areamaxcaracteres" + area.getId(), area.getNumberMaxCaracteres());
				}

				context.getStageResults().put("fucId", fucId);

				context.getStageResults().put("codeInstituicao", fuc.getTableInstituic() != null ? fuc.getTableInstituic().getCodeInstituic() : null);

				context.getStageResults().put("codeLectivo", codeLectivo);
				context.getStageResults().put("codeDiscip", codeDiscip);

				context.getStageResults().put("anoLectivoFormatado", ALRATROStoredProcedures.getAnoLectivoDescription(codeLectivo));

				// The discipline description is looked up with the discipline code turned into a
				// string key.
				context.getStageResults().put("descricaoDisciplina",
						alratro.getCSE().getTableDiscipDataSet().get(codeDiscip.toString()).getDescDiscip());

				context.getStageResults().put("estado", fuc.getEstado());

				if (invalidateLock != null && invalidateLock) {

					getFUCFlow()
							.invalidarLockFUC(
									fuc.getTableLectivo().getCodeLectivo(),
									fuc.getTableInstituic() != null ? fuc.getTableInstituic().getCodeInstituic() : null,
									fuc.getTableDiscip().getCodeDiscip(), getFuncionarioUser().getCodeFuncionario());
				}

				// validateLockFuc receives this funcionario and session id. Any non-null answer
				// sends the user to the warning view, and no locker is written.
				if (getFucLockStatus() != null) {

					return viewAvisoFucEmEdicao;
				} else {

					// Records or refreshes the lock for this sheet with this user's code, session
					// and full name, which getFucLockData can later return.
					FUCLockerData lockerData = new FUCLockerData(fuc.getTableLectivo().getCodeLectivo(), fuc.getTableInstituic() != null ? fuc.getTableInstituic().getCodeInstituic()
							: null, fuc.getTableDiscip().getCodeDiscip(), getFuncionarioUser().getCodeFuncionario(), context.getSession().getSessionID(), getFuncionarioUser()
							.getIndividuo().getNameCompleto());

					FUCLockerPool.createOrUpdateLocker(lockerData);
				}
			} else {

				// An unknown fucId only adds an error message; the edit view is still returned
				// with no sheet data.
				context.addResultMessage("error", messages.get("fichaInexistenteTitle"), messages.get("fichaInexistente"));
			}
		}

		return viewEdicaoFuc;
	}

	public List<AreasFuc> getAreasFuc() {

		return areasFuc;
	}

	/**
	 * Grid data for the planned lessons of one area. With an areaid, the grid is backed by the
	 * dataset, filtered by the area query and has all four REST actions enabled. Without one, an
	 * empty grid with zero records is returned.
	 */
	@OnAJAX("aulasPlaneadas")
	public IJSONResponse getAulasPlaneadas(IDIFContext context) throws Exception {

		IJSONResponse result = null;
		String[] fields = {"id", "titulo", "numberaula", "descricao"};
		String areaId = (String) context.getRequest().getParameter("areaid");

		if (areaId != null) {

			JSONResponseDataSetGrid<PlaneamentoAulas> response = new JSONResponseDataSetGrid<PlaneamentoAulas>(alratro.getFUC().getPlaneamentoAulasDataSet(), fields);

			// new Long throws NumberFormatException for a non-numeric areaid.
			RuleResult<Query<PlaneamentoAulas>> query = getFichaRules().getPlaneamentoAulas(new Long(areaId));

			response.setQuery(query.getResult());
			response.setHandleRESTActions(true, true, true, true, null);

			result = response;
		} else {

			JSONResponseGrid response = new JSONResponseGrid(context);

			response.setRecordsFromBeans(new ArrayList<PlaneamentoAulas>(), "id", fields);
			response.setTotalRecords(0);

			result = response;
		}

		return result;
	}

	/**
	 * Unlike the other checks, this one passes fucId rather than the loaded Fuc.
	 */
	public Boolean getCanEditar() throws NetpaUserPreferencesException {

		if (canEditarFUC == null) {

			canEditarFUC = fichaRules.canEditarFUC(getFuncionarioUser(), fucId);
		}

		return canEditarFUC;
	}

	public Boolean getCanFinalizar() throws NetpaUserPreferencesException {

		if (canFinalizar == null) {

			canFinalizar = fichaRules.canFinalizar(getFuncionarioUser(), getFUC()).isSuccess();
		}

		return canFinalizar;
	}

	public Boolean getCanGravarAreaFUC() throws NetpaUserPreferencesException {

		if (canGravarAreaFUC == null) {

			canGravarAreaFUC = fichaRules.canGravarAreaFUC(getFuncionarioUser(), getFUC());
		}

		return canGravarAreaFUC;
	}

	public Boolean getCanGravarAulaPlaneadaFUC() throws NetpaUserPreferencesException {

		if (canGravarAulaPlaneadaFUC == null) {

			canGravarAulaPlaneadaFUC = fichaRules.canGravarAulaPlaneadaFUC(getFuncionarioUser(), getFUC());
		}

		return canGravarAulaPlaneadaFUC;
	}

	public Boolean getCanInvalidarFUC() throws NetpaUserPreferencesException {

		if (canInvalidarFUC == null) {

			canInvalidarFUC = fichaRules.canInvalidarFUC(getFuncionarioUser(), getFUC());
		}

		return canInvalidarFUC;
	}

	public Boolean getCanPublicar() throws NetpaUserPreferencesException {

		if (canPublicar == null) {

			canPublicar = fichaRules.canPublicar(getFuncionarioUser(), getFUC()).isSuccess();
		}

		return canPublicar;
	}

	public Boolean getCanRemoverFUC() throws NetpaUserPreferencesException {

		if (canRemoverFUC == null) {

			canRemoverFUC = fichaRules.canRemoverFUC(getFuncionarioUser(), getFUC());
		}

		return canRemoverFUC;
	}

	/**
	 * Returns a primitive, so the cached Boolean is unboxed on each call.
	 */
	public boolean getCanRemoverPublicacaoFUC() throws NetpaUserPreferencesException {

		if (canRemoverPublicacaoFUC == null) {

			canRemoverPublicacaoFUC = fichaRules.canRemoverPublicacaoFUC(getFuncionarioUser(), getFUC());
		}

		return canRemoverPublicacaoFUC;
	}

	public Boolean getCanValidarFUC() throws NetpaUserPreferencesException {

		if (canValidarFUC == null) {

			canValidarFUC = fichaRules.canValidarFUC(getFuncionarioUser(), getFUC());
		}

		return canValidarFUC;
	}

	protected FUCCMSRules getCmsRules() throws Exception {

		if (cmsRules == null) {

			cmsRules = (FUCCMSRules) rulesManager.getRuleGroupInstance(FUCCMSRules.class);
		}

		return cmsRules;
	}

	/**
	 * Not cached; it asks the rules on every call and needs fichaRules already created.
	 */
	public Boolean getDocentePodeEditarModelo() {

		return fichaRules.canEditarModelo();
	}

	protected FichaRules getFichaRules() throws Exception {

		if (fichaRules == null) {

			fichaRules = FichaRules.getInstance(alratro, "docentes");
		}

		return fichaRules;
	}

	public Fuc getFUC() {

		return fuc;
	}

	protected FUCFlow getFUCFlow() throws Exception {

		if (fucFlow == null) {

			fucFlow = FUCFlow.getInstance(alratro, "docentes");
		}

		return fucFlow;
	}

	/**
	 * Requires fuc to be loaded, since it dereferences it without the null check used in
	 * getFucLockStatus.
	 */
	public FUCLockerData getFucLockData() {

		return FUCLockerPool.getLockerData(fuc.getTableLectivo().getCodeLectivo(), fuc.getTableInstituic() != null ? fuc.getTableInstituic().getCodeInstituic() : null, fuc
				.getTableDiscip().getCodeDiscip());
	}

	/**
	 * Null when no sheet is loaded or when the lock pool reports no conflict for this user and
	 * session.
	 */
	public String getFucLockStatus() throws Exception {

		String result = null;

		if (fuc != null) {

			result = FUCLockerPool.validateLockFuc(fuc.getTableLectivo().getCodeLectivo(),
					fuc.getTableInstituic() != null ? fuc.getTableInstituic().getCodeInstituic() : null, fuc.getTableDiscip().getCodeDiscip(),
					getFuncionarioUser().getCodeFuncionario(), context.getSession().getSessionID());
		}

		return result;
	}

	public Boolean getHaveAccaoFinalizar() throws NetpaUserPreferencesException {

		if (haveAccaoFinalizar == null) {

			haveAccaoFinalizar = fichaRules.haveAccaoFinalizar(getFuncionarioUser(), fuc);
		}

		return haveAccaoFinalizar;
	}

	public Boolean getHaveAccaoPublicar() throws NetpaUserPreferencesException {

		if (haveAccaoPublicar == null) {

			haveAccaoPublicar = fichaRules.haveAccaoPublicar(getFuncionarioUser(), fuc);
		}

		return haveAccaoPublicar;
	}

	public Boolean getHaveAccaoValidar() throws NetpaUserPreferencesException {

		if (haveAccaoValidar == null) {

			haveAccaoValidar = fichaRules.haveAccaoValidar(getFuncionarioUser(), fuc);
		}

		return haveAccaoValidar;
	}

	/**
	 * Query string that reloads the stage and forces the lock release. For example, fucId 42 gives
	 * "fucId=42&invalidateLock=true".
	 */
	public String getInvalidateParameters() {

		return "fucId=" + fucId + "&invalidateLock=true";
	}

	/**
	 * Builds the PDF of the private model of the sheet, with a watermark when the configuration
	 * asks for one. The stream is buffered in memory and served inline so the browser shows it
	 * instead of downloading it.
	 */
	@OnDocument("previewFUC")
	public IDocumentResponse getPreviewFUC(IDIFContext context) throws Exception {

		DocumentResponseGenericImpl response = new DocumentResponseGenericImpl("", "application/pdf");

		ByteArrayOutputStream outStream = getFichaRules().gerarModeloFUC(fucId, context.getSession().getUser(), TipoFUC.PRIVADA, FUCConfiguration.getInstance().getMostrarMarcaAguaPreVisualizacao());

		ByteArrayInputStream inputStream = new ByteArrayInputStream(outStream.toByteArray());

		response.setData(inputStream);
		response.getHeaders().put("Content-Disposition", "inline;filename=\"" + response.getFileName() + "\"");

		return response;
	}

	@Override
	public String getStageName() {

		// Gives "edicaofuc".
		return EdicaoFUC.class.getSimpleName().toLowerCase();
	}

	/**
	 * Returns "success", or the exception message when saving fails. Operation "insert" (any case)
	 * creates a lesson, and a null nrAula is passed through as null. Any other value modifies a
	 * lesson and needs a numeric nrAula, otherwise Long.valueOf throws and its message is
	 * returned.
	 */
	@OnAJAX("gravaAulaPrevista")
	public String gravaAulaPrevista() {

		String result = "success";

		String operacao = (String) context.getRequest().getParameter("operacao");
		String areaId = (String) context.getRequest().getParameter("areaid");
		String nrAula = (String) context.getRequest().getParameter("nrAulaGravar");
		String tituloAula = (String) context.getRequest().getParameter("titulo");
		String descricaoAula = (String) context.getRequest().getParameter("descricaoAulaPrevista");

		try {

			if ("insert".equalsIgnoreCase(operacao)) {

				getFichaRules().criarAulaPlaneada(Long.valueOf(areaId), nrAula != null ? new Long(nrAula) : null, tituloAula, descricaoAula);
			} else {

				getFichaRules().modificarAulaPlaneada(Long.valueOf(areaId), Long.valueOf(nrAula), tituloAula, descricaoAula);
			}
		}
		catch (Exception e) {

			result = e.getMessage();

			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Saves one content area of the sheet. An invalid security token throws before anything is
	 * read or written. For areas with a generator, the content is first processed in the area's
	 * language; a null result or an exception returns HTML error text and nothing is saved.
	 * Otherwise the content is stored, the sheet is flagged with alterations "S" and updated, and
	 * null is returned.
	 */
	@OnAJAX("saveContent")
	public String saveContent() throws Exception {

		String content = context.getRequest().getParameterRawValue("content");
		String contentID = (String) context.getRequest().getParameter("contentID");
		String fucID = (String) context.getRequest().getParameter("fucID");
		String securityToken = (String) context.getRequest().getParameter("securityToken");

		DIFProxyForServicesAJAXRequests difServiceUtil = new DIFProxyForServicesAJAXRequests();

		if (difServiceUtil.isValidSecurityID(context, securityToken)) {

			// The sheet is fetched by the raw fucID string, while the area lookup below parses it
			// as a Long and throws for non-numeric input.
			Fuc fuc = alratro.getFUC().getFucDataSet().get(fucID);

			AreasFuc areaFuc = getFichaRules().getAreaFUC(Long.valueOf(fucID), contentID);

			if (areaFuc != null && areaFuc.getGerador() != null) {

				String idioma = null;

				if (areaFuc.getIdiomasDic() != null) {

					idioma = areaFuc.getIdiomasDic().getSigla();
				}

				try {
					if (Geradores.getInstance().processarGerador(areaFuc.getGerador(), alratro, content, fuc, idioma) == null) {
						return "Foram detectados problemas a gravar a &aacute;rea <b>" + areaFuc.getNomeArea() + "</b>.<br /> Por favor, verifique o seu conteúdo.";
					}
				}
				catch (Exception e) {
					return "Foram detectados problemas a gravar a &aacute;rea <b>" + areaFuc.getNomeArea() + "</b>. <br />Por favor, verifique o seu conteúdo." +
							"<br/><br/>Problema:<br/>" + e.getMessage();
				}
			}

			difServiceUtil.updateContent(contentID, context.getSession().getUser(), content);

			fuc.setAlteracoes("S");
			alratro.getFUC().getFucDataSet().update(fuc);

		} else {
			throw new Exception("The request must have a valid secure token!");
		}

		return null;
	}

}
