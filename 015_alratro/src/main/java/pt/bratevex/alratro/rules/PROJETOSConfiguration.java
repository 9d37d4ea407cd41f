/*
 * Holds the PROJETOSnet settings as one shared bean. getInstance loads it on first use through the
 * IConfigurations implementation taken from DIFIoCRegistry, then caches it in a static field, so
 * every caller gets the same object. The getters carry the per-setting metadata (private bundle
 * IDs, default template paths, list-of-values events), and the setters are what the reader uses to
 * fill the fields. setConfiguration replaces the shared instance directly, for example with a
 * prebuilt object.
 */
package pt.bratevex.alratro.rules;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVAjaxEvent;
import pt.bratevex.utils.config.annotations.ConfigPrivate;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

/**
 * Read through IConfigurations under ID PROJETOSnet, section Config/General, shown under
 * ALRATRO/PROJETOSnet.
 */
@ConfigID ("PROJETOSnet")  
@ConfigSectionID ("Config/General")  
@ConfigVirtualPathForNode ("ALRATRO/PROJETOSnet")  
public class PROJETOSConfiguration {
	
	// Shared instance; it stays null until getInstance reads it or setConfiguration assigns one.
	private static PROJETOSConfiguration configuration = null;
	
	private Long candidaturaFileBundleID;

	private Long contratosFileBundleID;

	private String fichaCandidaturaTemplate;

	private String fichaContratoTemplate;
	
	private String fichaProjetoTemplate;

	private String fichaProtocoloTemplate;
	
	private Long financeiraFileBundleID;

	private Long protocolosFileBundleID;

	private Long situacaoAtribuirProjetoNovo;

	private Long tipoParticipacaoAtribuirDocente;

	
	// The configuration is read only while the cached instance is null. If readConfiguration
	// throws ConfigurationException, the assignment never happens and the field stays null, so a
	// later call tries the read again. Once the read succeeds, the same object is returned on
	// every later call.
	@ConfigIgnore
	public static PROJETOSConfiguration getInstance() throws ConfigurationException {
		
		if (configuration == null) {
			configuration = ((IConfigurations)DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(PROJETOSConfiguration.class);
		}
		return configuration;
	}
	
	// Overwrites the cached instance without any check; passing null forces the next getInstance
	// to reload from IConfigurations.
	@ConfigIgnore
	public static void setConfiguration(PROJETOSConfiguration a_configuration) {
		configuration = a_configuration;
	}

	// Unlike the template paths, none of the bundle ID getters gives a ConfigDefault, so each
	// field keeps its initial null unless the reader supplies a value.
	@ConfigPrivate   
	public Long getCandidaturaFileBundleID() {
		return candidaturaFileBundleID;
	}

	public void setCandidaturaFileBundleID(Long candidaturaFileBundleID) {
		this.candidaturaFileBundleID = candidaturaFileBundleID;
	}

	@ConfigPrivate   
	public Long getContratosFileBundleID() {
		return contratosFileBundleID;
	}

	public void setContratosFileBundleID(Long contratosFileBundleID) {
		this.contratosFileBundleID = contratosFileBundleID;
	}

	// Default used for this template path; the other three template getters follow the same
	// templates/<name>.jrxml pattern.
	@ConfigDefault ("templates/fichaCandidatura.jrxml")   
	public String getFichaCandidaturaTemplate() {
		return fichaCandidaturaTemplate;
	}

	public void setFichaCandidaturaTemplate(String fichaCandidaturaTemplate) {
		this.fichaCandidaturaTemplate = fichaCandidaturaTemplate;
	}

	@ConfigDefault ("templates/fichaContrato.jrxml")   
	public String getFichaContratoTemplate() {
		return fichaContratoTemplate;
	}

	public void setFichaContratoTemplate(String fichaContratoTemplate) {
		this.fichaContratoTemplate = fichaContratoTemplate;
	}
	
	@ConfigDefault ("templates/fichaProjeto.jrxml")   
	public String getFichaProjetoTemplate() {
		return fichaProjetoTemplate;
	}

	public void setFichaProjetoTemplate(String fichaProjetoTemplate) {
		this.fichaProjetoTemplate = fichaProjetoTemplate;
	}

	@ConfigDefault ("templates/fichaProtocolo.jrxml")   
	public String getFichaProtocoloTemplate() {
		return fichaProtocoloTemplate;
	}

	public void setFichaProtocoloTemplate(String fichaProtocoloTemplate) {
		this.fichaProtocoloTemplate = fichaProtocoloTemplate;
	}

	@ConfigPrivate   
	public Long getFinanceiraFileBundleID() {
		return financeiraFileBundleID;
	}

	public void setFinanceiraFileBundleID(Long financeiraFileBundleID) {
		this.financeiraFileBundleID = financeiraFileBundleID;
	}

	@ConfigPrivate   
	public Long getProtocolosFileBundleID() {
		return protocolosFileBundleID;
	}
	
	public void setProtocolosFileBundleID(Long protocolosFileBundleID) {
		this.protocolosFileBundleID = protocolosFileBundleID;
	}
	
	// Names the projetosdatasets:situacoesProjetos event for this setting, as the next getter does
	// with tiposParticipacao; both settings hold Long codes and have no default.
	@ConfigLOVAjaxEvent("projetosdatasets:situacoesProjetos")
	public Long getSituacaoAtribuirProjetoNovo() {
		return situacaoAtribuirProjetoNovo;
	}

	public void setSituacaoAtribuirProjetoNovo(Long situacaoAtribuirProjetoNovo) {
		this.situacaoAtribuirProjetoNovo = situacaoAtribuirProjetoNovo;
	}

	@ConfigLOVAjaxEvent("projetosdatasets:tiposParticipacao")
	public Long getTipoParticipacaoAtribuirDocente() {
		return tipoParticipacaoAtribuirDocente;
	}

	public void setTipoParticipacaoAtribuirDocente(Long tipoParticipacaoAtribuirDocente) {
		this.tipoParticipacaoAtribuirDocente = tipoParticipacaoAtribuirDocente;
	}

}
