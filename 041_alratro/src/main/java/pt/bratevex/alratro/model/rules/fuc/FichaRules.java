package pt.bratevex.alratro.model.rules.fuc;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.pdf.ColumnText;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.fuc.AreasFuc;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.data.fuc.PlaneamentoAulas;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.model.rules.fuc.config.FUCConfiguration;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.dif.controller.security.objects.IDIFUser;
import pt.bratevex.dif.exception.DIFException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleEvaluation;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * The rules on the FUCs (the course unit records: one per course unit, school year and institution, that goes through
 * edition, finished, validated and published, see EstadoFUC); instances come from the rules manager (getInstance), with
 * their context parameters filled.
 */
@RuleGroup(name = "FichaRules", parentGroup = "NETPA")
public abstract class FichaRules extends AbstractRuleGroup {

	/**
	 * The rules manager is looked up once, when the class loads, so the IoC registry must already
	 * hold an IRulesManager by then.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static FichaRules getInstance(ISIGESDirectory alratro, String profile) throws MissingContextException,
			RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		parameters.put("profile", profile);
		return manager.getRuleGroupInstance(FichaRules.class, parameters);
	}

	@ContextParameter
	protected ISIGESDirectory alratro;

	/** The profile the rules are used by ("docentes", "funcionarios"...) */
	@ContextParameter
	protected String profile;

	/** Whether the FUC is in the state */
	private static boolean isEstado(Fuc fuc, EstadoFUC estado) {
		// A null FUC, or one with a null state, is in no state.
		return fuc != null && estado.getId().equals(fuc.getEstado());
	}

	/** Whether the user is an employee (he has an employee code) */
	private static boolean isFuncionario(IFuncionarioUser funcionarioUser) {
		// A null user, or one with no employee code, fails every rule that asks for an employee.
		return funcionarioUser != null && funcionarioUser.getCodeFuncionario() != null;
	}

	/** The success result of a "can" rule, or its failure with the reason */
	private static RuleResult<String> canResult(boolean can, String reason) {
		// A failure carries the reason both as its value and as its error message. A success
		// carries null.
		RuleResult<String> result = new RuleResult<String>(can, can ? null : reason);
		if (!can)
			result.setErrorMessage(reason);
		return result;
	}

	/** The FUC of an area (FUC.T_AREAS_FUC.ID_FUC) */
	private static final String AREA_FUC = "fuc";

	/** The attributes of a planned class (its area, number, title, description), by name */
	private static final String AULA_AREA = "areasFuc", AULA_NUMERO = "numberAula", AULA_TITULO = "titulo", AULA_DESCRICAO = "descricao";

	/** The FUCs' areas (the model facade does not hand them out) */
	private static IDataSet<AreasFuc> getAreasFucDataSet() {
		return AreasFuc.getDataSetInstance();
	}

	/** A copy of the area (the same id, FUC and content) apart from the stored one */
	private static AreasFuc copiarArea(AreasFuc area) {
		AreasFuc copia = new AreasFuc();
		for (String field : AreasFuc.Fields.values())
			copia.setAttribute(field, area.getAttribute(field));
		copia.setIdiomasDic(area.getIdiomasDic());
		copia.setFuc(area.getFuc());
		return copia;
	}

	/** An in-memory data set of copies of the areas, to be edited before they are stored */
	private static ListDataSet<AreasFuc> temporario(List<AreasFuc> areas) {
		List<AreasFuc> copias = new ArrayList<AreasFuc>();
		for (AreasFuc area : areas)
			copias.add(copiarArea(area));
		// The data set is keyed by ID and lives only in memory. Edits change these copies alone
		// until modificarFUC stores them.
		return new ListDataSet<AreasFuc>(AreasFuc.class, AreasFuc.Fields.ID, copias, AreasFuc.FieldAttributes);
	}

	/** The text of the character flag ("S", "N"), null for none */
	private static String texto(Character flag) {
		return flag == null ? null : flag.toString();
	}

