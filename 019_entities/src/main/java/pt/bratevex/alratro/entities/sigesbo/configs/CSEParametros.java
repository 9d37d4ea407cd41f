/*
 * Backs the CSE general-settings page. It loads one CSE configuration record into a separate bean
 * for each form, derives a few on/off form fields from it, and saves each form on its own by
 * merging that form's fields into a freshly read copy of the record. execute picks the
 * configuration (the requested id or the default one) and fills every form bean. It then calls
 * getObterCodigo and getFiltros, which read those beans and so must run after them. AJAX handlers
 * feed grids and combo boxes for related tables, and two handlers work directly on the external
 * student-number sequence: one reads its next value, the other drops it and recreates it at a
 * chosen start.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.hibernate.type.StandardBasicTypes;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.restfull.RESTfullResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.cse.ConfigMaxAluTipo;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.ParCalcEecc;
import pt.bratevex.alratro.model.data.cse.ParCalcEeccCur;
import pt.bratevex.alratro.model.data.cse.TableEpoava;
import pt.bratevex.alratro.model.data.cse.TableGrausCurso;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableTipalu;
import pt.bratevex.alratro.model.data.cse.TableTipins;
import pt.bratevex.alratro.model.data.csp.Cargo;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.data.alratro.TablePeriodos;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Registers the class as a stage of SIGESBOConfigsService, rendered by sigesbo/CSEParametros.jsp
 * and limited to the cse_users group.
 */
@StageDefinition(name = "Parametrização Geral do CSE", service="SIGESBOConfigsService")
@View(target = "sigesbo/CSEParametros.jsp")
@AccessControl(groups = "cse_users")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/CSE Configurações")
@Callback
public class CSEParametros extends AbstractParametros {
	
	/**
	 * These are values of modoCalcEecc and act as trigger values for the two rules on
	 * beanParameterConfiguracoesGerais, so each calculation mode has its own set of dependent
	 * fields.
	 */
	public static final String DL_42 = "DL-42/2005";
	public static final String DL_42_DGES = "DL-42/2005-DGES";
	/**
	 * Single-letter flags as stored in the configuration. They are used as option values and in
	 * the S/N checks made by getFiltros and getConfiguracaoAtiva.
	 */
	public static final String NAO   = "N";
	public static final String SIM   = "S";
	/**
	 * The Oracle sequence behind external student numbers; its owner and name are spliced into the
	 * SQL that reads it and the SQL that recreates it.
	 */
	private static final String SEQ_NAME  = "SEQ_NR_EXTERNO_ALUNO";
	private static final String SEQ_OWNER = "CSE";
	
