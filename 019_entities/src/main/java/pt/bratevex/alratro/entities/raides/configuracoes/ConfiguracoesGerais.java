/*
 * Backs a RAIDES configuration page. The execute step fills form defaults from the RAIDES
 * configuration, and each OnAJAX handler builds a JSON grid or combo-box response over one
 * dataset. Most lookup-table handlers share getResponseForTable, which adds the mapping calculated
 * fields and an optional mapped/unmapped filter read from the request. Two handlers also process a
 * PUT in the same call: the course/plan grid writes MAPEAMENTO_CURSOS with raw SQL inside a
 * transaction, and the null-values grid inserts or updates one CfgMapNulo row per table. A static
 * cache holds the distinct RAIDES table names and is shared by all instances.
 */
package pt.bratevex.alratro.entities.raides.configuracoes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.PlanosId;
import pt.bratevex.alratro.model.data.cse.TableAreaEstudo;
import pt.bratevex.alratro.model.data.cse.TableInstBolsa;
import pt.bratevex.alratro.model.data.cse.TableProgMobilidade;
import pt.bratevex.alratro.model.data.cse.TableQualita;
import pt.bratevex.alratro.model.data.cse.TableRegimeFreq;
import pt.bratevex.alratro.model.data.cse.TableSitProf;
import pt.bratevex.alratro.model.data.cse.TableSitbolsa;
import pt.bratevex.alratro.model.data.raides.CfgBdRaides;
import pt.bratevex.alratro.model.data.raides.CfgBdRaidesFieldAttributes;
import pt.bratevex.alratro.model.data.raides.CfgMapNulo;
import pt.bratevex.alratro.model.data.raides.CodigosRaides;
import pt.bratevex.alratro.model.data.raides.ConfigRaides;
import pt.bratevex.alratro.model.data.raides.MapeamentoCursos;
import pt.bratevex.alratro.model.data.alratro.TableEstCivil;
import pt.bratevex.alratro.model.data.alratro.TableGrupoProf;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableIngress;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TableInstituicFieldAttributes;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.alratro.model.data.alratro.TableNatural;
import pt.bratevex.alratro.model.data.alratro.TableTiposId;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração RAIDES", service = "ConfiguracoesRAIDESService")
@BusinessNode(name = "AlraTro BO/RAIDES/Configurações/Configurações Gerais")
@View(target = "raides/configuracoes/ConfiguracoesGerais.jsp")
@Callback
public class ConfiguracoesGerais extends AbstractALRATROStage {

	/**
	 * Compared with cursosExcluirFilter through equals, so both sides are Long values and no
	 * unboxing is involved.
	 */
	static final Long			ONE						= 1L;
	/**
	 * Filled once by getAllRaidesTables and never reset here, so tables added to CodigosRaides
	 * after the first call do not show in the null-values grid while the class stays loaded.
	 */
	static ListDataSet<GenericBeanAttributes> allRaidesTablesCache = null;

	@ParameterBean(linkToForm = "editEstabelecimento")
	protected CfgBdRaides		cfgBdRaides;
	/**
	 * A value of 1 leaves the configured excluded courses out of the course/plan grid.
	 * getCursosPlanos calls equals on this field, so it must be non-null there; the default covers
	 * forms that omit it.
	 */
	@Parameter(linkToForm = "filtrosCursosPlanos", defaultValue="1")
	protected Long				cursosExcluirFilter;
	/**
	 * Institution code that scopes the course/plan SQL. When it is blank, execute replaces it with
	 * the first institution option.
	 */
	@Parameter(linkToForm="filtrosCursosPlanos", preventSQLInjection=true)
	protected String			instituicaoFilter;
	@Parameter(linkToForm="valoresNulosAdicionais")
	protected Long				paisEnsinoPickerField;
	@Parameter(linkToForm="valoresNulosAdicionais")
	protected Long				paisHabitacaoPickerField;
	/**
	 * RAIDES table name used by codigosRaidesPorNomeTabela to pick which codes to offer.
	 */
	@Parameter			
	protected String			tabela;
	@Parameter(linkToForm="valoresNulosAdicionais")	
	protected Long				tipoEstabEnsionoSecRadio;
	
	
	/**
	 * Builds the cache on first use. Because the method is synchronized on the class, concurrent
	 * first calls cannot both build it. Each record has a single attribute, id, holding a table
	 * name. That attribute is also the dataset id, and the distinct query yields one record per
	 * table.
	 */
	static synchronized ListDataSet<GenericBeanAttributes> getAllRaidesTables() throws DataSetException {
		if (allRaidesTablesCache == null) {
			List<CodigosRaides> listCodigosRaides = CodigosRaides.getDataSetInstance().query()
					.addField(CodigosRaides.FK().id().TABELA())
					.setDistinct(true).asSelectedColumnsList();
			allRaidesTablesCache = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id");
			for (CodigosRaides codigoRaides : listCodigosRaides) {
				GenericBeanAttributes record = new GenericBeanAttributes();
				record.setAttribute("id", codigoRaides.getId().getTabela());
				allRaidesTablesCache.insert(record);				
			}
		}
		return allRaidesTablesCache;
	}	

