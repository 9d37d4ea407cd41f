/*
 * Runs the CXA batch invoice-emission process as a stage with a wizard form, whose bound
 * parameters hold account types, item types, dates, academic year, institution and several yes/no
 * filters. execute builds the page title with a link that opens the processing configuration. On
 * submit of the wizard form, startProcess returns a running-process result only when there are no
 * parameter errors. executeProcessBuildAndParseParameters lists the chosen filters as labelled
 * parameters on the worker. executeProcessRun turns the same fields into codes and strings for the
 * emitirFaturasLoteWeb stored procedure, commits, then reads the emitted rows back by emission id
 * to report their count and summed value.
 */
package pt.bratevex.alratro.entities.cxa.processamentos;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.CallbackType;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IDEMManager;
import pt.bratevex.dif.dem.managers.impl.model.DIFRepositoryFactory;
import pt.bratevex.dif.dem.objects.messages.MessageUtils;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.dem.objects.parameters.types.StringArray;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.hibernate.DIFSingleTransactionManager;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.storedprocs.cxa.CXAStoredProcedures;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.DateUtils;

@StageDefinition(
		name = "Processamento de emiss\u00e3o de faturas",
		service = "CXAProcessamentosService"
)
@BusinessNode(name="AlraTro BO/CXA/Processamentos/Processamento de emiss\u00e3o de faturas")
@View(target = "cxa/processamentos/ProcessamentoEmissaoFaturas.jsp")
@Callback(CallbackType.OFF)
public class ProcessamentoEmissaoFaturas implements IRunProcessStage {
    
    /**
     * Date-type codes offered by getTipoData: "C" selects item creation date and "V" item due
     * date; tipoData defaults to "V", the same code as VENCIMENTO_ITEM.
     */
    private static final String CRIACAO_ITEM = "C";
    /**
     * Language codes passed to getMessageForLanguage in execute to fetch the Portuguese and
     * English stage titles.
     */
    private static final String EN = "en";   
    private static final String PT = "pt";
    private static final String VENCIMENTO_ITEM = "V"; 
   
    
    /**
     * Grouping code for the items to invoice, one of the "I", "M" or "L" values offered by
     * getTiposAgrupamentoFatura, passed unchanged to the stored procedure.
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected String agrupamentoItensPorFaturar;
    
    /**
     * Fields ending in Config are bound to dadosEntidadeForm, a form separate from
     * emissaoFaturasWizardForm; this one defaults to the code "I" that getTiposAgrupamentoFatura
     * labels as individual item.
     */
    @Parameter(linkToForm="dadosEntidadeForm", defaultValue = "I")
    protected String agrupamentoItensPorFaturarConfig;
    
    /**
     * When null, the procedure receives a null year and anoLetivoPosterior is not listed among the
     * worker parameters.
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm")    
    protected Long anoLetivoFiltro;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean anoLetivoPosterior;

    @Parameter(linkToForm = "emissaoFaturasWizardForm")
    protected Boolean atribRefMB;
    
    @Parameter(linkToForm = "dadosEntidadeForm")
    protected Boolean atribRefMBConfig;
    
    @Context
    protected IDIFContext context;
    
    /**
     * Joined into one comma-separated string before the procedure call; a null array is passed as
     * null.
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected StringArray cursosExclusao;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean dadosFiscaisInvalidos;
    
    @Parameter(linkToForm="dadosEntidadeForm")
    protected Boolean dadosFiscaisInvalidosConfig;

  
    /**
     * Passed to the procedure as a Date; listed on the worker, formatted by
     * DateUtils.simpleDateToString, only when set.
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Date dataFim;

    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Date dataInicio;
    
    @Inject
    protected IDEMManager demManager;

    /**
     * Lista de Emolumentos
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected StringArray emolumentos;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean entidadePagadora;
    
    @Parameter(linkToForm="dadosEntidadeForm", defaultValue = "true")
    protected Boolean entidadePagadoraConfig;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm", defaultValue="true")
    protected Boolean historicoLetivoAtivo;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean inscUnidadeCurricular;

    @Parameter(linkToForm="emissaoFaturasWizardForm")    
    protected Long     instituicaoFiltro;
        
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean  itensAssocPlanoFaseado;
    
    @Parameter(linkToForm="dadosEntidadeForm")
    protected Boolean  itensAssocPlanoFaseadoConfig;
    
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean itensValorZero;
    
    @Parameter(linkToForm="dadosEntidadeForm")
    protected Boolean itensValorZeroConfig;
    
    
    /**
     * messages is read only for labels and option texts, while stageMessages is written by execute
     * under the "title" key.
     */
    @InjectMessages
	protected Map<String,String> messages;
    
    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Long pickerEmolumento;
    
    

