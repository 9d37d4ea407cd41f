/*
 * Grid calculated field that, for each row of a given dataset, finds the Mapeamentos entry linking
 * that table and record key to a RAIDES code. The constructor derives three things from the
 * dataset: the table name, the id field, and whether that id is numeric. getValue queries
 * Mapeamentos by table. Numeric keys match either an exact CODIGOINI or a range from CODIGOINI to
 * codigoFin; other keys need an exact match. The calcFieldID picks the output: "codigoRaides"
 * gives the code record's id, and "mapeamento" gives its formatted code and description.
 */
package pt.bratevex.alratro.entities.raides.configuracoes;

import java.util.List;

import pt.bratevex.dif.model.dataset.ConditionOperator;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.utils.HibernateCoreUtil;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.CodeDescriptionCalcField;
import pt.bratevex.alratro.model.data.raides.Mapeamentos;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

public class MapeamentoRAIDESCalcField extends AbstractCalcField {
	
	/**
	 * The initial true is always replaced in the constructor.
	 */
	private boolean isPKNumeric = true;
	
	private String pkField;
	
	private String tableName;
	
	public MapeamentoRAIDESCalcField(IDataSet<? extends IBeanAttributes> dataSet) {
		// Uses the table of whichever attribute definition the iterator yields first and drops its
		// first two characters. For example, "XXABC" becomes "ABC". This requires at least one
		// attribute and a table name of two or more characters.
		tableName = dataSet.getAttributesDefinition().values().iterator().next().getDatabaseTable().substring(2);
		pkField = dataSet.getIDFieldName();
		// A key type of Long or Integer gives true; String gives false.
		isPKNumeric = Number.class.isAssignableFrom(dataSet.getAttributeDefinition(pkField).getType());
	}
	
	@Override
	public String getOrderByField() {
		return null;
	}

	public String getPkField() {
		return pkField;
	}
	
	public String getTableName() {
		return tableName;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		IBeanAttributes bean = (IBeanAttributes) record;
		String recordID = bean.getAttributeAsString(pkField);
		try {
			// The left outer join still returns mappings whose RAIDES code relation is absent.
			Query<Mapeamentos> query = Mapeamentos.getDataSetInstance().query().equals(Mapeamentos.FK().id().TABELA(), tableName).addJoin(Mapeamentos.FK().codigosRaides(), JoinType.LEFT_OUTER_JOIN);
			if (isPKNumeric) {
				// The OR set matches an exact start or a range. For example, recordID 7 matches a
				// row with CODIGOINI 5 and codigoFin 10.
				query.filterSet(ConditionOperator.OR).equals(Mapeamentos.FK().id().CODIGOINI(), recordID)
				.addFilter(new FilterExtendedSQL(recordID + " between {campoIni} and {campoFin}", 
						"campoIni", Mapeamentos.FK().id().CODIGOINI(),
						"campoFin", "codigoFin"));
			} else {
				// Non-numeric keys cannot use a range, so only an exact start match is tried.
				query.equals(Mapeamentos.FK().id().CODIGOINI(), recordID);
			}
			
			Mapeamentos mapeamento = query.singleValue();
			
			if (mapeamento != null && mapeamento.getCodigosRaides() != null) {
				// If the code relation did not load, the row is marked as an invalid mapping
				// instead of showing a code.
				if (!HibernateCoreUtil.isRelationLoaded(mapeamento.getCodigosRaides(), true)) {
					return "<span class=\"isDisabled\">«Mapeamento inválido»</span>";
				} else if ("codigoRaides".equals(calcFieldID)) {
					return mapeamento.getCodigosRaides().getAttributeAsString("id");
				} else if ("mapeamento".equals(calcFieldID)) {
					return CodeDescriptionCalcField.getCodeAndDesriptioncFormated(mapeamento.getCodigosRaides().getId().getCodigo(), mapeamento.getCodigosRaides().getDescricao());
				}
			}
		} catch (DataSetException e) {
			// Query failures surface as unchecked exceptions, not as null.
			throw new RuntimeException(e);
		}
		// Null is returned when there is no mapping, when there is no linked code, or when the
		// calcFieldID is not one of the two handled.
		return null;
	}
	
	public boolean isPKNumeric() {
		return isPKNumeric;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		super.prepareData(results);
	}

}
