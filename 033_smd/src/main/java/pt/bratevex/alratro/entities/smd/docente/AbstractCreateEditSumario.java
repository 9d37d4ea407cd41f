/*
 * Builds, per lesson occurrence, a SumarioSession and keeps it in the user session.
 * getSumarioSession first looks up the schedule configuration and the lesson detail. It checks
 * that detail against the requested summary code and the authenticated teacher, and can compute a
 * lesson number. It then collects that teacher's lessons on the same day and reference, flagging
 * which ones belong to the summary. Later calls with the same key get the cached object, so
 * subclasses read and change one shared instance until the entry is cleared; the injected context,
 * user and parameters must be set before any call.
 */
package pt.bratevex.alratro.entities.smd.docente;

import java.util.Map;

import model.csh.dao.CSHFactory;
import model.csh.dao.CSHFactoryHome;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csh.ConfiguracaoHorario;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.rules.csh.config.CSHSumariosConfiguration;
import pt.bratevex.alratro.model.rules.smd.util.Aula;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.DocenteUser;

import util.dateutils.TimeConverter;

public abstract class AbstractCreateEditSumario {
	
	public static String DETALHE_SUMARIO_SESSION_KEY = "detalheSumarioSessionKey";

	/**
	 * Joins the parts with ";" after turning dashes in the date into slashes, so "aa-bb-cccc" and
	 * "aa/bb/cccc" give the same key; for example ("k","12","aa-bb-cccc","3","1") gives
	 * "k;12;aa/bb/cccc;3;1". A null dtOcupacao throws a NullPointerException.
	 */
	public static String generateSessionKey(String sessionKey, String campoReferencia, String dtOcupacao, String nrOcupacao, String nrDetalhe) {

		return sessionKey + ";" + campoReferencia + ";" + dtOcupacao.replace("-", "/") + ";" + nrOcupacao + ";" + nrDetalhe;
	}
	@Parameter
	public Long campoReferencia = null;
	
	@Parameter
	public String dtOcupacao = null;
	
	@Parameter
	public Long nrOcupacao = null;
	
	@Parameter
	public Long nrDetalhe = null;
	
	/**
	 * When set, it must equal the code of the summary already linked to the lesson, or
	 * getSumarioSession throws.
	 */
	@Parameter
	public Long codSumario = null;
	
	@Context
	protected IDIFContext context;
	
	@InjectDocente
	DocenteUser docenteUser;
	
	@InjectALRATRO
	ISIGESInstance alratro;
	
	@InjectMessages
	protected Map<String, String> stageMessages;
	
