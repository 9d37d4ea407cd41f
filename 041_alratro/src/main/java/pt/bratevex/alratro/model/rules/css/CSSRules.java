/*
 * Creates candidates for a school year, attaches isolated curricular units to candidature courses
 * as child courses, and exports admitted candidates as CSE students. getInstance gives the
 * directory to the rules manager under "alratro", and every rule reads and writes through that
 * directory's datasets. Each rule catches DataSetException and returns it inside a failed
 * RuleResult instead of throwing, so callers must check isSuccess. New candidate, course and
 * student codes are the current highest plus one, or 1 when there are none. inserirCandidato gets
 * its code from obterNovoCodigoCandidato when no code is given.
 */
package pt.bratevex.alratro.model.rules.css;

import java.util.HashMap;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.rules.annotations.RuleExecution;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import java.util.Date;
import java.util.List;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.css.CandAlunos;
import pt.bratevex.alratro.model.data.css.CandAlunosId;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Histalun;
import pt.bratevex.alratro.model.data.cse.HistalunId;
import pt.bratevex.alratro.model.data.cse.PlanoEdicao;
import pt.bratevex.alratro.model.data.css.ContigCurso;
import pt.bratevex.alratro.model.data.css.ContigCursoId;
import pt.bratevex.alratro.model.data.css.CursoCand;
import pt.bratevex.alratro.model.data.css.CursoInstituic;
import pt.bratevex.alratro.model.data.css.CursoInstituicId;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.data.css.Candidatos;
import java.util.Map;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.dif.rules.annotations.ContextParameter;
import pt.bratevex.dif.rules.annotations.RuleGroup;
import pt.bratevex.dif.rules.exceptions.MissingContextException;
import pt.bratevex.dif.rules.exceptions.rules.RuleGroupException;
import pt.bratevex.dif.rules.objects.rules.AbstractRuleGroup;

/**
 * The rules of CSS; instances come from the rules manager (getInstance), with their context parameters filled.
 */
@RuleGroup(name = "CSS", parentGroup = "NETPA")
public abstract class CSSRules extends AbstractRuleGroup {

	/**
	 * Resolved from the IoC registry when the class is initialised, then shared by every
	 * getInstance call.
	 */
	private static IRulesManager manager = DIFIoCRegistry.getRegistry().getImplementation(IRulesManager.class);

	public static CSSRules getInstance(ISIGESDirectory alratro) throws MissingContextException, RuleGroupException {
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("alratro", alratro);
		return manager.getRuleGroupInstance(CSSRules.class, parameters);
	}

	/**
	 * This is the directory passed to getInstance, and every rule reaches its datasets through it.
	 */
	@ContextParameter
	protected ISIGESDirectory alratro;


