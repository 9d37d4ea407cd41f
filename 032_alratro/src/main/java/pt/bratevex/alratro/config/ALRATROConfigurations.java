/*
 * Holds the "General" section of the ALRATRO settings. getInstance reads the section once through
 * ConfigurationsProvider and keeps that one shared instance. Each setting is a getter and setter
 * pair, and most getters carry a ConfigDefault value.
 */
package pt.bratevex.alratro.config;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/**
 * ALRATRO's general settings: the names of the user attributes that carry the ALRATRO identifiers,
 * the logo and the language options.
 */
@ConfigID("ALRATRO")
@ConfigSectionID("General")
public class ALRATROConfigurations {

    /**
     * Stays null until the first getInstance call succeeds. Nothing in this class sets it back to
     * null, so later changes to the stored settings are not picked up after the first read.
     */
    private static ALRATROConfigurations instance;

    private String keyIndividuo;
    private String keyCodeFuncionario;
    private String keyCurso;
    private String keyCandidato;
    private String keyAnoLectivo;
    private String keyAluno;
    private String logoPath;
    private Boolean permiteAlterarLinguagem;
    private String defaultLanguange;

    /** The settings, read from the configurations on first use. */
    @ConfigIgnore
    public static synchronized ALRATROConfigurations getInstance() throws ConfigurationException {
        // The method is synchronized, so concurrent first calls read the configuration only once.
        // If readConfiguration throws, the field stays null and the next call tries the read
        // again.
        if (instance == null) {
            instance = ConfigurationsProvider.getConfigurations().readConfiguration(ALRATROConfigurations.class);
        }
        return instance;
    }

    /**
     * ConfigDefault marks the value this key falls back to, such as "id_individuo" here.
     */
    @ConfigDefault("id_individuo")
    public String getKeyIndividuo() {
        return keyIndividuo;
    }

    public void setKeyIndividuo(String keyIndividuo) {
        this.keyIndividuo = keyIndividuo;
    }

    @ConfigDefault("cd_funcionario")
    public String getKeyCodeFuncionario() {
        return keyCodeFuncionario;
    }

    public void setKeyCodeFuncionario(String keyCodeFuncionario) {
        this.keyCodeFuncionario = keyCodeFuncionario;
    }

    @ConfigDefault("cd_curso")
    public String getKeyCurso() {
        return keyCurso;
    }

    public void setKeyCurso(String keyCurso) {
        this.keyCurso = keyCurso;
    }

    @ConfigDefault("cd_candidato")
    public String getKeyCandidato() {
        return keyCandidato;
    }

    public void setKeyCandidato(String keyCandidato) {
        this.keyCandidato = keyCandidato;
    }

    @ConfigDefault("cd_lectivo")
    public String getKeyAnoLectivo() {
        return keyAnoLectivo;
    }

    public void setKeyAnoLectivo(String keyAnoLectivo) {
        this.keyAnoLectivo = keyAnoLectivo;
    }

    @ConfigDefault("cd_aluno")
    public String getKeyAluno() {
        return keyAluno;
    }

    public void setKeyAluno(String keyAluno) {
        this.keyAluno = keyAluno;
    }

    /**
     * Unlike the other settings, logoPath has no ConfigDefault, so it can be null.
     */
    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * The default is the string "true", but the value is a Boolean wrapper, so callers that unbox
     * it should allow for null.
     */
    @ConfigDefault("true")
    public Boolean getPermiteAlterarLinguagem() {
        return permiteAlterarLinguagem;
    }

    public void setPermiteAlterarLinguagem(Boolean permiteAlterarLinguagem) {
        this.permiteAlterarLinguagem = permiteAlterarLinguagem;
    }

    /**
     * The name defaultLanguange is used as it stands, and its default is "pt".
     */
    @ConfigDefault("pt")
    public String getDefaultLanguange() {
        return defaultLanguange;
    }

    public void setDefaultLanguange(String defaultLanguange) {
        this.defaultLanguange = defaultLanguange;
    }
}
