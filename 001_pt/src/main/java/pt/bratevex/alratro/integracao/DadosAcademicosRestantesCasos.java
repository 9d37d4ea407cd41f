package pt.bratevex.alratro.integracao;

import java.math.BigDecimal;

import pt.obderel.schemas.data.sicabe.v1.TipoRegime;

/**
 * Classe onde se colocam os dados académicos de um aluno no caso de 
 * o aluno estar inscrito mais do que 1 vez no ciclo de estudos (i.e., incluído os reingressos)
 * Nota importante: quanto aos tipos primitivos verificar se o significado de zero (e.g., valores, meses, anos), segundo a DGES, não é ambiguo com o pressuposto de não preencher a variável
 */
public class DadosAcademicosRestantesCasos {

	/**
	 * Obrigatório: Ano de inscrição no ciclo de estudos atual, o qual é o ano a partir do qual o aluno tem esta situação de inscrição - 4 dígitos
	 */
	private int anoInscricaoCurso;
	
	/**
	 * Obrigatório: Ano letivo atual para a inscrição
	 */
	private int anoLectivoActual;
	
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
	 * Obrigatório: Data de conclusão dos atos de inscrição/matrícula no último ano letivo em que o aluno esteve inscrito (número de milisegundos - Epoch Unix time Stamp)
	 */
	private long dataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds;
	
	/**
	 * Obrigatório: Data de inscrição no ano letivo (número de milisegundos - Epoch Unix time Stamp)
	 */
	private long dataInscricaoAnoLectivoInMulliseconds;
	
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
	private BigDecimal numeroECTSActualmenteInscrito;
	
	/**
	 * Obrigatório*
	 * Número de créditos ECTS obtidos no último ano em que o aluno esteve inscrito
	 */
	private BigDecimal numeroECTSObtidosUltimoAnoInscrito;
	
	/**
	 * Obrigatório: Quantidade de créditos ECTS em que o aluno esteve inscrito no último ano de inscrição
	 */
	private BigDecimal numeroECTSUltimoAnoInscrito;
	
	/**
	 * Opcional
	 * Contagem histórica de inscrições do aluno em ciclos de estudos a tempo integral
	 */
	private int numeroInscricoesCicloEstudosTempoIntegral;
	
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
	 * Número de vezes em que o aluno esteve inscrito num ciclo de estudos e mudou formalmente para outro ciclo de estudos
	 */
	private int numeroOcorrenciasMudancaCurso;
	
	/**
	 * Observações
	 */
	private String observacoes;
	
	/**
	 * Obrigatório: Indica se o aluno mudou de curso no presente ano letivo
	 */
	private boolean presenteAnoMudouDeCurso;
	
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
	 * Obrigatório
	 * Último ano letivo em que o aluno esteve inscrito no ciclo de estudos
	 */
	private int ultimoAnoInscrito;
	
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
	 * Total de créditos ECTS do curso necessários para atingir o grau
	 */
	private BigDecimal totalECTScursoAtingirGrau;

	/**
	 * Unlike DadosAcademicosPrimeiraVez, the year is a primitive int, so 0 stands for not filled.
	 */
	public int getAnoInscricaoCurso() {
		return anoInscricaoCurso;
	}

	public void setAnoInscricaoCurso(int anoInscricaoCurso) {
		this.anoInscricaoCurso = anoInscricaoCurso;
	}
	
	public int getAnoLectivoActual() {
		return anoLectivoActual;
	}

	public void setAnoLectivoActual(int anoLectivoActual) {
		this.anoLectivoActual = anoLectivoActual;
	}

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
	 * Epoch milliseconds. As a long it defaults to 0, which is also the epoch itself, so an unset
	 * date reads as the epoch.
	 */
	public long getDataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds() {
		return dataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds;
	}

	public void setDataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds(
			long dataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds) {
		this.dataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds = dataConclusaoAtosAcademicosUltimoAnoLectivoInscritoInMilliseconds;
	}

	/**
	 * Epoch milliseconds. The "Mulliseconds" spelling is part of the accessor names and must match
	 * wherever they are used.
	 */
	public long getDataInscricaoAnoLectivoInMulliseconds() {
		return dataInscricaoAnoLectivoInMulliseconds;
	}

	public void setDataInscricaoAnoLectivoInMulliseconds(long dataInscricaoAnoLectivoInMulliseconds) {
		this.dataInscricaoAnoLectivoInMulliseconds = dataInscricaoAnoLectivoInMulliseconds;
	}

