/*
 * Renders the state cell of the enrolment list: the enrolment state, followed for status "5"
 * records by the evaluation state. It finds the session-cached Avaluno by the same composite key
 * as the other calc fields. When that Avaluno has a sqAvalia, it queries the Oracle view
 * CXA.V_VWITEMSCC for a linked account item and, if one is found, turns the text into a link
 * carrying that item. A record with no cached Avaluno gets a footnote marker instead.
 */
package pt.bratevex.alratro.entities.sienet.calcfields;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.sienet.ConsultaInscricaoEpocas;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Avaluno;
import pt.bratevex.utils.common.StringUtils;

/**
 * Classe para calcular o Estado da avaliação no MinhasEpocas(ConsultaInscricoes)
 */
public class EstadoCalcField extends AbstractCalcField {

	private Map<String, String> stageMessages;
	private ISIGESInstance alratroInstance;
	private IDIFContext context;

	public EstadoCalcField(IDIFContext context, ISIGESInstance alratroInstance, Map<String, String> stageMessages) {
		this.context = context;
		this.alratroInstance = alratroInstance;
		this.stageMessages = stageMessages;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		String resultado = "-";

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		if ("5".equals(generic.getAttribute("CdStaInscExame").toString())) {

			HashMap<String, Avaluno> avaliacoesMap = new HashMap<>();
			Object object = context.getSession().getAttribute("avaliacoesInscricoesSession");
			if (object != null) {
				avaliacoesMap = (HashMap<String, Avaluno>) object;
			}

			String key = generic.getAttribute("CdCurso")
					+ "_" + generic.getAttribute("CdAluno")
					+ "_" + generic.getAttribute("CdLectivo")
					+ "_" + generic.getAttribute("CdDiscip")
					+ "_" + generic.getAttribute("CdDuracao")
					+ "_" + generic.getAttribute("CdGruAva")
					+ "_" + generic.getAttribute("CdAvalia");
			Avaluno avaluno = avaliacoesMap.get(key);

			if (avaluno != null) {

				if (avaluno.getSqAvalia() != null) {

					// sqAvalia is concatenated into the SQL text, and only ITEM_CONTA of the
					// matching row is read.
					String sql = "SELECT ITEM_CONTA FROM CXA.V_VWITEMSCC ITEMCC WHERE ITEMCC.ID_ORIGEM = " + avaluno.getSqAvalia();

					SQLDataSet ds = new SQLDataSet(alratroInstance.getSession(), sql, SQLDialect.ORACLE);

					try {
						GenericBeanAttributes genericItemCC = (GenericBeanAttributes) ds.query().singleValue();

						// With no row, a blank ITEM_CONTA or a DataSetException, the cell stays
						// "-" rather than showing the state text.
						if ((genericItemCC != null) && (!StringUtils.isBlank(genericItemCC.getAttributeAsString("ITEM_CONTA")))) {
							// Label example: DsStaInscExame 'Inscrito' and descStaEpo 'Aprovado'
							// give 'Inscrito / Aprovado'; ITEM_CONTA is appended as the item
							// parameter of the link.
							resultado = TagLibUtils.getLink("DIFTasks?_AP_=9&_MD_=1&_SR_=163&_ST_=5&item=" + genericItemCC.getAttribute("ITEM_CONTA").toString(),
													        null,
															generic.getAttributeAsString("DsStaInscExame") + " / " + avaluno.getTableStaepo().getDescStaEpo(),
															generic.getAttributeAsString("DsStaInscExame")  + " / " + avaluno.getTableStaepo().getDescStaEpo(),
															null,
															"class=\"borderNone\"");
						}
					} catch (DataSetException e) {
						e.printStackTrace();
					}
					//Se não tiver item de conta associado....
				} else {
					// No query runs on this path; the same 'state / evaluation state' text is
					// returned without a link.
					resultado = generic.getAttributeAsString("DsStaInscExame") + " / " + avaluno.getTableStaepo().getDescStaEpo();
				}
			} else {

				// Footnote list shared through the session with EpocasCalcField; when it is
				// absent, numbering comes from a fresh list.
				ArrayList<String> footNotes = (ArrayList<String>) context.getSession().getAttribute("CONSULTA_INSCRICAO_EPOCAS_FOOTNOTES_LIST");
				if(footNotes == null){
					footNotes = new ArrayList<String>();
				}

				int note = ConsultaInscricaoEpocas.getAndAddFootNote(footNotes, stageMessages.get("noteSemAvaliacao"));
				// E.g. with note 3 the cell reads 'Inscrito / *<sup>(3)</sup>', pointing to the
				// noteSemAvaliacao text.
				resultado = generic.getAttribute("DsStaInscExame") + " / " + "*<sup>("+note+")</sup>";
			}
		} else {
			// Any other status shows only DsStaInscExame, with no session lookup.
			resultado = generic.getAttributeAsString("DsStaInscExame");
		}

		return resultado;
	}
}