	@Execute
	public void execute() throws DataSetException {
		ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();
		
		// The first institution in the list is the default filter when none was chosen. If every
		// institution is excluded by configuration, the list is empty and the filter stays unset.
		if (!StringUtils.isNotBlank(this.instituicaoFilter)) {
			List<Option<String>> instituicoes = getInstituicoes();
			if (!instituicoes.isEmpty())
				this.instituicaoFilter = instituicoes.get(0).getKey();
		}
		// These three defaults are assigned on every execute and overwrite whatever values the
		// request carried for these fields.
		this.tipoEstabEnsionoSecRadio = configRaides.getTipoEstabSecDef();
		this.paisHabitacaoPickerField = configRaides.getCodePaisHabAntDef();
		this.paisEnsinoPickerField = configRaides.getCodePaisEnsSecDef();
	}

	@OnAJAX("recuperartablenacional")
	public IJSONResponse getAllTableNacional() {

		JSONResponseDataSetGrid<TableNaciona> response = new JSONResponseDataSetGrid<TableNaciona>(TableNaciona.getDataSetInstance());

		response.sortBy("descNaciona");

		return response;
	}

	@OnAJAX("areasestudo")
	public IJSONResponse getAreasEstudo() throws Exception {
		return getResponseForTable(TableAreaEstudo.getDataSetInstance());
	}
	
	@OnAJAX("codigosRaidesPorNomeTabela")
	public IJSONResponse getCodigosRaidesPorNomeTabela() throws DataSetException {
		// The combo box shows each code's descricao. The codes come from the RAIDES dataset, not
		// from the plain CodigosRaides instance used by getListaCodigosRaides.
		JSONResponseDataSetComboBox<CodigosRaides> response = new JSONResponseDataSetComboBox<CodigosRaides>(alratro.getRAIDES().getCodigosRaidesDataSet(), "descricao");
		
		// Only RAIDES codes of the requested table are offered, the marital status table by default.
		response.addFilter(new Filter(CodigosRaides.FK().id().TABELA(), FilterType.EQUALS, StringUtils.isNotBlank(tabela) ? tabela : "TBEST_CIVIL"));
		
		return response;		
	}
	
	@OnAJAX("concelhos")
	public IJSONResponse getConcelhos() throws Exception {
		
		return getResponseForTable(TableNatural.getDataSetInstance());
	}

