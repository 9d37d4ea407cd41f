/*
 * Drives the page tag and the script tag nested in it through the JSP tag calls. Javassist proxies
 * stand in for the page context, session, request, writer and body content. Every fake made by one
 * test instance reads and writes the same attribute map and appends to the same output buffer, so
 * whatever a tag stores or prints can be checked through them. The tests check the rendered title,
 * head scripts, body, trailing script and closing tag, and the security token in the attributes
 * and the session manager. They also check how script bodies are normalised, the developer-mode
 * warning, and that either tag throws without its title or its enclosing page.
 */
package viewhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;

import org.junit.jupiter.api.Test;

import javassist.util.proxy.ProxyFactory;
import pt.bratevex.dif.startup.DIFStartupConfiguration;
import tasks.DIFContext;
import tasks.DIFRequest;
import viewhelper.integration.DeclareScript;

/** 039's page tag and 040's script block inside it, run as the JSP engine runs them (start, body, end). */
class ViewTagsTest {

    /**
     * Under JUnit's default per-method test instance, this map and the buffer below start empty in
     * every test.
     */
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final StringBuilder out = new StringBuilder();
    /**
     * Every BodyContent fake's getString returns this field, so the body made most recently wins.
     */
    private String bodyText;

    /** A page's object of the type (its session, request, writer, body): attributes in one map, text written to out. */
    private <T> T fake(Class<T> type, Object... constructorArgs) throws Exception {
        // Interfaces are implemented and classes are subclassed, so JspWriter and BodyContent
        // fakes run their real constructors.
        ProxyFactory factory = new ProxyFactory();
        if (type.isInterface())
            factory.setInterfaces(new Class<?>[] { type });
        else
            factory.setSuperclass(type);
        // JspWriter is built through its (int bufferSize, boolean autoFlush) constructor and
        // BodyContent through its (JspWriter enclosing) constructor; every other type uses a
        // no-argument constructor.
        Class<?>[] types = type == JspWriter.class ? new Class<?>[] { int.class, boolean.class } : type == BodyContent.class ? new Class<?>[] { JspWriter.class } : new Class<?>[0];
        // The handler dispatches on the method name alone, so getAttribute on the page context,
        // session or request all read the one map. Each getOut call returns a new writer, but
        // every writer appends to the same buffer.
        return type.cast(factory.create(types, constructorArgs, (self, method, proceed, args) -> {
            switch (method.getName()) {
            case "getOut": return fake(JspWriter.class, 0, false);
            case "getSession": return fake(HttpSession.class);
            case "getRequest": return fake(ServletRequest.class);
            case "getId": return "page-session";
            case "getAttribute": case "findAttribute": return attributes.get(args[0]);
            case "setAttribute": return attributes.put((String) args[0], args[1]);
            case "getString": return bodyText;
            case "print": case "write": out.append(args[0]); return null;
            // println with no arguments appends only the line break.
            case "println": out.append(args.length == 0 ? "" : args[0]).append('\n'); return null;
            }
            // Any other method does nothing and returns false, 0 or null according to its return
            // type.
            return method.getReturnType() == boolean.class ? false : method.getReturnType() == int.class ? 0 : null;
        }));
    }

    private BodyContent body(String text) throws Exception {
        bodyText = text;
        // The cast passes null as one constructor argument instead of as a null varargs array.
        return fake(BodyContent.class, (Object) null);
    }

    /** The head scripts a script block with the body given adds to the page. */
    private String declare(String text) throws Exception {
        // This document gets neither a page context nor doStartTag, because only its collected
        // contributions are read.
        DocumentTag document = new DocumentTag();
        DeclareScript script = new DeclareScript();
        script.setParent(document);
        script.doStartTag();
        script.setBodyContent(body(text));
        script.doEndTag();
        return document.getDocumentContributions().getHeaderScriptsBlock();
    }

