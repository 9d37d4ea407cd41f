/*
 * Renders the outer HTML page for a JSP tag, wrapping its buffered body with the page head,
 * stylesheets, scripts, alert dialogs and the closing markup. doStartTag checks that a title is
 * set, publishes the context, sets up the security tokens and reads the component and include
 * modes from the request. The body is then buffered, and doEndTag writes everything at once. Most
 * parts of the page depend on three fields: modeComponent, modeInclude and writeHTML. Callers and
 * nested tags add CSS and JavaScript through the add methods, which all feed the shared document
 * contributions that getHeaderBlock and getFooterBlock later render. reset runs at construction
 * and after every doEndTag, so a reused tag instance starts clean.
 */
package viewhelper;

import controller.DIFExceptionDataHandler;
import controller.exceptions.DIFException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;

import model.exceptions.DIFModelException;

import org.w3c.dom.Document;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.ISessionManager;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IWebUIStyle;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.CSSDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.utils.Analytics.GoogleAnalyticsConfiguration;
import pt.bratevex.dif.utils.http.HttpUtils;
import pt.bratevex.dif.utils.logging.DIFLogger;
import pt.bratevex.dif.utils.monitor.MonitorUtil;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.common.collections.CaseInsensitiveHashMap;

import tasks.DIFContext;
import tasks.DIFRequest;

import viewhelper.integration.JavaScriptPaths;
import viewhelper.util.DialogUtil;
import viewhelper.util.TabIndexCounter;

/**
 * Body tag whose fields hold one render's settings. The container fills them through the setters,
 * and reset restores them to their defaults.
 */
public class DocumentTag extends BaseHtmlObjectTag
{

    private static final long serialVersionUID = 1L;
    /**
     * Looked up once per class load and used for the core and layout stylesheets.
     */
    private static IWebUIStyle   webUIStyleProvider = (IWebUIStyle) DIFIoCRegistry.getRegistry().getImplementation(IWebUIStyle.class);
    private static final String AUTOMATIC_DIALOG_NAME = "automaticAlertsDialog";

    /**
     * Prefix for the generated JavaScript names, for example difalertdialogAlert,
     * difalertdialogProcessFocus, difalertdialog_setBody and difalertdialog_show, so it must match
     * the identifier given to the alert DialogUtil.
     */
    private static final String DIALOG_TO_USE_IN_JS = "difalertdialog";

    /**
     * Keys are matched without regard to case. doEndTag replaces this map with the stage messages
     * when a context exists, and it is used for the title and for translating alert keys.
     */
    CaseInsensitiveHashMap<String> messages   = new CaseInsensitiveHashMap<String>();

    /**
     * Set in doStartTag from the request attribute component_mode. When true, the DOCTYPE, head,
     * title, footer and closing html tag are not written.
     */
    Boolean               modeComponent = false;

    /**
     * Set in doStartTag from the DIFINCLUDE request parameter. When true, the theme stylesheets,
     * the ExtJS scripts and the alert dialog are skipped.
     */
    Boolean               modeInclude   = false;

    private boolean          backgroundMenu = true;
    private DialogUtil  dialogUtil = null;
    private Document         document = null;
    private String           title = null;
    /**
     * A value of -1 means no index was given; validateTag treats -1 as unset.
     */
    private int              titleInd = -1;
    private String           titleStrId = null;
    private boolean          usesAlerts = false;
    /**
     * When false, doEndTag prints only the header scripts block instead of the page head and the
     * html wrapper.
     */
    private boolean          writeHTML = true;
    private String           xmlns = null;



    public DocumentTag ()
    {
        super ();

        // Brings every field that reset covers to its default before the container sets the tag
        // attributes.
        reset ();
    }

    public void addCssStyle (String cssStyle)
    {
        getDocumentContributions ().addCSSClassDefinition (cssStyle);
    }

    public void addCssToImport (List<IDocumentContribution> contributions)
    {
        getDocumentContributions ().addContributions (contributions);
    }

    public void addCssToImport (String cssName)
    {
        getDocumentContributions ().addCSS (cssName);
    }

    public void addCssToImport (String cssName, String media)
    {
        getDocumentContributions ().addCSS (cssName, media);
    }

