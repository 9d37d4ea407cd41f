/*
 * Holds the general CSE settings as a bean that IConfigurations reads and writes under the id
 * "cse" and the section "Config/General". getInstance and saveConfiguration share one static
 * cached copy: the first getInstance call reads it, later calls return that same object, and
 * saveConfiguration writes a new object through and then makes it the cached one. Every Boolean
 * getter carries a "false" default. The five import-file column getters carry the letters A to E,
 * the start-line getter carries 2 and the template getter a path, while the remaining getters have
 * none. The two static methods are marked @ConfigIgnore, unlike the bean accessors.
 */
package pt.bratevex.alratro.model.rules.cse.config;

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
 * The general configuration of the CSE (students) applications. Read through IConfigurations; the defaults on the getters apply when a value is not stored.
 */
@ConfigID(CSEConfiguration.CONFIG_ID)
@ConfigSectionID(CSEConfiguration.CONFIG_SECTION_ID)
@ConfigVirtualPathForNode("CSE/Gerais")
public class CSEConfiguration {

	/** The preferences name to store the configuration */
	public final static String CONFIG_ID = "cse";

	/** The section name that contains the configuration */
	public final static String CONFIG_SECTION_ID = "Config/General";

	/**
	 * Shared by getInstance and saveConfiguration, and null until the first successful read or
	 * save. The object held here is handed out as is, so a setter called on it changes what every
	 * later getInstance caller sees, without storing anything.
	 */
	private static CSEConfiguration configuration = null;

	/**
	 * The configuration, read once and then kept.
	 */
	@ConfigIgnore
	public static CSEConfiguration getInstance() throws ConfigurationException {
		// Only a null cache leads to a read. If readConfiguration throws, the field stays null and
		// the next call reads again. Once the field is set, the object is returned without
		// rereading, so values stored by other means after that are not picked up until a save
		// replaces it.
		if (configuration == null) {
			// The implementation is looked up in the registry on each read and on each save, not
			// kept in a field.
			IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
			configuration = iConfigurations.readConfiguration(CSEConfiguration.class);
		}
		return configuration;
	}

	/**
	 * Stores the given configuration and makes it the one handed out.
	 */
	@ConfigIgnore
	public static void saveConfiguration(CSEConfiguration newConfiguration) throws ConfigurationException {
		IConfigurations iConfigurations = DIFIoCRegistry.getRegistry().getImplementation(IConfigurations.class);
		// Storage is written first. If writeConfiguration throws, the cache assignment below never
		// runs and getInstance keeps returning the previous object.
		iConfigurations.writeConfiguration(newConfiguration);
		// From here getInstance returns this exact object, with whatever null fields it carries,
		// rather than a fresh read from storage.
		configuration = newConfiguration;
	}

	/**
	 * Kept as text although named for a number of days, and with no getter default; nothing in
	 * this class parses or range-checks it.
	 */
	private String avisoPropinasAVencerDiasAntecedencia;

	private String codeAlunoColumnImportFile;

	private String codeCursoColumnImportFile;

	private String codeStatusColumnImportFile;

	/**
	 * A Long line number, unlike the column fields, which hold letters. Its getter default is 2.
	 * The column defaults give codeCursoColumnImportFile A, codeAlunoColumnImportFile B,
	 * notaFinalColumnImportFile C, codeStatusColumnImportFile D and dtFimInscriColumnImportFile E,
	 * one letter each.
	 */
	private Long dataStartLineImportFile;

	/**
	 * An Integer without a getter default, unlike the Boolean
	 * disponibilizaConsultaAlunosInscritosUC, which defaults to false. A caller that unboxes it to
	 * int gets a NullPointerException when it is null.
	 */
	private Integer diasDisponibilizacaoConsultaAlunosInscritosUC;

	/**
	 * Named like a flag but typed String and without a default, as are
	 * mostraBotaoForumMomentoParcial, mostraBotaoTrabalhosMomentoParcial and
	 * limitarLancamentoSumarioEstagioHorasSumariar. Readers must interpret the text themselves
	 * rather than treat it as a Boolean.
	 */
	private String disponibilizaAcoesFormacaoAvancada;

	private Boolean disponibilizaConsultaAlunosInscritosUC;

