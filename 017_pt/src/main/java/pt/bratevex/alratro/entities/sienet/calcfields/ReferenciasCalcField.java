/*
 * Renders a calculated grid column: for a record whose CdStaInscExame attribute is "5", it finds
 * the matching Avaluno in a map kept in the session, queries the payment reference for that
 * evaluation and returns a link to view it. Every other path returns "-".
 */
package pt.bratevex.alratro.entities.sienet.calcfields;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.utils.common.StringUtils;

public class ReferenciasCalcField extends AbstractCalcField {

	ISIGESInstance alratroInstance;
	private IDIFContext context;
	/**
	 * Message texts by key; only "consultar" is read, as both the link label and its title.
	 */
	private Map<String, String> stageMessages;

	public ReferenciasCalcField(Map<String, String> stageMessages, IDIFContext context, ISIGESInstance alratroInstance){

		this.context = context;
		this.stageMessages = stageMessages;
		this.alratroInstance = alratroInstance;

	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		// Stays "-" when the status differs, no evaluation with a SqAvalia is found, the query
		// gives no reference, or it throws.
		String resultado = "-";

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		if("5".equals(generic.getAttribute("CdStaInscExame").toString())){

			HashMap<String, Avaluno> avaliacoesMap = new HashMap<String, Avaluno>();

			// When the session holds no map, the empty map above is kept, so the lookup misses and
			// "-" is returned.
			Object object = context.getSession().getAttribute("avaliacoesInscricoesSession");

			if(object != null)
				avaliacoesMap = (HashMap<String, Avaluno>) object;

			// Seven record attributes are joined with underscores. For example, 7, 101, 3, 44, 1,
			// 2 and 9 give "7_101_3_44_1_2_9". The key must match how the session map was filled,
			// and an absent attribute becomes the text "null".
			String key = generic.getAttribute("CdCurso") + "_" +
						 generic.getAttribute("CdAluno") + "_" +
						 generic.getAttribute("CdLectivo") + "_" +
						 generic.getAttribute("CdDiscip") + "_" +
						 generic.getAttribute("CdDuracao") + "_" +
						 generic.getAttribute("CdGruAva") + "_" +
						 generic.getAttribute("CdAvalia");

			Avaluno avaluno = avaliacoesMap.get(key);

			if(avaluno != null && avaluno.getSqAvalia() != null){

				// SqAvalia selects the view rows with that ID_ORIGEM, and the function builds
				// RefMB from each row's account fields.
				String sql = "SELECT CXA.P_CALC_REFERENCIASMB.REFERENCIAMB(ID_IFINANCEIRA, NR_CONTA,ITEM_CONTA) AS RefMB "
								+ "FROM CXA.V_VWITEMSCC ITEMCC WHERE ITEMCC.ID_ORIGEM = " + avaluno.getSqAvalia();

				SQLDataSet ds = new SQLDataSet(alratroInstance.getSession(), sql, SQLDialect.ORACLE);

				try {
					GenericBeanAttributes genericItemCC = (GenericBeanAttributes) ds.query().singleValue();

					// A null row or a blank RefMB keeps "-". Otherwise the reference is appended
					// to the link's query string.
					if(genericItemCC != null && !StringUtils.isBlank(genericItemCC.getAttributeAsString("RefMB")))
						resultado = TagLibUtils.getLink("DIFTasks?_AP_=9&_MD_=1&_SR_=200&_ST_=2&refMB="+genericItemCC.getAttribute("RefMB").toString(), null, stageMessages.get("consultar"), stageMessages.get("consultar"), null, "class=\"borderNone\"");

				} catch (DataSetException e) {
					e.printStackTrace();
				}

			}

		}

		return resultado;
	}

}