    /**
     * Adds the ExtJS scripts at most once per request, even when several document tags render in
     * the same request, by marking the request with an attribute.
     */
    public void addExtJSLibToImport ()
    {
        // Request attribute that records whether the library was already registered during this
        // request.
        String EXT_LIB_ATTRIBUTE_ADDED = "extLibAddedByDIF1";

        Boolean alreadyAdded = (Boolean) pageContext.getRequest().getAttribute(EXT_LIB_ATTRIBUTE_ADDED);

        // A null attribute means no tag in this request has added the library yet. Component and
        // include renders never add it, because their host page is expected to have it.
        if ((alreadyAdded == null || !alreadyAdded) && !isOnModeComponent() && !isOnModeInclude()) {
            List<IDocumentContribution> list = new ArrayList<IDocumentContribution>();

            list.add(new JavaScriptDocumentContribution("ext:main:adapter", "asset/extJSBase_3.1.0.js"));

            // Development mode loads the debug build; otherwise the regular build is loaded.
            if (DIFContext.isInDevelopementMode()) {
                list.add(new JavaScriptDocumentContribution("ext:main", "asset/extJS_3.1.0-1_debug.js"));
            }
            else {
                list.add(new JavaScriptDocumentContribution("ext:main", "asset/extJS_3.1.0-1.js"));
            }

            // Head-scoped snippet that points ExtJS at the local blank image, placed in the list
            // after the two library files.
            JavaScriptDocumentContribution jsContrib = new JavaScriptDocumentContribution("initJS");

            jsContrib.setScope(ScriptletScope.HEAD);
            jsContrib.addJavaScriptSnippet("Ext.BLANK_IMAGE_URL = \"img/s.gif\";");

            list.add(jsContrib);

            getDocumentContributions ().addContributions(list);
            // Set only after the contributions are registered, so a later call in the same request
            // skips the whole block.
            pageContext.getRequest().setAttribute(EXT_LIB_ATTRIBUTE_ADDED, true);
        }

    }

    /**
     * Queues a script to run at the end of the page. The snippet has no id, so each call adds a
     * separate contribution.
     */
    public void addScriptToExecuteOnEnd (String script)
    {
        JavaScriptDocumentContribution javaScriptSnippet = new JavaScriptDocumentContribution();

        javaScriptSnippet.setScope(ScriptletScope.PAGE_END);
        javaScriptSnippet.addJavaScriptSnippet(script);

        getDocumentContributions ().addContribution (javaScriptSnippet);
    }

    public void addScriptToExecuteOnEnd (StringBuffer script)
    {
        JavaScriptDocumentContribution javaScriptSnippet = new JavaScriptDocumentContribution();

        javaScriptSnippet.setScope(ScriptletScope.PAGE_END);
        javaScriptSnippet.addJavaScriptSnippet(script.toString());

        getDocumentContributions ().addContribution (javaScriptSnippet);
    }

    /**
     * Same as addScriptToExecuteOnEnd, except the snippet carries the given id, so the
     * contributions object can tell snippets with the same id apart.
     */
    public void addScriptToExecuteOnEndValidateExistence (String id, String script)
    {
        JavaScriptDocumentContribution javaScriptSnippet = new JavaScriptDocumentContribution(id);

        javaScriptSnippet.setScope(ScriptletScope.PAGE_END);
        javaScriptSnippet.addJavaScriptSnippet(script);

        getDocumentContributions ().addContribution (javaScriptSnippet);
    }

    /**
     * Queues a script in the head. The script text itself is passed as the contribution id.
     */
    public void addScriptToExecuteOnTop (String script)
    {
        JavaScriptDocumentContribution javaScriptSnippet = new JavaScriptDocumentContribution(script);

        javaScriptSnippet.setScope(ScriptletScope.HEAD);
        javaScriptSnippet.addJavaScriptSnippet(script);

        getDocumentContributions ().addContribution (javaScriptSnippet);
    }

    public void addScriptToImport (String javaScriptFileName)
    {
        getDocumentContributions ().addJavaScript (javaScriptFileName);
    }

