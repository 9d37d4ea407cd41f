package model.sia.dao;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

import model.cse.dao.AlunoData;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionInscricao;
import tasks.sianet.data.SessionMatricula;

/**
 * The header of the proof of an enrolment (comprovativo): school, school year, course, plan,
 * branch, curricular year and access turma, the student and the student's types, the enrolment
 * and its state, the ECTS of the disciplines chosen and the master's thesis line.
 */
public class ComprovativoData implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String titulo, labelLectivo, cdCurso, descCurso, labelAnoSemestre, plano, dsPlano, turma, ramo, dsRamo;
	private final String cdAluno, nmAluno, tipoAluno, cdMatricula, descMatricula, situacao, nomePai, nomeMae, ectsInscritos, mestrado;

	/**
	 * The proof of the enrolment; original is false for its duplicate. The numbers of disciplines
	 * per page belong to the report's layout and are not kept.
	 */
	public ComprovativoData(AlunoData aluno, PreHistoricoData hist, SessionMatricula matricula, SessionConfigurations configuracoes,
			Collection<TipoAlunoData> tiposAluno, String nomeInstituicao, boolean original, Integer disciplinasPrimeiraPagina,
			Integer disciplinasOutrasPaginas, String mestrado) {
		this.titulo = nomeInstituicao;
		// When there is no period description, only the school year is shown. Otherwise the
		// description follows it in brackets, as "<year> [<period>]".
		this.labelLectivo = matricula.getLectivo() + (matricula.getDescricaoPeriodo() != null ? " [" + matricula.getDescricaoPeriodo() + "]" : "");
		this.cdCurso = String.valueOf(matricula.getCdCurso());
		this.descCurso = hist.getDsCurso();
		this.labelAnoSemestre = hist.getCdAnoSemestreCurso();
		this.plano = hist.getCdPlano();
		this.dsPlano = hist.getDsPlano();
		this.turma = hist.getCdAcesso();
		this.ramo = hist.getCdRamo();
		this.dsRamo = hist.getDsRamo();
		this.cdAluno = aluno.getCdAluno();
		this.nmAluno = aluno.getNome();
		StringBuilder tipos = new StringBuilder();
		// Descriptions are joined with ", " in the collection's iteration order. An empty
		// collection gives an empty string.
		for (TipoAlunoData tipo : tiposAluno)
			tipos.append(tipos.length() > 0 ? ", " : "").append(tipo.getDescTipoAluno());
		this.tipoAluno = tipos.toString();
		this.cdMatricula = String.valueOf(matricula.getCdMatricula());
		// A reinscrição takes precedence over a matrícula, and the duplicate mark is added to any
		// of the three kinds.
		this.descMatricula = (matricula.isReinscricao() ? "Reinscrição" : matricula.isTipoMatricula() ? "Matrícula" : "Inscrição")
				+ (original ? "" : " (duplicado)");
		this.situacao = matricula.getDescEstado();
		// the parents' names are not among the student's data read
		this.nomePai = null;
		this.nomeMae = null;
		BigDecimal ects = BigDecimal.ZERO;
		// Sums the ECTS of current, improvement and extracurricular disciplines, skipping those
		// marked to delete or annul and any blank value. None of the three maps may be null.
		for (HashMap<String, SessionInscricao> disciplinas : Arrays.asList(matricula.getDisciplinas(), matricula.getMelhorias(),
				matricula.getExtraCurriculares()))
			for (SessionInscricao disciplina : disciplinas.values())
				if (disciplina.getAction() != SessionInscricao.DatabaseAction.TODELETE && disciplina.getAction() != SessionInscricao.DatabaseAction.TOANULAR
						&& disciplina.getNrCreditosEur() != null && disciplina.getNrCreditosEur().trim().length() > 0)
					ects = ects.add(new BigDecimal(disciplina.getNrCreditosEur().trim().replace(',', '.')));
		// stripTrailingZeros turns 13.50 into "13.5", and toPlainString keeps 30 from printing as
		// "3E+1". With no disciplines the result is "0".
		this.ectsInscritos = ects.stripTrailingZeros().toPlainString();
		this.mestrado = mestrado;
	}

	public String getTitulo() { return titulo; }
	public String getLabelLectivo() { return labelLectivo; }
	public String getCdCurso() { return cdCurso; }
	public String getDescCurso() { return descCurso; }
	public String getLabelAnoSemestre() { return labelAnoSemestre; }
	public String getPlano() { return plano; }
	public String getDsPlano() { return dsPlano; }
	public String getTurma() { return turma; }
	public String getRamo() { return ramo; }
	public String getDsRamo() { return dsRamo; }
	public String getCdAluno() { return cdAluno; }
	public String getNmAluno() { return nmAluno; }
	public String getTipoAluno() { return tipoAluno; }
	public String getCdMatricula() { return cdMatricula; }
	public String getDescMatricula() { return descMatricula; }
	public String getSituacao() { return situacao; }
	public String getNomePai() { return nomePai; }
	public String getNomeMae() { return nomeMae; }
	public String getEctsInscritos() { return ectsInscritos; }
	public String getMestrado() { return mestrado; }
}
