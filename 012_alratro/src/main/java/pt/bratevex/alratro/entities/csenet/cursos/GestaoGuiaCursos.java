/*
 * Lets users flag courses and curricular units for a school year and export them as XML guides,
 * one file per institution and language, in Portuguese and English. The grid handlers getCursos,
 * getUnidadesCurriculares and getPlanos serve the per-year export flags and update them on PUT
 * requests. Bulk mark and unmark handlers set or clear those flags in background workers. The
 * export handler runs exportarGuiaCurso in a worker: it builds one UnidadeOrganica tree per
 * institution, calls exportarCurso for each course variant, then adds the curricular units
 * collected in codesDiscip. The trees are marshalled to XML, zipped, optionally stored in the
 * document repository, and kept in the session until downloadGuiaCursos takes them once.
 */
package pt.bratevex.alratro.entities.csenet.cursos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.hibernate.Session;
import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.hibernate.HQLQuery;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.DocumentResponseGenericImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.IServerProcessExecutor;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.dif.utils.jaxb.DIFJAXB;
import pt.bratevex.alratro.entities.calcfields.PaginaUCCalcField;
import pt.bratevex.alratro.entities.csenet.cursos.conf.ExportarGuiaCursosConfiguration;
import pt.bratevex.alratro.guiacursos.auto.AcessoOutrosCiclosEnsino;
import pt.bratevex.alratro.guiacursos.auto.ActividadesExtraCurricularLazer;
import pt.bratevex.alratro.guiacursos.auto.AssociacaoEstudantes;
import pt.bratevex.alratro.guiacursos.auto.Autoridade;
import pt.bratevex.alratro.guiacursos.auto.AutoridadesAcademicas;
import pt.bratevex.alratro.guiacursos.auto.BibliografiaRecomendada;
import pt.bratevex.alratro.guiacursos.auto.Bibliotecas;
import pt.bratevex.alratro.guiacursos.auto.CalendarioAcademico;
import pt.bratevex.alratro.guiacursos.auto.CondicoesAcesso;
import pt.bratevex.alratro.guiacursos.auto.Conteudo;
import pt.bratevex.alratro.guiacursos.auto.Curso;
import pt.bratevex.alratro.guiacursos.auto.CursosLinguas;
import pt.bratevex.alratro.guiacursos.auto.DataDeAbertura;
import pt.bratevex.alratro.guiacursos.auto.DescricaoGeral;
import pt.bratevex.alratro.guiacursos.auto.DiagramaEstrutura;
import pt.bratevex.alratro.guiacursos.auto.Endereco;
import pt.bratevex.alratro.guiacursos.auto.Estagios;
import pt.bratevex.alratro.guiacursos.auto.Formato;
import pt.bratevex.alratro.guiacursos.auto.Grupo;
import pt.bratevex.alratro.guiacursos.auto.Horarios;
import pt.bratevex.alratro.guiacursos.auto.InformacoesPraticas;
import pt.bratevex.alratro.guiacursos.auto.InformacoesPraticasMobilidade;
import pt.bratevex.alratro.guiacursos.auto.InstalacoesNecessidadesEspeciais;
import pt.bratevex.alratro.guiacursos.auto.LinguaEnsino;
import pt.bratevex.alratro.guiacursos.auto.MetodosAvaliacao;
import pt.bratevex.alratro.guiacursos.auto.MetodosEnsino;
import pt.bratevex.alratro.guiacursos.auto.NVagas;
import pt.bratevex.alratro.guiacursos.auto.ObjectFactory;
import pt.bratevex.alratro.guiacursos.auto.Objectivos;
import pt.bratevex.alratro.guiacursos.auto.ObjectivosEducativos;
import pt.bratevex.alratro.guiacursos.auto.OutrasInformacoes;
import pt.bratevex.alratro.guiacursos.auto.OutrosEquipamentos;
import pt.bratevex.alratro.guiacursos.auto.Periodo;
import pt.bratevex.alratro.guiacursos.auto.PremiosBolsas;
import pt.bratevex.alratro.guiacursos.auto.ProcedimentosAdmissao;
import pt.bratevex.alratro.guiacursos.auto.ProcedimentosInscricao;
import pt.bratevex.alratro.guiacursos.auto.ProgramasIntercambio;
import pt.bratevex.alratro.guiacursos.auto.Propinas;
import pt.bratevex.alratro.guiacursos.auto.Refeicoes;
import pt.bratevex.alratro.guiacursos.auto.RegrasGeraisAvaliacao;
import pt.bratevex.alratro.guiacursos.auto.RequisitosFrequencia;
import pt.bratevex.alratro.guiacursos.auto.RequisitosObtencaoGrau;
import pt.bratevex.alratro.guiacursos.auto.ServicosDeApoio;
import pt.bratevex.alratro.guiacursos.auto.UnidadeCurricular;
import pt.bratevex.alratro.guiacursos.auto.UnidadeOrganica;
import pt.bratevex.alratro.guiacursos.auto.Variante;
import pt.bratevex.alratro.guiacursos.auto.VarianteBase;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.CalendarioEscolar;
import pt.bratevex.alratro.model.data.cse.CursoAnoLetivo;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.CursosOrigem;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.alratro.model.data.cse.PlandiscAtrib;
import pt.bratevex.alratro.model.data.cse.Planos;
import pt.bratevex.alratro.model.data.cse.Ramos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.alratro.model.data.cse.UcAnoLetivo;
import pt.bratevex.alratro.model.data.csp.Cargo;
import pt.bratevex.alratro.model.data.alratro.TableDepart;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.ALRATRORules;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.ZipPackagerUtil;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Gestão guia de cursos", service = "GestaoCursosService")
@View(target = "csenet/cursos/GestaoGuiaCursos.jsp")
@Callback(CallbackType.SAVE_PARAMETERS)
public class GestaoGuiaCursos {
	/**
	 * Session key shared by two methods: the export worker stores the zipped result under it, and
	 * downloadGuiaCursos reads and clears it.
	 */
	private static final String  GUIA_CURSOS_RESULT_SESSION_ID        = "GUIA_CURSOS_RESULT_SESSION_ID";
	
	private static final String CURSOS_AJAX_EVENT = "cursos";

	/**
	 * Course whose plans getPlanos lists; when it is null that query filters on code -1 instead.
	 */
	@Parameter
	protected Long     codeCurso;

	@Context
	protected IDIFContext       context;

	/**
	 * Session-scoped school-year code for the course grid. It is read by getCursos, the grid's
	 * calculated flag, the PUT upsert and the bulk course mark/unmark. It is compared as text with
	 * >= against plan last-year columns, so ordering follows string order.
	 */
	@Parameter(constraints = "required", scope = ParameterScope.SESSION, linkToForm="filters")
	protected String   filtroAnoLetivo;
	
	/**
	 * Plays the role of filtroAnoLetivo for the curricular-unit grid, its calculated flag, its PUT
	 * upsert and the bulk unit mark/unmark.
	 */
	@Parameter(constraints = "required", scope = ParameterScope.SESSION, linkToForm="filtersUC")
	protected String   filtroAnoLetivoUC;

	/**
	 * Matched with like against both the course code and the course name, with the two conditions
	 * OR-combined.
	 */
	@Parameter(linkToForm="filters")
	protected String   filtroCurso;

	/**
	 * Filter on codeActivo; a blank value or 'A' (the "all" option of getYesNoAll) turns it off.
	 */
	@Parameter(linkToForm="filters")
	protected String   filtroCursoAtivo;

	/**
	 * Filter on codePublico; a blank value or 'A' turns it off, and any other value must match
	 * exactly.
	 */
	@Parameter(linkToForm="filters")
	protected String   filtroCursoPublico;

	/**
	 * Institution restriction for the course grid; null keeps courses of every institution the
	 * other filters allow.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm="filters")
	protected Long     filtroInstituicao;
	
	/**
	 * Institution restriction for the curricular-unit grid; null applies no institution filter.
	 */
	@Parameter(scope = ParameterScope.SESSION, linkToForm="filtersUC")
	protected Long     filtroInstituicaoUC;

	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@InjectMessages
	protected Map<String, String> stageMessages;
	
	/**
	 * Curricular-unit codes collected by exportarCurso while it builds structure diagrams.
	 * exportarGuiaCurso resets the set for each language and later reads it so each unit is
	 * emitted once per language. The reset must happen before exportarCurso runs, or the add calls
	 * meet a null set.
	 */
	private Set<Long> codesDiscip;
	
	/**
	 * Institution combo built on the first request and then returned as is for the rest of this
	 * object's life.
	 */
	private JSONResponseComboBox comboInstituicoesCache = null;
	
	/**
	 * Created on first use by getALRATRORules and reused after that.
	 */
	private ALRATRORules alratroRules;
	
	@OnDocument("downloadGuiaCursos")
	public IDocumentResponse downloadGuiaCursos() {
		DocumentResponseGenericImpl result = (DocumentResponseGenericImpl) context.getSession().getAttribute(GUIA_CURSOS_RESULT_SESSION_ID);
		context.getSession().addAttribute(GUIA_CURSOS_RESULT_SESSION_ID, null);
		return result;
	}
	
	@Execute
	public void execute() throws Exception {

	}