    /**
     * Builds the hidden modal alert dialog and queues the script that drives it. Returns empty
     * markup unless usesAlerts is set and neither component nor include mode is active.
     */
    private StringBuffer declareAlert()
    {
        StringBuffer dialogHtml = new StringBuffer();

        if (isUsesAlerts () && !isOnModeInclude () && !isOnModeComponent ())
        {
            StringBuffer sbJS = new StringBuffer ();

            String focusFunction = DIALOG_TO_USE_IN_JS + "ProcessFocus";

            // Adiciona a janela para alertas!
            dialogUtil = new DialogUtil();
            dialogUtil.setIdentifier(DIALOG_TO_USE_IN_JS);
            dialogUtil.setTitle("Alerta");
            dialogUtil.setModal(true);
            // autoShow is false, so the dialog stays hidden until difalertdialogAlert is called
            // from the page.
            dialogUtil.setAutoShow (false);

            // The OK button calls the focus function that the most recent alert call assigned.
            dialogUtil.addButton("OK",focusFunction+"();",false);
            dialogHtml.append (dialogUtil.processDialog (this,""));

            // The generated difalertdialogAlert(text, object) sets the dialog body and shows it.
            // If object is an element id, it rebuilds the focus function to show and focus that
            // element; otherwise it rebuilds it as a no-op. For example,
            // difalertdialogAlert('Missing', 'name') makes OK focus the element with id name.
            sbJS.append ("var "+focusFunction+";\n");
            sbJS.append ("function "+DIALOG_TO_USE_IN_JS+"Alert(text,object){\n");
            sbJS.append (DIALOG_TO_USE_IN_JS+"_setBody(text);\n");
            sbJS.append (DIALOG_TO_USE_IN_JS+"_show();\n");
            sbJS.append (" if (object != null) { " + focusFunction + " = new Function(\"object\", \" Ext.get('\" + object +  \"').show(); Ext.get('\" + object +  \"').focus();  \"); " +
                    "} else { " + focusFunction + " = new Function(\"object\", \"\" ); }\n");

            sbJS.append ("};\n");
            // Queued at page end, so the function exists only after the footer scripts run.
            addScriptToExecuteOnEnd (sbJS);
        }
        return dialogHtml;
    }

    /**
     * Builds the development-only modal that lists the service coordinates, the stage and config
     * objects and every stage message. Its identifier must match the one in the link that doEndTag
     * inserts into the body.
     */
    private StringBuffer declareServiceDebugInformationDialog ()
    {
        DIFContext difContext = getDIFContext();
        DIFRequest req        = difContext.getDIFRequest();

        dialogUtil = new DialogUtil();
        // The identifier joins the request coordinates with underscores. For example, provider p,
        // application a, media m, service s and stage st give ServiceIdentifierp_a_m_s_st.
        dialogUtil.setIdentifier("ServiceIdentifier" + req.getProvider() + "_" + req.getApplication() + "_" + req.getMedia() + "_" + req.getService() + "_" + req.getStage());
        dialogUtil.setTitle("Service Details");
        dialogUtil.setModal(true);
        dialogUtil.setWidth("600");
        dialogUtil.addButton("OK", "", false);

        String servicedetails = "";
        try
        {
            servicedetails = "Provider: " + req.getProvider() + "<br />" +
                                      "Application: " + req.getApplication() + "<br />"+
                                      "Media: " + req.getMedia() + "<br />"+
                                      "Service: " + req.getService() + "<br />" +
                                      "Stage: " + req.getStage() + " " + difContext.getStage().getStageData().getBusinessObject()+
                                      " - "+difContext.getStage().getStageData().getView();
            // The config line is added only when the request names a config.
            if (req.getConfig() != null)
            {
                servicedetails += "<br />"+
                                          "Config: " + req.getConfig() + " " + difContext.getStage().getStageConfigData().getConfigObject()+
                                          " - "+difContext.getStage().getStageConfigData().getView()+"<br /><br />";

            }

            servicedetails += "<br /><br />";
        }
        catch (DIFModelException e)
        {
            e.printStackTrace();
        }
        catch (DIFException e)
        {
            e.printStackTrace();
        }

        servicedetails += "<label class=\"strong\">Messages</label><br />";
        Iterator<String> messageIterator = messages.keySet().iterator();
        servicedetails += "<div id=\"servicedetailstablediv\" style=\"overflow:auto; max-height:400px; background-color: #FFFFFF\" >";
        servicedetails += "<table id=\"servicedetailstable\">";
        // Each message becomes one table row with the key and its text, in the map's key order,
        // inside a div that scrolls when taller than 400 pixels.
        while (messageIterator.hasNext())
        {
            String key = messageIterator.next();
            String stringToSend = "<tr><td>" + key + "</td> <td>" + messages.get(key)+"</td></tr>";
            servicedetails += stringToSend;
        }
        servicedetails += "</table></div>";

        return dialogUtil.processDialog(this,servicedetails);
    }

