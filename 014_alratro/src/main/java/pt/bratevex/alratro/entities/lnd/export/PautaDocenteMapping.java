/*
 * Builds the translator mappings for the teacher grade-sheet export. It maps property paths of
 * AlunosPautas results to the exporter's field names. It also attaches a dictionary of value
 * translations for the subject and epoch status fields, read from
 * LNDNet/Export/Translations/PautaDocente. The constructor creates the dictionary, adds both
 * status entries, sets the path mappings, and only then attaches the dictionary. getInstance keeps
 * one lazily created instance.
 */
package pt.bratevex.alratro.entities.lnd.export;

import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.translator.FieldDictionaryEntries;
import pt.bratevex.dif.translator.FieldsDictionary;
import pt.bratevex.dif.translator.TranslatorMappings;
import pt.bratevex.alratro.model.data.cse.TableStaepo;
import pt.bratevex.alratro.model.data.cse.TableStatus;
import pt.bratevex.alratro.model.data.lnd.AlunosPautas;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsPreferencesImpl;
import pt.bratevex.utils.config.IConfigurations;

public class PautaDocenteMapping
{
	public static final String STATUS_DISCIPLINA_MAP_NAME = "statusDisciplina";
	public static final String STATUS_EPOCA_MAP_NAME = "statusEpoca";
	private static final String configPath = "LNDNet/Export/Translations/PautaDocente";
	private static PautaDocenteMapping pautasDocenteMapping = null;

	protected TranslatorMappings translatorMappings = new TranslatorMappings();
	/**
	 * Created directly rather than taken from the IoC registry.
	 */
	IConfigurations configAPI = new ConfigurationsPreferencesImpl();
	FieldsDictionary dictionary;

	public PautaDocenteMapping() throws ConfigurationException
	{
		dictionary = new FieldsDictionary();
		addStatusDisciplina();
		addStatusEpoca();
		addMappings();
		translatorMappings.setFieldsDictionary(dictionary);
	}

	public static PautaDocenteMapping getInstance() throws ConfigurationException
	{
		// Built on first use. If the constructor throws ConfigurationException the field stays
		// null, so the next call tries again.
		if (pautasDocenteMapping == null)
			pautasDocenteMapping = new PautaDocenteMapping();

		return pautasDocenteMapping;
	}

	public void addMappings()
	{
		Map<String, String> mappings = new HashMap<String, String>();
		// Keys are result property paths and values are exporter fields. For example
		// "id.codeAluno" becomes "codeAluno", which processValues parses as a number.
		mappings.put("id." + "codePauta", PautaDocenteExporter.CODE_PAUTA_FIELD);
		mappings.put(AlunosPautas.FK().alunos().individuo().IDINDIVIDUO().toString(), PautaDocenteExporter.ID_INDIVIDUO_FIELD);
		mappings.put("id." + "codeCurso", PautaDocenteExporter.CODE_CURSO_FIELD);
		mappings.put("id." + "codeAluno", PautaDocenteExporter.CODE_ALUNO_FIELD);
		mappings.put(AlunosPautas.FK().alunos().individuo().NAMECOMPLETO().toString(), PautaDocenteExporter.NOME_ALUNO_FIELD);
		mappings.put("dateNota", PautaDocenteExporter.DATE_NOTA_FIELD);
		mappings.put("numberNota", PautaDocenteExporter.NUMBER_NOTA_FIELD);
		mappings.put(AlunosPautas.FK().tableQualita().DESCQUALITA(), PautaDocenteExporter.NUMBER_NOTA__QUALITATIVA_FIELD);
		// The simple class name with a lowercase first letter gives "tableStaepo.descStaEpo" for
		// the epoch status.
		mappings.put(StringUtils.toLowerFirstChar(TableStaepo.class.getSimpleName()) + "." + "descStaEpo", STATUS_EPOCA_MAP_NAME);
		mappings.put(StringUtils.toLowerFirstChar(TableStatus.class.getSimpleName()) + "." + "descStatus", STATUS_DISCIPLINA_MAP_NAME);
		mappings.put(AlunosPautas.FK().avaluno().NIA(), PautaDocenteExporter.NIA_FIELD);
		translatorMappings.setMappings(mappings);
	}

	public void addStatusDisciplina() throws ConfigurationException
	{

		Map<String, String> properties = configAPI.readConfigurationAsMap(configPath, STATUS_DISCIPLINA_MAP_NAME);
		Map<String, String> entries = new HashMap<String, String>();
		FieldDictionaryEntries dictionaryEntries = new FieldDictionaryEntries();
		// An empty configuration is seeded with the single entry OTHER to #SameValue#. That entry
		// is written back, so later reads find it, and it is used as this run's dictionary.
		if (!properties.isEmpty())
		{
			entries.putAll(properties);
		} else
		{
			entries.put("OTHER", "#SameValue#");
			properties.putAll(entries);
			configAPI.writeConfigurationFromMap(configPath, STATUS_DISCIPLINA_MAP_NAME, properties);
		}
		dictionaryEntries.setEntries(entries);
		dictionary.addFieldTodictionary(STATUS_DISCIPLINA_MAP_NAME, dictionaryEntries);
	}

	public void addStatusEpoca() throws ConfigurationException
	{

		// Same read-or-seed steps as addStatusDisciplina, for the epoch status key.
		Map<String, String> properties = configAPI.readConfigurationAsMap(configPath, STATUS_EPOCA_MAP_NAME);
		Map<String, String> entries = new HashMap<String, String>();
		FieldDictionaryEntries dictionaryEntries = new FieldDictionaryEntries();
		if (!properties.isEmpty())
		{
			entries.putAll(properties);
		} else
		{
			entries.put("OTHER", "#SameValue#");
			properties.putAll(entries);
			configAPI.writeConfigurationFromMap(configPath, STATUS_EPOCA_MAP_NAME, properties);
		}
		dictionaryEntries.setEntries(entries);
		dictionary.addFieldTodictionary(STATUS_EPOCA_MAP_NAME, dictionaryEntries);
	}

	/**
	 * @return the translatorMappings
	 */
	public TranslatorMappings getTranslatorMappings()
	{
		return translatorMappings;
	}

	/**
	 * @param translatorMappings
	 *            the translatorMappings to set
	 */
	public void setTranslatorMappings(TranslatorMappings translatorMappings)
	{
		// Replaces the whole mappings object. The dictionary attached in the constructor is not
		// carried over to the new one.
		this.translatorMappings = translatorMappings;
	}

}