    /**
     * Lista de Propinas
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected StringArray propinas;
    
    @Parameter(linkToForm = "emissaoFaturasWizardForm")
    @Rule(ruleId = "dependent", parameters = { "pickerEmolumento" }, value = "true", action = ParameterRuleAction.HIDE)
    protected Boolean seguroEscolar;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean semAtosCurriculares;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected Boolean semDadosFiscais;
    
    @Parameter(linkToForm="dadosEntidadeForm")
    @Rule(ruleId = "dependent", parameters = { "dadosFiscaisInvalidosConfig" }, value = "true", action = ParameterRuleAction.HIDE)
    protected Boolean semDadosFiscaisConfig;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected StringArray situacoesAluno;
    
    @InjectMessages
    protected Map<String,String> stageMessages;
    
    /**
     * Always listed on the worker and passed to the procedure, so its default "V" applies when the
     * form leaves it empty.
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true, defaultValue = "V")
    protected String tipoData;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm")
    protected StringArray tiposAluno;
    
    /**
     * Dependent rule with value true and action DISABLE, naming the filters tied to this checkbox
     * on the wizard form.
     */
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    @Rule(
    		ruleId = "dependent", 
    		parameters = { "historicoLetivoAtivo","semAtosCurriculares","inscUnidadeCurricular",
    				"seguroEscolar","tpItemProp","tpItemJurosMora","cursosExclusao","situacoesAluno","tiposAluno" }, 
    		value = "true", 
    		action = ParameterRuleAction.DISABLE
    )
    protected Boolean tpContaAluno;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    protected Boolean tpContaCand;

    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    protected Boolean tpContaEntdExterna;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    protected Boolean tpContaFunc;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    @Rule(ruleId = "dependent", parameters = { "emolumentos" }, value = "true", action = ParameterRuleAction.HIDE)
    protected Boolean tpItemEmol;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    protected Boolean tpItemJurosMora;
    
    @Parameter(linkToForm="emissaoFaturasWizardForm", preventSQLInjection=true)
    @Rule(ruleId = "dependent", parameters = { "propinas" }, value = "true", action = ParameterRuleAction.HIDE)
    protected Boolean tpItemProp;
    
    /**
     * Its session serves the read-back query in getFaturasPorIdEmissaoFatura, separate from the
     * transaction-manager session used for the stored procedure.
     */
    @InjectALRATRO
    ISIGESInstance      alratro;
    
    
    @Execute
    public void execute() {
    	
    	// The stage is looked up by this class's simple name so its per-language "title" messages
    	// can be read.
    	IStage listingsAdminStage = demManager.getStage(ProcessamentoEmissaoFaturas.class.getSimpleName());
        String titlePT = listingsAdminStage.getMessageForLanguage(PT, "title");
        String titleEN = listingsAdminStage.getMessageForLanguage(EN, "title");
        // Obter o título no idioma apropriado
        String title = MessageUtils.getTranslation(context, titlePT, titleEN);
        // Appends " | " and a link running the JavaScript call abrirConfigProcessEmissaoFatura();
        // the link text is the configuracaoProcessamento label in parentheses, e.g. "Emissão |
        // (Config)".
        title = title + " | " + TagLibUtils.getLink(
  	    	      "abrirConfigProcessEmissaoFatura();",
        		"abrirConfigProcessEmissaoFatura",
        		"(" + messages.get("configuracaoProcessamento") + ")",
        		messages.get("configuracaoProcessamento"),
  	    	      "font65",
  	    	      null, true);
        

        // Stores the composed title with link under "title" in stageMessages.
        stageMessages.put("title", title);     
        
    }
    