    public int doAfterBody () throws JspException
    {

        return EVAL_BODY_INCLUDE;

    }

    /**
     * Writes the whole page in a fixed order. It builds the dialogs, registers scripts and
     * stylesheets, prints the head and title, then prints the buffered body with the dialogs
     * placed before the closing body tag, and finally prints the footer and the closing html tag.
     * All stylesheet and script registrations must happen before the header block is printed for
     * them to be in the head.
     */
    public int doEndTag () throws JspException
    {

        try
        {

            JspWriter out  = pageContext.getOut();

            DIFContext difContext = this.getDIFContext();
            if (difContext != null)
            {
                // Messages are loaded first because the alert texts and the page title below are
                // looked up in them.
                setMessages(difContext.getStageMessages());
            }


            // Dialog markup is collected here and later inserted into the body in front of its
            // closing body tag.
            StringBuffer dialogsHtml = new StringBuffer();

            dialogsHtml.append(declareAlert());
            dialogsHtml.append(processAutomaticAlerts());
            Boolean declareServiceIdentifierDialog = false;
            // The debug dialog needs both a true session flag, set by doStartTag from a request
            // parameter, and development mode. A missing attribute keeps the flag false.
            if ( pageContext.getAttribute( "DIF_DEBUG_VIEW_MODE", PageContext.SESSION_SCOPE) != null)
            {
                declareServiceIdentifierDialog = (Boolean)(pageContext.getAttribute( "DIF_DEBUG_VIEW_MODE", PageContext.SESSION_SCOPE));
                if (DIFContext.isInDevelopementMode() && declareServiceIdentifierDialog)
                {
                    dialogsHtml.append(declareServiceDebugInformationDialog());
                }
            }

            if (!isOnModeComponent()) {
                // Declares lastTabIndex in the head. The footer later assigns it the next tab
                // index.
                addScriptToExecuteOnTop("var lastTabIndex;");
            }

            this.addScriptToImport(JavaScriptPaths.HTML_UTILS_PATH);

            if (isWriteHTML())
            {
                if (!isOnModeComponent())
                {
                	out.print("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">");
                    out.print("\n<html xmlns=\"http://www.w3.org/1999/xhtml\" lang=\"pt\" xml:lang=\"pt\" >");
                    out.print("\n<head>");
                    out.print("\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ISO-8859-1\" />");
                    out.print("\n<meta http-equiv=\"Content-Language\" content=\"pt\"/>");
                    out.print("\n<meta name=\"author\" content=\"Bratevex\" />");
                    out.print("\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=EmulateIE8\"/>");
                    out.print("\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=8\"/>");
                    out.print("\n<meta name=\"Generator\" content=\"DIF - Copyright (C) " + String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) + ". All rights reserved.\" />");
                    out.println(MonitorUtil.getBrowserTimingHeader());
                }

                // Include renders skip the style and theme sheets.
                if (!isOnModeInclude())
                {
                    addCssToImport (webUIStyleProvider.getCSSCoreComponentsStyle() );
                    addCssToImport (webUIStyleProvider.getCSSLayoutStyle());

                    List<IDocumentContribution> listThemeCSSs = new ArrayList<IDocumentContribution>();

                    PresentationConfiguration presentConfig = PresentationConfiguration.getInstance();
                    
                    IWebUIStyle webUIStyle = (IWebUIStyle)DIFIoCRegistry.getRegistry().getImplementation(IWebUIStyle.class);
                            
                    listThemeCSSs.add(new CSSDocumentContribution("css:template", "css/css_diftemplate.css",15,true));

                    // A configured theme stylesheet URL replaces the default theme sheet; a null
                    // or empty value falls back to css/css_diftemplate_theme.css.
                    String themeURL = presentConfig.getHttpCSSTemplateTheme();
                    if (themeURL != null && !themeURL.equals("")) {
                       listThemeCSSs.add(new CSSDocumentContribution("css:templateTheme",themeURL,11, true));
                    }
                    else {
                        listThemeCSSs.add(new CSSDocumentContribution("css:templateTheme", "css/css_diftemplate_theme.css",11, true));
                    }
                    
                    for (CSSDocumentContribution appContrib : webUIStyle.getApplicationSpecificCSS()) {
                        listThemeCSSs.add(appContrib);
                    }

                    // With a configured theme, the theme name is lowercased into the file name.
                    // For example, theme Blue adds css/css_diftemplate_theme_blue.css.
                    if (presentConfig.hasConfiguredTheme()) {
                        listThemeCSSs.add(new CSSDocumentContribution("css:templateThemeColor", "css/css_diftemplate_theme_" + presentConfig.getTheme().toLowerCase() + ".css", 14));
                    
                        //Add application specific CSS for theme
                        for (CSSDocumentContribution appContrib : webUIStyle.getApplicationSpecificCSS()) {
                            if (appContrib.isHasThemes()) {
                                // Derives a themed variant of each application stylesheet that has
                                // themes. For example, with unique id app, file app.css, order 12
                                // and theme Dark, this adds id appColor, file app_dark.css and
                                // order 11, with the same media. replace changes every ".css" in
                                // the name, not only the extension.
                                CSSDocumentContribution customAppContrib = new CSSDocumentContribution(appContrib.getUniqueID() + "Color", appContrib.getCSSFileName().replace(".css", "_" + presentConfig.getTheme().toLowerCase() + ".css"), appContrib.getOrder() - 1, appContrib.getMedia());
                                listThemeCSSs.add(customAppContrib);
                            }
                        }
                    }

                    // The print stylesheet carries the media value print.
                    listThemeCSSs.add(new CSSDocumentContribution("css:templatePrint", "tpprint.css", 15, "print"));

                    addCssToImport(listThemeCSSs);
                }

                // When the background menu is turned off, an inline rule removes the body
                // background image.
                if (!backgroundMenu)
                {
                    addCssStyle("body {background-image: none;}");
                }



                //Add title
                String messageText = "";
                // A non-empty titleStrId takes priority as the message key. Otherwise the title
                // text itself is used as the key, and a null title looks up the literal "null". If
                // no message is found, the title is empty.
                if (getTitleStrId() != null && !getTitleStrId().equals (""))
                {
                    messageText = messages.get(getTitleStrId());
                }
                else
                {
                    messageText = messages.get(String.valueOf (getTitle()));
                }
                if (messageText == null)
                {
                    messageText = "";
                }

                if (!isOnModeComponent()) {
                    // In development mode, an empty title queues a browser alert that names the
                    // JSP page.
                    if(DIFContext.isInDevelopementMode() && "".equals(messageText))
                    {
                        addScriptToExecuteOnEnd("alert('A seguinte JSP não tem titulo definido: " + pageContext.getAttribute("javax.servlet.jsp.jspPage") + "' );");
                    }
                    out.println ("\n<title>" + messageText + "</title>");


                    if (!isOnModeComponent()) {
                        // The header block is printed after every head registration above,
                        // including the theme sheets and the lastTabIndex declaration.
                        out.print(this.getDocumentContributions().getHeaderBlock());
                    }
                    out.println("</head>");

                    // Google Analytics is written only when active with a tracking id;
                    // active without a tracking id only logs a warning
                    if (GoogleAnalyticsConfiguration.getInstance().getActive() &&
                            StringUtils.isNotEmpty(GoogleAnalyticsConfiguration.getInstance().getTrackingId())) {
                        // The domain argument falls back to auto when no domain is configured.
                        StringBuffer analyticsScript = new StringBuffer();

                        analyticsScript.append("<!-- Google Analytics -->\n");
                        analyticsScript.append("<script>\n");
                        analyticsScript.append("       window.ga=window.ga||function(){(ga.q=ga.q||[]).push(arguments)};ga.l=+new Date;\n");
                        analyticsScript.append("     ga('create', '" +
                                GoogleAnalyticsConfiguration.getInstance().getTrackingId() + "', '"
                                + (StringUtils.isNotEmpty(GoogleAnalyticsConfiguration.getInstance().getDomain()) ? GoogleAnalyticsConfiguration.getInstance().getDomain() : "auto") + "');\n");
                        analyticsScript.append("     ga('send', 'pageview');");


                        analyticsScript.append("</script>\n");
                        analyticsScript.append("<script async src='https://www.google-analytics.com/analytics.js'></script>\n");
                        analyticsScript.append("<!-- End Google Analytics -->\n");

                        out.println(analyticsScript.toString());
                    }
                    else if (GoogleAnalyticsConfiguration.getInstance().getActive() &&
                            StringUtils.isEmpty(GoogleAnalyticsConfiguration.getInstance().getTrackingId())) {
                        DIFLogger.getLogger().warn("Google Analytics is active but the tracking id is not configured!");
                    }
                }
            }
            else
            {
                // With writeHTML off, only the header scripts block is printed, before the body.
                out.print(this.getDocumentContributions().getHeaderScriptsBlock());
            }

            BodyContent bodyContent = this.getBodyContent();

            StringBuffer bodyContentParsed = new StringBuffer();
            if (bodyContent != null)
            {
                // In debug mode, a link that opens the service details dialog is added to the
                // body.
                if (DIFContext.isInDevelopementMode() && declareServiceIdentifierDialog && difContext != null)
                {
                    String link = "";
                    try
                    {
                        DIFRequest      req        = difContext.getDIFRequest ();
                        // Uses the same identifier scheme as declareServiceDebugInformationDialog,
                        // followed by _show, so clicking the link opens that dialog. If building
                        // it fails, the link stays empty.
                        link = "<a href=\"javascript:ServiceIdentifier" + req.getProvider() + "_" + req.getApplication() + "_" + req.getMedia() + "_" + req.getService() + "_" + req.getStage() + "_show();\">"+
                               "Service Details: " + getDIFContext ().getStage().getServiceName()+"</a>";
                    }
                    catch (DIFModelException e)
                    {
                        e.printStackTrace();
                    }
                    catch (DIFException e)
                    {
                        e.printStackTrace();
                    }

                    StringBuffer bodyBuffered = new StringBuffer(bodyContent.getString());
                    // The link goes right after the first element whose markup ends in
                    // id="content">. For example, <div id="content">X becomes <div id="content">
                    // followed by the link and then X. If no such element exists, the link goes at
                    // the very start of the body.
                    Integer index = bodyBuffered.indexOf("id=\"content\">");
                    if (index > -1)
                    {
                        bodyContentParsed.append(bodyBuffered.substring(0, index + "id=\"content\">".length()).toString() +
                                                 link +
                                                 bodyBuffered.substring(index + "id=\"content\">".length()).toString());
                    }
                    else
                    {
                        bodyContentParsed.append(link+bodyBuffered);
                    }
                }
                else
                {
                    bodyContentParsed.append(bodyContent.getString());
                }
            }

            // Every closing body tag in the body is prefixed with the dialog markup. If the body
            // has none, the dialogs are not written.
            out.print(bodyContentParsed.toString().replace("</body>", dialogsHtml.toString() + "</body>"));

            if (!isOnModeComponent())
            {
                // Registered after the body is printed and before the footer block is read, so it
                // runs with the end-of-page scripts.
                addScriptToExecuteOnEnd("lastTabIndex = " + TabIndexCounter.getNextTabIndex(pageContext) + ";");

                out.println(this.getDocumentContributions().getFooterBlock());
                out.println(MonitorUtil.getBrowserTimingFooter());
            }

            if (isWriteHTML() && !isOnModeComponent())
            {
                out.print ("</html>");
            }
        }
        catch(IOException ioe)
        {
            throw new JspException ("Error: " + ioe.getMessage ());
        }
        finally
        {
            // Runs even when writing fails, so a pooled instance does not carry this render's
            // title, modes or document into the next use.
            reset ();
        }

        return EVAL_PAGE;
    }