	private String dtFimInscriColumnImportFile;

	private Boolean instituicaoPublica;

	private String limitarLancamentoSumarioEstagioHorasSumariar;

	private String listarAlunosTemplatePath;

	private String mostraBotaoForumMomentoParcial;

	private String mostraBotaoTrabalhosMomentoParcial;

	private String notaFinalColumnImportFile;

	private Boolean pautaAssiduidadeMostraStatusInscricao;

	private Boolean pautaAssiduidadeMostraTipoAluno;

	private Boolean pautaAssiduidadeMostraTipoInscricao;

	private String salaAvaliacaoTurmaLegacy;

	private String siglasInstituicaoAutenticidadeDocumento;

	private Boolean situacaoCurricularMostraAreasCientificas;

	private Boolean situacaoCurricularMostraPercursoAcademico;

	private Boolean situacaoCurricularMostraPlanoEstudos;

	private Boolean situacaoCurricularMostraPrescricoes;

	private Boolean situacaoCurricularMostraProjetos;

	private Boolean situacaoCurricularMostraRegrasFimCurso;

	private Boolean situacaoCurricularMostraRegrasInscricao;

	private Boolean situacaoCurricularMostraRegrasPassagemAno;

	private Boolean situacaoCurricularMostraTotaisAnoLetivo;

	public CSEConfiguration() {
		super();
	}

	public String getAvisoPropinasAVencerDiasAntecedencia() {
		return avisoPropinasAVencerDiasAntecedencia;
	}

	public void setAvisoPropinasAVencerDiasAntecedencia(String avisoPropinasAVencerDiasAntecedencia) {
		this.avisoPropinasAVencerDiasAntecedencia = avisoPropinasAVencerDiasAntecedencia;
	}

	/**
	 * The letter default applies only to objects that come through IConfigurations, and a stored
	 * value replaces it. Nothing here checks that the five column letters differ from one another.
	 */
	@ConfigDefault("B")
	public String getCodeAlunoColumnImportFile() {
		return codeAlunoColumnImportFile;
	}

	public void setCodeAlunoColumnImportFile(String codeAlunoColumnImportFile) {
		this.codeAlunoColumnImportFile = codeAlunoColumnImportFile;
	}

	@ConfigDefault("A")
	public String getCodeCursoColumnImportFile() {
		return codeCursoColumnImportFile;
	}

	public void setCodeCursoColumnImportFile(String codeCursoColumnImportFile) {
		this.codeCursoColumnImportFile = codeCursoColumnImportFile;
	}

	@ConfigDefault("D")
	public String getCodeStatusColumnImportFile() {
		return codeStatusColumnImportFile;
	}

	public void setCodeStatusColumnImportFile(String codeStatusColumnImportFile) {
		this.codeStatusColumnImportFile = codeStatusColumnImportFile;
	}

	/**
	 * The default is given as the text "2" for a Long property, so the conversion to a number
	 * happens outside this class.
	 */
	@ConfigDefault("2")
	public Long getDataStartLineImportFile() {
		return dataStartLineImportFile;
	}

	public void setDataStartLineImportFile(Long dataStartLineImportFile) {
		this.dataStartLineImportFile = dataStartLineImportFile;
	}

	public Integer getDiasDisponibilizacaoConsultaAlunosInscritosUC() {
		return diasDisponibilizacaoConsultaAlunosInscritosUC;
	}

	public void setDiasDisponibilizacaoConsultaAlunosInscritosUC(Integer diasDisponibilizacaoConsultaAlunosInscritosUC) {
		this.diasDisponibilizacaoConsultaAlunosInscritosUC = diasDisponibilizacaoConsultaAlunosInscritosUC;
	}

	public String getDisponibilizaAcoesFormacaoAvancada() {
		return disponibilizaAcoesFormacaoAvancada;
	}

	public void setDisponibilizaAcoesFormacaoAvancada(String disponibilizaAcoesFormacaoAvancada) {
		this.disponibilizaAcoesFormacaoAvancada = disponibilizaAcoesFormacaoAvancada;
	}

	/**
	 * Boolean getters here return the wrapper as held, so a null field yields null rather than
	 * false. Boolean.TRUE.equals(...) treats that null as false, whereas unboxing it in an if
	 * statement throws NullPointerException.
	 */
	@ConfigDefault("false")
	public Boolean getDisponibilizaConsultaAlunosInscritosUC() {
		return disponibilizaConsultaAlunosInscritosUC;
	}

