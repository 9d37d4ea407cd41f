package pt.bratevex.alratro.entities.util;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.alratro.InjectDocente;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteCoordenacaoContext;
import pt.bratevex.alratro.model.rules.csd.uc.DocenteUCContext;
import pt.bratevex.alratro.users.DocenteUser;
import pt.bratevex.dif.dem.interfaces.IStageInstance;

/**
 * Base of the teacher's stages that can run inside the context of one curricular unit ("gestão da UC",
 * {@link #modeGestaoUCActive}) or of one course the teacher coordinates ({@link #modeCoordenacaoCursoActive}).
 * The context is chosen in another stage and kept in the session (attributes {@link #DOCENTE_UC_CONTEXT_SESSION_ID}
 * and {@link #DOCENTE_COORDENACAO_CONTEXT_SESSION_ID}); when the stage runs in one of these modes the context is
 * handed to {@link #customizeDocenteUCContext(DocenteUCContext)} or
 * {@link #customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext)}, which subclasses override to preset
 * their filters.
 */
public abstract class AbstractUCDocente implements IStageInstance {

	/** Session attribute with the {@link DocenteUCContext} of the curricular unit chosen */
	public static final String DOCENTE_UC_CONTEXT_SESSION_ID = "DocenteUCContext_SessionID";

	/** Session attribute with the {@link DocenteCoordenacaoContext} of the course chosen */
	public static final String DOCENTE_COORDENACAO_CONTEXT_SESSION_ID = "DocenteCoordenacaoContext_SessionID";

	@InjectALRATRO
	protected ISIGESInstance alratro;

	@Context
	protected IDIFContext context;

	@InjectDocente
	protected DocenteUser docenteUser;

	/** true when the stage runs for the course the teacher coordinates (the session's coordination context) */
	@Parameter
	protected Boolean modeCoordenacaoCursoActive;

	/** true when the stage runs for the curricular unit chosen (the session's UC context) */
	@Parameter
	protected Boolean modeGestaoUCActive;

	@InjectMessages
	protected Map<String, String> stageMessages;

	/**
	 * Hook called with the coordination context when the stage runs in course coordination mode; does nothing
	 * unless overridden.
	 */
	public void customizeDocenteCoordenacaoCursoContext(DocenteCoordenacaoContext docenteCoordenacaoContext) {}

	/**
	 * Hook called with the curricular unit context when the stage runs in UC management mode; does nothing unless
	 * overridden.
	 */
	public void customizeDocenteUCContext(DocenteUCContext docenteUCContext) {}

	/**
	 * @return the coordination context kept in the session, or null when there is none
	 */
	protected DocenteCoordenacaoContext getDocenteCoordenacaoContext() {
		Object value = context == null || context.getSession() == null ? null
				: context.getSession().getAttribute(DOCENTE_COORDENACAO_CONTEXT_SESSION_ID);
		// A missing value, or a value of another type, gives null rather than a
		// ClassCastException.
		return value instanceof DocenteCoordenacaoContext ? (DocenteCoordenacaoContext) value : null;
	}

	/**
	 * @return the curricular unit context kept in the session, or null when there is none
	 */
	protected DocenteUCContext getDocenteUCContext() {
		Object value = context == null || context.getSession() == null ? null
				: context.getSession().getAttribute(DOCENTE_UC_CONTEXT_SESSION_ID);
		// A missing value, or a value of another type, gives null.
		return value instanceof DocenteUCContext ? (DocenteUCContext) value : null;
	}

	/**
	 * The stage's own initialization, which subclasses override (calling super.init() first); nothing more to do
	 * here, as the session's context is handed to the hooks by {@link #initDocenteContext()}.
	 */
	public void init() throws Exception {}

	/**
	 * Hands the session's context to the customize hook of the mode the stage runs in (a context of another
	 * teacher is not used).
	 */
	@Init
	public void initDocenteContext() {
		// With no teacher injected the code is null, and the ownership checks below let any
		// context through.
		Long codeDocente = docenteUser == null ? null : docenteUser.getCodeFuncionario();

		// Boolean.TRUE.equals treats a missing parameter as false, so the mode must be given as
		// true explicitly.
		if (Boolean.TRUE.equals(modeGestaoUCActive)) {
			DocenteUCContext docenteUCContext = getDocenteUCContext();
			// A context belonging to another teacher is ignored, and the hook is then not called.
			if (docenteUCContext != null && (codeDocente == null || codeDocente.equals(docenteUCContext.getCodeFuncionario())))
				customizeDocenteUCContext(docenteUCContext);
		}

		// The two modes are independent. When both are true, both hooks run, the UC one first.
		if (Boolean.TRUE.equals(modeCoordenacaoCursoActive)) {
			DocenteCoordenacaoContext docenteCoordenacaoContext = getDocenteCoordenacaoContext();
			if (docenteCoordenacaoContext != null
					&& (codeDocente == null || codeDocente.equals(docenteCoordenacaoContext.getCodeFuncionario())))
				customizeDocenteCoordenacaoCursoContext(docenteCoordenacaoContext);
		}
	}
}
