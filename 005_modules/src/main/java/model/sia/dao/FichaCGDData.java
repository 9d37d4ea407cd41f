/*
 * Holds, as strings, the data of a student's bank account-opening form and can be serialized. The
 * main constructor fills the academic fields, builds the member number, and sets the student's
 * name only under an active consent that authorises sending identification data. It also carries
 * over the bank-choice codes from an earlier form when one is passed. Setters exist only for the
 * bank-choice codes, the degree code, fiscal country, ISIC card fields, secondary-address country
 * and the three membership fields. Every other field is exposed through a getter alone.
 */
package model.sia.dao;

import java.io.Serializable;

/**
 * Data transfer object.
 */
public class FichaCGDData implements Serializable {

	/**
	 * Bank-choice codes: when a previous form is given, the constructor copies this field and the
	 * next four from it. Otherwise they stay null until their setters are called.
	 */
	private String cdTrabalhoConta;
	private String cdSitProfissional;
	private String cdCartaoDeb;
	private String cdCaixaDirecta;
	private String cdOpcBancaria;
	/**
	 * Set from the constructor argument, never from the previous form, so each new form takes the
	 * degree code it is built with.
	 */
	private String cdGrauEnsino;
	private String dsPaisFiscal;
	/**
	 * Together with the next field, also copied from the previous form by the constructor, like
	 * the bank-choice codes above.
	 */
	private String cartaoISIC;
	private String nomeCartaoISIC;
	/**
	 * Stays null unless the consent check in the constructor passes, so readers must expect null
	 * even for a known student.
	 */
	private String nomeIntAluno;
	private String email;
	private String sexo;
	private String dtNascimento;
	private String nrContrib;
	private String cdEstadoCivil;
	private String nrBI;
	private String entEmi;
	private String dtValBI;
	private String nmPai;
	private String nmMae;
	private String naturalidadeDistrito;
	private String naturalidadePais;
	private String natFreguesia;
	private String natConcelho;
	private String paisResidencia;
	private String nacionalidade;
	private String morada;
	private String localidade;
	private String telefone;
	private String telemovel;
	private String telefoneIndicativoPais;
	private String telemovelIndicativoPais;
	private String cpPosta;
	private String subCpPostal;
	private String freguesia;
	private String distrito;
	private String distritoMoradaSecundaria;
	private String concelhoMoradaSecundaria;
	private String freguesiaMoradaSecundaria;
	private String concelho;
	private String moradaMoradaSecundaria;
	private String localidadeMoradaSecundaria;
	private String cpPostaMoradaSecundaria;
	private String subCpPostalMoradaSecundaria;
	/**
	 * The constructor sets this field and the next three from the current course, the institution
	 * name, the student code and the curricular-year argument.
	 */
	private String curso;
	private String establEnsino;
	private String nrAluno;
	private String anoCurricular;
	private String profissao;
	private String entidadePatronal;
	private String cdOficial;
	/**
	 * Institution code from the course, turned to text. It is kept null when the course has none,
	 * rather than becoming the text "null".
	 */
	private String cdEstEnsino;
	private String paisMoradaSecundaria;
	private String paisResidenciaISO;
	private String paisFiscalISOCode;
	private String iES;
	private String memberCategory;
	private String group;
	private String memberNumber;
	private String finCGACPS;
	private String finDepositoOrdem;
	private String dicDepositoOrdem;
	private String finContaExtrato;
	private String dicContaExtrato;
	private String finContaPoupanca;
	private String finCaixaISIC;
	private String finCartaoCaixaISIC;
	/**
	 * Derived by the constructor as an optional prefix plus the student code, and distinct from
	 * memberNumber below.
	 */
	private String nrMembro;

	/**
	 * Instances serialized under this value can only be read back while it stays the same.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Leaves every field null; values then come only from the setters.
	 */
	public FichaCGDData() {
	}

