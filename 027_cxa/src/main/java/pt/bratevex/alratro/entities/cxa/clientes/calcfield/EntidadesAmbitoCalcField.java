/*
 * Reports, for each entity row, whether its ambito list contains 1, 2 or 3, depending on which
 * calculated column asks. prepareData must run before getValue. It reads every entity with its
 * ambito rows in one query and builds a map from entity code to a comma-joined list of ambito
 * values, which getValue then looks up.
 */
package pt.bratevex.alratro.entities.cxa.clientes.calcfield;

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

public class EntidadesAmbitoCalcField extends AbstractCalcField {
	
	/**
	 * Null until prepareData fills it, and rebuilt from scratch on each call.
	 */
	private Map<String, String> ambito = null;

	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		
		TableEntidades entidades = (TableEntidades) record;
		
		// Rows with no code, no TableEntAmbitos, no listed ambitos, or an unknown column id all
		// return "false".
		String result = "false";
				
		if (entidades.getCodeEntidad() != null &&
			 entidades.getTableEntAmbitos() != null ) {
					
			String listAmbitos = ambito.get(entidades.getCodeEntidad().toString());
			
			if(StringUtils.isNotBlank(listAmbitos)){
				switch (calcFieldID) {
					case("entidadePagadora"):
						// For example, a list "1,3" gives "true" for entidadePagadora and estagios
						// and "false" for gerirEventos.
						result = Boolean.toString(listAmbitos.contains("1"));
						break;
					case("gerirEventos"):
						result = Boolean.toString(listAmbitos.contains("2"));
						break;
					case("estagios"):
						result = Boolean.toString(listAmbitos.contains("3"));
						break;
					default:
						break;
				}	
			}
			
		}
		
		return result;
	}
	
	@Override
	public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {
		String sql = "SELECT  e.CD_ENTIDAD, a.AMBITO\n" + 
				"FROM TBENTIDADES e\n" + 
				" LEFT OUTER JOIN TBENT_AMBITO a ON e.CD_ENTIDAD = a.CD_ENTIDADE\n";
		
		ambito = new HashMap<>();
		SQLDataSet sqlDataSet = new SQLDataSet(ALRATROFactory.getSession(null), sql, SQLDialect.ORACLE);
			
		try {
			for (GenericBeanAttributes bean : sqlDataSet.query().asList()) {
				String ambitosEntidade = "";
				String codigoEntidade = bean.getAttributeAsString("CD_ENTIDAD");
				// This local shadows the field, which is why the map is reached through
				// this.ambito below.
				String ambito = bean.getAttributeAsString("AMBITO");
				
				// Later rows for the same entity add to the existing entry: values 1 then 3 first
				// store "1", then "1," plus "3", giving "1,3".
				if(this.ambito.containsKey(codigoEntidade)) {
					ambitosEntidade = this.ambito.get(codigoEntidade);
					if(StringUtils.isNotBlank(ambitosEntidade)) {
						ambitosEntidade += ",";
					}
				}
				
				ambitosEntidade += ambito;
				this.ambito.put(codigoEntidade, ambitosEntidade);
			}
		} catch (DataSetException e) {
			e.printStackTrace();
		}
	}

}
