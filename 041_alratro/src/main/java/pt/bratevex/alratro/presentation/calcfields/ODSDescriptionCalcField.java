package pt.bratevex.alratro.presentation.calcfields;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.cse_mestrados.MestradoOds;
import pt.bratevex.alratro.model.data.cse_mestrados.TableOd;

/**
 * Grid column of a record's sustainable development goal (ODS, a TableOd reached by the record's "tableOds"
 * attribute, as in MestradoOds) shown as "number - description", e.g. "4 - Educação de qualidade". Several goals
 * are separated by "; ".
 */
public class ODSDescriptionCalcField extends AbstractCalcField {

	/** The record attribute leading to the goal */
	private static final String ODS_FIELD = MestradoOds.Fields.TABLEODS;

	@Override
	public String getOrderByField() {
		// Sorting is by goal number.
		return ODS_FIELD + "." + TableOd.Fields.ID;
	}

	@Override
	public String getValue(Object record, String calcFieldID) {
		Object ods = getAttribute(record, ODS_FIELD);
		List<String> result = new ArrayList<String>();
		// The attribute may hold a collection of goals or a single one; both forms are read.
		if (ods instanceof Collection) {
			for (Object od : (Collection<?>) ods)
				add(result, getAttributeAsString(od, TableOd.Fields.ID), getAttributeAsString(od, TableOd.Fields.DESCRICAO));
		} else
			add(result, getAttributeAsString(record, ODS_FIELD + "." + TableOd.Fields.ID),
					getAttributeAsString(record, ODS_FIELD + "." + TableOd.Fields.DESCRICAO));
		return StringUtils.join(result, "; ");
	}

	private static void add(List<String> result, String id, String descricao) {
		// Both parts give "number - description"; a goal with neither part is skipped.
		if (StringUtils.isNotBlank(id) && StringUtils.isNotBlank(descricao))
			result.add(id.trim() + " - " + descricao.trim());
		else if (StringUtils.isNotBlank(id) || StringUtils.isNotBlank(descricao))
			result.add((id + descricao).trim());
	}
}
