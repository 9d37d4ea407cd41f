/* Stand-in for the maker's CGD (Caixa Geral de Depositos) integration library (pt.bratevex.cgd.rgpd): a person's consent (RGPD) to have their data sent to the bank. */
package pt.bratevex.cgd.rgpd;

import java.io.Serializable;

public class CGDConsentStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The authorizations of the personal data consent form, one per item of the form. */
	public static class DadosPessoaisData implements Serializable {

		private static final long serialVersionUID = 1L;

		private boolean autorizo2DadosIdentificacaoMoradaCorrespondencia;
		private boolean autorizo5CopiaComprovativo;

		public DadosPessoaisData(boolean autorizo2DadosIdentificacaoMoradaCorrespondencia, boolean autorizo5CopiaComprovativo) {
			this.autorizo2DadosIdentificacaoMoradaCorrespondencia = autorizo2DadosIdentificacaoMoradaCorrespondencia;
			this.autorizo5CopiaComprovativo = autorizo5CopiaComprovativo;
		}

		/** Item 2: identification data and mailing address may be sent. */
		public boolean getAutorizo2DadosIdentificacaoMoradaCorrespondencia() {
			return autorizo2DadosIdentificacaoMoradaCorrespondencia;
		}

		/** Item 5: a copy of the address proof may be sent. */
		public boolean getAutorizo5CopiaComprovativo() {
			return autorizo5CopiaComprovativo;
		}
	}

	private String businessID;
	private boolean active;
	private DadosPessoaisData dadosPessoaisData;

	public CGDConsentStatus(String businessID, boolean active, DadosPessoaisData dadosPessoaisData) {
		this.businessID = businessID;
		this.active = active;
		this.dadosPessoaisData = dadosPessoaisData;
	}

	public String getBusinessID() {
		return businessID;
	}

	/** Whether the person gave consent that is in force. */
	public boolean isActive() {
		return active;
	}

	public DadosPessoaisData getDadosPessoaisData() {
		return dadosPessoaisData;
	}
}