	/**
	 * Stores a new area of the FUC like the given one, its text a new content copied from the content of the id; a
	 * customizable area with nothing to copy gets an empty content, any other (a planning area) none.
	 */
	AreasFuc inserirArea(Fuc fuc, AreasFuc modelo, String conteudoOrigem, String creatorID) throws DataSetException, DIFException {
		// Starting from a copy leaves the model untouched. The id and content are cleared so the
		// insert gets a new id and the new area never shares the model's content.
		AreasFuc area = copiarArea(modelo);
		area.setId(null);
		area.setContentId(null);
		area.setFuc(fuc);
		// A customizable area ('S') gets a content even with a null origin. Any other area with
		// nothing to copy keeps a null content id, which gerarModeloFUC reads as a planning area.
		// The content is named like "FUC 42: " plus the area's name.
		if (conteudoOrigem != null || Character.valueOf('S').equals(modelo.getCostumizavel()))
			area.setContentId(FUCCMSRules.getInstance()
					.copiarConteudo(conteudoOrigem, "FUC " + fuc.getId() + ": " + area.getNomeArea(), creatorID).getId());
		return getAreasFucDataSet().insert(area);
	}

	/** Removes the area of its FUC, with its text and its planned classes */
	void removerArea(AreasFuc area, IDIFUser user) throws DataSetException, DIFException {
		// The text goes first, then the planned classes, then the area, because the classes point
		// to the area through "areasFuc".
		FUCCMSRules.getInstance().deleteContentInCms(area.getContentId(), user);
		for (PlaneamentoAulas aula : getPlaneamentoAulas(Long.valueOf(area.getId())).getResult().asList())
			alratro.getFUC().getPlaneamentoAulasDataSet().delete(aula);
		getAreasFucDataSet().delete(area);
	}

	/** The planned class of the area with the number, or null */
	private PlaneamentoAulas getAulaPlaneada(Long areaId, Long nrAula) throws DataSetException {
		for (PlaneamentoAulas aula : getPlaneamentoAulas(areaId).getResult().asList())
			if (nrAula != null && nrAula.toString().equals(String.valueOf(aula.getAttribute(AULA_NUMERO))))
				return aula;
		return null;
	}

	/** Adds the text (HTML) to the document: its elements, or its plain text when it cannot be read as HTML */
	private static void adicionarHTML(Document document, String html) throws DocumentException {
		if (html == null || html.trim().isEmpty())
			return;
		List<Element> elements;
		try {
			elements = new ArrayList<Element>();
			// Any parse failure throws away the partial list. The whole text then becomes a single
			// paragraph of plain text, so a bad fragment never leaves half a text in the document.
			for (Object element : HTMLWorker.parseToList(new StringReader(html), null))
				elements.add((Element) element);
		} catch (Exception e) {
			elements = new ArrayList<Element>();
			elements.add(new Paragraph(Jsoup.parse(html).text()));
		}
		for (Element element : elements)
			document.add(element);
	}

