/*
 * Serves a person's photo as an image stream for a servlet request. createContext gives each
 * request an empty PhotoLoaderContext, init fills it from request parameters, and getDataStream
 * reads it. A non-empty "file" parameter streams a file from the temp directory. Otherwise
 * getDataStream decides whether the caller may see the photo and fetches it from the student,
 * staff or candidate factory. A null or empty stream falls back to a default image, while an
 * exception returns null.
 */
package util;

import controller.FileLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import model.cse.dao.CSEFactoryHome;
import model.csp.dao.CSPFactoryHome;
import model.css.dao.CSSFactoryHome;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.rgpd.api.RGPDManager;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.utils.common.StringUtils;

import util.io.FileUtil;

public class PhotoLoader extends FileLoader
{

	/**
	 * Per-request holder whose fields stay null until init copies the request parameters of the
	 * same names into them.
	 */
	class PhotoLoaderContext extends Context
	{

		/**
		 * Appended to TagLibUtils.getImageFolderPath() to load the fallback image when no photo
		 * data is found.
		 */
		protected static final String EMPTY_PHOTO_URL = "photo_perfil.png";
		protected String	codAluno	= null;
		protected String	codCandidato= null;
		protected String	codCurso	= null;
		protected String	codFuncionario = null;
		protected String	codLectivo = null;
		protected String	idIndividuo	= null;

		PhotoLoaderContext()
		{
			super();
		}
	}

	private static final long	serialVersionUID	= 1L;

	int							i					= 0;