	/**
	 * Must be 1 to 12 when valorPropina is above 0, and 0 otherwise. Unset and 0 are the same
	 * value.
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

	public int getNumeroAnosCurso() {
		return numeroAnosCurso;
	}

	public void setNumeroAnosCurso(int numeroAnosCurso) {
		this.numeroAnosCurso = numeroAnosCurso;
	}

	public BigDecimal getNumeroECTSActualmenteInscrito() {
		return numeroECTSActualmenteInscrito;
	}

	public void setNumeroECTSActualmenteInscrito(BigDecimal numeroECTSActualmenteInscrito) {
		this.numeroECTSActualmenteInscrito = numeroECTSActualmenteInscrito;
	}

	/**
	 * ECTS earned in the last enrolled year. It is compared against numeroECTSUltimoAnoInscrito,
	 * the ECTS enrolled that year. For example, 48 earned of 60 enrolled.
	 */
	public BigDecimal getNumeroECTSObtidosUltimoAnoInscrito() {
		return numeroECTSObtidosUltimoAnoInscrito;
	}

	public void setNumeroECTSObtidosUltimoAnoInscrito(BigDecimal numeroECTSObtidosUltimoAnoInscrito) {
		this.numeroECTSObtidosUltimoAnoInscrito = numeroECTSObtidosUltimoAnoInscrito;
	}

	public BigDecimal getNumeroECTSUltimoAnoInscrito() {
		return numeroECTSUltimoAnoInscrito;
	}

	public void setNumeroECTSUltimoAnoInscrito(BigDecimal numeroECTSUltimoAnoInscrito) {
		this.numeroECTSUltimoAnoInscrito = numeroECTSUltimoAnoInscrito;
	}

	/**
	 * Optional. 0 means either no full-time enrolments or not supplied, because both read the
	 * same.
	 */
	public int getNumeroInscricoesCicloEstudosTempoIntegral() {
		return numeroInscricoesCicloEstudosTempoIntegral;
	}

	public void setNumeroInscricoesCicloEstudosTempoIntegral(int numeroInscricoesCicloEstudosTempoIntegral) {
		this.numeroInscricoesCicloEstudosTempoIntegral = numeroInscricoesCicloEstudosTempoIntegral;
	}

	public int getNumeroMatriculas() {
		return numeroMatriculas;
	}

	public void setNumeroMatriculas(int numeroMatriculas) {
		this.numeroMatriculas = numeroMatriculas;
	}

	/**
	 * Must be 0 when valorPropina is 0.
	 */
	public int getNumeroMesesPropina() {
		return numeroMesesPropina;
	}

	public void setNumeroMesesPropina(int numeroMesesPropina) {
		this.numeroMesesPropina = numeroMesesPropina;
	}

	/**
	 * Counts formal course changes. presenteAnoMudouDeCurso separately flags a change in the
	 * current year.
	 */
	public int getNumeroOcorrenciasMudancaCurso() {
		return numeroOcorrenciasMudancaCurso;
	}

	public void setNumeroOcorrenciasMudancaCurso(int numeroOcorrenciasMudancaCurso) {
		this.numeroOcorrenciasMudancaCurso = numeroOcorrenciasMudancaCurso;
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
	 * BigDecimal, so null means not supplied. An example value would be 180 for a three-year
	 * degree.
	 */
	public BigDecimal getTotalECTScursoAtingirGrau() {
		return totalECTScursoAtingirGrau;
	}

	public void setTotalECTScursoAtingirGrau(BigDecimal totalECTScursoAtingirGrau) {
		this.totalECTScursoAtingirGrau = totalECTScursoAtingirGrau;
	}

	/**
	 * The last year the student was enrolled. With anoLectivoActual it shows the gap. For example,
	 * last enrolled 2019 and current 2022 means a break of years.
	 */
	public int getUltimoAnoInscrito() {
		return ultimoAnoInscrito;
	}

	public void setUltimoAnoInscrito(int ultimoAnoInscrito) {
		this.ultimoAnoInscrito = ultimoAnoInscrito;
	}

	/**
	 * Required when numeroMesesPropina is above 0. Null means not filled.
	 */
	public BigDecimal getValorPropina() {
		return valorPropina;
	}

	public void setValorPropina(BigDecimal valorPropina) {
		this.valorPropina = valorPropina;
	}

	/**
	 * Mandatory. As a boolean it defaults to false when not set.
	 */
	public boolean isPresenteAnoMudouDeCurso() {
		return presenteAnoMudouDeCurso;
	}

	public void setPresenteAnoMudouDeCurso(boolean presenteAnoMudouDeCurso) {
		this.presenteAnoMudouDeCurso = presenteAnoMudouDeCurso;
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

	public boolean isiInscritoAnoLectivoActual() {
		return iInscritoAnoLectivoActual;
	}

	public void setiInscritoAnoLectivoActual(boolean iInscritoAnoLectivoActual) {
		this.iInscritoAnoLectivoActual = iInscritoAnoLectivoActual;
	}

}
