/*
 * Grid calculated field that shows an enrolment's class codes as one comma-separated string.
 */
package pt.bratevex.alratro.entities.server.calcfields;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.StringUtils;

public class TurmasInscriCalcField extends AbstractCalcField {

	/**
	 * Sorting uses only the T class code, even though the shown value joins up to eight codes.
	 */
	public String getOrderByField() {
		return "codeTurmaT";
	}

	/**
	 * The record must be an Inscri, or the cast throws ClassCastException. The calcFieldID
	 * argument is ignored.
	 */
	public String getValue(Object record, String calcFieldID) {
		Inscri inscri = (Inscri) record;
		List<String> turmas = new ArrayList<String>();
		// Only non-blank codes are kept, in the fixed order T, TP, P, L, S, E, C, O. For example,
		// T "T1" and P "P2" with the rest blank give [T1, P2]. If all are blank, the list is
		// empty.
		if (StringUtils.isNotBlank(inscri.getCodeTurmaT()))  turmas.add(inscri.getCodeTurmaT());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaTp())) turmas.add(inscri.getCodeTurmaTp());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaP()))  turmas.add(inscri.getCodeTurmaP());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaL()))  turmas.add(inscri.getCodeTurmaL());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaS()))  turmas.add(inscri.getCodeTurmaS());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaE()))  turmas.add(inscri.getCodeTurmaE());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaC()))  turmas.add(inscri.getCodeTurmaC());
		if (StringUtils.isNotBlank(inscri.getCodeTurmaO()))  turmas.add(inscri.getCodeTurmaO());

		return CollectionUtils.listToCommaSeparatedString(turmas);
	}

}
