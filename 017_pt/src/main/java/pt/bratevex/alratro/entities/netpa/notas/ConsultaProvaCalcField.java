/*
 * Builds an HTML block listing the scheduled exam review sessions for one grid record. getValue
 * reads the evaluation keys from the record and queries matching Avaturma rows, narrowed either by
 * the configured class list or by the record's own class. Each fully scheduled row becomes a
 * message from the "consultaProvaAgendada" template. The result is an empty string when nothing
 * matches or the query fails.
 */
package pt.bratevex.alratro.entities.netpa.notas;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaturma;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.common.StringUtils;

public class ConsultaProvaCalcField extends AbstractCalcField {
	/**
	 * Set by the constructor, but getValue takes the duration key from the record's CD_DURACAO
	 * instead.
	 */
	String duracao;

	/**
	 * Template texts keyed by name; getValue fills the #DATA#, #INICIO#, #FIM#, #SALA#, #TURMA#
	 * and #NUMBER# placeholders.
	 */
	Map<String, String> messages;

	ISIGESInstance sigesinstace;

	/**
	 * Optional class codes separated by spaces, commas or semicolons; when not blank they take
	 * precedence over the record's TURMA.
	 */
	String turmas;

	public ConsultaProvaCalcField(Map<String, String> messages, ISIGESInstance alratroInstace, String turmas,
			String duracao) {
		this.messages = messages;
		this.sigesinstace = alratroInstace;
		this.turmas = turmas;
		this.duracao = duracao;
	}

	@Override
	public String getOrderByField() {
		// Returning null offers no column to sort this field by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		String turma = generic.getAttributeAsString("TURMA");
		String codeAvalia = generic.getAttributeAsString("CD_AVALIA");
		String codeGruaAva = generic.getAttributeAsString("CD_GRU_AVA");
		String codeLectivo = generic.getAttributeAsString("CD_LECTIVO");
		String codeDiscip = generic.getAttributeAsString("CD_DISCIP");
		String codeDuracao = generic.getAttributeAsString("CD_DURACAO");

		List<Avaturma> listTurmas = null;

		try {
			Query<Avaturma> queryAvaturmas = this.sigesinstace.getCSE().getAvaturmaDataSet().query()
					.addFilter(new Filter(Avaturma.FK().id().CODEAVALIA(), FilterType.EQUALS, codeAvalia))
					.addFilter(new Filter(Avaturma.FK().id().CODEGRUAVA(), FilterType.EQUALS, codeGruaAva))
					.addFilter(new Filter(Avaturma.FK().id().CODEDISCIP(), FilterType.EQUALS, codeDiscip))
					.addFilter(new Filter(Avaturma.FK().id().CODEDURACAO(), FilterType.EQUALS, codeDuracao))
					.addFilter(new Filter(Avaturma.FK().id().CODELECTIVO(), FilterType.EQUALS, codeLectivo))
					.addJoin(Avaturma.FK().turma(), JoinType.NORMAL);

			// If both the configured list and the record's class are blank, no class filter is
			// added, so every class matching the other keys is returned.
			if (StringUtils.isNotBlank(this.turmas)) {
				// The normalized list is written back to the field, so later calls reuse it; for
				// example "T1; T2" becomes "T1,T2" for the IN filter.
				this.turmas = this.turmas.replace(" ", "").replace(";", ",");
				queryAvaturmas.addFilter(new Filter(Avaturma.FK().id().CODETURMA(), FilterType.IN, this.turmas));
			} else if (StringUtils.isNotBlank(turma)) {
				queryAvaturmas.addFilter(new Filter(Avaturma.FK().id().CODETURMA(), FilterType.EQUALS, turma));

			}

			listTurmas = queryAvaturmas.asList();
		} catch (DataSetException e) {
			// On a query error the trace is printed and listTurmas stays null, so the method
			// returns "".
			e.printStackTrace();
		}

		String result = "";
		if (listTurmas != null && !listTurmas.isEmpty()) {

			HashMap<String, String> mapaConsultaProvas = new HashMap<String, String>();
			for (Avaturma avaturma : listTurmas) {
				// Rows lacking a date, a start, an end or a room are skipped as not yet scheduled.
				if (avaturma.getDataConsulta() == null || avaturma.getHoraInicioConsulta() == null
						|| avaturma.getHoraFinalConsulta() == null || avaturma.getSala() == null) {
					continue;
				}

				String message = this.messages.get("consultaProvaAgendada");

				// Start and end are stored as minutes and turned into hour text by
				// DateUtils.getMinutesToHours.
				message = message.replace("#DATA#", DateUtils.simpleDateToString(avaturma.getDataConsulta()))
						.replace("#INICIO#",
								DateUtils.getMinutesToHours(avaturma.getHoraInicioConsulta().longValue()))
						.replace("#FIM#", DateUtils.getMinutesToHours(avaturma.getHoraFinalConsulta().longValue()))
						.replace("#SALA#", avaturma.getSala()).replace("#TURMA#", avaturma.getTurma().getId().getCodeTurma());

				// Same date, hours and room are shown only once
				mapaConsultaProvas.put(avaturma.getDataConsulta() + "_" + avaturma.getHoraInicioConsulta() + "_"
						+ avaturma.getHoraFinalConsulta() + "_" + avaturma.getSala().replace(" ", ""), message);
			}

			if (!mapaConsultaProvas.isEmpty()) {
				int number = 1;
				String msgConteudo = "<div class='rowdetail' id='" + generic.getAttributeAsString("id")
						+ "'><p class=\"marginleft50 font100 bold \">Consulta de Prova:</p><ul class=\"marginleft50\">";

				// Numbering follows the HashMap's iteration order, not the query order, counting
				// from 1 per entry.
				for (Map.Entry<String, String> entry : mapaConsultaProvas.entrySet()) {

					msgConteudo += entry.getValue().replace("#NUMBER#", (number++) + "");
				}
				msgConteudo += "</ul></div>";

				if (StringUtils.isNotEmpty(msgConteudo)) {
					result = msgConteudo;
				}
			}
		}

		return result;
	}

}
