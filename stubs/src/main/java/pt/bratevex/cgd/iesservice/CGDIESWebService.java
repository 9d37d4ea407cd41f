/* Stand-in for the maker's CGD (Caixa Geral de Depositos) integration library (pt.bratevex.cgd.iesservice): the client of the bank's web service listing the higher-education institutions (IES). No network: the schools are kept in an in-memory data set (records with "id", "partnerCode", ...) holding what is inserted in it; the institution mappings come from CGDISConfigurations. */
package pt.bratevex.cgd.iesservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.cgd.CGDISConfigurations;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.ListDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class CGDIESWebService {

	private static final IDataSet<GenericBeanAttributes> schools = new ListDataSet<GenericBeanAttributes>(GenericBeanAttributes.class, "id",
			new ArrayList<GenericBeanAttributes>());

	/** The bank's schools (IES), by "id". */
	public static IDataSet<GenericBeanAttributes> getSchools() {
		return schools;
	}

	/**
	 * The local institution code to bank school id mappings, from the configured "code=id,code=id" text. Keys are
	 * looked up by their text, so a numeric institution code finds its entry.
	 */
	public static Map<Object, Object> getMappedInstitutions() throws ConfigurationException {
		Map<Object, Object> result = new HashMap<Object, Object>() {

			private static final long serialVersionUID = 1L;

			@Override
			public Object get(Object key) {
				return super.get(key == null ? null : key.toString());
			}

			@Override
			public boolean containsKey(Object key) {
				return super.containsKey(key == null ? null : key.toString());
			}
		};
		String mapping = CGDISConfigurations.getInstance().getMappingInstitutions();
		if (mapping != null)
			result.putAll(CollectionUtils.keyValueStringToMap(mapping));
		return result;
	}
}
