/* Stand-in for the maker's CGD (Caixa Geral de Depositos) integration library (pt.bratevex.cgd): its configuration bean, read through IConfigurations (section CGDIS Config/General; defaults from @ConfigDefault) */
package pt.bratevex.cgd;

import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.utils.config.ConfigurationException;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.config.annotations.ConfigVirtualPathForNode;

@ConfigID("CGDIS")
@ConfigSectionID(value="Config/General")
@ConfigVirtualPathForNode("ALRATRO/CGD/General")
public class CGDISConfigurations {

	private static CGDISConfigurations configuration = null;

	@ConfigIgnore
	public static CGDISConfigurations getInstance() throws ConfigurationException {

		if (configuration == null) {
			configuration = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class).readConfiguration(CGDISConfigurations.class);
		}

		return configuration;
	}

	private Boolean active;
	private String schoolCode;
	private String mappingInstitutions;
	private String memberCategoryCode;
	private Boolean forcePrintModelo43;
	private String contaCaixaMAcresceISMensalStandart;
	private String contaCaixaMAcresceISMensalBonificacaoDomiciliacao;
	private String contaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario;
	private String contaCaixaMAcresceISMensalBonificacaoAlunoUniversitario;
	private String contaCaixaMAcresceISMensalBonificacaoDocenteFuncionario;
	private String contaCaixaMAcresceISAnualStandart;
	private String contaCaixaMAcresceISAnualBonificacaoDomiciliacao;
	private String contaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario;
	private String contaCaixaMAcresceISAnualBonificacaoAlunoUniversitario;
	private String contaCaixaMAcresceISAnualBonificacaoDocenteFuncionario;
	private String ICGDPT0326_REFERENCIA;
	private String ICGDPT0427_REFERENCIA;
	private String saldoPatrimonioFinanceiro;
	private String serieDocumental427;

	@ConfigDefault("false")
	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	@ConfigDefault("")
	public String getSchoolCode() {
		return schoolCode;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	@ConfigDefault("")
	public String getMappingInstitutions() {
		return mappingInstitutions;
	}

	public void setMappingInstitutions(String mappingInstitutions) {
		this.mappingInstitutions = mappingInstitutions;
	}

	@ConfigDefault("")
	public String getMemberCategoryCode() {
		return memberCategoryCode;
	}

	public void setMemberCategoryCode(String memberCategoryCode) {
		this.memberCategoryCode = memberCategoryCode;
	}

	@ConfigDefault("false")
	public Boolean getForcePrintModelo43() {
		return forcePrintModelo43;
	}

	public void setForcePrintModelo43(Boolean forcePrintModelo43) {
		this.forcePrintModelo43 = forcePrintModelo43;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISMensalStandart() {
		return contaCaixaMAcresceISMensalStandart;
	}

	public void setContaCaixaMAcresceISMensalStandart(String contaCaixaMAcresceISMensalStandart) {
		this.contaCaixaMAcresceISMensalStandart = contaCaixaMAcresceISMensalStandart;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISMensalBonificacaoDomiciliacao() {
		return contaCaixaMAcresceISMensalBonificacaoDomiciliacao;
	}

	public void setContaCaixaMAcresceISMensalBonificacaoDomiciliacao(String contaCaixaMAcresceISMensalBonificacaoDomiciliacao) {
		this.contaCaixaMAcresceISMensalBonificacaoDomiciliacao = contaCaixaMAcresceISMensalBonificacaoDomiciliacao;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario() {
		return contaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario;
	}

	public void setContaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario(String contaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario) {
		this.contaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario = contaCaixaMAcresceISMensalBonificacaoJovemAlunoUniversitario;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISMensalBonificacaoAlunoUniversitario() {
		return contaCaixaMAcresceISMensalBonificacaoAlunoUniversitario;
	}

	public void setContaCaixaMAcresceISMensalBonificacaoAlunoUniversitario(String contaCaixaMAcresceISMensalBonificacaoAlunoUniversitario) {
		this.contaCaixaMAcresceISMensalBonificacaoAlunoUniversitario = contaCaixaMAcresceISMensalBonificacaoAlunoUniversitario;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISMensalBonificacaoDocenteFuncionario() {
		return contaCaixaMAcresceISMensalBonificacaoDocenteFuncionario;
	}

	public void setContaCaixaMAcresceISMensalBonificacaoDocenteFuncionario(String contaCaixaMAcresceISMensalBonificacaoDocenteFuncionario) {
		this.contaCaixaMAcresceISMensalBonificacaoDocenteFuncionario = contaCaixaMAcresceISMensalBonificacaoDocenteFuncionario;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISAnualStandart() {
		return contaCaixaMAcresceISAnualStandart;
	}

	public void setContaCaixaMAcresceISAnualStandart(String contaCaixaMAcresceISAnualStandart) {
		this.contaCaixaMAcresceISAnualStandart = contaCaixaMAcresceISAnualStandart;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISAnualBonificacaoDomiciliacao() {
		return contaCaixaMAcresceISAnualBonificacaoDomiciliacao;
	}

	public void setContaCaixaMAcresceISAnualBonificacaoDomiciliacao(String contaCaixaMAcresceISAnualBonificacaoDomiciliacao) {
		this.contaCaixaMAcresceISAnualBonificacaoDomiciliacao = contaCaixaMAcresceISAnualBonificacaoDomiciliacao;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario() {
		return contaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario;
	}

	public void setContaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario(String contaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario) {
		this.contaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario = contaCaixaMAcresceISAnualBonificacaoJovemAlunoUniversitario;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISAnualBonificacaoAlunoUniversitario() {
		return contaCaixaMAcresceISAnualBonificacaoAlunoUniversitario;
	}

	public void setContaCaixaMAcresceISAnualBonificacaoAlunoUniversitario(String contaCaixaMAcresceISAnualBonificacaoAlunoUniversitario) {
		this.contaCaixaMAcresceISAnualBonificacaoAlunoUniversitario = contaCaixaMAcresceISAnualBonificacaoAlunoUniversitario;
	}

	@ConfigDefault("")
	public String getContaCaixaMAcresceISAnualBonificacaoDocenteFuncionario() {
		return contaCaixaMAcresceISAnualBonificacaoDocenteFuncionario;
	}

	public void setContaCaixaMAcresceISAnualBonificacaoDocenteFuncionario(String contaCaixaMAcresceISAnualBonificacaoDocenteFuncionario) {
		this.contaCaixaMAcresceISAnualBonificacaoDocenteFuncionario = contaCaixaMAcresceISAnualBonificacaoDocenteFuncionario;
	}

	@ConfigDefault("")
	public String getICGDPT0326_REFERENCIA() {
		return ICGDPT0326_REFERENCIA;
	}

	public void setICGDPT0326_REFERENCIA(String ICGDPT0326_REFERENCIA) {
		this.ICGDPT0326_REFERENCIA = ICGDPT0326_REFERENCIA;
	}

	@ConfigDefault("")
	public String getICGDPT0427_REFERENCIA() {
		return ICGDPT0427_REFERENCIA;
	}

	public void setICGDPT0427_REFERENCIA(String ICGDPT0427_REFERENCIA) {
		this.ICGDPT0427_REFERENCIA = ICGDPT0427_REFERENCIA;
	}

	@ConfigDefault("")
	public String getSaldoPatrimonioFinanceiro() {
		return saldoPatrimonioFinanceiro;
	}

	public void setSaldoPatrimonioFinanceiro(String saldoPatrimonioFinanceiro) {
		this.saldoPatrimonioFinanceiro = saldoPatrimonioFinanceiro;
	}

	@ConfigDefault("")
	public String getSerieDocumental427() {
		return serieDocumental427;
	}

	public void setSerieDocumental427(String serieDocumental427) {
		this.serieDocumental427 = serieDocumental427;
	}

}