	public void setDisponibilizaConsultaAlunosInscritosUC(Boolean disponibilizaConsultaAlunosInscritosUC) {
		this.disponibilizaConsultaAlunosInscritosUC = disponibilizaConsultaAlunosInscritosUC;
	}

	@ConfigDefault("E")
	public String getDtFimInscriColumnImportFile() {
		return dtFimInscriColumnImportFile;
	}

	public void setDtFimInscriColumnImportFile(String dtFimInscriColumnImportFile) {
		this.dtFimInscriColumnImportFile = dtFimInscriColumnImportFile;
	}

	@ConfigDefault("false")
	public Boolean getInstituicaoPublica() {
		return instituicaoPublica;
	}

	public void setInstituicaoPublica(Boolean instituicaoPublica) {
		this.instituicaoPublica = instituicaoPublica;
	}

	public String getLimitarLancamentoSumarioEstagioHorasSumariar() {
		return limitarLancamentoSumarioEstagioHorasSumariar;
	}

	public void setLimitarLancamentoSumarioEstagioHorasSumariar(String limitarLancamentoSumarioEstagioHorasSumariar) {
		this.limitarLancamentoSumarioEstagioHorasSumariar = limitarLancamentoSumarioEstagioHorasSumariar;
	}

	/**
	 * The default path ends in .jrxml, the JasperReports source format. The value is only a path
	 * string and is not checked here for existence.
	 */
	@ConfigDefault("templates/listaAlunosInscritos.jrxml")
	public String getListarAlunosTemplatePath() {
		return listarAlunosTemplatePath;
	}

	public void setListarAlunosTemplatePath(String listarAlunosTemplatePath) {
		this.listarAlunosTemplatePath = listarAlunosTemplatePath;
	}

	public String getMostraBotaoForumMomentoParcial() {
		return mostraBotaoForumMomentoParcial;
	}

	public void setMostraBotaoForumMomentoParcial(String mostraBotaoForumMomentoParcial) {
		this.mostraBotaoForumMomentoParcial = mostraBotaoForumMomentoParcial;
	}

	public String getMostraBotaoTrabalhosMomentoParcial() {
		return mostraBotaoTrabalhosMomentoParcial;
	}

	public void setMostraBotaoTrabalhosMomentoParcial(String mostraBotaoTrabalhosMomentoParcial) {
		this.mostraBotaoTrabalhosMomentoParcial = mostraBotaoTrabalhosMomentoParcial;
	}

	@ConfigDefault("C")
	public String getNotaFinalColumnImportFile() {
		return notaFinalColumnImportFile;
	}

	public void setNotaFinalColumnImportFile(String notaFinalColumnImportFile) {
		this.notaFinalColumnImportFile = notaFinalColumnImportFile;
	}

	/**
	 * First of three pautaAssiduidadeMostra... flags. Each defaults to false on its own, so
	 * turning one on leaves the other two as stored.
	 */
	@ConfigDefault("false")
	public Boolean getPautaAssiduidadeMostraStatusInscricao() {
		return pautaAssiduidadeMostraStatusInscricao;
	}

	public void setPautaAssiduidadeMostraStatusInscricao(Boolean pautaAssiduidadeMostraStatusInscricao) {
		this.pautaAssiduidadeMostraStatusInscricao = pautaAssiduidadeMostraStatusInscricao;
	}

	@ConfigDefault("false")
	public Boolean getPautaAssiduidadeMostraTipoAluno() {
		return pautaAssiduidadeMostraTipoAluno;
	}

	public void setPautaAssiduidadeMostraTipoAluno(Boolean pautaAssiduidadeMostraTipoAluno) {
		this.pautaAssiduidadeMostraTipoAluno = pautaAssiduidadeMostraTipoAluno;
	}

	@ConfigDefault("false")
	public Boolean getPautaAssiduidadeMostraTipoInscricao() {
		return pautaAssiduidadeMostraTipoInscricao;
	}