	@OnAJAX("exportGuiaCursos")
	public ServerProcessResult exportGuiaCursosServerProcess() throws Exception {
		if (this.getCanExportGuiaCursos()) {
			HashMap<String, Object> paramsForProcess = new HashMap<String, Object>();
			paramsForProcess.put("operacao", context.getRequest().getParameter("operation"));
			paramsForProcess.put("filtroAnoLetivo", context.getRequest().getParameter("filtroAnoLetivo"));
			return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
				public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
					try {
						if (getCanExportGuiaCursos()) {
							String              operacao = (String) params.get("operacao");
							String              codeLectivo = (String) params.get("filtroAnoLetivo");

							Map<String, byte[]> guiaCursosPorInstituicao = exportarGuiaCurso(Arrays.asList(new String[] { "PT", "EN" }), codeLectivo, worker);

							// The zip name carries a timestamp to the second, so two exports in
							// the same second produce the same name.
							SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
							String outFilename = "guia_cursos_" + dateFormat.format(new Date()) + ".zip";
							
							ZipPackagerUtil zipPackagerUtil = new ZipPackagerUtil(outFilename);
							StringBuilder links = new StringBuilder();
							guiaCursosPorInstituicao.forEach((filename,bytes) ->{
								try {
									// The institution code and language are taken from the last
									// two underscore-separated parts, so a prefix with its own
									// underscores still works. Example: "NAME_ou_12_EN.xml"
									// becomes "NAME_ou_12_EN", which splits into NAME, ou, 12 and
									// EN, giving uo 12 and idioma EN.
									String[] filenameSplit = filename.replace(".xml", "").split("_");
									String uo = filenameSplit[filenameSplit.length - 2];
									String idioma = filenameSplit[filenameSplit.length - 1];
									links.append("<br />-" + TagLibUtils.getLink(TagLibUtils.getDocLink("GuiaCursos", "obter", "uo=" + uo + "&idioma=" + idioma), filename, filename, filename, "", ""));
									// Only the 'export' operation writes to the repository; any
									// other value still builds the zip and the links.
									if (("export".equals(operacao))) {
										IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
										DocumentRepositoryEntry docEntry = new DocumentRepositoryEntry();
										docEntry.setFileName(filename);
										docEntry.setBytes(bytes);
										docEntry.setMimeType("xml");
										docEntry = repositoryManager.addDocument(docEntry, context);
										/*apagar documentos com o mesmo nome*/
										for (DocumentRepositoryEntry documentRepositoryEntry : repositoryManager.getDocumentByOriginalFileName(filename)) {
						                    if (!documentRepositoryEntry.getId().equals(docEntry.getId())) {						                      
						                      repositoryManager.deleteDocument(documentRepositoryEntry.getId());
						                    }
						                }
									}
									zipPackagerUtil.addEntryFromBuffer(bytes, filename);
								}
								catch (IOException | DocumentRepositoryException e) {
									// Checked exceptions cannot leave the forEach lambda, so they
									// are wrapped; the outer catch turns them into a failed
									// process.
									throw new RuntimeException(e);
								}
							});
							zipPackagerUtil.closeZipFile();
							worker.setActionDescription("<br/> " + stageMessages.get("ficheiroGerados") + links);
							DocumentResponseGenericImpl result = new DocumentResponseGenericImpl(outFilename, "application/zip");
							result.setData(zipPackagerUtil.getZipFileStream());

							// The file is not returned through the worker result, which carries
							// only the process status. It reaches the browser when
							// downloadGuiaCursos reads this session attribute.
							context.getSession().addAttribute(GUIA_CURSOS_RESULT_SESSION_ID, result);
						}
						// Also reached when the feature was switched off after the worker started;
						// the process then ends with no file stored.
						worker.setProcessEnded();
					} catch (Exception e) {
						e.printStackTrace();
						worker.setActionDescription(e.getMessage());
						worker.setProcessFailed();
					}
				}
			}, context.getSession(), "exportGuiaCursos", paramsForProcess, true).getResultAndCleanupAfterFinish();
		} else {
			// Reached when the export configuration is not active; no worker is started.
			throw new Exception("Cannot export data due to the feature is not registered or not active!");
		}
	}

	/**
	 * Builds one Curso element, for a whole course or for one plan/branch of it, in the given
	 * language. Single-branch courses (temRamos false, plan and branch set) get the course code
	 * and name plus a structure diagram. The base entry of a multi-branch course (temRamos true,
	 * plan and branch null) gets the course code and one Variante per branch, but no diagram. Each
	 * branch of a multi-branch course gets the course code joined with the branch code, the branch
	 * name, ciclo 21 and a VarianteBase naming the course. Unit codes are added to codesDiscip.
	 */
	private Curso exportarCurso(ObjectFactory factory, String idioma, Formato formatoExportacao, String codeLectivo, Cursos cursoRec, Boolean temRamos, BigInteger ciclo, TableGrausCurso grauCurso, Long codePlano, Long codeRamo, String nomeRamo) throws DataSetException {
		Curso curso = factory.createCurso();
		String codeCurso = cursoRec.getCodeCurso().toString();
		// When the official code is present it replaces the internal numeric code, both in this
		// element and in the VarianteBase of a branch entry.
		if (cursoRec.getCodeOficial() != null) {
			codeCurso = cursoRec.getCodeOficial();
		}
		String nomeCurso = cursoRec.getNameCurso();
		// Any language other than pt reads the course name from the descCursoEN expression field.
		// getCursos adds that field only during the exportGuiaCursos event.
		if (!"pt".equalsIgnoreCase(idioma)) {
			nomeCurso = cursoRec.getAttributeAsString("descCursoEN");
		}
		// A branch entry needs temRamos and at least one of plan or branch. The base entry has
		// both null, so it falls through to the else branch. Example: course code ABC and branch 3
		// give codigo "ABC3" by string concatenation.
		if (temRamos && (codePlano != null || codeRamo != null)) {
			curso.setCodigo(codeCurso + codeRamo);
			curso.setNome(nomeRamo);
			// Branch entries always get ciclo 21, whatever ciclo value the caller computed from
			// the degree.
			curso.setCiclo(new BigInteger(String.valueOf(21)));
			VarianteBase varianteBase = factory.createVarianteBase();
			varianteBase.setCodigo(codeCurso);
			varianteBase.setNome(nomeCurso);
			curso.setVarianteBase(varianteBase);
		}
		else {
			curso.setCodigo(codeCurso);
			curso.setNome(nomeCurso);
			curso.setCiclo(ciclo);
		}
		// A course without a degree record leaves qualificacaoAtribuida unset; otherwise the
		// description comes from the pt column or the descGrauEN expression.
		if (grauCurso != null) {
			if ("pt".equalsIgnoreCase(idioma)) {
				curso.setQualificacaoAtribuida(grauCurso.getDescGrau());
			}
			else {
				curso.setQualificacaoAtribuida(grauCurso.getAttributeAsString("descGrauEN"));
			}
		}
		// Only the base entry (no plan and no branch) lists variants. Each active branch of an
		// active, exportable plan becomes a Variante with its name, its branch code and the ciclo
		// argument.
		if (codePlano == null && codeRamo == null) {
			Query<Ramos> ramosQuery = Ramos.getDataSetInstance().query();
			ramosQuery.addFields(Ramos.Fields.values());
			ramosQuery.addField(Ramos.FK().id().CODECURSO());
			ramosQuery.addField(Ramos.FK().id().CODEPLANO());
			ramosQuery.addField(Ramos.FK().id().CODERAMO());
			ramosQuery.addSQLExpressionField("descRamoEN", "manu_alratro.devolve_traducao('CSE', 'T_RAMOS', 'NM_RAMO', 'EN', {codigo1}, {codigo2}, {codigo3}, null, null)", StandardBasicTypes.STRING, "codigo1", Ramos.FK().id().CODECURSO(), "codigo2", Ramos.FK().id().CODEPLANO(), "codigo3", Ramos.FK().id().CODERAMO());
			ramosQuery.equals(Ramos.FK().planos().cursos().CODECURSO(), cursoRec.getCodeCurso().toString());
			ramosQuery.equals(Ramos.FK().planos().CODEACTIVO(), "S");
			ramosQuery.equals(Ramos.FK().planos().EXPORTARGUIACURSOS(), "S");
			ramosQuery.equals("codeActivo", "S");
			ramosQuery.setDistinct(true);
			ramosQuery.sortBy(Ramos.FK().id().CODECURSO());
			ramosQuery.sortBy(Ramos.FK().id().CODEPLANO());
			ramosQuery.sortBy(Ramos.FK().id().CODERAMO());
			for (Ramos ramo : ramosQuery.asList()) {
				Variante variante = factory.createVariante();
				if ("pt".equalsIgnoreCase(idioma)) {
					variante.setNome(ramo.getNameRamo());
				}
				else {
					variante.setNome(ramo.getAttributeAsString("descRamoEN"));
				}
				variante.setCodigo(ramo.getId().getCodeRamo().toString());
				variante.setCiclo(ciclo);
				curso.getVariante().add(variante);
			}
		}

		// Reads the course's origin record as a single value after sorting by id descending. When
		// it points to a course, a VarianteBase is built from that course's official code and
		// name. Because this runs after the branch case, it replaces the VarianteBase set there.
		CursosOrigem cursosOrigem = (CursosOrigem) CursosOrigem.getDataSetInstance().query().equals(CursosOrigem.FK().cursos().CODECURSO(), cursoRec.getCodeCurso().toString()).addJoin(CursosOrigem.FK().cursos(), JoinType.NORMAL).addSQLExpressionField("descCursoEN", "manu_alratro.devolve_traducao('CSE', 'T_CURSOS', 'NM_CURSO', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", CursosOrigem.FK().cursos().CODECURSO()).sortBy("id", SortMode.DESCENDING).singleValue();
		if (cursosOrigem != null && cursosOrigem.getCursosId() != null) {
			VarianteBase varianteBase = factory.createVarianteBase();
			varianteBase.setCodigo(cursosOrigem.getCursos().getCodeOficial());
			if ("pt".equalsIgnoreCase(idioma)) {
				varianteBase.setNome(cursosOrigem.getCursos().getNameCurso());
			}
			else {
				varianteBase.setNome(cursosOrigem.getAttributeAsString("descCursoEN"));
			}
			curso.setVarianteBase(varianteBase);
		}

		// The diagram is attached only when both plan and branch are given; in the other cases
		// these fresh objects are simply left unused.
		DiagramaEstrutura diagramaEstrutura = factory.createDiagramaEstrutura();
		Grupo grupo = factory.createGrupo();
		if (codePlano != null && codeRamo != null) {
			// Selects the plan-unit rows for this course, plan and branch. Plan and branch must be
			// active, the plan exportable, and the unit flagged for export in codeLectivo. The
			// left join on groups keeps rows with no option group, which are treated below as
			// direct units.
			Query<PlandiscAtrib> plandiscQuery = PlandiscAtrib.getDataSetInstance().query();
			plandiscQuery.addFields(PlandiscAtrib.Fields.values());
			plandiscQuery.addField(PlandiscAtrib.FK().id().CODECURSO());
			plandiscQuery.addField(PlandiscAtrib.FK().id().CODEPLANO());
			plandiscQuery.addField(PlandiscAtrib.FK().id().CODERAMO());
			plandiscQuery.addField(PlandiscAtrib.FK().id().CODEPESPECIAL());
			plandiscQuery.addField(PlandiscAtrib.FK().id().CODEDISCIP());
			plandiscQuery.addField(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO());
			plandiscQuery.addField(PlandiscAtrib.FK().plandisc().CODEACTIVA());
			plandiscQuery.addField(PlandiscAtrib.FK().plandisc().CODEOBRIGAT());
			plandiscQuery.addField(PlandiscAtrib.FK().plandisc().tableDiscip().CODEDISCIP());
			plandiscQuery.addField(PlandiscAtrib.FK().plandisc().tableDiscip().DESCDISCIP());
			plandiscQuery.addSQLExpressionField("descUCEN", "manu_alratro.devolve_traducao('CSE', 'T_TBDISCIP', 'DS_DISCIP', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", PlandiscAtrib.FK().plandisc().id().CODEDISCIP());
			plandiscQuery.equals(PlandiscAtrib.FK().id().CODECURSO(), cursoRec.getCodeCurso().toString());
			
			plandiscQuery.equals(PlandiscAtrib.FK().planoEspecial().planos().ramoses().CODEACTIVO(), "S");
			plandiscQuery.equals(PlandiscAtrib.FK().planoEspecial().planos().CODEACTIVO(), "S");
			plandiscQuery.equals(PlandiscAtrib.FK().planoEspecial().planos().EXPORTARGUIACURSOS(), "S");
			plandiscQuery.equals(PlandiscAtrib.FK().plandisc().tableDiscip().ucAnoLetivos().tableLectivo().CODELECTIVO(), codeLectivo);
			plandiscQuery.equals(PlandiscAtrib.FK().plandisc().tableDiscip().ucAnoLetivos().EXPORTARGUIACURSOS(), "S");
			
			plandiscQuery.equals(PlandiscAtrib.FK().plandisc().ramos().id().CODEPLANO(), codePlano.toString());
			plandiscQuery.equals(PlandiscAtrib.FK().plandisc().ramos().id().CODERAMO(), codeRamo.toString());
			plandiscQuery.addJoin(PlandiscAtrib.FK().plandisc().tableDiscip(), JoinType.NORMAL);
			plandiscQuery.addJoin(PlandiscAtrib.FK().plandisc().tableGrupos(), JoinType.LEFT_OUTER_JOIN);
			plandiscQuery.setDistinct(true);
			// Sorting by curricular year, then group, then unit makes rows with the same label
			// follow each other. This matters because the grouping below compares each row only
			// with the previous label.
			plandiscQuery.sortBy("codeASCur");
			plandiscQuery.sortBy(PlandiscAtrib.FK().plandisc().tableGrupos().CODEGRUPO());
			plandiscQuery.sortBy(PlandiscAtrib.FK().id().CODEDISCIP());

			String nomeGrupoAtual = null;
			List<PlandiscAtrib> plandiscList = plandiscQuery.asList();
			for (PlandiscAtrib plandisc : plandiscList) {
				// Label built from the curricular year and whether the row has an option group.
				// Example: year 2 with no group gives "2.º ano - Obrigatórias" in pt and "2 year -
				// Mandatory" otherwise. A null year shows as "-".
				String nome = (StringUtils.nvl(plandisc.getCodeASCur(), "-") + ".º ano - " + (plandisc.getPlandisc().getTableGrupos() == null ? "Obrigatórias" : "Opcionais"));
				if (!"pt".equalsIgnoreCase(idioma)) {
					nome = (StringUtils.nvl(plandisc.getCodeASCur(), "-") + " year - " + (plandisc.getPlandisc().getTableGrupos() == null ? "Mandatory" : "Optional"));					
				}
				// A new Grupo starts whenever the label differs from the previous row's label,
				// ignoring case. Rows already added stay in the group that was current when they
				// were read.
				if (nomeGrupoAtual == null || !nomeGrupoAtual.equalsIgnoreCase(nome)) {
					grupo = factory.createGrupo();
					grupo.setNome(nome);
					grupo.getNota().add(null);
					nomeGrupoAtual = nome;
					diagramaEstrutura.getGrupo().add(grupo);
				}
				// Rows without an option group become one unit each, optional unless codeObrigat
				// is 'S'. The code goes into codesDiscip so the unit's full details are emitted
				// later in the institution file.
				if (plandisc.getPlandisc().getTableGrupos() == null) {
					codesDiscip.add(plandisc.getId().getCodeDiscip());
					UnidadeCurricular unidadeCurricular = factory.createUnidadeCurricular();
					if ("pt".equalsIgnoreCase(idioma)) {
						unidadeCurricular.setNome(plandisc.getPlandisc().getTableDiscip().getDescDiscip());
					}
					else {
						unidadeCurricular.setNome(plandisc.getAttributeAsString("descUCEN"));
					}
					unidadeCurricular.setOpcional(plandisc.getPlandisc().getCodeObrigat() != 'S');
					unidadeCurricular.setCodigo(plandisc.getPlandisc().getTableDiscip().getCodeDiscip().toString());
					grupo.getUnidadeCurricular().add(unidadeCurricular);
				}
				else {
					// Rows with an option group expand into every unit of that group that is
					// flagged for export in codeLectivo. Each one is marked optional, added to the
					// current Grupo and recorded in codesDiscip.
					Query<Disopcao> opcoesQuery = Disopcao.getDataSetInstance().query();
					opcoesQuery.addFields(Disopcao.Fields.values());
					opcoesQuery.addField(Disopcao.FK().id().CODEGRUPO());
					opcoesQuery.addField(Disopcao.FK().id().CODEDISCIP());
					opcoesQuery.addField(Disopcao.FK().tableDiscip().CODEDISCIP());
					opcoesQuery.addField(Disopcao.FK().tableDiscip().DESCDISCIP());
					opcoesQuery.addSQLExpressionField("descUCEN", "manu_alratro.devolve_traducao('CSE', 'T_TBDISCIP', 'DS_DISCIP', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", Disopcao.FK().id().CODEDISCIP());
					opcoesQuery.addFilter(new Filter(Disopcao.FK().tableGrupos().CODEGRUPO(), FilterType.EQUALS, plandisc.getPlandisc().getTableGrupos().getCodeGrupo().toString()));
					opcoesQuery.equals(Disopcao.FK().tableDiscip().ucAnoLetivos().tableLectivo().CODELECTIVO(), codeLectivo);
					opcoesQuery.equals(Disopcao.FK().tableDiscip().ucAnoLetivos().EXPORTARGUIACURSOS(), "S");
					for (Disopcao opcao : opcoesQuery.asList()) {
						codesDiscip.add(opcao.getId().getCodeDiscip());
						UnidadeCurricular unidadeCurricular = factory.createUnidadeCurricular();
						if ("pt".equalsIgnoreCase(idioma)) {
							unidadeCurricular.setNome(opcao.getTableDiscip().getDescDiscip());
						}
						else {
							unidadeCurricular.setNome(opcao.getAttributeAsString("descUCEN"));
						}
						unidadeCurricular.setOpcional(true);
						unidadeCurricular.setCodigo(opcao.getTableDiscip().getCodeDiscip().toString());
						grupo.getUnidadeCurricular().add(unidadeCurricular);
					}
				}
			}
			curso.setDiagramaEstrutura(diagramaEstrutura);
		}

		// The coordinator string joins, with commas, the full names of staff whose role record for
		// this course and year has type "C".
		List<RegDocente> regDocenteList = RegDocente.getDataSetInstance().query().equals(RegDocente.FK().tableLectivo().CODELECTIVO(), codeLectivo).equals(RegDocente.FK().cursosByCdCurso().CODECURSO(), cursoRec.getCodeCurso().toString()).equals(RegDocente.FK().tableTipoRegencia().TIPO(), "C").addJoin(RegDocente.FK().funcionarios().individuo(), JoinType.NORMAL).asList();
		curso.setCoordenador(CollectionUtils.listToCommaSeparatedString(regDocenteList, RegDocente.FK().funcionarios().individuo().NAMECOMPLETO()));
		// Each text block below follows the same pattern. The element gets formatoExportacao as
		// its format and, as its value, the pt column or its English counterpart column, whatever
		// that column holds.
		DataDeAbertura dataDeAbertura = factory.createDataDeAbertura();
		dataDeAbertura.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			dataDeAbertura.setValue(cursoRec.getDataAbertura());
		}
		else {
			dataDeAbertura.setValue(cursoRec.getDataAberturaEn());
		}
		curso.setDataDeAbertura(dataDeAbertura);
		ObjectivosEducativos objectivosEducativos = factory.createObjectivosEducativos();
		objectivosEducativos.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			objectivosEducativos.setValue(cursoRec.getObjetivosEducativos());
		}
		else {
			objectivosEducativos.setValue(cursoRec.getObjetivosEducativosEn());
		}
		curso.setObjectivosEducativos(objectivosEducativos);
		CondicoesAcesso condicoesAcesso = factory.createCondicoesAcesso();
		condicoesAcesso.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			condicoesAcesso.setValue(cursoRec.getCondicoesAcesso());
		}
		else {
			condicoesAcesso.setValue(cursoRec.getCondicoesAcessoEn());
		}
		curso.setCondicoesAcesso(condicoesAcesso);
		RequisitosObtencaoGrau requisitosObtencaoGrau = factory.createRequisitosObtencaoGrau();
		requisitosObtencaoGrau.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			requisitosObtencaoGrau.setValue(cursoRec.getRequisitosObterGrau());
		}
		else {
			requisitosObtencaoGrau.setValue(cursoRec.getRequisitosObterGrauEn());
		}
		curso.setRequisitosObtencaoGrau(requisitosObtencaoGrau);
		AcessoOutrosCiclosEnsino acessoOutrosCiclosEnsino = factory.createAcessoOutrosCiclosEnsino();
		acessoOutrosCiclosEnsino.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			acessoOutrosCiclosEnsino.setValue(cursoRec.getAcessoOutrosCiclos());
		}
		else {
			acessoOutrosCiclosEnsino.setValue(cursoRec.getAcessoOutrosCiclosEn());
		}
		curso.setAcessoOutrosCiclosEnsino(acessoOutrosCiclosEnsino);
		RegrasGeraisAvaliacao regrasGeraisAvaliacao = factory.createRegrasGeraisAvaliacao();
		regrasGeraisAvaliacao.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			regrasGeraisAvaliacao.setValue(cursoRec.getRegrasAvaliacao());
		}
		else {
			regrasGeraisAvaliacao.setValue(cursoRec.getRegrasAvaliacaoEn());
		}
		curso.setRegrasGeraisAvaliacao(regrasGeraisAvaliacao);
		NVagas nVagas = factory.createNVagas();
		nVagas.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			nVagas.setValue(cursoRec.getVagas());
		}
		else {
			nVagas.setValue(cursoRec.getVagasEn());
		}
		curso.setNVagas(nVagas);
		Propinas propinas = factory.createPropinas();
		propinas.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			propinas.setValue(cursoRec.getPropinas());
		}
		else {
			propinas.setValue(cursoRec.getPropinasEn());
		}
		curso.setPropinas(propinas);
		Horarios horarios = factory.createHorarios();
		horarios.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			horarios.setValue(cursoRec.getHorario());
		}
		else {
			horarios.setValue(cursoRec.getHorarioEn());
		}
		curso.setHorarios(horarios);
		LinguaEnsino linguaEnsino = factory.createLinguaEnsino();
		linguaEnsino.setFormato(formatoExportacao.value());
		if ("pt".equalsIgnoreCase(idioma)) {
			linguaEnsino.setValue(cursoRec.getIdiomaEnsino());
			curso.setLinguaEnsino(linguaEnsino);
		}
		else {
			linguaEnsino.setValue(cursoRec.getIdiomaEnsinoEn());
			curso.setLinguaEnsino(linguaEnsino);
		}
		return curso;
	}
	
	/**
	 * Builds the XML files, keyed by file name. A blank year, or a year with no flagged courses,
	 * raises DataSetException with a stage message. For each language it walks the flagged courses
	 * and builds one UnidadeOrganica per institution. It adds ciclo and Curso elements, loads the
	 * collected units in batches and attaches them, then marshals each tree. Example: two
	 * institutions with languages PT and EN give four entries.
	 */
	private Map<String, byte[]> exportarGuiaCurso(List<String> idiomas, String codeLectivo, GenericServerProcessWorker worker) throws DatatypeConfigurationException, DataSetException, ConfigurationException {
		Map<String, byte[]> result = new HashMap<String, byte[]>();
		if (StringUtils.isNotBlank(codeLectivo)) {
			String actionDescription = "";
			worker.setActionDescription(actionDescription + "<br />" + stageMessages.get("obterDadosCursos") + "... ");
			JSONResponseDataSetGrid<Cursos> response = getCursos();
			// Reuses the course grid's fields and filters, narrowed to courses whose year record
			// for codeLectivo is flagged 'S'.
			response.addFilter(new Filter(Cursos.FK().cursoAnoLetivos().EXPORTARGUIACURSOS(), FilterType.EQUALS, "S"));
			response.addFilter(new Filter(Cursos.FK().cursoAnoLetivos().tableLectivo().CODELECTIVO(), FilterType.EQUALS, codeLectivo));
			List<Cursos> records = response.getRawData(context).getResults();
			int count = 0;
			int total = records.size();
			if (records != null && !records.isEmpty()) {
				// Everything below is rebuilt for each language, including the factory, both maps
				// and codesDiscip, so the PT and EN trees share no objects.
				for (String idioma : idiomas) {
					count = 0;
					total = records.size();
					Formato formatoExportacao = Formato.TEXT;
					ObjectFactory factory = new ObjectFactory();
					// Maps institution key to its tree, and institution key to the ciclo values
					// already written for it.
					Map<Long, UnidadeOrganica> unidadeOrganicaMap = new HashMap<>();
					Map<Long, Set<Long>> unidadeOrganicaCicloMap = new HashMap<>();
					codesDiscip = new HashSet<>();
					for (Cursos cursoRec : records) {
						worker.setActionDescription(actionDescription + "<br />" + stageMessages.get("exportarCurso") + " " + idioma + "... " + count + "/" + total);
						// Courses without an institution all share the key -1, and therefore one
						// file.
						Long codeInstituic = -1L; /*id da unidade organica do tipo instituição*/
						String enderecoStr = null;
						String nomeUO = null;
						if (cursoRec.getTableInstituic() != null) {
							codeInstituic = cursoRec.getTableInstituic().getCodeInstituic();
							if ("pt".equalsIgnoreCase(idioma)) {
								nomeUO = cursoRec.getTableInstituic().getDescInstituic();
							}
							else {
								nomeUO = cursoRec.getAttributeAsString("descInstituicaoEN");
							}
							enderecoStr = cursoRec.getTableInstituic().getDescMorada();
						}
						// The institution part is built only for the first course seen from each
						// institution; its texts come from that course's joined institution
						// record.
						if (!unidadeOrganicaMap.containsKey(codeInstituic)) {
							UnidadeOrganica unidadeOrganica = factory.createUnidadeOrganica();
							GregorianCalendar cal = new GregorianCalendar();
							// The last-update element is stamped with the time the institution
							// tree is built.
							JAXBElement<XMLGregorianCalendar> ultimaAtualizacao = factory.createUltimaActualizacao(DatatypeFactory.newInstance().newXMLGregorianCalendar(cal));
							unidadeOrganica.getContent().add(ultimaAtualizacao);
							// Ano civil obtido do código do ano letivo, sem os dois últimos dígitos
							int anoCivilInt = -1;
							if (codeLectivo != null) {
								// Drops the last two characters and parses the rest as an int.
								// Example: "123456" becomes "1234", giving 1234. A non-numeric
								// remainder throws NumberFormatException. The null check always
								// passes, because blank codes were rejected earlier.
								String anoCivilStr = codeLectivo.substring(0, codeLectivo.length() - 2);
								anoCivilInt = new Integer(anoCivilStr).intValue();
							}
							unidadeOrganica.getContent().add(factory.createAno(Integer.valueOf(anoCivilInt)));
							
							// The language element holds the language in upper case, for example
							// "PT".
							unidadeOrganica.getContent().add(factory.createLingua(idioma.toUpperCase()));
							if (StringUtils.isNotBlank(nomeUO)) {
								unidadeOrganica.setNome(nomeUO);
							}
							if (StringUtils.isNotBlank(enderecoStr)) {
								Endereco endereco = factory.createEndereco();
								endereco.setFormato(Formato.TEXT.value());
								endereco.setValue(enderecoStr);
								unidadeOrganica.getContent().add(endereco);
							}
							// Positions linked to this institution that are current today: started
							// on or before now, with no end date or an end date not before today's
							// date.
							Query<Cargo> cargoQuery = Cargo.getDataSetInstance().query();
							cargoQuery.addFields(Cargo.Fields.values());
							cargoQuery.addField(Cargo.FK().tableCargo().CODECARGO());
							cargoQuery.addField(Cargo.FK().tableCargo().DESCCARGO());
							cargoQuery.addField(Cargo.FK().funcionarios().individuo().NAMECOMPLETO());
							cargoQuery.addField(Cargo.FK().funcionarios().individuo().EMAILINST());
							cargoQuery.addSQLExpressionField("descCargoEN", "manu_alratro.devolve_traducao('CSP', 'T_TBCARGO', 'DS_CARGO', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", Cargo.FK().tableCargo().CODECARGO());
							cargoQuery.addJoin(Cargo.FK().tableCargo(), JoinType.NORMAL);
							cargoQuery.addJoin(Cargo.FK().funcionarios().individuo(), JoinType.NORMAL);
							cargoQuery.equals(Cargo.FK().cargoInsts().tableInstituic().CODEINSTITUIC(), codeInstituic.toString());
							cargoQuery.addFilter(new Filter(FilterType.SQL, "sysdate >= this_.dt_inicio and (this_.dt_fim is null or trunc(sysdate) <= this_.dt_fim)"));
							cargoQuery.sortBy(Cargo.FK().tableCargo().CODECARGO());
							cargoQuery.sortBy(Cargo.FK().funcionarios().individuo().NAMECOMPLETO());
							
							AutoridadesAcademicas autoridadesAcademicas = factory.createAutoridadesAcademicas();
							for (Cargo cargo : cargoQuery.asList()) {
								// A position whose description contains " ects" (any case, with
								// the leading space) becomes a Coordenador entry. Every other
								// position becomes an Autoridade with the position name in the
								// chosen language, the person's full name and institutional email.
								if (cargo.getTableCargo().getDescCargo().toLowerCase().contains(" ects")) {
									unidadeOrganica.getContent().add(factory.createCoordenador(cargo.getFuncionarios().getIndividuo().getNameCompleto()));
								} 
								else {
									Autoridade autoridade = factory.createAutoridade();
									if ("pt".equalsIgnoreCase(idioma)) {
										autoridade.setCargo(cargo.getTableCargo().getDescCargo());
									}
									else {
										autoridade.setCargo(cargo.getAttributeAsString("descCargoEN"));
									}
									autoridade.setNome(cargo.getFuncionarios().getIndividuo().getNameCompleto());
									autoridade.setEmail(cargo.getFuncionarios().getIndividuo().getEmailInst());
									autoridadesAcademicas.getAutoridade().add(autoridade);
								}
							}
							unidadeOrganica.getContent().add(autoridadesAcademicas);
							DescricaoGeral descricaoGeral = factory.createDescricaoGeral();
							descricaoGeral.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								descricaoGeral.setValue(cursoRec.getTableInstituic().getDescricaoGeral());
							}
							else {
								descricaoGeral.setValue(cursoRec.getTableInstituic().getDescricaoGeralEn());
							}
							unidadeOrganica.getContent().add(descricaoGeral);
							ProcedimentosAdmissao procedimentosAdmissao = factory.createProcedimentosAdmissao();
							procedimentosAdmissao.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								procedimentosAdmissao.setValue(cursoRec.getTableInstituic().getProcedimentosAdmissao());
							}
							else {
								procedimentosAdmissao.setValue(cursoRec.getTableInstituic().getProcedimentosAdmissaoEn());
							}
							unidadeOrganica.getContent().add(procedimentosAdmissao);
							ProcedimentosInscricao procedimentosInscricao = factory.createProcedimentosInscricao();
							procedimentosInscricao.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								procedimentosInscricao.setValue(cursoRec.getTableInstituic().getProcedimentosInscricao());
							}
							else {
								procedimentosInscricao.setValue(cursoRec.getTableInstituic().getProcedimentosInscricaoEn());
							}
							unidadeOrganica.getContent().add(procedimentosInscricao);
							
							InformacoesPraticasMobilidade informacoesPraticasMobilidade = factory.createInformacoesPraticasMobilidade();
							informacoesPraticasMobilidade.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								informacoesPraticasMobilidade.setValue(cursoRec.getTableInstituic().getInfoMobilidade());
							}
							else {
								informacoesPraticasMobilidade.setValue(cursoRec.getTableInstituic().getInfoMobilidadeEn());
							}
							unidadeOrganica.getContent().add(informacoesPraticasMobilidade);
							// The practical-information texts are grouped under one
							// InformacoesPraticas child. Admission, enrolment, mobility and the
							// general description sit directly in the institution content.
							InformacoesPraticas informacoesPraticas = factory.createInformacoesPraticas();
							OutrasInformacoes outrasInformacoes = factory.createOutrasInformacoes();
							outrasInformacoes.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								outrasInformacoes.setValue(cursoRec.getTableInstituic().getOutrasInformacoes());
							}
							else {
								outrasInformacoes.setValue(cursoRec.getTableInstituic().getOutrasInformacoesEn());
							}
							informacoesPraticas.setOutrasInformacoes(outrasInformacoes);
							AssociacaoEstudantes associacaoEstudantes = factory.createAssociacaoEstudantes();
							associacaoEstudantes.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								associacaoEstudantes.setValue(cursoRec.getTableInstituic().getAssociacaoEstudantes());
							}
							else {
								associacaoEstudantes.setValue(cursoRec.getTableInstituic().getAssociacaoEstudantesEn());
							}
							informacoesPraticas.setAssociacaoEstudantes(associacaoEstudantes);
							InstalacoesNecessidadesEspeciais instalacoesNecessidadesEspeciais = factory.createInstalacoesNecessidadesEspeciais();
							instalacoesNecessidadesEspeciais.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								instalacoesNecessidadesEspeciais.setValue(cursoRec.getTableInstituic().getNecessidadesEduEspeciais());
							}
							else {
								instalacoesNecessidadesEspeciais.setValue(cursoRec.getTableInstituic().getNecessidadesEduEspeciaisEn());
							}
							informacoesPraticas.setInstalacoesNecessidadesEspeciais(instalacoesNecessidadesEspeciais);
							Refeicoes refeicoes = factory.createRefeicoes();
							refeicoes.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								refeicoes.setValue(cursoRec.getTableInstituic().getRefeicoes());
							}
							else {
								refeicoes.setValue(cursoRec.getTableInstituic().getRefeicoesEn());
							}
							informacoesPraticas.setRefeicoes(refeicoes);
							CursosLinguas cursosLinguas = factory.createCursosLinguas();
							cursosLinguas.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								cursosLinguas.setValue(cursoRec.getTableInstituic().getCursosLinguas());
							}
							else {
								cursosLinguas.setValue(cursoRec.getTableInstituic().getCursosLinguasEn());
							}
							informacoesPraticas.setCursosLinguas(cursosLinguas);
							PremiosBolsas premiosBolsas = factory.createPremiosBolsas();
							premiosBolsas.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								premiosBolsas.setValue(cursoRec.getTableInstituic().getPremiosBolsas());
							}
							else {
								premiosBolsas.setValue(cursoRec.getTableInstituic().getPremiosBolsasEn());
							}
							informacoesPraticas.setPremiosBolsas(premiosBolsas);
							Estagios estagios = factory.createEstagios();
							estagios.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								estagios.setValue(cursoRec.getTableInstituic().getEstagios());
							}
							else {
								estagios.setValue(cursoRec.getTableInstituic().getEstagiosEn());
							}
							informacoesPraticas.setEstagios(estagios);
							ProgramasIntercambio programasIntercambio = factory.createProgramasIntercambio();
							programasIntercambio.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								programasIntercambio.setValue(cursoRec.getTableInstituic().getProgramasIntercambio());
							}
							else {
								programasIntercambio.setValue(cursoRec.getTableInstituic().getProgramasIntercambioEn());
							}
							informacoesPraticas.setProgramasIntercambio(programasIntercambio);
							OutrosEquipamentos outrosEquipamentos = factory.createOutrosEquipamentos();
							outrosEquipamentos.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								outrosEquipamentos.setValue(cursoRec.getTableInstituic().getOutrosEquipamentos());
							}
							else {
								outrosEquipamentos.setValue(cursoRec.getTableInstituic().getOutrosEquipamentosEn());
							}
							informacoesPraticas.setOutrosEquipamentos(outrosEquipamentos);
							Bibliotecas bibliotecas = factory.createBibliotecas();
							bibliotecas.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								bibliotecas.setValue(cursoRec.getTableInstituic().getBibliotecas());
							}
							else {
								bibliotecas.setValue(cursoRec.getTableInstituic().getBibliotecasEn());
							}
							informacoesPraticas.setBibliotecas(bibliotecas);
							ServicosDeApoio servicosDeApoio = factory.createServicosDeApoio();
							servicosDeApoio.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								servicosDeApoio.setValue(cursoRec.getTableInstituic().getServicosDeApoio());
							}
							else {
								servicosDeApoio.setValue(cursoRec.getTableInstituic().getServicosDeApoioEn());
							}
							informacoesPraticas.setServicosDeApoio(servicosDeApoio);
							ActividadesExtraCurricularLazer actividadesExtraCurricularLazer = factory.createActividadesExtraCurricularLazer();
							actividadesExtraCurricularLazer.setFormato(formatoExportacao.value());
							if ("pt".equalsIgnoreCase(idioma)) {
								actividadesExtraCurricularLazer.setValue(cursoRec.getTableInstituic().getActExtraCurricularLazer());
							}
							else {
								actividadesExtraCurricularLazer.setValue(cursoRec.getTableInstituic().getActExtraCurricularLazerEn());
							}
							informacoesPraticas.setActividadesExtraCurricularLazer(actividadesExtraCurricularLazer);
	
							unidadeOrganica.getContent().add(informacoesPraticas);
							
							// The year's span is the earliest start and latest end of its periods.
							// The month is incremented because Calendar months start at 0 and XML
							// months at 1. The time zone is left undefined, so only the date is
							// written.
							HQLQuery hql = new HQLQuery(ALRATROFactory.getSession(null));
							hql.addLine("select min(dateInicio) ");
							hql.addLine("     , max(dateFim) ");
							hql.addLine("from " + TablePeriodolectivo.class.getSimpleName());
							// The year code is inlined into the HQL with single quotes doubled, so
							// the string literal cannot be closed early.
							hql.addLine("where " + TablePeriodolectivo.FK().tableLectivo().CODELECTIVO() + " = '" + codeLectivo.replace("'", "''") + "'");
							List<Object> objectList = hql.asList();
							if (!objectList.isEmpty()) {
								Date dtInicio = (Date) ((Object[]) objectList.get(0))[0];
								Date dtFim = (Date) ((Object[]) objectList.get(0))[1];
								CalendarioAcademico unidadeOrganicaCalendarioAcademico = factory.createCalendarioAcademico();
								GregorianCalendar dateInicioCal = new GregorianCalendar();
								dateInicioCal.setTime(dtInicio);
								unidadeOrganicaCalendarioAcademico.setPrincipio(DatatypeFactory.newInstance().newXMLGregorianCalendarDate(dateInicioCal.get(GregorianCalendar.YEAR), dateInicioCal.get(GregorianCalendar.MONTH) + 1, dateInicioCal.get(GregorianCalendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED));
								GregorianCalendar dateFimCal = new GregorianCalendar();
								dateFimCal.setTime(dtFim);
								unidadeOrganicaCalendarioAcademico.setFim(DatatypeFactory.newInstance().newXMLGregorianCalendarDate(dateFimCal.get(GregorianCalendar.YEAR), dateFimCal.get(GregorianCalendar.MONTH) + 1, dateFimCal.get(GregorianCalendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED));
								// The named periods of this institution's active school calendar
								// for the year become Periodo children, with start and end dates
								// in the same date-only form.
								Query<CalendarioEscolar> calendarioEscolarQuery = CalendarioEscolar.getDataSetInstance().query();
								calendarioEscolarQuery.equals(CalendarioEscolar.FK().tableInstituic().CODEINSTITUIC(), codeInstituic.toString());
								calendarioEscolarQuery.equals(CalendarioEscolar.FK().tablePeriodolectivo().tableLectivo().CODELECTIVO(), codeLectivo);
								calendarioEscolarQuery.equals("activo", "S");
								for (CalendarioEscolar calendarioEscolar : calendarioEscolarQuery.asList()) {
									Periodo periodo = factory.createPeriodo();
									if ("pt".equalsIgnoreCase(idioma)) {
										periodo.setNome(calendarioEscolar.getDescricao());
									}
									else {
										periodo.setNome(calendarioEscolar.getDescricaoEn());
									}
									GregorianCalendar dateInicioPer = new GregorianCalendar();
									dateInicioPer.setTime(calendarioEscolar.getDateInicio());
									periodo.setPrincipio(DatatypeFactory.newInstance().newXMLGregorianCalendarDate(dateInicioPer.get(GregorianCalendar.YEAR), dateInicioPer.get(GregorianCalendar.MONTH) + 1, dateInicioPer.get(GregorianCalendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED));
									GregorianCalendar dateFimPer = new GregorianCalendar();
									dateFimPer.setTime(calendarioEscolar.getDateFim());
									periodo.setFim(DatatypeFactory.newInstance().newXMLGregorianCalendarDate(dateFimPer.get(GregorianCalendar.YEAR), dateFimPer.get(GregorianCalendar.MONTH) + 1, dateFimPer.get(GregorianCalendar.DAY_OF_MONTH), DatatypeConstants.FIELD_UNDEFINED));
									unidadeOrganicaCalendarioAcademico.getPeriodo().add(periodo);
								}
								unidadeOrganica.getContent().add(unidadeOrganicaCalendarioAcademico);
							}
							// Stored after building so that later courses of the same institution
							// find it and skip the block above.
							unidadeOrganicaMap.put(codeInstituic, unidadeOrganica);
						}
						
						UnidadeOrganica unidadeOrganica = unidadeOrganicaMap.get(codeInstituic);
						/*
						 * Ciclo do curso
						 */
						TableGrausCurso grauCurso = null;
						// When both degree references are present, the second one wins. Example:
						// grau1 7 and grau2 9 use 9.
						Long codeGrau = null;
						if (cursoRec.getTableGrausCursoByCdGrau1() != null) {
							codeGrau = cursoRec.getTableGrausCursoByCdGrau1().getCodeGrau();
						}
						if (cursoRec.getTableGrausCursoByCdGrau2() != null) {
							codeGrau = cursoRec.getTableGrausCursoByCdGrau2().getCodeGrau();
						}
						if (codeGrau != null)  {
							// The degree is reloaded with confereGrau and the English description
							// as expression fields; the ciclo mapping and exportarCurso read them.
							grauCurso = (TableGrausCurso) TableGrausCurso.getDataSetInstance().query().addFields(TableGrausCurso.Fields.values()).addSQLExpressionField("confereGrau", "manu_cse.confere_grau(tipo_grau)", StandardBasicTypes.STRING).addSQLExpressionField("descGrauEN", "manu_alratro.devolve_traducao('CSE', 'T_TBGRAUS_CURSO', 'DS_GRAU', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", "codeGrau").equals("codeGrau", codeGrau.toString()).singleValue();
						}
						
						BigInteger ciclo = BigInteger.valueOf(-1L);
						if (grauCurso != null) {
							boolean confereGrau = "S".equalsIgnoreCase(grauCurso.getAttributeAsString("confereGrau"));
							if ("I".equalsIgnoreCase(grauCurso.getTipoGrau())) {
								ciclo = BigInteger.valueOf(50L);
							}
							else if ("P".equalsIgnoreCase(grauCurso.getTipoGrau())) {
								ciclo = BigInteger.valueOf(20001L);
							}
							else if ("E".equalsIgnoreCase(grauCurso.getTipoGrau())) {
								ciclo = BigInteger.valueOf(20003L);
							}
							else if (!confereGrau && (grauCurso.getCiclo().charValue() != '1' && grauCurso.getCiclo().charValue() != '2' && grauCurso.getCiclo().charValue() != '3')) {
								if (!confereGrau) {
									ciclo = BigInteger.ZERO;
								}
							}
							else {
								ciclo = new BigInteger(grauCurso.getCiclo().toString());
							}
						}

						// Each distinct ciclo value is written once per institution, in the order
						// first met, mixed in with the Curso elements. Example: courses with
						// ciclos 1, 2, 1 add Ciclo 1 and Ciclo 2 only.
						Boolean addCiclo = true;
						if (unidadeOrganicaCicloMap.containsKey(codeInstituic)) {
							Set<Long> ciclos = unidadeOrganicaCicloMap.get(codeInstituic);
							if (!ciclos.contains(ciclo.longValue())) {
								ciclos.add(ciclo.longValue());
								unidadeOrganicaCicloMap.put(codeInstituic, ciclos);
							}
							else {
								addCiclo = false;
							}
						}
						else {
							Set<Long> ciclos = new HashSet<>();
							ciclos.add(ciclo.longValue());
							unidadeOrganicaCicloMap.put(codeInstituic, ciclos);
						}
						if (addCiclo) {
							unidadeOrganica.getContent().add(factory.createCiclo(ciclo));
						}
						
						/*
						 * Ramos do curso
						 */
						Query<Ramos> ramosQuery = Ramos.getDataSetInstance().query();
						// Active branches of this course's active, exportable plans, ordered by
						// plan and branch; their count decides how the course is exported.
						ramosQuery.addFields(Ramos.Fields.values());
						ramosQuery.addField(Ramos.FK().id().CODECURSO());
						ramosQuery.addField(Ramos.FK().id().CODEPLANO());
						ramosQuery.addField(Ramos.FK().id().CODERAMO());
						ramosQuery.addSQLExpressionField("descRamoEN", "manu_alratro.devolve_traducao('CSE', 'T_RAMOS', 'NM_RAMO', 'EN', {codigo1}, {codigo2}, {codigo3}, null, null)", StandardBasicTypes.STRING, "codigo1", Ramos.FK().id().CODECURSO(), "codigo2", Ramos.FK().id().CODEPLANO(), "codigo3", Ramos.FK().id().CODERAMO());
						ramosQuery.equals(Ramos.FK().planos().cursos().CODECURSO(), cursoRec.getCodeCurso().toString());
						ramosQuery.equals(Ramos.FK().planos().CODEACTIVO(), "S");
						ramosQuery.equals(Ramos.FK().planos().EXPORTARGUIACURSOS(), "S");
						ramosQuery.equals("codeActivo", "S");
						ramosQuery.setDistinct(true);
						ramosQuery.sortBy(Ramos.FK().id().CODEPLANO());
						ramosQuery.sortBy(Ramos.FK().id().CODERAMO());
						List<Ramos> listaRamos = ramosQuery.asList();
						// More than one branch makes a multi-branch course: a base entry followed
						// by one entry per branch. With exactly one branch, that branch is
						// exported as the plain course with its diagram. With none, the course
						// produces no Curso element at all.
						Boolean cursoTemRamos = listaRamos.size() > 1;
						// Curso base, exportado quando o curso tem vários ramos
						if (cursoTemRamos) {
							// Base entry: plan and branch are null, so exportarCurso lists the
							// variants and builds no diagram.
							unidadeOrganica.getContent().add(exportarCurso(factory, idioma, formatoExportacao, codeLectivo, cursoRec, cursoTemRamos, ciclo, grauCurso, null, null, null));
						}
						for (Ramos ramo : listaRamos) {
							String nomeRamo;
							if ("pt".equalsIgnoreCase(idioma)) {
								nomeRamo = ramo.getNameRamo();
							}
							else {
								nomeRamo = ramo.getAttributeAsString("descRamoEN");
							}
							// The plan code is converted with Long.valueOf; inside exportarCurso
							// the plan and branch pick the diagram rows.
							unidadeOrganica.getContent().add(exportarCurso(factory, idioma, formatoExportacao, codeLectivo, cursoRec, cursoTemRamos, ciclo, grauCurso, Long.valueOf(ramo.getId().getCodePlano()), ramo.getId().getCodeRamo(), nomeRamo));
						}
						count++;
						worker.setActionDescription("<br /> " + stageMessages.get("exportarCurso") + " " + idioma + "... " + count + "/" + total);
					}
					// actionDescription collects the finished phases, so later progress messages
					// show what came before.
					actionDescription = actionDescription + "<br /> " + stageMessages.get("exportarCurso") + " " + idioma + "... " + count + "/" + total;
					
					/*
					 * Obter disciplinas de todos os cursos deste idioma
					 */
					count = 0;
					// total now counts the units collected for this language, and count restarts
					// for their progress messages.
					total = codesDiscip.size();
					if (codesDiscip.size() > 0) {
						worker.setActionDescription(actionDescription + "<br /> " + stageMessages.get("obterDadosUC") + idioma + "... " + "(" + codesDiscip.size() + ")");
						// Codes are loaded ten at a time into a reused set, keeping each IN list
						// short. Example: 23 codes give queries of 10, 10 and 3.
						Set<Long> tmpCodesDiscip = new HashSet<Long>();
						Iterator<Long> iterator = codesDiscip.iterator();
						while (iterator.hasNext()) {
							int iterCount = 0;
							tmpCodesDiscip.clear();
							for (; iterCount < 10 && iterator.hasNext(); iterCount++ ) {
								tmpCodesDiscip.add(iterator.next());
							}
							Query<TableDiscip> discipQuery = TableDiscip.getDataSetInstance().query();
							discipQuery.addFields(TableDiscip.Fields.values());
							discipQuery.addFields(TableDiscip.FK().tableDepart(), TableDepart.Fields.values());
							discipQuery.addField(TableDiscip.FK().tableInstituic().CODEINSTITUIC());
							// Work hours are the largest horatoint value over the unit's plan
							// rows, divided by 60 and truncated, or 0 when there is none. Example:
							// 5430 gives 90.
							discipQuery.addSQLExpressionField("totalHorasTrabalho", " (select trunc(max(nvl(calc.horatoint(p.hr_total_trabalho)/60, 0))) from plandisc p where cd_discip = this_.cd_discip) ", StandardBasicTypes.INTEGER);
							// The English name expression is added only for the en language; the
							// pt path uses descDiscip.
							if ("en".equalsIgnoreCase(idioma)) {
								discipQuery.addSQLExpressionField("descUCEN", "manu_alratro.devolve_traducao('CSE', 'T_TBDISCIP', 'DS_DISCIP', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", "codeDiscip");
							}
							discipQuery.addJoin(TableDiscip.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);
							discipQuery.addJoin(TableDiscip.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
							discipQuery.in("codeDiscip", CollectionUtils.setToCommaSeparatedString(tmpCodesDiscip));
							discipQuery.sortBy("codeDiscip", SortMode.ASCENDING);
							
							List<TableDiscip> discipList = discipQuery.asList();
							for (TableDiscip discip : discipList) {
								UnidadeCurricular unidadeCurricular = factory.createUnidadeCurricular();
								// A unit is e-learning when modoAprendizagem is 'E', in any case.
								unidadeCurricular.setElearning("E".equalsIgnoreCase(discip.getModoAprendizagem()));
								if ("pt".equalsIgnoreCase(idioma)) {
									unidadeCurricular.setNome(discip.getDescDiscip());
								}
								else {
									unidadeCurricular.setNome(discip.getAttributeAsString("descUCEN"));
								}
								if (discip.getTableDepartId() != null) {
									unidadeCurricular.setDepartamento(discip.getTableDepart().getDescDepart());
								}
								if (discip.getNumberCreEur() != null) {
									unidadeCurricular.setCreditos(discip.getNumberCreEur());
								}
								
								/* 
								 * Buscar todos os cursos que têm esta uc
								 */
								Query<Cursos> queryCursosUC = Cursos.getDataSetInstance().query();
								// Lists the courses that contain the unit, directly or as an
								// option, with active course, plan and branch and an exportable
								// plan. The course's year record for codeLectivo must also be
								// flagged. The unit code is a Long and is inlined unquoted; the
								// year is quoted with its quotes doubled.
								queryCursosUC.addFields(Cursos.Fields.values());
								queryCursosUC.addField(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU());
								queryCursosUC.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU());
								queryCursosUC.addField(Cursos.FK().tableGrausCursoByCdGrau2().CODEGRAU());
								queryCursosUC.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU());
								queryCursosUC.addSQLExpressionField("descCursoEN", "manu_alratro.devolve_traducao('CSE', 'T_CURSOS', 'NM_CURSO', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", "codeCurso");
								queryCursosUC.addFilter(new Filter(FilterType.EXTENDED_SQL, "cd_curso in (select v.cd_curso from vw_ins_planodisciplinas_todas v where " + discip.getCodeDiscip() + " in (v.cd_discip, v.cd_opcao) and curso_activo = 'S' and plano_activo = 'S' and ramo_activo = 'S' and cd_plano in (select cd_plano from planos where exportar_guia_cursos = 'S')) "));
								queryCursosUC.addFilter(new Filter(FilterType.EXTENDED_SQL, "cd_curso in (select cd_curso from curso_ano_letivo where cd_lectivo = '" + codeLectivo.replace("'", "''") + "' and exportar_guia_cursos = 'S')"));
								queryCursosUC.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN);
								queryCursosUC.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN);
								queryCursosUC.sortBy("codeCurso", SortMode.ASCENDING);
								pt.bratevex.alratro.guiacursos.auto.Cursos cursosUC = factory.createCursos();
								for (Cursos cursoUC : queryCursosUC.asList()) {
									Curso curso = factory.createCurso();
									if ("pt".equalsIgnoreCase(idioma)) {
										curso.setNome(cursoUC.getNameCurso());
									}
									else {
										curso.setNome(cursoUC.getAttributeAsString("descCursoEN"));
									}
									if (cursoUC.getCodeOficial() != null) {
										curso.setCodigo(cursoUC.getCodeOficial());
									}
									else {
										curso.setCodigo(cursoUC.getCodeCurso().toString());
									}
									// Same degree rule as for the export's own courses: the second
									// reference overrides the first and supplies the qualification
									// text.
									TableGrausCurso grauCurso = null;
									Long codeGrau = null;
									if (cursoUC.getTableGrausCursoByCdGrau1() != null) {
										codeGrau = cursoUC.getTableGrausCursoByCdGrau1().getCodeGrau();
									}
									if (cursoUC.getTableGrausCursoByCdGrau2() != null) {
										codeGrau = cursoUC.getTableGrausCursoByCdGrau2().getCodeGrau();
									}
									if (codeGrau != null)  {
										grauCurso = (TableGrausCurso) TableGrausCurso.getDataSetInstance().query().addFields(TableGrausCurso.Fields.values()).addSQLExpressionField("confereGrau", "manu_cse.confere_grau(tipo_grau)", StandardBasicTypes.STRING).addSQLExpressionField("descGrauEN", "manu_alratro.devolve_traducao('CSE', 'T_TBGRAUS_CURSO', 'DS_GRAU', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", "codeGrau").equals("codeGrau", codeGrau.toString()).singleValue();
										if (grauCurso != null) {
											if ("pt".equalsIgnoreCase(idioma)) {
												curso.setQualificacaoAtribuida(grauCurso.getDescGrau());
											}
											else {
												curso.setQualificacaoAtribuida(grauCurso.getAttributeAsString("descGrauEN"));
											}
										}
									}
									cursosUC.getCurso().add(curso);
								}
								// The Cursos wrapper is attached only when at least one course was
								// found.
								if (!cursosUC.getCurso().isEmpty()) {
									unidadeCurricular.setCursos(cursosUC);
								}
								// The responsible-teacher string joins the names of role records
								// of type "D" for this unit and year.
								List<RegDocente> regDocenteList = RegDocente.getDataSetInstance().query().equals(RegDocente.FK().tableLectivo().CODELECTIVO(), codeLectivo).equals(RegDocente.FK().tableDiscip().CODEDISCIP(), discip.getCodeDiscip().toString()).equals(RegDocente.FK().tableTipoRegencia().TIPO(), "D").addJoin(RegDocente.FK().funcionarios().individuo(), JoinType.NORMAL).asList();
								unidadeCurricular.setDocenteResponsavel(CollectionUtils.listToCommaSeparatedString(regDocenteList, RegDocente.FK().funcionarios().individuo().NAMECOMPLETO()));
								unidadeCurricular.setCodigo(discip.getCodeDiscip().toString());
								
								// The total hours come from the expression field as text and
								// default to 0 when blank. The weekly hours are set to null, so
								// only the total is exported.
								BigInteger numeroHorasAulaTotal = BigInteger.ZERO;
								String totalHorasTrabalhoStr = discip.getAttributeAsString("totalHorasTrabalho");
								if (StringUtils.isNotBlank(totalHorasTrabalhoStr))  {
									numeroHorasAulaTotal = new BigInteger(totalHorasTrabalhoStr);
								}
								unidadeCurricular.setNumeroHorasAulaSemana(null);
								unidadeCurricular.setNumeroHorasAulaTotal(numeroHorasAulaTotal.toString());
								Objectivos objectivos = factory.createObjectivos();
								objectivos.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									objectivos.setValue(discip.getObjetivosGerais());
								}
								else {
									objectivos.setValue(discip.getObjetivosGeraisEn());
								}
								unidadeCurricular.setObjectivos(objectivos);
								RequisitosFrequencia requisitosFrequencia = factory.createRequisitosFrequencia();
								requisitosFrequencia.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									requisitosFrequencia.setValue(discip.getRequisitosFrequencia());
								}
								else {
									requisitosFrequencia.setValue(discip.getRequisitosFrequenciaEn());
								}
								unidadeCurricular.setRequisitosFrequencia(requisitosFrequencia);
								Conteudo conteudo = factory.createConteudo();
								conteudo.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									conteudo.setValue(discip.getConteudo());
								}
								else {
									conteudo.setValue(discip.getConteudoEn());
								}
								unidadeCurricular.setConteudo(conteudo);
								BibliografiaRecomendada bibliografiaRecomendada = factory.createBibliografiaRecomendada();
								bibliografiaRecomendada.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									bibliografiaRecomendada.setValue(discip.getBibliografia());
								}
								else {
									bibliografiaRecomendada.setValue(discip.getBibliografiaEn());
								}
								unidadeCurricular.setBibliografiaRecomendada(bibliografiaRecomendada);
								MetodosEnsino metodosEnsino = factory.createMetodosEnsino();
								metodosEnsino.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									metodosEnsino.setValue(discip.getMetodosEnsino());
								}
								else {
									metodosEnsino.setValue(discip.getMetodosEnsinoEn());
								}
								unidadeCurricular.setMetodosEnsino(metodosEnsino);
								MetodosAvaliacao metodosAvaliacao = factory.createMetodosAvaliacao();
								metodosAvaliacao.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									metodosAvaliacao.setValue(discip.getMetodosAvaliacao());
								}
								else {
									metodosAvaliacao.setValue(discip.getMetodosAvaliacaoEn());
								}
								unidadeCurricular.setMetodosAvaliacao(metodosAvaliacao);
								LinguaEnsino linguaEnsino = factory.createLinguaEnsino();
								linguaEnsino.setFormato(formatoExportacao.value());
								if ("pt".equalsIgnoreCase(idioma)) {
									linguaEnsino.setValue(discip.getIdiomaEnsino());
									unidadeCurricular.setLinguaEnsino(linguaEnsino);
								}
								else {
									linguaEnsino.setValue(discip.getIdiomaEnsinoEn());
									unidadeCurricular.setLinguaEnsino(linguaEnsino);
								}
								// A unit with an institution is added to that institution's file
								// only if a flagged course created that tree for this language;
								// otherwise it is dropped. A unit without an institution is added,
								// as the same object, to every institution's content.
								if (discip.getTableInstituicId() != null) {
									UnidadeOrganica unidadeOrganica = unidadeOrganicaMap.get(discip.getTableInstituicId());
									if (unidadeOrganica != null) {
										unidadeOrganica.getContent().add(unidadeCurricular);
									}
								}
								else {
									// Adicionar a uc a todas as UOs
									Iterator<Map.Entry<Long, UnidadeOrganica>> uoIterator = unidadeOrganicaMap.entrySet().iterator();
									while (uoIterator.hasNext()) {
										Map.Entry<Long, UnidadeOrganica> uo = uoIterator.next();
										uo.getValue().getContent().add(unidadeCurricular);
									}
								}
								count++;
								worker.setActionDescription(actionDescription + "<br />" + stageMessages.get("exportarUC") + " " + idioma + "  ... " + count + "/" + total);
							}
						}
						actionDescription = actionDescription + "<br />" + stageMessages.get("exportarUC") + " " + idioma + "... " + count + "/" + total;
					}
					
					// File names follow the configured base name plus "_ou_", the institution key
					// and the language. Example: base NAME, key 12, EN gives "NAME_ou_12_EN.xml",
					// which the export handler splits back apart.
					String filename = ExportarGuiaCursosConfiguration.getInstance().getNomeFicheiroGuiaCursosRepositorio() + "_ou_{codeOU}_" + idioma + ".xml";
					unidadeOrganicaMap.forEach((codeOu, unidadeOrganica) -> {
						// Each institution tree is marshalled on its own. The HashMap gives no
						// fixed order, so zip entries and links follow map iteration.
						byte[] bytes = getUnidadeOrganicaOutputStream(unidadeOrganica).toByteArray();
						result.put(filename.replace("{codeOU}", codeOu.toString()), bytes);
					});
				}
				return result;
			}
			else {
				throw new DataSetException(stageMessages.get("exportacaoSemCursos"));
			}
		}
		else {
			throw new DataSetException(stageMessages.get("exportacaoEscolherAnoLetivo"));
		}
	}
	
	public Boolean getCanExportGuiaCursos() throws ConfigurationException {
		// The export feature's on/off switch is read from the export configuration every time it
		// is called.
		return ExportarGuiaCursosConfiguration.getInstance().getActive();
	}

	@OnAJAX("cursos")
	public JSONResponseDataSetGrid getCursos() throws DataSetException {

		JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(alratro.getCSE().getCursosDataSet());
		response.addFields(Cursos.Fields.values());
		response.addField(Cursos.FK().tableInstituic().CODEINSTITUIC());
		response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());
		response.addField(Cursos.FK().tableInstituic().DESCMORADA());

		response.addField(Cursos.FK().tableInstituic().ACTEXTRACURRICULARLAZER());
		response.addField(Cursos.FK().tableInstituic().ACTEXTRACURRICULARLAZEREN());
		response.addField(Cursos.FK().tableInstituic().ASSOCIACAOESTUDANTES());
		response.addField(Cursos.FK().tableInstituic().ASSOCIACAOESTUDANTESEN());
		response.addField(Cursos.FK().tableInstituic().BIBLIOTECAS());
		response.addField(Cursos.FK().tableInstituic().BIBLIOTECASEN());
		response.addField(Cursos.FK().tableInstituic().CURSOSLINGUAS());
		response.addField(Cursos.FK().tableInstituic().CURSOSLINGUASEN());
		response.addField(Cursos.FK().tableInstituic().DESCRICAOGERAL());
		response.addField(Cursos.FK().tableInstituic().DESCRICAOGERALEN());
		response.addField(Cursos.FK().tableInstituic().ESTAGIOS());
		response.addField(Cursos.FK().tableInstituic().ESTAGIOSEN());
		response.addField(Cursos.FK().tableInstituic().INFOMOBILIDADE());
		response.addField(Cursos.FK().tableInstituic().INFOMOBILIDADEEN());
		response.addField(Cursos.FK().tableInstituic().NECESSIDADESEDUESPECIAIS());
		response.addField(Cursos.FK().tableInstituic().NECESSIDADESEDUESPECIAISEN());
		response.addField(Cursos.FK().tableInstituic().OUTRASINFORMACOES());
		response.addField(Cursos.FK().tableInstituic().OUTRASINFORMACOESEN());
		response.addField(Cursos.FK().tableInstituic().OUTROSEQUIPAMENTOS());
		response.addField(Cursos.FK().tableInstituic().OUTROSEQUIPAMENTOSEN());
		response.addField(Cursos.FK().tableInstituic().PREMIOSBOLSAS());
		response.addField(Cursos.FK().tableInstituic().PREMIOSBOLSASEN());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSADMISSAO());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSADMISSAOEN());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSINSCRICAO());
		response.addField(Cursos.FK().tableInstituic().PROCEDIMENTOSINSCRICAOEN());
		response.addField(Cursos.FK().tableInstituic().PROGRAMASINTERCAMBIO());
		response.addField(Cursos.FK().tableInstituic().PROGRAMASINTERCAMBIOEN());
		response.addField(Cursos.FK().tableInstituic().REFEICOES());
		response.addField(Cursos.FK().tableInstituic().REFEICOESEN());
		response.addField(Cursos.FK().tableInstituic().SERVICOSDEAPOIO());
		response.addField(Cursos.FK().tableInstituic().SERVICOSDEAPOIOEN());
		
		response.addField(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau2().CODEGRAU());
		response.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU());
		// Decodes codePerIns: A becomes Anual, S becomes Semestral and T becomes Trimestral.
		response.addCalculatedField("perodicidadeInscricao", new Decode("codePerIns", "A,Anual,S,Semestral,T,Trimestral"));
		
		// Shows the flag on the course's year record for filtroAnoLetivo, with one query per row.
		// It gives "N" when there is no record or the query throws DataSetException.
		response.addCalculatedField("exportarGuiaCursos", new AbstractCalcField() {
	      public String getOrderByField() {
	        return null;
	      }

	      public String getValue(Object record, String calcFieldID) throws ConfigurationException {
	    	  Cursos registo = (Cursos) record;
	    	  try {
	    		CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getDataSetInstance().query().equals(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo).equals(CursoAnoLetivo.FK().cursos().CODECURSO(), registo.getCodeCurso().toString()).singleValue();
	    		if (cursoAnoLetivo == null) {
	    			return "N";
	    		}
	    		return cursoAnoLetivo.getExportarGuiaCursos();
	    	} catch (DataSetException e) {
	    		e.printStackTrace();
	      	}
	    	return "N";
	      }
	    });
		
		// English course and institution names are computed only for the exportGuiaCursos event;
		// exportarGuiaCurso reads them as descCursoEN and descInstituicaoEN.
		if ("exportGuiaCursos".equalsIgnoreCase((String) context.getRequest().getParameter("_event")) || "exportGuiaCursos".equalsIgnoreCase((String) context.getRequest().getParameter("_event"))) {
			response.addSQLExpressionField("descCursoEN", "manu_alratro.devolve_traducao('CSE', 'T_CURSOS', 'NM_CURSO', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", "codeCurso");
			response.addSQLExpressionField("descInstituicaoEN", "manu_alratro.devolve_traducao('ALRATRO', 'T_TBINSTITUIC', 'DS_INSTITUIC', 'EN', {codigo}, null, null, null, null)", StandardBasicTypes.STRING, "codigo", Cursos.FK().tableInstituic().CODEINSTITUIC());
		}
		
		response.addJoin(Cursos.FK().tableInstituic(), JoinType.NORMAL);
		response.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN);


		if (StringUtils.isNotBlank(filtroAnoLetivo)) {
			// Keeps courses that have a plan with no last year, or a last year not before the
			// chosen one, compared as text. With no year the grid is forced to code -1 instead of
			// listing every course.
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.CD_CURSO IN (SELECT DISTINCT CD_CURSO FROM PLANOS WHERE (ULT_LECT_DISP IS NULL OR ULT_LECT_DISP >= '" + filtroAnoLetivo.replace("'", "''") + "'))"));
		}
		else {
			response.addFilter(new Filter("codeCurso", FilterType.EQUALS, "-1"));
		}

		if (filtroInstituicao != null) {
			response.addFilter(new Filter(Cursos.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filtroInstituicao.toString()));
		}

		if (StringUtils.isNotBlank(filtroCurso)) {
			response.addFilterSet(ConditionOperator.OR).like("codeCurso", filtroCurso).like("nameCurso", filtroCurso);
		}

		// 'A' (all) or a blank value turns off the public and active filters; values such as 'S'
		// or 'N' must match exactly.
		if ((StringUtils.isNotBlank(filtroCursoPublico)) && (!"A".equalsIgnoreCase(filtroCursoPublico))) {
			response.addFilter(new Filter("codePublico", FilterType.EQUALS, filtroCursoPublico));
		}

		if ((StringUtils.isNotBlank(filtroCursoAtivo)) && (!"A".equalsIgnoreCase(filtroCursoAtivo))) {
			response.addFilter(new Filter("codeActivo", FilterType.EQUALS, filtroCursoAtivo));
		}

		response.addMandatorySort(new Sort(SortMode.ASCENDING, "nameCurso"));
		
		response.setHandleRESTActions(false, false, true, false, Cursos.FK().cursoAnoLetivos().EXPORTARGUIACURSOS());
		
		// The JSON body's id is the course code. A missing year record for filtroAnoLetivo is
		// inserted with the sent flag; an existing one is updated. The refreshed row is returned
		// as the action response. A non-numeric id makes new Long throw NumberFormatException on
		// insert.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> results = response.getBeanAttributesFromJSONRequestBody(context);
			String codeCurso = results.get("id");
			if (results.containsKey("exportarGuiaCursos")) {
				String exportarGuiCursos = results.get("exportarGuiaCursos");
				CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getDataSetInstance().query().equals(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo).equals(CursoAnoLetivo.FK().cursos().CODECURSO(), codeCurso).singleValue();
				if (cursoAnoLetivo == null) {
					cursoAnoLetivo = new CursoAnoLetivo();
					cursoAnoLetivo.setCursosProxyFromId(new Long(codeCurso));
					cursoAnoLetivo.setTableLectivoProxyFromId(filtroAnoLetivo);
					cursoAnoLetivo.setExportarGuiaCursos(exportarGuiCursos);
					CursoAnoLetivo.getDataSetInstance().insert(cursoAnoLetivo);
				}
				else {
					cursoAnoLetivo.setExportarGuiaCursos(exportarGuiCursos);
					CursoAnoLetivo.getDataSetInstance().update(cursoAnoLetivo);
				}
				response.setActionResponse(response.getRESTfulExecutor().get(codeCurso));
			}
		}
		return response;
	}

	@OnAJAX("filtroAnosLetivos")
	public IJSONResponse getFiltroAnosLetivos() throws Exception {
		JSONResponseComboBox response = new JSONResponseComboBox("anoLetivo", this.context);
		Query<TableLectivo> query = this.alratro.getCSE().getTableLectivoDataSet().query();
		query.sortBy("codeLectivo", SortMode.DESCENDING);
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		for (TableLectivo letivo: query.asList()) {
			result.put(letivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(letivo.getCodeLectivo()));
		}
		response.setRecords((Map<String, String>) result);
		return response;
	}
	
	@OnAJAX("filtroInstituicoes")
	public IJSONResponse getFiltroInstituicoes() throws Exception {
		if (this.comboInstituicoesCache == null) {
			Query<TableInstituic> query = TableInstituic.getDataSetInstance().query();
			if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
				String instituicoes = StringUtils.nvl(NetpaUserPreferences.getUserPreferences(this.context).getInstituicoesFuncionario(), "-1");
				query.in("codeInstituic", instituicoes);
			}
			this.comboInstituicoesCache = new JSONResponseComboBox("instituic", this.context);
			List<TableInstituic> instituicoes = query.asList();
			this.comboInstituicoesCache.setRecords(instituicoes, "codeInstituic".toString(), "descInstituic".toString());
		}
		return this.comboInstituicoesCache;
	}
	
	@OnAJAX("lastExportGuiaCursos")
	public String getLastExportGuiaCursos() throws ConfigurationException, DocumentRepositoryException  {
		String result = null;
		IDocumentRepositoryManager repositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
		List<DocumentRepositoryEntry> entryList = repositoryManager.getDocumentByOriginalFileName(ExportarGuiaCursosConfiguration.getInstance().getNomeFicheiroGuiaCursosRepositorio());
		Date date = null;
		for (DocumentRepositoryEntry documentRepositoryEntry : entryList) {
			// Keeps the latest creation date among documents with the configured name.
			if (date != null && date.compareTo(documentRepositoryEntry.getCreationDate()) >= 0) {
				continue;
			}
			date= documentRepositoryEntry.getCreationDate();
		}
		if (date != null) {
			result = DateUtils.simpleDateTimeToString(date);
		}
		return result;
	}

	@OnAJAX("planos")
	public JSONResponseDataSetGrid getPlanos() throws DataSetException {
		JSONResponseDataSetGrid<Planos> response = new JSONResponseDataSetGrid<Planos>(alratro.getCSE().getPlanosDataSet());
		response.addField(Planos.FK().id().CODECURSO());
		response.addField(Planos.FK().id().CODEPLANO());
		response.addFields(Planos.Fields.values());
		response.addJoin(Planos.FK().tableLectivo(), JoinType.LEFT_OUTER_JOIN);
		response.setHandleRESTActions(false, false, true, false, "exportarGuiaCursos");
		response.addFilter(new Filter(Planos.FK().id().CODECURSO(), FilterType.EQUALS, StringUtils.nvl(codeCurso, "-1")));
		response.addFilterSet(ConditionOperator.OR).isNull(Planos.FK().tableLectivo().CODELECTIVO()).graterOrEqualsThan(Planos.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivo);
		return response;
	}
	
	protected ALRATRORules getALRATRORules() throws Exception {
		if (this.alratroRules == null) {
			this.alratroRules = ALRATRORules.getInstance(this.alratro);
		}
		return this.alratroRules;
	}
	
	/**
	 * Writes the tree into memory as indented UTF-8 XML, using the standard JAXB formatted-output
	 * and encoding properties.
	 */
	private ByteArrayOutputStream getUnidadeOrganicaOutputStream(UnidadeOrganica unidadeOrganica) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		Map<String, Object> map = new HashMap();
		map.put("jaxb.formatted.output", Boolean.TRUE);
		map.put("jaxb.encoding", "UTF-8");
		DIFJAXB.marshal(unidadeOrganica, outStream, map);
		return outStream;
	}
	
	@OnAJAX("unidadesCurriculares")
	public IJSONResponse getUnidadesCurriculares() throws ConfigurationException, NetpaUserPreferencesException, DataSetException {
		JSONResponseDataSetGrid<TableDiscip> response = new JSONResponseDataSetGrid<TableDiscip>(TableDiscip.getDataSetInstance());
		response.addFields(TableDiscip.Fields.values());
		response.addField(TableDiscip.FK().tableInstituic().CODEINSTITUIC());
		response.addField(TableDiscip.FK().tableDepart().CODEDEPART());
		response.addCalculatedField("paginaUCCalcField", new PaginaUCCalcField("codeDiscip", "descDiscip", stageMessages));
		response.addCalculatedField("exportarGuiaCursos", new AbstractCalcField() {
		      public String getOrderByField() {
		        return null;
		      }

		      // Shows the flag on the unit's year record for filtroAnoLetivoUC, and "N" when there
		      // is no record or the query fails.
		      public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		    	  TableDiscip registo = (TableDiscip) record;
		    	  try {
		    		UcAnoLetivo cursoAnoLetivo = UcAnoLetivo.getDataSetInstance().query().equals(UcAnoLetivo.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivoUC).equals(UcAnoLetivo.FK().tableDiscip().CODEDISCIP(), registo.getCodeDiscip().toString()).singleValue();
		    		if (cursoAnoLetivo == null) {
		    			return "N";
		    		}
		    		return cursoAnoLetivo.getExportarGuiaCursos();
		    	} catch (DataSetException e) {
		    		e.printStackTrace();
		      	}
		    	return "N";
		      }
		    });
		response.addJoin(TableDiscip.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TableDiscip.FK().tableDepart(), JoinType.LEFT_OUTER_JOIN);
		if (NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			// A user with no institutions is filtered by IN (-1).
			if (instituicoes == null) {
				instituicoes = "-1";
			}
			response.addFilter(new Filter(TableDiscip.FK().tableInstituic().CODEINSTITUIC(), FilterType.IN, instituicoes));
		}
		if (StringUtils.isNotBlank(filtroAnoLetivoUC)) {
			// The (+) outer join on disopcao makes nvl return the option unit when the group has
			// options, and the plan unit otherwise. Both direct and optional units of plans still
			// offered in the chosen year qualify. With no year the grid is forced to code -1.
			response.addFilter(new Filter(FilterType.EXTENDED_SQL, "this_.cd_discip in (select distinct nvl(op.cd_discip, pd.cd_discip) from "
					+ " planos p, plandisc pd, disopcao op where"
					+ " p.cd_curso = pd.cd_curso and "
					+ "  p.cd_plano = pd.cd_plano and "
					+ "  pd.cd_grupo = op.cd_grupo(+) and"
					+ " (p.ult_lect_disp is null or p.ult_lect_disp >= '" + filtroAnoLetivoUC.replace("'", "''") + "'))"));
		}
		else {
			response.addFilter(new Filter("codeDiscip", FilterType.EQUALS, "-1"));
		}
		if (filtroInstituicaoUC != null) {
			response.addFilter(new Filter(TableDiscip.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filtroInstituicaoUC.toString()));
		}
		
		response.setHandleRESTActions(true, false, true, false);
		
		// The id is the unit code. A year record is inserted or updated with the sent flag, and
		// the refreshed row becomes the action response.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> results = response.getBeanAttributesFromJSONRequestBody(context);
			String codeDiscip = results.get("id");
			if (results.containsKey("exportarGuiaCursos")) {
				String exportarGuiCursos = results.get("exportarGuiaCursos");
				UcAnoLetivo ucAnoLetivo = UcAnoLetivo.getDataSetInstance().query().equals(UcAnoLetivo.FK().tableLectivo().CODELECTIVO(), filtroAnoLetivoUC).equals(UcAnoLetivo.FK().tableDiscip().CODEDISCIP(), codeDiscip).singleValue();
				if (ucAnoLetivo == null) {
					ucAnoLetivo = new UcAnoLetivo();
					ucAnoLetivo.setTableDiscipProxyFromId(new Long(codeDiscip));
					ucAnoLetivo.setTableLectivoProxyFromId(filtroAnoLetivoUC);
					ucAnoLetivo.setExportarGuiaCursos(exportarGuiCursos);
					UcAnoLetivo.getDataSetInstance().insert(ucAnoLetivo);
				}
				else {
					ucAnoLetivo.setExportarGuiaCursos(exportarGuiCursos);
					UcAnoLetivo.getDataSetInstance().update(ucAnoLetivo);
				}
				response.setActionResponse(response.getRESTfulExecutor().get(codeDiscip));
			}
		}
		return response;
	}
	
	/**
	 * The S, N and A options for the public and active filters; A makes getCursos skip that
	 * filter.
	 */
	public List<Option<String>> getYesNoAll() {
		List<Option<String>> options = new ArrayList<Option<String>>();
		options.add(new Option<String>("S", this.stageMessages.get("yes")));
		options.add(new Option<String>("N", this.stageMessages.get("no")));
		options.add(new Option<String>("A", this.stageMessages.get("all")));
		return options;
	}
	
	@OnAJAX("markAllCoursesCall")
	public ServerProcessResult markAllCoursesCall() throws DataSetException {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("filtroAnoLetivo", filtroAnoLetivo);
		JSONResponseDataSetGrid<Cursos> response = getCursos();
		// The rows are read before the worker starts and captured by the executor, so they reflect
		// the grid filters at the moment of the call.
		List<Cursos> records = response.getRawData(context).getResults();
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				String codeLectivo = (String) params.get("filtroAnoLetivo");
				try {
					ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Boolean>() {

						@Override
						public Boolean executeLogic(IBeanAttributes... beans) throws Exception {
							if (records != null && !records.isEmpty()) {
								Session session = ALRATROFactory.getSession(null);
								int count = 0;
								for (Cursos curso : records) {
									CursoAnoLetivo cursoAnoLetivo = CursoAnoLetivo.getDataSetInstance().query().equals(CursoAnoLetivo.FK().tableLectivo().CODELECTIVO(), codeLectivo).equals(CursoAnoLetivo.FK().cursos().CODECURSO(), curso.getCodeCurso().toString()).singleValue();
									if (cursoAnoLetivo == null) {
										cursoAnoLetivo = new CursoAnoLetivo();
										cursoAnoLetivo.setCursosProxyFromId(curso.getCodeCurso());
										cursoAnoLetivo.setTableLectivoProxyFromId(codeLectivo);
										cursoAnoLetivo.setExportarGuiaCursos("S");
										CursoAnoLetivo.getDataSetInstance().insert(cursoAnoLetivo);
										count++;
										// The session is flushed and cleared every 20 inserts.
										// Example: 45 inserts flush at 20 and 40, and the last 5
										// are flushed after the loop.
										if (count % 20 == 0) {
											session.flush();
											session.clear();
										}
									}
								}
								// Pending inserts are written before the bulk HQL update, which
								// goes straight to the database rather than through the session's
								// cached objects.
								session.flush();
								session.clear();
								// The IN list is built from the codes of the captured rows; the
								// year is inlined with its quotes doubled.
								Filter filterIn = new Filter("cd_curso", FilterType.IN, CollectionUtils.listToCommaSeparatedString(records, "codeCurso"));
								HQLQuery hqlUpdateCursos = new HQLQuery(alratro.getSession());
								hqlUpdateCursos.addLine("update " + CursoAnoLetivo.class.getSimpleName());
								hqlUpdateCursos.addLine("   set exportarGuiaCursos = 'S'");
								hqlUpdateCursos.addLine(" where " + filterIn.getSQLExpresionRepresentation(null, SQLDialect.ORACLE, null));
								hqlUpdateCursos.addLine(" and " + CursoAnoLetivo.FK().tableLectivo().CODELECTIVO() + " = '" + codeLectivo.replace("'", "''") + "'");
								hqlUpdateCursos.addLine(" and  exportarGuiaCursos = 'N'");
								hqlUpdateCursos.execute();
							}
							return true;
						}
					});
					worker.setProcessEnded();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, context.getSession(), "guiacursosmarkAllCoursesCall", params, true).getResultAndCleanupAfterFinish();
	}
	
	@OnAJAX("markAllCurricularUnitsCall")
	public ServerProcessResult markAllCurricularUnitsCall() throws NetpaUserPreferencesException, ConfigurationException, DataSetException {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("filtroAnoLetivo", filtroAnoLetivoUC);
		JSONResponseDataSetGrid<TableDiscip> response = (JSONResponseDataSetGrid<TableDiscip>)getUnidadesCurriculares();
		List<TableDiscip> records = response.getRawData(context).getResults();
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				String codeLectivo = (String) params.get("filtroAnoLetivo");
				try {
					ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Boolean>() {

						@Override
						public Boolean executeLogic(IBeanAttributes... beans) throws Exception {
							if (records != null && !records.isEmpty()) {
								Session session = ALRATROFactory.getSession(null);
								int count = 0;
								for (TableDiscip discip : records) {
									UcAnoLetivo ucAnoLetivo = UcAnoLetivo.getDataSetInstance().query().equals(UcAnoLetivo.FK().tableLectivo().CODELECTIVO(), codeLectivo).equals(UcAnoLetivo.FK().tableDiscip().CODEDISCIP(), discip.getCodeDiscip().toString()).singleValue();
									if (ucAnoLetivo == null) {
										ucAnoLetivo = new UcAnoLetivo();
										ucAnoLetivo.setTableDiscipProxyFromId(discip.getCodeDiscip());
										ucAnoLetivo.setTableLectivoProxyFromId(codeLectivo);
										ucAnoLetivo.setExportarGuiaCursos("S");
										UcAnoLetivo.getDataSetInstance().insert(ucAnoLetivo);
										count++;
										// Same batching as for courses: the session is flushed and
										// cleared every 20 inserts, then once more before the bulk
										// update.
										if (count % 20 == 0) {
											session.flush();
											session.clear();
										}
									}
								}
								session.flush();
								session.clear();
								Filter filterIn = new Filter("cd_discip", FilterType.IN, CollectionUtils.listToCommaSeparatedString(records, "codeDiscip"));
								HQLQuery hqlUpdateUC = new HQLQuery(alratro.getSession());
								hqlUpdateUC.addLine("update " + UcAnoLetivo.class.getSimpleName());
								hqlUpdateUC.addLine("   set exportarGuiaCursos = 'S'");
								hqlUpdateUC.addLine(" where " + filterIn.getSQLExpresionRepresentation(null, SQLDialect.ORACLE, null));
								hqlUpdateUC.addLine(" and " + UcAnoLetivo.FK().tableLectivo().CODELECTIVO() + " = '" + codeLectivo.replace("'", "''") + "'");
								hqlUpdateUC.addLine(" and  exportarGuiaCursos = 'N'");
								hqlUpdateUC.execute();
							}
							return true;
						}
					});
					worker.setProcessEnded();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, context.getSession(), "guiacursosmarkAllCurricularUnitsCall", params, true).getResultAndCleanupAfterFinish();
	}
	
	@OnAJAX("unmarkAllCoursesCall")
	public ServerProcessResult unmarkAllCoursesCall() throws DataSetException {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("filtroAnoLetivo", filtroAnoLetivo);
		JSONResponseDataSetGrid<Cursos> response = getCursos();
		List<Cursos> records = response.getRawData(context).getResults();
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					String codeLectivo = (String) params.get("filtroAnoLetivo");
					if (records != null && !records.isEmpty()) {
						Session session = alratro.getSession();
						Filter filterIn = new Filter(CursoAnoLetivo.FK().cursos().CODECURSO(), FilterType.IN, CollectionUtils.listToCommaSeparatedString(records, "codeCurso"));
						HQLQuery hqlUpdateCursos = new HQLQuery(alratro.getSession());
						hqlUpdateCursos.addLine("update " + CursoAnoLetivo.class.getSimpleName());
						hqlUpdateCursos.addLine("   set exportarGuiaCursos = 'N'");
						hqlUpdateCursos.addLine(" where " + filterIn.getSQLExpresionRepresentation(null, SQLDialect.ORACLE, null));
						hqlUpdateCursos.addLine(" and " + CursoAnoLetivo.FK().tableLectivo().CODELECTIVO() + " = '" + codeLectivo.replace("'", "''") + "'");
						hqlUpdateCursos.addLine(" and  exportarGuiaCursos = 'S'");
						boolean wasActive = ALRATROFactory.openTransaction(null);
						hqlUpdateCursos.execute();
						if (!wasActive) {
							session.getTransaction().commit();
						}
					}
					worker.setProcessEnded();
				} catch (Exception e) {
					e.printStackTrace();
					worker.setActionDescription(e.getMessage());
					worker.setProcessFailed();
				}
			}
		}, context.getSession(), "guiacursosunmarkAllCoursesCall", params, true).getResultAndCleanupAfterFinish();
	}
	
	@OnAJAX("unmarkAllCurricularUnitsCall")
	public ServerProcessResult unmarkAllCurricularUnitsCall() throws DataSetException, NetpaUserPreferencesException, ConfigurationException {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("filtroAnoLetivo", filtroAnoLetivoUC);
		JSONResponseDataSetGrid<TableDiscip> response = (JSONResponseDataSetGrid<TableDiscip>) getUnidadesCurriculares();
		List<TableDiscip> records = response.getRawData(context).getResults();
		return GenericServerProcessWorker.getInstance(new IServerProcessExecutor() {
			public void execute(GenericServerProcessWorker worker, Map<String, Object> params, String language) {
				try {
					String codeLectivo = (String) params.get("filtroAnoLetivo");
					if (records != null && !records.isEmpty()) {
						Session session = alratro.getSession();
						Filter filterIn = new Filter(UcAnoLetivo.FK().tableDiscip().CODEDISCIP(), FilterType.IN, CollectionUtils.listToCommaSeparatedString(records, "codeDiscip"));
						HQLQuery hqlUpdateUC = new HQLQuery(alratro.getSession());
						hqlUpdateUC.addLine("update " + UcAnoLetivo.class.getSimpleName());
						hqlUpdateUC.addLine("   set exportarGuiaCursos = 'N'");
						hqlUpdateUC.addLine(" where " + filterIn.getSQLExpresionRepresentation(null, SQLDialect.ORACLE, null));
						hqlUpdateUC.addLine(" and " + UcAnoLetivo.FK().tableLectivo().CODELECTIVO() + " = '" + codeLectivo.replace("'", "''") + "'");
						hqlUpdateUC.addLine(" and  exportarGuiaCursos = 'S'");
						// Commits only when no transaction was active before, so an enclosing
						// transaction still decides the outcome.
						boolean wasActive = ALRATROFactory.openTransaction(null);
						hqlUpdateUC.execute();
						if (!wasActive) {
							session.getTransaction().commit();
						}
					}
					worker.setProcessEnded();
				} catch (Exception e) {
					e.printStackTrace();
					worker.setActionDescription(e.getMessage());
					worker.setProcessFailed();
				}
			}
		}, context.getSession(), "guiacursosunmarkAllCurricularUnitsCall", params, true).getResultAndCleanupAfterFinish();
	}
}