	@Override
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		
		// Each addParameter pairs a translated label with the value shown for it; the type lists
		// are always added, even when no box is checked.
		worker.setParametersTitle( messages.get("filtros"));		
		worker.addParameter( messages.get("tipoConta"), getTiposContaSelecionados() );
		worker.addParameter( messages.get("tipoItem") , getTiposItemSelecionados() );
		
		if(anoLetivoFiltro != null){
			worker.addParameter( messages.get("anoLetivo"), anoLetivoFiltro.toString());
			// Only checked inside the year branch, so "S" appears only when a year is set and the
			// box is true.
			if (anoLetivoPosterior) {
				worker.addParameter( messages.get("anoLetivoPosterior"), "S");
			}
		}			
		if(dataInicio != null){
			worker.addParameter( messages.get("dtInicial"), DateUtils.simpleDateToString(dataInicio));
		}
		if(dataFim != null){
			worker.addParameter( messages.get("dtFinal"), DateUtils.simpleDateToString(dataFim));
		}
		if(instituicaoFiltro != null){
			worker.addParameter( messages.get("instituicao"), instituicaoFiltro.toString());
		}
		// tipoData is added unconditionally, unlike the optional date and institution filters
		// above.
		worker.addParameter(messages.get("tipoData"), tipoData);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		try{
			worker.setActionDescription(messages.get("initProcess"));
			String tiposCC = this.getTiposContaSelecionados();
			String tiposItem = this.getTiposItemSelecionados();
			// A null year becomes a null argument rather than an empty string.
			String anoLetivo = anoLetivoFiltro != null ? anoLetivoFiltro.toString() : null; 
			
			// Each Boolean flag is turned into the "S"/"N" code passed to the procedure.
			String histAtivo = historicoLetivoAtivo.booleanValue() ? "S" : "N";
			
			String histInscricao = inscUnidadeCurricular.booleanValue() ? "S" : "N";
			
			String opcACTDF = semDadosFiscais.booleanValue() ? "S" : "N";
			
			String opcDadosFiscais = dadosFiscaisInvalidos.booleanValue() ? "S" : "N";
			
			String opcFatEnt = entidadePagadora.booleanValue() ? "S" : "N";
			
			// These locals share names with fields, so the this. prefix is needed to read the
			// bound field values.
			String atribRefMB = this.atribRefMB.booleanValue() ? "S" : "N";
			
			String cursosExclusao = this.cursosExclusao != null ? this.cursosExclusao.getAsCommaSeparatedString() : null;
			
			String tiposAluno = this.tiposAluno != null ? this.tiposAluno.getAsCommaSeparatedString() : null;
			
			String situacoesAluno = this.situacoesAluno != null ? this.situacoesAluno.getAsCommaSeparatedString() : null;
			
			String emolumentos = this.emolumentos != null ? this.emolumentos.getAsCommaSeparatedString() : null;
			
			String propinas = this.propinas != null ? this.propinas.getAsCommaSeparatedString() : null;			
			
			// Unlike the other flags, an unchecked box yields null here, not "N".
			String ignorarSuspensos = semAtosCurriculares.booleanValue() ? "S" : null;
			String letivoPosterior = anoLetivoPosterior.booleanValue() ? "S" : "N";
			String fatItensPag = itensAssocPlanoFaseado.booleanValue() ? "S" : "N";
			String fatItensValorZero = itensValorZero.booleanValue()? "S" : "N";
			
			// The procedure runs on this manager's session, and tm.commit below ends that
			// transaction.
			DIFSingleTransactionManager tm = HibernateUtil.getTransactionManager(DIFRepositoryFactory.getSession());
			
			// Arguments are positional; the literals "N", "" and the second "N" fill fixed slots
			// not driven by the form. The returned id identifies the emission batch used to read
			// its invoices back.
			Long idEmissaoFatura = CXAStoredProcedures.emitirFaturasLoteWeb( tm.getSession(), 
					instituicaoFiltro,tiposCC, tiposItem, 
					dataInicio, dataFim, tipoData, anoLetivo, 
					histAtivo, histInscricao, "N", "", 
					pickerEmolumento, opcACTDF, opcDadosFiscais,
					
					agrupamentoItensPorFaturar, 
					opcFatEnt, "N",
					
					atribRefMB,
					
	                cursosExclusao, tiposAluno, situacoesAluno, ignorarSuspensos, emolumentos, propinas,
					letivoPosterior, fatItensPag, fatItensValorZero);
			
			// The commit must happen before the invoices are read back, because
			// getFaturasPorIdEmissaoFatura uses alratro.getSession() rather than tm's session and
			// could otherwise miss rows the procedure has not yet committed.
			tm.commit();	
			
			// Returns one row per invoice detail line, so an invoice with three detail lines
			// yields three rows.
			List<GenericBeanAttributes> faturas = getFaturasPorIdEmissaoFatura(idEmissaoFatura);
					
			worker.addParameter(messages.get("identificadorFaturas"), idEmissaoFatura.toString());
			worker.addLogNewLine();
			worker.setActionDescription( messages.get("processoFinalizado"));
			worker.addLogNewLine();
			// The reported total is the number of rows returned, and the value is the sum of their
			// VL_TOTAL.
			worker.addParameter(messages.get("totalFaturas"), String.valueOf(faturas.size()));
			worker.addParameter(messages.get("valorTotal"), this.getValorTotalFaturacao(faturas).toString() );
			
			worker.setProcessEnded();
		} catch(Exception e){
			// Any failure, including from the procedure or the commit, is printed and rethrown
			// wrapped so the process worker receives it.
			e.printStackTrace();
			throw new ServerProcessWrapperException(e);
		}
	}
	
	public List<GenericBeanAttributes> getFaturasPorIdEmissaoFatura(Long idEmissaoFatura) throws DataSetException {
		List<GenericBeanAttributes> lista = null;
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT CC.NR_CONTA CONTA, CC.CC_TYPE TIPO,\n");
		// DECODE picks the party code by account type: P and C use CD_CANDIDATO, A uses CD_ALUNO,
		// F CD_FUNC, E CD_ENTIDAD; any other type yields null.
		sql.append(" DECODE(CC.CC_TYPE, 'P', CC.CD_CANDIDATO, 'C', CC.CD_CANDIDATO,\n");
		sql.append(" 'A', CC.CD_ALUNO, 'F', CC.CD_FUNC, 'E', CC.CD_ENTIDAD) CODIGO,\n");
		sql.append(" MANU_CXA.DEVOLVE_CURSO_CONTA(CC.NR_CONTA) CURSO,\n");		
		// Builds the document label as the series returned by DEVOLVE_SERIE_DOC, a slash and the
		// invoice number.
		sql.append(" MANU_CXA.DEVOLVE_SERIE_DOC(F.ID_IFINANCEIRA, F.ID_SERIE, 'F')\n");
		sql.append(" || '/' || F.NR_FACTURA DOCFACTURA,\n");
		sql.append(" F.DT_CRIACAO DATA, F.TIPO_FACTURA TDF,\n");
		// Nome associado à conta
		sql.append(" MANU_CXA.NOME_ASSOC_CONTA(CC.NR_CONTA) NOMECC,\n");
		sql.append(" F.NM_NOME NOMEFACT, F.NR_CONTRIB NIF, I.CD_PRODUTO PRODUTO,\n");
		sql.append(" I.DT_VENCIMENTO DATAVENC, I.DS_ITEM ITEM, I.CD_LECT_ALU LECTIVO,\n");
		// Only the first five characters of the signature are shown, followed by " (...)".
		sql.append(" DF.VL_TOTAL, SUBSTR(F.ASSINATURA,1,5) || ' (...)' ASSINATURA\n");
		// Old-style comma joins: details match invoices on institution, series and number, items
		// match details on account and item, and accounts match invoices on account number.
		sql.append(" FROM FACTURAS F, DETALHES_FACTURA DF, CONTASCORRENTES CC, ITEMSCC I\n");
		sql.append(" WHERE DF.ID_IFINANCEIRA = F.ID_IFINANCEIRA\n");
		sql.append(" AND DF.ID_SERIE = F.ID_SERIE\n");
		sql.append(" AND DF.NR_FACTURA = F.NR_FACTURA\n");
		sql.append(" AND I.NR_CONTA = DF.NR_CONTA\n");
		sql.append(" AND I.ITEM_CONTA = DF.ITEM_CONTA\n");
		sql.append(" AND CC.NR_CONTA = F.NR_CONTA\n");
		// The emission id is appended straight into the SQL text, then rows are ordered by account
		// number.
		sql.append(" AND F.ID_EMISSAO_FAT = ").append(idEmissaoFatura);
		sql.append(" ORDER BY F.NR_CONTA\n");
		// Runs on the alratro session with the Oracle dialect, which the DECODE and || syntax
		// above rely on.
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(),sql.toString(), SQLDialect.ORACLE);
		lista = sqlDS.query().asList();
		return lista;
	}
    
    /**
     * Options for the tipoData field: "V" labelled as due date and "C" as creation date.
     */
    public List<Option<String>> getTipoData() {
		List<Option<String>> list = new ArrayList<>();
		list.add(new Option(VENCIMENTO_ITEM, messages.get("dtVencimentoItem")));
		list.add(new Option(CRIACAO_ITEM, messages.get("dtCriacaoItem")));
		return list;
	}
    
    /**
     * Options for the grouping field, in the order "I", "M", "L", each labelled from messages.
     */
    public List<Option<String>> getTiposAgrupamentoFatura() throws DataSetException {
		
		List<Option<String>> result = new ArrayList<Option<String>>();
		
		result.add(new Option<String>("I", messages.get("itemIndividual")));
		
		result.add(new Option<String>("M", messages.get("itemDataVencimento")));
				
		result.add(new Option<String>("L", messages.get("itemAnoLetivo")));
		
		
		return result;
	}
    
	private String getTiposContaSelecionados() {
		// Fixed order C, A, F, E, with null in place of each unchecked type; e.g. candidate and
		// student checked gives [C, A, null, null] before joining with commas.
		List<String> tiposContaCorrente = Arrays.asList(
				tpContaCand.booleanValue() ? "C" : null, tpContaAluno.booleanValue() ? "A" : null, 
				tpContaFunc.booleanValue() ? "F" : null, tpContaEntdExterna.booleanValue() ? "E" : null
				);
		return CollectionUtils.listToSeparatedString(tiposContaCorrente, ",");
	}
    

	/**
	 * Options for the item types, whose codes "P", "E", "M" match those built by
	 * getTiposItemSelecionados.
	 */
	public List<Option<String>> getTiposItem() throws DataSetException {
		List<Option<String>> result = new ArrayList<>();
		
		result.add(new Option<String>("P", messages.get("propinas")));
		
		result.add(new Option<String>("E", messages.get("emolumentos")));
		
		result.add(new Option<String>("M", messages.get("jurosMora")));
		
		return result;
	}
	
	private String getTiposItemSelecionados() {
		// Fixed order P, E, M with null for each unchecked type, joined with commas by
		// listToSeparatedString.
		List<String> listaTipoItem = Arrays.asList(
				tpItemProp.booleanValue() ? "P" : null,
				tpItemEmol.booleanValue() ? "E" : null,
				tpItemJurosMora.booleanValue() ? "M" : null
				);
		return CollectionUtils.listToSeparatedString(listaTipoItem, ",");
	}
	
	private BigDecimal getValorTotalFaturacao(List<GenericBeanAttributes> faturas) {
		// Returns zero for a null or empty list without looping.
		BigDecimal total = new BigDecimal(0);
		if (faturas == null || faturas.isEmpty()) {
			return total;
		}		
		for (GenericBeanAttributes fatura : faturas) {
			// Each VL_TOTAL is parsed from its string form, so rows of 10.50 and 4.25 sum to 14.75
			// with no floating-point rounding.
			BigDecimal valorFatura = new BigDecimal(fatura.getAttributeAsString("VL_TOTAL"));
			total = total.add(valorFatura);
		}
		return total;
	}
    
    @OnAJAXSubmit(value = { "emissaoFaturasWizardForm" })
	public ServerProcessResult startProcess() throws Exception {		
		// When the submitted parameters have errors, null is returned and no running instance is
		// created.
		if (!parameterErrors.hasErrors()) {
			return ServerProcessResult.getRunningInstance(this);
		} else {
			return null;
		}
	}

}
