/*
 * Builds the action links shown on each school-period grid row. getActions reads the year and
 * period codes from the TablePeriodolectivo key and returns five links, in a fixed order, to the
 * GestaoTurmasUnicas, GestaoTurmas, GestaoInscricoes, GestaoNotas and GestaoExamesTurma stages.
 * Every link carries the row's year and period as the same two parameters. getTotalVisibleActions
 * returns 5, the number of links built.
 */
package pt.bratevex.alratro.entities.cse.gestaoletiva.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoExamesTurma;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoInscricoes;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoNotas;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoTurmas;
import pt.bratevex.alratro.entities.cse.gestaoletiva.GestaoTurmasUnicas;
import pt.bratevex.alratro.model.data.cse.TablePeriodolectivo;
import pt.bratevex.utils.config.ConfigurationException;

public class GestaoLetivaPeriodoCalc extends AbstractActionCalcField {

	protected Map<String, String> messages;
	
	public GestaoLetivaPeriodoCalc(Map<String, String> messages) {
		this.messages = messages;
	}
	
	@Override
	protected List<String> getActions(Object record) throws ConfigurationException {
		TablePeriodolectivo periodolectivo = ((TablePeriodolectivo) record);
		List<String> actions = new ArrayList<>();

		// Both codes come from the composite key; with year L1 and period P2, every link gets the
		// parameters forceNewGlobalCodeLetivo=L1&globalPeriodo=P2.
		String codeLetivo = periodolectivo.getId().getCodeLectivo();
		String codePeriodo = periodolectivo.getId().getCodeDuracao();

		// Stage names come from getSimpleName of the target class, so renaming one of these
		// classes changes the link it produces.
		actions.add(
				TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoTurmasUnicas.class.getSimpleName(), "forceNewGlobalCodeLetivo="+codeLetivo+"&globalPeriodo="+codePeriodo), 
						null, 
						messages.get("turmasUnicas"), 
						messages.get("turmas"), 
						null, 
						null));

		actions.add(
				TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoTurmas.class.getSimpleName(), "forceNewGlobalCodeLetivo="+codeLetivo+"&globalPeriodo="+codePeriodo), 
						null, 
						messages.get("turmas"), 
						messages.get("turmas"), 
						null, 
						null));

		actions.add(
				TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoInscricoes.class.getSimpleName(), "forceNewGlobalCodeLetivo="+codeLetivo+"&globalPeriodo="+codePeriodo), 
						null, 
						messages.get("inscricoes"), 
						messages.get("inscricoes"), 
						null, 
						null));

		actions.add(
				TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoNotas.class.getSimpleName(), "forceNewGlobalCodeLetivo="+codeLetivo+"&globalPeriodo="+codePeriodo), 
						null, 
						messages.get("notas"), 
						messages.get("notas"), 
						null, 
						null));

		actions.add(
				TagLibUtils.getLink(
						HttpUtils.getStageLinkWithParameters(GestaoExamesTurma.class.getSimpleName(), "forceNewGlobalCodeLetivo="+codeLetivo+"&globalPeriodo="+codePeriodo), 
						null, 
						messages.get("avaliacoes"), 
						messages.get("avaliacoes"), 
						null, 
						null));
		return actions;
	}

	@Override
	public String getOrderByField() {
		return null;
	}
	
	@Override
	public int getTotalVisibleActions(Object record) {
		// Fixed at 5 to match the links added in getActions; adding or removing a link means
		// changing this value too.
		return 5;
	}

}
