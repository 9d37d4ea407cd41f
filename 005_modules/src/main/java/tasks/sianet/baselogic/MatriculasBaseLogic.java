package tasks.sianet.baselogic;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.cse.dao.PeriodoData;
import tasks.AlratroNetSessionKeys;
import tasks.DIFBusinessLogic;
import tasks.DIFSession;
import tasks.sianet.data.SessionConfigurations;
import tasks.sianet.data.SessionMatricula;
import tasks.taglibs.transferobjects.InformationHeader;
import tasks.taskexceptions.sianet.SIANetException;
import tasks.taskexceptions.sianet.SIANetInvalidAccessException;

/**
 * Base task logic of the enrolment pages reached from MostraInformacaoMatricula: the SIA
 * configuration and the student's enrolment kept in the session (the enrolment is loaded from the
 * database the first time), the periods open to the enrolment and the page's information header.
 */
public class MatriculasBaseLogic extends DIFBusinessLogic {

	/** A school period (duração) open to the enrolment: its code (the "periodoId" the pages send back) and its description. */
	public static class Periodos {

		private final String id;

		private final String descricao;

		public Periodos(String id, String descricao) {
			this.id = id;
			this.descricao = descricao;
		}

		public String getId() {
			return id;
		}

		public String getDescricao() {
			return descricao;
		}
	}

	private SessionConfigurations siaConfigurations;

	private SessionMatricula sessionMatricula;

	private InformationHeader informationHeader;

	public boolean init() {
		// The configuration is loaded first, because loadSessionMatricula needs its school year
		// and period to load the enrolment.
		loadSiaConfigurations();
		loadSessionMatricula();
		return true;
	}

	/** The pages are only for a student whose enrolment configuration and enrolment are in the session. */
	public void validator() {
		// Either one is missing when there is no configuration, or no student and course in the
		// session. The request then ends here.
		if (getSiaConfigurations() == null || getSessionMatricula() == null)
			throw new SIANetInvalidAccessException("A sessao nao tem a matricula do aluno", null, getContext().getDIFRequest());
	}

	public boolean run() {
		buildHeaderInformation();
		return true;
	}

	/** The header of the page: school year (and period), course and student. */
	public void buildHeaderInformation() {
		informationHeader = new InformationHeader();
		SessionMatricula matricula = getSessionMatricula();
		// School year L with period description P gives "L [P]". Without a period only L is shown.
		informationHeader.addInformation("ANOLECTIVO", matricula.getLectivo()
				+ (matricula.getDescricaoPeriodo() != null ? " [" + matricula.getDescricaoPeriodo() + "]" : ""));
		informationHeader.addInformation("CURSO", matricula.getDescCurso(), "" + matricula.getCdCurso());
		informationHeader.addInformation("ALUNO", "" + matricula.getCdAluno());
	}

	public InformationHeader getInformationHeader() {
		return informationHeader;
	}

	public void loadSiaConfigurations() {
		siaConfigurations = (SessionConfigurations) getContext().getDIFSession().getValue(AlratroNetSessionKeys.SIA_SESSION_CONFIGURATION);
	}

	/**
	 * The enrolment kept in the session; when there is none yet it is loaded for the student and
	 * course MostraInformacaoMatricula left in the session, and kept.
	 */
	public void loadSessionMatricula() {
		DIFSession session = getContext().getDIFSession();
		sessionMatricula = (SessionMatricula) session.getValue(AlratroNetSessionKeys.SIA_SESSION_MATRICULA);
		Long cdAluno = (Long) session.getValue(AlratroNetSessionKeys.SIA_CD_ALUNO);
		Integer cdCurso = (Integer) session.getValue(AlratroNetSessionKeys.SIA_CD_CURSO);
		// Loaded only when every input is present. Otherwise the enrolment stays null and
		// validator rejects the request.
		if (sessionMatricula == null && siaConfigurations != null && cdAluno != null && cdCurso != null) {
			try {
				// Only "M" in the ECTS setting selects the modular enrolment; null or any other
				// value does not.
				sessionMatricula = SessionMatricula.loadSessionObject(cdAluno, cdCurso, siaConfigurations.getAnoLectivo(), siaConfigurations.getPeriodo(),
						"M".equals(siaConfigurations.getEctsModular()), getContext().getDIFRequest().getDIF2LanguageISO());
			} catch (SQLException e) {
				throw new SIANetException("Erro a obter a matricula do aluno", e, getContext().getDIFRequest());
			}
			// Kept so that later requests of the session reuse it without reading the database
			// again.
			session.putValue(AlratroNetSessionKeys.SIA_SESSION_MATRICULA, sessionMatricula);
		}
	}

	public SessionConfigurations getSiaConfigurations() {
		return siaConfigurations;
	}

	public SessionMatricula getSessionMatricula() {
		return sessionMatricula;
	}

	/** The periods open to the enrolment (those of the configuration), kept in the session. */
	@SuppressWarnings("unchecked")
	public List<Periodos> getAvailablePeriodos() {
		DIFSession session = getContext().getDIFSession();
		// Built once per session, so later changes to the configuration's periods are not seen
		// while the key is set.
		List<Periodos> periodos = (List<Periodos>) session.getValue(AlratroNetSessionKeys.AVAILABLE_PERIODOS);
		if (periodos == null) {
			periodos = new ArrayList<Periodos>();
			// Needs the configuration, so call this only after validator has passed.
			for (PeriodoData periodo : getSiaConfigurations().getPeriodosLectivos())
				periodos.add(new Periodos(periodo.getCdDuracao(), periodo.getCdDuracaoCalc()));
			session.putValue(AlratroNetSessionKeys.AVAILABLE_PERIODOS, periodos);
		}
		return periodos;
	}
}
