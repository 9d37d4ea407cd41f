/*
 * Fills DIF stage results describing the current user's profile from the NetpaPreferences kept in
 * the context. analizeSelectedPerfil publishes two profile flags and, when an individual code
 * exists, dispatches to one put*Data method. Aluno is checked first, then funcionario or docente,
 * then candidato. Each put method loads its entity through the injected alratro instance, in a
 * transaction it opens only if none is active. It adds the name, codes and a PhotoLoader URL, and
 * on any exception rolls back its own transaction and returns without rethrowing.
 */
package pt.bratevex.alratro.entities.netpa.perfil;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.cse.AlunosId;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CandidatosId;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.alratro.users.AlunoUser;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public class  AbstractPerfilUtilizador {	

	/**
	 * Receives every stage result and supplies the session language.
	 */
	@Context
	protected IDIFContext context;
	
	/**
	 * Injected service messages; nothing in this class reads them.
	 */
	@InjectMessages
	protected Map<String, String> messages;
	
	@InjectALRATRO
	ISIGESInstance alratro;
	
	
	
	/**
	 * Throws NetpaUserPreferencesException when the session has no preferences. hasProfile is true
	 * when any of the aluno, docente, candidato or funcionario flags is set.
	 */
	protected void analizeSelectedPerfil() throws IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, ConfigurationException {
		
		NetpaPreferences preferences = NetpaUserPreferences.getUserPreferences(context);
		if(preferences == null) {
			throw new NetpaUserPreferencesException("No preferences in session");
		}
		
		context.addStageResult("canChooseProfile", preferences.isHasProfilesToChoose());
		context.addStageResult("hasProfile", preferences.isAluno()||preferences.isDocente()||preferences.isCandidato()||preferences.isFuncionario());
		
		// Without an individual code only canChooseProfile and hasProfile are published.
		if (preferences.getCodeIndividuo() != null) {
			if (preferences.isAluno()) {
				// ALUNO
				putAlunoData(preferences);
			} else if (preferences.isFuncionario() || preferences.isDocente()) {
				// FUNCIONARIO
				putFuncionarioData(preferences);
			} else if (preferences.isCandidato()) {
				// CANDIDATO
				putCandidatoData(preferences);
			} else if (preferences.getProfile() == null) {
				//CONVIDADO OU EXTERNO
				
			}

		}
		
	}
	
	protected void putAlunoData(NetpaPreferences preferences) {
		
		// Remembered so only a transaction begun here is committed or rolled back.
		Boolean wasActive = alratro.getSession().getTransaction().isActive();
		if(!wasActive) alratro.getSession().beginTransaction();
		
		try{
		
			// Any failure from here on is caught below, so results added before it stay and later
			// ones are absent.
			AlunosId alunoId = new AlunosId(new Long(preferences.getCodeCurso()), new Long(preferences.getCodeAluno()));
			Alunos aluno = alratro.getCSE().getAlunosDataSet().get(alunoId);
			
			context.addStageResult("perfil", "aluno");
			// "I" or "A" shows the individual code, and "C" or "A" shows the student code. So "A"
			// sets both to "S", "I" gives S and N, and any other value, null included, gives N for
			// both.
			String conf = NetpaConfiguration.getInstance().getVisualizacaoIdentificacaoAluno();
			if ("I".equals(conf) || "A".equals(conf)) {
				context.addStageResult("mostraCodeIndividuo", "S");	
			} else {
				context.addStageResult("mostraCodeIndividuo", "N");
			}
			if ("C".equals(conf) || "A".equals(conf)) {
				context.addStageResult("mostraCodeAluno", "S");
			} else {
				context.addStageResult("mostraCodeAluno", "N");
			}
			
			context.addStageResult("codeIndividuo", aluno.getIndividuo().getIdIndividuo());
			context.addStageResult("codeAluno", aluno.getId().getCodeAluno());
			context.addStageResult("codeCurso", aluno.getId().getCodeCurso());
			String descCurso = aluno.getCursos().getNameCurso();
			// For any session language other than PT, ignoring case, the stored course name is
			// replaced by AlunoUser.getNomeCurso; the institution below follows the same rule.
			if (!"PT".equalsIgnoreCase(context.getSession().getLanguage())){
				descCurso = AlunoUser.getNomeCurso(context.getSession(), alratro, aluno.getId().getCodeCurso());
			}
			
			String descInstituicao = aluno.getCursos().getTableInstituic().getDescInstituic();
			if (!"PT".equalsIgnoreCase(context.getSession().getLanguage())){
				descInstituicao = AlunoUser.getNomeInstituicao(context.getSession(), alratro, aluno.getCursos().getTableInstituic().getCodeInstituic());
			}
			context.addStageResult("nome", aluno.getIndividuo().getNameCompleto());
			context.addStageResult("descCurso", descCurso);
			context.addStageResult("descInstituicao", descInstituicao);
			// Relative URL with codes as query parameters; codeAluno 123 and codeCurso 45 give
			// "PhotoLoader?codAluno=123&codCurso=45".
			context.addStageResult("photoUrl", "PhotoLoader?codAluno=" + aluno.getId().getCodeAluno() + "&codCurso=" + aluno.getId().getCodeCurso());
			
			if(!wasActive) alratro.getSession().getTransaction().commit();
		}catch(Exception e){
			if(!wasActive) alratro.getSession().getTransaction().rollback();
		}		
	}
	
	protected void putCandidatoData(NetpaPreferences preferences) {
		
		Boolean wasActive = alratro.getSession().getTransaction().isActive();
		if(!wasActive) alratro.getSession().beginTransaction();
		
		try{
			// Keyed by school-year code and candidate code.
			CandidatosId candidatoId = new CandidatosId(preferences.getCodeLectivo(), new Long(preferences.getCodeCandidato()));
			Candidatos candidato = alratro.getCSS().getCandidatosDataSet().get(candidatoId);
			
			context.addStageResult("perfil", "candidato");
			context.addStageResult("codeCandidato", candidato.getId().getCodeCandidato());
			context.addStageResult("codeLectivo", candidato.getId().getCodeLectivo());
			// The school-year description comes from a stored procedure.
			context.addStageResult("descLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(candidato.getId().getCodeLectivo()));
			context.addStageResult("nome", candidato.getIndividuo().getNameCompleto());
			context.addStageResult("photoUrl", "PhotoLoader?codCandidato=" + candidato.getId().getCodeCandidato() + "&codLectivo=" + candidato.getId().getCodeLectivo());
			
			if(!wasActive) alratro.getSession().getTransaction().commit();
		}catch(Exception e){
			if(!wasActive) alratro.getSession().getTransaction().rollback();
		}		
	}

	protected void putFuncionarioData(NetpaPreferences preferences) {
		
		Boolean wasActive = alratro.getSession().getTransaction().isActive();
		if(!wasActive) alratro.getSession().beginTransaction();
		
		try{
			// Looked up by the employee code alone; the docente flag only decides the perfil
			// value.
			Funcionarios funcionario = alratro.getCSP().getFuncionariosDataSet().get(new Long(preferences.getCodeFuncionario()));
			
			if(preferences.isDocente())
				context.addStageResult("perfil", "docente");
			else
				context.addStageResult("perfil", "funcionario");
			
			context.addStageResult("codeFuncionario", funcionario.getCodeFuncionario());
			context.addStageResult("nome", funcionario.getIndividuo().getNameCompleto());
			// Same relative PhotoLoader pattern, keyed only by the employee code.
			context.addStageResult("photoUrl", "PhotoLoader?codFuncionario=" + funcionario.getCodeFuncionario());
			
			if(!wasActive) alratro.getSession().getTransaction().commit();
		}catch(Exception e){
			if(!wasActive) alratro.getSession().getTransaction().rollback();
		}
	}
	
}