	/**
	 * Not a configuration column: getFiltros sets it to whether staEpoPagtoForaPrazo holds a
	 * value.
	 */
	@Parameter(linkToForm="avaliacoesForm", defaultValue="false")
	protected Boolean 		 atribuirStatusAvaliacao;
	/**
	 * Each ConfigCse field in this group holds the same configuration record bound to a different
	 * form. Every form is therefore merged and saved through its own bean, and the rules attached
	 * to a bean apply only inside that form.
	 */
	@ParameterBean(linkToForm="avaliacoesForm")
	protected ConfigCse 	 beanParameterAvaliacoes;
	/**
	 * Links numerPorEsc and numberMultiInst through a dependent DISABLE rule whose trigger value
	 * is S.
	 */
	@ParameterBean(
			linkToForm = "parametrosCSEForm",
			rules = @RuleForAttribute(
					action=ParameterRuleAction.DISABLE,
					attributeID="numerPorEsc",
					ruleId="dependent",
					parameters={"numberMultiInst"},
					value="S"
					)
			)
	protected ConfigCse 						beanParameterCSE;
	/**
	 * The bean for the course-calculation grid, whose rows are served by getConfiguracoesCursos.
	 */
	@ParameterBean(linkToForm="configCursosGrid")
	protected ParCalcEecc 						beanParameterConfiguracoesCursos;
	/**
	 * The two rules share attributeID modoCalcEecc and differ in their trigger value, DL_42 or
	 * DL_42_DGES, and in their field lists. Which fields are affected therefore depends on the
	 * calculation mode chosen.
	 */
	@ParameterBean(
			linkToForm="configuracoesGeraisForm",
			rules={
					@RuleForAttribute(
						action=ParameterRuleAction.DISABLE,
						attributeID="modoCalcEecc",
						ruleId="dependent",
						parameters={"modoCalcEeccAlt","eeccUtilizarCicloAluno"},
						value=DL_42
					),
					@RuleForAttribute(
						action=ParameterRuleAction.DISABLE,
						attributeID="modoCalcEecc",
						ruleId="dependent",
						parameters={"eeccLectivoAluno","eeccUtilizarCicloAluno","eeccLectivoDinamico","ordNotasEecc"},
						value=DL_42_DGES
					)
			}
	)
	protected ConfigCse 						beanParameterConfiguracoesGerais;
	@ParameterBean(linkToForm="descricoesForm")
	protected ConfigCse							beanParameterDescricoes;
	@ParameterBean(linkToForm="equivalenciasForm")
	protected ConfigCse 						beanParameterEquivalencias;
	@ParameterBean(linkToForm="fimCursoForm")
	protected ConfigCse 						beanParameterFimCurso;
	@ParameterBean(linkToForm="formacaoAvancadaForm")
	protected ConfigCse 						beanParameterFormacaoAvancada;
	/**
	 * The rules form a chain. modoEscTunica with value P reaches both escOrdTunicas and
	 * escOrdTunicasPer, and escOrdTunicas with value S reaches escOrdTunicasPer alone.
	 */
	@ParameterBean(
			linkToForm="historicoForm",
			rules={
					@RuleForAttribute(
						action=ParameterRuleAction.DISABLE, 
						attributeID="modoEscTunica", 
						ruleId="dependent", 
						parameters={"escOrdTunicas","escOrdTunicasPer"}, 
						value="P"
					),
					@RuleForAttribute(
						action=ParameterRuleAction.DISABLE, 
						attributeID="escOrdTunicas", 
						ruleId="dependent", 
						parameters={"escOrdTunicasPer"}, 
						value="S"
					)
			}
	)
	protected ConfigCse 						beanParameterHistorico;
	/**
	 * Attributes of related tables are named here as relation_attribute, for example
	 * tableTipinsByTipinsAtrasada_codeTipIns for the tipins code reached through that relation.
	 */
	@ParameterBean(
			linkToForm="inscricoesForm",
			rules=@RuleForAttribute(
				action=ParameterRuleAction.DISABLE, 
				attributeID="autoTipinsAtrasada", 
				ruleId="dependent", 
				parameters={
					"activarTipinsAtr", 
					"activarTipinsAtrSFreq",
					"tableTipinsByTipinsAtrasada_codeTipIns",
		            "tableTipinsByTipinsAtrasadaSFreq_codeTipIns"
				},
				value="S"
				)
			)
	protected ConfigCse 						beanParameterInscricoes;
	@ParameterBean(linkToForm="listagensForm")
	protected ConfigCse 						beanParameterListagens;
	@ParameterBean(linkToForm="margemErroForm")
	protected ConfigCse 						beanParameterMargemErro;
	/**
	 * Unlike the other beans, this one is a ConfigMaxAluTipo, a row tied to an institution. It is
	 * edited in the grid served by getMaxTurmaTipologiaAJAX.
	 */
	@ParameterBean(linkToForm="maxTurmaTipologiaDetails")
	protected ConfigMaxAluTipo beanParameterMaxTurmaTipo;
	@ParameterBean(linkToForm="outrosForm")
	protected ConfigCse 						beanParameterOutros;
	@ParameterBean(
			linkToForm="prescricoesForm",
			rules=@RuleForAttribute(
					action=ParameterRuleAction.DISABLE,
					attributeID="presIntIniHist",
					ruleId="dependent",
					parameters={"prescAnosIncioContagem"},
					value="S"
					)
			)
	protected ConfigCse 						beanParameterPrescricoes;
	@ParameterBean(linkToForm="transferenciasInternasForm")
	protected ConfigCse 						beanParameterTransferenciasInternas;
	/**
	 * vagasTipoCurricular and vagasExclusivas each list the other among their dependents, with the
	 * same trigger S and the same three other fields, so the two options act on each other
	 * symmetrically. The third rule ties the three automatic-increment flags to
	 * incAutoVagTurdisInsc with trigger N.
	 */
	@ParameterBean(
		linkToForm="vagasForm",
		rules={
			@RuleForAttribute(
				action=ParameterRuleAction.DISABLE, 
				attributeID="vagasTipoCurricular", 
				ruleId="dependent", 
				parameters={"vagasExclusivas","tableTipaluByTipaluDiscipAtrasada_codeTipAlu","tableTipaluByTipaluDiscipAdiantada_codeTipAlu","incrementoVagasPorTipoAlu"},
				value="S"
			),
			@RuleForAttribute(
				action=ParameterRuleAction.DISABLE, 
				attributeID="vagasExclusivas", 
				ruleId="dependent", 
				parameters={"vagasTipoCurricular","tableTipaluByTipaluDiscipAtrasada_codeTipAlu","tableTipaluByTipaluDiscipAdiantada_codeTipAlu","incrementoVagasPorTipoAlu"},
				value="S"
			),
			@RuleForAttribute(
				action=ParameterRuleAction.DISABLE, 
				attributeID="incAutoVagTurdisInsc", 
				ruleId="dependent", 
				parameters={"incAutoVagReg","incAutoVagCurso","incAutoVagTipologia"},
				value="N"
			)
		}
	)
	protected ConfigCse 						beanParameterVagas;
	
	/**
	 * The selected row of the course-configuration grid; getConfigCursoAJAX returns null while
	 * this is null.
	 */
	@Parameter
	protected Long configCursoId;
	/**
	 * The new start value for the external-number sequence, consumed by
	 * submitDefinirNovoCodigoForm.
	 */
	@Parameter(linkToForm="definirNovoCodigoForm")
	protected Long definirNovoCodigo;
	@Parameter(linkToForm="parametrosCSEForm")
	protected String definirNumeroIdentificacaoExterna;
	@Parameter(linkToForm="formacaoAvancadaForm")
	protected Boolean dissertacao;
	/**
	 * Holds the manual equivalence epoch as text with a ':99' suffix. execute adds the suffix and
	 * submitEquivalenciasForm cuts off the last three characters, so the two must change together.
	 */
	@Parameter(linkToForm="equivalenciasForm", constraints="required")
	protected String equivalenciasFormEpovaEquivalenciaManual;
	@Parameter(linkToForm="formacaoAvancadaForm")
	protected Boolean estagio;
	@Parameter(linkToForm="avaliacoesForm", defaultValue="false")
	@Rule(
		ruleId = "dependent",
		parameters = {"avaliacoesFormepocaInsFreqAuto"},
		action = ParameterRuleAction.DISABLE,
		value="true"
	)
	protected Boolean inscreverAutoEpocaSemFrequencia;
	@Parameter(linkToForm="avaliacoesForm", defaultValue="false")
	@Rule(
		ruleId = "dependent",
		parameters = {"avaliacoesFormepocaInsAuto"},
		action = ParameterRuleAction.DISABLE,
		value="true"
	)
	protected Boolean inscreverAutomaticamenteEpoca;
	/**
	 * Set in getFiltros: it is true only when epocaMelAuto is neither null nor 0.
	 */
	@Parameter(linkToForm="vagasForm")
	@Rule(
		ruleId="dependent",
		parameters={"vagasFormepocaMelAuto"},
		action=ParameterRuleAction.DISABLE,
		value="N"
	)
	protected Boolean inscreverMelhoria;
	/**
	 * Set to S by getObterCodigo when automatic external numbering is configured; the rule ties
	 * proximoNumeroIdentificacaoExterna to it with trigger S.
	 */
	@Parameter(linkToForm="parametrosCSEForm")
	@Rule(
		ruleId="dependent",
		parameters={"proximoNumeroIdentificacaoExterna"},
		value="S"
	)
	protected String preencherIdentificacaoAutomaticamente;
	@Parameter(linkToForm="formacaoAvancadaForm")
	protected Boolean projeto;
	@Parameter(linkToForm="parametrosCSEForm")
	protected Long proximoNumeroIdentificacaoExterna;
	/**
	 * Holds only S or N after getFiltros, which normalises activarTipaluAlunoRep into it. The
	 * dependent rule with trigger S points at the reproved-student type combo.
	 */
	@Parameter(linkToForm="historicoForm", defaultValue="N")
	@Rule(
		ruleId="dependent",
		parameters={"historicoFormtableTipaluByTipaluAlunoReprovado_codeTipAlu"},
		value="S"
	)
	protected String tipoAtribuidoAlunosReprovado;
	@Parameter(linkToForm="formacaoAvancadaForm")
	protected Boolean tiposDisciplinaSelecao;
	@Parameter(linkToForm = "listagensForm", defaultValue="N")
	@Rule(ruleId="dependent", parameters={"listagensFormmostraNotaNaoValdDesc"}, action=ParameterRuleAction.DISABLE, value="S")
	protected Boolean checkVisualizarNotaValidada;

	
	/**
	 * Activates the configuration whose id arrives in the idConfiguracaoAtivar request parameter;
	 * a blank id does nothing.
	 */
	@OnAJAX("ativarConfiguracao")
	public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {
		
		String 				idConfigAtivar;
		
		idConfigAtivar = context.getRequest().getParameter("idConfiguracaoAtivar").toString();
		
		if( StringUtils.isNotBlank(idConfigAtivar) ) {
			ativarConfiguracao(idConfigAtivar);
		}
		
	}
	