	/**
	 * The CGD account-opening form of the student: the course, school, degree and curricular year,
	 * the member number (the base number followed by the student's), the student's name only when
	 * the student allowed the identification data to be sent (consent), and the bank choices of a
	 * previous form (anterior, may be null).
	 */
	public FichaCGDData(model.cse.dao.AlunoData aluno, model.cse.dao.CursoData curso, FichaCGDData anterior, String nomeInstituicao, String baseNrMembro,
			String cdGrauEnsino, String anoCurricular, pt.bratevex.cgd.rgpd.CGDConsentStatus consentimento) {
		// aluno and curso are dereferenced without checks, so both must be non-null. anterior and
		// consentimento may be null.
		this.nrAluno = aluno.getCdAluno();
		// Short-circuit order matters: a null or inactive consent stops evaluation before
		// getDadosPessoaisData() is called, and the name stays null. When allowed, the internal
		// name is preferred and the plain name is the fallback.
		if (consentimento != null && consentimento.isActive() && consentimento.getDadosPessoaisData().getAutorizo2DadosIdentificacaoMoradaCorrespondencia())
			this.nomeIntAluno = aluno.getNmAlunoInt() != null ? aluno.getNmAlunoInt() : aluno.getNome();
		this.curso = curso.getNmCurso();
		this.cdEstEnsino = curso.getCdInstituic() == null ? null : curso.getCdInstituic().toString();
		this.establEnsino = nomeInstituicao;
		this.cdGrauEnsino = cdGrauEnsino;
		this.anoCurricular = anoCurricular;
		// A null prefix counts as empty. For example, base "12" and student code "345" give
		// "12345", and a null base gives "345".
		this.nrMembro = (baseNrMembro != null ? baseNrMembro : "") + aluno.getCdAluno();
		// Only the seven bank-choice values of the previous form are reused. Name, member number
		// and academic data always come from the current arguments.
		if (anterior != null) {
			this.cdTrabalhoConta = anterior.getCdTrabalhoConta();
			this.cdSitProfissional = anterior.getCdSitProfissional();
			this.cdCartaoDeb = anterior.getCdCartaoDeb();
			this.cdCaixaDirecta = anterior.getCdCaixaDirecta();
			this.cdOpcBancaria = anterior.getCdOpcBancaria();
			this.cartaoISIC = anterior.getCartaoISIC();
			this.nomeCartaoISIC = anterior.getNomeCartaoISIC();
		}
	}

	public void setCdTrabalhoConta(String cdTrabalhoConta) {
		this.cdTrabalhoConta = cdTrabalhoConta;
	}

	public void setCdSitProfissional(String cdSitProfissional) {
		this.cdSitProfissional = cdSitProfissional;
	}

	public void setCdCartaoDeb(String cdCartaoDeb) {
		this.cdCartaoDeb = cdCartaoDeb;
	}

	public void setCdCaixaDirecta(String cdCaixaDirecta) {
		this.cdCaixaDirecta = cdCaixaDirecta;
	}

	public void setCdOpcBancaria(String cdOpcBancaria) {
		this.cdOpcBancaria = cdOpcBancaria;
	}

	public void setCdGrauEnsino(String cdGrauEnsino) {
		this.cdGrauEnsino = cdGrauEnsino;
	}

	public void setDsPaisFiscal(String dsPaisFiscal) {
		this.dsPaisFiscal = dsPaisFiscal;
	}

	public void setCartaoISIC(String cartaoISIC) {
		this.cartaoISIC = cartaoISIC;
	}

	public void setNomeCartaoISIC(String nomeCartaoISIC) {
		this.nomeCartaoISIC = nomeCartaoISIC;
	}

	/**
	 * Null whenever the constructor's consent check failed or the no-argument constructor was
	 * used.
	 */
	public String getNomeIntAluno() {
		return nomeIntAluno;
	}

	public String getEmail() {
		return email;
	}

	public String getSexo() {
		return sexo;
	}

	public String getCdGrauEnsino() {
		return cdGrauEnsino;
	}

	public String getDtNascimento() {
		return dtNascimento;
	}

	public String getNrContrib() {
		return nrContrib;
	}

	public String getCdEstadoCivil() {
		return cdEstadoCivil;
	}

	public String getNrBI() {
		return nrBI;
	}

	public String getEntEmi() {
		return entEmi;
	}

	public String getDtValBI() {
		return dtValBI;
	}

	public String getNmPai() {
		return nmPai;
	}

	public String getNmMae() {
		return nmMae;
	}

	public String getNaturalidadeDistrito() {
		return naturalidadeDistrito;
	}

	public String getNaturalidadePais() {
		return naturalidadePais;
	}

	public String getNatFreguesia() {
		return natFreguesia;
	}

	public String getNatConcelho() {
		return natConcelho;
	}

	public String getPaisResidencia() {
		return paisResidencia;
	}

	public String getNacionalidade() {
		return nacionalidade;
	}

