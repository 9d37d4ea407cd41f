/*
 * Defines a wizard stage for generating and saving tuition installments (Prestacoes) for one
 * price/propina/modalidade/item key. A preview AJAX call splits a value into monthly installments
 * starting each October, builds grid rows and keeps them in the session under a fixed key; a later
 * call falls back to those rows when the inputs are missing. The form submit starts a server
 * process only when there are no parameter errors. The IRunProcessStage methods then summarise the
 * pasted installment text and call criarPrestacaoPropina, which parses that text, deletes stored
 * installments for the key and inserts the parsed ones. A separate AJAX query reports whether any
 * installments already exist for the key.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.dem.objects.parameters.rules.ParameterRuleAction;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.hibernate.HibernateUtil;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.JSONResponse;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.IRunProcessStage;
import pt.bratevex.dif.presentation.views.jsp.taglibs.utils.ServerProcessWrapperException;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.cxa.Prestacoes;
import pt.bratevex.alratro.model.data.cxa.PrestacoesId;
import pt.bratevex.utils.common.CommonUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Criar Prestações", service = "CXAConfiguracoesService")
@BusinessNode(name = "AlraTro BO/CXA/Configuracoes/Criar Prestações")
@View(target = "cxa/configuracoes/CriarPrestacoesPropinaWizard.jsp")
@Callback
public class CriarPrestacoesPropinaWizard extends AbstractALRATROStage implements IRunProcessStage {
	
	/**
	 * Currency id given to setTableMoedasProxyFromId on every installment that
	 * criarPrestacaoPropina builds; the Moeda text in the input is matched but not used for this.
	 */
	private static final Long EURO = 2L;

	/**
	 * Session key that the preview grid is stored under when it is built and read from when the
	 * inputs are absent, so both branches of validarPrestacoesListDataSet must use it.
	 */
	final String LISTA_DADOS_PRESTACOES_SESSION_ID = "criarPrestacoesPropinaWizard.List.ValidarDadosPrestacoes";
	
	@Parameter(preventSQLInjection = true)
	protected String anoLectivo;
	
	@Parameter(linkToForm = {"criarPrestacoesPropinaWizardProcess"}, preventSQLInjection = true)
	protected String checkAplicarColunaCorreta;
	
	@Parameter(preventSQLInjection = true)
	protected String codigoModalidade;
	
	@Parameter(preventSQLInjection = true)
	protected String codigoPreco;
	
	@Parameter(preventSQLInjection = true)
	protected String codigoPropina;
	
	@Parameter(preventSQLInjection = true)
	protected String descricaoMoeda;
	
	@Parameter(preventSQLInjection = true)
	protected String intervaloFinalAno;
	
	@Parameter(preventSQLInjection = true)
	protected String intervaloFinalMes;
	
	@Parameter(preventSQLInjection = true)
	protected String intervaloInicialAno;
	
	@Parameter(preventSQLInjection = true)
	protected String intervaloInicialMes;
	
	/**
	 * Defaults to "N"; the dependent rule disables the four interval month/year parameters when
	 * this value is "S".
	 */
	@Parameter(defaultValue = "N", preventSQLInjection = true)
	@Rule(ruleId="dependent", parameters="intervaloInicialMes, intervaloInicialAno, intervaloFinalMes, intervaloFinalAno",value="S",action=ParameterRuleAction.DISABLE)
	protected String intervaloPrestacoesCheck;
	
	@Parameter(linkToForm = {"criarPrestacoesPropinaWizardProcess"}, preventSQLInjection = true)
	protected String jurosMoraAcumulativo;
	
	@Parameter(preventSQLInjection = true)
	protected String numeroItem;
	
	@Parameter(linkToForm = {"criarPrestacoesPropinaWizardProcess"})
	protected Long numeroPrestacoes;
	
	/**
	 * Filled by the framework with validation errors for the bound parameters; startProcess reads
	 * it to decide whether a process may start.
	 */
	@InjectParameterErrors
	protected ParameterErrors parameterErrors;
	
	@Parameter(linkToForm = {"criarPrestacoesPropinaWizardProcess"}, preventSQLInjection = true)
	protected String prestacaoPropinaRawData;
	
	@Parameter(preventSQLInjection = true)
	protected String propinaDescricao;

	@Parameter(linkToForm = {"criarPrestacoesPropinaWizardProcess"}, preventSQLInjection = true)
	protected String valorPrestacao;
	
	
	public CriarPrestacoesPropinaWizard() {}

	@OnAJAX ("criarPrestacoesPropinaAJAX")
	public boolean criarPrestacaoPropina() {
		try {
			
			Long	numeroPrestacoes = this.numeroPrestacoes;
			
			String raw = prestacaoPropinaRawData;
			
			// A blank text returns false before any parsing or deletion, so nothing stored is
			// touched.
			if (StringUtils.isBlank(raw)) return false;
			
			// Non-breaking spaces and runs of whitespace collapse to single spaces, so the
			// pattern's literal single spaces (for example "Prestação: ") match text pasted from a
			// table.
			String normalized = raw
				    .replace('\u00A0', ' ')
				    .replaceAll("\\s+", " ")
				    .trim();
				
				// Each find yields one installment: number, school year "dddd-dd", date, value and
				// an optional Sim/Não flag. The lazy .*? gaps keep one match from reaching into
				// the next installment's fields.
				Pattern pattern = Pattern.compile(
					    "Prestação: (\\d+).*?Descrição:.*?Ano letivo de (\\d{4}-\\d{2}).*?" +
					    "Data: ([\\d/]+).*?Valor: ([\\d.,]+).*?Moeda: [A-Z]+.*?Acumulativos: *(Sim|Não)?", 
					    Pattern.CASE_INSENSITIVE);
				
				Matcher matcher = pattern.matcher(normalized);
				
				List<Prestacoes> listaPrestacoes = new ArrayList<Prestacoes>();
				
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				
				while (matcher.find()) {
				    int numPrest = Integer.parseInt(matcher.group(1));
				    // The hyphen is dropped, so "2025-26" is stored as the lectivo code "202526".
				    String anoLetivo = matcher.group(2).replace("-", "");
				    // Parsed as day/month/year, so "01/10/2025" gives 1 October 2025. A text that
				    // does not parse throws, and that is wrapped at the outer catch.
				    Date data = sdf.parse(matcher.group(3));
				    // Thousands dots are removed and the decimal comma becomes a dot, so a grouped
				    // value like "4.138,45" becomes "4138.45".
				    BigDecimal valor = new BigDecimal(matcher.group(4).replace(".", "").replace(",", "."));
				    String acumulativoStr = matcher.group(5);
				
				    // Only "Sim" in any case gives 'S'. A missing flag leaves group 5 null, and
				    // that also gives 'N'.
				    char acumulativo = "Sim".equalsIgnoreCase(acumulativoStr) ? 'S' : 'N';
				    
				    PrestacoesId id = new PrestacoesId();
				    id.setCodeLectivo(anoLetivo);
				    // Each key code is parsed from its string parameter for every match, so a null
				    // or non-numeric code throws NumberFormatException and aborts before anything
				    // is deleted.
				    id.setCodePreco(Long.parseLong(this.codigoPreco));
				    id.setCodePropina(Long.parseLong(this.codigoPropina));
				    id.setCodeModalidade(Long.parseLong(this.codigoModalidade));
				    id.setNumberItem(Long.parseLong(this.numeroItem));
				    id.setNumberPrestacao( (long) numPrest);
				     
				    Prestacoes prest = new Prestacoes();
				    prest.setId(id);
				    prest.setDateVencimento(data);
				    // The due date and the propina date are both set from the single parsed date.
				    prest.setDatePropina(data);
				    prest.setVlValor(valor);
				    prest.setTableMoedasProxyFromId(EURO);
				    prest.setCodeMultAc(acumulativo);
				    
				    listaPrestacoes.add(prest);
				}
				
				// Returning here when nothing matched keeps the delete loop below from removing
				// the stored installments.
				if (listaPrestacoes.isEmpty()) return false;
				
				// Deletion numbers start at 1 and use the first parsed installment's lectivo code
				// for every key. The loop ends only when delete throws, and that exception is
				// discarded so the inserts still run.
				int i = 1;
				
				try {
					// Remove as prestações existentes até a remoção falhar
					while (true) {
						PrestacoesId id = new PrestacoesId();
				    	id.setCodeLectivo(listaPrestacoes.get(0).getId().getCodeLectivo());
					    id.setCodePreco(Long.parseLong(this.codigoPreco));
					    id.setCodePropina(Long.parseLong(this.codigoPropina));
					    id.setCodeModalidade(Long.parseLong(this.codigoModalidade));
					    id.setNumberItem(Long.parseLong(this.numeroItem));
					    id.setNumberPrestacao( (long) i++);
					    
						Prestacoes.getDataSetInstance().delete(Prestacoes.getProxy(id));
					}
					
				} catch (Exception e) {}
				
				// Inserts follow the deletes, so installments with numbers that were just removed
				// can be written again under the same keys.
				for (Prestacoes prest : listaPrestacoes) {
					Prestacoes.getDataSetInstance().insert(prest);
				}
					
		        return true;
		    } catch (Exception e) {
		        // Any failure is rethrown as a RuntimeException; executeProcessRun catches it and
		        // marks the process failed.
		        throw new RuntimeException("Erro ao criar prestações de propina", e);
	    	}
	}	
	
	public void executeProcessBuildAndParseParameters(GenericServerProcessWorker worker)
			throws ServerProcessWrapperException {
		// Builds the parameter summary for the process worker. The count is shown when set, and
		// the year, value and currency come from the first match in the pasted text only.
		worker.setParametersTitle( (String) messages.get("dadosPrestacaoPropina") );	
		if(this.numeroPrestacoes != null) {
			worker.addParameter((String) messages.get("numPrestacoes"), this.numeroPrestacoes.toString());
		}		
		if(StringUtils.isNotBlank(this.prestacaoPropinaRawData)) {			
			String raw = this.prestacaoPropinaRawData;
			String normalized = raw
				    .replace('\u00A0', ' ')
				    .replaceAll("\\s+", " ")
				    .trim();
			
			Pattern pattern = Pattern.compile(
				    "Ano letivo de (\\d{4}-\\d{2}).*?Valor: ([\\d.,]+).*?Moeda: ([A-Z]+)", 
				    Pattern.CASE_INSENSITIVE);
			
			Matcher matcher = pattern.matcher(normalized);
			
			if (matcher.find()) {
			    // Values are kept as typed, so the summary shows "4.138,45" and not the converted
			    // number.
			    String anoLetivo = matcher.group(1);   // 2025-26
			    String valor = matcher.group(2);       // 4.138,45
			    String moeda = matcher.group(3);       // EUR
				
			    worker.addParameter((String) messages.get("anoLectivo"), anoLetivo);
			    worker.addParameter((String) messages.get("valorPrestacao"), valor);
			    worker.addParameter((String) messages.get("descricaoMoeda"), moeda);
			}
			
		}
	}
	
	public void executeProcessRun(GenericServerProcessWorker worker) throws ServerProcessWrapperException {
		worker.setActionDescription((String) messages.get( "analisarDados") );

		// Unboxing requires numeroPrestacoes to be set; null would throw NullPointerException
		// here, before the try block.
		long totalNumeroPrestacoes = this.numeroPrestacoes;
		worker.setTotal(totalNumeroPrestacoes);
		
		try {

			// The process is marked ended only when installments were written. The logged total is
			// the requested count, not the number of parsed rows.
			boolean gerouPrestacoes = criarPrestacaoPropina();
			
			if (gerouPrestacoes) {
				worker.addLogLine("Total prestações criadas: " + this.numeroPrestacoes);
				worker.setProcessEnded();	
			}
			
		} catch (Exception e) {
			worker.incrementErrorCount();
			// The exception message is localised through HibernateUtil.getMessage for the context
			// language before it is logged.
			worker.addLogLine(HibernateUtil.getMessage(e, this.context.getLanguage()).getMessage());
			worker.setProcessFailed();

		}
	}
	
	/**
	 * Boolean.valueOf gives true only for "true" in any case, so null, "S" or "on" all give false.
	 */
	public Boolean getAplicarVisibilidadeColuna() {
		return Boolean.valueOf(this.checkAplicarColunaCorreta);
	}
	
	private String getDataInicioPeriodoEscolar() {
	    LocalDate dataInicio = LocalDate.of(2025, 10, 1);
	    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	    return dataInicio.format(formatter);
	}
	
	private String getPrimeiroDiaMes(LocalDate data) {
	   
	    // Moves to the first day of the same month, e.g. 17/11/2025 becomes "01/11/2025".
	    LocalDate primeiroDia = data.withDayOfMonth(1);
	    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	    return primeiroDia.format(formatter);
	}
	
	@OnAJAXSubmit ("criarPrestacoesPropinaWizardProcess")
	public ServerProcessResult startProcess()
			throws DataSetException {
		
		// Returning null when errors exist means no running process instance is created for the
		// submit.
		if (!this.parameterErrors.hasErrors()) {
			return ServerProcessResult.getRunningInstance(this);
		} else {
			return null;
		}			
	}
		
	@OnAJAX(value = "")
	public JSONResponse validar() {
		// The response is built as successful, and warnings are added as errorTitle/errorMsg
		// items. With motivo set to "0", the check at 304 does not set ok, so the select-motive
		// warning is returned.
		JSONResponse response = new JSONResponse(true);
		try {
			String motivo = "0"; 
			boolean ok = false;
			
			if (motivo.equalsIgnoreCase("")) {
				ok = true;
			}
			if (!ok) {
				response.addItem("errorTitle", messages.get("aviso"));
				response.addItem("errorMsg", messages.get("mensagemSelecioneMotivo"));
				return response;
			}
		} catch (Exception e) {
			e.printStackTrace();
			response.addItem("errorTitle", messages.get("titleMessageBox"));
			response.addItem("errorMsg", messages.get("erroDesconhecido"));
			return response;
		}
		
		return response;
	}

	@OnAJAX(value = "validarPrestacoesListDataSetAJAX")
	public IJSONResponse validarPrestacoesListDataSet() throws DataSetException, ConfigurationException {

		ListDataSet<GenericBeanAttributes> listDataSet;
		
		// New rows are computed only when both the value and the count are present. Otherwise the
		// last grid stored in the session is returned, or null if none was stored.
		if (!CommonUtils.anyNull(this.valorPrestacao, this.numeroPrestacoes)) {
			listDataSet = new ListDataSet<>(GenericBeanAttributes.class, "id");
		    int id = 1;
		    boolean aplicarColunaCorreta = getAplicarVisibilidadeColuna();
		    int qtdPrestacoes = this.numeroPrestacoes.intValue();
		    
		    // Data de início do período escolar: 1 de Outubro
		    int anoInicio = StringUtils.isNotBlank(this.anoLectivo) ? Integer.parseInt(this.anoLectivo.trim().substring(0, 4)) : 2025;
		    // The start year is the first four characters of anoLectivo, or 2025 when that is
		    // blank. For "2025-26" and three installments the due dates are 01/10/2025, 01/11/2025
		    // and 01/12/2025.
		    LocalDate dataInicio = LocalDate.of(anoInicio, 10, 1);
		    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		    
		    // Calcular valor da prestação
		    BigDecimal valorTotal = new BigDecimal(this.valorPrestacao).setScale(2, java.math.RoundingMode.HALF_UP);
		    BigDecimal valorBase;
		    BigDecimal diferenca;
		    
		    if (aplicarColunaCorreta) {
		        // 100 / n prestações = valor base inteiro
		        valorBase = new BigDecimal("100").divide(new BigDecimal(qtdPrestacoes), 0, java.math.RoundingMode.FLOOR);
		        // Diferença que vai para a última prestação
		        diferenca = new BigDecimal("100").subtract(valorBase.multiply(new BigDecimal(qtdPrestacoes)));
		    } else {
		        // Valor informado de maneira normal
		        BigDecimal baseReal = valorTotal.divide(new BigDecimal(qtdPrestacoes), 10, java.math.RoundingMode.HALF_UP);
		        // Each installment is rounded to whole units and the last one takes the remainder.
		        // For 1000.00 over 3 that is 333, 333, 334.00. For 10 over 4, 2.5 rounds to 3, the
		        // difference is −2.00, and the last row is 1.00.
		        valorBase = baseReal.setScale(0, java.math.RoundingMode.HALF_UP);
		        BigDecimal totalBase = valorBase.multiply(new BigDecimal(qtdPrestacoes));
		        diferenca = valorTotal.subtract(totalBase);
		    }
		
		
		    // Gerar prestações
		    for (int i = 0; i < qtdPrestacoes; i++) {
		        // Cada prestação será num mês consecutivo a partir de outubro
		        LocalDate mesPrestacao = dataInicio.plusMonths(i);
		        String dataVencimento = mesPrestacao.format(formatter);
		        
		        // Month names come from the pt-PT locale and get an upper-case first letter, so
		        // "outubro" becomes "Outubro".
		        String mesExtenso = mesPrestacao.getMonth().getDisplayName(java.time.format.TextStyle.FULL, new java.util.Locale("pt", "PT"));
		        // Capitalizar primeira letra
		        mesExtenso = mesExtenso.substring(0, 1).toUpperCase() + mesExtenso.substring(1);
		        
		        BigDecimal valorAtual;
		        if (aplicarColunaCorreta) {
		            valorAtual = valorBase;
		            if (i == qtdPrestacoes - 1) {
		                valorAtual = valorAtual.add(diferenca); // ajuste
		            }
		        } else {
		            valorAtual = valorBase;
		            if (i == qtdPrestacoes - 1) {
		                valorAtual = valorAtual.add(diferenca); // ajuste
		            }
		        }
		        
		        // The id used in the text is read before it is incremented at 383, so the first
		        // row reads "1ª - Prestação".
		        String descricao = this.propinaDescricao + " - " + (id) + "ª - Prestação (" + mesExtenso + ") - Ano letivo de " + this.anoLectivo;

		        GenericBeanAttributes bean = new GenericBeanAttributes();
		        bean.setAttribute("id", id++);
		        bean.setAttribute("numeroprestacoes", this.numeroPrestacoes);
		        bean.setAttribute("descricao", descricao);
		        bean.setAttribute("datavencimento", dataVencimento);
		        // Percentage mode stores an int, and value mode stores a two-decimal plain string
		        // such as "334.00".
		        bean.setAttribute("vlvalor", aplicarColunaCorreta 
		        	    ? valorAtual.intValue() 
		        	    : valorAtual.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
		        bean.setAttribute("moeda", this.descricaoMoeda);
		        bean.setAttribute("jurosmoraacumulativo", this.jurosMoraAcumulativo);
		        

		        listDataSet.insert(bean);
		    }

		    // Storing the grid lets a later call that lacks valorPrestacao or numeroPrestacoes
		    // redisplay the same rows.
		    this.context.getSession().addAttribute(LISTA_DADOS_PRESTACOES_SESSION_ID , listDataSet);
		} else {
			listDataSet = (ListDataSet<GenericBeanAttributes>) this.context.getSession().getAttribute(LISTA_DADOS_PRESTACOES_SESSION_ID);
			//Caso nao exista dataset na sessao, retorna null
		 	if(listDataSet == null) {
				return null;
			}
		}
		
		
		// The field names added here must match the attribute names set on each bean above, or the
		// grid columns come out empty.
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<>(listDataSet);
		//Adiciona campos
		response.addField("id");
		response.addField("numeroprestacoes");
		response.addField("descricao");
		response.addField("datavencimento");
		response.addField("vlvalor");
		response.addField("moeda");
		response.addField("jurosmoraacumulativo");
		
		response.setHandleRESTActions(true, true, true, true);
		
		return response;
	}
	
	@OnAJAX(value = "validarSeExistemPrestacoesDefinidasAJAX")
	public boolean validarSeExistemPrestacoesDefinidas() throws DataSetException {
		// If any key part is null, the method returns false without querying.
		if (CommonUtils.anyNull(this.anoLectivo, this.codigoPreco, this.codigoModalidade, this.codigoPropina, this.numeroItem)) {
			return false;
		}	
		
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT TOTAL \n");
		sql.append("FROM ( \n");
		sql.append("SELECT COUNT(*) AS TOTAL \n");
		sql.append("FROM   PRESTACOES \n");
		// Each key part is trimmed and parsed as a Long, so anoLectivo must be all digits here. A
		// hyphenated form such as "2025-26" throws NumberFormatException.
		sql.append("WHERE  CD_LECTIVO    = " + Long.parseLong(this.anoLectivo.trim()) + " \n");
		sql.append("  AND    CD_PRECO      = " + Long.parseLong(this.codigoPreco.trim()) + " \n");
		sql.append("  AND    CD_PROPINA    = " + Long.parseLong(this.codigoPropina.trim()) + " \n");
		sql.append("  AND    CD_MODALIDADE = " + Long.parseLong(this.codigoModalidade.trim()) + " \n");
		sql.append("  AND    NR_ITEM       = " + Long.parseLong(this.numeroItem.trim()) + " \n");
		sql.append(") \n");
		// The outer query yields a row only when the count is above zero, so a raw data count
		// above zero means at least one installment exists for the key.
		sql.append("WHERE TOTAL > 0 \n");
		
		SQLDataSet sqlDS = new SQLDataSet(alratro.getSession(), sql.toString(), SQLDialect.ORACLE);
		
		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<>(sqlDS);
		
		response.setHandleRESTActions(true, true, true, true, null);
		String[] fields = { "TOTAL" };
		response.setFields(fields);
		
		boolean result = response.getRawDataCount(this.context) > 0;
		
		if (result) {
			// The stage result is added only in the positive case, and nothing is added when no
			// installments exist.
			this.context.addStageResult("existemPrestacoesDefinidas", "true");
		}
		
		return result;
	}
}
