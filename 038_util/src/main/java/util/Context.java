package util;

import java.io.IOException;
import java.io.InputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class Context {

	public abstract Context createContext(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse);

	public abstract String getContentType(Context ctx);

	public abstract InputStream getDataStream(HttpServletRequest httpServletRequest, Context context) throws IOException;

	public abstract boolean init(HttpServletRequest req, HttpServletResponse res, Context context);

}
