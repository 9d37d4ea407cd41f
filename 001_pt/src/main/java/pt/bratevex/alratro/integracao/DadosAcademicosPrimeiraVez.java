package pt.bratevex.alratro.integracao;

import java.math.BigDecimal;

import pt.obderel.schemas.data.sicabe.v1.TipoRegime;

/**
 * Classe onde se colocam os dados académicos de um aluno no caso de 
 * o aluno estar inscrito pela primeira vez num ciclo de estudos
 * Nota importante: quanto aos tipos primitivos verificar se o significado de zero (e.g., valores, meses, anos), segundo a DGES, não é ambiguo com o pressuposto de não preencher a variável
 */
public class DadosAcademicosPrimeiraVez {

	/**
	 * Obrigatório: Ano de inscrição no ciclo de estudos atual, o qual é o ano a partir do qual o aluno tem esta situação de inscrição - 4 dígitos
	 */
	private Integer anoInscricaoCurso;
	
	/**
	 * Obrigatório: Código do regime de acesso/ingresso: 0-Não sabe, 1-Concurso Nacional de Acesso, 2-Concurso Especial de Acesso, 3-Concurso Local, 4-Mudança de Curso, 5-Transferência, 6-Reingresso
	 */
	private int codRegimeIngresso;
	
	/**
	 * Obrigatório: Código do Ciclo de estudos em que o estudante está inscrito
	 */
	private String codigoCurso;
	
	/**
	 * Obrigatório: Codigo referente à instituição de ensino
	 */
	private int codigoInstituicaoEnsino;
	
	/**
	 * Obrigatório: Data de inscrição no ano letivo (número de milisegundos - Epoch Unix time Stamp)
	 */
	private Long dataInscricaoAnoLectivoInMilliseconds;
	
	/**
	 * Obrigatório*
	 * (Preenchimento Obrigatório se Valor da Propina > 0)
	 * Primeiro mês do calendário em que o aluno realiza o pagamento no ano letivo
	 * Se o Valor da Propina > 0, o número tem de ter dois dígitos, mm (01-janeiro; 02-fevereiro; 03-março; 04-abril; 05-maio; 06-junho; 07-julho; 08-agosto; 09-setembro; 10-outubro; 11-novembro; 12-dezembro)
	 * Se o Valor da Propina = 0, assumir zero
	 */
	private int mesPrimeiroPagamento;
	
	/**
	 * Obrigatório: Número do estudante, atribuído pelas instituições
	 */
	private String numeroAluno;
	
	/**
	 * Número de anos do ciclo de estudos
	 */
	private int numeroAnosCurso;
	
	/**
	 * Obrigatório: Quantidade de créditos ECTS em que o aluno está atualmente inscrito no ano letivo
	 */
	private BigDecimal numeroECTSActualInscrito;
	
	/**
	 * Obrigatório: Número de matrículas realizadas pelo aluno no ciclo de estudos
	 */
	private int numeroMatriculas;
	
	/**
	 * Obrigatório*
	 * (Preenchimento Obrigatório se Valor da Propina > 0)
	 * Número de meses de pagamento da propina
	 * Se o Valor da Propina = 0, assumir zero
	 */
	private int numeroMesesPropina;
	
	/**
	 * Observações
	 */
	private String observacoes;
	
	/**
	 * Obrigatório: Forma como o aluno realizou a inscrição no ano letivo
	 */
	private TipoRegime regime;
	
	/**
	 * Obrigatório: Indica se o aluno é titular de um CET
	 */
	private boolean titularCET;
	
	/**
	 * Obrigatório: Indica se o aluno é titular de um CTeSP
	 */
	private boolean titularCSTP;
	
	/**
	 * Obrigatório: Indica se o aluno é titular de um doutoramento
	 */
	private boolean titularDoutoramento;
	
	/**
	 * Obrigatório: Indica se o aluno é titular de uma licenciatura
	 */
	private boolean titularLicenciatura;
	
	/**
	 * Obrigatório: Indica se o aluno é titular de um mestrado
	 */
	private boolean titularMestrado;
	
	/**
	 * Obrigatório*
	 * (Preenchimento Obrigatório se Número de Meses Propina > 0)
	 * Valor da propina
	 */
	private BigDecimal valorPropina;
	
	/**
	 * Indica se o aluno está inscrito no ano letivo atual
	 */
	private boolean iInscritoAnoLectivoActual;

	/**
	 * anoInscricaoCurso is an Integer here, so it may be null when not filled. In
	 * DadosAcademicosRestantesCasos the same field is an int and defaults to 0.
	 */
	public Integer getAnoInscricaoCurso() {
		return anoInscricaoCurso;
	}

	public void setAnoInscricaoCurso(Integer anoInscricaoCurso) {
		this.anoInscricaoCurso = anoInscricaoCurso;
	}

	/**
	 * Valid values are 0 to 6, as listed on the field. 0 means unknown, not unset.
	 */
	public int getCodRegimeIngresso() {
		return codRegimeIngresso;
	}

