/*
 * Computes the account description and status columns of excess-revenue log rows. prepareData
 * loads the rows' current accounts in one query into a map keyed by account number. For candidate
 * and pre-candidate accounts it also stores the formatted school year, obtained from a stored
 * procedure, in a second map. getValue only reads these maps, so dsConta depends on prepareData
 * having run for the same rows; both maps are cleared on each non-empty prepareData.
 */
package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.cxa.Contascorrentes;
import pt.bratevex.alratro.model.data.cxa.LogEmissaoReceitaExcesso;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class TypeContaCorrenteCalcField extends AbstractCalcField {
	
	/**
	 * Account type codes compared against getCcType; an account with any other code gives null for
	 * dsConta.
	 */
	private static final Character ALUNO = 'A';
	private static final Character ENTIDADE = 'E';
	private static final Character CANDIDATO = 'C';
	private static final Character PRE_CANDIDATO = 'P';
	private static final Character FUNCIONARIO = 'F';

	private static final String SUCESSO = "S";

	private final Map<Long, Contascorrentes> contasCorrentes = new HashMap<Long, Contascorrentes>();
	/**
	 * Keyed by school-year code, holding the text returned by getAnoLectivoDescription.
	 */
	private final Map<String, String> idsLetivoCandidatos = new HashMap<String, String>();

	protected Map<String, String> messages;

	public TypeContaCorrenteCalcField(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		LogEmissaoReceitaExcesso log = (LogEmissaoReceitaExcesso) record;

		if (calcFieldID.equals("dsConta")) {

			Contascorrentes conta = this.contasCorrentes.get(log.getNumberConta());

			if (conta.getCcType().equals(ALUNO)) {
				// Example: account 1234 of course 9119 reads as the "numALuno" text, 1234, the
				// "doCurso" text and 9119, separated by single spaces.
				return messages.get("numALuno") + " " + conta.getNumberConta() + " " + messages.get("doCurso") + " " + conta.getAlunosId().getCodeCurso();

			} else if (conta.getCcType().equals(CANDIDATO) || conta.getCcType().equals(PRE_CANDIDATO)) {
				// Candidates and pre-candidates share this text; the year text comes from the map
				// filled in prepareData.
				String anoLetivoFormatado = this.idsLetivoCandidatos.get(conta.getCandidatosId().getCodeLectivo());
				return messages.get("numCandidato") + " " + conta.getCandidatosId().getCodeCandidato() + " " + messages.get("doAnoLetivo") + " " + anoLetivoFormatado;

			} else if (conta.getCcType().equals(FUNCIONARIO)) {
				return messages.get("numFuncionario") + " " + conta.getFuncionariosId();

			} else if (conta.getCcType().equals(ENTIDADE)) {
				return messages.get("numEntidade") + " " + conta.getTableEntidadesId();
			}

		}else if (calcFieldID.equals("situacao")) {
			return log.getSituacao().equals(SUCESSO) ? messages.get("sucesso") : messages.get("erro");
		}

		return null;
	}

	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		if (results != null && !results.isEmpty()) {

			// The account numbers of all rows are joined into one comma-separated value, so a
			// single IN query loads every account.
			String listaNumeroConta = CollectionUtils.listToCommaSeparatedString(results, "numberConta");

			List<Contascorrentes> contas = null;
			List<String> contasCandidatos = new ArrayList<String>();

			try {
				contas = Contascorrentes.getDataSetInstance().query().in("numberConta", listaNumeroConta).asList();

				this.contasCorrentes.clear();

				for (Contascorrentes cc : contas) {
					this.contasCorrentes.put(cc.getNumberConta(), cc);

					if (cc.getCcType().equals(CANDIDATO) || cc.getCcType().equals(PRE_CANDIDATO)) {
						// Only candidate-type accounts contribute school-year codes, and a code is
						// added once for each such account.
						contasCandidatos.add(cc.getCandidatosId().getCodeLectivo());
					}
				}

				this.idsLetivoCandidatos.clear();

				List<TableLectivo> letivosCandidatos = TableLectivo.getDataSetInstance().query().in("codeLectivo", contasCandidatos).asList();
				for (TableLectivo letivo : letivosCandidatos) {
					this.idsLetivoCandidatos.put(letivo.getCodeLectivo(), ALRATROStoredProcedures.getAnoLectivoDescription(letivo.getCodeLectivo()));
				}

			} catch (DataSetException e) {
				// On a query failure the trace is printed and no exception reaches the caller, so
				// the maps keep whatever was loaded before the failure.
				e.printStackTrace();
			}

		}
	}
}
