package controller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import util.Context;

/**
 * A servlet that sends a file (a photograph, a document) read by its subclass: each request gets a context
 * (createContext), filled from the request (init; false refuses the request), then the data stream
 * (getDataStream) is sent with its content type (getContentType). No stream: not found.
 */
public abstract class FileLoader extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public abstract Context createContext(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse);

	public abstract String getContentType(Context context);

	public abstract InputStream getDataStream(HttpServletRequest httpServletRequest, Context context) throws IOException;

	public abstract boolean init(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Context context);

	/** The servlet context, taking a resource path without its leading slash from the context root, as Tomcat does. */
	@Override
	public ServletContext getServletContext() {
		ServletContext context = super.getServletContext();
		// A new proxy is made on each call. Only getResourceAsStream is rewritten, so "img/a.png"
		// becomes "/img/a.png". Every other method and argument passes through unchanged.
		return (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ServletContext.class },
				(proxy, method, args) -> method.invoke(context, "getResourceAsStream".equals(method.getName())
						&& !((String) args[0]).startsWith("/") ? new Object[] { "/" + args[0] } : args));
	}

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
		Context context = createContext(req, res);
		// init runs before the stream is opened, so a refused request never reads the file.
		if (!init(req, res, context)) {
			res.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		InputStream in = getDataStream(req, context);
		if (in == null) {
			res.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		try {
			// The content type is set before any byte is written, while the response can still
			// carry it.
			res.setContentType(getContentType(context));
			OutputStream out = res.getOutputStream();
			byte[] buffer = new byte[8192];
			// Stops at the first read of 0 or less. read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
		} finally {
			// The input is closed even when writing fails. The output stream is left to the
			// container.
			in.close();
		}
	}

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {
		// POST is served exactly as GET.
		doGet(req, res);
	}
}