	public void setCodRegimeIngresso(int codRegimeIngresso) {
		this.codRegimeIngresso = codRegimeIngresso;
	}

	public String getCodigoCurso() {
		return codigoCurso;
	}

	public void setCodigoCurso(String codigoCurso) {
		this.codigoCurso = codigoCurso;
	}

	public int getCodigoInstituicaoEnsino() {
		return codigoInstituicaoEnsino;
	}

	public void setCodigoInstituicaoEnsino(int codigoInstituicaoEnsino) {
		this.codigoInstituicaoEnsino = codigoInstituicaoEnsino;
	}

	/**
	 * Stored as a boxed Long in epoch milliseconds, so null means no date was given.
	 */
	public Long getDataInscricaoAnoLectivoInMilliseconds() {
		return dataInscricaoAnoLectivoInMilliseconds;
	}

	public void setDataInscricaoAnoLectivoInMilliseconds(Long dataInscricaoAnoLectivoInMilliseconds) {
		this.dataInscricaoAnoLectivoInMilliseconds = dataInscricaoAnoLectivoInMilliseconds;
	}

	/**
	 * Must be 1 to 12 when valorPropina is above 0, and 0 when it is 0. Because it is an int, an
	 * unset value is indistinguishable from 0.
	 */
	public int getMesPrimeiroPagamento() {
		return mesPrimeiroPagamento;
	}

	public void setMesPrimeiroPagamento(int mesPrimeiroPagamento) {
		this.mesPrimeiroPagamento = mesPrimeiroPagamento;
	}

	public String getNumeroAluno() {
		return numeroAluno;
	}

	public void setNumeroAluno(String numeroAluno) {
		this.numeroAluno = numeroAluno;
	}

	/**
	 * The only field not marked mandatory besides observacoes and the enrolment flag. 0 is also
	 * its unset value.
	 */
	public int getNumeroAnosCurso() {
		return numeroAnosCurso;
	}

	public void setNumeroAnosCurso(int numeroAnosCurso) {
		this.numeroAnosCurso = numeroAnosCurso;
	}

	public BigDecimal getNumeroECTSActualInscrito() {
		return numeroECTSActualInscrito;
	}

	public void setNumeroECTSActualInscrito(BigDecimal numeroECTSActualInscrito) {
		this.numeroECTSActualInscrito = numeroECTSActualInscrito;
	}

	public int getNumeroMatriculas() {
		return numeroMatriculas;
	}

	public void setNumeroMatriculas(int numeroMatriculas) {
		this.numeroMatriculas = numeroMatriculas;
	}

	/**
	 * Must be 0 when valorPropina is 0. For example, a fee paid over 10 months starting in
	 * September gives numeroMesesPropina=10 and mesPrimeiroPagamento=9.
	 */
	public int getNumeroMesesPropina() {
		return numeroMesesPropina;
	}

	public void setNumeroMesesPropina(int numeroMesesPropina) {
		this.numeroMesesPropina = numeroMesesPropina;
	}

	public String getObservacoes() {
		return observacoes;
	}

	public void setObservacoes(String observacoes) {
		this.observacoes = observacoes;
	}

	public TipoRegime getRegime() {
		return regime;
	}

	public void setRegime(TipoRegime regime) {
		this.regime = regime;
	}

	/**
	 * BigDecimal, so null means not filled, unlike the int month fields. It is required when
	 * numeroMesesPropina is above 0.
	 */
	public BigDecimal getValorPropina() {
		return valorPropina;
	}

	public void setValorPropina(BigDecimal valorPropina) {
		this.valorPropina = valorPropina;
	}
	
	public boolean isTitularCET() {
		return titularCET;
	}

	public void setTitularCET(boolean titularCET) {
		this.titularCET = titularCET;
	}

	public boolean isTitularCSTP() {
		return titularCSTP;
	}

	public void setTitularCSTP(boolean titularCSTP) {
		this.titularCSTP = titularCSTP;
	}

	public boolean isTitularDoutoramento() {
		return titularDoutoramento;
	}

	public void setTitularDoutoramento(boolean titularDoutoramento) {
		this.titularDoutoramento = titularDoutoramento;
	}

	public boolean isTitularLicenciatura() {
		return titularLicenciatura;
	}

	public void setTitularLicenciatura(boolean titularLicenciatura) {
		this.titularLicenciatura = titularLicenciatura;
	}

	public boolean isTitularMestrado() {
		return titularMestrado;
	}

	public void setTitularMestrado(boolean titularMestrado) {
		this.titularMestrado = titularMestrado;
	}

	/**
	 * The accessor names follow the field name iInscritoAnoLectivoActual, hence isiInscrito... and
	 * setiInscrito....
	 */
	public boolean isiInscritoAnoLectivoActual() {
		return iInscritoAnoLectivoActual;
	}

	public void setiInscritoAnoLectivoActual(boolean iInscritoAnoLectivoActual) {
		this.iInscritoAnoLectivoActual = iInscritoAnoLectivoActual;
	}

	
}