	public String getMorada() {
		return morada;
	}

	public String getLocalidade() {
		return localidade;
	}

	public String getTelefone() {
		return telefone;
	}

	public String getTelemovel() {
		return telemovel;
	}

	public String getTelefoneIndicativoPais() {
		return telefoneIndicativoPais;
	}

	public String getTelemovelIndicativoPais() {
		return telemovelIndicativoPais;
	}

	public String getCpPosta() {
		return cpPosta;
	}

	public String getSubCpPostal() {
		return subCpPostal;
	}

	public String getFreguesia() {
		return freguesia;
	}

	public String getDistrito() {
		return distrito;
	}

	public String getDistritoMoradaSecundaria() {
		return distritoMoradaSecundaria;
	}

	public String getConcelhoMoradaSecundaria() {
		return concelhoMoradaSecundaria;
	}

	public String getFreguesiaMoradaSecundaria() {
		return freguesiaMoradaSecundaria;
	}

	public String getConcelho() {
		return concelho;
	}

	public String getMoradaMoradaSecundaria() {
		return moradaMoradaSecundaria;
	}

	public String getLocalidadeMoradaSecundaria() {
		return localidadeMoradaSecundaria;
	}

	public String getCpPostaMoradaSecundaria() {
		return cpPostaMoradaSecundaria;
	}

	public String getSubCpPostalMoradaSecundaria() {
		return subCpPostalMoradaSecundaria;
	}

	public String getCurso() {
		return curso;
	}

	public String getEstablEnsino() {
		return establEnsino;
	}

	public String getNrAluno() {
		return nrAluno;
	}

	public String getAnoCurricular() {
		return anoCurricular;
	}

	public String getProfissao() {
		return profissao;
	}

	public String getEntidadePatronal() {
		return entidadePatronal;
	}

	public String getCdOficial() {
		return cdOficial;
	}

	public String getCdEstEnsino() {
		return cdEstEnsino;
	}

	public String getCdTrabalhoConta() {
		return cdTrabalhoConta;
	}

	public String getCdSitProfissional() {
		return cdSitProfissional;
	}

	public String getCdCartaoDeb() {
		return cdCartaoDeb;
	}

	public String getCdCaixaDirecta() {
		return cdCaixaDirecta;
	}

	public String getCdOpcBancaria() {
		return cdOpcBancaria;
	}

	public String getDsPaisFiscal() {
		return dsPaisFiscal;
	}

	public String getPaisMoradaSecundaria() {
		return paisMoradaSecundaria;
	}

	public void setPaisMoradaSecundaria(String paisMoradaSecundaria) {
		this.paisMoradaSecundaria = paisMoradaSecundaria;
	}

	public String getPaisResidenciaISO() {
		return paisResidenciaISO;
	}

	public String getPaisFiscalISOCode() {
		return paisFiscalISOCode;
	}

	public String getCartaoISIC() {
		return cartaoISIC;
	}

	public String getNomeCartaoISIC() {
		return nomeCartaoISIC;
	}

	public String getIES() {
		return iES;
	}

	public String getMemberCategory() {
		return memberCategory;
	}

	public String getGroup() {
		return group;
	}

	public String getMemberNumber() {
		return memberNumber;
	}

	public String getFinCGACPS() {
		return finCGACPS;
	}

	public String getFinDepositoOrdem() {
		return finDepositoOrdem;
	}

	public String getDicDepositoOrdem() {
		return dicDepositoOrdem;
	}

	public String getFinContaExtrato() {
		return finContaExtrato;
	}

	public String getDicContaExtrato() {
		return dicContaExtrato;
	}

	public String getFinContaPoupanca() {
		return finContaPoupanca;
	}

	public String getFinCaixaISIC() {
		return finCaixaISIC;
	}

	public String getFinCartaoCaixaISIC() {
		return finCartaoCaixaISIC;
	}

	public void setIES(String iES) {
		this.iES = iES;
	}

	public void setMemberCategory(String memberCategory) {
		this.memberCategory = memberCategory;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * Has no setter: set only by the main constructor, so it is null on objects built with the
	 * no-argument constructor.
	 */
	public String getNrMembro() {
		return nrMembro;
	}

	/**
	 * Independent of nrMembro: setting it leaves the constructor-derived number unchanged.
	 */
	public void setMemberNumber(String memberNumber) {
		this.memberNumber = memberNumber;
	}

}
