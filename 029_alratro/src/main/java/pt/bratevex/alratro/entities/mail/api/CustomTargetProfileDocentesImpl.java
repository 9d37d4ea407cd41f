/*
 * Defines a mail target whose profile is a staff member (Funcionarios) and whose entries are the
 * rows that CSERules.getAlunosDocente returns for that staff member. The target's JSON
 * configuration supplies the filters (lectivo, discip, duracao, tipoDocencia, curso, turma). The
 * profile configuration is a key=value string that holds the staff code. countTargetEntries and
 * processTargetEntries build the same dataset from these two inputs: the first counts the rows,
 * the second passes them to a list processor. getCustomTargetValues and getTargetDescription read
 * the same JSON and return either the raw filter values or labelled, readable ones.
 */
package pt.bratevex.alratro.entities.mail.api;

import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.http.JSONResponseBuilder;
import pt.bratevex.dif.dem.managers.IMessageManager;
import pt.bratevex.dif.dem.objects.messages.MessageList;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.mailnet.api.ICustomTargetProfile;
import pt.bratevex.mailnet.model.data.CustomTargetList;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.CollectionUtils;
import pt.bratevex.utils.common.IBeanAttributes;

/**
 * Implements ICustomTargetProfile with Funcionarios as the profile type; it keeps no instance
 * state, and each method creates its own ALRATRODirectoryImpl.
 */