	/** The watermark of a preview, across each page */
	private static class MarcaAgua extends PdfPageEventHelper {
		@Override
		public void onEndPage(PdfWriter writer, Document document) {
			// The mark is 60-point light grey text at 45 degrees, centred on the page (about
			// 297.5, 421 on A4). It is drawn under the content, so the text stays readable.
			Font font = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 60, Font.BOLD, new Color(220, 220, 220));
			ColumnText.showTextAligned(writer.getDirectContentUnder(), Element.ALIGN_CENTER, new Phrase("PRÉ-VISUALIZAÇÃO", font),
					document.getPageSize().getWidth() / 2, document.getPageSize().getHeight() / 2, 45);
		}
	}

	@RuleEvaluation(name = "canCriarFUC", description = "O utilizador pode criar a FUC da unidade curricular no ano lectivo")
	public boolean canCriarFUC(IFuncionarioUser funcionarioUser, String codeLectivo, Long codeDiscip) throws DataSetException {
		if (!isFuncionario(funcionarioUser) || codeLectivo == null || codeDiscip == null)
			return false;
		// Any FUC of the course unit and school year blocks creation, whatever its institution.
		return alratro.getFUC().getFucDataSet().query().equals(Fuc.Fields.TABLEDISCIPID, codeDiscip.toString())
				.equals(Fuc.Fields.TABLELECTIVOID, codeLectivo).count() == 0;
	}

	@RuleEvaluation(name = "canCriarFUCUploadExterno", description = "O utilizador pode criar a FUC carregando um documento externo")
	public boolean canCriarFUCUploadExterno(IFuncionarioUser funcionarioUser, String codeLectivo, Long codeDiscip,
			Long codeInstituic) throws DataSetException, ConfigurationException {
		// The configuration flag must be exactly TRUE, so a null flag refuses. Only a FUC of this
		// very institution, or with none when the institution is null, blocks it.
		return Boolean.TRUE.equals(FUCConfiguration.getInstance().getPermiteCarregarFUCExternas())
				&& isFuncionario(funcionarioUser) && codeLectivo != null && codeDiscip != null
				&& getFUC(codeDiscip, codeInstituic, codeLectivo) == null;
	}

	/** (a failure reading the FUC is thrown unchecked: the stages ask this from their getters) */
	@RuleEvaluation(name = "canEditarFUC", description = "O utilizador pode editar a FUC (em edição)")
	public boolean canEditarFUC(IFuncionarioUser funcionarioUser, Long fucId) {
		try {
			return isFuncionario(funcionarioUser) && isEstado(getFUC(fucId), EstadoFUC.EDICAO);
		} catch (DataSetException e) {
			// The failure is rethrown unchecked because the method declares no checked exceptions.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Whether the teachers may change the model of the FUC (the configuration's areas): FUCConfiguration's
	 * docentePodeAlterarModelo "S".
	 */
	@RuleEvaluation(name = "canEditarModelo", description = "O docente pode alterar o modelo da FUC")
	public boolean canEditarModelo() throws ConfigurationException {
		// Anything but "S", including null, refuses.
		return "S".equals(FUCConfiguration.getInstance().getDocentePodeAlterarModelo());
	}

	@RuleExecution(name = "canFinalizar", description = "O utilizador pode finalizar a FUC (em edição)")
	public RuleResult<String> canFinalizar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		if (!isFuncionario(funcionarioUser))
			return canResult(false, "O utilizador não é funcionário");
		return canResult(isEstado(fuc, EstadoFUC.EDICAO), "A FUC não se encontra em edição");
	}

	@RuleEvaluation(name = "canGravarAreaFUC", description = "O utilizador pode gravar as áreas da FUC (em edição)")
	public boolean canGravarAreaFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.EDICAO);
	}

	@RuleEvaluation(name = "canGravarAulaPlaneadaFUC", description = "O utilizador pode gravar as aulas planeadas da FUC (em edição)")
	public boolean canGravarAulaPlaneadaFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		// Planned classes follow the same rule as areas: an employee, and a FUC in edition.
		return canGravarAreaFUC(funcionarioUser, fuc);
	}

	/** A finished or validated FUC may be sent back to edition */
	@RuleEvaluation(name = "canInvalidarFUC", description = "O utilizador pode invalidar a FUC (finalizada ou válida)")
	public boolean canInvalidarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		// Only FINALIZADA and VALIDA qualify. A published FUC must first have its publication
		// removed (back to VALIDA) before it can be sent back to edition.
		return isFuncionario(funcionarioUser) && (isEstado(fuc, EstadoFUC.FINALIZADA) || isEstado(fuc, EstadoFUC.VALIDA));
	}

	@RuleEvaluation(name = "canModificarFUCUploadExterno", description = "O utilizador pode substituir o documento externo da FUC")
	public boolean canModificarFUCUploadExterno(IFuncionarioUser funcionarioUser, Fuc fuc) throws ConfigurationException {
		return Boolean.TRUE.equals(FUCConfiguration.getInstance().getPermiteCarregarFUCExternas())
				&& isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.EDICAO);
	}

	@RuleExecution(name = "canPublicar", description = "O utilizador pode publicar a FUC (válida)")
	public RuleResult<String> canPublicar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		if (!funcionarioPodePublicar(funcionarioUser))
			return canResult(false, "O utilizador não pode publicar FUCs");
		return canResult(isEstado(fuc, EstadoFUC.VALIDA), "A FUC não se encontra válida");
	}

	/** Only a FUC still in edition may be removed */
	@RuleEvaluation(name = "canRemoverFUC", description = "O utilizador pode remover a FUC (em edição)")
	public boolean canRemoverFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.EDICAO);
	}

	@RuleEvaluation(name = "canRemoverPublicacaoFUC", description = "O utilizador pode remover a publicação da FUC (publicada)")
	public boolean canRemoverPublicacaoFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return funcionarioPodePublicar(funcionarioUser) && isEstado(fuc, EstadoFUC.PUBLICADA);
	}

	@RuleEvaluation(name = "canValidarFUC", description = "O utilizador pode validar a FUC (finalizada)")
	public boolean canValidarFUC(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return isFuncionario(funcionarioUser) && isEstado(fuc, EstadoFUC.FINALIZADA);
	}

	/**
	 * Adds a planned class to a planning area of a FUC.
	 *
	 * @param areaId    the area
	 * @param nrAula    the class number; null for the one after the area's last
	 * @param titulo    the title
	 * @param descricao the description
	 * @return the planned class
	 */
	@RuleExecution(name = "criarAulaPlaneada", description = "Cria uma aula planeada numa área de planeamento da FUC")
	public PlaneamentoAulas criarAulaPlaneada(Long areaId, Long nrAula, String titulo, String descricao) throws DataSetException {
		AreasFuc area = areaId == null ? null : getAreasFucDataSet().get(areaId.toString());
		if (area == null)
			throw new DataSetException("Área da FUC inexistente: " + areaId);
		// A null number takes the highest stored number plus one, for example 1, 2 and 5 give 6,
		// and none gives 1. Non-numeric numbers are ignored.
		if (nrAula == null) {
			long ultima = 0;
			for (PlaneamentoAulas aula : getPlaneamentoAulas(areaId).getResult().asList())
				if (aula.getAttribute(AULA_NUMERO) instanceof Number)
					ultima = Math.max(ultima, ((Number) aula.getAttribute(AULA_NUMERO)).longValue());
			nrAula = ultima + 1;
		} else if (getAulaPlaneada(areaId, nrAula) != null)
			throw new DataSetException("A aula " + nrAula + " já está planeada");
		PlaneamentoAulas aula = new PlaneamentoAulas();
		aula.setAttribute(AULA_AREA, area);
		aula.setAttribute(AULA_NUMERO, nrAula);
		aula.setAttribute(AULA_TITULO, titulo);
		aula.setAttribute(AULA_DESCRICAO, descricao);
		return alratro.getFUC().getPlaneamentoAulasDataSet().insert(aula);
	}

	/** Publishing is done by the staff: an employee that is not a teacher */
	@RuleEvaluation(name = "funcionarioPodePublicar", description = "O funcionário pode publicar FUCs")
	public boolean funcionarioPodePublicar(IFuncionarioUser funcionarioUser) {
		if (!isFuncionario(funcionarioUser))
			return false;
		// Any employee that is not a FuncionarioUser counts as staff. Only a FuncionarioUser that
		// is a teacher is refused.
		return !(funcionarioUser instanceof FuncionarioUser) || !((FuncionarioUser) funcionarioUser).isDocente();
	}

	/**
	 * The document (PDF) of the FUC: its course unit, school year and institution, then each area by its order (its
	 * title when visible): its text (a generated area's processed by its generator) or its planned classes.
	 *
	 * @param fucId     the FUC
	 * @param user      the user who reads the texts
	 * @param tipo      the kind of document (the areas carry no public flag yet, so both kinds show every area)
	 * @param marcaAgua whether the pages carry the preview watermark
	 * @return the document
	 */
	@RuleExecution(name = "gerarModeloFUC", description = "Gera o documento da FUC")
	public ByteArrayOutputStream gerarModeloFUC(Long fucId, IDIFUser user, TipoFUC tipo, Boolean marcaAgua) throws Exception {
		Fuc fuc = getFUC(fucId);
		if (fuc == null)
			throw new DataSetException("FUC inexistente: " + fucId);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4, 50, 50, 50, 50);
		PdfWriter writer = PdfWriter.getInstance(document, out);
		// Only TRUE adds the mark. Null and false both give an unmarked document.
		if (Boolean.TRUE.equals(marcaAgua))
			writer.setPageEvent(new MarcaAgua());
		document.open();
		Font titulo = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
		document.add(new Paragraph("Ficha de Unidade Curricular", FontFactory.getFont(FontFactory.HELVETICA_BOLD, 16)));
		TableDiscip discip = fuc.getTableDiscip();
		if (discip != null)
			document.add(new Paragraph(discip.getCodeDiscip() + " - " + discip.getDescDiscip(), titulo));
		// The school year code comes from the related year when it is loaded, else from the stored
		// id.
		document.add(new Paragraph(ALRATROStoredProcedures.getAnoLectivoDescription(fuc.getTableLectivo() != null ? fuc
				.getTableLectivo().getCodeLectivo() : fuc.getTableLectivoId())
				+ (fuc.getTableInstituic() == null ? "" : " - " + fuc.getTableInstituic().getDescInstituic())));
		FUCCMSRules cmsRules = FUCCMSRules.getInstance();
		for (AreasFuc area : getAreasFUC(fucId)) {
			// Any value but "N", including null, shows the title.
			if (!"N".equals(area.getTituloVisivel()))
				document.add(new Paragraph(area.getNomeArea(), titulo));
			// An area with no content is taken for a planning area, so its classes are listed by
			// number in place of a text.
			if (area.getContentId() == null) {
				for (PlaneamentoAulas aula : getPlaneamentoAulas(Long.valueOf(area.getId())).getResult().asList()) {
					document.add(new Paragraph(aula.getAttribute(AULA_NUMERO) + ". " + aula.getAttributeAsString(AULA_TITULO)));
					adicionarHTML(document, aula.getAttributeAsString(AULA_DESCRICAO));
				}
				continue;
			}
			String texto = cmsRules.getContentInCms(area.getContentId(), user);
			// The generator runs only on a text that was read. It gets the area's language code,
			// or null when the area has none.
			if (area.getGerador() != null && texto != null)
				texto = Geradores.getInstance().processarGerador(area.getGerador(), alratro, texto, fuc,
						area.getIdiomasDic() == null ? null : area.getIdiomasDic().getSigla());
			adicionarHTML(document, texto);
		}
		document.close();
		return out;
	}

	/**
	 * The area of the FUC with the content.
	 *
	 * @return the area, or null
	 */
	@RuleExecution(name = "getAreaFUC", description = "Obtém a área da FUC com um conteúdo")
	public AreasFuc getAreaFUC(Long fucId, String contentId) throws DataSetException {
		if (fucId == null || contentId == null)
			return null;
		return getAreasFucDataSet().query().equals(AREA_FUC + ".id", fucId.toString()).equals(AreasFuc.Fields.CONTENTID, contentId)
				.singleValue();
	}

	/** The areas of the FUC, by their order */
	@RuleExecution(name = "getAreasFUC", description = "Obtém as áreas de uma FUC")
	public List<AreasFuc> getAreasFUC(Long fucId) throws DataSetException {
		return getAreasFUC(fucId == null ? null : fucId.toString());
	}

	/** The areas of the FUC, by their order */
	@RuleExecution(name = "getAreasFUC", description = "Obtém as áreas de uma FUC")
	public List<AreasFuc> getAreasFUC(String fucId) throws DataSetException {
		// A null id gives a new empty list and no query.
		if (fucId == null)
			return new ArrayList<AreasFuc>();
		return getAreasFucDataSet().query().equals(AREA_FUC + ".id", fucId).sortBy(AreasFuc.Fields.ORDEM, SortMode.ASCENDING)
				.asList();
	}

	/** Copies of the areas of the FUC, in memory, to be edited and then stored by modificarFUC */
	@RuleExecution(name = "getAreasFUCTemp", description = "Obtém uma cópia, para edição, das áreas de uma FUC")
	public IDataSet<AreasFuc> getAreasFUCTemp(String fucId) throws DataSetException {
		return temporario(getAreasFUC(fucId));
	}

	/**
	 * The areas of a configuration as areas of a FUC (with the configuration's areas' ids and contents), in memory, to
	 * be edited and then stored by a new FUC (FUCFlow.criaFUC).
	 */
	@RuleExecution(name = "getAreasFUCTempFromConfiguracao", description = "Obtém as áreas de uma configuração como áreas de uma nova FUC")
	public IDataSet<AreasFuc> getAreasFUCTempFromConfiguracao(Long configuracaoId) throws DataSetException {
		List<AreasFuc> areas = new ArrayList<AreasFuc>();
		// A null configuration gives an empty data set. Each area takes the configuration area's
		// id, which criar uses to find what to copy.
		if (configuracaoId != null)
			for (TableAreasFuc modelo : alratro.getFUC().getTableAreasFucDataSet().query()
					.equals(TableAreasFuc.FK().configuracao().ID(), configuracaoId.toString())
					.sortBy(TableAreasFuc.Fields.ORDEM, SortMode.ASCENDING).asList())
				areas.add(new AreasFuc(modelo.getId().toString()).setNomeArea(modelo.getNomeArea()).setCategoria(modelo.getCategoria())
						.setGerador(modelo.getGerador()).setContentId(modelo.getContentId()).setCostumizavel(modelo.getCostumizavel())
						.setObrigatorio(texto(modelo.getObrigatorio())).setTituloVisivel(texto(modelo.getTituloVisivel()))
						.setOrdem(modelo.getOrdem()).setNumberMaxCaracteres(modelo.getNumberMaxCaracteres())
						.setIdiomasDic(modelo.getIdiomasDic()));
		return temporario(areas);
	}

	/**
	 * The FUC of the id.
	 *
	 * @param fucId the FUC
	 * @return the FUC, or null
	 */
	@RuleExecution(name = "getFUC", description = "Obtém uma FUC")
	public Fuc getFUC(Long fucId) throws DataSetException {
		return fucId == null ? null : alratro.getFUC().getFucDataSet().get(fucId.toString());
	}

	/**
	 * The FUC of the course unit, institution and school year.
	 *
	 * @param codeDiscip    the course unit
	 * @param codeInstituic the institution, null for the FUC with no institution
	 * @param codeLectivo   the school year
	 * @return the FUC, or null
	 */
	@RuleExecution(name = "getFUC", description = "Obtém a FUC de uma unidade curricular, instituição e ano lectivo")
	public Fuc getFUC(Long codeDiscip, Long codeInstituic, String codeLectivo) throws DataSetException {
		if (codeDiscip == null || codeLectivo == null)
			return null;
		Query<Fuc> query = alratro.getFUC().getFucDataSet().query().equals(Fuc.Fields.TABLEDISCIPID, codeDiscip.toString())
				.equals(Fuc.Fields.TABLELECTIVOID, codeLectivo);
		// A null institution matches only FUCs that have none, not FUCs of every institution.
		if (codeInstituic == null)
			query.isNull(Fuc.Fields.TABLEINSTITUIC);
		else
			query.equals(Fuc.FK().tableInstituic().CODEINSTITUIC(), codeInstituic.toString());
		return query.singleValue();
	}

	/**
	 * The planned classes of a planning area, by their number.
	 *
	 * @param areaId the area
	 * @return the query of the classes
	 */
	@RuleExecution(name = "getPlaneamentoAulas", description = "Obtém as aulas planeadas de uma área da FUC")
	public RuleResult<Query<PlaneamentoAulas>> getPlaneamentoAulas(Long areaId) {
		Query<PlaneamentoAulas> query = alratro.getFUC().getPlaneamentoAulasDataSet().query()
				.equals(AULA_AREA + ".id", areaId == null ? null : areaId.toString()).sortBy(AULA_NUMERO, SortMode.ASCENDING);
		return new RuleResult<Query<PlaneamentoAulas>>(true, query);
	}

	/**
	 * Keeps the text of the area of a FUC in its content (a new one when the area has none).
	 *
	 * @return the area
	 */
	@RuleExecution(name = "gravarConteudoArea", description = "Grava o texto de uma área da FUC")
	public AreasFuc gravarConteudoArea(String areaId, String content, IDIFUser user) throws DataSetException, DIFException {
		AreasFuc area = areaId == null ? null : getAreasFucDataSet().get(areaId);
		if (area == null)
			throw new DataSetException("Área da FUC inexistente: " + areaId);
		String contentId = FUCCMSRules.getInstance().gravarConteudo(area.getContentId(), "FUC: " + area.getNomeArea(), content,
				user == null ? null : user.getID()).getId();
		// The area is written only when the stored content changed id, which happens when the area
		// had none before.
		if (!contentId.equals(area.getContentId()))
			getAreasFucDataSet().update(area.setContentId(contentId));
		return area;
	}

	@RuleEvaluation(name = "haveAccaoFinalizar", description = "A FUC tem a acção de finalizar para o utilizador")
	public boolean haveAccaoFinalizar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canFinalizar(funcionarioUser, fuc).isSuccess();
	}

	@RuleEvaluation(name = "haveAccaoPublicar", description = "A FUC tem a acção de publicar para o utilizador")
	public boolean haveAccaoPublicar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canPublicar(funcionarioUser, fuc).isSuccess();
	}

	@RuleEvaluation(name = "haveAccaoValidar", description = "A FUC tem a acção de validar para o utilizador")
	public boolean haveAccaoValidar(IFuncionarioUser funcionarioUser, Fuc fuc) {
		return canValidarFUC(funcionarioUser, fuc);
	}

	/**
	 * Whether the FUC of the course unit, institution and school year is published. The FUC is one per course unit,
	 * so the course, plan and branch it is seen from do not change the answer.
	 */
	@RuleEvaluation(name = "isFUCPublicada", description = "A FUC da unidade curricular está publicada")
	public Boolean isFUCPublicada(Long codeDiscip, Long codeInstituic, String codeLectivo, Long codeCurso, Long codePlano,
			Long codeRamo) throws DataSetException {
		// Course, plan and branch are taken only to match the callers' signature and do not affect
		// the answer.
		return isEstado(getFUC(codeDiscip, codeInstituic, codeLectivo), EstadoFUC.PUBLICADA);
	}

	/**
	 * Whether the FUC of the course unit, institution and school year is published, seen from a course, plan, branch
	 * and duration of the course unit (they do not change the answer).
	 */
	@RuleEvaluation(name = "isFUCPublicada", description = "A FUC da unidade curricular está publicada")
	public Boolean isFUCPublicada(Long codeDiscip, Long codeInstituic, String codeLectivo, Long codeCurso, Long codePlano,
			Long codeRamo, String codeDuracao) throws DataSetException {
		return isFUCPublicada(codeDiscip, codeInstituic, codeLectivo, codeCurso, codePlano, codeRamo);
	}

	/**
	 * Changes the title and description of a planned class of a planning area.
	 *
	 * @return the planned class
	 */
	@RuleExecution(name = "modificarAulaPlaneada", description = "Altera uma aula planeada de uma área de planeamento da FUC")
	public PlaneamentoAulas modificarAulaPlaneada(Long areaId, Long nrAula, String titulo, String descricao) throws DataSetException {
		PlaneamentoAulas aula = getAulaPlaneada(areaId, nrAula);
		if (aula == null)
			throw new DataSetException("A aula " + nrAula + " não está planeada");
		aula.setAttribute(AULA_TITULO, titulo);
		aula.setAttribute(AULA_DESCRICAO, descricao);
		return alratro.getFUC().getPlaneamentoAulasDataSet().update(aula);
	}

	/**
	 * Stores the areas of the FUC as edited (the copies getAreasFUCTemp gave): an edited area changes the stored one of
	 * its id, a new one is added (its text copied from its content, if any), a stored area no longer there is removed
	 * with its text and planned classes.
	 *
	 * @return the FUC's areas
	 */
	@RuleExecution(name = "modificarFUC", description = "Grava as áreas da FUC")
	public List<AreasFuc> modificarFUC(IDIFUser user, String fucId, IDataSet<AreasFuc> areas) throws DataSetException, DIFException {
		Fuc fuc = fucId == null ? null : alratro.getFUC().getFucDataSet().get(fucId);
		if (fuc == null)
			throw new DataSetException("FUC inexistente: " + fucId);
		Map<String, AreasFuc> guardadas = new LinkedHashMap<String, AreasFuc>();
		for (AreasFuc area : getAreasFUC(fucId))
			guardadas.put(area.getId(), area);
		for (AreasFuc editada : areas.query().asList()) {
			// Removing from the map marks the stored area as kept. An area with no id, or with an
			// id that is not stored, is treated as new.
			AreasFuc area = editada.getId() == null ? null : guardadas.remove(editada.getId());
			if (area == null) {
				// A new area gets a fresh content copied from the one it names, so it never shares
				// that content.
				inserirArea(fuc, editada, editada.getContentId(), user == null ? null : user.getID());
				continue;
			}
			for (String field : AreasFuc.Fields.values())
				if (!AreasFuc.Fields.ID.equals(field) && !AreasFuc.Fields.CONTENTID.equals(field))
					area.setAttribute(field, editada.getAttribute(field));
			area.setIdiomasDic(editada.getIdiomasDic());
			getAreasFucDataSet().update(area);
		}
		// Whatever stored area the edited set no longer holds is removed, along with its text and
		// planned classes.
		for (AreasFuc removida : guardadas.values())
			removerArea(removida, user);
		return getAreasFUC(fucId);
	}
}
