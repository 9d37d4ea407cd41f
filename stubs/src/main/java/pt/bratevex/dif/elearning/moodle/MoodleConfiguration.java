/* Stand-in for the maker's web framework (pt.bratevex.dif): pt.bratevex.dif.elearning.moodle.MoodleConfiguration, the Moodle integration settings (dif2/Integrations/E-learning). */
package pt.bratevex.dif.elearning.moodle;

import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.ConfigurationsProvider;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;

/** Moodle integration settings, in the configurations' section dif2/Integrations/E-learning. */
@ConfigID("dif2")
@ConfigSectionID("Integrations/E-learning")
public class MoodleConfiguration {

    /** The settings as stored now (a setting missing keeps its default). */
    @ConfigIgnore
    public static MoodleConfiguration getInstance() {
        try {
            return ConfigurationsProvider.getConfigurations().readConfiguration(MoodleConfiguration.class);
        } catch (ConfigurationException e) {
            return new MoodleConfiguration();
        }
    }

    /** The Moodle server's base URL and web service token (unset: system properties dif.moodle.url, dif.moodle.token). */
    private String moodleURL = System.getProperty("dif.moodle.url");

    private String moodleToken = System.getProperty("dif.moodle.token");

    public String getMoodleURL() {
        return moodleURL;
    }

    public void setMoodleURL(String moodleURL) {
        this.moodleURL = moodleURL;
    }

    public String getMoodleToken() {
        return moodleToken;
    }

    public void setMoodleToken(String moodleToken) {
        this.moodleToken = moodleToken;
    }

    private String courseNameGenerationExpressionForDisciplina = "${descDiscip}";

    public String getCourseNameGenerationExpressionForDisciplina() {
        return courseNameGenerationExpressionForDisciplina;
    }

    public void setCourseNameGenerationExpressionForDisciplina(String courseNameGenerationExpressionForDisciplina) {
        this.courseNameGenerationExpressionForDisciplina = courseNameGenerationExpressionForDisciplina;
    }

    private String courseNameGenerationExpressionForDisciplinaPlano = "${descDiscip}";

    public String getCourseNameGenerationExpressionForDisciplinaPlano() {
        return courseNameGenerationExpressionForDisciplinaPlano;
    }

    public void setCourseNameGenerationExpressionForDisciplinaPlano(String courseNameGenerationExpressionForDisciplinaPlano) {
        this.courseNameGenerationExpressionForDisciplinaPlano = courseNameGenerationExpressionForDisciplinaPlano;
    }

    private String courseNameGenerationExpressionForDisciplinaTurma = "${descDiscip}";

    public String getCourseNameGenerationExpressionForDisciplinaTurma() {
        return courseNameGenerationExpressionForDisciplinaTurma;
    }

    public void setCourseNameGenerationExpressionForDisciplinaTurma(String courseNameGenerationExpressionForDisciplinaTurma) {
        this.courseNameGenerationExpressionForDisciplinaTurma = courseNameGenerationExpressionForDisciplinaTurma;
    }

    private String courseNameGenerationExpressionForDisciplinaTurmaPlano = "${descDiscip}";

    public String getCourseNameGenerationExpressionForDisciplinaTurmaPlano() {
        return courseNameGenerationExpressionForDisciplinaTurmaPlano;
    }

    public void setCourseNameGenerationExpressionForDisciplinaTurmaPlano(String courseNameGenerationExpressionForDisciplinaTurmaPlano) {
        this.courseNameGenerationExpressionForDisciplinaTurmaPlano = courseNameGenerationExpressionForDisciplinaTurmaPlano;
    }

    private Boolean createMoodleUsersWhenNonExistant = Boolean.FALSE;

    public Boolean getCreateMoodleUsersWhenNonExistant() {
        return createMoodleUsersWhenNonExistant;
    }

    public void setCreateMoodleUsersWhenNonExistant(Boolean createMoodleUsersWhenNonExistant) {
        this.createMoodleUsersWhenNonExistant = createMoodleUsersWhenNonExistant;
    }

    private String defaultEmailDomain;

    public String getDefaultEmailDomain() {
        return defaultEmailDomain;
    }

    public void setDefaultEmailDomain(String defaultEmailDomain) {
        this.defaultEmailDomain = defaultEmailDomain;
    }

    private String defaultUserPassword;

    public String getDefaultUserPassword() {
        return defaultUserPassword;
    }

    public void setDefaultUserPassword(String defaultUserPassword) {
        this.defaultUserPassword = defaultUserPassword;
    }

    private String elearningAuthPlugin;

    public String getElearningAuthPlugin() {
        return elearningAuthPlugin;
    }

    public void setElearningAuthPlugin(String elearningAuthPlugin) {
        this.elearningAuthPlugin = elearningAuthPlugin;
    }

    private Boolean keepTryingEnrollmentsWhenLDAPUserIsNotFound = Boolean.FALSE;

    public Boolean getKeepTryingEnrollmentsWhenLDAPUserIsNotFound() {
        return keepTryingEnrollmentsWhenLDAPUserIsNotFound;
    }

    public void setKeepTryingEnrollmentsWhenLDAPUserIsNotFound(Boolean keepTryingEnrollmentsWhenLDAPUserIsNotFound) {
        this.keepTryingEnrollmentsWhenLDAPUserIsNotFound = keepTryingEnrollmentsWhenLDAPUserIsNotFound;
    }
}
