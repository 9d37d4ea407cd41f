/*
 * Holds the credit-request settings for candidates: the price table code and the path of the
 * request receipt template. The settings are read once through the configurations service, which
 * is resolved from the IoC registry, and the same object is then reused. The annotations place
 * this object in the DeGree configuration under its section and virtual path. They also give the
 * price table a label and a value list, and give the template path a default.
 */
package pt.bratevex.alratro.entities.degree.rules;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigAlias;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigLOVAjaxEvent;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("DeGree")
@ConfigSectionID("CreditacaoUCCandidatos")
@ConfigVirtualPathForNode(value = "DeGree/Serviços/Creditação UC | Candidatos")
public class DeGreeCreditacaoUCCandidatosConfiguration {
	
	/**
	 * Cached instance that stays null until the first getInstance call reads it.
	 */
	private static DeGreeCreditacaoUCCandidatosConfiguration configuration = null;
	
	private Long codeTabelaPreco;
	
	private String templateComprovativoPedido;
	
	@ConfigIgnore
	public static DeGreeCreditacaoUCCandidatosConfiguration getInstance() throws ConfigurationException {
		// The configuration is read only on the first call, and later calls return the same
		// object, so changes made to the stored settings after that are not seen through this
		// method.
		if (configuration == null ) {
			configuration = ((IConfigurations)DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class)).readConfiguration(DeGreeCreditacaoUCCandidatosConfiguration.class);
		}
		return configuration;
	}

	@ConfigAlias(name = "Código de tabela de preço", description = "Tabela de preço a usar para os pagamentos de pedidos de creditação")
	@ConfigLOVAjaxEvent(value = "ALRATRODatasets:tabelaPreco")
	public Long getCodeTabelaPreco() {
		return codeTabelaPreco;
	}

	public void setCodeTabelaPreco(Long codeTabelaPreco) {
		this.codeTabelaPreco = codeTabelaPreco;
	}
	
	@ConfigDefault("templates/comprovativoPedidoCreditacaoUC.jrxml")
	public String getTemplateComprovativoPedido() {
		return templateComprovativoPedido;
	}
	
	public void setTemplateComprovativoPedido(String templateComprovativoPedido) {
		this.templateComprovativoPedido = templateComprovativoPedido;
	}
	
}
