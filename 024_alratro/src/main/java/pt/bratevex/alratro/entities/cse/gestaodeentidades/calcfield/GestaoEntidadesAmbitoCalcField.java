/*
 * Supplies per-entity boolean columns ("entidadePagadora", "gerirEventos", "estagios") for an
 * entity grid. prepareData must run before getValue: it runs one query joining every entity to its
 * scopes and joins each entity's scope values into a comma-separated string keyed by entity code.
 * getValue then answers each column by checking that string for the digit tied to the column. It
 * returns the text "true" or "false", and "false" for unknown column ids.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades.calcfield;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class GestaoEntidadesAmbitoCalcField extends AbstractCalcField {
	// entity code -> comma separated list of its ambitos
	private Map<String,String> ambito = null;
	
	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		TableEntidades entidades = ((TableEntidades) record);
		// Stays "false" when the code is null, the entity has no scope relation, the map has no
		// scopes for it, or the column id is not one of the three.
		String result = "false";

		if (entidades.getCodeEntidad() != null) {
			if (entidades.getTableEntAmbitos() != null) {
				// Relies on prepareData having filled the map. Before that the field is null and
				// this lookup cannot run.
				String listAmbitos = ambito.get(entidades.getCodeEntidad().toString());
				if (StringUtils.isNotBlank(listAmbitos)) {
					// Example: with entity 10 mapped to "1,3", entidadePagadora and estagios give
					// "true" and gerirEventos gives "false".
					switch (calcFieldID) {
						case "entidadePagadora": 
							result = Boolean.toString(listAmbitos.contains("1"));
							break;
		
						case "gerirEventos":
							result = Boolean.toString(listAmbitos.contains("2"));
							break;
							
						case "estagios":
							result = Boolean.toString(listAmbitos.contains("3"));
							break;
		
						default:
							break;
					}
				}
			}
		}

		return result;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		// The left outer join keeps entities without any scope, giving one row per entity and
		// scope pair.
		String sql =
				"SELECT  e.CD_ENTIDAD, a.AMBITO\n" + 
				"FROM TBENTIDADES e\n" + 
				" LEFT OUTER JOIN TBENT_AMBITO a ON e.CD_ENTIDAD = a.CD_ENTIDADE\n";
		// A fresh map is built on each call, so values from an earlier call are dropped.
		ambito = new HashMap<String,String>();
		SQLDataSet sqlDataSet = new SQLDataSet(ALRATROFactory.getSession(null), sql, SQLDialect.ORACLE);
		try {
			for (GenericBeanAttributes bean : sqlDataSet.query().asList()) {
				
				String ambitosEntidade = "";
				String codigoEntidade = bean.getAttributeAsString("CD_ENTIDAD");
				// This local shadows the field, which is why the map is reached through
				// this.ambito below.
				String ambito = bean.getAttributeAsString("AMBITO");
				// Example: rows (10,1), (10,3) and (11,2) build {"10":"1,3", "11":"2"}. A comma is
				// added only when the existing entry is not blank.
				if(this.ambito.containsKey(codigoEntidade)) {
					ambitosEntidade = this.ambito.get(codigoEntidade);
					if (StringUtils.isNotBlank(ambitosEntidade))
						ambitosEntidade += ",";
				}
				ambitosEntidade += ambito;
				this.ambito.put(codigoEntidade, ambitosEntidade);
			}
		} catch (DataSetException e ) {
			// On a query failure the map stays empty or holds only the rows read so far, and
			// getValue then gives "false" for the entities not read.
			e.printStackTrace();
		}
	}
}
