package tasks.sianet.data;

import java.util.List;

public class SessionConfigurations {

	private boolean imprimirDuplicado;
	private boolean imprimirRefMB;
	private boolean imprimirHorario;
	private boolean tornarDefinitivas;
	private String ectsModular;
	private boolean escolhaOrdenacaoTurmasUnicas;
	private List periodosLectivos;
	private String escolhaOrdenacaoTurmaUnicaPeriodos;
	private String anoLectivo;
	private String periodo;
	private String ambitoEscolhaTurmasDefinitivas;
	private String escolhaTurmasIncrDef;
	private boolean periodoPreparacao;
	private Boolean executarPreparacaoMatricula;
	private String dataReinscricaoFinal;
	private String diasUteisAposInscricao;
	private String numeroMaximoAlteracoesPermitidas;
	private boolean periodoReinscricao;
	private String modoEscolhaTurmas;
	private String inscricaoComInterrupcao;
	private List<String> situacoesAlunoExclusao;
	private List<String> situacoesAlunoExclusaoPreparacao;
	private String dataReinscricaoInicial;
	private Object tiposAlunoPermitidos;
	private String dataInicial;
	private String dataFinal;
	private String dataInicialTurmas;
	private String dataInicioTurmas;
	private String dataFinalTurmas;
	private String dataFimTurmas;
	private String periodoIncricaoTurmas;
	private String dataAvisoInicioInscri;
	private String dataAvisoFimInscri;
	private String periodoEntreIscrEscTurmas;
	private String situacoesAlunoExclusaoHistoricoAnterior;
	private String tiposAlunoExclusaoHistoricoAnterior;
	private boolean excluirAluASCurHistAntSejaUltPlanEst;
	private boolean periodoAntesReinscricao;
	private String dataAvisoInicioReInscri;
	private String diasAvisoInicioInsc;
	private List<String> graus;
	private List<String> grausPreparacao;
	private String descricaoPeriodo;
	private String dataPreparacaoInicial;
	private String dataPreparacaoFinal;

	public boolean isImprimirDuplicado() {
		return imprimirDuplicado;
	}

	public boolean isImprimirRefMB() {
		return imprimirRefMB;
	}

	public boolean isImprimirHorario() {
		return imprimirHorario;
	}

	public boolean isTornarDefinitivas() {
		return tornarDefinitivas;
	}

	public String getEctsModular() {
		return ectsModular;
	}

	public boolean isEscolhaOrdenacaoTurmasUnicas() {
		return escolhaOrdenacaoTurmasUnicas;
	}

	public List getPeriodosLectivos() {
		return periodosLectivos;
	}

	public String getEscolhaOrdenacaoTurmaUnicaPeriodos() {
		return escolhaOrdenacaoTurmaUnicaPeriodos;
	}

	public String getAnoLectivo() {
		return anoLectivo;
	}

	public String getPeriodo() {
		return periodo;
	}

	public String getAmbitoEscolhaTurmasDefinitivas() {
		return ambitoEscolhaTurmasDefinitivas;
	}

	public void setEscolhaTurmasIncrDef(String escolhaTurmasIncrDef) {
		this.escolhaTurmasIncrDef = escolhaTurmasIncrDef;
	}

	public boolean isPeriodoPreparacao() {
		return periodoPreparacao;
	}

	public Boolean isExecutarPreparacaoMatricula() {
		return executarPreparacaoMatricula;
	}

	public String getDataReinscricaoFinal() {
		return dataReinscricaoFinal;
	}

	public String getDiasUteisAposInscricao() {
		return diasUteisAposInscricao;
	}

	public String getNumeroMaximoAlteracoesPermitidas() {
		return numeroMaximoAlteracoesPermitidas;
	}

	public boolean isPeriodoReinscricao() {
		return periodoReinscricao;
	}

	public void setTornarDefinitivas(boolean tornarDefinitivas) {
		this.tornarDefinitivas = tornarDefinitivas;
	}

	public void setModoEscolhaTurmas(String modoEscolhaTurmas) {
		this.modoEscolhaTurmas = modoEscolhaTurmas;
	}

	public String isInscricaoComInterrupcao() {
		return inscricaoComInterrupcao;
	}

	public List<String> getSituacoesAlunoExclusao() {
		return situacoesAlunoExclusao;
	}

	public List<String> getSituacoesAlunoExclusaoPreparacao() {
		return situacoesAlunoExclusaoPreparacao;
	}