	/**
	 * The String arguments shadow the Long parameter fields, and the queries filter on the
	 * arguments. Everything below runs only on a cache miss; a hit returns the stored object
	 * unchanged, with no ownership checks.
	 */
	protected SumarioSession getSumarioSession(String campoReferencia, String dtOcupacao, String nrOcupacao, String nrDetalhe) throws Exception {
		String sessionKey = generateSessionKey(DETALHE_SUMARIO_SESSION_KEY, campoReferencia, dtOcupacao, nrOcupacao, nrDetalhe);
		
		if (context.getSession().getAttribute(sessionKey) == null) {
			
			Query<ConfiguracaoHorario> queryConf = alratro.getCSH().getConfiguracaoHorarioDataSet().query();
			queryConf.equals("campoReferencia", campoReferencia);
			// singleValue expects exactly one configuration for the reference.
			ConfiguracaoHorario configuracaoHorario = queryConf.singleValue();
			
			Query<DetalheAula> query = alratro.getCSH().getDetalheAulaDataSet().query();
			query.addJoin("ocupacoes", JoinType.NORMAL);
			query.addJoin("turma", JoinType.NORMAL);
			query.addJoin("turma.tableDiscip", JoinType.NORMAL);
			query.addJoin("turma.tableDiscip.tableInstituic", JoinType.LEFT_OUTER_JOIN);

			query.equals("turma.tableDiscip.codePublico", "S");
			query.equals("id.campoReferencia", campoReferencia);
			// Truncates the occupation timestamp to the day and compares it with dtOcupacao read
			// as dd-MM-yyyy; single quotes are doubled so they stay inside the SQL literal.
			query.addFilter(new Filter(FilterType.SQL, "trunc(this_.dt_ocupacao, 'DD') = to_date('" + dtOcupacao.replace("'", "''") + "', 'dd-MM-yyyy')", "ocupacoes"));
			query.equals("ocupacoes.id.numberOcupacao", nrOcupacao);
			query.equals("id.numberDetalhe", nrDetalhe);
			
			DetalheAula detalheAula = query.singleValue();
			
			// The check is skipped when no summary code was requested or the lesson has no summary
			// yet.
			if(codSumario != null && detalheAula.getSumariosAulas() != null) {
				if(!detalheAula.getSumariosAulas().getCodeSumario().equals(codSumario)) {
					throw new Exception("O sumário não existe!");
				}
			}
			
			// Only teacher users are checked, and only against lessons that have a teacher
			// assigned.
			if(docenteUser.isDocente() && detalheAula.getFuncionarios() != null) {
				if(!detalheAula.getFuncionarios().getCodeFuncionario().equals(docenteUser.getCodeFuncionario())) {
					throw new Exception("O sumário não está associado ao docente autenticado!");
				}
			}
			
			SumarioSession sumarioSession = new SumarioSession(alratro, configuracaoHorario, detalheAula);
			
			if(CSHSumariosConfiguration.getInstance().getCalcularNumeroAula() && detalheAula.getFuncionarios() != null){
				// The lesson number is only calculated when a teacher is assigned.
				Long codeDocente = detalheAula.getFuncionarios().getCodeFuncionario();
				String codeLectivo = detalheAula.getTurma().getId().getCodeLectivo();
				String codePeriodo = detalheAula.getTurma().getId().getCodeDuracao();
				String codeTurma = detalheAula.getTurma().getId().getCodeTurma();
				Long codeDiscip = detalheAula.getTurma().getId().getCodeDiscip();
				CSHFactory fact = CSHFactoryHome.getFactory();
				@SuppressWarnings("deprecation")
				Integer numAula = fact.getNumeroAula(codeDocente.intValue(), codeLectivo, codePeriodo, codeTurma, codeDiscip, this.dtOcupacao, TimeConverter.minutesToHoursString(configuracaoHorario.getId().getHoraInicio().intValue()));
				sumarioSession.setNumAula(numAula);
			}
			
			// Unlike the first query this has no occupation or detail filter, so it returns every
			// lesson of the authenticated teacher for that reference and day.
			Query<DetalheAula> queryAulas = alratro.getCSH().getDetalheAulaDataSet().query();
			queryAulas.addJoin("ocupacoes", JoinType.NORMAL);
			queryAulas.addJoin("turma.tableDiscip", JoinType.NORMAL);
			queryAulas.addJoin("turma.tableDiscip.tableInstituic", JoinType.LEFT_OUTER_JOIN);

			queryAulas.equals("turma.tableDiscip.codePublico", "S");
			queryAulas.equals("id.campoReferencia", campoReferencia);
			queryAulas.addFilter(new Filter(FilterType.SQL, "trunc( this_.dt_ocupacao, 'DD') = to_date('" + dtOcupacao.replace("'", "''") + "', 'dd-MM-yyyy')", "ocupacoes"));
			queryAulas.equals("funcionarios.codeFuncionario", docenteUser.getCodeFuncionario().toString());
			
			for (DetalheAula aulaData : queryAulas.asList()) {
				boolean aulaMarcada = false;
				// If the main lesson has a summary, lessons sharing its summary code are flagged;
				// otherwise the lesson's occupation and detail numbers, as strings, are compared
				// with the nrOcupacao and nrDetalhe fields.
				if(sumarioSession.getMainDetalheAula().getSumariosAulas() != null) {
					if(aulaData.getSumariosAulas() != null) {
						aulaMarcada = sumarioSession.getMainDetalheAula().getSumariosAulas().getCodeSumario().equals(aulaData.getSumariosAulas().getCodeSumario());
					}
				} else {
					aulaMarcada = (nrOcupacao.equals(aulaData.getId().getNumberOcupacao().toString()) && (nrDetalhe.equals(aulaData.getId().getNumberDetalhe().toString())));
				}
				
				// Lessons are keyed as "occupation_detail", for example "3_1"; changeSumario looks
				// them up with the same format.
				sumarioSession.addAula(aulaData.getId().getNumberOcupacao() + "_" + aulaData.getId().getNumberDetalhe(), new Aula(aulaData, aulaMarcada));
			}
			
			context.getSession().addAttribute(sessionKey, sumarioSession);
		}
		return (SumarioSession) context.getSession().getAttribute(sessionKey);
	}
}
