package pt.bratevex.alratro.entities.lnd.lancamentonotas.calcfields;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.lnd.business.LNDRules;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Tipaluno;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;

/**
 * CalcField para os tipos de alunos de uma pauta
 */
public class TiposAlunoPautaCalcField extends AbstractCalcField {

	/** Tipos de alunos de cada aluno (esta na forma {codeCurso}-{codeAluno} = descTipos) */
	Map<String, String>	tiposAlunoPorAluno = new HashMap<String, String>();

	/**
	 * Constructor
	 * 
	 * @param codePauta
	 *            Codigo da pauta
	 * @param alratro
	 *            Instancia do ALRATRO
	 * @param pautasRules
	 *            Regras para a pauta
	 */
	public TiposAlunoPautaCalcField(Long codePauta, ISIGESInstance alratro, LNDRules pautasRules) {
		// Opens a transaction only when none is active, and commits only the one it opened. A
		// caller's open transaction is left running.
		boolean wasActive = alratro.getSession().getTransaction().isActive();
		if (!wasActive)
			alratro.getSession().beginTransaction();

		List<Tipaluno> list = pautasRules.getTiposAlunoFromPauta(codePauta);
		for (Tipaluno tipo : list) {
			String key = tipo.getId().getCodeCurso() + "-" + tipo.getId().getCodeAluno();
			String descTiposAluno = "";

			// Several types of the same student are joined with commas. For example, types A then
			// B for course 10, student 5 give "10-5" -> "A,B", in list order.
			if (tiposAlunoPorAluno.containsKey(key))
				descTiposAluno = tiposAlunoPorAluno.get(key);

			if (descTiposAluno.length() > 0)
				descTiposAluno += ",";
			descTiposAluno += tipo.getTableTipalu().getDescTipAlu();

			tiposAlunoPorAluno.put(key, descTiposAluno);
		}

		if (!wasActive)
			alratro.getSession().getTransaction().commit();
	}

	public String getOrderByField() {
		return null;
	}

	/**
	 * Devolve os tipos de alunos de um registo
	 * 
	 * @param codeCurso
	 *            Codigo do curso do aluno
	 * @param codeAluno
	 *            Codigo do aluno
	 * @return String
	 */
	public String getValue(Long codeCurso, Long codeAluno) {
		// Returns null for a student with no types on this sheet. The key must use the same
		// "{curso}-{aluno}" form as the constructor.
		return tiposAlunoPorAluno.get(codeCurso + "-" + codeAluno);
	}

	public String getValue(Object record, String calcFieldID) {
		AlunosPautas alunosPautas = (AlunosPautas) record;
		// Builds the same "{curso}-{aluno}" key the constructor stored.
		return getValue(Long.valueOf(alunosPautas.getId().getCodeCurso()), Long.valueOf(alunosPautas.getId().getCodeAluno()));
	}

}
