/*
 * Treasury rules over current accounts: finding and opening accounts, adding fee, tuition and
 * late-interest items, registering receipts and spreading them over items, issuing and cancelling
 * invoices, receipts, credit and refund notes with their PDFs, payment plans, ATM references and
 * SAF-T counts and totals. Data is reached through the alratro directory set by the rules manager,
 * through the entities' static data sets, or by SQL and database functions on its Hibernate
 * session. Most methods return a RuleResult carrying any exception instead of throwing.
 * getValorEmDivida links the receipt, invoicing and plan checks, and document numbers follow the
 * highest existing one.
 */
package pt.bratevex.alratro.model.rules.cxa;

import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import java.sql.SQLException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.hibernate.Session;
import pt.bratevex.alratro.model.data.cxa.Facturas;
import pt.bratevex.alratro.model.data.cxa.DetalhesFactura;
import pt.bratevex.alratro.model.data.cxa.Itemscc;
import pt.bratevex.alratro.model.data.cxa.ItemsccId;
import pt.bratevex.alratro.model.data.cxa.Modlects;
import pt.bratevex.alratro.model.data.cxa.NotaCredDet;
import pt.bratevex.alratro.model.data.cxa.RecebItems;
import pt.bratevex.alratro.model.data.cxa.Recebimentos;
import pt.bratevex.alratro.model.data.cxa.TableModalidades;
import pt.bratevex.alratro.model.data.cxa.TablePropinas;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.storedprocs.StoredProceduresUtil;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDialect;
import java.util.HashMap;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.cxa.TableMoedas;
import pt.bratevex.alratro.model.storedprocs.cxa.CXAStoredProcedures;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;
import pt.bratevex.dif.exception.BusinessException;
import pt.bratevex.dif.presentation.documents.DocumentResponseReportImpl;
import pt.bratevex.utils.reporting.ReportExportFormat;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.data.cxa.*;

