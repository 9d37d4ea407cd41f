/*
 * Fills the evaluation-date cell of the enrolment list from evaluation objects cached in the user
 * session, showing a date only for records whose CdStaInscExame is "5" and "-" for all others.
 */
package pt.bratevex.alratro.entities.sienet.calcfields;

import java.util.HashMap;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse.Avaluno;

/**
 * Classe para calcular a Data de Avaliação no MinhasEpocas(ConsultaInscricoes)
 */
public class DataAvaliacaoCalcField extends AbstractCalcField {

	private IDIFContext context;

	public DataAvaliacaoCalcField(IDIFContext context) {
		this.context = context;
	}

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {

		String resultado = "-";

		GenericBeanAttributes generic = (GenericBeanAttributes) record;

		// The record must carry CdStaInscExame, because its value is converted with toString
		// before the comparison.
		if ("5".equals(generic.getAttribute("CdStaInscExame").toString())) {

			// With no map stored under avaliacoesInscricoesSession, this empty map makes the
			// lookup miss and the cell stays "-".
			HashMap<String, Avaluno> avaliacoesMap = new HashMap<>();
			Object object = context.getSession().getAttribute("avaliacoesInscricoesSession");
			if (object != null) {
				avaliacoesMap = (HashMap<String, Avaluno>) object;
			}

			// Joins seven attributes with underscores, e.g. values 1 to 7 give 1_2_3_4_5_6_7; a
			// null attribute contributes the text null, and the key must match how the session map
			// was filled.
			String key = generic.getAttribute("CdCurso")
					+ "_" + generic.getAttribute("CdAluno")
					+ "_" + generic.getAttribute("CdLectivo")
					+ "_" + generic.getAttribute("CdDiscip")
					+ "_" + generic.getAttribute("CdDuracao")
					+ "_" + generic.getAttribute("CdGruAva")
					+ "_" + generic.getAttribute("CdAvalia");
			Avaluno avaluno = avaliacoesMap.get(key);
			if (avaluno != null) {
				resultado = avaluno.getAttributeAsString("dateAvalia");
			}
		}

		return resultado;
	}
}
