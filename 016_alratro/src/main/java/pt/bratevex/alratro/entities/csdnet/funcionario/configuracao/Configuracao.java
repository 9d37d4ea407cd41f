/*
 * Serves a DIF configuration stage where users browse and edit a set of CSDnet support tables,
 * each through its own AJAX endpoint. Every grid handler builds a JSONResponseDataSetGrid over one
 * data set taken from the injected alratro instance. It adds code-to-label Decode fields whose
 * labels come from the injected messages, sets all four REST action flags and gives a default
 * ascending sort. Combo handlers instead build JSONResponseDataSetComboBox responses for
 * dropdowns, and the plain getters return Option lists whose codes match the grid Decodes. Some
 * handlers read the @Parameter filter fields to narrow their queries, and a few POST handlers
 * compute a key inside a transaction they open and close only when none was already active.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.configuracao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.UnsupportedDataSetFeature;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.csdnet.funcionario.configuracao.calcfields.AssocCurEspcAreaDescCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.configuracao.calcfields.AssocCursoInstProvDescCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.TableAssocCurEspcArea;
import pt.bratevex.alratro.model.data.csd.TableClassAct;
import pt.bratevex.alratro.model.data.csd.TableEspcAcad;
import pt.bratevex.alratro.model.data.csd.TableOrientacao;
import pt.bratevex.alratro.model.data.csd.TableProva;
import pt.bratevex.alratro.model.data.csd.TableTipoActiv;
import pt.bratevex.alratro.model.data.csd.TableTipoFuncInst;
import pt.bratevex.alratro.model.data.csd.TableTipoLigacaoUi;
import pt.bratevex.alratro.model.data.csd.TableTipoRegencia;
import pt.bratevex.alratro.model.data.csd.TableTipoUi;
import pt.bratevex.alratro.model.data.csd.TableUnidInvestigacao;
import pt.bratevex.alratro.model.data.cse.TableAreaEstudo;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse_mestrados.TableFuncJuri;
import pt.bratevex.alratro.model.data.csp.TableCargo;
import pt.bratevex.alratro.model.data.csp.TableClassQual;
import pt.bratevex.alratro.model.data.csp.TableFormaObtencaoEsp;
import pt.bratevex.alratro.model.data.csp.TableLocalTrab;
import pt.bratevex.alratro.model.data.csp.TableProfissao;
import pt.bratevex.alratro.model.data.csp.TableReconhecimentoEsp;
import pt.bratevex.alratro.model.data.csp.TableReljuridica;
import pt.bratevex.alratro.model.data.alratro.AssocCursoInstProv;
import pt.bratevex.alratro.model.data.alratro.AssocCursoInstProvId;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.TableCursosProv;
import pt.bratevex.alratro.model.data.alratro.TableHabilitacoes;
import pt.bratevex.alratro.model.data.alratro.TableInstProv;
import pt.bratevex.alratro.model.data.alratro.TableNaciona;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Configuração de tabelas de apoio ao CSDnet", service = "ConfiguracaoCSDnetService")
@View(target = "csdnet/funcionario/configuracao/configuracao.jsp")
@Callback
public class Configuracao {

	/**
	 * Name of the panel to show first. getTabelaPorDefeito replaces null with
	 * tabelaAreaEstudoPanel, so an absent parameter still selects a panel.
	 */
	@Parameter
	public String						tabelaPorDefeito									= null;

	/**
	 * Source of the current request. Handlers read its parameters, its REST action and its JSON
	 * body through this context.
	 */
	@Context
	protected IDIFContext				context;
	/**
	 * execute discards every error collected here, including those raised by the required
	 * constraints on the detail fields below.
	 */
	@InjectParameterErrors
	protected ParameterErrors			parameterErrors;
	@Parameter(linkToForm = "tabelaAreaEstudoDetail", constraints = "required")
	protected String					tabelaAreaEstudoDescricao;

	@Parameter(linkToForm = "tabelaAreaEstudoDetail", constraints = "required")
	protected Long						tabelaAreaEstudoId;

	@Parameter(linkToForm = "tabelaAssocCurEspcAreaDetail", constraints = "required")
	protected String					tabelaAssocCurEspcAreaArea;

	/**
	 * The four ...Filtro fields of the tabelaAssocCurEspcAreaFilter form are read only by
	 * getTabelaAssocCurEspcArea. A null value adds no condition for that column.
	 */
	@Parameter(linkToForm = "tabelaAssocCurEspcAreaFilter")
	protected String					tabelaAssocCurEspcAreaAreaFiltro;

	@Parameter(linkToForm = "tabelaAssocCurEspcAreaDetail", constraints = "required")
	protected Long						tabelaAssocCurEspcAreaCurso;

	@Parameter(linkToForm = "tabelaAssocCurEspcAreaFilter")
	protected String					tabelaAssocCurEspcAreaCursoFiltro;
	@Parameter(linkToForm = "tabelaAssocCurEspcAreaDetail", constraints = "required")
	protected Long						tabelaAssocCurEspcAreaEspc;

	@Parameter(linkToForm = "tabelaAssocCurEspcAreaFilter")
	protected String					tabelaAssocCurEspcAreaEspcFiltro;
	@Parameter(linkToForm = "tabelaAssocCurEspcAreaDetail", constraints = "required")
	protected Long						tabelaAssocCurEspcAreaInst;

	@Parameter(linkToForm = "tabelaAssocCurEspcAreaFilter")
	protected String					tabelaAssocCurEspcAreaInstFiltro;
	@Parameter(linkToForm = "tabelaAssocCursoInstProvDetail", constraints = "required")
	protected Long						tabelaAssocCursoInstProvCurso;

	/**
	 * Filters of the tabelaAssocCursoInstProvFilter form are read only by
	 * getTabelaAssocCursoInstProv. Numeric text matches codes, and other text matches the official
	 * code or the description.
	 */
	@Parameter(linkToForm = "tabelaAssocCursoInstProvFilter")
	protected String					tabelaAssocCursoInstProvCursoFiltro;
	@Parameter(linkToForm = "tabelaAssocCursoInstProvDetail", constraints = "required")
	protected Long						tabelaAssocCursoInstProvInstituicao;

	@Parameter(linkToForm = "tabelaAssocCursoInstProvFilter")
	protected String					tabelaAssocCursoInstProvInstituicaoFiltro;
	@Parameter(linkToForm = "tabelaCargoGestaoDetail", constraints = "required")
	protected String					tabelaCargoGestaoDescricao;
	@Parameter(linkToForm = "tabelaCargoGestaoDetail")
	protected Long						tabelaCargoGestaoId;
	/**
	 * The protected flag defaults to N. The grid shows it through a Decode that maps S and N to
	 * the sim and nao messages.
	 */
	@Parameter(linkToForm = "tabelaCargoGestaoDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaCargoGestaoProtegido;
	@Parameter(linkToForm = "tabelaCargoGestaoDetail")
	protected Long						tabelaCargoGestaoTipo;
	@Parameter(linkToForm = "tabelaClassifAtividadeDetail", constraints = "required")
	protected String					tabelaClassifAtividadeDescricao;
	@Parameter(linkToForm = "tabelaClassifAtividadeDetail")
	protected Long						tabelaClassifAtividadeId;
	@Parameter(linkToForm = "tabelaClassifAtividadeDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaClassifAtividadeProtegido;
	@Parameter(linkToForm = "tabelaClassifHabilitacaoDetail", constraints = "required")
	protected String					tabelaClassifHabilitacaoDescricao;
	@Parameter(linkToForm = "tabelaClassifHabilitacaoDetail")
	protected Long						tabelaClassifHabilitacaoId;
	@Parameter(linkToForm = "tabelaClassifHabilitacaoDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaClassifHabilitacaoProtegido;
	@Parameter(linkToForm = "tabelaCursoExternoDetail", constraints = "required")
	protected Long						tabelaCursoExternoId;
	@Parameter(linkToForm = "tabelaCursoExternoDetail", constraints = "required")
	protected String					tabelaCursoExternoNome;
	@Parameter(linkToForm = "tabelaCursoExternoDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaCursoExternoProtegido;
	@Parameter(linkToForm = "tabelaCursoProvDetail")
	protected Long						tabelaCursoProvCode;
	@Parameter(linkToForm = "tabelaCursoProvDetail")
	protected String					tabelaCursoProvCodeOficial;
	@Parameter(linkToForm = "tabelaCursoProvDetail", constraints = "required", defaultValue = "Nome do curso")
	protected String					tabelaCursoProvDescricao;

	/**
	 * Read by getTabelaCursoProv, which treats input that parses as a Long differently from free
	 * text.
	 */
	@Parameter(linkToForm = "tabelaCursoProvFilter")
	protected String					tabelaCursoProvFiltro;
	@Parameter(linkToForm = "tabelaCursoProvDetail")
	protected String					tabelaCursoProvGrau;
	@Parameter(linkToForm = "tabelaCursoProvDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaCursoProvProtegido;
	@Parameter(linkToForm = "tabelaCursoProvDetail", constraints = "required", defaultValue = "S")
	protected String					tabelaCursoProvPublico;
	@Parameter(linkToForm = "tabelaEspecialidadeDetail", constraints = "required")
	protected String					tabelaEspecialidadeDescricao;
	@Parameter(linkToForm = "tabelaEspecialidadeDetail", constraints = "required")
	protected Long						tabelaEspecialidadeId;
	@Parameter(linkToForm = "tabelaEspecialidadeDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaEspecialidadeProtegido;
	@Parameter(linkToForm = "tabelaFormasObtencaoEspDetail")
	protected Long						tabelaFormasObtencaoEspCodigo;
	@Parameter(linkToForm = "tabelaFormasObtencaoEspDetail", constraints = "required")
	protected String					tabelaFormasObtencaoEspDescricao;
	@Parameter(linkToForm = "tabelaFormasObtencaoEspDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaFormasObtencaoEspProtegido;
	@Parameter(linkToForm = "tabelaHabilitacaoDetail", constraints = "required")
	protected String					tabelaHabilitacaoDescricao;
	@Parameter(linkToForm = "tabelaHabilitacaoDetail")
	protected Long						tabelaHabilitacaoGrau;
	@Parameter(linkToForm = "tabelaHabilitacaoDetail")
	protected Long						tabelaHabilitacaoId;
	@Parameter(linkToForm = "tabelaHabilitacaoDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaHabilitacaoProtegido;
	@Parameter(linkToForm = "tabelaHabilitacaoDetail", constraints = "required", defaultValue = "S")
	protected String					tabelaHabilitacaoPublico;

	/**
	 * The default O is one of the three codes N, O and S offered by getOpcoesTipoRecolha and
	 * decoded by recolhaCalc in getTabelaHabilitacao.
	 */
	@Parameter(linkToForm = "tabelaHabilitacaoDetail", constraints = "required", defaultValue = "O")
	protected String					tabelaHabilitacaoRecolhe;

	/**
	 * The default 0 matches the first code of getOpcoesTipoHabilitacao and of the tipoCalc Decode.
	 */
	@Parameter(linkToForm = "tabelaHabilitacaoDetail", constraints = "required", defaultValue = "0")
	protected Long						tabelaHabilitacaoTipo;
	@Parameter(linkToForm = "tabelaIdiomasDetail", constraints = "required")
	protected String					tabelaIdiomasIdioma;
	@Parameter(linkToForm = "tabelaIdiomasDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaIdiomasProtegido;
	@Parameter(linkToForm = "tabelaIdiomasDetail", constraints = "required")
	protected String					tabelaIdiomasSigla;
	@Parameter(linkToForm = "tabelaInstProvDetail")
	protected Long						tabelaInstProvCode;
	@Parameter(linkToForm = "tabelaInstProvDetail")
	protected String					tabelaInstProvCodeOficial;

	@Parameter(linkToForm = "tabelaInstProvDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaInstProvCreditacao;

	@Parameter(linkToForm = "tabelaInstProvDetail", constraints = "required", defaultValue = "Nome da instituição")
	protected String					tabelaInstProvDescricao;

	/**
	 * Read by getTabelaInstProv, which handles it by the same numeric-or-text rule as
	 * tabelaCursoProvFiltro.
	 */
	@Parameter(linkToForm = "tabelaInstProvFilter")
	protected String					tabelaInstProvFiltro;

	@Parameter(linkToForm = "tabelaInstProvDetail", constraints = "required", defaultValue = "1")
	protected Long						tabelaInstProvPais;

	@Parameter(linkToForm = "tabelaInstProvDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaInstProvProtegido;
	@Parameter(linkToForm = "tabelaInstProvDetail", constraints = "required", defaultValue = "S")
	protected String					tabelaInstProvPublico;

	@Parameter(linkToForm = "tabelaInstProvDetail")
	protected String					tabelaInstProvSigla;

	/**
	 * Kept as a String because the options of getOpcoesTipoInstProv are the text codes 0, 1 and 2.
	 * The default 0 is the first of them.
	 */
	@Parameter(linkToForm = "tabelaInstProvDetail", constraints = "required", defaultValue = "0")
	protected String					tabelaInstProvTipo;
	@Parameter(linkToForm = "tabelaLocalDetail", constraints = "required")
	protected String					tabelaLocalDescricao;
	/**
	 * This is the only field here with the email constraint, and unlike its neighbours it is not
	 * marked required.
	 */
	@Parameter(linkToForm = "tabelaLocalDetail", constraints = "email")
	protected String					tabelaLocalEmail;
	@Parameter(linkToForm = "tabelaLocalDetail")
	protected Long						tabelaLocalId;
	@Parameter(linkToForm = "tabelaLocalDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaLocalProtegido;
	@Parameter(linkToForm = "tabelaLocalDetail")
	protected String					tabelaLocalTelefone;
	@Parameter(linkToForm = "tabelaProfissaoDetail", constraints = "required")
	protected String					tabelaProfissaoDescricao;
	@Parameter(linkToForm = "tabelaProfissaoDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaProfissaoProtegido;
	@Parameter(linkToForm = "tabelaProfissaoDetail")
	protected Long						tabelaProfissaolId;
	@Parameter(linkToForm = "tabelaProvaDetail")
	protected String					tabelaProvaCategoria;
	@Parameter(linkToForm = "tabelaProvaDetail", constraints = "required")
	protected String					tabelaProvaDescricao;
	@Parameter(linkToForm = "tabelaProvaDetail")
	protected Long						tabelaProvaId;
	@Parameter(linkToForm = "tabelaProvaDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaProvaProtegido;
	@Parameter(linkToForm = "tabelaReconhecimentoEspDetail", constraints = "required")
	protected Long						tabelaReconhecimentoEspId;
	@Parameter(linkToForm = "tabelaReconhecimentoEspDetail", constraints = "required")
	protected String					tabelaReconhecimentoEspNome;
	@Parameter(linkToForm = "tabelaReconhecimentoEspDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaReconhecimentoEspProtegido;
	@Parameter(linkToForm = "tabelaTipoAtividadeDetail", constraints = "required")
	protected String					tabelaTipoAtividadeDescricao;
	@Parameter(linkToForm = "tabelaTipoAtividadeDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaTipoAtividadeDetailProtegido;
	@Parameter(linkToForm = "tabelaTipoAtividadeDetail")
	protected Long						tabelaTipoAtividadeId;
	@Parameter(linkToForm = "tabelaTipoAtividadeIdCategoria")
	protected String					tabelaTipoAtividadeIdCategoria;
	@Parameter(linkToForm = "tabelaTipoFuncaoInstDetail")
	protected String					tabelaTipoFuncaoInstCategoria;
	@Parameter(linkToForm = "tabelaTipoFuncaoInstDetail", constraints = "required")
	protected String					tabelaTipoFuncaoInstDescricao;
	@Parameter(linkToForm = "tabelaTipoFuncaoInstDetail")
	protected Long						tabelaTipoFuncaoInstId;
	@Parameter(linkToForm = "tabelaTipoFuncaoInstDetail", constraints = "required")
	protected String					tabelaTipoFuncaoInstTipo;
	@Parameter(linkToForm = "tabelaTipoJuriDetail", constraints = "required")
	protected String					tabelaTipoJuriDescricao;
	@Parameter(linkToForm = "tabelaTipoJuriDetail")
	protected Long						tabelaTipoJuriId;
	@Parameter(linkToForm = "tabelaTipoJuriDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaTipoJuriProtegido;
	@Parameter(linkToForm = "tabelaTipoLigacaoUIDetail", constraints = "required")
	protected String					tabelaTipoLigacaoUIDescricao;
	@Parameter(linkToForm = "tabelaTipoLigacaoUIDetail")
	protected Long						tabelaTipoLigacaoUIId;
	@Parameter(linkToForm = "tabelaTipoLigacaoUIDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaTipoLigacaoUIProtegido;
	@Parameter(linkToForm = "tabelaTipoOrientacaoDetail", constraints = "required")
	protected String					tabelaTipoOrientacaoDescricao;
	@Parameter(linkToForm = "tabelaTipoOrientacaoDetail")
	protected Long						tabelaTipoOrientacaoId;
	@Parameter(linkToForm = "tabelaTipoOrientacaoDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaTipoOrientacaoProtegido;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail", constraints = "required")
	protected String					tabelaTipoRegenciaDescricao;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail")
	protected Long						tabelaTipoRegenciaFactor;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail")
	protected Long						tabelaTipoRegenciaHoras;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail")
	protected Long						tabelaTipoRegenciaId;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail")
	protected Long						tabelaTipoRegenciaLimite;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail", constraints = "required", defaultValue = "N")
	protected String					tabelaTipoRegenciaProtegido;
	@Parameter(linkToForm = "tabelaTipoRegenciaDetail", constraints = "required")
	protected String					tabelaTipoRegenciaTipo;
	@Parameter(linkToForm = "tabelaUnidInvestigacaoDetail", constraints = "required")
	protected String					tabelaUnidInvestigacaoDescricao;
	@Parameter(linkToForm = "tabelaUnidInvestigacaoDetail")
	protected Long						tabelaUnidInvestigacaoId;

	/**
	 * Localized labels keyed by message id. The fixed option lists and every Decode in this class
	 * read their labels from here, and Map.get gives null for a missing key.
	 */
	@InjectMessages
	Map<String, String>					messages;

	/**
	 * Entry point to the data sets, grouped under getCSE, getCSD, getCSP, getALRATRO and
	 * getCSE_MESTRADOS. It also supplies the Hibernate session used for the key and sequence
	 * queries.
	 */
	@InjectALRATRO
	ISIGESInstance						alratro;

	/**
	 * The stage entry does nothing but discard parameter errors, so none of the failures raised by
	 * the required constraints above remain for the view.
	 */
	@Execute
	public void execute() throws DataSetException {
		parameterErrors.discardAllErrors();
	}

	@OnAJAX("opcoesAssocCurEspcAreaAreas")
	public IJSONResponse getOpcoesAssocCurEspcAreaAreas() throws DataSetException {

		// Dropdown of study areas, labelled by descAreaEstudo, with no filter.
		JSONResponseDataSetComboBox<TableAreaEstudo> response = new JSONResponseDataSetComboBox<TableAreaEstudo>(alratro.getCSE()
				.getTableAreaEstudoDataSet(), "descAreaEstudo", true);

		return response;

	}

	@OnAJAX("opcoesAssocCurEspcAreaCursos")
	public IJSONResponseComboBox getOpcoesAssocCurEspcAreaCursos() throws DataSetException {

		// Courses are labelled through the descCurso calculated field registered below instead of
		// the raw description. This combo also omits the true flag that the unfiltered combos
		// pass.
		JSONResponseDataSetComboBox<TableCursosProv> response = new JSONResponseDataSetComboBox<TableCursosProv>(alratro.getALRATRO()
				.getTableCursosProvDataSet(), "descCurso");
		// Appends the official code in parentheses when it is present. A course described Abc with
		// official code 123 shows as Abc (123), and one with no official code shows as Abc.
		response.addCalculatedField("descCurso", new AbstractCalcField() {

			public String getOrderByField() {
				return null;
			}

			public String getValue(Object record, String calcFieldID) {
				TableCursosProv registo = (TableCursosProv) record;
				String desc = registo.getDescCurso();
				if (registo.getCodeOficial() != null) {
					desc += " (" + registo.getCodeOficial() + ")";
				}
				return desc;
			}
		});
		// With an institution chosen, courses are limited to those linked to it through
		// VWASSOC_CURSO_INST_PROV. With no institution and no id request parameter, the condition
		// 1 = 2 matches no rows, so the combo stays empty until an institution is picked.
		if (tabelaAssocCurEspcAreaInst != null) {
			response.addFilter(new Filter(FilterType.SQL,
					"( CD_CURSO IN (SELECT CD_CURSO FROM VWASSOC_CURSO_INST_PROV WHERE CD_INSTITUICAO = " + tabelaAssocCurEspcAreaInst + ") )"));
		} else if (context.getRequest().getParameters().get("id") == null) {
			// se estiver em update não há filtro!
			response.addFilter(new Filter(FilterType.SQL, "1 = 2"));
		}
		return response;

	}

	@OnAJAX("opcoesAssocCurEspcAreaEspc")
	public IJSONResponse getOpcoesAssocCurEspcAreaEspc() throws DataSetException {

		// Specialty dropdown labelled by descEspcAcad, with no filter.
		JSONResponseDataSetComboBox<TableEspcAcad> response = new JSONResponseDataSetComboBox<TableEspcAcad>(alratro.getCSD()
				.getTableEspcAcadDataSet(), "descEspcAcad", true);

		return response;

	}

	@OnAJAX("tabCursos")
	public IJSONResponseComboBox getOpcoesCursosProv() throws DataSetException {

		// Course dropdown for the tabCursos endpoint. Unlike opcoesAssocCurEspcAreaCursos, it
		// lists every course with the raw descCurso label and applies no filter.
		JSONResponseDataSetComboBox<TableCursosProv> response = new JSONResponseDataSetComboBox<TableCursosProv>(alratro.getALRATRO()
				.getTableCursosProvDataSet(), "descCurso", true);

		return response;

	}

	/**
	 * Loads every specialty and builds the value-label pairs by hand. A specialty with code 7
	 * described Abc becomes the option 7 labelled Abc (7).
	 */
	public List<Option<String>> getOpcoesEspecialidades() throws DataSetException {

		List<Option<String>> result = new ArrayList<Option<String>>();
		for (TableEspcAcad record : alratro.getCSD().getTableEspcAcadDataSet().query().asList()) {
			result.add(new Option<String>(record.getCodeEspcAcad().toString(), record.getDescEspcAcad() + " (" + record.getCodeEspcAcad().toString()
					+ ")"));
		}
		return result;
	}

	public List<Option<String>> getOpcoesGrausCurso() throws DataSetException {

		// Only degrees whose codeActivo is S are offered, keyed by codeGrau and labelled by
		// descGrau.
		Query<TableGrausCurso> query = alratro.getCSE().getTableGrausCursoDataSet().query()
				.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));

		return Option.listToOptions(query.asList(), "codeGrau", "descGrau");

	}

	public List<Option<String>> getOpcoesGrausHabilitacao() throws DataSetException {

		// Runs the same active-degree query as getOpcoesGrausCurso, exposed under a second getter
		// name.
		Query<TableGrausCurso> query = alratro.getCSE().getTableGrausCursoDataSet().query()
				.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));

		return Option.listToOptions(query.asList(), "codeGrau", "descGrau");

	}

	@OnAJAX("tabInstituicoes")
	public IJSONResponse getOpcoesInstProv() throws DataSetException {

		// Institution dropdown for tabInstituicoes, labelled by descInstituicao, with no filter.
		JSONResponseDataSetComboBox<TableInstProv> response = new JSONResponseDataSetComboBox<TableInstProv>(alratro.getALRATRO()
				.getTableInstProvDataSet(), "descInstituicao", true);

		return response;

	}

	@OnAJAX("opcoesPaises")
	public IJSONResponse getOpcoesPaises() throws DataSetException {

		// Country dropdown labelled by descPais, with no filter.
		JSONResponseDataSetComboBox<TableNaciona> response = new JSONResponseDataSetComboBox<TableNaciona>(alratro.getALRATRO()
				.getTableNacionaDataSet(), "descPais", true);

		return response;

	}

	public List<Option<String>> getOpcoesTipoFuncaoInst() throws DataSetException {

		// Options are keyed by codigo and labelled by tipo. The query adds no filter and no sort.
		Query<TableTipoFuncInst> query = alratro.getCSD().getTableTipoFuncInstDataSet().query();

		return Option.listToOptions(query.asList(), "codigo", "tipo");

	}

	/**
	 * The codes 0, 1 and 2 must stay aligned with the tipoCalc Decode in getTabelaHabilitacao and
	 * with the default of tabelaHabilitacaoTipo. A code added here without its Decode pair would
	 * show in the form but have no label in the grid.
	 */
	public List<Option<String>> getOpcoesTipoHabilitacao() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("0", messages.get("tipoOutro")));
		result.add(new Option<String>("1", messages.get("tipoSecundario")));
		result.add(new Option<String>("2", messages.get("tipoSuperior")));

		return result;

	}

	/**
	 * The codes 0 to 2 mirror the tipoInstProvCalc Decode in getTabelaInstProv.
	 */
	public List<Option<String>> getOpcoesTipoInstProv() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("0", messages.get("tipoInstProv0")));
		result.add(new Option<String>("1", messages.get("tipoInstProv1")));
		result.add(new Option<String>("2", messages.get("tipoInstProv2")));

		return result;

	}

	/**
	 * The codes N, O and S mirror the recolhaCalc Decode over the recInstCur column.
	 */
	public List<Option<String>> getOpcoesTipoRecolha() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("N", messages.get("naoRecolhe")));
		result.add(new Option<String>("O", messages.get("recolhaOpcional")));
		result.add(new Option<String>("S", messages.get("recolhaObrigatoria")));

		return result;

	}

	public List<Option<String>> getOpcoesTipoRegencia() {

		List<Option<String>> values = new ArrayList<Option<String>>();

		values.add(new Option<String>("D", messages.get("tipoRegDisciplinaValue")));
		values.add(new Option<String>("C", messages.get("tipoRegCursoValue")));
		values.add(new Option<String>("E", messages.get("tipoRegDepartamentoValue")));
		values.add(new Option<String>("A", messages.get("tipoRegAreaValue")));
		values.add(new Option<String>("I", messages.get("tipoRegInstituicaoValue")));

		return values;
	}

	/**
	 * Yes and no options with the codes S and N. These are the values that the protegido, publico,
	 * codePublico and creditacao Decodes translate.
	 */
	public List<Option<String>> getSimNao() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option<String>("S", messages.get("sim")));
		result.add(new Option<String>("N", messages.get("nao")));

		return result;

	}

	@OnAJAX("tabelaAreaEstudo")
	public IJSONResponse getTabelaAreaEstudo() {

		// This is the common grid shape. fields lists the columns sent, the Decode adds
		// protegidoCalc from the protegido code, setHandleRESTActions gets four true flags and a
		// null, and codeAreaEstudo is the default ascending sort.
		String[] fields = { "codeAreaEstudo", "descAreaEstudo", "protegido" };

		JSONResponseDataSetGrid<TableAreaEstudo> response = new JSONResponseDataSetGrid<TableAreaEstudo>(alratro.getCSE()
				.getTableAreaEstudoDataSet(), fields);
		// The Decode text alternates code and label. With labels Yes and No it reads "S,
		// Yes,N,No".
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, "
				+ messages.get("sim") + ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeAreaEstudo"));

		return response;

	}

	@OnAJAX("tabelaAssocCurEspcArea")
	public IJSONResponse getTabelaAssocCurEspcArea() throws UnsupportedDataSetFeature, DataSetException {

		// Column names come from the foreign-key paths of TableAssocCurEspcArea. Each row
		// therefore carries the code and description of the linked institution, course, specialty
		// and area, plus the official codes of the institution and the course.
		String[] fields = { "id", TableAssocCurEspcArea.FK().tableInstProv().CODEINSTITUICAO(),
				TableAssocCurEspcArea.FK().tableInstProv().CODEOFICIAL(), TableAssocCurEspcArea.FK().tableInstProv().DESCINSTITUICAO(),
				TableAssocCurEspcArea.FK().tableCursosProv().CODECURSO(), TableAssocCurEspcArea.FK().tableCursosProv().CODEOFICIAL(),
				TableAssocCurEspcArea.FK().tableCursosProv().DESCCURSO(), TableAssocCurEspcArea.FK().tableEspcAcad().CODEESPCACAD(),
				TableAssocCurEspcArea.FK().tableEspcAcad().DESCESPCACAD(), TableAssocCurEspcArea.FK().tableAreaEstudo().CODEAREAESTUDO(),
				TableAssocCurEspcArea.FK().tableAreaEstudo().DESCAREAESTUDO() };

		JSONResponseDataSetGrid<TableAssocCurEspcArea> response = new JSONResponseDataSetGrid<TableAssocCurEspcArea>(alratro.getCSD()
				.getTableAssocCurEspcAreaDataSet(), fields);

		// One AssocCurEspcAreaDescCalcField instance is registered under four names. Its getValue
		// receives the calcFieldID, which lets a single object answer for every description
		// column.
		AssocCurEspcAreaDescCalcField calcField = new AssocCurEspcAreaDescCalcField();

		response.addCalculatedField("descInstituicao", calcField);
		response.addCalculatedField("descCurso", calcField);
		response.addCalculatedField("descEspecialidade", calcField);
		response.addCalculatedField("descArea", calcField);

		// The institution join is LEFT_OUTER_JOIN, so associations without an institution still
		// appear. Course, specialty and area use NORMAL joins.
		response.addJoin(TableAssocCurEspcArea.FK().tableInstProv(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(TableAssocCurEspcArea.FK().tableCursosProv(), JoinType.NORMAL);
		response.addJoin(TableAssocCurEspcArea.FK().tableEspcAcad(), JoinType.NORMAL);
		response.addJoin(TableAssocCurEspcArea.FK().tableAreaEstudo(), JoinType.NORMAL);

		response.setHandleRESTActions(true, true, true, true, null);
		// The default order follows the study-area code through the join.
		response.addDefaultSort(new Sort(SortMode.ASCENDING, TableAssocCurEspcArea.FK().tableAreaEstudo().CODEAREAESTUDO()));

		// Numeric input is first normalised through Long, so 012 becomes 12 and matches
		// institution code 12 or official code 12. Input that Long rejects, such as Abc or 12a,
		// falls into the catch. It then matches official code Abc exactly or the description LIKE
		// Abc.
		if (tabelaAssocCurEspcAreaInstFiltro != null) {
			try {
				String filtro = new Long(tabelaAssocCurEspcAreaInstFiltro).toString();
				response.addFilterSet(ConditionOperator.OR).equals(TableAssocCurEspcArea.FK().tableInstProv().CODEINSTITUICAO(), filtro)
						.equals(TableAssocCurEspcArea.FK().tableInstProv().CODEOFICIAL(), filtro);
			} catch (Exception e) {
				String filtro = tabelaAssocCurEspcAreaInstFiltro;
				response.addFilterSet(ConditionOperator.OR).equals(TableAssocCurEspcArea.FK().tableInstProv().CODEOFICIAL(), filtro)
						.like(TableAssocCurEspcArea.FK().tableInstProv().DESCINSTITUICAO(), filtro);
			}
		}
		// The course filter follows the same numeric-or-text rule against the course code,
		// official code and description.
		if (tabelaAssocCurEspcAreaCursoFiltro != null) {
			try {
				String filtro = new Long(tabelaAssocCurEspcAreaCursoFiltro).toString();
				response.addFilterSet(ConditionOperator.OR).equals(TableAssocCurEspcArea.FK().tableCursosProv().CODECURSO(), filtro)
						.equals(TableAssocCurEspcArea.FK().tableCursosProv().CODEOFICIAL(), filtro);
			} catch (Exception e) {
				String filtro = tabelaAssocCurEspcAreaCursoFiltro;
				response.addFilterSet(ConditionOperator.OR).equals(TableAssocCurEspcArea.FK().tableCursosProv().CODEOFICIAL(), filtro)
						.like(TableAssocCurEspcArea.FK().tableCursosProv().DESCCURSO(), filtro);
			}
		}

		// The specialty filter has no official code to try. A number matches the specialty code
		// exactly, and anything else becomes a LIKE on its description.
		if (tabelaAssocCurEspcAreaEspcFiltro != null) {
			try {
				String filtro = new Long(tabelaAssocCurEspcAreaEspcFiltro).toString();
				response.addFilter(new Filter(TableAssocCurEspcArea.FK().tableEspcAcad().CODEESPCACAD(), FilterType.EQUALS, filtro));
			} catch (Exception e) {
				String filtro = tabelaAssocCurEspcAreaEspcFiltro;
				response.addFilter(new Filter(TableAssocCurEspcArea.FK().tableEspcAcad().DESCESPCACAD(), FilterType.LIKE, filtro));
			}
		}

		// The area filter skips the Long check. The raw text is always tried both as an exact area
		// code and as a LIKE on the area description.
		if (tabelaAssocCurEspcAreaAreaFiltro != null) {
			String filtro = tabelaAssocCurEspcAreaAreaFiltro;
			response.addFilterSet(ConditionOperator.OR).equals(TableAssocCurEspcArea.FK().tableAreaEstudo().CODEAREAESTUDO(), filtro)
					.like(TableAssocCurEspcArea.FK().tableAreaEstudo().DESCAREAESTUDO(), filtro);
		}

		return response;

	}

	@OnAJAX("tabelaAssocCursoInstProv")
	public IJSONResponse getTabelaAssocCursoInstProv() throws UnsupportedDataSetFeature, DataSetException {

		// Only the institution and course codes and descriptions are sent. The pair of codes forms
		// the composite key used on insert below.
		String[] fields = { AssocCursoInstProv.FK().tableInstProv().CODEINSTITUICAO(), AssocCursoInstProv.FK().tableInstProv().DESCINSTITUICAO(),
				AssocCursoInstProv.FK().tableCursosProv().CODECURSO(), AssocCursoInstProv.FK().tableCursosProv().DESCCURSO() };

		JSONResponseDataSetGrid<AssocCursoInstProv> response = new JSONResponseDataSetGrid<AssocCursoInstProv>(alratro.getALRATRO()
				.getAssocCursoInstProvDataSet(), fields);

		// One calc field instance serves both description columns, as in
		// getTabelaAssocCurEspcArea.
		AssocCursoInstProvDescCalcField calcField = new AssocCursoInstProvDescCalcField();

		response.addCalculatedField("descInstituicao", calcField);
		response.addCalculatedField("descCurso", calcField);

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, AssocCursoInstProv.FK().tableInstProv().CODEINSTITUICAO()));

		// A number matches the institution code or official code, and other text matches the
		// official code or a LIKE on the description.
		if (tabelaAssocCursoInstProvInstituicaoFiltro != null) {
			try {
				String filtro = new Long(tabelaAssocCursoInstProvInstituicaoFiltro).toString();
				response.addFilterSet(ConditionOperator.OR).equals(AssocCursoInstProv.FK().tableInstProv().CODEINSTITUICAO(), filtro)
						.equals(AssocCursoInstProv.FK().tableInstProv().CODEOFICIAL(), filtro);
			} catch (Exception e) {
				String filtro = tabelaAssocCursoInstProvInstituicaoFiltro;
				response.addFilterSet(ConditionOperator.OR).equals(AssocCursoInstProv.FK().tableInstProv().CODEOFICIAL(), filtro)
						.like(AssocCursoInstProv.FK().tableInstProv().DESCINSTITUICAO(), filtro);
			}
		}
		// The course filter applies the same rule to the course code, official code and
		// description.
		if (tabelaAssocCursoInstProvCursoFiltro != null) {
			try {
				String filtro = new Long(tabelaAssocCursoInstProvCursoFiltro).toString();
				response.addFilterSet(ConditionOperator.OR).equals(AssocCursoInstProv.FK().tableCursosProv().CODECURSO(), filtro)
						.equals(AssocCursoInstProv.FK().tableCursosProv().CODEOFICIAL(), filtro);
			} catch (Exception e) {
				String filtro = tabelaAssocCursoInstProvCursoFiltro;
				response.addFilterSet(ConditionOperator.OR).equals(AssocCursoInstProv.FK().tableCursosProv().CODEOFICIAL(), filtro)
						.like(AssocCursoInstProv.FK().tableCursosProv().DESCCURSO(), filtro);
			}
		}

		// On POST this method inserts the record itself, keyed by an AssocCursoInstProvId built
		// from the two codes in the JSON body. An empty body skips the insert.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			if (!params.isEmpty()) {
				// Both codes are parsed outside the try. A missing or non-numeric value therefore
				// raises NumberFormatException from this method instead of becoming an error
				// response.
				AssocCursoInstProvId id = new AssocCursoInstProvId(Long.parseLong(params.get(AssocCursoInstProv.FK().tableInstProv()
						.CODEINSTITUICAO())), Long.parseLong(params.get(AssocCursoInstProv.FK().tableCursosProv().CODECURSO())));
				AssocCursoInstProv newRecord = new AssocCursoInstProv();
				newRecord.setId(id);
				try {
					// On success the action response is the new record fetched again by its id
					// attribute. Any insert failure becomes a RESTfullResponse carrying the
					// executor's error message and false.
					newRecord = response.getDataSet().insert(newRecord);
					response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
				} catch (Exception e) {
					response.setActionResponse(new RESTfullResponse(response.getRESTfulExecutor().getErrorMessage(e), false, null));
				}
			}
		}
		return response;

	}

	@OnAJAX("tabelaCargoGestao")
	public IJSONResponse getTabelaCargoGestao() {

		// Columns include the codigo and tipo of the linked TableTipoFuncInst. That table is
		// reached through a LEFT_OUTER_JOIN, so rows without a linked function type still list.
		String[] fields = { "codeCargo", "descCargo", TableCargo.FK().tableTipoFuncInst().CODIGO(),
				TableCargo.FK().tableTipoFuncInst().TIPO(), "protegido" };

		JSONResponseDataSetGrid<TableCargo> response = new JSONResponseDataSetGrid<TableCargo>(alratro.getCSP().getTableCargoDataSet(), fields);

		response.addJoin(TableCargo.FK().tableTipoFuncInst(), JoinType.LEFT_OUTER_JOIN);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim") + ",N,"
				+ messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCargo"));

		// On POST the value 2 is written into the body attribute map under the tableMoedas
		// CODEMOEDA key. That column is absent from fields.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
			params.put(TableCargo.FK().tableMoedas().CODEMOEDA(), "2");
		}

		return response;
	}

	@OnAJAX("tabelaClassifAtividade")
	public IJSONResponse getTabelaClassifAtividade() {

		// Grid over TableClassAct with the protegido Decode, sorted by codeClassAct.
		String[] fields = { "codeClassAct", "descClassAct", "protegido" };

		JSONResponseDataSetGrid<TableClassAct> response = new JSONResponseDataSetGrid<TableClassAct>(alratro.getCSD().getTableClassActDataSet(),
				fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeClassAct"));

		return response;
	}

	@OnAJAX("tabelaClassifHabilitacao")
	public IJSONResponse getTabelaClassifHabilitacao() {

		// Grid over TableClassQual with the protegido Decode, sorted by codeClassQual.
		String[] fields = { "codeClassQual", "descClassQual", "protegido" };

		JSONResponseDataSetGrid<TableClassQual> response = new JSONResponseDataSetGrid<TableClassQual>(alratro.getCSP().getTableClassQualDataSet(),
				fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeClassQual"));

		return response;
	}

	@OnAJAX("tabelaCursoProv")
	public IJSONResponse getTabelaCursoProv() throws UnsupportedDataSetFeature, DataSetException {

		// Grade code and description come through a LEFT_OUTER_JOIN to TableGrausCurso, so courses
		// without a grade stay listed. Both publico and protegido get a Decode.
		String[] fields = { "codeCurso", "codeOficial", "descCurso",
				TableCursosProv.FK().tableGrausCurso().CODEGRAU(), TableCursosProv.FK().tableGrausCurso().DESCGRAU(), "tipo",
				"publico", "protegido" };

		JSONResponseDataSetGrid<TableCursosProv> response = new JSONResponseDataSetGrid<TableCursosProv>(alratro.getALRATRO().getTableCursosProvDataSet(),
				fields);
		response.addJoin(TableCursosProv.FK().tableGrausCurso(), JoinType.LEFT_OUTER_JOIN);
		response.addCalculatedField("publicoCalc", new Decode("publico", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));
		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeCurso"));

		// This uses the same numeric-or-text filter as the association grids. Input 5 matches
		// codeCurso or codeOficial 5, and Abc matches codeOficial Abc or descCurso LIKE Abc.
		if (tabelaCursoProvFiltro != null) {
			String filtro = null;
			try {
				filtro = new Long(tabelaCursoProvFiltro).toString();
				response.addFilterSet(ConditionOperator.OR).equals("codeCurso", filtro)
						.equals("codeOficial", filtro);
			} catch (Exception e) {
				filtro = tabelaCursoProvFiltro;
				response.addFilterSet(ConditionOperator.OR).equals("codeOficial", filtro)
						.like("descCurso", filtro);
			}
		}

		// The body attributes are read on every request, but only a POST adds to the map.
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		// A new course gets the next key, NVL(MAX(CD_CURSO), 0) + 1. With 41 as the highest code
		// the result is 42, and on an empty table NVL turns the null MAX into 0, which gives 1.
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			Session session = alratro.getSession();
			// A transaction is opened only if none is active and is rolled back only in that case.
			// The read therefore leaves a caller's transaction as it was, and since nothing is
			// written, the rollback discards nothing.
			boolean wasActive = session.getTransaction().isActive();
			if (!wasActive) {
				session.beginTransaction();
			}
			org.hibernate.Query query = session.createSQLQuery(" SELECT NVL(MAX(CD_CURSO), 0) + 1 FROM TBCURSOS_PROV");
			// The single result row is turned into text and stored under codeCurso in the
			// attribute map.
			String id = query.list().get(0).toString();
			params.put("codeCurso", id);
			if (!wasActive) {
				session.getTransaction().rollback();
			}
		}

		return response;
	}

	@OnAJAX("tabelaEspecialidade")
	public IJSONResponse getTabelaEspecialidade() {

		// Grid over TableEspcAcad with the protegido Decode, sorted by codeEspcAcad.
		String[] fields = { "codeEspcAcad", "descEspcAcad", "protegido" };

		JSONResponseDataSetGrid<TableEspcAcad> response = new JSONResponseDataSetGrid<TableEspcAcad>(alratro.getCSD().getTableEspcAcadDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeEspcAcad"));

		return response;
	}

	@OnAJAX("tabelaFormasObtencaoEsp")
	public IJSONResponse getTabelaFormasObtencaoEsp() {

		// Grid over TableFormaObtencaoEsp keyed by codigo, with the protegido Decode.
		String[] fields = { "codigo", "descricao", "protegido" };

		JSONResponseDataSetGrid<TableFormaObtencaoEsp> response = new JSONResponseDataSetGrid<TableFormaObtencaoEsp>(alratro.getCSP()
				.getTableFormaObtencaoEspDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, "
				+ messages.get("sim") + ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codigo"));

		return response;
	}

	@OnAJAX("tabelaHabilitacao")
	public IJSONResponse getTabelaHabilitacao() {

		// Grade columns come through a LEFT_OUTER_JOIN to TableGrausCurso. The four Decodes
		// translate tipo (0, 1, 2), recInstCur (N, O, S), publico and protegido with the same
		// codes the option getters offer.
		String[] fields = { "codeHabilitacao", "descHabilitacao", "tipo",
				TableHabilitacoes.FK().tableGrausCurso().CODEGRAU(), TableHabilitacoes.FK().tableGrausCurso().DESCGRAU(),
				"recInstCur", "publico", "protegido" };

		JSONResponseDataSetGrid<TableHabilitacoes> response = new JSONResponseDataSetGrid<TableHabilitacoes>(alratro.getALRATRO()
				.getTableHabilitacoesDataSet(), fields);
		response.addJoin(TableHabilitacoes.FK().tableGrausCurso(), JoinType.LEFT_OUTER_JOIN);
		response.addCalculatedField("tipoCalc", new Decode("tipo", "0, " + messages.get("tipoOutro")
				+ ",1," + messages.get("tipoSecundario") + ",2," + messages.get("tipoSuperior")));
		response.addCalculatedField("recolhaCalc", new Decode("recInstCur", "N, "
				+ messages.get("naoRecolhe") + ",O," + messages.get("recolhaOpcional") + ",S," + messages.get("recolhaObrigatoria")));
		response.addCalculatedField("publicoCalc", new Decode("publico", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeHabilitacao"));

		return response;
	}

	@OnAJAX("tabelaIdiomas")
	public IJSONResponse getTabelaIdiomas() {

		// idUnico and the two mask columns are sent to the grid. On insert, however, they are
		// filled by this method, not taken from the body.
		String[] fields = { "idioma", "idUnico",
				"mascaraData", "mascaraValor", "protegido", "sigla" };

		JSONResponseDataSetGrid<IdiomasDic> response = new JSONResponseDataSetGrid<IdiomasDic>(alratro.getALRATRO().getIdiomasDicDataSet(), fields);
		response.addCalculatedField("idiomasDicProtegidoCalc", new Decode("protegido", "S, " + messages.get("sim") + ",N,"
				+ messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "idioma"));

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		// A POST with a non-empty body builds the IdiomasDic record here and inserts it directly.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0) {
			IdiomasDic newRecord = new IdiomasDic();
			// A missing or empty sigla or idioma is left unset rather than stored as an empty
			// string.
			String value = params.get("sigla");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setSigla(value);
			}
			value = params.get("idioma");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setIdioma(value);
			}
			// The transaction is opened only when none is active, following the same rule as the
			// key queries in the other grids.
			Session session = alratro.getSession();
			boolean wasActive = session.getTransaction().isActive();
			if (!wasActive) {
				session.beginTransaction();
			}
			try {
				String idUnico = "";
				// NEXTVAL of SEQ_IDIOMA_ID supplies idUnico. If the read throws
				// HibernateException, the transaction opened here is rolled back and the record
				// continues without idUnico.
				org.hibernate.Query query = session.createSQLQuery(" SELECT ALRATRO.SEQ_IDIOMA_ID.NEXTVAL AS ID_UNICO FROM DUAL");
				idUnico = query.list().get(0).toString();
				// The commit happens right after the sequence read. It runs only when this
				// method opened the transaction.
				if (!wasActive) {
					session.getTransaction().commit();
				}
				if (StringUtils.isNotEmpty(idUnico)) {
					newRecord.setIdUnico(new Long(idUnico));
				}
			} catch (HibernateException e) {
				if (!wasActive) {
					session.getTransaction().rollback();
				}
			}
			// Every new language starts with these fixed date and value masks, whatever the body
			// holds.
			newRecord.setMascaraData("[DIA], [D] de [MES] de [A]");
			newRecord.setMascaraValor("[DEZ] [UNI] [DEC]");
			// Only the first character of protegido is kept, so S and Sim both store S.
			value = params.get("protegido");
			if (!StringUtils.isEmpty(value)) {
				newRecord.setProtegido(value.charAt(0));
			}
			try {
				// As in getTabelaAssocCursoInstProv, success answers with the record fetched by
				// its id attribute, and failure answers with the executor's error message and
				// false.
				newRecord = response.getDataSet().insert(newRecord);
				response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));
			} catch (Exception e) {
				response.setActionResponse(new RESTfullResponse(response.getRESTfulExecutor().getErrorMessage(e), false, null));
			}
		}

		return response;
	}

	@OnAJAX("tabelaInstProv")
	public IJSONResponse getTabelaInstProv() throws UnsupportedDataSetFeature, DataSetException {

		// Country code and name come from the TableNaciona foreign-key path. The publico column
		// here is codePublico.
		String[] fields = { "codeInstituicao", "codeOficial", "descInstituicao",
				"sigla", TableInstProv.FK().tableNaciona().CODENACIONA(), TableInstProv.FK().tableNaciona().DESCPAIS(),
				"tipo", "creditacao", "codePublico", "protegido" };

		JSONResponseDataSetGrid<TableInstProv> response = new JSONResponseDataSetGrid<TableInstProv>(alratro.getALRATRO().getTableInstProvDataSet(),
				fields);
		// Decodes cover tipo with the codes 0 to 2 and the S/N columns creditacao, codePublico and
		// protegido.
		response.addCalculatedField("tipoInstProvCalc", new Decode("tipo", "0, " + messages.get("tipoInstProv0") + ",1,"
				+ messages.get("tipoInstProv1") + ",2," + messages.get("tipoInstProv2")));
		response.addCalculatedField("creditacaoCalc", new Decode("creditacao", "S, " + messages.get("sim") + ",N,"
				+ messages.get("nao")));
		response.addCalculatedField("publicoCalc", new Decode("codePublico", "S, " + messages.get("sim") + ",N,"
				+ messages.get("nao")));
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim") + ",N,"
				+ messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeInstituicao"));

		// Same rule as the course filter. A number matches codeInstituicao or codeOficial, and
		// text matches codeOficial or descInstituicao LIKE the text.
		if (tabelaInstProvFiltro != null) {
			String filtro = null;
			try {
				filtro = new Long(tabelaInstProvFiltro).toString();
				response.addFilterSet(ConditionOperator.OR).equals("codeInstituicao", filtro)
						.equals("codeOficial", filtro);
			} catch (Exception e) {
				filtro = tabelaInstProvFiltro;
				response.addFilterSet(ConditionOperator.OR).equals("codeOficial", filtro)
						.like("descInstituicao", filtro);
			}
		}

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		// Unlike getTabelaCursoProv, the key is computed only for a non-empty body.
		// NVL(MAX(CD_INSTITUICAO), 0) + 1 gives 1 on an empty table and is stored under
		// codeInstituicao.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0) {
			Session session = alratro.getSession();
			boolean wasActive = session.getTransaction().isActive();
			// A transaction is opened and later rolled back only when none was active before.
			if (!wasActive) {
				session.beginTransaction();
			}
			org.hibernate.Query query = session.createSQLQuery(" SELECT NVL(MAX(CD_INSTITUICAO), 0) + 1 FROM TBINST_PROV");
			String id = query.list().get(0).toString();
			params.put("codeInstituicao", id);
			if (!wasActive) {
				session.getTransaction().rollback();
			}
		}

		return response;
	}

	@OnAJAX("tabelaLocal")
	public IJSONResponse getTabelaLocal() {

		// Grid over TableLocalTrab with phone and e-mail columns and the protegido Decode.
		String[] fields = { "codeLocalTrab", "descLocalTrab", "numberTelefone",
				"descEmail", "protegido" };

		JSONResponseDataSetGrid<TableLocalTrab> response = new JSONResponseDataSetGrid<TableLocalTrab>(alratro.getCSP().getTableLocalTrabDataSet(),
				fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeLocalTrab"));

		return response;
	}

	/**
	 * Falls back to tabelaAreaEstudoPanel when no panel name was given.
	 */
	public String getTabelaPorDefeito() {
		if (tabelaPorDefeito == null) {
			return "tabelaAreaEstudoPanel";
		}
		return tabelaPorDefeito;
	}

	@OnAJAX("tabelaProfissao")
	public IJSONResponse getTabelaProfissao() {

		// Grid over TableProfissao with the protegido Decode, sorted by codeProfissao.
		String[] fields = { "codeProfissao", "descProfissao", "protegido" };

		JSONResponseDataSetGrid<TableProfissao> response = new JSONResponseDataSetGrid<TableProfissao>(alratro.getCSP().getTableProfissaoDataSet(),
				fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeProfissao"));

		return response;
	}

	@OnAJAX("tabelaProva")
	public IJSONResponse getTabelaProva() {

		// Grid over TableProva that also sends idCategoria, sorted by codeProva.
		String[] fields = { "codeProva", "descProva", "idCategoria", "protegido" };

		JSONResponseDataSetGrid<TableProva> response = new JSONResponseDataSetGrid<TableProva>(alratro.getCSD().getTableProvaDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim") + ",N,"
				+ messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeProva"));

		return response;
	}

	@OnAJAX("tabelaReconhecimentoEsp")
	public IJSONResponse getTabelaReconhecimentoEsp() {

		// Grid over TableReconhecimentoEsp keyed by codigo, with the protegido Decode.
		String[] fields = { "codigo", "nome", "protegido" };

		JSONResponseDataSetGrid<TableReconhecimentoEsp> response = new JSONResponseDataSetGrid<TableReconhecimentoEsp>(alratro.getCSP()
				.getTableReconhecimentoEspDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, "
				+ messages.get("sim") + ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codigo"));

		return response;
	}

	@OnAJAX("tabelaReljuridica")
	public IJSONResponse getTabelaReljuridica() {

		// Grid over TableReljuridica with the protegido Decode, sorted by codeRelJuridica.
		String[] fields = { "codeRelJuridica", "descRelJuridica", "protegido" };

		JSONResponseDataSetGrid<TableReljuridica> response = new JSONResponseDataSetGrid<TableReljuridica>(alratro.getCSP()
				.getTableReljuridicaDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, "
				+ messages.get("sim") + ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeRelJuridica"));

		return response;
	}

	@OnAJAX("tabelaTipoAtividade")
	public IJSONResponse getTabelaTipoAtividade() {

		// Grid over TableTipoActiv that also sends idCategoria, sorted by codeTipoActiv.
		String[] fields = { "codeTipoActiv", "descTipoActiv", "idCategoria",
				"protegido" };

		JSONResponseDataSetGrid<TableTipoActiv> response = new JSONResponseDataSetGrid<TableTipoActiv>(alratro.getCSD().getTableTipoActivDataSet(),
				fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeTipoActiv"));

		return response;
	}

	@OnAJAX("tabelaTipoFuncaoInst")
	public IJSONResponse getTabelaTipoFuncaoInst() {

		// There is no protegido column or Decode here, and rows sort by tipo rather than by the
		// codigo key.
		String[] fields = { "codigo", "tipo", "descricao",
				"idCategoria" };

		JSONResponseDataSetGrid<TableTipoFuncInst> response = new JSONResponseDataSetGrid<TableTipoFuncInst>(alratro.getCSD()
				.getTableTipoFuncInstDataSet(), fields);

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "tipo"));

		return response;
	}

	@OnAJAX("tabelaTipoJuri")
	public IJSONResponse getTabelaTipoJuri() {

		// Grid over TableFuncJuri from the getCSE_MESTRADOS group, sorted by codeFuncJuri.
		String[] fields = { "codeFuncJuri", "descFuncJuri", "protegido" };

		JSONResponseDataSetGrid<TableFuncJuri> response = new JSONResponseDataSetGrid<TableFuncJuri>(alratro.getCSE_MESTRADOS().getTableFuncJuriDataSet(),
				fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeFuncJuri"));

		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		// Same next-key pattern, applied to CD_FUNC_JURI and skipped for an empty body. With 9 as
		// the highest code the new one is 10, and with no rows it is 1.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0) {
			Session session = alratro.getSession();
			boolean wasActive = session.getTransaction().isActive();
			// As in the other key queries, only a transaction opened here is rolled back.
			if (!wasActive) {
				session.beginTransaction();
			}
			org.hibernate.Query query = session.createSQLQuery(" SELECT NVL(MAX(CD_FUNC_JURI), 0) + 1 FROM TBFUNC_JURI");
			String id = query.list().get(0).toString();
			params.put("codeFuncJuri", id);
			if (!wasActive) {
				session.getTransaction().rollback();
			}
		}

		return response;
	}

	@OnAJAX("tabelaTipoLigacaoUI")
	public IJSONResponse getTabelaTipoLigacaoUI() {

		// Grid over TableTipoLigacaoUi keyed and sorted by id, with the protegido Decode.
		String[] fields = { "id", "descricao", "protegido" };

		JSONResponseDataSetGrid<TableTipoLigacaoUi> response = new JSONResponseDataSetGrid<TableTipoLigacaoUi>(alratro.getCSD()
				.getTableTipoLigacaoUiDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, "
				+ messages.get("sim") + ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	@OnAJAX("tabelaTipoOrientacao")
	public IJSONResponse getTabelaTipoOrientacao() {

		String[] fields = { "codeOrientacao", "descOrientacao", "protegido" };

		JSONResponseDataSetGrid<TableOrientacao> response = new JSONResponseDataSetGrid<TableOrientacao>(alratro.getCSD()
				.getTableOrientacaoDataSet(), fields);
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, " + messages.get("sim")
				+ ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeOrientacao"));

		return response;
	}

	@OnAJAX("tabelaTipoRegencia")
	public IJSONResponse getTabelaTipoRegencia() {

		String[] fields = { "id", "descricao", "limite",
				"tipo", "protegido" };

		JSONResponseDataSetGrid<TableTipoRegencia> response = new JSONResponseDataSetGrid<TableTipoRegencia>(alratro.getCSD()
				.getTableTipoRegenciaDataSet(), fields);
		response.addCalculatedField("descTipoCalc", new Decode("tipo", "D," + messages.get("tipoRegDisciplinaValue") + ",C,"
				+ messages.get("tipoRegCursoValue") + ",E," + messages.get("tipoRegDepartamentoValue") + ",A," + messages.get("tipoRegAreaValue") + ",I,"
				+ messages.get("tipoRegInstituicaoValue")));
		response.addCalculatedField("protegidoCalc", new Decode("protegido", "S, "
				+ messages.get("sim") + ",N," + messages.get("nao")));

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

	@OnAJAX("tabelaTipoUI")
	public IJSONResponse getTabelaTipoUI() {

		// Two-column grid with no Decode, sorted by codeTipoUi.
		String[] fields = { "codeTipoUi", "descTipoUi" };

		JSONResponseDataSetGrid<TableTipoUi> response = new JSONResponseDataSetGrid<TableTipoUi>(alratro.getCSD().getTableTipoUiDataSet(), fields);

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "codeTipoUi"));

		return response;
	}

	@OnAJAX("tabelaUnidInvestigacao")
	public IJSONResponse getTabelaUnidInvestigacao() {

		// Minimal grid over TableUnidInvestigacao, keyed and sorted by id, with no calculated
		// fields.
		String[] fields = { "id", "descricao" };

		JSONResponseDataSetGrid<TableUnidInvestigacao> response = new JSONResponseDataSetGrid<TableUnidInvestigacao>(alratro.getCSD()
				.getTableUnidInvestigacaoDataSet(), fields);

		response.setHandleRESTActions(true, true, true, true, null);
		response.addDefaultSort(new Sort(SortMode.ASCENDING, "id"));

		return response;
	}

}
