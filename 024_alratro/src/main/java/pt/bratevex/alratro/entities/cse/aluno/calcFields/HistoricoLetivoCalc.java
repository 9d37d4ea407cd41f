/*
 * Computes four text columns for a Histalun grid row: plan and branch, single classes, student
 * types and student situations. Each call reloads the full record by its year, course and student
 * key with periods, types, situations, classes, plan, branch and edition joined. It also queries
 * that record's periods separately, and only the class column uses that list. Type, situation and
 * class columns list entries per period as "(period) …". They collapse to the bare value when only
 * one distinct value exists, give "" when none exist, and otherwise sort the lines
 * case-insensitively and join them with "<br/>". Unknown column IDs and data set errors give "".
 */
package pt.bratevex.alratro.entities.cse.aluno.calcFields;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ALRATROInstanceImpl;
import pt.bratevex.alratro.model.data.cse.HistPeriodos;
import pt.bratevex.alratro.model.data.cse.HistTurUnica;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.Sitaluno;
import pt.bratevex.alratro.model.data.cse.Tipaluno;
import pt.bratevex.utils.common.CollectionUtils;

public class HistoricoLetivoCalc extends AbstractCalcField {

	private Map<String, String>	messages;

	public HistoricoLetivoCalc(Map<String, String> stageMessages) {

		this.messages = stageMessages;
	}

	public String getOrderByField() {

		return null;
	}

