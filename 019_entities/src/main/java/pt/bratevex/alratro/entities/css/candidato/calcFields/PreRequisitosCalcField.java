/*
 * Builds the text of one grid cell for a candidate prerequisite record: the theme description,
 * followed by a link when candidate data are not protected and the prerequisite is flagged as
 * theme-based. The link runs the page's escolherTema JavaScript function with the record's keys.
 * The context, message map and protection flag are fixed at construction and shared by every cell.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.css.PreReqCand;
import pt.bratevex.utils.config.ConfigurationException;

public class PreRequisitosCalcField extends AbstractCalcField {

	private IDIFContext		context;
	private Boolean			dadosCandidatoProtegidos;
	private Map<String, String>		messages;

	public PreRequisitosCalcField(IDIFContext context, Map<String, String> messages, Boolean dadosCandidatoProtegidos) {
		this.context = context;
		this.messages = messages;
		this.dadosCandidatoProtegidos = dadosCandidatoProtegidos;
	}

	@Override
	public String getOrderByField() {
		// No order-by field is supplied for this column.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {

		PreReqCand registo = (PreReqCand) record;
		// Starts empty, so a record with no theme gives "" or just the link.
		String result = "";

		if (registo.getTableTemas() != null)
			result = registo.getTableTemas().getDescTema();

		try

		{
			// "S".equals tolerates a null tema, and the flag is unboxed here. Any exception from
			// the chained getters is printed and the text built so far is returned.
			if (!dadosCandidatoProtegidos && "S".equals(registo.getTablePreRequisitos().getTema())) {
				// Appends two spaces and the link in parentheses, e.g. "Tema X  (link)". Only
				// codeLectivo is quoted in the script call, and the other four keys go in
				// unquoted.
				result += "  (" +
						TagLibUtils.getLink(
								"javascript:escolherTema('" +
										registo.getCandidatos().getId().getCodeLectivo() + "', " +
										registo.getCandidatos().getId().getCodeCandidato() + ", " +
										registo.getCandidatos().getTableRegCand().getCodeRegCand() + ", " +
										registo.getTablePreRequisitos().getCodePreReq() + ", " +
										registo.getIdPreReqCand() + ")",
								null, messages.get("escolherTemaLink"), messages.get("escolherTema"), null, null) +
										 ")";
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
