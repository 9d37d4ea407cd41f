/*
 * Builds display strings for grid columns from one student history record (Histalun), chosen by
 * calcFieldID: unique classes, public student types, public situations, plan and branch, cycle and
 * mobility. When lazyLoadRelations is set, getValue first reloads the record with its periods,
 * classes, types, situations and plan joined. Otherwise those relations must already be loaded on
 * the record passed in. The three list fields share one pattern: collect period-prefixed lines and
 * a list of distinct descriptions, then return the lone description or the sorted lines joined
 * with <br/>. Labels come from the messages map given to the constructor.
 */
package pt.bratevex.alratro.entities.csenet.situacaoaluno;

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

public class SituacaoAlunoHistoricosCalc extends AbstractCalcField {

	// When this is set to true, the record is re-queried with its relations joined
	// so that these fields load correctly.
	private boolean			lazyLoadRelations	= false;
	/**
	 * Stage messages, looked up by keys such as 'sim', 'nao' and the cycle keys built in getValue;
	 * a missing key makes get return null.
	 */
	private Map<String, String>	messages;

	public SituacaoAlunoHistoricosCalc(Map<String, String> stageMessages) {

		this.messages = stageMessages;
	}

	@Override
	public String getOrderByField() {

		return null;
	}

	@Override
	public String getValue(Object record,
						   String calcFieldID) {

		// Each row arrives as an Object; any record that is not a Histalun fails here with a
		// ClassCastException.
		Histalun histalun = (Histalun) record;

		if (this.lazyLoadRelations) {
			try {
				// Looks the record up again by its three key parts: the lectivo code as it is, and
				// the course and student codes as strings. It joins student, plan, branch and
				// regimes, plus every period with its situations, types and classes, so the loops
				// below see loaded collections. Left outer joins keep periods that lack those
				// children.
				histalun = (Histalun) new ALRATROInstanceImpl(null).getCSE().getHistalunDataSet().query().equals(Histalun.FK().id().CODELECTIVO(), histalun.getId().getCodeLectivo()).equals(Histalun.FK().id().CODECURSO(), Long.toString(histalun.getId().getCodeCurso())).equals(Histalun.FK().id().CODEALUNO(), Long.toString(histalun.getId().getCodeAluno())).addJoin(Histalun.FK().alunos().individuo(), JoinType.NORMAL).addJoin(Histalun.FK().ramos(), JoinType.NORMAL, true).addJoin(Histalun.FK().ramos().planos(), JoinType.NORMAL, true).addJoin(Histalun.FK().planoEspecial(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().histPeriodoses(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().tableRegimeFreq(), JoinType.NORMAL, true).addJoin(Histalun.FK().tableRegimesEstudo(), JoinType.NORMAL, true).addJoin(Histalun.FK().regimesAluno(), JoinType.NORMAL, true).addJoin(Histalun.FK().histPeriodoses().sitalunos(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().histPeriodoses().sitalunos().tableSitalu(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().histPeriodoses().tipalunos(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().histPeriodoses().tipalunos().tableTipalu(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().histPeriodoses().histTurUnicas(), JoinType.LEFT_OUTER_JOIN, true).addJoin(Histalun.FK().histPeriodoses().histTurUnicas().turmasCurso(), JoinType.LEFT_OUTER_JOIN, true).singleValue();
			} catch (DataSetException e) {
				// A failed reload gives an empty string for every field of this row instead of an
				// exception.
				e.printStackTrace();
				return "";
			}
		}

		// Case-insensitive ordering used to sort the multi-line output of the three list fields.
		Comparator<String> stringComparator = new Comparator<String>() {

			@Override
			public int compare(String s1,
							   String s2) {

				return s1.compareToIgnoreCase(s2);
			}
		};

		if ("turmasUnicas".equals(calcFieldID)) {
			// turmasUnicas keeps one line per period and class, duplicates included;
			// uniqueValidatorBuffer keeps only the distinct 'class - description' pairs, without
			// the period.
			List<String> turmasUnicas = new ArrayList<String>();
			ArrayList<String> uniqueValidatorBuffer = new ArrayList<>();
			for (HistPeriodos histPeriodo : histalun.getHistPeriodoses()) {

				for (HistTurUnica turmaUnica : histPeriodo.getHistTurUnicas()) {
					String periodoDesc = histPeriodo.getId().getCodeDuracao();
					StringBuffer turma = new StringBuffer();
					turma.append("(" + periodoDesc + ") ");
					turma.append(turmaUnica.getTurmasCurso().getId().getTurmaUnica());
					turma.append(" - " + turmaUnica.getTurmasCurso().getDescTurmaUnica());
					turmasUnicas.add(turma.toString());
					if (!uniqueValidatorBuffer.contains(turmaUnica.getTurmasCurso().getId().getTurmaUnica() + " - " + turmaUnica.getTurmasCurso().getDescTurmaUnica())) {
						uniqueValidatorBuffer.add(turmaUnica.getTurmasCurso().getId().getTurmaUnica() + " - " + turmaUnica.getTurmasCurso().getDescTurmaUnica());
					}
				}
			}
			// Example: class A1 in periods P1 and P2 gives one distinct pair, so the bare 'A1 -
			// desc' is returned. A1 in P1 and B2 in P2 give '(P1) A1 - desc<br/>(P2) B2 - desc'.
			if (uniqueValidatorBuffer.size() == 0) {
				return "";
			}
			else if (uniqueValidatorBuffer.size() == 1) {
				return uniqueValidatorBuffer.get(0);
			} else {
				Collections.sort(turmasUnicas, stringComparator);
				return CollectionUtils.listToSeparatedString(turmasUnicas, "<br/>");
			}
		} else if ("tiposAluno".equals(calcFieldID)) {

			List<String> tiposAluno = new ArrayList<String>();
			ArrayList<String> uniqueValidatorBuffer = new ArrayList<>();
			for (HistPeriodos histPeriodo : histalun.getHistPeriodoses()) {

				// Reverse-ordered map keyed by duration code; every key put here is the current
				// period's code, so it holds at most one entry.
				Map<String, List<String>> tipos = new TreeMap<String, List<String>>(new Comparator<String>() {

					@Override
					public int compare(String o1,
									   String o2) {

						return o2.compareTo(o1);
					}
				});
				for (Tipaluno tipAluno : histPeriodo.getTipalunos()) {
					// A type is shown only if it is public both in the lookup table and on the
					// student's own record.
					if ("S".equals(tipAluno.getTableTipalu().getCodePublico()) && "S".equals(tipAluno.getCodePublico())) {
						if (!tipos.containsKey(histPeriodo.getId().getCodeDuracao())) {
							tipos.put(histPeriodo.getId().getCodeDuracao(), new ArrayList<String>());
						}

						tipos.get(histPeriodo.getId().getCodeDuracao()).add(tipAluno.getTableTipalu().getDescTipAlu());
						if (!uniqueValidatorBuffer.contains(tipAluno.getTableTipalu().getDescTipAlu())) {
							uniqueValidatorBuffer.add(tipAluno.getTableTipalu().getDescTipAlu());
						}
					}
				}
				for (Map.Entry<String, List<String>> entry : tipos.entrySet()) {
					// Example: period P1 with public types X and Y adds the line '(P1) X / Y'.
					tiposAluno.add("(" + entry.getKey() + ") " + CollectionUtils.listToSeparatedString(entry.getValue(), " / "));
				}
			}
			// Distinctness is by description across periods, so one type repeated in every period
			// collapses to its bare description.
			if (uniqueValidatorBuffer.size() == 0) {
				return "";
			}
			else if (uniqueValidatorBuffer.size() == 1) {
				return uniqueValidatorBuffer.get(0);
			} else {
				Collections.sort(tiposAluno, stringComparator);
				return CollectionUtils.listToSeparatedString(tiposAluno, "<br/>");
			}
		} else if ("situacoesAluno".equals(calcFieldID)) {

			List<String> situacoesAluno = new ArrayList<String>();
			ArrayList<String> uniqueValidatorBuffer = new ArrayList<>();
			for (HistPeriodos histPeriodo : histalun.getHistPeriodoses()) {
				Map<String, List<String>> situacoes = new TreeMap<String, List<String>>(new Comparator<String>() {

					@Override
					public int compare(String o1,
									   String o2) {

						return o2.compareTo(o1);
					}
				});
				for (Sitaluno sitAluno : histPeriodo.getSitalunos()) {
					// Same double public check and per-period grouping as for types, applied to
					// situations.
					if ("S".equals(sitAluno.getTableSitalu().getCodePublico()) && "S".equals(sitAluno.getCodePublico())) {
						if (!situacoes.containsKey(histPeriodo.getId().getCodeDuracao())) {
							situacoes.put(histPeriodo.getId().getCodeDuracao(), new ArrayList<String>());
						}

						situacoes.get(histPeriodo.getId().getCodeDuracao()).add(sitAluno.getTableSitalu().getDescSitAlu());
						if (!uniqueValidatorBuffer.contains(sitAluno.getTableSitalu().getDescSitAlu())) {
							uniqueValidatorBuffer.add(sitAluno.getTableSitalu().getDescSitAlu());
						}
					}
				}
				for (Map.Entry<String, List<String>> entry : situacoes.entrySet()) {
					situacoesAluno.add("(" + entry.getKey() + ") " + CollectionUtils.listToSeparatedString(entry.getValue(), " / "));
				}
			}
			if (uniqueValidatorBuffer.size() == 0) {
				return "";
			}
			else if (uniqueValidatorBuffer.size() == 1) {
				return uniqueValidatorBuffer.get(0);
			} else {
				Collections.sort(situacoesAluno, stringComparator);
				return CollectionUtils.listToSeparatedString(situacoesAluno, "<br/>");
			}
		} else if ("calcPlanoRamo".equals(calcFieldID)) {
			if (Histalun.FK().ramos() != null) {
				// Two lines, '[plan code] plan name' and '[branch code] branch name', separated by
				// <br/>; the branch and its plan must be loaded.
				return new StringBuilder().append("[").append(histalun.getRamos().getPlanos().getId().getCodePlano()).append("] ").append(histalun.getRamos().getPlanos().getNamePlano()).append("<br/>").append("[").append(histalun.getRamos().getId().getCodeRamo()).append("] ").append(histalun.getRamos().getNameRamo()).toString();
			}
		} else if ("ciclo".equals(calcFieldID)) {
			// The key is the cycle value followed by 'ciclo', so a cycle of 1 looks up '1ciclo';
			// an absent key returns null.
			return this.messages.get(histalun.getCiclo() + "ciclo");
		}

		else if ("mobilidade".equals(calcFieldID)) {
			// Any value other than 'S' maps to the 'nao' message; a null mobility value throws a
			// NullPointerException.
			return histalun.getMobilidade().equals("S") ? this.messages.get("sim") : this.messages.get("nao");
		}

		// Unknown field IDs end here with an empty string, as does calcPlanoRamo when its check
		// fails.
		return "";

	}

	/**
	 * When set to true, each getValue call runs one extra query to reload the record's relations.
	 */
	public void setLazyLoadRelations(boolean lazyLoadRelations) {

		this.lazyLoadRelations = lazyLoadRelations;
	}
}
