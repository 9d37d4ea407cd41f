package tasks.sianet.data;

import java.util.Iterator;
import java.util.List;
import pt.bratevex.cgd.rgpd.CGDConsentStatus;

public class SessionMatricula {

	private boolean tipoMatricula;
	private boolean reinscricao;
	private Boolean escolhaTurmasInscri;
	private String cdMatricula;
	private String cdLectivo;
	private String cdCurso;
	private String cdAluno;
	private String preHistoricoData;
	private CGDConsentStatus cGDConsentStatus;
	private String lectivo;
	private String periodo;
	private String descricaoPeriodo;
	private String descCurso;
	private String cdPlano;
	private String cdRamo;
	private String anoSemestre;
	private String language;
	private String tentativa;
	private String turmasUnicasOrd;
	private String dateEstado;
	private String identificacaoAluno;
	private String descEstado;
	private String hourEstado;
	private String cdRegimeEstudo;
	private List<SessionInscricao> disciplinas;
	private Boolean envioWSCGDSucesso;
	private Iterator<SessionInscricao> melhorias;
	private Iterator<SessionInscricao> extraCurriculares;
	private List lstTiposAluno;

	public boolean isTipoMatricula() {
		return tipoMatricula;
	}

	public boolean isReinscricao() {
		return reinscricao;
	}

	public Boolean getEscolhaTurmasInscri() {
		return escolhaTurmasInscri;
	}

	public String getCdMatricula() {
		return cdMatricula;
	}

	public String getCdLectivo() {
		return cdLectivo;
	}

	public String getCdCurso() {
		return cdCurso;
	}

	public String getCdAluno() {
		return cdAluno;
	}

	public String getPreHistoricoData() {
		return preHistoricoData;
	}

	public CGDConsentStatus getCGDConsentStatus() {
		return cGDConsentStatus;
	}

	public String getLectivo() {
		return lectivo;
	}

	public String getPeriodo() {
		return periodo;
	}

	public String getDescricaoPeriodo() {
		return descricaoPeriodo;
	}

	public String getDescCurso() {
		return descCurso;
	}

	public String getCdPlano() {
		return cdPlano;
	}

	public String getCdRamo() {
		return cdRamo;
	}

	public String getAnoSemestre() {
		return anoSemestre;
	}

	public String getLanguage() {
		return language;
	}

	public String getTentativa() {
		return tentativa;
	}

	public String getTurmasUnicasOrd() {
		return turmasUnicasOrd;
	}

	public String getDateEstado() {
		return dateEstado;
	}

	public String getIdentificacaoAluno() {
		return identificacaoAluno;
	}

	public String getDescEstado() {
		return descEstado;
	}

	public String getHourEstado() {
		return hourEstado;
	}

	public String getCdRegimeEstudo() {
		return cdRegimeEstudo;
	}

	public List<SessionInscricao> getDisciplinas() {
		return disciplinas;
	}

	public Boolean getEnvioWSCGDSucesso() {
		return envioWSCGDSucesso;
	}

	public Iterator<SessionInscricao> getMelhorias() {
		return melhorias;
	}

	public Iterator<SessionInscricao> getExtraCurriculares() {
		return extraCurriculares;
	}

	public List getLstTiposAluno() {
		return lstTiposAluno;
	}

}
