/*
 * Computes two derived display values for grid rows that hold AlunosPautas records. The first
 * joins the class codes of the student's enrolment with hyphens. The second picks a label, from
 * the messages map supplied at construction, for who last changed the record. The grid calls
 * getValue once per row and field id, and ids it does not recognise yield null.
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas.gestao_pautas.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.utils.common.StringUtils;

public class DetalhePautaCalc extends AbstractCalcField {

	/**
	 * Looked up only under the keys "docente" and "funcionario"; a missing key makes getValue
	 * return null.
	 */
	Map<String, String> messages;

	public DetalhePautaCalc(Map<String, String> messages) {
		this.messages = messages;
	}

	@Override
	public String getOrderByField() {
		// No field name is offered for ordering these computed values.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		// The record must be an AlunosPautas; any other type throws ClassCastException here.
		AlunosPautas alunosPautas = (AlunosPautas) record;

		if ("turmasCalc".equals(calcFieldID)) {

			// Each non-null code among nine enrolment class types is appended with a trailing
			// hyphen, in the fixed order T, Tp, P, Tc, S, E, Ot, Ou, L; with T "T1" and P "P2" and
			// the rest null this builds "T1-P2-".
			String turmas = "";
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaT() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaT() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaTp() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaTp() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaP() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaP() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaTc() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaTc() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaS() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaS() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaE() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaE() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaOt() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaOt() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaOu() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaOu() + "-";
			}
			if (alunosPautas.getAvaluno().getInscri().getCodeTurmaL() != null) {
				turmas += alunosPautas.getAvaluno().getInscri().getCodeTurmaL() + "-";
			}

			// Dropping the last character removes the trailing hyphen, so "T1-P2-" becomes
			// "T1-P2"; when every code is null the empty string is returned as is, which avoids
			// substring(0, -1).
			if (StringUtils.isNotEmpty(turmas)) {
				turmas = turmas.substring(0, turmas.length() - 1);
			}

			return turmas;

		} else if ("alteradoPorCalc".equals(calcFieldID)) {

			// Only the exact value "D" selects the "docente" message; null or any other value
			// selects "funcionario".
			if (alunosPautas.getAltPeloDoc() != null && "D".equals(alunosPautas.getAltPeloDoc())) {
				return messages.get("docente");
			} else {
				return messages.get("funcionario");
			}
		}
		return null;
	}
}