public class CustomTargetProfileDocentesImpl implements
		ICustomTargetProfile<Funcionarios> {

	/**
	 * Key of the staff code in the profile configuration string; both
	 * getProfileInstanceConfiguration overloads use it, so configurations written under a
	 * different key would resolve to no docente.
	 */
	public static final String CODE_FUNCIONARIO = "codeFuncionario";

	/**
	 * Gets the number of entries on the target
	 *
	 * @param customTarget
	 *
	 * @return
	 *
	 * @throws DataSetException
	 */
	public Long countTargetEntries(CustomTargetList customTarget) throws DataSetException {

		// Stays null when any step in the try fails, which turns that failure into a count of zero
		// instead of an exception.
		SQLDataSet sqlDataset = null;
		try {
			String configuration = customTarget.getConfiguration();
			Map<String, String> configParams = JSONResponseBuilder.convertJSONStringToMap(configuration);
			// Each filter is null when its key is absent from the JSON, and the nulls are passed
			// on to getAlunosDocente.
			String codeLectivo = configParams.get(CustomTargetConfigurationFields.codeLectivo.toString());
			String codeDiscip = configParams.get(CustomTargetConfigurationFields.codeDiscip.toString());
			String codeDuracao = configParams.get(CustomTargetConfigurationFields.codeDuracao.toString());
			String tipoDocencia = configParams.get(CustomTargetConfigurationFields.tipoDocencia.toString());
			String codeCurso = configParams.get(CustomTargetConfigurationFields.codeCurso.toString());
			String codeTurma = configParams.get(CustomTargetConfigurationFields.codeTurma.toString());

			ALRATRODirectoryImpl alratroInstance = new ALRATRODirectoryImpl(null);
			// A null docente (no key or an unknown code) makes the getCodeFuncionario call below
			// throw; the catch logs it and the count ends as 0.
			Funcionarios docente = getProfileInstanceConfiguration(customTarget.getProfileConfiguration());

			// codeDiscip and codeCurso are parsed to Long, so a non-numeric value such as "12a"
			// throws NumberFormatException, which is caught and gives a count of 0.
			sqlDataset = CSERules.getInstance(alratroInstance).getAlunosDocente(
					codeLectivo, 
					codeDiscip != null ? new Long(codeDiscip) : null, 
					codeDuracao, 
					tipoDocencia, 
					docente.getCodeFuncionario(),
					codeCurso != null ? new Long(codeCurso) : null, 
					codeTurma);

		} catch (Exception e) {
			DIFLogger.getLogger().info(e);
		}

		if (sqlDataset != null) {
			// Runs outside the try, so a DataSetException from the query itself reaches the caller
			// instead of becoming zero.
			return sqlDataset.query().count();
		} else {
			return 0L;
		}

	}

	/**
	 * Collects the target configuration values from the JSON configuration.
	 *
	 * @return
	 */
	public Map<String, String> getCustomTargetValues(CustomTargetList customTarget) {
		String configuration = customTarget.getConfiguration();
		// LinkedHashMap keeps the insertion order used below, and keys missing from the JSON are
		// still added with null values.
		Map<String, String> targetValues = new LinkedHashMap<String, String>();
		try {
			Map<String, String> configParams = JSONResponseBuilder
					.convertJSONStringToMap(configuration);
			targetValues.put(CustomTargetConfigurationFields.codeDiscip.toString(), configParams.get(CustomTargetConfigurationFields.codeDiscip.toString()));
			targetValues.put(CustomTargetConfigurationFields.codeDuracao.toString(), configParams.get(CustomTargetConfigurationFields.codeDuracao.toString()));
			targetValues.put(CustomTargetConfigurationFields.codeLectivo.toString(), configParams.get(CustomTargetConfigurationFields.codeLectivo.toString()));
			targetValues.put(CustomTargetConfigurationFields.codeTurma.toString(), configParams.get(CustomTargetConfigurationFields.codeTurma.toString()));
			targetValues.put(CustomTargetConfigurationFields.tipoEnvio.toString(), 	configParams.get(CustomTargetConfigurationFields.tipoEnvio.toString()));
			targetValues.put(CustomTargetConfigurationFields.tipoDocencia.toString(), 	configParams.get(CustomTargetConfigurationFields.tipoDocencia.toString()));
			targetValues.put(CustomTargetConfigurationFields.codeCurso.toString(), 	configParams.get(CustomTargetConfigurationFields.codeCurso.toString()));
			targetValues.put(CustomTargetConfigurationFields.tipoEnvio.toString(), 	configParams.get(CustomTargetConfigurationFields.tipoEnvio.toString()));
			targetValues.put(CustomTargetConfigurationFields.emailOption.toString(), 	configParams.get(CustomTargetConfigurationFields.emailOption.toString()));
		} catch (Exception e) {
			// On a parse failure the map is returned with whatever entries were put before it,
			// possibly none.
			DIFLogger.getLogger().info(e);
		}

		return targetValues;
	}

	/**
	 * Get profile configuration associated with the profile object instance.
	 *
	 * @return
	 */
	@Override
	public String getProfileInstanceConfiguration(Funcionarios profileBean) {
		// Example: code 123 gives "codeFuncionario=123", which the String overload below parses
		// back into the lookup key "123".
		return CODE_FUNCIONARIO + "=" + profileBean.getCodeFuncionario().toString();
	}

	/**
	 * Regenerate a profile object from its configuration.
	 *
	 * @return
	 */
	@Override
	public Funcionarios getProfileInstanceConfiguration(
			String profileConfiguration) {

		Funcionarios docente = null;

		// Parses the key=value string written by the Funcionarios overload above; any other keys
		// in it are ignored.
		Map<String, String> params = (Map<String, String>) CollectionUtils.keyValueStringToMap(profileConfiguration);

		String codeFuncionario = params.get(CODE_FUNCIONARIO);

		// Without the key no lookup is made and null is returned; countTargetEntries then yields 0
		// and processTargetEntries processes nothing.
		if (codeFuncionario != null) {
			ALRATRODirectoryImpl alratroInstance = new ALRATRODirectoryImpl(null);
			// The dataset is looked up by the staff code exactly as stored in the configuration
			// string.
			docente = alratroInstance.getCSP().getFuncionariosDataSet()
					.get(codeFuncionario);
		}

		return docente;
	}

	/**
	 * Builds a readable description of the target configuration, keyed by the localized field labels.
	 *
	 * @return
	 */
	public Map<String, String> getTargetDescription(CustomTargetList customTarget) {

		String configuration = customTarget.getConfiguration();
		ALRATRODirectoryImpl alratroInstance = new ALRATRODirectoryImpl(null);
		
		
		Map<String, String> targetDescription = new LinkedHashMap<String, String>();

		try {
			// The messages for this class map each configuration field name, and each emailOption
			// value, to a display label, and those labels become the keys of the returned map.
			IMessageManager messageManager = (IMessageManager) DIFIoCRegistry.getRegistry().getImplementation(IMessageManager.class);
			MessageList messagesList = messageManager.collectEntityMessagesFromRepository(CustomTargetProfileDocentesImpl.class);

			@SuppressWarnings("unchecked")
			Map<String, String> messages = (Map<String, String>) messagesList.getMessages();
			
			Map<String, String> configParams = JSONResponseBuilder.convertJSONStringToMap(configuration);
			// Only fields present in the JSON get an entry, in the fixed order of these checks
			// rather than the order of the JSON.
			if(configParams.containsKey(CustomTargetConfigurationFields.codeDiscip.toString())){
				// The code is looked up as given; if no TableDiscip matches, the dereference below
				// throws and the catch returns only the entries added so far.
				TableDiscip tbdisicp = (TableDiscip) alratroInstance.getCSE().getTableDiscipDataSet().get(configParams.get(CustomTargetConfigurationFields.codeDiscip.toString()));
				targetDescription.put(messages.get(CustomTargetConfigurationFields.codeDiscip.toString()), tbdisicp.getDescDiscip()+" ("+tbdisicp.getCodeDiscip()+")");
			}
			if(configParams.containsKey(CustomTargetConfigurationFields.codeDuracao.toString())){
				targetDescription.put(messages.get(CustomTargetConfigurationFields.codeDuracao.toString()), ALRATROStoredProcedures.getDescricaoPeriodo(configParams.get(CustomTargetConfigurationFields.codeDuracao.toString())) );
			}
			if(configParams.containsKey(CustomTargetConfigurationFields.codeCurso.toString())){
				Cursos curso = (Cursos) alratroInstance.getCSE().getCursosDataSet().get(configParams.get(CustomTargetConfigurationFields.codeCurso.toString()));
				targetDescription.put(messages.get(CustomTargetConfigurationFields.codeCurso.toString()), curso.getNameCurso()+" ("+curso.getCodeCurso()+")");
			}
			if(configParams.containsKey(CustomTargetConfigurationFields.codeLectivo.toString())){
				targetDescription.put(messages.get(CustomTargetConfigurationFields.codeLectivo.toString()), ALRATROStoredProcedures.getAnoLectivoDescription(configParams.get(CustomTargetConfigurationFields.codeLectivo.toString())) );
			}
			if(configParams.containsKey(CustomTargetConfigurationFields.emailOption.toString())){
				// The configured emailOption is itself a message key, so its label is shown
				// instead of the raw value.
				targetDescription.put(messages.get(CustomTargetConfigurationFields.emailOption.toString()), messages.get(configParams.get(CustomTargetConfigurationFields.emailOption.toString())));
			}
			if(configParams.containsKey(CustomTargetConfigurationFields.codeTurma.toString())){
				// codeTurma and tipoEnvio are shown as stored, with no lookup.
				targetDescription.put(messages.get(CustomTargetConfigurationFields.codeTurma.toString()), configParams.get(CustomTargetConfigurationFields.codeTurma.toString()));
			}
			if(configParams.containsKey(CustomTargetConfigurationFields.tipoEnvio.toString())){
				targetDescription.put(messages.get(CustomTargetConfigurationFields.tipoEnvio.toString()), configParams.get(CustomTargetConfigurationFields.tipoEnvio.toString()));
			}
		} catch (Exception e) {
			// Any failure, such as an unknown code or a missing message source, ends the
			// description early while keeping the entries already put.
			DIFLogger.getLogger().info(e);
		}
			
		return targetDescription;
	}

	/**
	 * Process (i.e. iterate) the target entries
	 *
	 * @param customTarget
	 *
	 * @param processor
	 *
	 * @throws DataSetException
	 */
	public void processTargetEntries(CustomTargetList customTarget, IListProcessor<? extends IBeanAttributes> processor) throws DataSetException {

		SQLDataSet sqlDataset = null;
		try {
			String configuration = customTarget.getConfiguration();
			Map<String, String> configParams = JSONResponseBuilder.convertJSONStringToMap(configuration);
			String codeLectivo = configParams.get(CustomTargetConfigurationFields.codeLectivo.toString());
			String codeDiscip = configParams.get(CustomTargetConfigurationFields.codeDiscip.toString());
			String codeDuracao = configParams.get(CustomTargetConfigurationFields.codeDuracao.toString());
			String tipoDocencia = configParams.get(CustomTargetConfigurationFields.tipoDocencia.toString());
			String codeCurso = configParams.get(CustomTargetConfigurationFields.codeCurso.toString());
			String codeTurma = configParams.get(CustomTargetConfigurationFields.codeTurma.toString());

			// Resolved before the dataset is built; an unknown docente has no entries, as he
			// counts none, and any other failure is reported to the caller through the catch.
			Funcionarios docente = getProfileInstanceConfiguration(customTarget.getProfileConfiguration());
			if (docente == null) {
				return;
			}

			ALRATRODirectoryImpl alratroDirectory = new ALRATRODirectoryImpl(null);

			// Unlike countTargetEntries, a NumberFormatException from these Long parses is
			// rethrown below as a DataSetException.
			sqlDataset = CSERules.getInstance(alratroDirectory).getAlunosDocente(
					codeLectivo, 
					codeDiscip != null ? new Long(codeDiscip) : null, 
					codeDuracao, 
					tipoDocencia, 
					docente.getCodeFuncionario(),
					codeCurso != null ? new Long(codeCurso) : null, 
					codeTurma);

		} catch (Exception e) {
			DIFLogger.getLogger().info(e);
			// Wraps the cause so the caller sees the original failure; logging alone would let the
			// method return silently.
			throw new DataSetException(e);
		}

		// When setup failed the exception above reaches the caller, so an empty target is not
		// confused with a misconfigured one.
		if (sqlDataset != null) {
			// Passes the query rows to the processor; a DataSetException raised here propagates
			// directly because it is outside the try.
			sqlDataset.query().processList(processor);
		}

	}
}