	/**
	 * Combo box of periods labelled by descPeriodo.
	 */
	@OnAJAX("escolhaTurmaPeloAluno")
	public IJSONResponse escolhaTurmaPeloAluno() {
		return new JSONResponseDataSetComboBox(TablePeriodos.getDataSetInstance(), "descPeriodo", true);
	}
	
	/**
	 * Resolves which configuration to show, loads it into every form bean, then sets the extra
	 * form fields. When no id was requested, the default configuration from getConfigCSE(false) is
	 * used and its id is kept in idConfiguracao, so later submits and getConfiguracaoAtiva work on
	 * that same record.
	 */
	@Execute
	public void execute() throws Exception {
		
		if( idConfiguracao == null ) {
			idConfiguracao = ALRATROConfigs.getConfigCSE(false).getIdConfiguracao();
		}
		
		beanParameterCSE = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterMargemErro = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterHistorico = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterInscricoes = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterVagas = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterAvaliacoes = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterFormacaoAvancada = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterFimCurso = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterTransferenciasInternas = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterEquivalencias = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		// Builds the combo value for the manual equivalence epoch: an epocaEquivMan of 12 gives
		// '12:99'. A null epoch turns into the text 'null:99' through string concatenation.
		equivalenciasFormEpovaEquivalenciaManual = beanParameterEquivalencias.getEpocaEquivMan()+":99";
		beanParameterPrescricoes = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterOutros = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterConfiguracoesGerais = ALRATROConfigs.getConfigCSEById(idConfiguracao);		
		beanParameterListagens = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		beanParameterDescricoes = ALRATROConfigs.getConfigCSEById(idConfiguracao);
		
		// Both calls read beans loaded above (CSE, Historico, Vagas, FormacaoAvancada,
		// Avaliacoes), so they must stay after the loads; moving them earlier would read fields
		// that are not yet set.
		getObterCodigo();
		getFiltros();
		
	}
	
	/**
	 * Codes pair A (round) or T (truncate), per the message keys, with a digit for precision; this
	 * list offers only whole units, digit 0.
	 */
	public List<Option<String>> getArredondamentoCalculoUnidadeOptions() {
		
		List<Option<String>>		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("A0", messages.get("arredondar_unidades")));
		list.add(new Option<String>("T0", messages.get("truncar_unidades")));
		