	@OnAJAX("cursosplanos")
	public IJSONResponse getCursosPlanos() throws Exception {
		
		// Produces one row per plan of the chosen institution, joined to its course and, where one
		// exists, to its MAPEAMENTO_CURSOS row.
		StringBuffer sql = new StringBuffer();
		
		sql.append(" SELECT C.CD_CURSO, C.NM_CURSO, \n");
		sql.append(" MC.CD_CURSO CURSO, P.CD_PLANO, \n");
		sql.append(" P.NM_PLANO, MC.CD_PLANO PLANO, \n");
		sql.append(" CD_OFICIAL CURSO_OFICIAL, CURSO_OFICIAL COD_ALTERNATIVO, \n");
		sql.append(" MC.CURSO_OFICIAL_1_CICLO, NVL(C.CD_BOLONHA, 'N') COD_BOLONHA, \n");
		// ID joins course and plan with ':'. For example, course 12 with plan 3 gives "12:3",
		// which the PUT branch splits back into idParts. ROW_ID_MC is the mapping row's ROWID as
		// text; it is null when no mapping exists, and that decides between update and insert.
		sql.append(" MC.CD_BOLONHA COD_ALT_BOLONHA, C.CD_CURSO||':'||P.CD_PLANO ID, ROWIDTOCHAR(MC.ROWID) ROW_ID_MC \n");
		sql.append(" FROM VWCURSOS C, VWPLANOS P, MAPEAMENTO_CURSOS MC \n");
		sql.append(" WHERE P.CD_CURSO = C.CD_CURSO \n");
		// The Oracle (+) outer join keeps plans that have no mapping row; their MC columns come
		// back null.
		sql.append(" AND P.CD_CURSO = MC.CD_CURSO(+) \n");
		sql.append(" AND P.CD_PLANO = MC.CD_PLANO(+) \n");	
		// instituicao
		sql.append(" AND C.CD_INSTITUIC =  " + ((instituicaoFilter == null) ? "null" : "'" + escapeSQLLiteral(instituicaoFilter) + "'") + "  \n");	
		
		// excluir cursos configurados no RAIDES
		if (cursosExcluirFilter.equals(ONE)) {
			
			// The configuration is read only when exclusion is on, so it is not loaded when the
			// filter is not 1.
			ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();
			
			// The configured excluded courses are rendered as a comma-separated string and placed
			// directly inside NOT IN.
			StringArray cursosExcluir = new StringArray(configRaides.getCursosExcluir());
			
			sql.append(" AND C.CD_CURSO NOT IN (" + cursosExcluir.getAsCommaSeparatedString() + ") \n");
			
		}

		// The Oracle dialect matches the SQL above, which uses NVL, ROWIDTOCHAR and the (+) join.
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		// The composite "course:plan" ID is the grid key and the attribute the PUT body returns as
		// "id".
		sqlDataSet.setIdAttribute("ID");

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(sqlDataSet);

		String[] fields = { "ID", "CD_CURSO", "NM_CURSO", "CURSO", "CD_PLANO", "NM_PLANO", "PLANO", "CURSO_OFICIAL", "COD_ALTERNATIVO", "CURSO_OFICIAL_1_CICLO", "COD_BOLONHA", "COD_ALT_BOLONHA", "ROW_ID_MC" };

		response.setFields(fields);

		response.sortBy("CD_CURSO");
		
		// Only these four columns are listed. They are the ones the PUT branch reads back from the
		// request body.
		response.setHandleRESTActions(true, false, true, false, "COD_ALTERNATIVO", "CURSO_OFICIAL_1_CICLO", "COD_ALT_BOLONHA", "ROW_ID_MC");
		
		// Reads and edits go through the same response object, so the grid setup above also
		// applies when a PUT is processed.
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			
			// A key appears only for fields the client sent. That is why each column below is
			// guarded by containsKey, so unsent columns stay unchanged.
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			
			// The write, the re-read and any delete of an emptied mapping run in the same
			// transaction.
			ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<Object>() {
				
				@Override
				public Object executeLogic(IBeanAttributes... beans) throws Exception {
					
					String id = params.get("id");
					
					// idParts[0] is the course code and idParts[1] the plan code.
					String[] idParts = id.split(":");
					
					// Quotes are doubled before the values are concatenated into SQL. A null value
					// stays null and is written as SQL null below.
					String rowID = escapeSQLLiteral(params.get("ROW_ID_MC"));
					
					String codAlternativo = escapeSQLLiteral(params.get("COD_ALTERNATIVO"));
					String cursoOficial1Ciclo = escapeSQLLiteral(params.get("CURSO_OFICIAL_1_CICLO"));
					String codAltBolonha = escapeSQLLiteral(params.get("COD_ALT_BOLONHA"));
					
					
					// A non-blank ROWID means a mapping row already exists, so it is updated in
					// place by rowid.
					if (StringUtils.isNotBlank(rowID)) {
						
						List<String> camposAlterados = new ArrayList<String>();
						
						// Grid names differ from table columns: COD_ALTERNATIVO maps to
						// CURSO_OFICIAL and COD_ALT_BOLONHA maps to CD_BOLONHA, matching the
						// aliases in the SELECT. For example, a body with only
						// COD_ALTERNATIVO="ABC" yields "set CURSO_OFICIAL = 'ABC'" and touches
						// nothing else.
						if (params.containsKey("COD_ALTERNATIVO")) {
							camposAlterados.add("CURSO_OFICIAL = " + ((codAlternativo == null) ? "null" : "'" + codAlternativo + "'"));
						}
						if (params.containsKey("CURSO_OFICIAL_1_CICLO")) {
							camposAlterados.add("CURSO_OFICIAL_1_CICLO = " + ((cursoOficial1Ciclo == null) ? "null" : "'" + cursoOficial1Ciclo + "'"));
						}
						if (params.containsKey("COD_ALT_BOLONHA")) {
							camposAlterados.add("CD_BOLONHA = " + ((codAltBolonha == null) ? "null" : "'" + codAltBolonha + "'"));
						}
						
						HibernateUtil.executeSQL(alratro.getSession(), "update MAPEAMENTO_CURSOS set " + CollectionUtils.listToCommaSeparatedString(camposAlterados) + " where rowid = '" + rowID + "'");
						
					} else {
						
						// Keys are the MAPEAMENTO_CURSOS column names, and values are already
						// quoted literals or the text null.
						Map<String, String> camposAlterados = new LinkedHashMap<String, String>();
						
						if (params.containsKey("COD_ALTERNATIVO")) {
							camposAlterados.put("CURSO_OFICIAL", (codAlternativo == null) ? "null" : "'" + codAlternativo + "'");
						}
						if (params.containsKey("CURSO_OFICIAL_1_CICLO")) {
							camposAlterados.put("CURSO_OFICIAL_1_CICLO", (cursoOficial1Ciclo == null) ? "null" : "'" + cursoOficial1Ciclo + "'");
						}
						if (params.containsKey("COD_ALT_BOLONHA")) {
							camposAlterados.put("CD_BOLONHA", (codAltBolonha == null) ? "null" : "'" + codAltBolonha + "'");
						}
						
						// An insert happens only when the grid row has no ROW_ID_MC, that is, no
						// MAPEAMENTO_CURSOS row exists yet for this course and plan. The column
						// list and the value list are built from the same LinkedHashMap, so their
						// order always matches. Each non-null value is quoted, and a null entry is
						// written as SQL NULL.
						HibernateUtil.executeSQL(alratro.getSession(), "insert into MAPEAMENTO_CURSOS(cd_curso, cd_plano, " + CollectionUtils.setToCommaSeparatedString(camposAlterados.keySet()) + ") values('" + escapeSQLLiteral(idParts[0]) + "','" + escapeSQLLiteral(idParts[1]) + "', " + CollectionUtils.listToSeparatedString(new ArrayList<String>(camposAlterados.values()), ",") + ")");
						
					}
					
					// The row is re-read through the same grid SQL so the response carries the
					// stored values, including the ROW_ID_MC an insert has just created.
					GenericBeanAttributes updatedRecord = (GenericBeanAttributes) sqlDataSet.query().equals("CD_CURSO", idParts[0]).equals("CD_PLANO", idParts[1]).singleValue();
					
					// sem valores alternativos o mapeamento deixa de ser necessário
					if ((updatedRecord.getAttribute("COD_ALTERNATIVO") == null) && (updatedRecord.getAttribute("CURSO_OFICIAL_1_CICLO") == null) && (updatedRecord.getAttribute("COD_ALT_BOLONHA") == null)) {
						
						// The course and plan codes are parsed as Long, so a non-numeric part of
						// the ID throws NumberFormatException and the transaction does not
						// complete.
						PlanosId planosId = new PlanosId();
						planosId.setCodeCurso(Long.parseLong(idParts[0]));
						planosId.setCodePlano(Long.parseLong(idParts[1]));
						
						// The mapping is deleted by its course/plan key rather than by the ROWID
						// used for updates.
						MapeamentoCursos mapeamentocursos = MapeamentoCursos.getProxy(planosId);
						
						MapeamentoCursos.getDataSetInstance().delete(mapeamentocursos);
						
						// Clearing ROW_ID_MC makes the client's next edit of this row take the
						// insert branch.
						updatedRecord.setAttribute("ROW_ID_MC", null);
						
					}
					
					// The refreshed record is returned to the grid as the result of the PUT.
					response.setActionResponse(new RESTfullResponse(true, updatedRecord));

					// The return value is not used; the result reaches the client through
					// setActionResponse.
					return null;
				}
				
			});
			
		}

		return response;
	}

	@OnAJAX("estabelecimentoEnsinoListPicker")
	public IJSONResponse getEstabelecimentoEnsinoListPicker() throws DataSetException {
		
		// Lists official establishment codes not yet configured, one row per code.
		JSONResponseDataSetGrid<TableInstituic> response = new JSONResponseDataSetGrid<TableInstituic>(TableInstituic.getDataSetInstance());
		
		response.addField("codeEstEnsino");
		// Groups institutions by official code and joins their names with ", ", ordered by name.
		// For example, institutions "A" and "B" sharing one code give a single row with desc "A,
		// B".
		response.addSQLExpressionField("desc", "LISTAGG(" + TableInstituicFieldAttributes.descInstituic.getDatabaseId() + ",', ') WITHIN GROUP(ORDER BY " + TableInstituicFieldAttributes.descInstituic.getDatabaseId() + ")", StandardBasicTypes.STRING);
		
		// Codes already present in CFG_BD_RAIDES are excluded, so the same establishment cannot be
		// offered twice.
		response.addFilter(new FilterExtendedSQL("(" + TableInstituicFieldAttributes.codeEstEnsino.getDatabaseId() + " not in (SELECT ESTAB_ENSINO FROM CFG_BD_RAIDES)) "));
		
		response.groupBy(new String[] { "codeEstEnsino" });
		
		response.sortBy("codeEstEnsino");
		
		return response;
	}

	@OnAJAX("estabelecimentos")
	public IJSONResponse getEstabelecimentos() {
		
		JSONResponseDataSetGrid<CfgBdRaides> response = new JSONResponseDataSetGrid<CfgBdRaides>(alratro.getRAIDES().getCfgBdRaidesDataSet());

		response.addFields(CfgBdRaides.Fields.values());

		// A correlated subquery builds the same name list as the picker. It matches institutions
		// whose official code equals the row's codEstEnsInst, so desc is null when no institution
		// carries that code.
		response.addSQLExpressionField("desc", "(select LISTAGG(" + TableInstituicFieldAttributes.descInstituic.getDatabaseId() + ",', ') WITHIN GROUP(ORDER BY " + TableInstituicFieldAttributes.descInstituic.getDatabaseId() + ") from " + TableInstituicFieldAttributes.codeInstituic.getDatabaseSchema() + "." + TableInstituicFieldAttributes.codeInstituic.getDatabaseTable() + " where " + TableInstituicFieldAttributes.codeEstEnsino.getDatabaseId() + "=" + CfgBdRaidesFieldAttributes.codEstEnsInst.getDatabaseId() + " group by " + TableInstituicFieldAttributes.codeEstEnsino.getDatabaseId() + ")", StandardBasicTypes.STRING);

		response.setHandleRESTActions(true, true, true, true, null);

		return response;
	}

	@OnAJAX("estadoscivis")
	public IJSONResponse getEstadosCivis() throws Exception {
		return getResponseForTable(TableEstCivil.getDataSetInstance());
	}
	
	/**
	 * getResponseForTable treats "T" as no filter and "M" as mapped. Any other non-blank value,
	 * including "NM", selects the rows not mapped.
	 */
	public List<Option<String>> getEstadosMapeamento() {
		
		ArrayList<Option<String>> estados = new ArrayList<Option<String>>();
		
		estados.add(new Option<String>("T", messages.get("todos")));
		estados.add(new Option<String>("M", messages.get("mapeados")));
		estados.add(new Option<String>("NM", messages.get("naoMapeados")));
		
		return estados;
	}
	
	@OnAJAX("formasingresso")
	public IJSONResponse getFormasIngresso() throws Exception {
		
		return getResponseForTable(TableIngress.getDataSetInstance());
	}
	
	@OnAJAX("graushabilitacao")
	public IJSONResponse getGrausHabilitacao() throws Exception {
		return getResponseForTable(TableHabilitacoes.getDataSetInstance());
	}
	
	@OnAJAX("gruposprofissionais")
	public IJSONResponse getGruposProfissionais() throws Exception {
		return getResponseForTable(TableGrupoProf.getDataSetInstance());
	}

	/**
	 * Each option label is the institution name, plus the official code in parentheses when
	 * CD_EST_ENSINO is not null. Rows are ordered by CD_INSTITUIC, so the default that execute
	 * picks is the lowest code. getInstitExcluir is placed directly inside NOT IN and must already
	 * be a comma-separated SQL list.
	 */
	public List<Option<String>> getInstituicoes() throws DataSetException {
		
		ConfigRaides configRaides = ALRATROConfigs.getConfigRaides();

		StringBuffer sql = new StringBuffer();

		sql.append(" SELECT CD_INSTITUIC, \n");
		sql.append(" DS_INSTITUIC || DECODE(CD_EST_ENSINO, NULL, NULL, ' (Cód. oficial: '|| CD_EST_ENSINO ||')') DS_INSTITUIC \n");
		sql.append(" FROM   TBINSTITUIC \n");
		sql.append(" WHERE CD_INSTITUIC NOT IN (" + configRaides.getInstitExcluir() + ")  ORDER BY CD_INSTITUIC \n");

		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);

		return Option.listToOptions(sqlDataSet.query().asList(), "CD_INSTITUIC", "DS_INSTITUIC");
	}
	
	@OnAJAX("instituicoesbolsa")
	public IJSONResponse getInstituicoesBolsa() throws Exception {
		return getResponseForTable(TableInstBolsa.getDataSetInstance());
	}

	@OnAJAX("codigosRaides")
	public IJSONResponse getListaCodigosRaides() {

		JSONResponseDataSetGrid<CodigosRaides> response = new JSONResponseDataSetGrid<CodigosRaides>(CodigosRaides.getDataSetInstance());

		return response;
	}
	
	@OnAJAX("niveisescolaridade")
	public IJSONResponse getNiveisEscolaridade() throws Exception {
		return getResponseForTable(TableHabilitacoes.getDataSetInstance());
	}

	@OnAJAX("notasqualitativas")
	public IJSONResponse getNotasQualitativas() throws Exception {
		return getResponseForTable(TableQualita.getDataSetInstance());
	}
	
	@OnAJAX("nulos")
	public IJSONResponse getNulos() throws DataSetException {

		// The grid lists one row per RAIDES table from the shared cache.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>(getAllRaidesTables());

		response.addCalculatedField("mapnullvalue", new MapeamentoNulosCalcField());
		response.addCalculatedField("tabela", new AbstractCalcField() {
			
						public String getOrderByField() {
							return "id";
						}
						
						public String getValue(Object record, String calcFieldID) {
							GenericBeanAttributes registo = (GenericBeanAttributes) record;
							// Enum.valueOf throws IllegalArgumentException for a table name with
							// no matching MapeamentosTableName constant.
							MapeamentosTableName mapeamentosTableName = MapeamentosTableName.valueOf(registo.getAttributeAsString("id")); 
							return mapeamentosTableName.getName();
						}
					});

		response.addCalculatedField("mapnullvalue", new MapeamentoNulosCalcField());
		
		if (context.getRequest().getRestAction() == RESTAction.PUT) {
			Map<String, String> changedData = response.getBeanAttributesFromJSONRequestBody(context);
			
			String tabela = changedData.get("id");
			// The chosen code is taken from the second ':'-separated part. For example, "A:B"
			// gives "B". A value without ':' makes parts[1] throw ArrayIndexOutOfBoundsException.
			String[] parts = changedData.get("mapnullvalue").split(":");
			String codigoRaidesSelecionado = parts[1];
			
			CfgMapNulo cfgNulo = CfgMapNulo.getDataSetInstance().query().equals("tabela", tabela).singleValue();
			
			// With no config for the table a new one is inserted, and with a different code the
			// existing one is updated. If the code is unchanged nothing is written and no action
			// response is set.
			if (cfgNulo == null) {
				CfgMapNulo newConfig = new CfgMapNulo();
				
				newConfig.setTabela(tabela);
				newConfig.setCodigoRaides(codigoRaidesSelecionado);
				
				CfgMapNulo.getDataSetInstance().insert(newConfig);
				
				// The row sent back is re-fetched through the grid's RESTful executor using the
				// table name as key.
				response.setActionResponse(response.getRESTfulExecutor().get(newConfig.getTabela()));
			} else if (!codigoRaidesSelecionado.equals(cfgNulo.getCodigoRaides())) {
				cfgNulo.setCodigoRaides(codigoRaidesSelecionado);
				CfgMapNulo.getDataSetInstance().update(cfgNulo);
				
				response.setActionResponse(response.getRESTfulExecutor().get(cfgNulo.getTabela()));
			}
			
		}

		return response;
	}
	
	@OnAJAX("programasmobilidade")
	public IJSONResponse getProgramasMobilidade() throws Exception {
		return getResponseForTable(TableProgMobilidade.getDataSetInstance());
	}
	
	@OnAJAX("regimesfrequencia")
	public IJSONResponse getRegimesFrequencia() throws Exception {
		return getResponseForTable(TableRegimeFreq.getDataSetInstance());
	}
	
	
	/**
	 * Shared by most lookup-table handlers. Every one of them gets the four REST actions, the two
	 * mapping calculated fields and the optional mapping-state filter.
	 */
	private <T extends IBeanAttributes> IJSONResponse getResponseForTable(IDataSet<T> dataSetInstance) {

		JSONResponseDataSetGrid<T> response = new JSONResponseDataSetGrid<T>(dataSetInstance);
		
		response.setHandleRESTActions(true, true, true, true);
		
		// One calculated-field instance serves both the mapeamento and codigoRaides columns, and
		// it also supplies the table name and key field used by the filter.
		MapeamentoRAIDESCalcField calculatedField = new MapeamentoRAIDESCalcField(dataSetInstance);

		response.addCalculatedField("mapeamento", calculatedField);
		
		response.addCalculatedField("codigoRaides", calculatedField);
		
		// The request parameter name includes the table name, so each lookup grid on the page has
		// its own filter.
		String estadoMapeamentoFilter = StringUtils.toStringOrNull(context.getRequest().getParameter("estadoMapeamentoFilterT_" + calculatedField.getTableName()));
		
		if (StringUtils.isNotBlank(estadoMapeamentoFilter) && !estadoMapeamentoFilter.equals("T")) {
			
			// For example, "M" yields "{pkField} in (select CODIGO_INI from MAPEAMENTOS where
			// TABELA = '<table>')", with {pkField} replaced by the grid's key field. Any other
			// value yields "not in".
			response.addFilter(new FilterExtendedSQL("{pkField}" + (estadoMapeamentoFilter.equals("M") ? " in " : " not in ") + " (select CODIGO_INI from MAPEAMENTOS where TABELA = '" + calculatedField.getTableName() + "')", "pkField", calculatedField.getPkField()));
			
		}
		
		return response;
		
	}
	
	/**
	 * "1" means yes and "0" means no.
	 */
	public List<Option<String>> getSimNao() {
		
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("1", messages.get("sim")));
		result.add(new Option<String>("0", messages.get("nao")));
		
		return result;
	}
	
	@OnAJAX("situacoesbolsa")
	public IJSONResponse getSituacoesBolsa() throws Exception {
		return getResponseForTable(TableSitbolsa.getDataSetInstance());
	}
	
	@OnAJAX("situacoesprofissionais")
	public IJSONResponse getSituacoesProfissionais() throws Exception {
		return getResponseForTable(TableSitProf.getDataSetInstance());
	}
	
	/**
	 * The keys 1 to 3 are the values that tipoEstabEnsionoSecRadio takes, and execute sets its
	 * default from the RAIDES configuration.
	 */
	public List<Option<String>> getTiposEstabEnsinoSec() {
		
		ArrayList<Option<String>> tipoEstabEnsino = new ArrayList<Option<String>>();
		
		tipoEstabEnsino.add(new Option<String>("1", messages.get("publico")));
		tipoEstabEnsino.add(new Option<String>("2", messages.get("privado")));
		tipoEstabEnsino.add(new Option<String>("3", messages.get("publicoprivado")));
		
		return tipoEstabEnsino;
	}
	
	@OnAJAX("tiposidentificacao")
	public IJSONResponse getTiposIdentificacao() throws Exception {
		return getResponseForTable(TableTiposId.getDataSetInstance());
	}

	// duplica as plicas para o valor poder ser usado dentro de um literal SQL
	private static String escapeSQLLiteral(String value) {
		// For example, O'Neil becomes O''Neil. A null input returns null so callers can emit SQL
		// null instead of a quoted string.
		return (value == null) ? null : value.replace("'", "''");
	}
}
