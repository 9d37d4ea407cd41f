/*
 * Keeps the subject and body texts of two CVP notifications, one about a teacher's approved
 * payments and one sending a course's payment validation map, and hands out one shared copy of
 * them. getInstance reads the object the first time it is needed, through the IConfigurations
 * implementation registered in the IoC registry, and keeps it in a static field. saveConfiguration
 * writes a new object and puts it in that same field, so later getInstance calls return it without
 * reading the store again.
 */
package pt.bratevex.alratro.model.rules.cvp.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * The configuration of the CVP notifications. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CVPConfiguration.CONFIG_ID)
@ConfigSectionID(CVPConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CVP/Gerais")
public class CVPConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "cvp";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Cache shared by getInstance and saveConfiguration. It stays null until a read returns an
	 * object or a save sets one, and nothing in the class clears it afterwards.
	 */
	private static CVPConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CVPConfiguration getInstance() throws ConfigurationException {
		// The store is queried only while the cache is empty, so every later caller gets the same
		// object. Changing it through its setters changes what all callers see, without writing
		// anything back.
		if (configuration == null) {
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CVPConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CVPConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// The write happens before the cache is replaced, so when writeConfiguration throws,
		// getInstance keeps returning the previous object.
		iConfigurations.writeConfiguration(newConfiguration);
		configuration = newConfiguration;
	}

	private String messageNotificacaoDocente;

	private String messageNotificacaoMapaValidacaoCurso;

	private String subjectNotificacaoDocente;

	private String subjectNotificacaoMapaValidacaoCurso;

	public CVPConfiguration() {
		super();
	}

	@ConfigDefault("Segue em anexo a notificação dos seus pagamentos aprovados.")
	public String getMessageNotificacaoDocente() {
		return messageNotificacaoDocente;
	}

	public void setMessageNotificacaoDocente(String messageNotificacaoDocente) {
		this.messageNotificacaoDocente = messageNotificacaoDocente;
	}

	/**
	 * The {codeCurso} marker is kept as plain text: the getter returns the stored string
	 * unchanged, so filling it in is up to the code that builds the message.
	 */
	@ConfigDefault("Segue em anexo o mapa de validação dos pagamentos aos docentes do curso {codeCurso}.")
	public String getMessageNotificacaoMapaValidacaoCurso() {
		return messageNotificacaoMapaValidacaoCurso;
	}

	public void setMessageNotificacaoMapaValidacaoCurso(String messageNotificacaoMapaValidacaoCurso) {
		this.messageNotificacaoMapaValidacaoCurso = messageNotificacaoMapaValidacaoCurso;
	}

	@ConfigDefault("Notificação de pagamentos aprovados")
	public String getSubjectNotificacaoDocente() {
		return subjectNotificacaoDocente;
	}

	public void setSubjectNotificacaoDocente(String subjectNotificacaoDocente) {
		this.subjectNotificacaoDocente = subjectNotificacaoDocente;
	}

	@ConfigDefault("Mapa de validação dos pagamentos do curso {codeCurso}")
	public String getSubjectNotificacaoMapaValidacaoCurso() {
		return subjectNotificacaoMapaValidacaoCurso;
	}

	public void setSubjectNotificacaoMapaValidacaoCurso(String subjectNotificacaoMapaValidacaoCurso) {
		this.subjectNotificacaoMapaValidacaoCurso = subjectNotificacaoMapaValidacaoCurso;
	}
}
