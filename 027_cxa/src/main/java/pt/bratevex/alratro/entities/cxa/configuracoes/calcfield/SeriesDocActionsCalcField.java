/*
 * Produces the action cell for a document-series grid, toggling between a close link and a reopen
 * link according to the series' end date. No link is produced when the caller lacks the
 * billing-series permission passed at construction; labels come from the messages map.
 */
package pt.bratevex.alratro.entities.cxa.configuracoes.calcfield;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cxa.NumeracaoDoc;
import pt.bratevex.utils.config.ConfigurationException;

public class SeriesDocActionsCalcField extends AbstractCalcField {

	/**
	 * Unboxed in getValue, so it must be non-null when a row is rendered.
	 */
	private Boolean	canCriarSerieFaturacao;
	private Map<String, String> messages;

	public SeriesDocActionsCalcField(Map<String, String> messages, Boolean canCriarSerieFaturacao) {
		this.messages = messages;
		this.canCriarSerieFaturacao = canCriarSerieFaturacao;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		NumeracaoDoc serie = (NumeracaoDoc) record;
		String result = null;

		if (canCriarSerieFaturacao) {
			// A series with no final date counts as open, so it offers closing; otherwise it
			// offers reopening. The same message serves as link text and title.
			if (serie.getDateFinal() == null) {
				result = TagLibUtils.getLink("javascript:fecharSerie('" + serie.getId().getIdAsString() + "')", null, 
						messages.get("fecharSerie"), messages.get("fecharSerie"), null, null);
			} else {
				result = TagLibUtils.getLink("javascript:abrirSerie('" + serie.getId().getIdAsString() + "')", null, 
						messages.get("abrirSerie"), messages.get("abrirSerie"), null, null);
			}
		}

		return result;
	}

}