	/**
	 * Each call returns a new context, so values set by init belong to one request only.
	 */
	@Override
	public Context createContext(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
	{

		return new PhotoLoaderContext();
	}

	@Override
	public String getContentType(Context ctx)
	{
		return "img/gif";
	}

	@Override
	public InputStream getDataStream(HttpServletRequest httpServletRequest, Context context)
		throws IOException
	{

		PhotoLoaderContext ctx = (PhotoLoaderContext) context;
		String pending = httpServletRequest.getParameter("pending");
		String fileName = httpServletRequest.getParameter("file");
		// An empty "file" value counts as absent, so the request goes to the photo lookup instead
		// of the temp directory.
		fileName = (fileName != null && fileName.length() == 0 ? null : fileName);
		Object objSession = httpServletRequest.getSession().getAttribute("NetpaUserPreferencesSession");
		ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class);
		// The session found here holds the per-individual "PHOTO_" entries read below.
		IDIFSession session = sessionManager.getSession(HttpUtils.buildSessionId(httpServletRequest.getSession()));

		InputStream is = null;
		try
		{

			if (fileName != null)
			{
				// The separator is appended before the prefix test, so with tempDir /tmp/app a
				// name resolving to /tmp/app2/x or ../etc is refused, leaving is null and yielding
				// the default image.
				File tempDir = new File(FileUtil.getTempDir());
				File file = new File(FileUtil.getTempDir() + fileName);

				// Only serve files that stay inside the temp directory
				if (file.getCanonicalPath().startsWith(tempDir.getCanonicalPath() + File.separator))
				{
					is = new FileInputStream(file);
				}
			}
			else
			{
				NetpaPreferences preferences = null;
				// preferences stays null when the session has no preferences attribute, and every
				// role check below tests for null first.
				if (objSession != null)
				{
					preferences = (NetpaPreferences) objSession;
				}

				Object podeVisualizarObj = httpServletRequest.getSession().getAttribute("podeVisualizarPhoto");

				// Resolve the individual from the student and course codes whenever both are given,
				// replacing any passed idIndividuo. A lookup or number-format failure leaves it null, which denies the
				// consent check below.
				if (StringUtils.isNotEmpty(ctx.codAluno) && StringUtils.isNotEmpty(ctx.codCurso))
				{
					try
					{
						ctx.idIndividuo = CSEFactoryHome.getFactory().getAluno(new Integer(ctx.codCurso), new Long(ctx.codAluno)).getIdIndividuo();
					}
					catch (Exception e)
					{
						ctx.idIndividuo = null;
					}
				}

				// Grants access only when the session flag is TRUE or the user is staff or
				// teacher, and also idIndividuo is known and the RGPD consent is given. For
				// example, a teacher viewing an individual without consent gets false here.
				Boolean podeVizualizar = (podeVisualizarObj != null && Boolean.TRUE.equals(podeVisualizarObj) || (preferences != null && (preferences.isFuncionario() || preferences.isDocente()))) && ctx.idIndividuo != null && RGPDManager.getInstance().hasGivenConsentToUserByBusinessID(StringUtils.toStringOrNull(ctx.idIndividuo), "alunosShowPersonalContactsToBO");

				// When the consent route fails, a stored "PHOTO_" entry decides: "true" grants
				// access and any other non-null value denies. A pending request then sets that
				// entry to null.
				if (!podeVizualizar && ctx.idIndividuo != null)
				{
					Object obj = session.getAttribute("PHOTO_" + ctx.idIndividuo);
					if (obj != null)
					{
						podeVizualizar = "true".equals(obj);
					}

					if (pending != null)
					{
						session.addAttribute("PHOTO_" + ctx.idIndividuo, null);
					}
				}

				// Owner fallback: logged-in users may still see their own photo when their codes
				// match the requested ones.
				if (!podeVizualizar)
				{
					if (preferences != null && (preferences.isFuncionario() || preferences.isDocente()) && ((preferences.getCodeFuncionario()).equals(ctx.codFuncionario)))
					{
						podeVizualizar = true;
					}
					else if (preferences != null && preferences.isAluno() && ((preferences.getCodeAluno()).equals(ctx.codAluno)) && ((preferences.getCodeCurso()).equals(ctx.codCurso)))
					{
						podeVizualizar = true;
					}
					else if (preferences != null && preferences.isCandidato() && ((preferences.getCodeCandidato()).equals(ctx.codCandidato)) && ((preferences.getCodeLectivo()).equals(ctx.codLectivo)))
					{
						podeVizualizar = true;
					}
				}

				// -- Limpar sessão
				httpServletRequest.getSession().setAttribute("podeVisualizarPhoto", null);

				// The branches are tried in order: student, then staff, then candidate. A request
				// carrying both student and staff codes therefore uses the student source. Staff
				// photos are only fetched when "pending" is absent.
				if (ctx.codAluno != null && ctx.codCurso != null && ((preferences != null && preferences.isAluno() && ((preferences.getCodeAluno()).equals(ctx.codAluno)) && ((preferences.getCodeCurso()).equals(ctx.codCurso))) || podeVizualizar))
				{
					is = CSEFactoryHome.getFactory().findFotografia(Integer.valueOf(ctx.codCurso), Long.valueOf(ctx.codAluno), (pending != null));
				}
				else if (ctx.codFuncionario != null && preferences != null && (podeVizualizar))
				{
					if (pending == null)
					{
						is = CSPFactoryHome.getFactory().findFotografia(Integer.valueOf(ctx.codFuncionario));
					}
				}
				else if (ctx.codCandidato != null && ctx.codLectivo != null && ((preferences != null && preferences.isCandidato() && ((preferences.getCodeCandidato()).equals(ctx.codCandidato)) && ((preferences.getCodeLectivo()).equals(ctx.codLectivo))) || podeVizualizar))
				{
					is = CSSFactoryHome.getFactory().findFotografia(ctx.codLectivo, Long.valueOf(ctx.codCandidato), (pending != null));
				}

			}

		}
		catch (Exception e)
		{
			// Parse failures of the code parameters land here too, and the method returns null
			// instead of the default image.
			e.printStackTrace();
			return null;
		}

		// A stream with nothing available, like a null one, is replaced by the default image.
		if (is == null || is.available() == 0)
			is = getServletContext().getResourceAsStream(TagLibUtils.getImageFolderPath() + PhotoLoaderContext.EMPTY_PHOTO_URL);

		return is;
	}

	/**
	 * Copies six request parameters into the context. getDataStream may later replace idIndividuo
	 * when both codAluno and codCurso are present.
	 */
	@Override
	public boolean init(HttpServletRequest req, HttpServletResponse res, Context context)
	{

		PhotoLoaderContext ctx = (PhotoLoaderContext) context;

		ctx.codAluno = (String) req.getParameter("codAluno");
		ctx.codCurso = (String) req.getParameter("codCurso");
		ctx.idIndividuo = (String) req.getParameter("idIndividuo");

		i++;

		ctx.codFuncionario = (String) req.getParameter("codFuncionario");
		ctx.codCandidato = (String) req.getParameter("codCandidato");
		ctx.codLectivo = (String) req.getParameter("codLectivo");

		return true;
	}
}