		return list;
		
	}
	
	/**
	 * The digit gives decimal places going by the message keys: A1 rounds to tenths and T2
	 * truncates to hundredths.
	 */
	public List<Option<String>> getArredondamentoNotasOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("A0", messages.get("arredondar_unidades")));
		list.add(new Option<String>("A1", messages.get("arredondar_decimas")));
		list.add(new Option<String>("A2", messages.get("arredondar_centesima")));
		list.add(new Option<String>("T0", messages.get("truncar_unidades")));
		list.add(new Option<String>("T1", messages.get("truncar_decimas")));
		list.add(new Option<String>("T2", messages.get("truncar_centesimas")));
		
		return list;
		
	}

	/**
	 * Tells the parent stage which bean class holds these parameters.
	 */
	@Override
	public Object getClassParaParametros() {
		return ConfigCse.class;
	}
	
	/**
	 * Grid of the course links of a calculation configuration, with the parent configuration's id,
	 * description and mode brought in through a left outer join. cursoDesc is computed in the
	 * database by MANU_CSE.DEVOLVE_NM_CURSO on each row's codeCurso. Returns null while no
	 * configuration row is selected.
	 */
	@SuppressWarnings("rawtypes")
	@OnAJAX("configCursoAJAX")
	public IJSONResponse getConfigCursoAJAX() {
		
		if( configCursoId != null ) {
			
			JSONResponseDataSetGrid grid;
			
			grid = new JSONResponseDataSetGrid(ParCalcEeccCur.getDataSetInstance());
			grid.addFields(ParCalcEeccCur.Fields.values());
			grid.addField(ParCalcEeccCur.FK().parCalcEecc().ID());
			grid.addField(ParCalcEeccCur.FK().parCalcEecc().DESCRICAO());
			grid.addField(ParCalcEeccCur.FK().parCalcEecc().MODOCALCEECC());
			grid.addField(ParCalcEeccCur.FK().id().IDPAR());
			grid.addField(ParCalcEeccCur.FK().id().CODECURSO());
			grid.addJoin(ParCalcEeccCur.FK().parCalcEecc(), JoinType.LEFT_OUTER_JOIN);
			grid.addSQLExpressionField("cursoDesc", "MANU_CSE.DEVOLVE_NM_CURSO({codeCurso})", StandardBasicTypes.STRING, "codeCurso", ParCalcEeccCur.FK().id().CODECURSO());
			grid.setHandleRESTActions(true, true, true, true);
			
			return grid;
		}
		
		return null;
		
	}	
	
	/**
	 * False when no configuration is selected. Otherwise the record is read again and counts as
	 * active only when ativo is exactly S; because SIM is the receiver of equals, a null ativo
	 * counts as inactive rather than throwing.
	 */
	@Override
	public Boolean getConfiguracaoAtiva() throws DataSetException {
		
		if (idConfiguracao == null) {
			return false;
		} else {
			return SIM.equals(ALRATROConfigs.getConfigCSEById(idConfiguracao).getAtivo());
		}
		
	}	

	/**
	 * Grid of course-calculation configurations joined to their course links, plus two columns
	 * computed for each record.
	 */
	@OnAJAX("configuracoesCursos")
	public IJSONResponse getConfiguracoesCursos() {
		
		JSONResponseDataSetGrid	grid;
		
		grid = new JSONResponseDataSetGrid(ParCalcEecc.getDataSetInstance());
		grid.addFields(ParCalcEecc.Fields.values());
		grid.addField(ParCalcEecc.FK().parCalcEeccCurs().id().IDPAR());
		grid.addField(ParCalcEecc.FK().parCalcEeccCurs().id().CODECURSO());
		grid.addJoin(ParCalcEecc.FK().parCalcEeccCurs(), JoinType.LEFT_OUTER_JOIN);
		// Gives each row one link that calls the page's configId function with that row's id; for
		// id 3 the href is javascript:configId(3);.
		grid.addCalculatedField("actions", new AbstractActionCalcField(){

			@Override
			protected List<String> getActions(Object record)
					throws ConfigurationException {
				
				ParCalcEecc configCurso = (ParCalcEecc) record;
				List<String> actions = new ArrayList<String>();
				
				actions.add(TagLibUtils.getLink(
		                    "javascript:configId("+configCurso.getId()+");",
		                    null,
		                    messages.get("associar_curso"),
		                    messages.get("associar_curso"),
		                    null,
		                    null
		                  )
		        );
				
				return actions;
				
			}
		});
		// Shows the codes of every course linked to the configuration as one comma-separated
		// string; a configuration linked to courses 10 and 20 shows both codes joined by a comma.
		// No order-by field is given for this column.
		grid.addCalculatedField("cursosAssociados", new AbstractCalcField(){

			@Override
			public String getOrderByField() {
				return null;
			}

			@Override
			public String getValue(Object record, String fieldID)
					throws ConfigurationException {
				ParCalcEecc config = (ParCalcEecc) record;
				return CollectionUtils.toCommaSeparatedString(config.getParCalcEeccCurs(), ParCalcEeccCur.FK().id().CODECURSO());
			}
			
		});
		grid.setHandleRESTActions(true, true, true, true);
		
		return grid;
		
	}
	
	/**
	 * Plain grid over all course columns.
	 */
	@OnAJAX("cursosAJAX")
	public IJSONResponse getCursosAJAX() {
		
		JSONResponseDataSetGrid<Cursos> grid;
		
		grid = new JSONResponseDataSetGrid<Cursos>(Cursos.getDataSetInstance());
		grid.addFields(Cursos.Fields.values());		
		grid.setHandleRESTActions(true, true, true, true);
		
		return grid;
		
	}

	/**
	 * A ends UC enrolment by the assessment date and N by the grade date, going by the message
	 * labels.
	 */
	public List<Option<String>> getDataFimInscricaoUCOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("A",messages.get("data_avaliacao")));
		list.add(new Option<String>("N",messages.get("data_nota")));
		
		return list;
		
	}
	
	/**
	 * The values 1, 3, 4 and 6 are the stored codes; the labels come from messages.
	 */
	public List<Option<String>> getEscolherModalidadeProrrogacaoOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("1",messages.get("mensalidade")));
		list.add(new Option<String>("3",messages.get("semestral")));
		list.add(new Option<String>("4",messages.get("modalidade_unica")));
		list.add(new Option<String>("6",messages.get("prestacoes")));
		
		return list;
		
	}

	/**
	 * Sets the form-only fields from the loaded beans, so the beans must be filled first, as
	 * execute does. Apart from tipoAtribuidoAlunosReprovado, each field records only whether a
	 * stored value exists, not the value itself.
	 */
	public void getFiltros() {
		
		Long epocaInsFreqAuto;
		Long epocaInsAuto;
		Long staEpoPagtoForaPrazo;
		Long melhoria;
		String tipoAssocDiscip;
		
		//Tipo de aluno atribuído a alunos reprovados 
		tipoAtribuidoAlunosReprovado = String.valueOf(beanParameterHistorico.getActivarTipaluAlunoRep());
		// Any stored value other than S becomes N, so the field and its rule see exactly two
		// states.
		tipoAtribuidoAlunosReprovado = tipoAtribuidoAlunosReprovado.equals(SIM) ? SIM : NAO;
		
		//Inscrever automaticamente na melhoria 
		melhoria = beanParameterVagas.getEpocaMelAuto();
		// 0 counts like null, so an epoch of 0 leaves the field false and an epoch of 3 makes it
		// true. The null check comes first because the comparison with 0L unboxes the Long.
		inscreverMelhoria = (melhoria != null && melhoria != 0L);
		
		//Tipos de disciplina para seleção na formação avançada
		tipoAssocDiscip = beanParameterFormacaoAvancada.getTipoAssocDiscipFa();
		// tipoAssocDiscipFa holds letter codes. For 'EP', estagio and projeto become true and
		// dissertacao false. tiposDisciplinaSelecao is true for any non-null value, even an empty
		// string.
		tiposDisciplinaSelecao	= (tipoAssocDiscip != null);
		estagio					= (tipoAssocDiscip != null && tipoAssocDiscip.contains("E"));
		projeto					= (tipoAssocDiscip != null && tipoAssocDiscip.contains("P"));
		dissertacao				= (tipoAssocDiscip != null && tipoAssocDiscip.contains("D"));
		
		//Inscrição automática na época
		epocaInsAuto = beanParameterAvaliacoes.getEpocaInsAuto();
		inscreverAutomaticamenteEpoca = epocaInsAuto != null;
		
		//Inscrição automática na época sem frequência
		epocaInsFreqAuto = beanParameterAvaliacoes.getEpocaInsFreqAuto();
		inscreverAutoEpocaSemFrequencia	= epocaInsFreqAuto != null;
		
		//Status atribuído à avaliação estando o pagamento fora de prazo
		staEpoPagtoForaPrazo = beanParameterAvaliacoes.getStaEpoPagtoForaPrazo();
		atribuirStatusAvaliacao = staEpoPagtoForaPrazo != null;
		
	}	
	
	/**
	 * Lists each employee once, together with their current post.
	 */
	@SuppressWarnings("rawtypes")
	@OnAJAX("funcionariosComUltimoCargoAJAX")
	public IJSONResponse getFuncionariosComUltimoCargoAJAX() throws DataSetException {
		
		List<Cargo>	cargos;
		
		// Keeps only posts valid now, treating a missing end date as open, and groups the rows per
		// employee. cargoID takes the smallest ID among the employee's rows with the latest
		// DT_INICIO: for rows 7, 8 and 9, where 8 and 9 share the latest start, it gives 8. The
		// name and the post text come from MANU_CSP database functions.
		cargos = (List<Cargo>) Cargo.getDataSetInstance().query()
				.addSQLExpressionField("cargoID", "MIN(ID) KEEP(DENSE_RANK FIRST ORDER BY DT_INICIO DESC)", StandardBasicTypes.STRING)
				.addSQLExpressionField("nome", "MANU_CSP.DEVOLVE_NM_FUNC_INT(CD_FUNCIONARIO)", StandardBasicTypes.STRING)
				.addSQLExpressionField("cargo", "MANU_CSP.DEVOLVE_DS_CARGO(CD_FUNCIONARIO)", StandardBasicTypes.STRING)
				.groupBy(Cargo.FK().funcionarios().CODEFUNCIONARIO())
				.addFilter(new FilterExtendedSQL("SYSDATE BETWEEN DT_INICIO AND NVL(DT_FIM, SYSDATE)"))
				.asList();
		
		// The grouped result is served from memory through a ListDataSet keyed on cargoID, which
		// the grid uses as the row id.
		JSONResponseDataSetGrid<Cargo> response = new JSONResponseDataSetGrid<Cargo>(new ListDataSet<Cargo>(Cargo.class, "cargoID", cargos));
		response.addField("nome");
		response.addField("cargo");
		response.setHandleRESTActions(true, true, true, true);
		
		return response;
		
	}	
	
	/**
	 * Plain grid over all course-degree columns.
	 */
	@OnAJAX("grausCursosAJAX")
	public IJSONResponse getGrausCursosAJAX() {
		
		JSONResponseDataSetGrid<TableGrausCurso>grid;
		
		grid = new JSONResponseDataSetGrid<TableGrausCurso>(TableGrausCurso.getDataSetInstance());
		grid.addFields(TableGrausCurso.Fields.values());		
		grid.setHandleRESTActions(true, true, true, true);
		
		return grid;
		
	}
	
	/**
	 * N means fully filled and S filled by the student, going by the message labels.
	 */
	public List<Option<String>> getIncrementoVagasTipoAlunoOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>(NAO, messages.get("totalmente_preenchidos")));
		list.add(new Option<String>(SIM, messages.get("preechido_pelo_aluno")));
		
		return list;
		
	}
	
	/**
	 * Combo of assessment epochs that are published (codePublica S) and have codeAvalia 99,
	 * ordered by their assessment group code.
	 */
	@OnAJAX("inscreverAutoEpocaAJAX")
	public IJSONResponse getInscreverAutoEpocaAJAX() throws IdentityManagerException, ConfigurationException {
		
		JSONResponseDataSetComboBox<TableEpoava> response = new JSONResponseDataSetComboBox<TableEpoava>(alratro.getCSE().getTableEpoavaDataSet(), "descAvalia", false);
		response.addFilter(new Filter("codePublica", FilterType.EQUALS, "S"));
		response.addFilter(new Filter(TableEpoava.FK().id().CODEAVALIA(), FilterType.EQUALS, "99"));
		response.setOrderByField(TableEpoava.FK().id().CODEGRUAVA());
		return response;
		
	}

	/**
	 * Builds options from epochs with codeMelhoria S and codeAvalia 99. Each option's value is the
	 * epoch's group code as text and its label is descAvalia; no matching rows gives an empty
	 * list.
	 */
	public List<Option<String>> getInscreverMelhoriaOptions() throws DataSetException {
		
		List<Option<String>>	list;
		
		list = new ArrayList<Option<String>>();
		
		for(TableEpoava epoca: TableEpoava.getDataSetInstance().query()
				.equals("codeMelhoria", "S")
				.equals(TableEpoava.FK().id().CODEAVALIA(), "99").asList()) {
			
			list.add(new Option<String>(epoca.getId().getCodeGruAva().toString(), epoca.getDescAvalia()));			
		}
		
		return list;
		
	}
	
	/**
	 * Institutions grid; the left outer join on cargo keeps institutions that have no linked post.
	 */
	@SuppressWarnings("rawtypes")
	@OnAJAX("instituicoesAJAX")
	public IJSONResponse getInstituicoesAJAX() throws DataSetException {
		
		JSONResponseDataSetGrid<TableInstituic> grid;
		
		grid = new JSONResponseDataSetGrid<TableInstituic>(TableInstituic.getDataSetInstance());
		grid.addFields(TableInstituic.Fields.values());
		grid.addField(TableInstituic.FK().cargo().ID(), JoinType.LEFT_OUTER_JOIN);
		grid.setHandleRESTActions(true, true, true, true);
		
		return grid;
		
	}
	
	/**
	 * Grid of per-institution class limits. A POST is also handled here: it reads codeInstituic
	 * from the JSON body, inserts a new row linked to that institution and answers with the stored
	 * record.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@OnAJAX("maxTurmaTipologiaAJAX")
	public IJSONResponse getMaxTurmaTipologiaAJAX() throws DataSetException {
		
		JSONResponseDataSetGrid<ConfigMaxAluTipo>	grid;
		
		grid = new JSONResponseDataSetGrid<ConfigMaxAluTipo>(ConfigMaxAluTipo.getDataSetInstance());
		grid.addFields(ConfigMaxAluTipo.Fields.values());
		grid.addField(ConfigMaxAluTipo.FK().tableInstituic().CODEINSTITUIC(), JoinType.LEFT_OUTER_JOIN);
		grid.addField(ConfigMaxAluTipo.FK().tableInstituic().DESCINSTITUIC());
		grid.setHandleRESTActions(true, true, true, true);
		
		if (RESTAction.POST.equals(context.getRequest().getRestAction())) {
			
			Long						codeInstituic;
			Map<String, String>			params;
			String						codeInstituicParam;
			
			params = grid.getBeanAttributesFromJSONRequestBody(context);
			codeInstituicParam = params.get("codeInstituic");
			// A blank or missing codeInstituic becomes null and nothing is inserted; a non-numeric
			// value makes Long.valueOf throw.
			codeInstituic = StringUtils.isNotBlank(codeInstituicParam) ? Long.valueOf(codeInstituicParam) : null;
			
			if (codeInstituic != null) {
				ConfigMaxAluTipo configMaxAluTipo = new ConfigMaxAluTipo();
				configMaxAluTipo.setCodeInstituic(codeInstituic);
				// Both the key column and the related institution are set before the insert, so
				// the new row carries its institution.
				configMaxAluTipo.setTableInstituicInstanceFromId(codeInstituic);
				ConfigMaxAluTipo.getDataSetInstance().insert(configMaxAluTipo);
				grid.setActionResponse(new RESTfullResponse(true, grid.getRESTfulExecutor().getRecordFromQuery(configMaxAluTipo)));
			}
		}		
		
		return grid;
		
	}
	
	public List<Option<String>> getModoCalculoASCurricularOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("N", messages.get("nenhum")));
		list.add(new Option<String>("C", messages.get("calculo_dinamico")));
		list.add(new Option<String>("M", messages.get("minimo_credito")));
		
		return list;
		
	}
	
	public List<Option<String>> getModoEscolhaTurmaUnicaOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>("P", messages.get("periodo")));
		list.add(new Option<String>("A", messages.get("ano_letivo")));
		
		return list;
		
	}
	
	public List<Option<String>> getModoObtencaoAnoLetivoOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>("D", messages.get("ano_letivo_atraves_data")));
		list.add(new Option<String>("H", messages.get("ano_letivo_atraves_historico")));
		
		return list;
		
	}
	
	public List<Option<String>> getNotaStatusAvaliacaoOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("CV", messages.get("campo_vazio")));
		list.add(new Option<String>("SE", messages.get("status_avaliacao")));
		
		return list;
		
	}
	
	public List<Option<String>> getNotaStatusInscricaoOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("V", messages.get("campo_vazio")));
		list.add(new Option<String>("S", messages.get("status_inscricao")));
		list.add(new Option<String>("N", messages.get("nota_qualitativa")));
		
		return list;
		
	}
	
	/**
	 * When automatic external numbering is configured, marks the form as automatic and shows the
	 * sequence's next number. The query runs inside the current transaction, and its text result
	 * passes through String.valueOf and Long.valueOf, so a non-numeric result throws.
	 */
	public void getObterCodigo() throws Exception {
		
		// Needs beanParameterCSE loaded; a non-empty numberExternoAuto means automatic numbering.
		if( !beanParameterCSE.getNumberExternoAuto().isEmpty() ) {
			
			preencherIdentificacaoAutomaticamente = SIM;
			proximoNumeroIdentificacaoExterna = Long.valueOf(String.valueOf(ALRATROFactory.executeTaskSameTransaction(null, new TransactionExecuter<String>() {

																@Override
																public String executeLogic(IBeanAttributes... beans) throws Exception {
																	
																	// Reads LAST_NUMBER by sequence name. Because the
																	// sequence is recreated with NOCACHE, this is the
																	// next value Oracle will issue.
																	String	sql = "SELECT LAST_NUMBER FROM ALL_SEQUENCES WHERE SEQUENCE_NAME = '"+SEQ_NAME+"'";
																	SQLDataSet	sqlDataSet = new SQLDataSet(alratro.getSession(), sql);
																	GenericBeanAttributes attr = (GenericBeanAttributes)sqlDataSet.query().singleValue();
																	return attr.getAttributeAsString("LAST_NUMBER");
																}
															})));
		}
		
	}

	/**
	 * TD and BU are the stored codes for the grade-calculation order, labelled by message keys
	 * classe_A and classe_E.
	 */
	public List<Option<String>> getOrdemCalculoNotasEECCOptions() {
		
		List<Option<String>> 		list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>("TD", messages.get("classe_A")));
		list.add(new Option<String>("BU", messages.get("classe_E")));

		return list;
		
	}

	/**
	 * N (NAO) stands for the normal regime and R for the special student regimes.
	 */
	public List<Option<String>> getRegimesAluno() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>(NAO, messages.get("normal")));
		list.add(new Option<String>("R", messages.get("regimes_aluno")));
		
		return list;
		
	}

	/**
	 * Builds the stage link from the simple class name, CSEParametros.
	 */
	@Override
	public String getStageName() {
		return TagLibUtils.getStageLink(CSEParametros.class.getSimpleName());
	}

	/**
	 * D counts the expiry alert in days and M in months.
	 */
	public List<Option<String>> getTipoAlertaExpiracaoOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("D", messages.get("dias")));
		list.add(new Option<String>("M", messages.get("meses")));
		
		return list;
		
	}	
	
	/**
	 * Codes 1 to 3 choose what identifies a bank card: the bank identification, the person or the
	 * student code.
	 */
	public List<Option<String>> getTipoCartoesBancariosOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		list.add(new Option<String>("1", messages.get("identificacao_bancaria")));
		list.add(new Option<String>("2", messages.get("identificacao_individuo")));
		list.add(new Option<String>("3", messages.get("codigo_aluno")));
		
		return list;
		
	}
	
	/**
	 * Combo of student types labelled by descTipAlu, used for reproved students.
	 */
	@OnAJAX("tiposAlunoParaReprovados")
	public IJSONResponse getTiposAlunoParaReprovados() {
		return new JSONResponseDataSetComboBox(TableTipalu.getDataSetInstance(), "descTipAlu", true);
	}
	
	/**
	 * Combo of enrolment types labelled by their description and ordered by codeTipIns.
	 */
	@OnAJAX("tiposInscricaoAJAX")
	public IJSONResponse getTiposInscricaoAJAX() throws IdentityManagerException {
		JSONResponseDataSetComboBox<TableTipins> response = new JSONResponseDataSetComboBox<TableTipins>(TableTipins.getDataSetInstance(), TableTipins.FK().DESCTIPINS());
		response.setOrderByField("codeTipIns");
		return response;
	}
	
	/**
	 * Grid of assessment statuses, sorted ascending by codeStaEpo.
	 */
	@OnAJAX("validacaoInscricaoMelhoriaAJAX")
	public IJSONResponse getValidacaoInscricaoMelhoriaAJAX() {
		
		JSONResponseDataSetGrid<TableStaepo> grid;
		
		grid = new JSONResponseDataSetGrid<TableStaepo>(TableStaepo.getDataSetInstance());
		grid.addFields(TableStaepo.Fields.values());
		grid.addDefaultSort(new Sort(SortMode.ASCENDING, "codeStaEpo"));
		grid.setHandleRESTActions(true, true, true, true);
		
		return grid;
		
	}
	
	/**
	 * A takes the diploma supplement data from the student and C from the course.
	 */
	public List<Option<String>> getsuplementoAoDiplomaOptions() {
		
		List<Option<String>> 		list;
		
		list = new ArrayList<Option<String>>();
		
		list.add(new Option<String>("A", messages.get("dados_aluno")));
		list.add(new Option<String>("C", messages.get("dados_curso")));
		
		return list;
		
	}
	
	/**
	 * Creates a configuration titled by the tituloConfiguracao request parameter and returns the
	 * Long that criarConfiguracao gives back.
	 */
	@OnAJAXSubmit("adicionarConfiguracaoForm")
	public Long submitAdicionarConfiguracaoForm() throws Exception {
		
		String	tituloConfiguracao;
		
		tituloConfiguracao = context.getRequest().getParameter("tituloConfiguracao").toString();
		
		return criarConfiguracao(tituloConfiguracao);
		
	}
	
	/**
	 * The record that submits merge into: the configuration selected by id, or the default one
	 * when none is selected. It is read again on each call instead of reusing a form bean.
	 */
	private ConfigCse getConfigCSEEmEdicao() throws Exception {
		return idConfiguracao != null ? ALRATROConfigs.getConfigCSEById(idConfiguracao) : ALRATROConfigs.getConfigCSE(false);
	}
	
	/**
	 * Saves avaliacoesForm. Its fields are merged from the bound bean into the freshly read
	 * record, the record is saved, and the saved result becomes the form's bean. Returns false on
	 * validation errors, a missing record or any exception, which is printed and not rethrown. The
	 * other form submits below follow the same steps for their own form and bean.
	 */
	@OnAJAXSubmit("avaliacoesForm")
	public boolean submitAvaliacoesForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				// A null configuration means there is nothing to merge into, so the submit
				// is refused.
				if (beanParameterInDB == null) {
					return false;
				}
				
				// The form id tells the merge which form's submitted fields to copy; the empty
				// array passes no relations to merge.
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterAvaliacoes, context, "avaliacoesForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				// The saved object replaces the bound bean, so the form then holds what was
				// stored.
				beanParameterAvaliacoes = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}
	
	/**
	 * Same merge-and-save flow for configuracoesGeraisForm, whose modoCalcEecc rules depend on the
	 * chosen calculation mode.
	 */
	@OnAJAXSubmit("configuracoesGeraisForm")
	public boolean submitConfiguracoesGeraisForm() {
		
		if( !parameterErrors.hasErrors() ) {
			
			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null)
					return false;
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterConfiguracoesGerais, context, "configuracoesGeraisForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);

				beanParameterConfiguracoesGerais = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);

				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}			
			
		}
		
		return false;
		
	}
	
	/**
	 * Recreates the external-number sequence so that it starts at definirNovoCodigo. Returns that
	 * value, or -1 when no value was given or the database call raised an SQLException.
	 */
	@OnAJAXSubmit("definirNovoCodigoForm")
	public Long submitDefinirNovoCodigoForm() {
		
		if (definirNovoCodigo == null) {
			return -1l;
		}
		
		StringBuffer sql = new StringBuffer();
		// Anonymous PL/SQL block: drops CSE.SEQ_NR_EXTERNO_ALUNO if it exists, counts again, and
		// creates it only when it is gone. For 5000 the new sequence starts at 5000, steps by 1,
		// stops at 9999999999 and uses NOCACHE, so LAST_NUMBER read by getObterCodigo gives the
		// next number.
		sql.append("DECLARE\n");
		sql.append("  TOTAL NUMBER;\n");
		sql.append("BEGIN\n");
		sql.append("  SELECT COUNT(*)\n");
		sql.append("  INTO   TOTAL\n");
		sql.append("  FROM   ALL_SEQUENCES\n");
		sql.append("  WHERE  SEQUENCE_OWNER = '").append(SEQ_OWNER).append("'\n");
		sql.append("  AND    SEQUENCE_NAME  = '").append(SEQ_NAME).append("';\n\n");
		sql.append("  IF TOTAL > 0 THEN\n");
		sql.append("    EXECUTE IMMEDIATE 'DROP SEQUENCE ").append(SEQ_OWNER).append(".").append(SEQ_NAME).append("'; \n");
		sql.append("  END IF;\n\n");
		sql.append("  SELECT COUNT(*)\n");
		sql.append("  INTO   TOTAL\n");
		sql.append("  FROM   ALL_SEQUENCES\n");
		sql.append("  WHERE  SEQUENCE_OWNER = '").append(SEQ_OWNER).append("'\n");
		sql.append("  AND   SEQUENCE_NAME   = '").append(SEQ_NAME).append("';\n\n");
		sql.append("  IF TOTAL = 0 THEN\n");
		sql.append("    EXECUTE IMMEDIATE 'CREATE SEQUENCE ").append(SEQ_OWNER).append(".").
			append(SEQ_NAME).append(" START WITH ").append(definirNovoCodigo).append(" INCREMENT BY 1 MAXVALUE 9999999999 NOCACHE';\n");
		sql.append("  END IF;\n");
		sql.append("END;\n");

		// The data set serves only to reach its connection; the block itself runs as a callable
		// statement on that connection.
		SQLDataSet sqlDataSet = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		
		try {
			CallableStatement st = sqlDataSet.getConnection().prepareCall(sql.toString());
			st.execute();
			st.close();
			// Returns the start value that was applied, so the client can show it.
			return Long.parseLong(String.valueOf(definirNovoCodigo));

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return -1l;

	}	

	/**
	 * Same merge-and-save flow for descricoesForm.
	 */
	@OnAJAXSubmit("descricoesForm")
	public boolean submitDescricoesForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterDescricoes, context, "descricoesForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterDescricoes = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}
	/**
	 * Same flow for equivalenciasForm, plus one step that converts the manual epoch field back to
	 * a number before saving.
	 */
	@OnAJAXSubmit("equivalenciasForm")
	public boolean submitEquivalenciasForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterEquivalencias, context, "equivalenciasForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				// Cuts off the ':99' suffix that execute added, so '12:99' becomes 12. It runs
				// after the merge, so this value replaces whatever the merge set for
				// epocaEquivMan.
				beanParameterInDB.setEpocaEquivMan(Long.parseLong(equivalenciasFormEpovaEquivalenciaManual.substring(0, equivalenciasFormEpovaEquivalenciaManual.length() - 3)));
				beanParameterEquivalencias = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same merge-and-save flow for fimCursoForm.
	 */
	@OnAJAXSubmit("fimCursoForm")
	public boolean submitFimCursoForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterFimCurso, context, "fimCursoForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterFimCurso = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same flow for formacaoAvancadaForm. The estagio, projeto and dissertacao fields are read
	 * from tipoAssocDiscipFa in getFiltros.
	 */
	@OnAJAXSubmit("formacaoAvancadaForm")
	public boolean submitFormacaoAvancadaForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterFormacaoAvancada, context, "formacaoAvancadaForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterFormacaoAvancada = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same flow for historicoForm, whose rules chain modoEscTunica, escOrdTunicas and
	 * escOrdTunicasPer.
	 */
	@OnAJAXSubmit("historicoForm")
	public boolean submitHistoricoForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterHistorico, context, "historicoForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterHistorico = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same flow for inscricoesForm, whose rule ties the late-enrolment fields to
	 * autoTipinsAtrasada.
	 */
	@OnAJAXSubmit("inscricoesForm")
	public boolean submitInscricoesForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterInscricoes, context, "inscricoesForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterInscricoes = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same merge-and-save flow for listagensForm.
	 */
	@OnAJAXSubmit("listagensForm")
	public boolean submitListagensForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterListagens, context, "listagensForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterListagens = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same merge-and-save flow for margemErroForm.
	 */
	@OnAJAXSubmit("margemErroForm")
	public boolean submitMargemErroForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterMargemErro, context, "margemErroForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterMargemErro = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same merge-and-save flow for outrosForm.
	 */
	@OnAJAXSubmit("outrosForm")
	public boolean submitOutrosForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterOutros, context, "outrosForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterOutros = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same flow for parametrosCSEForm. The external-number fields set by getObterCodigo are
	 * separate parameters, not attributes of beanParameterCSE.
	 */
	@OnAJAXSubmit("parametrosCSEForm")
	public boolean submitParametrosCSEForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterCSE, context, "parametrosCSEForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterCSE = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same flow for prescricoesForm, whose rule ties prescAnosIncioContagem to presIntIniHist.
	 */
	@OnAJAXSubmit("prescricoesForm")
	public boolean submitPrescricoesForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterPrescricoes, context, "prescricoesForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterPrescricoes = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same merge-and-save flow for transferenciasInternasForm.
	 */
	@OnAJAXSubmit("transferenciasInternasForm")
	public boolean submitTransferenciasInternasForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterTransferenciasInternas, context, "transferenciasInternasForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterTransferenciasInternas = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}	
	
	/**
	 * Same flow for vagasForm, whose three rules link the place-allocation options.
	 */
	@OnAJAXSubmit("vagasForm")
	public boolean submitVagasForm() {
		
		if( !parameterErrors.hasErrors() ) {

			ConfigCse beanParameterInDB;
			
			try {
				beanParameterInDB = getConfigCSEEmEdicao();

				if (beanParameterInDB == null) {
					return false;
				}
				
				Form.mergeBean((IBeanAttributesDataSet)beanParameterInDB, beanParameterVagas, context, "vagasForm", new AbstractBeanRelationsAttributes.AbstractRelations[0]);
				beanParameterVagas = (ConfigCse)ALRATROConfigs.saveConfig((IBeanAttributesDataSet)beanParameterInDB);
				
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		return false;

	}
	
}