	/**
	 * Sorts the year's candidates by code in descending order and keeps only the first, so the
	 * result is the highest code plus one. For example, codes 3, 7 and 12 give 13, and a year with
	 * no candidates gives 1. Only the given school year is searched, so codes restart per year.
	 */
	@RuleExecution(name = "obterNovoCodigoCandidato", description = "Obtém um código de candidato novo no ano lectivo (o seguinte ao maior)")
	public RuleResult<Long> obterNovoCodigoCandidato(String codeLectivo) {
		try {
			List<Candidatos> candidatos = alratro.getCSS().getCandidatosDataSet().query().equals("id.codeLectivo", codeLectivo)
					.sortBy("id.codeCandidato", SortMode.DESCENDING).filterResults(0, 1).asList();
			return new RuleResult<Long>(true, candidatos.isEmpty() ? 1L : candidatos.get(0).getId().getCodeCandidato() + 1);
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/**
	 * Creates the candidate in the school year (and the person, when not yet there) and gives the candidate's code (a new
	 * one when none is given). The person is created with the identification and fiscal data the caller validated.
	 */
	@RuleExecution(name = "inserirCandidato", description = "Cria o candidato (e o indivíduo, quando ainda não existe)")
	public RuleResult<Long> inserirCandidato(Long idIndividuo, String codeLectivo, Long codeCandidato, String nome, Date dateNascimento,
			Character sexo, Long codeTipoId, Long identificacao, Date dateEmissaoId, Date dateValidadeId, Long codeNaciona, String protegido,
			String numberContribuinte, Long codePaisFiscal, Long codeArqbi, String digitoConfirmacao, Long codeRegCand, String tipo) {
		try {
			Individuo individuo;
			// A null id builds a new person from the given fields. A non-null id requires an
			// existing person and ignores every personal field.
			if (idIndividuo == null) {
				individuo = new Individuo();
				individuo.setNome(nome);
				individuo.setNameCompleto(nome);
				individuo.setDateNascimento(dateNascimento);
				individuo.setSexo(sexo);
				individuo.setTableTiposIdByCdTipoIdId(codeTipoId);
				// The identification number is stored as text through the generic attribute
				// setter, and null stays null.
				individuo.setAttribute("identificacao", identificacao == null ? null : identificacao.toString());
				individuo.setDateEmisId(dateEmissaoId);
				individuo.setDateValdId(dateValidadeId);
				individuo.setTableNacionaByCdNacionaId(codeNaciona);
				// Only the first character is kept, so "Sim" stores 'S'. Null or empty stores
				// null.
				individuo.setProtegido(protegido == null || protegido.isEmpty() ? null : protegido.charAt(0));
				individuo.setNumberContribuinte(numberContribuinte);
				individuo.setTableNacionaByCdPaisFiscalId(codePaisFiscal);
				individuo.setTableArqbiId(codeArqbi);
				individuo.setDigConfCc(digitoConfirmacao);
				// The instance returned by insert replaces the local one, because its idIndividuo
				// is what the candidate is linked to below.
				individuo = alratro.getALRATRO().getIndividuoDataSet().insert(individuo);
			} else {
				individuo = alratro.getALRATRO().getIndividuoDataSet().get(idIndividuo.toString());
				// A missing person ends the rule with a failed result before any candidate is
				// written.
				if (individuo == null)
					return new RuleResult<Long>(new DataSetException("Indivíduo " + idIndividuo + " inexistente"));
			}
			Long codigo = codeCandidato;
			// The next code is computed only when none is given. A given code is used as is.
			if (codigo == null) {
				RuleResult<Long> novo = obterNovoCodigoCandidato(codeLectivo);
				// A failure from obterNovoCodigoCandidato is passed back unchanged, and no
				// candidate is inserted.
				if (!novo.isSuccess())
					return novo;
				codigo = novo.getResult();
			}
			Candidatos candidato = new Candidatos();
			// The candidate's key is the school year plus the code, so the same code can exist in
			// other years.
			candidato.setId(new CandidatosId(codeLectivo, codigo));
			candidato.setIndividuo(individuo);
			candidato.setIndividuoId(individuo.getIdIndividuo());
			candidato.setTableRegCandId(codeRegCand);
			candidato.setTipo(tipo);
			alratro.getCSS().getCandidatosDataSet().insert(candidato);
			// The rule returns the candidate's code, not the inserted candidate.
			return new RuleResult<Long>(true, codigo);
		} catch (DataSetException e) {
			return new RuleResult<Long>(e);
		}
	}

	/**
	 * Associates a curricular unit with a candidature course: a new course (an isolated unit, "UCI") under it, named after
	 * the unit, taught at the institution on the CSE course, plan, branch and unit; copying the parent course's quotas at the
	 * institution (of the edition, when given) when asked, with their vacancies when asked too.
	 */
	@RuleExecution(name = "associarUCICurso", description = "Associa uma UC isolada a um curso de candidatura")
	public RuleResult<Boolean> associarUCICurso(Long codeCurso, Long codeInstituic, Long codeCursoCSE, Long codePlano, Long codeRamo,
			Long codeDiscip, String nomeUc, String copiarContingentes, String copiarVagas, Long edicaoId) {
		try {
			// The parent course must exist. Otherwise nothing is written and a failed result is
			// returned.
			CursoCand pai = alratro.getCSS().getCursoCandDataSet().get(codeCurso.toString());
			if (pai == null)
				return new RuleResult<Boolean>(new DataSetException("Curso " + codeCurso + " inexistente"));
			// The next course code is the highest non-null codeCurso across all candidature
			// courses plus one, or 1 when there is none. For example, a highest code of 250 gives
			// 251.
			List<CursoCand> ultimos = alratro.getCSS().getCursoCandDataSet().query().isNotNull("codeCurso")
					.sortBy("codeCurso", SortMode.DESCENDING).filterResults(0, 1).asList();
			CursoCand uci = new CursoCand();
			uci.setCodeCurso(ultimos.isEmpty() ? 1L : ultimos.get(0).getCodeCurso() + 1);
			uci.setNameCurso(nomeUc);
			// The new course points to the parent and is flagged "S" as an isolated unit. Degree,
			// attendance regime, area, currency and cost centre are taken from the parent.
			uci.setCursoCand(pai);
			uci.setUci("S");
			uci.setTableGrausCurso(pai.getTableGrausCurso());
			uci.setTableRegimeFreq(pai.getTableRegimeFreq());
			uci.setTableAreaCurso(pai.getTableAreaCurso());
			uci.setTableMoedas(pai.getTableMoedas());
			uci.setTableCcustos(pai.getTableCcustos());
			// The course is inserted before the institution row, which is keyed on the new course
			// code.
			alratro.getCSS().getCursoCandDataSet().insert(uci);

			// The institution row links the new course to the CSE course, plan, branch and unit,
			// and marks it active with "S".
			CursoInstituic instituicao = new CursoInstituic();
			instituicao.setId(new CursoInstituicId(uci.getCodeCurso(), codeInstituic));
			instituicao.setCursoCand(uci);
			instituicao.setTableInstituicId(codeInstituic);
			instituicao.setCursosId(codeCursoCSE);
			instituicao.setCodePlano(codePlano);
			instituicao.setCodeRamo(codeRamo);
			instituicao.setCodeDiscip(codeDiscip);
			instituicao.setActivo("S");
			CursoInstituic.getDataSetInstance().insert(instituicao);

			// Quotas are copied only when copiarContingentes is exactly "S". Null or any other
			// value skips the copy.
			if ("S".equals(copiarContingentes)) {
				// The source quotas are the parent course's at this institution. A non-null
				// edicaoId narrows them to that edition, and null takes every edition.
				Query<ContigCurso> query = ContigCurso.getDataSetInstance().query().equals("id.codeCurso", codeCurso)
						.equals("id.codeInstituic", codeInstituic);
				if (edicaoId != null)
					query.equals("id.edicaoId", edicaoId);
				for (ContigCurso origem : query.asList()) {
					ContigCurso copia = new ContigCurso();
					// Each copy keeps the source's quota code, school year and edition, but uses
					// the new course code.
					copia.setId(new ContigCursoId(origem.getId().getCodeContigente(), uci.getCodeCurso(), codeInstituic,
							origem.getId().getCodeLectivo(), origem.getId().getEdicaoId()));
					copia.setCursoInstituic(instituicao);
					copia.setTableContigente(origem.getTableContigente());
					copia.setTableLectivoId(origem.getTableLectivoId());
					copia.setContaVaga(origem.getContaVaga());
					copia.setDispCandCssnet(origem.getDispCandCssnet());
					// Vacancies and supplementary places are copied only when copiarVagas is "S".
					// Otherwise they stay unset on the copy.
					if ("S".equals(copiarVagas)) {
						copia.setNumberVagas(origem.getNumberVagas());
						copia.setNumberSuplem(origem.getNumberSuplem());
					}
					ContigCurso.getDataSetInstance().insert(copia);
				}
			}
			// Success carries true. Failures reach the caller only as a DataSetException in the
			// result.
			return new RuleResult<Boolean>(true, true);
		} catch (DataSetException e) {
			return new RuleResult<Boolean>(e);
		}
	}

	/**
	 * Exports the admitted candidate to the CSE course (plan, branch and edition given): the student of the candidate's
	 * person on the course (the one already there, else a new one), linked to the candidature (CAND_ALUNOS); with the
	 * history of the school year (its entry date the one given, else the export's) when asked. The new student's code
	 * is the one given, else the candidate's when the code is kept, else the course's next one. Gives the student's code.
	 * The options worked by the database in the back office (course units and classes, current account and fees, student
	 * types, entry average, the origin course) are not done here.
	 */
	@RuleExecution(name = "exportarCandidaturaBO", description = "Exporta o candidato admitido para aluno do CSE")
	public RuleResult<String> exportarCandidaturaBO(String codeLectivo, Long codeCandidato, Long codeCursoCand, Long codeCursoCSE, Long codigoAluno,
			String opcaoHistorico, String opcaoInscreverUC, String opcaoConverterConta, String opcaoCalcularPropinas, String opcaoTurmasCurso,
			String opcaoTurmasEdicao, String opcaoTurmasRegime, String turmaUnica, String tipologiasTurma, String opcaoCopiarMediaIngresso,
			String opcaoManterCodigo, Long codePlano, Long codeRamo, Long edicaoId, String tiposAluno, String opcaoEntidadePropinas,
			String opcaoEntidadeEmolumentos, String utilizarNumeracaoCSE, Date dataIngresso, Long codeCursoOrigem, Long codePlanoOrigem,
			Long codeRamoOrigem, Long edicaoOrigemId) {
		try {
			// The candidate is looked up by school year plus candidate code.
			Candidatos candidato = alratro.getCSS().getCandidatosDataSet().query().equals("id.codeLectivo", codeLectivo)
					.equals("id.codeCandidato", codeCandidato).singleValue();
			Cursos curso = alratro.getCSE().getCursosDataSet().get(String.valueOf(codeCursoCSE));
			// If either the candidate or the CSE course is missing, a failed result is returned
			// and nothing is written.
			if (candidato == null || curso == null)
				return new RuleResult<String>(new DataSetException("Candidato " + codeCandidato + " ou curso " + codeCursoCSE + " inexistente"));

			// An existing student of the same person on this course is reused. A new student is
			// created only when there is none.
			Alunos aluno = alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCursoCSE)
					.equals("individuo.idIndividuo", candidato.getIndividuo().getIdIndividuo()).singleValue();
			if (aluno == null) {
				// The code comes from codigoAluno first, then from the candidate's code when
				// opcaoManterCodigo is "S", and is otherwise computed. For example, a null
				// codigoAluno with option "S" and candidate 42 tries 42. A chosen code already
				// used on the course fails the rule before any insert.
				Long codigo = codigoAluno != null ? codigoAluno : "S".equals(opcaoManterCodigo) ? codeCandidato : null;
				if (codigo == null) {
					List<Alunos> ultimos = alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCursoCSE)
							.sortBy("id.codeAluno", SortMode.DESCENDING).filterResults(0, 1).asList();
					// The computed code is the highest student code on the course plus one, or 1
					// for a course with no students.
					codigo = ultimos.isEmpty() ? 1L : ultimos.get(0).getId().getCodeAluno() + 1;
				} else if (alratro.getCSE().getAlunosDataSet().query().equals("id.codeCurso", codeCursoCSE).equals("id.codeAluno", codigo).count() > 0)
					return new RuleResult<String>(new DataSetException("Já existe o aluno " + codigo + " no curso " + codeCursoCSE));
				aluno = new Alunos().setId(new AlunosId(codeCursoCSE, codigo)).setCursos(curso).setIndividuo(candidato.getIndividuo())
						.setIndividuoId(candidato.getIndividuo().getIdIndividuo());
				// The instance returned by insert is kept, and its key supplies codeAluno below.
				aluno = alratro.getCSE().getAlunosDataSet().insert(aluno);
			}
			Long codeAluno = aluno.getId().getCodeAluno();

			// The link to the candidature is inserted on every call, including when the student
			// already existed, with automatico "N".
			CandAlunos.getDataSetInstance().insert(new CandAlunos().setId(new CandAlunosId(codeAluno, codeCursoCSE)).setAlunos(aluno)
					.setCandidatos(candidato).setAutomatico("N"));

			// History is written only when opcaoHistorico is "S" and the year, course and student
			// have no row yet, so repeating the export adds no second row.
			if ("S".equals(opcaoHistorico) && alratro.getCSE().getHistalunDataSet().query().equals("id.codeLectivo", codeLectivo)
					.equals("id.codeCurso", codeCursoCSE).equals("id.codeAluno", codeAluno).count() == 0) {
				// The entry date is dataIngresso when given, otherwise the current time.
				Histalun historico = new Histalun().setId(new HistalunId(codeLectivo, codeCursoCSE, codeAluno)).setAlunos(aluno).setCursos(curso)
						.setTableLectivo(alratro.getCSE().getTableLectivoDataSet().get(codeLectivo))
						.setDateMatric(dataIngresso != null ? dataIngresso : new Date());
				// The branch is set only when both plan and branch are given, and the edition only
				// when edicaoId is given.
				if (codePlano != null && codeRamo != null)
					historico.setRamos(alratro.getCSE().getRamosDataSet().query().equals("id.codeCurso", codeCursoCSE).equals("id.codePlano", codePlano)
							.equals("id.codeRamo", codeRamo).singleValue());
				if (edicaoId != null)
					historico.setPlanoEdicao(PlanoEdicao.getDataSetInstance().get(edicaoId.toString()));
				alratro.getCSE().getHistalunDataSet().insert(historico);
			}
			// The student's code is returned as text.
			return new RuleResult<String>(true, codeAluno.toString());
		} catch (DataSetException e) {
			return new RuleResult<String>(e);
		}
	}
}