	public String getDataReinscricaoInicial() {
		return dataReinscricaoInicial;
	}

	public String getEscolhaTurmasIncrDef() {
		return escolhaTurmasIncrDef;
	}

	public void setTiposAlunoPermitidos(Object tiposAlunoPermitidos) {
		this.tiposAlunoPermitidos = tiposAlunoPermitidos;
	}

	public Object getTiposAlunoPermitidos() {
		return tiposAlunoPermitidos;
	}

	public String getDataInicial() {
		return dataInicial;
	}

	public String getDataFinal() {
		return dataFinal;
	}

	public String getDataInicialTurmas() {
		return dataInicialTurmas;
	}

	public String getDataInicioTurmas() {
		return dataInicioTurmas;
	}

	public String getDataFinalTurmas() {
		return dataFinalTurmas;
	}

	public String getDataFimTurmas() {
		return dataFimTurmas;
	}

	public String getPeriodoIncricaoTurmas() {
		return periodoIncricaoTurmas;
	}

	public String getDataAvisoInicioInscri() {
		return dataAvisoInicioInscri;
	}

	public String getDataAvisoFimInscri() {
		return dataAvisoFimInscri;
	}

	public void setExecutarPreparacaoMatricula(Boolean executarPreparacaoMatricula) {
		this.executarPreparacaoMatricula = executarPreparacaoMatricula;
	}

	public String getPeriodoEntreIscrEscTurmas() {
		return periodoEntreIscrEscTurmas;
	}

	public String getSituacoesAlunoExclusaoHistoricoAnterior() {
		return situacoesAlunoExclusaoHistoricoAnterior;
	}

	public String getTiposAlunoExclusaoHistoricoAnterior() {
		return tiposAlunoExclusaoHistoricoAnterior;
	}

	public boolean isExcluirAluASCurHistAntSejaUltPlanEst() {
		return excluirAluASCurHistAntSejaUltPlanEst;
	}

	public boolean isPeriodoAntesReinscricao() {
		return periodoAntesReinscricao;
	}

	public String getDataAvisoInicioReInscri() {
		return dataAvisoInicioReInscri;
	}

	public String getDiasAvisoInicioInsc() {
		return diasAvisoInicioInsc;
	}

	public List<String> getGraus() {
		return graus;
	}

	public List<String> getGrausPreparacao() {
		return grausPreparacao;
	}

	public String getDescricaoPeriodo() {
		return descricaoPeriodo;
	}

	public String getDataPreparacaoInicial() {
		return dataPreparacaoInicial;
	}

	public String getDataPreparacaoFinal() {
		return dataPreparacaoFinal;
	}

	public void setDataInicial(String dataInicial) {
		this.dataInicial = dataInicial;
	}

	public void setDataFinal(String dataFinal) {
		this.dataFinal = dataFinal;
	}

	public void setDataPreparacaoInicial(String dataPreparacaoInicial) {
		this.dataPreparacaoInicial = dataPreparacaoInicial;
	}

	public void setDataPreparacaoFinal(String dataPreparacaoFinal) {
		this.dataPreparacaoFinal = dataPreparacaoFinal;
	}

	public void setPeriodoPreparacao(boolean periodoPreparacao) {
		this.periodoPreparacao = periodoPreparacao;
	}

	public void setDataReinscricaoInicial(String dataReinscricaoInicial) {
		this.dataReinscricaoInicial = dataReinscricaoInicial;
	}

	public void setDataReinscricaoFinal(String dataReinscricaoFinal) {
		this.dataReinscricaoFinal = dataReinscricaoFinal;
	}

	public void setPeriodoReinscricao(boolean periodoReinscricao) {
		this.periodoReinscricao = periodoReinscricao;
	}

	public void setPeriodoAntesReinscricao(boolean periodoAntesReinscricao) {
		this.periodoAntesReinscricao = periodoAntesReinscricao;
	}

	public void setPeriodoIncricaoTurmas(String periodoIncricaoTurmas) {
		this.periodoIncricaoTurmas = periodoIncricaoTurmas;
	}

	public void setDataInicioTurmas(String dataInicioTurmas) {
		this.dataInicioTurmas = dataInicioTurmas;
	}

	public void setDataFimTurmas(String dataFimTurmas) {
		this.dataFimTurmas = dataFimTurmas;
	}

	public void setPeriodoEntreIscrEscTurmas(String periodoEntreIscrEscTurmas) {
		this.periodoEntreIscrEscTurmas = periodoEntreIscrEscTurmas;
	}

}
