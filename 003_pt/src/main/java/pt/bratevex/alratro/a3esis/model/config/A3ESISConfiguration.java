/*
 * Holds the integration settings and reads them through the IConfigurations service taken from the
 * IoC registry. The no-argument getInstance reads the main section once, while getInstance(String)
 * reads one subsection per id and keeps each result in a map, falling back to the main instance
 * for a blank id. Both hand out the same cached object on every later call, so a setter call on it
 * is seen by all callers, and stored values are not read again while the class stays loaded.
 * Annotations on the class and on the getters declare the stored id, section, display path,
 * labels, defaults and allowed values.
 */
package pt.bratevex.alratro.a3esis.model.config;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVValues;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID(A3ESISConfiguration.CONFIG_ID)
@ConfigSectionID(A3ESISConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("A3ES-IS/Gerais")
public class A3ESISConfiguration {

    /**
     * The prefereces name to store the configuration
     */
    public final static String   CONFIG_ID            = "A3ES-IntegratorConfiguration";

    /**
     * The section name that contains the configuration
     */
    public final static String   CONFIG_SECTION_ID = "A3ES-IntegratorConfiguration";

    /**
     * Cached default instance; it is null until the first getInstance() call and is read again
     * only while it stays null.
     */
    private static A3ESISConfiguration configuration = null;

    /**
     * Wrapper-typed settings start null and stay so unless the reader sets them, so unboxing
     * getActive() or getProductionMode() needs a value to be present.
     */
    private Boolean     active;	
    private String      anoLetivo;
    private Long        codigoCorrespondenteCV;
    private Long        codigoCorrespondenteORCID;
    private Long        codigoRegenciaRegenteCurso;
    private Long        codigoRegenciaRegenteUC;
    private String      clientID;
    private String      homologationModeURL;
    private Boolean     productionMode;
    private String      productionModeURL;
    private Long 		regimeTempoDocente;
    private String      secret;
    private Long        tokenTimeOutTime;
    
    /**
     * Primitive flags start false in Java; the ConfigDefault values on their getters, mostly true,
     * only count when the configuration reader applies them.
     */
    protected boolean eliminarDadosExistentes;
    protected boolean isAtualizarDocentesExistentes;
    protected boolean isAtualizarUCExistentes;
    protected boolean isEnviarNovasUCs;
    protected boolean isEnviarNovosDocentes;

    @ConfigIgnore
    public static A3ESISConfiguration getInstance() throws ConfigurationException {
      // Read through readConfiguration(Class), unlike the per-id variant, which passes CONFIG_ID
      // and a section path explicitly.
      if (configuration == null){
        IConfigurations iConfigurations = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        configuration = (A3ESISConfiguration) iConfigurations.readConfiguration(A3ESISConfiguration.class);
      }
      return configuration;
    }

    /**
     * Per-id cache keyed by the untrimmed id and touched only inside the synchronized
     * getInstance(String).
     */
    private static java.util.Map<String, A3ESISConfiguration> configurationsByInstituicao = new java.util.HashMap<String, A3ESISConfiguration>();

    /**
     * The configuration of the given institution, kept in its own section (CONFIG_SECTION_ID + "/" +
     * id), read once and then kept; the default one for a blank id.
     */
    @ConfigIgnore
    public static synchronized A3ESISConfiguration getInstance(String configurationId) throws ConfigurationException {
      // A null, empty or all-space id such as "  " returns the default instance and adds nothing
      // to the map.
      if (configurationId == null || configurationId.trim().isEmpty())
        return getInstance();
      // Keys are the ids exactly as given, so "x" and " x" get separate entries and read the
      // sections "A3ES-IntegratorConfiguration/x" and "A3ES-IntegratorConfiguration/ x".
      A3ESISConfiguration result = configurationsByInstituicao.get(configurationId);
      if (result == null) {
        IConfigurations iConfigurations = (IConfigurations) DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
        result = iConfigurations.readConfiguration(CONFIG_ID, CONFIG_SECTION_ID + "/" + configurationId, A3ESISConfiguration.class);
        // A null result is stored too, but get then returns null again, so the next call for that
        // id reads the section anew.
        configurationsByInstituicao.put(configurationId, result);
      }
      return result;
    }

    public A3ESISConfiguration() {
      super();
    }

    @ConfigDefault("false")
    public Boolean getActive() {
      return active;
    }

    public void setActive(Boolean active) {
      this.active = active;
    }

    public String getAnoLetivo() {
      return anoLetivo;
    }

    public void setAnoLetivo(String anoLetivo) {
      this.anoLetivo = anoLetivo;
    }

    @ConfigAlias(name = "Client ID", description = "ID de client fornecido pela A3ES para acesso aos webservices")    
    public String getClientID() {
      return clientID;
    }

    public void setClientID(String value) {
      this.clientID = value;
    }

    /**
     * The correspondence and regência codes and anoLetivo carry no ConfigDefault, so they stay
     * null unless the stored configuration sets them.
     */
    public Long getCodigoCorrespondenteCV() {
      return codigoCorrespondenteCV;
    }

    public void setCodigoCorrespondenteCV(Long codigoCorrespondenteCV) {
      this.codigoCorrespondenteCV = codigoCorrespondenteCV;
    }

    public Long getCodigoCorrespondenteORCID() {
      return codigoCorrespondenteORCID;
    }

    public void setCodigoCorrespondenteORCID(Long codigoCorrespondenteORCID) {
      this.codigoCorrespondenteORCID = codigoCorrespondenteORCID;
    }

    public Long getCodigoRegenciaRegenteCurso() {
      return codigoRegenciaRegenteCurso;
    }

    public void setCodigoRegenciaRegenteCurso(Long codigoRegenciaRegenteCurso) {
      this.codigoRegenciaRegenteCurso = codigoRegenciaRegenteCurso;
    }

    public Long getCodigoRegenciaRegenteUC() {
      return codigoRegenciaRegenteUC;
    }

    public void setCodigoRegenciaRegenteUC(Long codigoRegenciaRegenteUC) {
      this.codigoRegenciaRegenteUC = codigoRegenciaRegenteUC;
    }

    @ConfigDefault("http://testes01.a3es.pt/")    
    public String getHomologationModeURL() {
      return homologationModeURL;
    }

    public void setHomologationModeURL(String value) {
      this.homologationModeURL = value;
    }

    /**
     * productionMode defaults to false; the homologation and production URLs are kept as separate
     * settings, each with its own default.
     */
    @ConfigDefault("false")
    public Boolean getProductionMode() {
      return productionMode;
    }

    public void setProductionMode(Boolean productionMode) {
      this.productionMode = productionMode;
    }

    @ConfigDefault("https://si.a3es.pt/")    
    public String getProductionModeURL() {
      return productionModeURL;
    }
    
    public void setProductionModeURL(String productionModeURL) {
      this.productionModeURL = productionModeURL;
    }

    /**
     * The list allows only 0 or 100, the percentage exported as a teacher's time regime when that
     * value is not filled in; 100 is the default.
     */
    @ConfigLOVValues("0=Exportar o regime de tempo do docente caso não esteja preenchido com o valor de 0%,100=Exportar o regime de tempo do docente caso não esteja preenchido com o valor de 100%")
    @ConfigDefault("100")    
    public Long getRegimeTempoDocente() {
      return regimeTempoDocente;
    }
    
    public void setRegimeTempoDocente(Long regimeTempoDocente) {
      this.regimeTempoDocente = regimeTempoDocente;
    }
    
    @ConfigAlias(name = "Secret", description = "Secret fornecido pela A3ES para acesso aos webservices")    
    public String getSecret() {
      return secret;
    }

    public void setSecret(String secret) {
      this.secret = secret;
    }
    
    /**
     * No default or unit is declared for this timeout.
     */
    public Long getTokenTimeOutTime() {
      return tokenTimeOutTime;
    }

    public void setTokenTimeOutTime(Long tokenTimeOutTime) {
      this.tokenTimeOutTime = tokenTimeOutTime;
    }

    /**
     * The bean property is named atualizarDocentesExistentes, after the is/set method pair rather
     * than after the field.
     */
    @ConfigDefault("true")
    public boolean isAtualizarDocentesExistentes() {
    	return isAtualizarDocentesExistentes;
  	}

    public void setAtualizarDocentesExistentes(boolean atualizarDocentesExistentes) {
    	isAtualizarDocentesExistentes = atualizarDocentesExistentes;
  	}

    @ConfigDefault("true")
    public boolean isAtualizarUCExistentes() {
    	return isAtualizarUCExistentes;
  	}

    public void setAtualizarUCExistentes(boolean atualizarUCsExistentes) {
    	isAtualizarUCExistentes = atualizarUCsExistentes;
  	}

    /**
     * This is the only one of the five primitive flags whose default is false.
     */
    @ConfigDefault("false")
    public boolean isEliminarDadosExistentes() {
    	return eliminarDadosExistentes;
  	}

    public void setEliminarDadosExistentes(boolean eliminarDadosExistentes) {
    	this.eliminarDadosExistentes = eliminarDadosExistentes;
  	}

    @ConfigDefault("true")    
    public boolean isEnviarNovasUCs() {
    	return isEnviarNovasUCs;
  	}

    public void setEnviarNovasUCs(boolean enviarNovasUCs) {
    	isEnviarNovasUCs = enviarNovasUCs;
  	}
    
    @ConfigDefault("true")    
    public boolean isEnviarNovosDocentes() {
    	return isEnviarNovosDocentes;
  	}

    public void setEnviarNovosDocentes(boolean enviarNovosDocentes) {
    	isEnviarNovosDocentes = enviarNovosDocentes;
  	}
}