	public void setPautaAssiduidadeMostraTipoInscricao(Boolean pautaAssiduidadeMostraTipoInscricao) {
		this.pautaAssiduidadeMostraTipoInscricao = pautaAssiduidadeMostraTipoInscricao;
	}

	public String getSalaAvaliacaoTurmaLegacy() {
		return salaAvaliacaoTurmaLegacy;
	}

	public void setSalaAvaliacaoTurmaLegacy(String salaAvaliacaoTurmaLegacy) {
		this.salaAvaliacaoTurmaLegacy = salaAvaliacaoTurmaLegacy;
	}

	public String getSiglasInstituicaoAutenticidadeDocumento() {
		return siglasInstituicaoAutenticidadeDocumento;
	}

	public void setSiglasInstituicaoAutenticidadeDocumento(String siglasInstituicaoAutenticidadeDocumento) {
		this.siglasInstituicaoAutenticidadeDocumento = siglasInstituicaoAutenticidadeDocumento;
	}

	/**
	 * First of nine situacaoCurricularMostra... flags, all defaulting to false, so any of them
	 * without a stored value reads false until set.
	 */
	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraAreasCientificas() {
		return situacaoCurricularMostraAreasCientificas;
	}

	public void setSituacaoCurricularMostraAreasCientificas(Boolean situacaoCurricularMostraAreasCientificas) {
		this.situacaoCurricularMostraAreasCientificas = situacaoCurricularMostraAreasCientificas;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraPercursoAcademico() {
		return situacaoCurricularMostraPercursoAcademico;
	}

	public void setSituacaoCurricularMostraPercursoAcademico(Boolean situacaoCurricularMostraPercursoAcademico) {
		this.situacaoCurricularMostraPercursoAcademico = situacaoCurricularMostraPercursoAcademico;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraPlanoEstudos() {
		return situacaoCurricularMostraPlanoEstudos;
	}

	public void setSituacaoCurricularMostraPlanoEstudos(Boolean situacaoCurricularMostraPlanoEstudos) {
		this.situacaoCurricularMostraPlanoEstudos = situacaoCurricularMostraPlanoEstudos;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraPrescricoes() {
		return situacaoCurricularMostraPrescricoes;
	}

	public void setSituacaoCurricularMostraPrescricoes(Boolean situacaoCurricularMostraPrescricoes) {
		this.situacaoCurricularMostraPrescricoes = situacaoCurricularMostraPrescricoes;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraProjetos() {
		return situacaoCurricularMostraProjetos;
	}

	public void setSituacaoCurricularMostraProjetos(Boolean situacaoCurricularMostraProjetos) {
		this.situacaoCurricularMostraProjetos = situacaoCurricularMostraProjetos;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraRegrasFimCurso() {
		return situacaoCurricularMostraRegrasFimCurso;
	}

	public void setSituacaoCurricularMostraRegrasFimCurso(Boolean situacaoCurricularMostraRegrasFimCurso) {
		this.situacaoCurricularMostraRegrasFimCurso = situacaoCurricularMostraRegrasFimCurso;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraRegrasInscricao() {
		return situacaoCurricularMostraRegrasInscricao;
	}

	public void setSituacaoCurricularMostraRegrasInscricao(Boolean situacaoCurricularMostraRegrasInscricao) {
		this.situacaoCurricularMostraRegrasInscricao = situacaoCurricularMostraRegrasInscricao;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraRegrasPassagemAno() {
		return situacaoCurricularMostraRegrasPassagemAno;
	}

	public void setSituacaoCurricularMostraRegrasPassagemAno(Boolean situacaoCurricularMostraRegrasPassagemAno) {
		this.situacaoCurricularMostraRegrasPassagemAno = situacaoCurricularMostraRegrasPassagemAno;
	}

	@ConfigDefault("false")
	public Boolean getSituacaoCurricularMostraTotaisAnoLetivo() {
		return situacaoCurricularMostraTotaisAnoLetivo;
	}

	/**
	 * Setters only assign the field. A change reaches storage only when saveConfiguration is
	 * called with this object.
	 */
	public void setSituacaoCurricularMostraTotaisAnoLetivo(Boolean situacaoCurricularMostraTotaisAnoLetivo) {
		this.situacaoCurricularMostraTotaisAnoLetivo = situacaoCurricularMostraTotaisAnoLetivo;
	}
}