    public void doInitBody () throws JspException
    {

    }




    /**
     * Prepares the page before its body is evaluated, then asks for the body to be buffered so
     * doEndTag can post-process it.
     */
    public int doStartTag () throws JspException
    {
        validateTag();

        // Colocar o DIFContext disponivel a todos...
        pageContext.setAttribute ("difContext", getDIFContext());

        // verify if there's a DIF2Session in current session memory, if not create it
        ISessionManager sessionManager = (ISessionManager) DIFIoCRegistry.getRegistry().getImplementation(ISessionManager.class);

        // The session is keyed by an identifier built from the HTTP session, so calls from the
        // same HTTP session reach the same session object.
        IDIFSession dif2Session = sessionManager.createSession (HttpUtils.buildSessionId(pageContext.getSession ()));
        Object docSecurityToken = pageContext.getSession().getAttribute("DOCUMENT_SECURITY_TOKEN");
        String securityToken = StringUtils.toStringOrNull(pageContext.getSession().getAttribute("SECURITY_TOKEN"));
        
        // Each token is taken from the HTTP session first, then from the session manager's
        // session, and generated only if both lack it. Only a generated token is written back to
        // the HTTP session.
        if (docSecurityToken == null) {
            docSecurityToken = dif2Session.getAttribute("DOCUMENT_SECURITY_TOKEN");
        }

        if (securityToken == null) {
            securityToken = dif2Session.getLatestValidSecurityToken();
        }

        if (docSecurityToken == null) {
            docSecurityToken = pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document.generateSecurityToken();
            pageContext.getSession ().setAttribute ("DOCUMENT_SECURITY_TOKEN",docSecurityToken);
        }
           
        if (securityToken == null) {
           securityToken = pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document.generateSecurityToken();
           pageContext.getSession ().setAttribute ("SECURITY_TOKEN",securityToken);
        }

        // If the managed session has no valid security token, it receives the one resolved above
        // and is saved through the manager.
        if (dif2Session.getLatestValidSecurityToken() == null) {
           dif2Session.addSecurityToken(securityToken);  // updates DIF2Session with a valid security token
           sessionManager.update (dif2Session);
        }


        DIFRequest req  = getDIFContext().getDIFRequest();
        // A user request for debug mode is kept in session scope
        if (req.getAttribute ("DIF_DEBUG_VIEW_MODE_PARAM") != null)
        {
            // Keeps the user's debug choice in session scope, so it applies to later pages until
            // another request sets the parameter.
            pageContext.setAttribute("DIF_DEBUG_VIEW_MODE", req.getBooleanAttribute ("DIF_DEBUG_VIEW_MODE_PARAM"), PageContext.SESSION_SCOPE);
        }

        if (pageContext.getRequest ().getAttribute ("DISABLE_CONTEXT_DEBUG") ==  null)
        {
            pageContext.setAttribute("DISABLE_CONTEXT_DEBUG", "TRUE",PageContext.REQUEST_SCOPE);
        }

        // Only a case-insensitive "true" turns a mode on. A missing attribute or parameter leaves
        // it off, and the component_mode attribute must be a String when present.
        setModeComponent ("true".equalsIgnoreCase((String)pageContext.getRequest().getAttribute("component_mode")));
        setModeInclude ("true".equalsIgnoreCase(pageContext.getRequest().getParameter("DIFINCLUDE")));

        // For an include that follows an error, head scripts show the error button. When the
        // handler's exception context is 2, they also make the last button of errorAux reload the
        // page.
        if (isOnModeInclude() && "TRUE".equals(pageContext.getRequest().getAttribute("WAS_INCLUDED_ERROR"))) {
            DIFExceptionDataHandler      errorHandler;
            errorHandler = (DIFExceptionDataHandler) pageContext.getRequest().getAttribute("EXCEPTION_HANDLER");

            if (errorHandler.getExceptionContext() == 2) {
                addScriptToExecuteOnTop ("errorAux.buttons[errorAux.buttons.length - 1].setHandler(function(){window.location='';});");
            }

            addScriptToExecuteOnTop("errorButtonShow();");
        }

        return EVAL_BODY_BUFFERED;
    }