    @Test
    void pageWithItsTitleScriptsAndBody() throws Exception {
        DIFContext context = new DIFContext();
        context.setDIFRequest(new DIFRequest());
        context.getStageMessages().put("titulo", "Pautas");
        // The tags look up the context under this attribute name, and "Pautas" under key titulo
        // becomes the page title.
        attributes.put(BaseHtmlObjectTag.DIF_CONTEXT_ATTRIBUTE, context);
        DocumentTag document = new DocumentTag();
        document.setPageContext(fake(PageContext.class));
        document.setTitleStrId("titulo");
        // The calls follow the JSP engine's order. The document starts, then the nested script
        // starts, takes its body and ends, which registers its script with the document. Only
        // after that does the document take its body and end, writing the whole page.
        document.doStartTag();
        DeclareScript script = new DeclareScript();
        script.setParent(document);
        script.doStartTag();
        script.setBodyContent(body("<script type=\"text/javascript\">f();</script>"));
        script.doEndTag();
        document.setBodyContent(body("<body><p>corpo</p></body>"));
        document.doEndTag();
        String page = out.toString();
        assertTrue(page.contains("<title>Pautas</title>"), page);
        assertTrue(page.indexOf("f();") < page.indexOf("</head>"), page);
        // The body is written as given, followed by a script setting lastTabIndex = 1.
        assertTrue(page.contains("<body><p>corpo</p></body><script type=\"text/javascript\">\nlastTabIndex = 1;\n</script>"), page);
        assertTrue(page.endsWith("</html>"), page);
        assertTrue(attributes.get("DOCUMENT_SECURITY_TOKEN") != null);
    }

    @Test
    void firstPageViewGivesTheFrameworkSessionTheTokenItKeepsInThePageSession() throws Exception {
        DIFContext context = new DIFContext();
        context.setDIFRequest(new DIFRequest());
        context.getStageMessages().put("titulo", "Pautas");
        attributes.put(BaseHtmlObjectTag.DIF_CONTEXT_ATTRIBUTE, context);
        DocumentTag document = new DocumentTag();
        document.setPageContext(fake(PageContext.class));
        document.setTitleStrId("titulo");
        document.doStartTag();
        // "page-session" is the id every fake's getId returns, so this finds the session the
        // document worked with.
        String token = pt.bratevex.dif.ioc.DIFIoCRegistry.getRegistry().getImplementation(pt.bratevex.dif.controller.security.managers.ISessionManager.class)
                .getSession("page-session").getLatestValidSecurityToken();
        // the token is made on this view (held by the page session) unless an earlier view left one
        assertTrue(token != null && (attributes.get("SECURITY_TOKEN") == null || token.equals(attributes.get("SECURITY_TOKEN"))), token + " " + attributes);
    }

    @Test
    void pageWithoutATitleFails() {
        // Neither a title id nor a page context is set.
        assertThrows(JspException.class, () -> new DocumentTag().doStartTag());
    }

    @Test
    void scriptElementOrBareCodeIsRegistered() throws Exception {
        // Lines inside an existing script element are trimmed, so " f();" becomes "f();". Bare
        // code such as "g();" is wrapped in a script element, and both results end with a line
        // break.
        assertEquals("<script type=\"text/javascript\">\nf();\n</script>\n", declare("<script type=\"text/javascript\">\n f();\n</script>"));
        assertEquals("<script type=\"text/javascript\">\ng();\n</script>\n", declare("g();"));
    }

    /** In developer mode bare code is replaced by a warning showing it, its quotes swapped. */
    @Test
    void bareCodeInDeveloperModeWarns() throws Exception {
        // Called before the private field is read, so the configuration it reads from is in place
        // first.
        DIFStartupConfiguration.getDeveloperMode();
        Field field = DIFStartupConfiguration.class.getDeclaredField("configuration");
        field.setAccessible(true);
        Properties modes = (Properties) field.get(null);
        // The flag is set directly in the shared properties and removed in finally, so the other
        // tests run outside developer mode.
        modes.setProperty("developerMode", "true");
        try {
            // The code's double quotes become single quotes and its line breaks appear escaped as
            // \n. The same quoted text is passed to both alert and console.log.
            String warning = "\"Adicionar tag script no bloco de JS:\\n\\n\\nalert('x'); ...\\n\"";
            assertEquals("<script type=\"text/javascript\">\nalert(" + warning + ");\nconsole.log(" + warning + ");\n</script>\n",
                    declare("alert(\"x\");\n"));
        } finally {
            modes.remove("developerMode");
        }
    }

    @Test
    void scriptOutsideAPageFails() {
        // No parent document is set.
        assertThrows(JspException.class, () -> new DeclareScript().doStartTag());
    }
}