	/**
	 * calcFieldID selects the column: "tiposAluno", "situacoesAluno", "turmasUnicas" or
	 * "planoRamo".
	 */
	public String getValue(Object record, String calcFieldID) {

		Histalun histalun = (Histalun) record;
		try {

			// The key parts come from the grid's row, and the reload replaces it with a copy
			// carrying all the joined relations used below.
			histalun = (Histalun) new ALRATROInstanceImpl(null).getCSE().getHistalunDataSet()
					.query()
					.equals(Histalun.FK().id().CODELECTIVO(), histalun.getId().getCodeLectivo())
					.equals(Histalun.FK().id().CODECURSO(), Long.toString(histalun.getId().getCodeCurso()))
					.equals(Histalun.FK().id().CODEALUNO(), Long.toString(histalun.getId().getCodeAluno()))
					.addJoin(Histalun.FK().alunos().individuo(), JoinType.NORMAL)
					.addJoin(Histalun.FK().ramos(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().planoEspecial(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().planoEdicao(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().tableRegimeFreq(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().regimesAluno(), JoinType.NORMAL, true)
					.addJoin(Histalun.FK().histPeriodoses().sitalunos(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().tipalunos(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().histTurUnicas(), JoinType.LEFT_OUTER_JOIN, true)
					.addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(), JoinType.LEFT_OUTER_JOIN, true)
					.singleValue();

			// Case-insensitive ordering for the final lines, so "(s1) …" and "(S1) …" sort
			// together.
			Comparator<String> stringComparator = new Comparator<String>() {

				public int compare(String s1, String s2) {

					return s1.compareToIgnoreCase(s2);
				}

			};

			// No record for that key gives an empty cell.
			if (histalun == null) {
				return "";
			}

			// Periods of this record with their single-class links, fetched by the record's id
			// string; only the "turmasUnicas" branch reads this list.
			List<HistPeriodos> histPeriodos = HistPeriodos.getDataSetInstance().query()
					.equals(HistPeriodos.FK().histalun().id().path(), histalun.getId().getIdAsString())
					.addJoin(HistPeriodos.FK().histTurUnicas(), JoinType.LEFT_OUTER_JOIN)
					.addJoin(HistPeriodos.FK().histTurUnicas().turmasCurso(), JoinType.LEFT_OUTER_JOIN)
					.asList();

			if ("tiposAluno".equals(calcFieldID)) {
				List<String> tiposAluno = new ArrayList<String>();
				// Distinct type descriptions across all periods; its size decides between empty,
				// single-value and full output.
				ArrayList<String> uniqueValidatorBuffer = new ArrayList<String>();

				for (HistPeriodos histPeriodo : histalun.getHistPeriodoses()) {
					// Built afresh for each period and keyed only by that period's code, so it
					// holds at most one entry, and a period without types adds no line.
					Map<String, List<String>> tipos = new TreeMap<String, List<String>>(new Comparator<String>() {

						public int compare(String o1, String o2) {

							return o2.compareTo(o1);
						}
					});

					for (Tipaluno tipAluno : histPeriodo.getTipalunos()) {

						if (!tipos.containsKey(histPeriodo.getId().getCodeDuracao())) {
							tipos.put(histPeriodo.getId().getCodeDuracao(), new ArrayList<String>());
						}

						tipos.get(histPeriodo.getId().getCodeDuracao()).add(tipAluno.getTableTipalu().getDescTipAlu());

						if (!uniqueValidatorBuffer.contains(tipAluno.getTableTipalu().getDescTipAlu())) {
							uniqueValidatorBuffer.add(tipAluno.getTableTipalu().getDescTipAlu());
						}

					}

					// One line per period, e.g. period "S1" with types A and B gives "(S1) A / B".
					for (Map.Entry<String, List<String>> entry : tipos.entrySet()) {
						tiposAluno.add("(" + entry.getKey()
								+ ") "
								+ CollectionUtils.listToSeparatedString(entry.getValue(), " / "));
					}
				}

				// If every period has the same single type A, the cell is just "A", without period
				// prefixes.
				if (uniqueValidatorBuffer.size() == 0) {
					return "";
				} else if (uniqueValidatorBuffer.size() == 1) {
					return uniqueValidatorBuffer.get(0);
				}

				// Lines start with "(period)", so sorting orders them by period code text.
				Collections.sort(tiposAluno, stringComparator);

				return CollectionUtils.listToSeparatedString(tiposAluno, "<br/>");
			} else if ("situacoesAluno".equals(calcFieldID)) {
				List<String> situacoesAluno = new ArrayList<String>();
				ArrayList<String> uniqueValidatorBuffer = new ArrayList<String>();

				// Same scheme as the types branch, using the situation descriptions of each
				// period.
				for (HistPeriodos histPeriodo : histalun.getHistPeriodoses()) {
					Map<String, List<String>> situacoes = new TreeMap<String, List<String>>(new Comparator<String>() {

						public int compare(String o1, String o2) {

							return o2.compareTo(o1);
						}
					});

					for (Sitaluno sitAluno : histPeriodo.getSitalunos()) {

						if (!situacoes.containsKey(histPeriodo.getId().getCodeDuracao())) {
							situacoes.put(histPeriodo.getId().getCodeDuracao(), new ArrayList<String>());
						}

						situacoes.get(histPeriodo.getId().getCodeDuracao()).add(sitAluno.getTableSitalu().getDescSitAlu());

						if (!uniqueValidatorBuffer.contains(sitAluno.getTableSitalu().getDescSitAlu())) {
							uniqueValidatorBuffer.add(sitAluno.getTableSitalu().getDescSitAlu());
						}

					}

					for (Map.Entry<String, List<String>> entry : situacoes.entrySet()) {
						situacoesAluno.add("(" + entry.getKey() + ") " + CollectionUtils.listToSeparatedString(entry.getValue(), " / "));
					}
				}

				if (uniqueValidatorBuffer.size() == 0) {
					return "";
				} else if (uniqueValidatorBuffer.size() == 1) {
					return uniqueValidatorBuffer.get(0);
				}

				Collections.sort(situacoesAluno, stringComparator);

				return CollectionUtils.listToSeparatedString(situacoesAluno, "<br/>");

			} else if ("turmasUnicas".equals(calcFieldID)) {
				List<String> turmasUnicas = new ArrayList<String>();
				ArrayList<String> uniqueValidatorBuffer = new ArrayList<String>();

				// One line per class link, not grouped by period, e.g. "(S1) T1 - description".
				for (HistPeriodos histPeriodo : histPeriodos) {
					for (HistTurUnica turmaUnica : histPeriodo.getHistTurUnicas()) {
						String periodoDesc = histPeriodo.getId().getCodeDuracao();
						StringBuffer turma = new StringBuffer();

						turma.append("(" + periodoDesc + ") ");
						turma.append(turmaUnica.getTurmasCurso().getId().getTurmaUnica());
						turma.append(" - " + turmaUnica.getTurmasCurso().getDescTurmaUnica());

						turmasUnicas.add(turma.toString());

						// Distinctness ignores the period prefix, so the same class in two periods
						// counts once.
						if (!uniqueValidatorBuffer.contains(turmaUnica.getTurmasCurso().getId().getTurmaUnica()
								+ " - "
								+ turmaUnica.getTurmasCurso().getDescTurmaUnica())) {
							uniqueValidatorBuffer.add(turmaUnica.getTurmasCurso().getId().getTurmaUnica()
									+ " - "
									+ turmaUnica.getTurmasCurso().getDescTurmaUnica());
						}
					}
				}

				// One distinct class gives just "code - description"; several give all prefixed
				// lines.
				if (uniqueValidatorBuffer.size() == 0) {
					return "";
				} else if (uniqueValidatorBuffer.size() == 1) {
					return uniqueValidatorBuffer.get(0);
				}

				Collections.sort(turmasUnicas, stringComparator);

				return CollectionUtils.listToSeparatedString(turmasUnicas, "<br/>");

			} else if ("planoRamo".equals(calcFieldID)) {
				if (Histalun.FK().ramos() != null) {

					// Builds "[plan code] plan name", then the special plan description, then
					// "[branch code] branch name", then the edition name, separated by "<br/>".
					String desc = "[" + histalun.getRamos().getPlanos().getId().getCodePlano() + "] "
							+ histalun.getRamos().getPlanos().getNamePlano();

					// A special plan with code 0 is not shown.
					if ((histalun.getPlanoEspecial() != null)
							&& (0 != histalun.getPlanoEspecial().getId().getCodePespecial())) {

						desc += "<br/>" + histalun.getPlanoEspecial().getDescPespecial();
					}

					desc += "<br/>[" + histalun.getRamos().getId().getCodeRamo() + "] "
							+ histalun.getRamos().getNameRamo();

					// An edition whose number is 0 is not shown.
					if ((histalun.getPlanoEdicao() != null) && (0 != histalun.getPlanoEdicao().getNumero())) {

						desc += "<br/>" + histalun.getPlanoEdicao().getNome();
					}

					return desc;

				}
				return "";
			}
		} catch (DataSetException e) {
			e.printStackTrace();
		}

		// Also reached when calcFieldID matches none of the four columns.
		return "";
	}
}