    public DialogUtil getDialogUtil()
    {
        return dialogUtil;
    }

    public void setDialogUtil(DialogUtil dialogUtil)
    {
        this.dialogUtil = dialogUtil;
    }

    /**
     * Loads the document from the superclass once and caches it until reset clears it.
     */
    protected Document getDocument ()
    {
        if (document == null)
        {
            document = super.getDocument();
        }

        return document;
    }

    public void setDocument (Document _doc)
    {
        document = _doc;
    }

    public CaseInsensitiveHashMap<String> getMessages()
    {
        return messages;
    }

    public void setMessages(CaseInsensitiveHashMap<String> messages)
    {
        this.messages = messages;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle (String _title)
    {
        title = _title;
    }

    public int getTitleInd()
    {
        return titleInd;
    }

    public void setTitleInd (int i)
    {
        titleInd = i;
    }

    public String getTitleStrId()
    {
        return titleStrId;
    }

    public void setTitleStrId(String titleStrId)
    {
        this.titleStrId = titleStrId;
    }

    public String getXmlns()
    {
    	return xmlns;
    }

    public void setXmlns(String xmlns)
    {
    	this.xmlns = xmlns;
    }

    public boolean getbackgroundMenu()
    {
        return backgroundMenu;
    }

    /**
     * Clears only the title index and string id; the title text and the other fields are left as
     * they are.
     */
    protected void init ()
    {
        titleInd     = -1;
        titleStrId   = null;
    }
    public Boolean isOnModeComponent() {
        return modeComponent;
    }

    public Boolean isOnModeInclude() {
        return modeInclude;
    }

    public boolean isUsesAlerts()
    {
        return usesAlerts;
    }

    public void setUsesAlerts(boolean usesAlerts)
    {
        this.usesAlerts = usesAlerts;
    }

    public boolean isWriteHTML()
    {
        return writeHTML;
    }

    public void setWriteHTML(boolean writeHTML)
    {
        this.writeHTML = writeHTML;
    }

    /**
     * Any value except false or no, in any case, turns HTML writing on. For example, "No" gives
     * false and "yes" gives true. The argument must not be null.
     */
    public void setWriteHTML(String writeHTML)
    {
        this.setWriteHTML (!writeHTML.equalsIgnoreCase ("false") && !writeHTML.equalsIgnoreCase ("no"));
    }


    /**
     * Builds a modal dialog with the given identifier that shows itself on load. It returns empty
     * markup when there is no context or writeHTML is off, and each call replaces the dialogUtil
     * field.
     */
    private StringBuffer processAlerts (String dialogName, String textToShow)
    {
        StringBuffer dialogHtml = new StringBuffer();
        // Se houver dialogs para alertas ao utilizador
        if (getDIFContext () != null && isWriteHTML())
        {
            dialogUtil = new DialogUtil();
            dialogUtil.setIdentifier(dialogName);
            dialogUtil.setTitle("Alerta");
            dialogUtil.setModal(true);

            dialogUtil.setAutoShow (true);

            dialogUtil.addButton("OK", "", false);
            dialogHtml.append (dialogUtil.processDialog (this, textToShow));
        }
        return dialogHtml;
    }

    /**
     * Joins the context's pending alerts into one auto-shown dialog. Each alert is treated as a
     * message key, and its own text is used when no message matches. For example, alerts keyA and
     * "Saved" with keyA mapped to Done give Done<br />Saved<br />. An empty alert list produces no
     * dialog.
     */
    private StringBuffer processAutomaticAlerts ()
    {
        StringBuffer dialogHtml = new StringBuffer();

        // Se houver dialogs para alertas ao utilizador
        if (getDIFContext () != null)
        {
            ArrayList<String> alertMessages = getDIFContext().getAlertList ();
            if (alertMessages.size() > 0)
            {
                StringBuffer alertText = new StringBuffer();
                for (String strAlert : alertMessages)
                {
                    if (getMessages().containsKey(strAlert))
                    {
                        alertText.append (getMessages().get(strAlert));
                    }
                    else
                    {
                        alertText.append (strAlert);
                    }
                    alertText.append ("<br />");
                }
                dialogHtml.append (processAlerts (AUTOMATIC_DIALOG_NAME,alertText.toString ()));
            }
        }
        return dialogHtml;
    }

    /**
     * Restores the per-render settings and then lets the superclass reset its own state.
     * modeInclude, usesAlerts, messages and dialogUtil are not touched here; modeInclude is set
     * again in every doStartTag.
     */
    protected void reset ()
    {
        title        = null;
        titleInd     = -1;
        titleStrId     = null;
        document     = null ;
        xmlns         = null;
        writeHTML     = true;
        backgroundMenu = true;
        modeComponent = false;
        super.reset();
    }

    public void setBackgroundMenu(boolean backgroundMenu)
    {
        this.backgroundMenu = backgroundMenu;
    }

    private void setModeComponent(Boolean modeComponent) {
        this.modeComponent = modeComponent;
    }

    public void setModeInclude(Boolean modeInclude) {
        this.modeInclude = modeInclude;
    }

    /**
     * getDocument is called first so the document is cached before any title check. At least one
     * of title, titleInd (other than -1) or titleStrId must be set, or the page fails with a
     * JspException.
     */
    public void validateTag () throws JspException
    {
        getDocument ();

        if (title == null && titleInd == -1 && titleStrId == null)
        {
            throw new JspException ("Tem de ser indicado o titulo do documento ou o indice da messagem (title ou titleInd ou titleStrId).");
        }
    }
}