/**
 * The rules of CXA; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CXA", parentGroup = "NETPA")
public abstract class CXARules extends AbstractRuleGroup {

	/**
	 * Looked up once, when the class is initialised, so the IoC registry must already hold an
	 * IRulesManager implementation the first time CXARules is used; getInstance relies on it for
	 * every instance.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CXARules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CXARules.class, parameters);
	}

	/**
	 * Filled by the rules manager from the context map. All account, item and receipt data sets
	 * reached through getCXA and the other module getters come from it, as does the session given
	 * to the stored procedure calls and to the SQL of this class.
	 */
	@ContextParameter
	protected ISIGESDirectory alratro;

	/** Current account of a student (CC_TYPE) */
	public static final String CONTA_CORRENTE_ALUNO = "A";

	/** Current account of a candidate (CC_TYPE) */
	public static final String CONTA_CORRENTE_CANDIDATO = "C";

	/** Current account of an entity (CC_TYPE) */
	public static final String CONTA_CORRENTE_ENTIDADE = "E";

	/** Current account of a staff member (CC_TYPE) */
	public static final String CONTA_CORRENTE_FUNCIONARIO = "F";

	/**
	 * The result is marked successful even when the account or its type is missing; the value is
	 * then null, so callers have to test the value rather than the success flag.
	 */
	@RuleExecution(name = "getTipoContaCorrente", description = "Obtém o tipo da conta corrente (aluno, candidato, entidade, funcionário)")
	public RuleResult<String> getTipoContaCorrente(Contascorrentes contaCorrente) {
		// Read from the record itself, so it needs no directory (callers make the rules with null).
		if (contaCorrente == null || contaCorrente.getCcType() == null)
			return new RuleResult<String>(true, null);
		// Upper-casing lets a lower-case type stored in CC_TYPE still match the one-letter
		// constants: 'a' gives "A", which getTabelaPrecosPorContaCorrente compares with
		// CONTA_CORRENTE_ALUNO.
		return new RuleResult<String>(true, contaCorrente.getCcType().toString().toUpperCase());
	}

	/** The treasury configuration (the first record of CONFIG_CXA). */
	@RuleExecution(name = "getConfigCXA", description = "Obtém a configuração da tesouraria")
	public ConfigCxa getConfigCXA() throws DataSetException {
		// A new query runs on every call. getTabelaPrecosPorContaCorrente and inserirRecebimento
		// call it twice in a row, once to test for null and once to read the value.
		return ConfigCxa.getDataSetInstance().query().sortBy("id").singleValue();
	}

	@RuleExecution(name = "getDescMoedaSigla", description = "Obtém a sigla da moeda de referência configurada na tesouraria")
	public String getDescMoedaSigla() throws DataSetException {
		ConfigCxa config = getConfigCXA();
		// A missing configuration row or a configuration without a reference currency both give a
		// null acronym, not a failure. The currency is stored as an id and resolved through the
		// TableMoedas data set.
		if (config == null || config.getTableMoedasByCdMoedaId() == null)
			return null;
		TableMoedas moeda = TableMoedas.getDataSetInstance().get(config.getTableMoedasByCdMoedaId());
		return moeda == null ? null : moeda.getDescSigla();
	}

	@RuleExecution(name = "getContaCorrenteAluno", description = "Obtém a conta corrente de um aluno")
	public RuleResult<Contascorrentes> getContaCorrenteAluno(Long codeCurso, Long codeAluno) throws DataSetException {
		// The account is found through the student link's composite key (course and student codes)
		// and is expected to be unique. Success mirrors whether an account was found, so a student
		// without one gets a failed result with a null value; criaContaCorrenteAluno reads only
		// the value.
		Contascorrentes conta = alratro.getCXA().getContascorrentesDataSet().query().equals("alunos.id.codeCurso", codeCurso)
				.equals("alunos.id.codeAluno", codeAluno).singleValue();
		return new RuleResult<Contascorrentes>(conta != null, conta);
	}

	@RuleExecution(name = "verificarDadosValidos", description = "Verifica se os dados fiscais da conta corrente são válidos")
	public RuleResult<Boolean> verificarDadosValidos(Long numberConta) {
		try {
			// The procedure may answer TRUE, FALSE or null. Success is set only for TRUE, but the
			// raw answer is returned as the value either way, so a caller can tell an explicit
			// FALSE from no answer.
			Boolean validos = CXAStoredProcedures.getDadosFiscaisValidos(alratro.getSession(), null, numberConta);
			return new RuleResult<Boolean>(Boolean.TRUE.equals(validos), validos);
		} catch (SQLException e) {
			// A database error does not propagate; it comes back inside the result, with the
			// success flag unset.
			return new RuleResult<Boolean>(e);
		}
	}

	/** Current account of a staff member (by the staff member's code). */
	@RuleExecution(name = "getContaCorrenteFuncionario", description = "Obtém a conta corrente de um funcionário")
	public RuleResult<Contascorrentes> getContaCorrenteFuncionario(Long codeFuncionario) throws DataSetException {
		// Same pattern as the student lookup, with the staff member's code as the only key; a
		// missing account gives a failed result with a null value.
		Contascorrentes conta = alratro.getCXA().getContascorrentesDataSet().query().equals("funcionarios.codeFuncionario", codeFuncionario)
				.singleValue();
		return new RuleResult<Contascorrentes>(conta != null, conta);
	}

	/** Current account of a candidate (by the candidate's school year and code). */
	@RuleExecution(name = "getContaCorrenteCandidato", description = "Obtém a conta corrente de um candidato")
	public RuleResult<Contascorrentes> getContaCorrenteCandidato(String codeLectivo, Long codeCandidato) throws DataSetException {
		// The school year is matched as the String given, while getModalidadesPropinasCurso
		// converts its year to a Long before querying Modlects.
		Contascorrentes conta = alratro.getCXA().getContascorrentesDataSet().query().equals("candidatos.id.codeLectivo", codeLectivo)
				.equals("candidatos.id.codeCandidato", codeCandidato).singleValue();
		return new RuleResult<Contascorrentes>(conta != null, conta);
	}

	/** The next free current account number. */
	private Long nextNumberConta() throws DataSetException {
		// Sorting descending and keeping one row yields the highest account number in use.
		Contascorrentes last = alratro.getCXA().getContascorrentesDataSet().query().sortBy("numberConta", SortMode.DESCENDING)
				.filterResults(0, 1).singleValue();
		// Worked case: when the highest account is 1520, the next is 1521. With no accounts at
		// all, or a null number on the top row, numbering starts at 1.
		return last == null || last.getNumberConta() == null ? 1L : last.getNumberConta() + 1;
	}

	/** Opens a new current account of the given type, in the open state ('A'), dated today. */
	private Contascorrentes novaContaCorrente(String tipo) throws DataSetException {
		// The record is built but not inserted. Each caller links it to its owner (student,
		// candidate, staff member or entity) and inserts it itself, after the number has been
		// taken here.
		Contascorrentes conta = alratro.getCXA().getContascorrentesDataSet().newDataInstance();
		conta.setNumberConta(nextNumberConta());
		// The type constants are one-letter strings, and charAt(0) stores that letter in the char
		// column that getTipoContaCorrente reads back.
		conta.setCcType(tipo.charAt(0));
		conta.setCodeEstado('A');
		conta.setDateAbertura(new Date());
		return conta;
	}

	/** Creates the current account of a student (when he has none); returns the account number. */
	@RuleExecution(name = "criaContaCorrenteAluno", description = "Cria a conta corrente de um aluno")
	public RuleResult<Long> criaContaCorrenteAluno(Long codeCurso, Long codeAluno) {
		try {
			// The existing-account check comes first, so repeated calls for the same student
			// return the same account number instead of opening a second account.
			Contascorrentes existente = getContaCorrenteAluno(codeCurso, codeAluno).getResult();
			if (existente != null)
				return new RuleResult<Long>(true, existente.getNumberConta());
			Alunos aluno = alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCurso).equals("id.codeAluno", codeAluno)
					.singleValue();
			// An unknown student is reported as a failed result wrapping a DataSetException built
			// here; no exception leaves the method.
			if (aluno == null)
				return new RuleResult<Long>(new DataSetException("Aluno " + codeCurso + "/" + codeAluno + " inexistente"));
			Contascorrentes conta = novaContaCorrente(CONTA_CORRENTE_ALUNO);
			conta.setAlunos(aluno);
			// The person behind the student record is copied onto the account, so the account is
			// tied both to the student role and to the individual.
			conta.setIndividuo(aluno.getIndividuo());
			// The number is read from the record that insert returns; all data set failures in
			// this block are caught below and returned in the result.
			conta = alratro.getCXA().getContascorrentesDataSet().insert(conta);
			return new RuleResult<Long>(true, conta.getNumberConta());
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/** Creates the current account of a candidate (when he has none); returns the account number. */
	@RuleExecution(name = "criaContaCorrenteCandidato", description = "Cria a conta corrente de um candidato")
	public RuleResult<Long> criaContaCorrenteCandidato(String codeLectivo, Long codeCandidato) {
		try {
			// The same idempotent check as for students, keyed by school year and candidate code.
			Contascorrentes existente = getContaCorrenteCandidato(codeLectivo, codeCandidato).getResult();
			if (existente != null)
				return new RuleResult<Long>(true, existente.getNumberConta());
			Candidatos candidato = alratro.getCSS().getCandidatosDataSet().query().equals("id.codeLectivo", codeLectivo)
					.equals("id.codeCandidato", codeCandidato).singleValue();
			if (candidato == null)
				return new RuleResult<Long>(new DataSetException("Candidato " + codeLectivo + "/" + codeCandidato + " inexistente"));
			Contascorrentes conta = novaContaCorrente(CONTA_CORRENTE_CANDIDATO);
			conta.setCandidatos(candidato);
			// As with students, the candidate's individual is copied onto the account.
			conta.setIndividuo(candidato.getIndividuo());
			conta = alratro.getCXA().getContascorrentesDataSet().insert(conta);
			return new RuleResult<Long>(true, conta.getNumberConta());
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/** Creates the current account of a staff member (when he has none); returns the account number. */
	@RuleExecution(name = "criaContaCorrenteFuncionario", description = "Cria a conta corrente de um funcionário")
	public RuleResult<Long> criaContaCorrenteFuncionario(Long codeFuncionario) {
		try {
			// Reuses the staff lookup, so an existing account number is returned unchanged.
			Contascorrentes existente = getContaCorrenteFuncionario(codeFuncionario).getResult();
			if (existente != null)
				return new RuleResult<Long>(true, existente.getNumberConta());
			Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().query().equals("codeFuncionario", codeFuncionario)
					.singleValue();
			if (funcionario == null)
				return new RuleResult<Long>(new DataSetException("Funcionário " + codeFuncionario + " inexistente"));
			Contascorrentes conta = novaContaCorrente(CONTA_CORRENTE_FUNCIONARIO);
			conta.setFuncionarios(funcionario);
			// The staff member's individual is also set on the account, as for students and
			// candidates.
			conta.setIndividuo(funcionario.getIndividuo());
			conta = alratro.getCXA().getContascorrentesDataSet().insert(conta);
			return new RuleResult<Long>(true, conta.getNumberConta());
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/** Creates the current account of an entity (when it has none); returns the account number. */
	@RuleExecution(name = "criaContaCorrenteEntidade", description = "Cria a conta corrente de uma entidade")
	public RuleResult<Long> criaContaCorrenteEntidade(Long codeEntidade) {
		try {
			// Entity accounts are found by the entity link property as the mapping names it,
			// codeEntidad; processamentoSAFTCriarContasEntidades uses the same path to decide
			// which entities still lack an account.
			Contascorrentes existente = alratro.getCXA().getContascorrentesDataSet().query().equals("tableEntidades.codeEntidad", codeEntidade)
					.singleValue();
			if (existente != null)
				return new RuleResult<Long>(true, existente.getNumberConta());
			// A null code skips the lookup and ends in the "inexistente" failure below, instead of
			// querying with null.
			pt.bratevex.alratro.model.data.cxa.TableEntidades entidade = codeEntidade == null ? null
					: alratro.getCXA().getTableEntidadesDataSet().get(codeEntidade);
			if (entidade == null)
				return new RuleResult<Long>(new DataSetException("Entidade " + codeEntidade + " inexistente"));
			// Only the entity is linked: unlike the other account types, no individual is set.
			Contascorrentes conta = novaContaCorrente(CONTA_CORRENTE_ENTIDADE);
			conta.setTableEntidades(entidade);
			conta = alratro.getCXA().getContascorrentesDataSet().insert(conta);
			return new RuleResult<Long>(true, conta.getNumberConta());
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/** The receipt lines (of receipts not cancelled, nor a credit note's: its credit counts by the note) that pay the item of the account. */
	private List<RecebItems> getRecebimentosItem(Long numberConta, Long itemConta) throws DataSetException {
		// Collects the lines of RecebItems whose key matches the account and item, then filters
		// them by the state of their receipt.
		List<RecebItems> result = new ArrayList<RecebItems>();
		for (RecebItems linha : RecebItems.getDataSetInstance().query().equals("id.numberConta", numberConta)
				.equals("id.itemConta", itemConta).asList()) {
			Recebimentos recebimento = linha.getRecebimentos();
			// By operator precedence this reads: keep a line when it has no receipt, or when its
			// receipt has no cancellation date and a payment type other than 6. A null payment
			// type is not equal to 6, so such lines are kept.
			if (recebimento == null || recebimento.getDateAnulacao() == null && !Long.valueOf(6L).equals(recebimento.getTableTippagId()))
				result.add(linha);
		}
		return result;
	}

	/** The amount already paid of an item of a current account (the receipts not cancelled). */
	@RuleExecution(name = "getValorPago", description = "Obtém o valor pago de um item de conta corrente")
	public RuleResult<BigDecimal> getValorPago(Itemscc item) {
		// A missing item or item key counts as nothing paid, returned as a successful zero rather
		// than a failure.
		if (item == null || item.getId() == null)
			return new RuleResult<BigDecimal>(true, BigDecimal.ZERO);
		try {
			BigDecimal pago = BigDecimal.ZERO;
			// Adds up the amounts of the lines kept by getRecebimentosItem and skips null amounts.
			// Worked case: live lines of 50.00 and 25.50 plus a 40.00 line on a cancelled receipt
			// give 75.50.
			for (RecebItems linha : getRecebimentosItem(item.getId().getNumberConta(), item.getId().getItemConta()))
				if (linha.getVlRecebido() != null)
					pago = pago.add(linha.getVlRecebido());
			return new RuleResult<BigDecimal>(true, pago);
		} catch (DataSetException e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/** Whether the item of the current account is paid (the product's CXA.P_MANU_CXA.ITEM_PAGO, 'S'/'N'). */
	@RuleExecution(name = "getItemPago", description = "Verifica se um item de conta corrente está pago")
	public RuleResult<Boolean> getItemPago(String numberConta, String itemConta) {
		try {
			// Both strings are turned into Longs before the call, and a null stays null. A string
			// that is not a number throws NumberFormatException, which is not caught here and
			// reaches the caller.
			String pago = StoredProceduresUtil.callStringFunction(alratro.getSession(), "CXA.P_MANU_CXA.ITEM_PAGO",
					numberConta == null ? null : Long.valueOf(numberConta), itemConta == null ? null : Long.valueOf(itemConta));
			// The value is true only for the answer "S"; "N", null or anything else gives false,
			// and the result is still marked successful.
			return new RuleResult<Boolean>(true, "S".equals(pago));
		} catch (SQLException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Converts the amount in the currency to the reference currency at the date (the product's MANU_CXA.CONVERTE_MOEDA_REF). */
	@RuleExecution(name = "converteValorParaMoedaRef", description = "Converte um valor para a moeda de referência")
	public RuleResult<BigDecimal> converteValorParaMoedaRef(BigDecimal valor, Long codeMoeda, Date data) {
		try {
			// The date is passed as java.sql.Date, built from the same milliseconds, for the JDBC
			// call; a null date is passed as null.
			return new RuleResult<BigDecimal>(true, StoredProceduresUtil.callNumberFunction(alratro.getSession(), "MANU_CXA.CONVERTE_MOEDA_REF",
					valor, codeMoeda, data == null ? null : new java.sql.Date(data.getTime())));
		} catch (SQLException e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/** The amount of a receipt still free to use, in the currency (the product's MANU_CXA.VALOR_RECEB_DISPONIVEL). */
	@RuleExecution(name = "getValorDisponivelRecebimento", description = "Obtém o valor disponível de um recebimento")
	public RuleResult<String> getValorDisponivelRecebimento(Long numberConta, Long numberRecebimento, Long codeMoeda) {
		try {
			BigDecimal valor = StoredProceduresUtil.callNumberFunction(alratro.getSession(), "MANU_CXA.VALOR_RECEB_DISPONIVEL", numberConta,
					numberRecebimento, codeMoeda);
			// The number is normalised for display: 12.500 becomes "12.5" and 100.00 becomes
			// "100", because toPlainString avoids the exponent form that stripTrailingZeros alone
			// gives. A null answer stays null.
			return new RuleResult<String>(true, valor == null ? null : valor.stripTrailingZeros().toPlainString());
		} catch (SQLException e) {
			return new RuleResult<String>(e);
		}
	}

	/** The date of a receipt of the account. */
	@RuleExecution(name = "obterDataRecebimento", description = "Obtém a data de um recebimento")
	public RuleResult<Timestamp> obterDataRecebimento(Long numberConta, Long numberRecebimento) {
		try {
			Recebimentos recebimento = alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).singleValue();
			// An unknown receipt is a failed result with a null value, not an exception, which
			// callers can test through the success flag.
			if (recebimento == null)
				return new RuleResult<Timestamp>(false, null);
			// The receipt date is preferred; when it is empty, the automatic date recorded at
			// insertion is used instead.
			Date data = recebimento.getDateRecebimento() != null ? recebimento.getDateRecebimento() : recebimento.getDateAutomatica();
			// Timestamp keeps the time of day of the stored date.
			return new RuleResult<Timestamp>(true, data == null ? null : new Timestamp(data.getTime()));
		} catch (DataSetException e) {
			return new RuleResult<Timestamp>(e);
		}
	}

	/** The items of the account paid by the receipt, as a "," separated list (null when none). */
	@RuleExecution(name = "obterListaItensContaAssociadosRecebimento", description = "Obtém a lista dos itens de conta associados a um recebimento")
	public RuleResult<String> obterListaItensContaAssociadosRecebimento(Long numberConta, Long numberRecebimento) {
		try {
			StringBuilder itens = new StringBuilder();
			// Unlike getRecebimentosItem, the lines are not filtered by their receipt's state.
			// Sorting by item gives a stable order: items 7, 1 and 3 are listed as "1,3,7".
			for (RecebItems linha : RecebItems.getDataSetInstance().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).sortBy("id.itemConta").asList()) {
				if (itens.length() > 0)
					itens.append(",");
				itens.append(linha.getId().getItemConta());
			}
			// No lines gives null instead of an empty string, so callers can test the value for
			// null.
			return new RuleResult<String>(true, itens.length() == 0 ? null : itens.toString());
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/** The items of the account paid by the receipt; null result when the receipt pays no item. */
	@RuleExecution(name = "obterItensAssociadosAoRecebimento", description = "Verifica os itens associados a um recebimento")
	public RuleResult<String> obterItensAssociadosAoRecebimento(Long numberConta, Long numberRecebimento) {
		// Delegates unchanged, so both rule names return exactly the same result.
		return obterListaItensContaAssociadosRecebimento(numberConta, numberRecebimento);
	}

	/** The invoices (not cancelled) holding the item of the account; with anuladas also the cancelled ones. */
	@RuleExecution(name = "obterFaturasContaItem", description = "Obtém as faturas de um item de conta corrente")
	public RuleResult<List<Facturas>> obterFaturasContaItem(Long numberConta, Long itemConta, boolean incluirAnuladas) {
		try {
			List<Facturas> faturas = new ArrayList<Facturas>();
			// The invoices are reached from the invoice lines that point at the item, since an
			// invoice has no direct item list.
			for (DetalhesFactura detalhe : DetalhesFactura.getDataSetInstance().query().equals("itemscc.id.numberConta", numberConta)
					.equals("itemscc.id.itemConta", itemConta).asList()) {
				Facturas fatura = detalhe.getFacturas();
				// An invoice already in the list is not added again when the item appears on
				// several of its lines. The state test treats a null state as not cancelled and
				// compares case-insensitively, so both 'a' and 'A' are excluded unless
				// incluirAnuladas is set.
				if (fatura != null && !faturas.contains(fatura) && (incluirAnuladas || fatura.getCodeEstado() == null
						|| Character.toUpperCase(fatura.getCodeEstado()) != 'A'))
					faturas.add(fatura);
			}
			return new RuleResult<List<Facturas>>(true, faturas);
		} catch (DataSetException e) {
			return new RuleResult<List<Facturas>>(e);
		}
	}

	/** The tuitions and payment modalities the student may choose for the school year (CD_PROPINA, DS_PROPINA, CD_MODALIDADE, DS_MODALIDADE, CD_DEFAULT), by tuition. */
	@RuleExecution(name = "getModalidadesPropinasCurso", description = "Obtém as modalidades das propinas do curso de um aluno")
	public RuleResult<List<GenericBeanAttributes>> getModalidadesPropinasCurso(String codeLectivo, Long codeCurso, Long codeAluno) {
		try {
			List<GenericBeanAttributes> result = new ArrayList<GenericBeanAttributes>();
			// The year is trimmed and turned into a Long because Modlects keys it as a number. A
			// year that is not numeric throws NumberFormatException, which is caught below and
			// returned as a failed result.
			Long lectivo = codeLectivo == null ? null : Long.valueOf(codeLectivo.trim());
			Long anterior = null;
			// The three sorts put the rows of each tuition together and order them by codeOrdem,
			// so the first row of each tuition is its lowest-ordered modality. The default flag
			// depends on that order.
			for (Modlects modalidade : alratro.getCXA().getModlectsDataSet().query().equals("id.codeLectivo", lectivo)
					.sortBy("id.codePropina").sortBy("codeOrdem").sortBy("id.codeModalidade").asList()) {
				GenericBeanAttributes bean = new GenericBeanAttributes();
				Long codePropina = modalidade.getId().getCodePropina();
				// Descriptions are looked up row by row; a code missing from its table leaves the
				// description null instead of failing the call.
				TablePropinas propina = TablePropinas.getDataSetInstance().get(codePropina);
				TableModalidades tabela = TableModalidades.getDataSetInstance().get(modalidade.getId().getCodeModalidade());
				bean.setAttribute("CD_PROPINA", codePropina);
				bean.setAttribute("DS_PROPINA", propina == null ? null : propina.getDescPropina());
				bean.setAttribute("CD_MODALIDADE", modalidade.getId().getCodeModalidade());
				bean.setAttribute("DS_MODALIDADE", tabela == null ? null : tabela.getDescModalidade());
				// the first modality (in order) of each tuition is the default one
				bean.setAttribute("CD_DEFAULT", codePropina != null && !codePropina.equals(anterior) ? "S" : "N");
				// anterior carries the previous row's tuition. Worked case: rows (P1,M2), (P1,M5),
				// (P2,M1) get CD_DEFAULT "S", "N", "S", and calcularPropinas then picks M2 for P1
				// and M1 for P2.
				anterior = codePropina;
				result.add(bean);
			}
			return new RuleResult<List<GenericBeanAttributes>>(true, result);
		} catch (DataSetException e) {
			return new RuleResult<List<GenericBeanAttributes>>(e);
		} catch (NumberFormatException e) {
			return new RuleResult<List<GenericBeanAttributes>>(e);
		}
	}

	/** Counts the rows of the SAF-T view of the financial institution created in the period. */
	private Long contarSAFT(Session session, String view, String tipoColuna, String tipo, Date dataInicial, Date dataFinal,
			Long idIFinanceira, Boolean incluirSeriesIntegracao) throws DataSetException {
		List<Object> parametros = new ArrayList<Object>();
		// The view name and type column are joined into the SQL text and come from literals in the
		// callers. Institution, dates and type are bound as ? parameters, so their order in the
		// list must follow the order of the placeholders. BETWEEN includes both ends of the
		// period.
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) TOTAL FROM " + view + " WHERE ID_IFINANCEIRA = ? AND DT_CRIACAO BETWEEN ? AND ?");
		parametros.add(idIFinanceira);
		parametros.add(dataInicial);
		parametros.add(dataFinal);
		if (tipo != null) {
			sql.append(" AND " + tipoColuna + " = ?");
			parametros.add(tipo);
		}
		// Only Boolean.TRUE includes integration series; null and FALSE both add the filter that
		// excludes TIPO_SERIE 'I'.
		if (!Boolean.TRUE.equals(incluirSeriesIntegracao))
			sql.append(" AND TIPO_SERIE <> 'I'");
		List<GenericBeanAttributes> rows = new SQLDataSet<GenericBeanAttributes>(session, sql.toString(), SQLDialect.ORACLE, parametros).query()
				.asList();
		// COUNT always returns one row; its TOTAL is read as text and parsed, with null or empty
		// text counted as 0.
		String total = rows.isEmpty() ? null : rows.get(0).getAttributeAsString("TOTAL");
		return total == null || total.isEmpty() ? 0L : Long.valueOf(total);
	}

	/** Sums the amount column of the lines of the SAF-T documents of the type created in the period (cancelled documents not counted). */
	private BigDecimal somarSAFT(Session session, String view, String viewDet, String tipoColuna, String tipo, String estadoColuna,
			String valorColuna, Date dataInicial, Date dataFinal, Long idIFinanceira, Boolean incluirSeriesIntegracao) throws DataSetException {
		List<Object> parametros = new ArrayList<Object>();
		// Joins each header H to its lines D on type, institution, series and document number.
		// Headers are then filtered by institution, period, type and a state other than 'A', so
		// cancelled documents add nothing to the sum.
		StringBuilder sql = new StringBuilder("SELECT SUM(D." + valorColuna + ") TOTAL FROM " + view + " H, " + viewDet + " D"
				+ " WHERE D." + tipoColuna + " = H." + tipoColuna + " AND D.ID_IFINANCEIRA = H.ID_IFINANCEIRA AND D.ID_SERIE = H.ID_SERIE"
				+ " AND D.NR_DOCUMENTO = H.NR_DOCUMENTO AND H.ID_IFINANCEIRA = ? AND H.DT_CRIACAO BETWEEN ? AND ? AND H." + tipoColuna
				+ " = ? AND H." + estadoColuna + " <> 'A'");
		parametros.add(idIFinanceira);
		parametros.add(dataInicial);
		parametros.add(dataFinal);
		parametros.add(tipo);
		// As in contarSAFT, integration series are left out unless incluirSeriesIntegracao is
		// exactly TRUE.
		if (!Boolean.TRUE.equals(incluirSeriesIntegracao))
			sql.append(" AND H.TIPO_SERIE <> 'I'");
		List<GenericBeanAttributes> rows = new SQLDataSet<GenericBeanAttributes>(session, sql.toString(), SQLDialect.ORACLE, parametros).query()
				.asList();
		String total = rows.isEmpty() ? null : rows.get(0).getAttributeAsString("TOTAL");
		// SUM over no matching rows returns NULL, which becomes zero here instead of an error.
		return total == null || total.isEmpty() ? BigDecimal.ZERO : new BigDecimal(total);
	}

	/**
	 * Number of documents of the SAF-T export in the period: of the type (FT/NC invoices and credit notes, RB/RE receipts),
	 * or all when the type is null.
	 */
	@RuleExecution(name = "processamentoSAFTTotalDocumento", description = "Obtém o total de documentos a exportar no SAF-T")
	public RuleResult<Long> processamentoSAFTTotalDocumento(Session session, Date dataInicial, Date dataFinal, Long idIFinanceira,
			String tipoDocumento, Boolean incluirSeriesIntegracao) {
		try {
			long total = 0;
			// A null type counts both views. "FT" and "NC" count only the invoice view, filtered
			// by that InvoiceType, and any type other than the four listed gives 0. When the type
			// is null, contarSAFT also drops the type filter.
			if (tipoDocumento == null || "FT".equals(tipoDocumento) || "NC".equals(tipoDocumento))
				total += contarSAFT(session, "VWSAFT_SALES_INVOICES", "InvoiceType", tipoDocumento, dataInicial, dataFinal, idIFinanceira,
						incluirSeriesIntegracao);
			// The payment view uses the TIPO column for the same role that InvoiceType plays in
			// the invoice view.
			if (tipoDocumento == null || "RB".equals(tipoDocumento) || "RE".equals(tipoDocumento))
				total += contarSAFT(session, "VWSAFT_PAYMENTS", "TIPO", tipoDocumento, dataInicial, dataFinal, idIFinanceira,
						incluirSeriesIntegracao);
			return new RuleResult<Long>(true, total);
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/** Total amount (credit) of the invoices of the SAF-T export in the period. */
	@RuleExecution(name = "processamentoSAFTValorFaturas", description = "Obtém o valor total das faturas a exportar no SAF-T")
	public RuleResult<BigDecimal> processamentoSAFTValorFaturas(Session session, Date dataInicial, Date dataFinal, Long idIFinanceira,
			Boolean incluirSeriesIntegracao) {
		try {
			// Invoices are summed on the CreditAmount of their lines, with InvoiceType 'FT' and
			// InvoiceStatus as the state column that excludes cancelled ones.
			return new RuleResult<BigDecimal>(true, somarSAFT(session, "VWSAFT_SALES_INVOICES", "VWSAFT_SALES_INVOICES_DET", "InvoiceType", "FT",
					"InvoiceStatus", "CreditAmount", dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao));
		} catch (DataSetException e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/** Total amount (debit) of the credit notes of the SAF-T export in the period. */
	@RuleExecution(name = "processamentoSAFTValorNotasCredito", description = "Obtém o valor total das notas de crédito a exportar no SAF-T")
	public RuleResult<BigDecimal> processamentoSAFTValorNotasCredito(Session session, Date dataInicial, Date dataFinal, Long idIFinanceira,
			Boolean incluirSeriesIntegracao) {
		try {
			// Credit notes come from the same invoice view with type 'NC', but the DebitAmount
			// column is the one summed.
			return new RuleResult<BigDecimal>(true, somarSAFT(session, "VWSAFT_SALES_INVOICES", "VWSAFT_SALES_INVOICES_DET", "InvoiceType", "NC",
					"InvoiceStatus", "DebitAmount", dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao));
		} catch (DataSetException e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/** Total amount (credit) of the receipts of the SAF-T export in the period. */
	@RuleExecution(name = "processamentoSAFTValorRecibos", description = "Obtém o valor total dos recibos a exportar no SAF-T")
	public RuleResult<BigDecimal> processamentoSAFTValorRecibos(Session session, Date dataInicial, Date dataFinal, Long idIFinanceira,
			Boolean incluirSeriesIntegracao) {
		try {
			// Receipts use the payment views, with TIPO 'RB', PaymentStatus as the state column
			// and CreditAmount as the summed column.
			return new RuleResult<BigDecimal>(true, somarSAFT(session, "VWSAFT_PAYMENTS", "VWSAFT_PAYMENTS_DET", "TIPO", "RB", "PaymentStatus",
					"CreditAmount", dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao));
		} catch (DataSetException e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/** Total amount (debit) of the reversal receipts of the SAF-T export in the period. */
	@RuleExecution(name = "processamentoSAFTValorRecibosEstorno", description = "Obtém o valor total dos recibos de estorno a exportar no SAF-T")
	public RuleResult<BigDecimal> processamentoSAFTValorRecibosEstorno(Session session, Date dataInicial, Date dataFinal, Long idIFinanceira,
			Boolean incluirSeriesIntegracao) {
		try {
			// Reversal receipts are payment documents of TIPO 'RE' and are summed on DebitAmount.
			return new RuleResult<BigDecimal>(true, somarSAFT(session, "VWSAFT_PAYMENTS", "VWSAFT_PAYMENTS_DET", "TIPO", "RE", "PaymentStatus",
					"DebitAmount", dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao));
		} catch (DataSetException e) {
			return new RuleResult<BigDecimal>(e);
		}
	}

	/**
	 * The price table of a current account: a student's is the one of his course; a candidate's is the candidates'
	 * price table of the treasury configuration. Fails (no result) when the account has none.
	 */
	@RuleExecution(name = "getTabelaPrecosPorContaCorrente", description = "Obtém a tabela de preços de uma conta corrente")
	public RuleResult<Long> getTabelaPrecosPorContaCorrente(Long numberConta) {
		try {
			// A null number skips the query and leads to a failed result with a null value.
			Contascorrentes conta = numberConta == null ? null : alratro.getCXA().getContascorrentesDataSet().query()
					.equals("numberConta", numberConta).singleValue();
			Long tabela = null;
			if (conta != null) {
				// The type is taken through getTipoContaCorrente, so it is compared upper-cased.
				String tipo = getTipoContaCorrente(conta).getResult();
				// A student account needs both the student and the course links to get a table. A
				// candidate account takes the candidates' table from the treasury configuration.
				// Entity and staff accounts get none, so their result is a failed one with a null
				// value.
				if (CONTA_CORRENTE_ALUNO.equals(tipo) && conta.getAlunos() != null && conta.getAlunos().getCursos() != null)
					tabela = conta.getAlunos().getCursos().getTablePrecosId();
				else if (CONTA_CORRENTE_CANDIDATO.equals(tipo) && getConfigCXA() != null)
					tabela = getConfigCXA().getTablePrecosByCdPrecoCId();
			}
			return new RuleResult<Long>(tabela != null, tabela);
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/* ---------------------------------------------------------------------------------------------------------------
	 * Financial documents (invoices, receipts, credit notes, refunds). Document states: 'N' normal, 'A' cancelled.
	 * The document types of the series (NUMERACAO_DOC.TIPO_DOC): F invoice, R receipt, NC credit note, NR refund note,
	 * RE reversal receipt, RN credit note receipt.
	 * ------------------------------------------------------------------------------------------------------------- */

	/** Normal (issued) document state */
	public static final String ESTADO_DOCUMENTO_NORMAL = "N";

	/** Cancelled document state */
	public static final String ESTADO_DOCUMENTO_ANULADO = "A";

	/** Payment plan states (PLANO_PAGTO.ESTADO): requested, active, in default, rejected. */
	public static final Long ESTADO_PLANO_PAGAMENTO_PEDIDO = 0L;
	/**
	 * These states are compared with Long.equals in mudarEstadoPlano and atualizarPlanoPagamento,
	 * so a plan's stored state matches only when read as a Long of the same value.
	 */
	public static final Long ESTADO_PLANO_PAGAMENTO_ATIVO = 1L;
	public static final Long ESTADO_PLANO_PAGAMENTO_INCUMPRIMENTO = 2L;
	public static final Long ESTADO_PLANO_PAGAMENTO_REJEITADO = 4L;

	/**
	 * Accepts both the char code of invoices and receipts and the String state of notes: toString
	 * with equalsIgnoreCase makes 'a', 'A' and "A" all count as cancelled, while null counts as
	 * not cancelled.
	 */
	private static boolean isAnulado(Object estado) {
		return estado != null && ESTADO_DOCUMENTO_ANULADO.equalsIgnoreCase(estado.toString());
	}

	private static Long nvlLong(Long value, long defaultValue) {
		return value == null ? defaultValue : value;
	}

	/** The series of the document type of the financial institution in use today (the given one when not null). */
	private Long getSerieDocumento(Long idIFinanceira, Long idSerie, String tipoDoc) throws DataSetException {
		// A series given by the caller is used as is, without checking its validity dates or its
		// type.
		if (idSerie != null)
			return idSerie;
		Date hoje = new Date();
		// Series are tried in id order, and the first whose validity range contains the current
		// moment wins, with a missing bound read as open. Worked case: series 1 has ended and
		// series 2 has started with no end, so series 2 is used.
		for (NumeracaoDoc serie : NumeracaoDoc.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira)
				.equals("id.tipoDoc", tipoDoc).sortBy("id.idSerie").asList())
			if ((serie.getDateInicial() == null || !serie.getDateInicial().after(hoje))
					&& (serie.getDateFinal() == null || !serie.getDateFinal().before(hoje)))
				return serie.getId().getIdSerie();
		// Throwing here stops the public callers before they insert anything; they catch the
		// DataSetException and return it in a failed result.
		throw new DataSetException("Não existe série de documentos " + tipoDoc + " em vigor para a instituição financeira " + idIFinanceira);
	}

	/** The first number of the series (its lower limit), or 1. */
	private long getPrimeiroNumero(Long idIFinanceira, Long idSerie, String tipoDoc) throws DataSetException {
		NumeracaoDoc serie = NumeracaoDoc.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira)
				.equals("id.idSerie", idSerie).equals("id.tipoDoc", tipoDoc).singleValue();
		// An unknown series, or one without a lower limit, starts at 1.
		return serie == null || serie.getLimInferior() == null ? 1L : serie.getLimInferior();
	}

	/** Records the date of the last document issued in the series. */
	private void actualizarSerie(Long idIFinanceira, Long idSerie, String tipoDoc) throws DataSetException {
		NumeracaoDoc serie = NumeracaoDoc.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira)
				.equals("id.idSerie", idSerie).equals("id.tipoDoc", tipoDoc).singleValue();
		// A missing series is skipped without error. Only the date of the last document changes;
		// the numbering itself is not stored on the series.
		if (serie != null) {
			serie.setDateUltDoc(new Date());
			NumeracaoDoc.getDataSetInstance().update(serie);
		}
	}

	/** The next number of the documents of the series, read from the highest number given (or the series' first number). */
	private <T> long proximoNumero(pt.bratevex.dif.model.dataset.IDataSet<T> dataSet, String ifPath, String seriePath, String numeroPath,
			Long idIFinanceira, Long idSerie, String tipoDoc) throws DataSetException {
		// Only institution and series narrow the query; the document type is used only when the
		// series is empty, to read its lower limit.
		T last = dataSet.query().equals(ifPath, idIFinanceira).equals(seriePath, idSerie).sortBy(numeroPath, SortMode.DESCENDING)
				.filterResults(0, 1).singleValue();
		// The row is cast so its number can be read by attribute path as text, which is why every
		// entity passed here must be such a bean.
		String numero = last == null ? null : ((pt.bratevex.dif.model.utils.AbstractBeanRelationsAttributes) last).getAttributeAsString(numeroPath);
		// An empty series starts at its lower limit. Worked case: with a lower limit of 1000 and
		// no document yet, the first number is 1000, and after 1000 the next is 1001.
		if (numero == null || numero.isEmpty())
			return getPrimeiroNumero(idIFinanceira, idSerie, tipoDoc);
		return Long.parseLong(numero.trim()) + 1;
	}

	private Contascorrentes getContaCorrente(Long numberConta) throws DataSetException {
		return numberConta == null ? null : alratro.getCXA().getContascorrentesDataSet().query().equals("numberConta", numberConta).singleValue();
	}

	private Itemscc getItemConta(Long numberConta, Long itemConta) throws DataSetException {
		return alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", numberConta).equals("id.itemConta", itemConta)
				.singleValue();
	}

	private Facturas getFatura(Long idIFinanceira, Long idSerie, Long numberFactura) throws DataSetException {
		return Facturas.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
				.equals("id.numberFactura", numberFactura).singleValue();
	}

	private List<DetalhesFactura> getLinhasFatura(Long idIFinanceira, Long idSerie, Long numberFactura) throws DataSetException {
		// The invoice line key uses the lower-case property names idifinanceira and idserie. Lines
		// come back ordered by line number, which criarRecibo relies on to number receipt lines in
		// the same order.
		return DetalhesFactura.getDataSetInstance().query().equals("id.idifinanceira", idIFinanceira).equals("id.idserie", idSerie)
				.equals("id.numberFactura", numberFactura).sortBy("id.numberItem").asList();
	}

	private NotaCred getNotaCredito(Long idIFinanceira, Long idSerie, Long numberNotaCred) throws DataSetException {
		return NotaCred.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
				.equals("id.numberNotaCred", numberNotaCred).singleValue();
	}

	private Recibos getRecibo(Long idIFinanceira, Long idSerie, Long numberRecibo) throws DataSetException {
		return Recibos.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
				.equals("id.numberRecibo", numberRecibo).singleValue();
	}

	/** The credit (credit note lines not cancelled) given to the item of the invoice line. */
	private BigDecimal getValorCreditado(DetalhesFactura linha) throws DataSetException {
		BigDecimal credito = BigDecimal.ZERO;
		// Finds the credit note lines pointing at this exact invoice line by all four key parts:
		// institution, series, invoice number and line number.
		for (NotaCredDet det : NotaCredDet.getDataSetInstance().query().equals("detalhesFactura.id.idifinanceira", linha.getId().getIdifinanceira())
				.equals("detalhesFactura.id.idserie", linha.getId().getIdserie())
				.equals("detalhesFactura.id.numberFactura", linha.getId().getNumberFactura())
				.equals("detalhesFactura.id.numberItem", linha.getId().getNumberItem()).asList()) {
			// Each credit line loads its note header again, only to read its state.
			NotaCred nota = getNotaCredito(det.getId().getIdIfinanceira(), det.getId().getIdSerie(), det.getId().getNumberNotaCred());
			// A credit line counts when its note is missing or not cancelled; a null credit amount
			// adds nothing.
			if (det.getVlCredito() != null && (nota == null || !isAnulado(nota.getEstado())))
				credito = credito.add(det.getVlCredito());
		}
		return credito;
	}

	/** The amount still owed of an item: its total less what was paid and credited on the invoice line (when given). */
	private BigDecimal getValorEmDivida(Itemscc item, DetalhesFactura linha) throws DataSetException {
		// A null item total counts as zero.
		BigDecimal total = item.getVlTotal() == null ? BigDecimal.ZERO : item.getVlTotal();
		// The paid amount comes from getValorPago, so lines of cancelled receipts and of payment
		// type 6 are left out; a null value counts as zero.
		BigDecimal pago = getValorPago(item).getResult();
		// Credits are counted only when an invoice line is given. inserirRecebimento,
		// inserirItemRecebimento and atualizarPlanoPagamento pass null, so for them only payments
		// reduce the debt.
		BigDecimal credito = linha == null ? BigDecimal.ZERO : getValorCreditado(linha);
		// Worked case: a total of 100, 30 paid and 20 credited gives 50. The result can go below
		// zero; callers compare it with zero through signum.
		return total.subtract(pago == null ? BigDecimal.ZERO : pago).subtract(credito);
	}

	/** Whether an invoice (not cancelled) has a receipt not cancelled. */
	private boolean temReciboActivo(Facturas fatura) throws DataSetException {
		// Any receipt of the invoice whose state is not 'A' counts as active, including one with a
		// null state.
		for (Recibos recibo : Recibos.getDataSetInstance().query().equals("facturas.id.idIfinanceira", fatura.getId().getIdIfinanceira())
				.equals("facturas.id.idSerie", fatura.getId().getIdSerie()).equals("facturas.id.numberFactura", fatura.getId().getNumberFactura())
				.asList())
			if (!isAnulado(recibo.getCodeEstado()))
				return true;
		return false;
	}

	/** Inserts an invoice of the account with the items, numbered in the series; returns it. */
	private Facturas inserirFatura(Contascorrentes conta, Long idIFinanceira, Long idSerie, List<Itemscc> itens, boolean considerarEntidade,
			Date dataCriacao) throws DataSetException {
		// The number is taken before the header is inserted and is reused in every line key; "F"
		// only tells which series lower limit applies to an empty series.
		long numero = proximoNumero(Facturas.getDataSetInstance(), "id.idIfinanceira", "id.idSerie", "id.numberFactura", idIFinanceira, idSerie,
				"F");
		Facturas fatura = Facturas.getDataSetInstance().newDataInstance();
		FacturasId id = new FacturasId();
		id.setIdIfinanceira(idIFinanceira);
		id.setIdSerie(idSerie);
		id.setNumberFactura(numero);
		fatura.setId(id);
		// A new invoice starts in the normal state, 'N'.
		fatura.setCodeEstado(ESTADO_DOCUMENTO_NORMAL.charAt(0));
		fatura.setContascorrentes(conta);
		fatura.setContascorrentesId(conta.getNumberConta());
		fatura.setIfinanceiraId(idIFinanceira);
		// Without a creation date the invoice is dated now, and each line copies the invoice's
		// date as its association date.
		fatura.setDateCriacao(dataCriacao == null ? new Date() : dataCriacao);
		// The account's entity is put on the invoice only when asked; otherwise no entity is set.
		if (considerarEntidade)
			fatura.setTableEntidades(conta.getTableEntidades());
		// The header is inserted first so the lines can reference the stored invoice.
		fatura = Facturas.getDataSetInstance().insert(fatura);
		long linha = 0;
		for (Itemscc item : itens) {
			DetalhesFactura detalhe = DetalhesFactura.getDataSetInstance().newDataInstance();
			DetalhesFacturaId detalheId = new DetalhesFacturaId();
			detalheId.setIdifinanceira(idIFinanceira);
			detalheId.setIdserie(idSerie);
			detalheId.setNumberFactura(numero);
			// Lines are numbered 1, 2, 3 and so on, in the order of the item list.
			detalheId.setNumberItem(++linha);
			detalhe.setId(detalheId);
			detalhe.setDescItem(item.getDescItem());
			detalhe.setVlTotal(item.getVlTotal()).setDateAssociacao(fatura.getDateCriacao())
					.setCodeMoeda(item.getTableMoedas() == null ? null : item.getTableMoedas().getCodeMoeda());
			detalhe.setFacturas(fatura);
			detalhe.setItemscc(item);
			DetalhesFactura.getDataSetInstance().insert(detalhe);
			// Flagging each item 'S' and saving it is what makes criarFatura skip the item on
			// later calls.
			item.setItemFacturado('S');
			alratro.getCXA().getItemsccDataSet().update(item);
		}
		// The series date is updated once, after all lines. With an empty item list an invoice
		// header without lines is still created, which criarFaturaParaRetificacaoNotaCredito
		// relies on.
		actualizarSerie(idIFinanceira, idSerie, "F");
		return fatura;
	}

	/**
	 * Invoices the items of the account not yet invoiced (nor cancelled): one invoice per financial institution of the items, in
	 * the series given (or the invoice series in use). With considerarFaturasEntidade the invoice goes to the account's entity.
	 */
	@RuleExecution(name = "criarFatura", description = "Cria a fatura dos itens de uma conta corrente")
	public RuleResult<Boolean> criarFatura(Long numberConta, List<Long> itensConta, Long idSerie, Boolean considerarFaturasEntidade) {
		try {
			Contascorrentes conta = getContaCorrente(numberConta);
			if (conta == null)
				return new RuleResult<Boolean>(new DataSetException("Conta corrente " + numberConta + " inexistente"));
			// LinkedHashMap keeps institutions in the order their first item appears, so the
			// invoices are numbered in that order.
			Map<Long, List<Itemscc>> porInstituicao = new java.util.LinkedHashMap<Long, List<Itemscc>>();
			// A null list is treated as empty: nothing is invoiced and the result is still a
			// success.
			for (Long itemConta : itensConta == null ? new ArrayList<Long>() : itensConta) {
				Itemscc item = getItemConta(numberConta, itemConta);
				// Skips missing items, items already flagged 'S' as invoiced, and cancelled items
				// ('S' in either case for the cancelled flag).
				if (item == null || Character.valueOf('S').equals(item.getItemFacturado())
						|| (item.getCodeAnulado() != null && Character.toUpperCase(item.getCodeAnulado()) == 'S'))
					continue;
				// Also skips an item that is already on a non-cancelled invoice even if its
				// invoiced flag was never set.
				if (!obterFaturasContaItem(numberConta, itemConta, false).getResult().isEmpty())
					continue;
				// Items are grouped by their own institution, and a null institution forms a group
				// of its own.
				Long instituicao = item.getIfinanceiraId();
				if (!porInstituicao.containsKey(instituicao))
					porInstituicao.put(instituicao, new ArrayList<Itemscc>());
				porInstituicao.get(instituicao).add(item);
			}
			// Each group gets its own invoice. The caller's series is used for every group when
			// given; otherwise each institution's current "F" series is used. Worked case: items 4
			// and 5 of institution 1 and item 7 of institution 2 give two invoices.
			for (Map.Entry<Long, List<Itemscc>> grupo : porInstituicao.entrySet())
				inserirFatura(conta, grupo.getKey(), getSerieDocumento(grupo.getKey(), idSerie, "F"), grupo.getValue(),
						Boolean.TRUE.equals(considerarFaturasEntidade), null);
			// Success is also returned when no item qualified and no invoice was made.
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/**
	 * Finalises an invoice after its credit note lines were rectified: its items are marked as invoiced. Returns the
	 * invoice id ("institution:series:number").
	 */
	@RuleExecution(name = "finalizarFactura", description = "Finaliza uma fatura")
	public RuleResult<String> finalizarFactura(Long idIFinanceira, Long idSerie, Long numberFactura) {
		try {
			Facturas fatura = getFatura(idIFinanceira, idSerie, numberFactura);
			if (fatura == null)
				return new RuleResult<String>(new BusinessException("Fatura " + idSerie + "/" + numberFactura + " inexistente"));
			// Only lines with an item not yet flagged 'S' are updated, so running this twice
			// changes nothing the second time.
			for (DetalhesFactura linha : getLinhasFatura(idIFinanceira, idSerie, numberFactura))
				if (linha.getItemscc() != null && !Character.valueOf('S').equals(linha.getItemscc().getItemFacturado())) {
					linha.getItemscc().setItemFacturado('S');
					alratro.getCXA().getItemsccDataSet().update(linha.getItemscc());
				}
			// Worked case: institution 1, series 3, invoice 245 gives "1:3:245".
			return new RuleResult<String>(true, idIFinanceira + ":" + idSerie + ":" + numberFactura);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Checks that a receipt may be issued for the invoice: it exists, is not cancelled, has no receipt yet and all its items
	 * are settled (paid or credited).
	 */
	@RuleExecution(name = "validaSeFaturaPodeSerRecibada", description = "Valida se pode ser emitido o recibo de uma fatura")
	public RuleResult<String> validaSeFaturaPodeSerRecibada(Long idIFinanceira, Long idSerie, Long numberFactura) {
		try {
			Facturas fatura = getFatura(idIFinanceira, idSerie, numberFactura);
			// The checks run in order (existence and state, existing receipt, open balance), so
			// the first one that fails gives the message returned.
			if (fatura == null || isAnulado(fatura.getCodeEstado()))
				return new RuleResult<String>(new BusinessException("A fatura não existe ou está anulada"));
			// One non-cancelled receipt is enough to refuse a second one.
			if (temReciboActivo(fatura))
				return new RuleResult<String>(new BusinessException("A fatura já tem recibo"));
			// Each line is checked with its own credits: a total of 100 with 60 paid and 40
			// credited owes 0 and passes, while 10 still owed on any line refuses the receipt.
			for (DetalhesFactura linha : getLinhasFatura(idIFinanceira, idSerie, numberFactura))
				if (linha.getItemscc() != null && getValorEmDivida(linha.getItemscc(), linha).signum() > 0)
					return new RuleResult<String>(new BusinessException("A fatura tem itens por liquidar"));
			// Success carries a null value; verificaFaturaRecibo looks only at the success flag.
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/** Checks that the invoice of the account may be settled: it is not cancelled and has items still owed. */
	@RuleExecution(name = "validaSeFaturaPodeSerLiquidada", description = "Valida se uma fatura pode ser liquidada")
	public RuleResult<String> validaSeFaturaPodeSerLiquidada(Long numberConta, Long idIFinanceira, Long idSerie, Long numberFactura) {
		try {
			Facturas fatura = getFatura(idIFinanceira, idSerie, numberFactura);
			// numberConta is dereferenced, so it must not be null; an invoice of another account
			// is refused with the same message as a missing one.
			if (fatura == null || isAnulado(fatura.getCodeEstado()) || !numberConta.equals(fatura.getContascorrentesId()))
				return new RuleResult<String>(new BusinessException("A fatura não existe na conta ou está anulada"));
			// The first line still owing something makes the invoice settleable, so the loop stops
			// there with success.
			for (DetalhesFactura linha : getLinhasFatura(idIFinanceira, idSerie, numberFactura))
				if (linha.getItemscc() != null && getValorEmDivida(linha.getItemscc(), linha).signum() > 0)
					return new RuleResult<String>(true, null);
			// Reached only when every line is fully paid or credited, or when the invoice has no
			// line with an item.
			return new RuleResult<String>(new BusinessException("A fatura não tem itens por liquidar"));
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * The receipts to issue after the item of the account was paid on the invoice: "R-institution-series-invoice" when the
	 * invoice may be receipted, and "N-institution-series-creditNote" for each credit note of the invoice without a receipt.
	 */
	@RuleExecution(name = "verificaFaturaRecibo", description = "Verifica os recibos a emitir para uma fatura")
	public RuleResult<List<String>> verificaFaturaRecibo(Long idIFinanceira, Long idSerie, Long numberFactura, Long itemConta) {
		try {
			List<String> recibos = new ArrayList<String>();
			// The invoice receipt entry depends only on validaSeFaturaPodeSerRecibada succeeding.
			if (validaSeFaturaPodeSerRecibada(idIFinanceira, idSerie, numberFactura).isSuccess())
				recibos.add("R-" + idIFinanceira + "-" + idSerie + "-" + numberFactura);
			for (NotaCred nota : NotaCred.getDataSetInstance().query().equals("facturas.id.idIfinanceira", idIFinanceira)
					.equals("facturas.id.idSerie", idSerie).equals("facturas.id.numberFactura", numberFactura).asList()) {
				// Cancelled credit notes never produce an entry.
				if (isAnulado(nota.getEstado()))
					continue;
				boolean temRecibo = false;
				for (ReciboNotaCred recibo : ReciboNotaCred.getDataSetInstance().query().equals("facturas.id.idIfinanceira", idIFinanceira)
						.equals("facturas.id.idSerie", idSerie).equals("facturas.id.numberFactura", numberFactura).asList())
					temRecibo |= !isAnulado(recibo.getEstado());
				// A note is listed only when no non-cancelled receipt was found in the loop above.
				if (!temRecibo)
					recibos.add("N-" + nota.getId().getIdIfinanceira() + "-" + nota.getId().getIdSerie() + "-" + nota.getId().getNumberNotaCred());
			}
			return new RuleResult<List<String>>(true, recibos);
		} catch (DataSetException e) {
			return new RuleResult<List<String>>(e);
		}
	}

	/** Issues the receipt of the invoice (in the receipt series in use of its institution), one receipt line per invoice line. */
	@RuleExecution(name = "criarRecibo", description = "Cria o recibo de uma fatura")
	public RuleResult<Boolean> criarRecibo(Long idIFinanceira, Long idSerie, Long numberFactura, Date dataLimite) {
		try {
			Facturas fatura = getFatura(idIFinanceira, idSerie, numberFactura);
			if (fatura == null || isAnulado(fatura.getCodeEstado()))
				return new RuleResult<Boolean>(new BusinessException("A fatura não existe ou está anulada"));
			// The receipt goes to the current "R" series of the invoice's institution; idSerie
			// here is the invoice's series, not the receipt's.
			Long serieRecibo = getSerieDocumento(idIFinanceira, null, "R");
			// The number follows the highest receipt of that series, or the series' lower limit
			// when it is empty.
			long numero = proximoNumero(Recibos.getDataSetInstance(), "id.idIfinanceira", "id.idSerie", "id.numberRecibo", idIFinanceira,
					serieRecibo, "R");
			Recibos recibo = Recibos.getDataSetInstance().newDataInstance();
			RecibosId id = new RecibosId();
			id.setIdIfinanceira(idIFinanceira);
			id.setIdSerie(serieRecibo);
			id.setNumberRecibo(numero);
			recibo.setId(id);
			recibo.setCodeEstado(ESTADO_DOCUMENTO_NORMAL.charAt(0));
			// Account, entity and invoice are copied from the invoice, so the receipt follows any
			// entity that criarFatura set.
			recibo.setContascorrentes(fatura.getContascorrentes());
			recibo.setContascorrentesId(fatura.getContascorrentesId());
			recibo.setTableEntidades(fatura.getTableEntidades());
			recibo.setFacturas(fatura);
			recibo.setDateEmissao(new Date());
			recibo = Recibos.getDataSetInstance().insert(recibo);
			long linha = 0;
			// One receipt line per invoice line, numbered from 1 in invoice line order; only the
			// currency of the line's item is copied.
			for (DetalhesFactura detalhe : getLinhasFatura(idIFinanceira, idSerie, numberFactura)) {
				DetalhesRecibo det = DetalhesRecibo.getDataSetInstance().newDataInstance();
				DetalhesReciboId detId = new DetalhesReciboId();
				detId.setIdifinanceira(idIFinanceira);
				detId.setIdserie(serieRecibo);
				detId.setNumberRecibo(numero);
				detId.setNumberItem(++linha);
				det.setId(detId);
				det.setRecibos(recibo);
				det.setTableMoedas(detalhe.getItemscc() == null ? null : detalhe.getItemscc().getTableMoedas());
				DetalhesRecibo.getDataSetInstance().insert(det);
			}
			// The receipt series date is updated after all lines are inserted.
			actualizarSerie(idIFinanceira, serieRecibo, "R");
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Checks that a receipt may be rectified: it exists, is not cancelled and has no reversal receipt yet. */
	@RuleExecution(name = "validaRetificacaoRecibo", description = "Valida se um recibo pode ser retificado")
	public RuleResult<String> validaRetificacaoRecibo(Long idIFinanceira, Long idSerie, Long numberRecibo) {
		try {
			Recibos recibo = getRecibo(idIFinanceira, idSerie, numberRecibo);
			if (recibo == null || isAnulado(recibo.getCodeEstado()))
				return new RuleResult<String>(new BusinessException("O recibo não existe ou está anulado"));
			// Any reversal receipt already pointing at this receipt blocks a second rectification,
			// whatever that reversal's state.
			if (ReciboEstorno.getDataSetInstance().query().equals("recibos.id.idIfinanceira", idIFinanceira).equals("recibos.id.idSerie", idSerie)
					.equals("recibos.id.numberRecibo", numberRecibo).count() > 0)
				return new RuleResult<String>(new BusinessException("O recibo já foi retificado"));
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Rectifies a receipt: issues its reversal receipt (in the series given or the one in use) and cancels it with the reason.
	 * Returns the reversal receipt id ("institution:series:number").
	 */
	@RuleExecution(name = "retificarRecibo", description = "Retifica um recibo (emite o recibo de estorno)")
	public RuleResult<String> retificarRecibo(Long numberConta, Long idIFinanceiraEstorno, Long idSerieEstorno, Long numberEstorno,
			Long idIFinanceira, Long idSerie, Long numberRecibo, Long codeMotivo, String observacoes, Date dataEmissao) {
		try {
			// The same validation is run again here, and its failure is returned unchanged, so
			// callers need not validate first.
			RuleResult<String> validacao = validaRetificacaoRecibo(idIFinanceira, idSerie, numberRecibo);
			if (!validacao.isSuccess())
				return validacao;
			Recibos recibo = getRecibo(idIFinanceira, idSerie, numberRecibo);
			// The reversal receipt defaults to the receipt's own institution when none is given.
			Long instituicao = idIFinanceiraEstorno == null ? idIFinanceira : idIFinanceiraEstorno;
			Long serie = getSerieDocumento(instituicao, idSerieEstorno, "RE");
			// A number supplied by the caller is used as is; otherwise the next number of the "RE"
			// series is computed.
			long numero = numberEstorno != null ? numberEstorno : proximoNumero(ReciboEstorno.getDataSetInstance(), "id.idIfinanceira", "id.idSerie",
					"id.numberRecbEstorno", instituicao, serie, "RE");
			TableJustificacao motivo = codeMotivo == null ? null : TableJustificacao.getDataSetInstance().get(codeMotivo);
			ReciboEstorno estorno = ReciboEstorno.getDataSetInstance().newDataInstance();
			ReciboEstornoId id = new ReciboEstornoId();
			id.setIdIfinanceira(instituicao);
			id.setIdSerie(serie);
			id.setNumberRecbEstorno(numero);
			estorno.setId(id);
			estorno.setContascorrentes(recibo.getContascorrentes());
			estorno.setTableEntidades(recibo.getTableEntidades());
			estorno.setRecibos(recibo);
			estorno.setTableJustificacao(motivo);
			ReciboEstorno.getDataSetInstance().insert(estorno);
			// The receipt is cancelled only after its reversal is stored, and it takes the same
			// justification.
			recibo.setCodeEstado(ESTADO_DOCUMENTO_ANULADO.charAt(0));
			recibo.setTableJustificacao(motivo);
			Recibos.getDataSetInstance().update(recibo);
			actualizarSerie(instituicao, serie, "RE");
			// Worked case: institution 1, series 2, reversal 17 gives "1:2:17".
			return new RuleResult<String>(true, instituicao + ":" + serie + ":" + numero);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Creates a credit note (in the series given or the one in use) of the invoice, with the reason. Returns
	 * "series:number" of the credit note.
	 */
	@RuleExecution(name = "criarNotaCredito", description = "Cria uma nota de crédito de uma fatura")
	public RuleResult<String> criarNotaCredito(Session session, Long numberConta, Long idIFinanceira, Long idSerie, Long idIFinanceiraFatura,
			Long idSerieFatura, Long numberFactura, Long codeMotivo, String observacoes) {
		try {
			Contascorrentes conta = getContaCorrente(numberConta);
			Facturas fatura = getFatura(idIFinanceiraFatura, idSerieFatura, numberFactura);
			// Refuses a missing account, a missing invoice or a cancelled one with the same
			// message.
			if (conta == null || fatura == null || isAnulado(fatura.getCodeEstado()))
				return new RuleResult<String>(new BusinessException("A fatura " + idSerieFatura + "/" + numberFactura + " não existe ou está anulada"));
			// The note's series belongs to idIFinanceira, which may differ from the invoice's
			// institution, idIFinanceiraFatura.
			Long serie = getSerieDocumento(idIFinanceira, idSerie, "NC");
			long numero = proximoNumero(NotaCred.getDataSetInstance(), "id.idIfinanceira", "id.idSerie", "id.numberNotaCred", idIFinanceira, serie,
					"NC");
			NotaCred nota = NotaCred.getDataSetInstance().newDataInstance();
			NotaCredId id = new NotaCredId();
			id.setIdIfinanceira(idIFinanceira);
			id.setIdSerie(serie);
			id.setNumberNotaCred(numero);
			nota.setId(id);
			nota.setContascorrentes(conta);
			nota.setContascorrentesId(numberConta);
			nota.setDateCriacao(new Date());
			// NotaCred keeps its state as a String, unlike the char code of Facturas; isAnulado
			// reads both.
			nota.setEstado(ESTADO_DOCUMENTO_NORMAL);
			nota.setFacturas(fatura);
			nota.setTableEntidades(fatura.getTableEntidades());
			nota.setTableMotivoCrd(codeMotivo == null ? null : TableMotivoCrd.getDataSetInstance().get(codeMotivo));
			NotaCred.getDataSetInstance().insert(nota);
			actualizarSerie(idIFinanceira, serie, "NC");
			// Unlike the other creators, the institution is left out of the result: series 2, note
			// 87 gives "2:87".
			return new RuleResult<String>(true, serie + ":" + numero);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Adds to the credit note the credit of an item of the invoice line (tipoCredito 1 discount "DES", 2 return "DEV"); the
	 * credit may not exceed what is still owed on the line.
	 */
	@RuleExecution(name = "associarItemNotaCredito", description = "Associa um item de fatura a uma nota de crédito")
	public RuleResult<Boolean> associarItemNotaCredito(Session session, Long numberConta, Long idIFinanceira, Long idSerie, Long numberNotaCred,
			String descItem, Long idIFinanceiraFatura, Long idSerieFatura, Long numberFactura, Long numberItemFatura, Long itemConta,
			BigDecimal valor, Long codeMotivo, Long tipoCredito) {
		try {
			NotaCred nota = getNotaCredito(idIFinanceira, idSerie, numberNotaCred);
			DetalhesFactura linha = DetalhesFactura.getDataSetInstance().query().equals("id.idifinanceira", idIFinanceiraFatura)
					.equals("id.idserie", idSerieFatura).equals("id.numberFactura", numberFactura).equals("id.numberItem", numberItemFatura)
					.singleValue();
			Itemscc item = getItemConta(numberConta, itemConta);
			if (nota == null || linha == null || item == null)
				return new RuleResult<Boolean>(new BusinessException("Nota de crédito, linha de fatura ou item de conta inexistente"));
			// The credit must be positive and within the item total less what the invoice line
			// already has credited; payments are not counted here. Worked case: item 100 with 30
			// already credited accepts up to 70 and refuses 80.
			if (valor == null || valor.signum() <= 0 || valor.compareTo(item.getVlTotal().subtract(getValorCreditado(linha))) > 0)
				return new RuleResult<Boolean>(new BusinessException("Valor a creditar inválido para o item " + descItem));
			// The next credit line number is the highest on the note plus one, or 1 for the first
			// line.
			NotaCredDet last = NotaCredDet.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
					.equals("id.numberNotaCred", numberNotaCred).sortBy("id.numberItemCred", SortMode.DESCENDING).filterResults(0, 1).singleValue();
			NotaCredDet det = NotaCredDet.getDataSetInstance().newDataInstance();
			NotaCredDetId id = new NotaCredDetId();
			id.setIdIfinanceira(idIFinanceira);
			id.setIdSerie(idSerie);
			id.setNumberNotaCred(numberNotaCred);
			// The key is complete before the receipt is created, so the line number does not
			// depend on the receipt.
			id.setNumberItemCred(last == null ? 1L : last.getId().getNumberItemCred() + 1);
			det.setId(id);
			det.setContascorrentesId(numberConta);
			// the credit is the line's receipt on the account (payment type 6, a credit note's, as the refund wizard's SQL reads it): a
			// discount spends it on the item, a return leaves it to be refunded
			long numberRecebimento = proximoRecebimento(numberConta);
			// The receipt number is taken before inserirRecebimento, which reads the same next
			// number and uses it, so the receipt can be found again below. The amount is marked as
			// already in the reference currency and the payment type is "6". A return (tipoCredito
			// 2) passes no item, so its receipt pays nothing; a discount passes the item, which is
			// paid up to what it owes.
			RuleResult<String> recebido = inserirRecebimento(numberConta, Long.valueOf(2L).equals(tipoCredito) ? null : String.valueOf(itemConta),
					item.getTableMoedas() == null ? null : item.getTableMoedas().getCodeMoeda(), new Date(), valor, null, "6", null, true, null, null,
					false, null, String.valueOf(idIFinanceira));
			// When the receipt is refused, that failure is returned and no credit line is stored.
			if (!recebido.isSuccess())
				return new RuleResult<Boolean>(recebido.getException());
			// The receipt is read back by the number reserved above and linked to the credit line;
			// obterAssociacaoComNotaCredito later finds the note through this link.
			det.setRecebimentos(alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).singleValue());
			det.setDetalhesFactura(linha);
			det.setTableMoedas(item.getTableMoedas());
			det.setTableMotivoCrd(codeMotivo == null ? null : TableMotivoCrd.getDataSetInstance().get(codeMotivo));
			// Only tipoCredito 2 stores "DEV"; null or any other value stores "DES".
			det.setTipoCred(Long.valueOf(2L).equals(tipoCredito) ? "DEV" : "DES");
			det.setVlCredito(valor);
			NotaCredDet.getDataSetInstance().insert(det);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/**
	 * Rectifies the credit of a line of a credit note by the amount: the line's credit is reduced by it, and the item is added
	 * to the new invoice (invoice I or invoice II of the series) that takes the rectified amount.
	 */
	@RuleExecution(name = "retificarItemNotaCredito", description = "Retifica um item de uma nota de crédito")
	public RuleResult<String> retificarItemNotaCredito(Long idIFinanceira, Long idSerie, Long numberNotaCred, Long numberItemCred,
			Long idIFinanceiraFatura, Long idSerieFatura, Long numberFaturaI, Long numberFaturaII, Long numberConta, Long itemConta,
			Double valor, Long codeMoeda, String reembolsar, String p14, String p15, String p16) {
		try {
			NotaCredDet det = NotaCredDet.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
					.equals("id.numberNotaCred", numberNotaCred).equals("id.numberItemCred", numberItemCred).singleValue();
			if (det == null)
				return new RuleResult<String>(new BusinessException("Item " + numberItemCred + " da nota de crédito " + numberNotaCred + " inexistente"));
			// BigDecimal.valueOf goes through the double's shortest decimal text, so 12.3 stays
			// 12.3. A null amount rectifies zero.
			BigDecimal retificar = valor == null ? BigDecimal.ZERO : BigDecimal.valueOf(valor);
			BigDecimal credito = det.getVlCredito() == null ? BigDecimal.ZERO : det.getVlCredito();
			// The amount must lie between 0 and the line's current credit.
			if (retificar.signum() < 0 || retificar.compareTo(credito) > 0)
				return new RuleResult<String>(new BusinessException("Valor a retificar superior ao crédito do item"));
			// the first call (invoice I) rectifies the credit; the second one (invoice II) only adds the item to that invoice
			if (numberFaturaI != null && numberFaturaI != 0) {
				// Worked case: a credit of 50 rectified by 20 leaves 30.
				det.setVlCredito(credito.subtract(retificar));
				NotaCredDet.getDataSetInstance().update(det);
				// the line's receipt is its credit: it shrinks with it, and so what it spent on the item
				Recebimentos recebimento = det.getRecebimentos() == null ? null : alratro.getCXA().getRecebimentosDataSet().query()
						.equals("id.numberConta", numberConta).equals("id.numberRecebimento", det.getRecebimentos().getId().getNumberRecebimento()).singleValue();
				// Finds the part of that receipt that was spent on this item, if any.
				RecebItems gasto = recebimento == null ? null : RecebItems.getDataSetInstance().query().equals("id.numberConta", numberConta)
						.equals("id.numberRecebimento", recebimento.getId().getNumberRecebimento()).equals("id.itemConta", itemConta).singleValue();
				// The receipt shrinks by the same amount as the credit, keeping the two equal.
				if (recebimento != null)
					alratro.getCXA().getRecebimentosDataSet().update(recebimento.setVlRecebido(recebimento.getVlRecebido().subtract(retificar)));
				// The amount spent on the item shrinks too but never below zero: a 15 line
				// rectified by 20 ends at 0.
				if (gasto != null)
					RecebItems.getDataSetInstance().update(gasto.setVlRecebido(gasto.getVlRecebido().subtract(retificar).max(BigDecimal.ZERO)));
			}
			Long numberFatura = numberFaturaI != null && numberFaturaI != 0 ? numberFaturaI : numberFaturaII;
			// The invoice institution defaults to the credit note's institution.
			Long instituicao = idIFinanceiraFatura != null ? idIFinanceiraFatura : idIFinanceira;
			// A null or zero invoice number leaves no invoice, so no line is added below.
			Facturas fatura = numberFatura == null || numberFatura == 0 ? null : getFatura(instituicao, idSerieFatura, numberFatura);
			Itemscc item = getItemConta(numberConta, itemConta);
			if (fatura != null && item != null) {
				List<DetalhesFactura> linhas = getLinhasFatura(instituicao, idSerieFatura, numberFatura);
				boolean existe = false;
				// Checks whether the item is already on that invoice, so a second call with the
				// same item adds no duplicate line.
				for (DetalhesFactura linha : linhas)
					existe |= linha.getItemscc() != null && itemConta.equals(linha.getItemscc().getId().getItemConta());
				if (!existe) {
					DetalhesFactura linha = DetalhesFactura.getDataSetInstance().newDataInstance();
					DetalhesFacturaId linhaId = new DetalhesFacturaId();
					linhaId.setIdifinanceira(instituicao);
					linhaId.setIdserie(idSerieFatura);
					linhaId.setNumberFactura(numberFatura);
					linhaId.setNumberItem((long) linhas.size() + 1);
					linha.setId(linhaId);
					linha.setDescItem(item.getDescItem());
					linha.setFacturas(fatura);
					linha.setItemscc(item);
					// The item's invoiced flag is not set here; finalizarFactura marks the
					// invoice's items afterwards.
					DetalhesFactura.getDataSetInstance().insert(linha);
				}
			}
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Creates the (empty) invoice that takes the amounts rectified from credit notes of the account, in the series given (or the
	 * one in use). Returns "series:invoiceI:invoiceII" (a second invoice is never needed here: 0).
	 */
	@RuleExecution(name = "criarFaturaParaRetificacaoNotaCredito", description = "Cria a fatura para a retificação de notas de crédito")
	public RuleResult<String> criarFaturaParaRetificacaoNotaCredito(Long numberConta, Long idIFinanceira, Long idSerie, String tipoFatura,
			String considerarEntidade, String p6, String codeLectivo, String p8, String p9, String p10, Date dataCriacao) {
		try {
			Contascorrentes conta = getContaCorrente(numberConta);
			if (conta == null)
				return new RuleResult<String>(new DataSetException("Conta corrente " + numberConta + " inexistente"));
			// The invoice series is the one given, or the current "F" series of the institution.
			Long serie = getSerieDocumento(idIFinanceira, idSerie, "F");
			// An empty item list gives an invoice without lines; the entity is added when
			// considerarEntidade is "S" in either case.
			Facturas fatura = inserirFatura(conta, idIFinanceira, serie, new ArrayList<Itemscc>(), "S".equalsIgnoreCase(considerarEntidade),
					dataCriacao);
			// Worked case: series 3, invoice 512 gives "3:512:0"; retificarItemNotaCredito then
			// receives 512 as invoice I.
			return new RuleResult<String>(true, serie + ":" + fatura.getId().getNumberFactura() + ":0");
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/** Issues the receipt of a credit note (in the credit note receipt series in use), one line per credit note line. */
	@RuleExecution(name = "criarReciboNotaCredito", description = "Cria o recibo de uma nota de crédito")
	public RuleResult<Boolean> criarReciboNotaCredito(Long idIFinanceira, Long idSerie, Long numberNotaCred) {
		try {
			NotaCred nota = getNotaCredito(idIFinanceira, idSerie, numberNotaCred);
			if (nota == null || isAnulado(nota.getEstado()))
				return new RuleResult<Boolean>(new BusinessException("A nota de crédito não existe ou está anulada"));
			// The receipt goes to the current "RN" series of the note's institution, never to a
			// series given by the caller.
			Long serie = getSerieDocumento(idIFinanceira, null, "RN");
			// Credit note receipts use their own key field names (idIfinanceiraRecbNc and the
			// others), so the paths passed here differ from the other documents'.
			long numero = proximoNumero(ReciboNotaCred.getDataSetInstance(), "id.idIfinanceiraRecbNc", "id.idSerieRecbNc", "id.numberRecbNc",
					idIFinanceira, serie, "RN");
			ReciboNotaCred recibo = ReciboNotaCred.getDataSetInstance().newDataInstance();
			ReciboNotaCredId id = new ReciboNotaCredId();
			id.setIdIfinanceiraRecbNc(idIFinanceira);
			id.setIdSerieRecbNc(serie);
			id.setNumberRecbNc(numero);
			recibo.setId(id);
			recibo.setContascorrentes(nota.getContascorrentes());
			recibo.setEstado(ESTADO_DOCUMENTO_NORMAL);
			recibo.setFacturas(nota.getFacturas());
			recibo.setTableEntidades(nota.getTableEntidades());
			// The header is inserted before the lines so each line can reference it.
			recibo = ReciboNotaCred.getDataSetInstance().insert(recibo);
			long linha = 0;
			// Lines follow the note's credit lines in their order, and each copies only the
			// currency.
			for (NotaCredDet det : NotaCredDet.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
					.equals("id.numberNotaCred", numberNotaCred).sortBy("id.numberItemCred").asList()) {
				ReciboNotaCredDet reciboDet = ReciboNotaCredDet.getDataSetInstance().newDataInstance();
				ReciboNotaCredDetId reciboDetId = new ReciboNotaCredDetId();
				reciboDetId.setIdIfinanceiraRecbNc(idIFinanceira);
				reciboDetId.setIdSerieRecbNc(serie);
				reciboDetId.setNumberRecbNc(numero);
				// This key stores the line number as a String: "1", "2" and so on.
				reciboDetId.setNumberitemrecbnc(String.valueOf(++linha));
				reciboDet.setId(reciboDetId);
				reciboDet.setReciboNotaCred(recibo);
				reciboDet.setTableMoedas(det.getTableMoedas());
				ReciboNotaCredDet.getDataSetInstance().insert(reciboDet);
			}
			actualizarSerie(idIFinanceira, serie, "RN");
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Cancels a credit note receipt, with the justification and remarks. */
	@RuleExecution(name = "anulaReciboNotaCredito", description = "Anula um recibo de nota de crédito")
	public RuleResult<String> anulaReciboNotaCredito(Long idIFinanceira, Long idSerie, Long numberRecibo, Long codeJustificacao,
			String observacoes) {
		try {
			ReciboNotaCred recibo = ReciboNotaCred.getDataSetInstance().query().equals("id.idIfinanceiraRecbNc", idIFinanceira)
					.equals("id.idSerieRecbNc", idSerie).equals("id.numberRecbNc", numberRecibo).singleValue();
			// A missing receipt and one already cancelled get the same refusal.
			if (recibo == null || isAnulado(recibo.getEstado()))
				return new RuleResult<String>(new BusinessException("O recibo da nota de crédito não existe ou já está anulado"));
			// The justification is optional; a null code leaves none set.
			recibo.setEstado(ESTADO_DOCUMENTO_ANULADO);
			recibo.setTableJustificacao(codeJustificacao == null ? null : TableJustificacao.getDataSetInstance().get(codeJustificacao));
			recibo.setObservacoes(observacoes);
			ReciboNotaCred.getDataSetInstance().update(recibo);
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * The credit note linked to a receipt of the account (the credit note lines that return the receipt), as "series/number";
	 * empty when none.
	 */
	@RuleExecution(name = "obterAssociacaoComNotaCredito", description = "Obtém a nota de crédito associada a um recebimento")
	public RuleResult<String> obterAssociacaoComNotaCredito(Long numberConta, Long numberRecebimento) {
		try {
			// Finds the credit lines linked to the receipt, as associarItemNotaCredito links them.
			for (NotaCredDet det : NotaCredDet.getDataSetInstance().query().equals("recebimentos.id.numberConta", numberConta)
					.equals("recebimentos.id.numberRecebimento", numberRecebimento).asList()) {
				NotaCred nota = getNotaCredito(det.getId().getIdIfinanceira(), det.getId().getIdSerie(), det.getId().getNumberNotaCred());
				// The first linked note that is not cancelled wins. Worked case: series 2, note 87
				// gives "2/87"; with none the value is "" rather than null.
				if (nota != null && !isAnulado(nota.getEstado()))
					return new RuleResult<String>(true, nota.getId().getIdSerie() + "/" + nota.getId().getNumberNotaCred());
			}
			return new RuleResult<String>(true, "");
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Issues a refund note of the account for the receipts (in the series given or the refund series in use), to the entity
	 * when given (> 0); the receipts are marked as refunded. Returns "institution:series:number".
	 */
	@RuleExecution(name = "criarReembolso", description = "Cria uma nota de reembolso")
	public RuleResult<String> criarReembolso(Session session, Long numberConta, Long idIFinanceira, Long idSerie, Long codeEntidade,
			List<Recebimentos> recebimentos, Long codeTipoPagamento, Long codeContaBancaria, Map<String, String> justificacoes) throws SQLException {
		try {
			Contascorrentes conta = getContaCorrente(numberConta);
			if (conta == null)
				return new RuleResult<String>(new DataSetException("Conta corrente " + numberConta + " inexistente"));
			// The refund series is the one given, or the current "NR" series of the institution.
			Long serie = getSerieDocumento(idIFinanceira, idSerie, "NR");
			long numero = proximoNumero(Reembolso.getDataSetInstance(), "id.idIfinanceira", "id.idSerie", "id.numberReembolso", idIFinanceira,
					serie, "NR");
			Reembolso reembolso = Reembolso.getDataSetInstance().newDataInstance();
			ReembolsoId id = new ReembolsoId();
			id.setIdIfinanceira(idIFinanceira);
			id.setIdSerie(serie);
			id.setNumberReembolso(numero);
			reembolso.setId(id);
			reembolso.setContascorrentes(conta);
			reembolso.setContascorrentesId(numberConta);
			reembolso.setDateEmissao(new Date());
			reembolso.setEstado(ESTADO_DOCUMENTO_NORMAL);
			// Only a positive entity code sets an entity; null, zero or a negative code leaves
			// none.
			if (codeEntidade != null && codeEntidade > 0)
				reembolso.setTableEntidades(alratro.getCXA().getTableEntidadesDataSet().get(codeEntidade));
			reembolso = Reembolso.getDataSetInstance().insert(reembolso);
			long linha = 0;
			// A null list is treated as empty and gives a refund note without lines.
			for (Recebimentos recebimento : recebimentos == null ? new ArrayList<Recebimentos>() : recebimentos) {
				ReembolsoDet det = ReembolsoDet.getDataSetInstance().newDataInstance();
				ReembolsoDetId detId = new ReembolsoDetId();
				detId.setIdifinanceira(idIFinanceira);
				detId.setIdserie(serie);
				detId.setNumberReembolso(numero);
				// Lines are numbered 1, 2, 3 in the order of the list.
				detId.setNumberItem(++linha);
				det.setId(detId);
				det.setReembolso(reembolso);
				ReembolsoDet.getDataSetInstance().insert(det);
				// Each receipt is reloaded by its key, so the refunded flag is set on the stored
				// record and not on the caller's object.
				Recebimentos atual = alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", recebimento.getId().getNumberConta())
						.equals("id.numberRecebimento", recebimento.getId().getNumberRecebimento()).singleValue();
				if (atual != null) {
					atual.setReembolsado("S");
					alratro.getCXA().getRecebimentosDataSet().update(atual);
				}
			}
			actualizarSerie(idIFinanceira, serie, "NR");
			// Worked case: institution 1, series 4, note 33 gives "1:4:33".
			return new RuleResult<String>(true, idIFinanceira + ":" + serie + ":" + numero);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/** The next receipt number of the account. */
	private long proximoRecebimento(Long numberConta) throws DataSetException {
		Recebimentos last = alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", numberConta)
				.sortBy("id.numberRecebimento", SortMode.DESCENDING).filterResults(0, 1).singleValue();
		// Receipts are numbered per account, starting at 1; associarItemNotaCredito reads this
		// same value to predict the number inserirRecebimento will use.
		return last == null ? 1L : last.getId().getNumberRecebimento() + 1;
	}

	/**
	 * Registers a receipt of the account (amount, date, reference, payment type, bank account, financial institution) and uses
	 * it to pay the items given ("," separated), each up to what is still owed.
	 */
	@RuleExecution(name = "inserirRecebimento", description = "Insere um recebimento numa conta corrente")
	public RuleResult<String> inserirRecebimento(Long numberConta, String itensConta, Long codeMoeda, Date dataRecebimento, BigDecimal valor,
			String referencia, String codeTipoPagamento, String codeContaBancaria, boolean valorMoedaReferencia, String p10, String p11,
			boolean p12, String p13, String idIFinanceira) {
		try {
			// The account must exist; it is then read once more to link it to the receipt.
			if (getContaCorrente(numberConta) == null)
				return new RuleResult<String>(new DataSetException("Conta corrente " + numberConta + " inexistente"));
			// Zero and negative amounts are refused before anything is stored.
			if (valor == null || valor.signum() <= 0)
				return new RuleResult<String>(new BusinessException("Valor do recebimento inválido"));
			// with no currency given, the payment is in the reference currency (the configuration's)
			if (codeMoeda == null && getConfigCXA() != null)
				codeMoeda = getConfigCXA().getTableMoedasByCdMoedaId();
			Recebimentos recebimento = alratro.getCXA().getRecebimentosDataSet().newDataInstance();
			RecebimentosId id = new RecebimentosId();
			id.setNumberConta(numberConta);
			// The number comes from proximoRecebimento, which is what lets associarItemNotaCredito
			// find this receipt afterwards.
			id.setNumberRecebimento(proximoRecebimento(numberConta));
			recebimento.setId(id);
			recebimento.setContascorrentes(getContaCorrente(numberConta));
			recebimento.setDateRecebimento(dataRecebimento);
			recebimento.setDateCriacao(new Date());
			recebimento.setDateAutomatica(new Date());
			recebimento.setVlRecebido(valor);
			// a new payment is neither printed, refunded, exported nor returned
			recebimento.setCodeImpresso('N').setReembolsado("N").setCodeExportadoA("N").setCodeExportadoR("N").setDevolvido("N");
			// the amount in the reference currency: the amount itself when given in it, else converted on the date received
			BigDecimal valorRef = valorMoedaReferencia ? valor : converteValorParaMoedaRef(valor, codeMoeda, dataRecebimento).getResult();
			// The amount in the reference currency is stored by field name through setAttribute.
			recebimento.setAttribute(Recebimentos.Fields.VLRECEBIDOREF, valorRef);
			recebimento.setDescReferencia(referencia);
			if (codeMoeda != null)
				recebimento.setTableMoedas(TableMoedas.getDataSetInstance().get(codeMoeda));
			// Blank codes leave their fields unset. A code that is not a number throws
			// NumberFormatException before the insert below, so the call fails with nothing
			// stored.
			if (codeTipoPagamento != null && !codeTipoPagamento.trim().isEmpty())
				recebimento.setTableTippagId(Long.valueOf(codeTipoPagamento.trim()));
			if (codeContaBancaria != null && !codeContaBancaria.trim().isEmpty())
				recebimento.setContaBancProxyFromId(Long.valueOf(codeContaBancaria.trim()));
			if (idIFinanceira != null && !idIFinanceira.trim().isEmpty())
				recebimento.setIfinanceiraId(Long.valueOf(idIFinanceira.trim()));
			recebimento = alratro.getCXA().getRecebimentosDataSet().insert(recebimento);
			// disponivel holds the part of the receipt not yet spent on items.
			BigDecimal disponivel = valor;
			// Items are paid in the order given, each with the lesser of what it owes and what
			// remains. Worked case: 100 over items "3,5" owing 60 and 70 pays 60 to item 3 and 40
			// to item 5.
			if (itensConta != null)
				for (String itemConta : itensConta.split(",")) {
					// Blank entries are skipped, and so are the remaining items once the amount is
					// used up.
					if (itemConta.trim().isEmpty() || disponivel.signum() <= 0)
						continue;
					// An entry that is not a number throws NumberFormatException at this point,
					// after the receipt and any earlier lines were inserted; this method does not
					// remove them.
					Itemscc item = getItemConta(numberConta, Long.valueOf(itemConta.trim()));
					if (item == null)
						continue;
					// The debt here leaves out credits, since no invoice line is passed.
					BigDecimal pagar = getValorEmDivida(item, null).min(disponivel);
					if (pagar.signum() <= 0)
						continue;
					inserirLinhaRecebimento(recebimento, item, pagar, null);
					disponivel = disponivel.subtract(pagar);
				}
			// Any amount left over stays on the receipt without being spent on an item.
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		} catch (NumberFormatException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * The key takes the account and number from the receipt and the item number from the item;
	 * currency and institution come from the item, and the invoice may be null.
	 */
	private RecebItems inserirLinhaRecebimento(Recebimentos recebimento, Itemscc item, BigDecimal valor, Facturas fatura)
			throws DataSetException {
		RecebItems linha = RecebItems.getDataSetInstance().newDataInstance();
		RecebItemsId id = new RecebItemsId();
		id.setNumberConta(recebimento.getId().getNumberConta());
		id.setNumberRecebimento(recebimento.getId().getNumberRecebimento());
		id.setItemConta(item.getId().getItemConta());
		linha.setId(id);
		linha.setRecebimentos(recebimento);
		linha.setItemscc(item);
		linha.setVlRecebido(valor);
		linha.setTableMoedas(item.getTableMoedas());
		linha.setIfinanceira(item.getIfinanceira());
		linha.setFacturas(fatura);
		return RecebItems.getDataSetInstance().insert(linha);
	}

	/**
	 * Uses the amount of the receipt of the account to pay the item (on its invoice I, or II). Returns null when done, or the
	 * business message why it cannot be done.
	 */
	@RuleExecution(name = "inserirItemRecebimento", description = "Associa um item de conta a um recebimento")
	public RuleResult<String> inserirItemRecebimento(Long numberConta, Long itemConta, Long numberRecebimento, BigDecimal valor,
			Date data, Long idIFinanceira, Long idSerieFaturaI, Long idSerieFaturaII, Long numberFaturaI, Long numberFaturaII) {
		try {
			Itemscc item = getItemConta(numberConta, itemConta);
			Recebimentos recebimento = alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).singleValue();
			// Business refusals come back as successful results carrying the message, while a null
			// value means the amount was applied. Callers must test the value, not the success
			// flag.
			if (item == null || recebimento == null || recebimento.getDateAnulacao() != null)
				return new RuleResult<String>(true, "O item " + itemConta + " ou o recebimento " + numberRecebimento + " não existe");
			if (valor == null || valor.signum() <= 0)
				return new RuleResult<String>(true, "Valor a utilizar inválido para o item " + itemConta);
			// The amount may not exceed what the item still owes; credits are not counted in that
			// debt.
			if (valor.compareTo(getValorEmDivida(item, null)) > 0)
				return new RuleResult<String>(true, "O valor a utilizar excede o valor em dívida do item " + itemConta);
			BigDecimal usado = BigDecimal.ZERO;
			// Adds up what this receipt has already spent on items.
			for (RecebItems linha : RecebItems.getDataSetInstance().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).asList())
				usado = usado.add(linha.getVlRecebido() == null ? BigDecimal.ZERO : linha.getVlRecebido());
			// Worked case: a 100 receipt that has spent 70 refuses 40 and accepts 30. A receipt
			// with a null amount has no limit.
			if (recebimento.getVlRecebido() != null && usado.add(valor).compareTo(recebimento.getVlRecebido()) > 0)
				return new RuleResult<String>(true, "O valor a utilizar excede o valor disponível do recebimento " + numberRecebimento);
			Facturas fatura = null;
			if (numberFaturaI != null)
				fatura = getFatura(idIFinanceira, idSerieFaturaI, numberFaturaI);
			if (fatura == null && numberFaturaII != null)
				fatura = getFatura(idIFinanceira, idSerieFaturaII, numberFaturaII);
			RecebItems existente = RecebItems.getDataSetInstance().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).equals("id.itemConta", itemConta).singleValue();
			// The line key includes the item, so there is one line per item and receipt: a second
			// use adds to its amount and keeps the invoice already on it.
			if (existente != null) {
				existente.setVlRecebido(existente.getVlRecebido() == null ? valor : existente.getVlRecebido().add(valor));
				RecebItems.getDataSetInstance().update(existente);
			} else
				inserirLinhaRecebimento(recebimento, item, valor, fatura);
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Rectifies a receipt of the account: the items it paid are released; with anular "S" the receipt is also cancelled (dated
	 * today).
	 */
	@RuleExecution(name = "retificarRecebimento", description = "Retifica um recebimento")
	public RuleResult<String> retificarRecebimento(Long numberConta, Long numberRecebimento, Long codeJustificacao, String observacoes,
			String anular) {
		try {
			Recebimentos recebimento = alratro.getCXA().getRecebimentosDataSet().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).singleValue();
			if (recebimento == null || recebimento.getDateAnulacao() != null)
				return new RuleResult<String>(new BusinessException("O recebimento não existe ou está anulado"));
			// Deleting every line of the receipt releases the items it paid, so getValorPago drops
			// by those amounts.
			for (RecebItems linha : RecebItems.getDataSetInstance().query().equals("id.numberConta", numberConta)
					.equals("id.numberRecebimento", numberRecebimento).asList())
				RecebItems.getDataSetInstance().delete(linha);
			// With "S" in either case, the receipt gets today's cancellation date and printed code
			// 'A', so getRecebimentosItem no longer counts it. Without it, the receipt keeps its
			// full amount with nothing spent.
			if ("S".equalsIgnoreCase(anular)) {
				recebimento.setDateAnulacao(new Date());
				recebimento.setCodeImpresso('A');
				alratro.getCXA().getRecebimentosDataSet().update(recebimento);
			}
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/* Validations of cancellations: the result lists the documents that depend on what is cancelled, as "document|type,..." separated by ";" (blank when none). */

	/** Checks that the item of the account may be cancelled: it exists, is not cancelled, nothing of it is paid nor invoiced. */
	@RuleExecution(name = "validaAnulacaoItemConta", description = "Valida a anulação de um item de conta corrente")
	public RuleResult<String> validaAnulacaoItemConta(Long numberConta, Long itemConta, String temDescricao) {
		try {
			Itemscc item = getItemConta(numberConta, itemConta);
			// A missing item and one already cancelled ('S' in either case) get the same refusal.
			if (item == null || (item.getCodeAnulado() != null && Character.toUpperCase(item.getCodeAnulado()) == 'S'))
				return new RuleResult<String>(new BusinessException("O item " + itemConta + " não existe ou já está anulado"));
			// Any amount paid, even partly, blocks the cancellation.
			BigDecimal pago = getValorPago(item).getResult();
			if (pago != null && pago.signum() > 0)
				return new RuleResult<String>(new BusinessException("O item " + itemConta + " tem pagamentos"));
			// Being on any non-cancelled invoice also blocks it.
			if (!obterFaturasContaItem(numberConta, itemConta, false).getResult().isEmpty())
				return new RuleResult<String>(new BusinessException("O item " + itemConta + " está faturado"));
			// Success carries an empty string, not null.
			return new RuleResult<String>(true, "");
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/** Cancels an item of the account (after validaAnulacaoItemConta). */
	@RuleExecution(name = "anulaItemConta", description = "Anula um item de conta corrente")
	public RuleResult<String> anulaItemConta(Long numberConta, Long itemConta, Long codeJustificacao) {
		// Validation is repeated here, and its refusal is returned as is.
		RuleResult<String> validacao = validaAnulacaoItemConta(numberConta, itemConta, null);
		if (!validacao.isSuccess())
			return validacao;
		try {
			Itemscc item = getItemConta(numberConta, itemConta);
			// Only the cancelled flag changes; payments and invoices were already ruled out by the
			// validation.
			item.setCodeAnulado('S');
			alratro.getCXA().getItemsccDataSet().update(item);
			return new RuleResult<String>(true, null);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Checks that a financial document (F invoice, R receipt, NC credit note, NR refund note, RN credit note receipt) may be
	 * cancelled: it exists and is not cancelled, and it is within the cancellation limit (days) configured for its type.
	 */
	@RuleExecution(name = "validaAnulacaoDocumento", description = "Valida a anulação de um documento financeiro")
	public RuleResult<String> validaAnulacaoDocumento(Long idIFinanceira, Long idSerie, Long numberDocumento, Date dataCriacao,
			String tipoDocumento, String temDependencias) {
		try {
			Object estado;
			// Each type loads its own document. Any type other than F, R, NC and NR, null and "RE"
			// included, is looked up as a credit note receipt.
			if ("F".equals(tipoDocumento)) {
				Facturas f = getFatura(idIFinanceira, idSerie, numberDocumento);
				estado = f == null ? null : f.getCodeEstado();
				// An invoice with a live receipt is refused before its own state is checked.
				if (f != null && temReciboActivo(f))
					return new RuleResult<String>(new BusinessException("A fatura tem recibo; anule primeiro o recibo"));
			} else if ("R".equals(tipoDocumento)) {
				Recibos r = getRecibo(idIFinanceira, idSerie, numberDocumento);
				estado = r == null ? null : r.getCodeEstado();
			} else if ("NC".equals(tipoDocumento)) {
				NotaCred n = getNotaCredito(idIFinanceira, idSerie, numberDocumento);
				estado = n == null ? null : n.getEstado();
			} else if ("NR".equals(tipoDocumento)) {
				Reembolso n = Reembolso.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
						.equals("id.numberReembolso", numberDocumento).singleValue();
				estado = n == null ? null : n.getEstado();
			} else {
				ReciboNotaCred n = ReciboNotaCred.getDataSetInstance().query().equals("id.idIfinanceiraRecbNc", idIFinanceira)
						.equals("id.idSerieRecbNc", idSerie).equals("id.numberRecbNc", numberDocumento).singleValue();
				estado = n == null ? null : n.getEstado();
			}
			// A null state stands both for a missing document and for a document without state,
			// and both are refused.
			if (estado == null || isAnulado(estado))
				return new RuleResult<String>(new BusinessException("O documento não existe ou já está anulado"));
			// The limit is read per document type; without a configuration row, any age is
			// allowed.
			ConfigAnulacaoDoc config = ConfigAnulacaoDoc.getDataSetInstance().query().equals("tipoDoc", tipoDocumento).singleValue();
			// The limit is enforced only when it is all digits and a creation date was given.
			if (config != null && config.getLimiteAnulacao() != null && dataCriacao != null
					&& config.getLimiteAnulacao().trim().matches("\\d+")) {
				// Whole days elapsed, rounded down: 10.5 days counts as 10, which a limit of 10
				// allows, while 11 days is refused.
				long dias = (System.currentTimeMillis() - dataCriacao.getTime()) / (24L * 60 * 60 * 1000);
				if (dias > Long.parseLong(config.getLimiteAnulacao().trim()))
					return new RuleResult<String>(new BusinessException("Ultrapassado o prazo de anulação do documento"));
			}
			return new RuleResult<String>(true, "");
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/* Payment plans (PLANO_PAGTO) */

	private PlanoPagto getPlanoPagamento(long numberConta, Long id) throws DataSetException {
		// The plan must belong to the account; another account's plan is treated as missing.
		return PlanoPagto.getDataSetInstance().query().equals("contascorrentes.numberConta", numberConta).equals("id", id).singleValue();
	}

	private RuleResult<Boolean> mudarEstadoPlano(long numberConta, Long id, Long estadoAtual, Long novoEstado) {
		try {
			PlanoPagto plano = getPlanoPagamento(numberConta, id);
			// The move happens only from the expected current state; the plan's state is compared
			// with Long.equals.
			if (plano == null || !estadoAtual.equals(plano.getEstado()))
				return new RuleResult<Boolean>(new BusinessException("O plano de pagamento " + id + " não existe ou não está pendente"));
			plano.setEstado(novoEstado);
			PlanoPagto.getDataSetInstance().update(plano);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** Authorises a requested payment plan of the account (it becomes active). */
	@RuleExecution(name = "autorizarPlanoPagamento", description = "Autoriza um plano de pagamento")
	public RuleResult<Boolean> autorizarPlanoPagamento(long numberConta, Long planoPagamentoID) {
		// Moves a plan from requested (0) to active (1).
		return mudarEstadoPlano(numberConta, planoPagamentoID, ESTADO_PLANO_PAGAMENTO_PEDIDO, ESTADO_PLANO_PAGAMENTO_ATIVO);
	}

	/** Rejects a requested payment plan of the account. */
	@RuleExecution(name = "rejeitarPlanoPagamento", description = "Rejeita um plano de pagamento")
	public RuleResult<Boolean> rejeitarPlanoPagamento(long numberConta, Long planoPagamentoID, String commit) {
		// Moves a plan from requested (0) to rejected (4).
		return mudarEstadoPlano(numberConta, planoPagamentoID, ESTADO_PLANO_PAGAMENTO_PEDIDO, ESTADO_PLANO_PAGAMENTO_REJEITADO);
	}

	/**
	 * Updates an active payment plan of the account: an instalment whose items are paid becomes settled; the plan is in
	 * default when the instalments overdue and unsettled reach its default limit, otherwise active.
	 */
	@RuleExecution(name = "atualizarPlanoPagamento", description = "Atualiza um plano de pagamento")
	public RuleResult<Boolean> atualizarPlanoPagamento(long numberConta, Long planoPagamentoID, String commit) {
		try {
			PlanoPagto plano = getPlanoPagamento(numberConta, planoPagamentoID);
			// Only plans that are active or in default can be updated.
			if (plano == null || !(ESTADO_PLANO_PAGAMENTO_ATIVO.equals(plano.getEstado())
					|| ESTADO_PLANO_PAGAMENTO_INCUMPRIMENTO.equals(plano.getEstado())))
				return new RuleResult<Boolean>(new BusinessException("O plano de pagamento " + planoPagamentoID + " não está ativo"));
			// The plan's items are read once and matched against each instalment in memory.
			List<PlanoPagtoItem> itens = PlanoPagtoItem.getDataSetInstance().query().equals("planoPagto.id", planoPagamentoID).asList();
			Date hoje = new Date();
			long vencidas = 0;
			for (PlanoPagtoPrest prestacao : PlanoPagtoPrest.getDataSetInstance().query().equals("planoPagtoProxyFromId", planoPagamentoID)
					.sortBy("numberPrestacao").asList()) {
				boolean liquidada = true;
				// An instalment is settled when every item linked to it owes zero or less. An
				// instalment with no linked items stays settled, because the flag starts true.
				for (PlanoPagtoItem item : itens)
					if (prestacao.getId().equals(item.getPlanoPagtoPrestProxyFromId()) && item.getItemscc() != null)
						liquidada &= getValorEmDivida(item.getItemscc(), null).signum() <= 0;
				prestacao.setLiquidada(liquidada ? "S" : "N");
				// Every instalment's flag is rewritten, so an item that owes again turns a settled
				// instalment back to "N".
				PlanoPagtoPrest.getDataSetInstance().update(prestacao);
				// Only unsettled instalments whose due date has passed count as overdue.
				if (!liquidada && prestacao.getDateVencimento() != null && prestacao.getDateVencimento().before(hoje))
					vencidas++;
			}
			// Worked case: with a limit of 2, two overdue instalments put the plan in default and
			// one keeps it active. Without a limit the plan is set back to active, even from
			// default.
			plano.setEstado(plano.getNumberPrestPpagtoIncump() != null && vencidas >= plano.getNumberPrestPpagtoIncump() && vencidas > 0
					? ESTADO_PLANO_PAGAMENTO_INCUMPRIMENTO : ESTADO_PLANO_PAGAMENTO_ATIVO);
			PlanoPagto.getDataSetInstance().update(plano);
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/** The public (active) fees. */
	@RuleExecution(name = "getEmolumentosPublicos", description = "Obtém os emolumentos públicos")
	public RuleResult<pt.bratevex.dif.model.dataset.Query<TableEmolume>> getEmolumentosPublicos() {
		// The query is returned without being run: active fees, sorted by description; the caller
		// executes it.
		return new RuleResult<pt.bratevex.dif.model.dataset.Query<TableEmolume>>(true,
				alratro.getCXA().getTableEmolumeDataSet().query().equals("activo", "S").sortBy("descEmolume"));
	}

	/** Adds a fee of the price table to the account (its value from the price table, MANU_CXA.VALOR_EMOLUMENTO); returns the new item number. */
	@RuleExecution(name = "insertEmolumentoContaCorrente", description = "Insere um emolumento numa conta corrente")
	public RuleResult<Long> insertEmolumentoContaCorrente(Long numberConta, Long codeTabelaPrecos, Long codeEmolumento, String descricao,
			String codeLectivo) {
		// Passing null as the value makes the other overload take the price from the database
		// function.
		return insertEmolumentoContaCorrente(numberConta, codeTabelaPrecos, codeEmolumento, descricao, codeLectivo, null);
	}

	/** Adds a fee of the price table to the account with the value given (the price table's when null); returns the new item number. */
	@RuleExecution(name = "insertEmolumentoContaCorrente", description = "Insere um emolumento numa conta corrente")
	public RuleResult<Long> insertEmolumentoContaCorrente(Long numberConta, Long codeTabelaPrecos, Long codeEmolumento, String descricao,
			String codeLectivo, BigDecimal valor) {
		try {
			Contascorrentes conta = getContaCorrente(numberConta);
			TableEmolume emolumento = alratro.getCXA().getTableEmolumeDataSet().get(codeEmolumento);
			if (conta == null || emolumento == null)
				return new RuleResult<Long>(new DataSetException("Conta corrente " + numberConta + " ou emolumento " + codeEmolumento + " inexistente"));
			// The price row may be missing; then the fee's own tax applies and the currency stays
			// null.
			Emolumes preco = Emolumes.getDataSetInstance().query().equals("id.codePreco", codeTabelaPrecos).equals("id.codeEmolume", codeEmolumento)
					.singleValue();
			// Only a null value is priced by MANU_CXA.VALOR_EMOLUMENTO; a value given, zero
			// included, is kept.
			if (valor == null)
				valor = StoredProceduresUtil.callNumberFunction(alratro.getSession(), "MANU_CXA.VALOR_EMOLUMENTO", numberConta, codeTabelaPrecos,
						codeEmolumento, null);
			// The next item number is the account's highest plus one, or 1 when the account has no
			// items.
			Itemscc last = alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", numberConta)
					.sortBy("id.itemConta", SortMode.DESCENDING).filterResults(0, 1).singleValue();
			Itemscc item = alratro.getCXA().getItemsccDataSet().newDataInstance();
			ItemsccId id = new ItemsccId();
			id.setNumberConta(numberConta);
			id.setItemConta(last == null ? 1L : last.getId().getItemConta() + 1);
			item.setId(id);
			item.setContascorrentes(conta);
			item.setContascorrentesId(numberConta);
			item.setCodePreco(codeTabelaPrecos);
			item.setCodeProduto(codeEmolumento);
			item.setDescItem(descricao != null ? descricao : emolumento.getDescEmolume());
			// A null price from the database function becomes zero.
			item.setVlTotal(valor == null ? BigDecimal.ZERO : valor);
			item.setIfinanceira(emolumento.getIfinanceira());
			item.setTableIvas(preco != null && preco.getTableIvas() != null ? preco.getTableIvas() : emolumento.getTableIvas());
			item.setTableMoedas(preco == null ? null : preco.getTableMoedas());
			if (codeLectivo != null)
				item.setTableLectivoByCdLectAlu(pt.bratevex.alratro.model.data.cse.TableLectivo.getDataSetInstance().get(codeLectivo));
			// The item starts neither cancelled nor invoiced, so criarFatura can pick it up.
			item.setCodeAnulado('N');
			item.setItemFacturado('N');
			item.setDateAutomatica(new Date());
			item = alratro.getCXA().getItemsccDataSet().insert(item);
			return new RuleResult<Long>(true, item.getId().getItemConta());
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		} catch (SQLException e) {
			return new RuleResult<Long>(e);
		}
	}

	/* Tuition */

	/**
	 * Prepares the tuition calculation request of the student for the school year: when the calculation is allowed
	 * (CXA.F_PERMITIR_CALCULO_PROPINA answers "S"), returns the request ("account:year:course:student"); blank otherwise.
	 */
	@RuleExecution(name = "prepararPedidoCalcPropina", description = "Prepara o pedido de cálculo de propinas de um aluno")
	public RuleResult<String> prepararPedidoCalcPropina(String codeLectivo, Long codeCurso, Long codeAluno) {
		try {
			// An account is required; a student without one gets an empty request, with success.
			Contascorrentes conta = getContaCorrenteAluno(codeCurso, codeAluno).getResult();
			if (conta == null)
				return new RuleResult<String>(true, "");
			String permitir = CXAStoredProcedures.permitirCalculoPropina(alratro.getSession(), conta.getNumberConta(), codeLectivo, true, true);
			// A request is made only when the database function answers "S". Worked case: account
			// 1520, course 12, student 345 gives "1520:Y:12:345", with the year code as given in
			// place of Y.
			return new RuleResult<String>(true, "S".equals(permitir) ? conta.getNumberConta() + ":" + codeLectivo + ":" + codeCurso + ":" + codeAluno
					: "");
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		} catch (SQLException e) {
			return new RuleResult<String>(e);
		}
	}

	/** Ends the tuition calculation request with the number of items created and the messages of the calculation. */
	@RuleExecution(name = "finalizarPedidoCalcPropina", description = "Finaliza o pedido de cálculo de propinas")
	public RuleResult<String> finalizarPedidoCalcPropina(String pedido, String itensCriados, String mensagens) {
		// An empty request is refused; otherwise nothing is checked.
		if (pedido == null || pedido.trim().isEmpty())
			return new RuleResult<String>(new BusinessException("Pedido de cálculo de propinas inexistente"));
		// A null list of messages becomes empty, so the result always has three parts joined by
		// "|||".
		return new RuleResult<String>(true, pedido + "|||" + itensCriados + "|||" + (mensagens == null ? "" : mensagens));
	}

	/**
	 * Calculates the tuition of the student's account for the school year and price table: an item per instalment (PRESTACOES)
	 * of the tuition and modality given (-1: the default modality of each tuition of the year), unless the account already
	 * has it. Returns "itemsCreated|||messages|||[items created]" (the last part keeps the messages' part when they are blank).
	 */
	@RuleExecution(name = "calcularPropinas", description = "Calcula as propinas de um aluno")
	public RuleResult<String> calcularPropinas(String codeLectivo, Long codeTabelaPrecos, Long numberConta, Long codeCurso, Long codeAluno,
			Long codePropina, Long codeModalidade, String p8, String gerarFatura, String gerarFaturaPrestacoes, String utilizaDadosEntidade,
			String p12) {
		try {
			Contascorrentes conta = getContaCorrente(numberConta);
			if (conta == null)
				return new RuleResult<String>(new DataSetException("Conta corrente " + numberConta + " inexistente"));
			List<Long[]> propinas = new ArrayList<Long[]>();
			// An explicit pair is used only when both codes are positive. Otherwise, -1 included,
			// every tuition's default modality from getModalidadesPropinasCurso is used.
			if (codePropina != null && codePropina > 0 && codeModalidade != null && codeModalidade > 0)
				propinas.add(new Long[] { codePropina, codeModalidade });
			else
				for (GenericBeanAttributes modalidade : getModalidadesPropinasCurso(codeLectivo, codeCurso, codeAluno).getResult())
					if ("S".equals(modalidade.getAttributeAsString("CD_DEFAULT")))
						propinas.add(new Long[] { Long.valueOf(modalidade.getAttributeAsString("CD_PROPINA")),
								Long.valueOf(modalidade.getAttributeAsString("CD_MODALIDADE")) });
			StringBuilder mensagens = new StringBuilder();
			List<Long> criados = new ArrayList<Long>();
			for (Long[] propina : propinas) {
				// Instalments are picked by year, price table, tuition and modality, in instalment
				// order.
				List<pt.bratevex.alratro.model.data.cxa.Prestacoes> prestacoes = alratro.getCXA().getPrestacoesDataSet().query()
						.equals("id.codeLectivo", codeLectivo).equals("id.codePreco", codeTabelaPrecos).equals("id.codePropina", propina[0])
						.equals("id.codeModalidade", propina[1]).sortBy("id.numberPrestacao").asList();
				// A tuition without instalments adds a message but does not stop the others.
				if (prestacoes.isEmpty())
					mensagens.append("Sem prestações para a propina ").append(propina[0]).append(" / modalidade ").append(propina[1]).append(". ");
				for (pt.bratevex.alratro.model.data.cxa.Prestacoes prestacao : prestacoes) {
					// Duplicates are detected by description: an instalment whose description
					// already appears on a non-cancelled item of the account is skipped.
					if (alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", numberConta).equals("descItem", prestacao.getDescPrestacao())
							.notEquals("codeAnulado", 'S').count() > 0)
						continue;
					// The highest item is read again before each insert, so the new items get
					// consecutive numbers.
					Itemscc last = alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", numberConta)
							.sortBy("id.itemConta", SortMode.DESCENDING).filterResults(0, 1).singleValue();
					Itemscc item = alratro.getCXA().getItemsccDataSet().newDataInstance();
					ItemsccId id = new ItemsccId();
					id.setNumberConta(numberConta);
					id.setItemConta(last == null ? 1L : last.getId().getItemConta() + 1);
					item.setId(id);
					item.setContascorrentes(conta);
					item.setContascorrentesId(numberConta);
					item.setDescItem(prestacao.getDescPrestacao());
					item.setVlTotal(prestacao.getVlValor());
					item.setDatefimpag(prestacao.getDateVencimento());
					item.setIfinanceira(prestacao.getIfinanceira());
					item.setTableIvas(prestacao.getTableIvas());
					item.setTableMoedas(prestacao.getTableMoedas());
					item.setTableLectivoByCdLectAlu(prestacao.getTableLectivo());
					item.setCodeAnulado('N');
					item.setItemFacturado('N');
					item.setDateAutomatica(new Date());
					item = alratro.getCXA().getItemsccDataSet().insert(item);
					criados.add(item.getId().getItemConta());
				}
			}
			// An invoice is made only for items created in this call, and only when one of the two
			// flags is "S".
			if (!criados.isEmpty() && ("S".equalsIgnoreCase(gerarFatura) || "S".equalsIgnoreCase(gerarFaturaPrestacoes))) {
				RuleResult<Boolean> fatura = criarFatura(numberConta, criados, null, "S".equalsIgnoreCase(utilizaDadosEntidade));
				// A failed invoice adds its message instead of failing the calculation; the items
				// stay created.
				if (!fatura.isSuccess())
					mensagens.append(fatura.getException() == null ? "" : fatura.getException().getMessage());
			}
			// Worked case: items 41 and 42 created with no messages give "2||||||[41, 42]".
			return new RuleResult<String>(true, criados.size() + "|||" + mensagens.toString().trim() + "|||" + criados);
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		} catch (NumberFormatException e) {
			return new RuleResult<String>(e);
		}
	}

	/* SAF-T export */

	/** Number of records to export (documents of all types) in the period. */
	@RuleExecution(name = "processamentoSAFTTotalAExportar", description = "Obtém o total de registos a exportar no SAF-T")
	public RuleResult<Long> processamentoSAFTTotalAExportar(Session session, String modo, Date dataInicial, Date dataFinal, Long idIFinanceira,
			Boolean incluirSeriesIntegracao, Boolean incluirCodigoProduto) {
		// A null type makes processamentoSAFTTotalDocumento count both invoice and payment
		// documents.
		return processamentoSAFTTotalDocumento(session, dataInicial, dataFinal, idIFinanceira, null, incluirSeriesIntegracao);
	}

	/** The invoice lines of the period without tax code or tax percentage, one per line ("type series/number line"); blank when all valid. */
	@RuleExecution(name = "processamentoSAFTValidarDados", description = "Valida os dados a exportar no SAF-T")
	public RuleResult<String> processamentoSAFTValidarDados(Session session, String modo, Date dataInicial, Date dataFinal, Long idIFinanceira,
			Boolean incluirSeriesIntegracao) {
		try {
			List<Object> parametros = new ArrayList<Object>();
			// Same joins and filters as somarSAFT, except that cancelled documents are not
			// excluded; only lines without a tax code or percentage are selected.
			StringBuilder sql = new StringBuilder("SELECT D.InvoiceType, D.ID_SERIE, D.NR_DOCUMENTO, D.LineNumber FROM VWSAFT_SALES_INVOICES H,"
					+ " VWSAFT_SALES_INVOICES_DET D WHERE D.InvoiceType = H.InvoiceType AND D.ID_IFINANCEIRA = H.ID_IFINANCEIRA"
					+ " AND D.ID_SERIE = H.ID_SERIE AND D.NR_DOCUMENTO = H.NR_DOCUMENTO AND H.ID_IFINANCEIRA = ? AND H.DT_CRIACAO BETWEEN ? AND ?"
					+ " AND (D.TaxCode IS NULL OR D.TaxPercentage IS NULL)");
			parametros.add(idIFinanceira);
			parametros.add(dataInicial);
			parametros.add(dataFinal);
			if (!Boolean.TRUE.equals(incluirSeriesIntegracao))
				sql.append(" AND H.TIPO_SERIE <> 'I'");
			StringBuilder invalidos = new StringBuilder();
			for (GenericBeanAttributes row : new SQLDataSet<GenericBeanAttributes>(session, sql.toString(), SQLDialect.ORACLE, parametros).query()
					.asList())
				invalidos.append(row.getAttributeAsString("InvoiceType")).append(" ").append(row.getAttributeAsString("ID_SERIE")).append("/")
						.append(row.getAttributeAsString("NR_DOCUMENTO")).append(" ").append(row.getAttributeAsString("LineNumber")).append("\n");
			// trim removes the last line break, so an empty string means every line is valid.
			return new RuleResult<String>(true, invalidos.toString().trim());
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}

	/**
	 * Creates the current accounts (type E) of the entities of the documents to export that have none. The entities come from
	 * VWSAFT_ENTIDADES (the CustomerID is the entity code).
	 */
	@RuleExecution(name = "processamentoSAFTCriarContasEntidades", description = "Cria as contas correntes das entidades a exportar no SAF-T")
	public RuleResult<Boolean> processamentoSAFTCriarContasEntidades(Session session, String modo, Date dataInicial, Date dataFinal,
			Long idIFinanceira, Boolean incluirSeriesIntegracao) {
		try {
			List<Object> parametros = new ArrayList<Object>();
			parametros.add(idIFinanceira);
			for (GenericBeanAttributes row : new SQLDataSet<GenericBeanAttributes>(session,
					"SELECT DISTINCT CustomerID FROM VWSAFT_ENTIDADES WHERE ID_IFINANCEIRA = ?", SQLDialect.ORACLE, parametros).query().asList()) {
				String codigo = row.getAttributeAsString("CustomerID");
				// Only CustomerIDs that are all digits are treated as entity codes; any other id
				// is skipped.
				if (codigo == null || !codigo.trim().matches("\\d+"))
					continue;
				Long codeEntidade = Long.valueOf(codigo.trim());
				// An entity that already has an account is skipped, through the same path
				// criaContaCorrenteEntidade checks.
				if (alratro.getCXA().getContascorrentesDataSet().query().equals("tableEntidades.codeEntidad", codeEntidade).count() > 0)
					continue;
				pt.bratevex.alratro.model.data.cxa.TableEntidades entidade = alratro.getCXA().getTableEntidadesDataSet().get(codeEntidade);
				// An unknown entity code is skipped without error.
				if (entidade == null)
					continue;
				// Builds the same record as criaContaCorrenteEntidade, with only the entity
				// linked.
				Contascorrentes conta = novaContaCorrente(CONTA_CORRENTE_ENTIDADE);
				conta.setTableEntidades(entidade);
				alratro.getCXA().getContascorrentesDataSet().insert(conta);
			}
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/**
	 * Registers the log of the SAF-T export (institution data, options, file and the document counts and totals of the period).
	 * The log starts in state I (in progress, the export sets S or E); the result is its id.
	 */
	@RuleExecution(name = "processamentoSAFTRegistarLog", description = "Regista o log da exportação SAF-T")
	public RuleResult<Long> processamentoSAFTRegistarLog(Session session, Long idIFinanceira, String nome, String morada, String localidade,
			String codigoPostal, String descPostal, String concelho, String distrito, String pais, String nif, String estabelecimento,
			String conservatoria, String nrRegComercial, String observacoes, String motivoIsencaoCodigo, String motivoIsencaoDescricao,
			String espacoFiscal, String modo, Long ano, String periodo, Date dataInicial, Date dataFinal, String nomeFicheiro,
			Boolean cancelarCamposInvalidos, Boolean incluirSeriesIntegracao, Boolean incluirCodigoProduto, Map<String, String> messages) {
		try {
			LogEmissaoSaft log = LogEmissaoSaft.getDataSetInstance().newDataInstance();
			log.setIfinanceiraId(idIFinanceira);
			log.setNome(nome);
			log.setMorada(morada);
			log.setLocalidade(localidade);
			log.setCodePostal(codigoPostal);
			log.setDescPostal(descPostal);
			log.setConcelho(concelho);
			log.setDistrito(distrito);
			log.setNif(nif);
			log.setMotIseCode(motivoIsencaoCodigo);
			log.setMotIseDesc(motivoIsencaoDescricao);
			log.setEspacoFiscal(espacoFiscal);
			log.setNomeFicheiro(nomeFicheiro);
			// The log starts as "I"; the result gives the caller the id to update later.
			log.setCodeEstado("I");
			log.setDateEmissaoSaft(new Date());
			// The options are stored as "S" or "N"; only Boolean.TRUE gives "S".
			log.setCancCmpVazios(Boolean.TRUE.equals(cancelarCamposInvalidos) ? "S" : "N");
			log.setIncluirSeriesInt(Boolean.TRUE.equals(incluirSeriesIntegracao) ? "S" : "N");
			log.setIncluirCursoProduto(Boolean.TRUE.equals(incluirCodigoProduto) ? "S" : "N");
			// Each type is counted by its own query with the same period and series options as the
			// export.
			log.setNumberDocFt(processamentoSAFTTotalDocumento(session, dataInicial, dataFinal, idIFinanceira, "FT", incluirSeriesIntegracao).getResult());
			log.setNumberDocNc(processamentoSAFTTotalDocumento(session, dataInicial, dataFinal, idIFinanceira, "NC", incluirSeriesIntegracao).getResult());
			log.setNumberDocRb(processamentoSAFTTotalDocumento(session, dataInicial, dataFinal, idIFinanceira, "RB", incluirSeriesIntegracao).getResult());
			log.setNumberDocRe(processamentoSAFTTotalDocumento(session, dataInicial, dataFinal, idIFinanceira, "RE", incluirSeriesIntegracao).getResult());
			// The total is counted again with a null type rather than added up from the four
			// counts above.
			log.setNumberDocTotal(processamentoSAFTTotalDocumento(session, dataInicial, dataFinal, idIFinanceira, null, incluirSeriesIntegracao).getResult());
			// The four amounts come from the same sums the individual SAF-T value rules return.
			log.setVlDocFt(processamentoSAFTValorFaturas(session, dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao).getResult());
			log.setVlDocNc(processamentoSAFTValorNotasCredito(session, dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao).getResult());
			log.setVlDocRb(processamentoSAFTValorRecibos(session, dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao).getResult());
			log.setVlDocRe(processamentoSAFTValorRecibosEstorno(session, dataInicial, dataFinal, idIFinanceira, incluirSeriesIntegracao).getResult());
			// The id of the stored log is returned.
			return new RuleResult<Long>(true, LogEmissaoSaft.getDataSetInstance().insert(log).getId());
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/**
	 * The digital document (document repository id) of a financial document (TipoDocumentoCXA value). An invoice, receipt,
	 * credit or refund note without one gets its PDF, filled from the plain template the broker's handlers fill (the
	 * bundled "<template>.zip"), kept in the document repository and its id on the document.
	 */
	@RuleExecution(name = "gerarDocumentoDigital", description = "Gera o documento digital de um documento financeiro")
	public RuleResult<Long> gerarDocumentoDigital(Long idIFinanceira, Long idSerie, Long numberDocumento, String tipoDocumento,
			Map<String, String> messages) {
		try {
			Long idDocDigital = null;
			// A digital document is generated only when the record exists and has none yet;
			// otherwise the existing id is returned.
			if ("F".equals(tipoDocumento)) {
				Facturas f = getFatura(idIFinanceira, idSerie, numberDocumento);
				if (f != null && f.getIdDocDigital() == null)
					Facturas.getDataSetInstance().update(f.setIdDocDigital(criarDocumentoDigital("factura", "idFactura", idIFinanceira, idSerie, numberDocumento)));
				idDocDigital = f == null ? null : f.getIdDocDigital();
			} else if ("R".equals(tipoDocumento)) {
				Recibos r = getRecibo(idIFinanceira, idSerie, numberDocumento);
				if (r != null && r.getIdDocDigital() == null)
					Recibos.getDataSetInstance().update(r.setIdDocDigital(criarDocumentoDigital("recibo", "idRecibo", idIFinanceira, idSerie, numberDocumento)));
				idDocDigital = r == null ? null : r.getIdDocDigital();
			} else if ("NC".equals(tipoDocumento)) {
				NotaCred n = getNotaCredito(idIFinanceira, idSerie, numberDocumento);
				if (n != null && n.getIdDocDigital() == null)
					NotaCred.getDataSetInstance().update(n.setIdDocDigital(criarDocumentoDigital("nota_credito", "idNotaCredito", idIFinanceira, idSerie, numberDocumento)));
				idDocDigital = n == null ? null : n.getIdDocDigital();
			} else if ("NR".equals(tipoDocumento)) {
				Reembolso n = Reembolso.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
						.equals("id.numberReembolso", numberDocumento).singleValue();
				if (n != null && n.getIdDocDigital() == null)
					Reembolso.getDataSetInstance().update(n.setIdDocDigital(criarDocumentoDigital("nota_reembolso", "idNotaReembolso", idIFinanceira, idSerie, numberDocumento)));
				idDocDigital = n == null ? null : n.getIdDocDigital();
			} else if ("RE".equals(tipoDocumento)) {
				ReciboEstorno n = ReciboEstorno.getDataSetInstance().query().equals("id.idIfinanceira", idIFinanceira).equals("id.idSerie", idSerie)
						.equals("id.numberRecbEstorno", numberDocumento).singleValue();
				// Reversal receipts are only read here: an "RE" without a digital document is
				// refused, not generated.
				idDocDigital = n == null ? null : n.getIdDocDigital();
			}
			// A missing document, a document without an id, and an unknown type all end in this
			// refusal.
			if (idDocDigital == null)
				return new RuleResult<Long>(new BusinessException("O documento " + tipoDocumento + " " + idSerie + "/" + numberDocumento
						+ " não tem documento digital"));
			return new RuleResult<Long>(true, idDocDigital);
		} catch (Exception e) {
			return new RuleResult<Long>(e);
		}
	}

	/** The PDF of the bundled template filled with the document's ids, added to the document repository: its id. */
	private Long criarDocumentoDigital(String template, String parametroDocumento, Long idIFinanceira, Long idSerie, Long numberDocumento)
			throws Exception {
		DocumentResponseReportImpl document = new DocumentResponseReportImpl(template, ReportExportFormat.PDF);
		// The template is read from "<template>.zip" on the class path.
		try (java.util.zip.ZipInputStream zip = new java.util.zip.ZipInputStream(CXARules.class.getClassLoader().getResourceAsStream(template + ".zip"))) {
			// Skips entries until "<template>.jrxml", leaving the stream positioned at that
			// entry's content.
			while (!(template + ".jrxml").equals(zip.getNextEntry().getName()))
				;
			document.getReport().setTemplateInputStream(zip);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idIFinanceira", idIFinanceira);
		params.put("idSerie", idSerie);
		// The document number parameter is named per type (idFactura, idRecibo and so on), while
		// institution and series always use the same names.
		params.put(parametroDocumento, numberDocumento);
		document.getReport().setParameters(params);
		document.getReport().compileReport();
		// The report is filled with the JDBC connection of the directory's session.
		document.getReport().fillReportFromConnection(alratro.getSession().connection());
		DocumentRepositoryEntry entry = new DocumentRepositoryEntry();
		// Worked case: template "factura", institution 1, series 3, invoice 245 gives
		// "factura_1_3_245.pdf".
		entry.setName(template + "_" + idIFinanceira + "_" + idSerie + "_" + numberDocumento + ".pdf");
		entry.setFileName(entry.getName());
		entry.setMimeType(document.getMimeType());
		entry.setBytes(document.getReport().getBytes());
		entry.setCreationDate(new Date());
		// The repository id is what gerarDocumentoDigital stores on the document.
		return DIFIoCRegistry.get(IDocumentRepositoryManager.class).addDocument(entry).getId();
	}

	/* REFERENCIAS and JUROS_MORA have no attributes on the generated data model: they are read and written by SQL. */

	/**
	 * Records an active ATM reference (REFERENCIAS, type I) for each item of the account still owed (of the items given, ","
	 * separated, when given) that has none, numbered in sequence; returns them. No payment gateway is told of them.
	 */
	@RuleExecution(name = "criaReferenciasMB", description = "Cria as referências MB de uma conta corrente")
	public RuleResult<List<String>> criaReferenciasMB(Long numberConta, String itensConta) {
		try {
			Session session = alratro.getSession();
			List<String> referencias = new ArrayList<String>();
			// The next reference is the highest numeric reference in the whole table plus one.
			long proxima = ((Number) session.createSQLQuery("SELECT NVL(MAX(TO_NUMBER(REFERENCIA)), 0) + 1 FROM REFERENCIAS").uniqueResult()).longValue();
			// Selects the account's items that the database reports as owed and that still have no
			// reference.
			for (Object[] item : (List<Object[]>) session.createSQLQuery("SELECT ITEM_CONTA, ID_IFINANCEIRA FROM CXA.T_ITEMSCC WHERE NR_CONTA = :conta"
					+ " AND MANU_CXA.ITEM_DIVIDA(NR_CONTA, ITEM_CONTA) = 'S' AND CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA, ITEM_CONTA) IS NULL")
					.setParameter("conta", numberConta).list()) {
				// Wrapping the list in commas and removing spaces matches whole numbers only: " 3,
				// 7" selects items 3 and 7 but not 13. A null list selects every item.
				if (itensConta != null && !("," + itensConta.replace(" ", "") + ",").contains("," + item[0] + ","))
					continue;
				// References are nine digits, zero-padded: 42 gives "000000042". The counter
				// advances in memory for each item.
				String referencia = String.format("%09d", proxima++);
				// Type 'I' and state 'A' mark an active item reference; the item's institution is
				// stored with it.
				session.createSQLQuery("INSERT INTO REFERENCIAS (TIPO, CD_ESTADO, ID_IFINANCEIRA, NR_CONTA, ITEM_CONTA, REFERENCIA)"
						+ " VALUES ('I', 'A', :ifinanceira, :conta, :item, :referencia)").setParameter("ifinanceira", item[1])
						.setParameter("conta", numberConta).setParameter("item", item[0]).setParameter("referencia", referencia).executeUpdate();
				referencias.add(referencia);
			}
			return new RuleResult<List<String>>(true, referencias);
		} catch (org.hibernate.HibernateException e) {
			return new RuleResult<List<String>>(e);
		}
	}

	/**
	 * Records an active ATM reference (REFERENCIAS, type P) for each instalment of the account's payment plan still owed (of the
	 * instalments given, "," separated, when given) that has none; to reassign ("true"), the plan's active ones are cancelled first.
	 */
	@RuleExecution(name = "criaReferenciasMBPrestacoesFaseado", description = "Cria as referências MB das prestações de um plano de pagamento")
	public RuleResult<List<String>> criaReferenciasMBPrestacoesFaseado(Long numberConta, Long planoPagamentoID, String prestacoes,
			String reatribuir) {
		try {
			Session session = alratro.getSession();
			// The shared condition limits instalments to those of the plan, and the plan to the
			// account; both parameters are bound each time it is used.
			String doPlano = " IN (SELECT R.ID FROM PLANO_PAGTO_PREST R, PLANO_PAGTO P WHERE R.ID_PLANO_PAGTO = P.ID AND P.ID = :plano AND P.NR_CONTA = :conta)";
			// Only the exact string "true" cancels, to state 'C', the plan's active instalment
			// references before new ones are made.
			if ("true".equals(reatribuir))
				session.createSQLQuery("UPDATE REFERENCIAS SET CD_ESTADO = 'C' WHERE TIPO = 'P' AND CD_ESTADO = 'A' AND ID_PPAGTO_PREST" + doPlano)
						.setParameter("plano", planoPagamentoID).setParameter("conta", numberConta).executeUpdate();
			List<String> referencias = new ArrayList<String>();
			// An instalment is owed when its amount less what was paid (null counted as 0) is
			// positive, and it is chosen only when it has no reference yet.
			for (Object prestacao : session.createSQLQuery("SELECT ID FROM PLANO_PAGTO_PREST WHERE ID" + doPlano + " AND VL_PRESTACAO"
					+ " - NVL(MANU_CXA.VALOR_PAGO_PPAGTO_PREST(ID, CD_MOEDA, 'N'), 0) > 0 AND CALC_REFERENCIASMB.REFERENCIAMB_PREST_PPAGTO(ID) IS NULL")
					.setParameter("plano", planoPagamentoID).setParameter("conta", numberConta).list()) {
				// The same comma match as for items: " 2, 5" selects instalments 2 and 5 only; a
				// null list selects them all.
				if (prestacoes != null && !("," + prestacoes.replace(" ", "") + ",").contains("," + prestacao + ","))
					continue;
				// The highest reference is read again for each instalment; the row just inserted
				// through the same session is included, so the numbers follow on.
				String referencia = String.format("%09d", ((Number) session.createSQLQuery("SELECT NVL(MAX(TO_NUMBER(REFERENCIA)), 0) + 1 FROM REFERENCIAS").uniqueResult()).longValue());
				// Type 'P' references point at the instalment; no institution is stored.
				session.createSQLQuery("INSERT INTO REFERENCIAS (TIPO, CD_ESTADO, NR_CONTA, ID_PPAGTO_PREST, REFERENCIA) VALUES ('P', 'A', :conta, :prestacao,"
						+ " :referencia)").setParameter("conta", numberConta).setParameter("prestacao", prestacao).setParameter("referencia", referencia)
						.executeUpdate();
				referencias.add(referencia);
			}
			return new RuleResult<List<String>>(true, referencias);
		} catch (org.hibernate.HibernateException e) {
			return new RuleResult<List<String>>(e);
		}
	}

	/**
	 * Registers the direct debit adherence of the account's holder: the holder's bank account (NIB, IBAN, BIC), institution and
	 * adherence and limit dates (yyyy-MM-dd) are kept on the person, as the stage's form shows them.
	 */
	@RuleExecution(name = "criarRegistoAdesaoDebitoConta", description = "Regista a adesão ao débito direto de uma conta corrente")
	public RuleResult<String> criarRegistoAdesaoDebitoConta(Long numberConta, String nib, String credor, String dataAdesao, String dataLimite,
			Long idIFinanceira, String iban, String bicSwift, Long codeIndividuo) {
		try {
			// The person is found by codeIndividuo, not through the account.
			pt.bratevex.alratro.model.data.alratro.Individuo individuo = pt.bratevex.alratro.model.data.alratro.Individuo.getDataSetInstance()
					.query().equals("idIndividuo", codeIndividuo).singleValue();
			if (individuo == null)
				return new RuleResult<String>(new BusinessException("Indivíduo " + codeIndividuo + " inexistente"));
			// Dates are parsed as yyyy-MM-dd, and a null date stays null. A bad format throws
			// ParseException before the update, so nothing is stored.
			java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("yyyy-MM-dd");
			individuo.setNib(nib).setIban(iban).setBicSwift(bicSwift).setIfinanceiraId(idIFinanceira)
					.setDateAdesaoAdc(dataAdesao == null ? null : formato.parse(dataAdesao))
					.setDateLimiteAdc(dataLimite == null ? null : formato.parse(dataLimite));
			// All bank and adherence fields are written in one update of the person.
			pt.bratevex.alratro.model.data.alratro.Individuo.getDataSetInstance().update(individuo);
			return new RuleResult<String>(true, null);
		} catch (DataSetException | java.text.ParseException e) {
			return new RuleResult<String>(e);
		}
	}

	/** The item's late interest calculations (VWMULTAS_ITEM) neither annulled nor incorporated in an item. */
	private static final String JUROS_POR_INCORPORAR = " FROM VWMULTAS_ITEM WHERE NVL(CD_ANULADO, 'N') = 'N' AND NVL(CD_INCORPORADO, 'N') = 'N'"
			+ " AND NR_CONTA = :conta AND ITEM_CONTA = :item";

	/**
	 * Creates the late interest item (type M) of the item of the account, of the total of its calculations not yet incorporated,
	 * which become incorporated in it; returns the new item's number.
	 */
	@RuleExecution(name = "criarItemJurosMora", description = "Cria o item de juros de mora de um item de conta corrente")
	public RuleResult<String> criarItemJurosMora(Long numberConta, Long itemConta) {
		try {
			Session session = alratro.getSession();
			Itemscc origem = getItemConta(numberConta, itemConta);
			// Adds up the calculations that are neither cancelled nor incorporated. SUM over no
			// rows gives null, which leads to the refusal below.
			Number valor = (Number) session.createSQLQuery("SELECT SUM(VL_MULTA)" + JUROS_POR_INCORPORAR).setParameter("conta", numberConta)
					.setParameter("item", itemConta).uniqueResult();
			if (origem == null || valor == null)
				return new RuleResult<String>(new BusinessException("O item " + itemConta + " não tem cálculos de juros de mora por incorporar"));
			Itemscc last = alratro.getCXA().getItemsccDataSet().query().equals("id.numberConta", numberConta)
					.sortBy("id.itemConta", SortMode.DESCENDING).filterResults(0, 1).singleValue();
			Itemscc item = alratro.getCXA().getItemsccDataSet().newDataInstance();
			// The new item number is the account's highest plus one; the constructor takes the
			// item number first, then the account.
			item.setId(new ItemsccId(last.getId().getItemConta() + 1, numberConta));
			item.setContascorrentesId(numberConta);
			item.setIfinanceiraId(origem.getIfinanceiraId());
			item.setTableMoedas(origem.getTableMoedas());
			// Type 'M' marks the late interest item, which starts not paid, not cancelled and not
			// invoiced.
			item.setCodeTipoItem('M');
			item.setDescItem("Juros de mora do item " + itemConta);
			// Going through the number's text keeps the decimal digits the database returned.
			item.setVlTotal(new BigDecimal(valor.toString()));
			item.setPagoRecDev("N");
			item.setCodeAnulado('N');
			item.setItemFacturado('N');
			item.setDateAutomatica(new Date());
			item = alratro.getCXA().getItemsccDataSet().insert(item);
			// Cutting " FROM VWMULTAS_ITEM" off the shared condition leaves its WHERE part, so the
			// update marks exactly the rows that were summed. The item is inserted first so its
			// number can be written on them.
			session.createSQLQuery("UPDATE VWMULTAS_ITEM SET CD_INCORPORADO = 'S', ITEM_MULTA = :novo" + JUROS_POR_INCORPORAR.substring(
					" FROM VWMULTAS_ITEM".length())).setParameter("novo", item.getId().getItemConta()).setParameter("conta", numberConta)
					.setParameter("item", itemConta).executeUpdate();
			// The new item number is returned as text.
			return new RuleResult<String>(true, item.getId().getItemConta().toString());
		} catch (DataSetException | org.hibernate.HibernateException e) {
			return new RuleResult<String>(e);
		}
	}

	/** The late interest calculations of the items paid by the receipt. The generated JUROS_MORA entity has no attributes, so it fails. */
	@RuleExecution(name = "obterCalculosJurosMoraItem", description = "Obtém os cálculos de juros de mora dos itens de um recebimento")
	public RuleResult<Long> obterCalculosJurosMoraItem(Long numberConta, Long numberRecebimento, List<Long> itensConta, Date data) {
		// Always returns a failed result and reads no data.
		return new RuleResult<Long>(new BusinessException("Juros de mora: a entidade JUROS_MORA do modelo de dados não tem atributos"));
	}
}
