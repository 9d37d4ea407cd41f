/*
 * Renders a details icon linking to the DetalhePedidosRevisaoApreciacao stage, passing the row's
 * request number as the numberPedido parameter.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente.calcfields;

import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.revisaonotas.docente.DetalhePedidosRevisaoApreciacao;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;

public class DetalhePedidoRevisaoCalcField extends AbstractCalcField
  {

    Map<String, String>          stageMessages;


    public DetalhePedidoRevisaoCalcField(Map<String, String> stageMessages)
      {
        this.stageMessages = stageMessages;
      }

    /*
     * (non-Javadoc)
     * 
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getOrderByField()
     */
    @Override
    public String getOrderByField()
      {
        // No sort field is given for this column.
        return null;
      }

    @Override
    public String getValue(Object record, String calcFieldID)
      {
        RevisaoNotas revisaoNota = (RevisaoNotas) record;
		// The stage is addressed by the class's simple name, so renaming that class changes the
		// link target. The icon's alt text and the link tooltip both come from detalheRevisaoNota.
		String result = TagLibUtils.getLink(
				TagLibUtils.getStageLink(DetalhePedidosRevisaoApreciacao.class.getSimpleName(), "", "numberPedido="
						+ revisaoNota.getNumberPedido()), null, "<img src=\"img/icon_details_s.png\" alt=\"" + stageMessages.get("detalheRevisaoNota") + "\">", stageMessages.get("detalheRevisaoNota"), null,
				"class=\"borderNone\"");
        return result;
      }
  }
