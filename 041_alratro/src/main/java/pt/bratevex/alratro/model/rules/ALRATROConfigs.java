package pt.bratevex.alratro.model.rules;

import java.util.List;

import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.data.csd.ConfigCsd;
import pt.bratevex.alratro.model.data.cse.ConfigCse;
import pt.bratevex.alratro.model.data.csh.ConfigCsh;
import pt.bratevex.alratro.model.data.css.ConfigCss;
import pt.bratevex.alratro.model.data.cxa.ConfigCxa;
import pt.bratevex.alratro.model.data.lnd.ConfigLnd;
import pt.bratevex.alratro.model.data.raides.ConfigRaides;
import pt.bratevex.alratro.model.data.sia_optico.ConfigSiaOptico;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Access to the configuration tables of each schema (CONFIG_ALRATRO, CONFIG_CSE, CONFIG_CXA...): the record in use, a
 * record by its id, and saving an edited record.
 */
public class ALRATROConfigs {

	/**
	 * The ConfigAlratro configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigAlratro getConfigALRATRO() throws DataSetException {
		// Each call reads the whole CONFIG_ALRATRO table again; see first for how the record is
		// chosen.
		return first(ConfigAlratro.getDataSetInstance());
	}

	/**
	 * The ConfigAlratro configuration record with the given id, null when there is none.
	 */
	public static ConfigAlratro getConfigALRATROById(Long idConfiguracao) throws DataSetException {
		// A null id returns null without reaching the data set.
		return byId(ConfigAlratro.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigCsd configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigCsd getConfigCSD() throws DataSetException {
		return first(ConfigCsd.getDataSetInstance());
	}

	/**
	 * The ConfigCsd configuration record with the given id, null when there is none.
	 */
	public static ConfigCsd getConfigCSDById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigCsd.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigCse configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigCse getConfigCSE() throws DataSetException {
		return first(ConfigCse.getDataSetInstance());
	}

	/**
	 * The ConfigCse configuration record with the given id, null when there is none.
	 */
	public static ConfigCse getConfigCSEById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigCse.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigCsh configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigCsh getConfigCSH() throws DataSetException {
		return first(ConfigCsh.getDataSetInstance());
	}

	/**
	 * The ConfigCsh configuration record with the given id, null when there is none.
	 */
	public static ConfigCsh getConfigCSHById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigCsh.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigCss configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigCss getConfigCSS() throws DataSetException {
		return first(ConfigCss.getDataSetInstance());
	}

	/**
	 * The ConfigCss configuration record with the given id, null when there is none.
	 */
	public static ConfigCss getConfigCSSById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigCss.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigCxa configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigCxa getConfigCXA() throws DataSetException {
		return first(ConfigCxa.getDataSetInstance());
	}

	/**
	 * The ConfigCxa configuration record with the given id, null when there is none.
	 */
	public static ConfigCxa getConfigCXAById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigCxa.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigLnd configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigLnd getConfigLND() throws DataSetException {
		return first(ConfigLnd.getDataSetInstance());
	}

	/**
	 * The ConfigLnd configuration record with the given id, null when there is none.
	 */
	public static ConfigLnd getConfigLNDById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigLnd.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigRaides configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigRaides getConfigRaides() throws DataSetException {
		return first(ConfigRaides.getDataSetInstance());
	}

	/**
	 * The ConfigRaides configuration record with the given id, null when there is none.
	 */
	public static ConfigRaides getConfigRaidesById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigRaides.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * The ConfigSiaOptico configuration in use (the active record, ativo = 'S', else the first of its table), null when the table is empty.
	 */
	public static ConfigSiaOptico getConfigSiaOptico() throws DataSetException {
		return first(ConfigSiaOptico.getDataSetInstance());
	}

	/**
	 * The ConfigSiaOptico configuration record with the given id, null when there is none.
	 */
	public static ConfigSiaOptico getConfigSiaOpticoById(Long idConfiguracao) throws DataSetException {
		return byId(ConfigSiaOptico.getDataSetInstance(), idConfiguracao);
	}

	/**
	 * Stores the given configuration record (updating it in its data set) and returns the stored record.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IBeanAttributesDataSet<?>> T saveConfig(T config) throws DataSetException {
		// A null record stores nothing and returns null.
		if (config == null)
			return null;
		// The record's own data set is used, so the update goes to the table the record came from;
		// the cast is unchecked.
		IDataSet<Object> dataSet = (IDataSet<Object>) config.getDataSet();
		// The result is what the data set returns from update, cast back to the record's type.
		return (T) dataSet.update(config);
	}

	/**
	 * Shared by every getConfig method: the first record whose ativo is exactly "S", else the
	 * first record, else null.
	 */
	private static <T> T first(IDataSet<T> dataSet) throws DataSetException {
		// The query has no sort, so "the first record" follows the data set's own order.
		List<T> records = dataSet.query().asList();
		// Every record type passed here must implement IBeanAttributes, or the cast throws
		// ClassCastException. The comparison is case-sensitive: "s" does not count as active here,
		// though ALRATRORules.getConfigLND accepts it.
		for (T record : records)
			if ("S".equals(((IBeanAttributes) record).getAttributeAsString("ativo")))
				return record;
		// An empty table gives null, so every getConfig caller must handle null.
		return records.isEmpty() ? null : records.get(0);
	}

	/**
	 * Shared by every getConfig...ById method.
	 */
	private static <T> T byId(IDataSet<T> dataSet, Long idConfiguracao) throws DataSetException {
		if (idConfiguracao == null)
			return null;
		// The data set looks records up by the id as text: 42 is asked for as "42".
		return dataSet.get(idConfiguracao.toString());
	}

	/**
	 * The ConfigAlratro configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigAlratro getConfigALRATRO(boolean useCache) throws DataSetException {
		// The flag is only accepted; every overload of this form forwards to the method without
		// it.
		return getConfigALRATRO();
	}

	/**
	 * The ConfigCsd configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigCsd getConfigCSD(boolean useCache) throws DataSetException {
		return getConfigCSD();
	}

	/**
	 * The ConfigCse configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigCse getConfigCSE(boolean useCache) throws DataSetException {
		return getConfigCSE();
	}

	/**
	 * The ConfigCsh configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigCsh getConfigCSH(boolean useCache) throws DataSetException {
		return getConfigCSH();
	}

	/**
	 * The ConfigCss configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigCss getConfigCSS(boolean useCache) throws DataSetException {
		return getConfigCSS();
	}

	/**
	 * The ConfigCxa configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigCxa getConfigCXA(boolean useCache) throws DataSetException {
		return getConfigCXA();
	}

	/**
	 * The ConfigLnd configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigLnd getConfigLND(boolean useCache) throws DataSetException {
		return getConfigLND();
	}

	/**
	 * The ConfigRaides configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigRaides getConfigRaides(boolean useCache) throws DataSetException {
		return getConfigRaides();
	}

	/**
	 * The ConfigSiaOptico configuration in use; the records are read from their table each time (there is no cache to reuse),
	 * so useCache changes nothing.
	 */
	public static ConfigSiaOptico getConfigSiaOptico(boolean useCache) throws DataSetException {
		return getConfigSiaOptico();
	}
}
