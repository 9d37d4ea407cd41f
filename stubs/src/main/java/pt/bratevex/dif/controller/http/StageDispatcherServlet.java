/* Stand-in for the maker's web framework (pt.bratevex.dif): the HTTP dispatcher that runs a stage from a web request
 * (page?stage=<id>[&_event=<event>], also mapped on ajax and doc). It finds the stage in the entity registry (404 when unknown),
 * refuses it (403) when its application is @Registrable and not registered, or when the signed-in user is not in the groups of
 * its @AccessControl (a list split on commas); then runs a new instance, its DIF request carrying the HTTP request ("originalRequest"),
 * the REST action of the HTTP method, the AJAX mode, the uploaded files as documents and the client's address: builds its parameters
 * and runs its @CustomParameters methods (StageInstance.customizeParameters), fills its fields
 * (@Context, @InjectALRATRO, @InjectDDMSession, @InjectBackOfficeUser, the user kinds, messages, parameter errors, @Parameter with
 * its constraints, "required" as the parameter objects say, none of a parameter a "dependent" @Rule disables, @ParameterBean with its managed
 * relations and additionalRequiredFields, @Persist), runs @Init and the event's method (@OnAJAX, @OnAJAXSubmit,
 * @OnSubmit after its @OnSubmitValidationLogic, whatever the parameter errors, @OnDocument), the posted workflow action (runWorkflowAction) then @Execute, else @Execute (not after an @OnSubmit: the submit's answer is the page), and answers the AJAX JSON, the document, the @View
 * (the ViewObject the stage returned, else its own) when the file is in the web application, else the stage's plain page (StagePageRenderer), or its results, parameter errors and result messages
 * as JSON for a request accepting application/json. No templates or caching. */
package pt.bratevex.dif.controller.http;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.Part;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.interfaces.IDIFRequest;
import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.objects.DIFClient;
import pt.bratevex.dif.controller.objects.DIFContext;
import pt.bratevex.dif.controller.objects.DIFRequest;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.controller.objects.ResultMessage;
import pt.bratevex.dif.controller.security.managers.impl.SessionManagerImpl;
import pt.bratevex.dif.dataminer.session.DDMSession;
import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.Registrable;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.mailnet.InjectBackOfficeUser;
import pt.bratevex.dif.dem.annotations.mailnet.users.BackOfficeUserMailNet;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Persist;
import pt.bratevex.dif.dem.annotations.presentation.InjectDDMSession;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmitValidationLogic;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.dem.interfaces.IApplication;
import pt.bratevex.dif.dem.interfaces.IEntity;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.managers.IRegistrationManager;
import pt.bratevex.dif.dem.managers.impl.RegistrationManagerImpl;
import pt.bratevex.dif.dem.objects.StageInstance;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.IEditableParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.constraints.IParameterConstraint;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.dif.workflow.WorkflowAPIInstance;
import pt.bratevex.dif.workflow.WorkflowExecutionContext;
import pt.bratevex.dif.workflow.WorkflowManager;
import pt.bratevex.dif.workflow.exceptions.WorkflowException;
import pt.bratevex.utils.common.IBeanAttributes;

public class StageDispatcherServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    public static final String STAGE_PARAMETER = "stage";
    public static final String EVENT_PARAMETER = "_event";
    public static final String FORM_SUBMIT_PARAMETER = "_formsubmitname";

    public static final String WORKFLOW_ACTION_PARAMETER = "_formsubmitworkflowstateactionid";
    /** The request attribute holding the IDIFContext for the stage's view. */
    public static final String CONTEXT_ATTRIBUTE = "difContext";
    /** The DIF request's attribute holding the HTTP request it came in. */
    public static final String ORIGINAL_REQUEST_ATTRIBUTE = "originalRequest";

    /** What the run of a stage answers: the kind of answer and the value the stage's method returned. */
    public static class StageRun {
        public enum Kind { AJAX, DOCUMENT, PAGE }

        public final Kind kind;
        public final Object result;
        public final StageInstance instance;

        StageRun(Kind kind, Object result, StageInstance instance) {
            this.kind = kind;
            this.result = result;
            this.instance = instance;
        }
    }

    @Override
    protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        request.setCharacterEncoding("UTF-8");
        IStage stage = DEMRegistryImpl.getRegistry().getStage(request.getParameter(STAGE_PARAMETER));
        if (stage == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "No stage " + request.getParameter(STAGE_PARAMETER));
            return;
        }
        IDIFSession session = SessionManagerImpl.getInstance().getSession(request.getSession(true).getId());
        String refusal = getRefusal(stage, session);
        if (refusal != null) {
            response.sendError(HttpServletResponse.SC_FORBIDDEN, refusal);
            return;
        }
        Map<String, Object> parameters = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, String[]> entry: request.getParameterMap().entrySet())
            parameters.put(entry.getKey(), entry.getValue().length == 1 ? entry.getValue()[0] : entry.getValue());
        if (request.getContentType() != null && request.getContentType().startsWith("multipart/"))
            for (Part part: request.getParts())
                if (part.getSubmittedFileName() != null && !part.getSubmittedFileName().isEmpty())
                    parameters.put(part.getName(), uploadedDocument(part));
        DIFRequest difRequest = new DIFRequest(stage.getID(), parameters);
        difRequest.setSession(session);
        difRequest.setAttribute(ORIGINAL_REQUEST_ATTRIBUTE, request);
        difRequest.setRestAction(Arrays.stream(RESTAction.values()).filter(a -> a.name().equals(request.getMethod())).findFirst()
                .orElse(RESTAction.GET));
        difRequest.setAjaxMode("/ajax".equals(request.getServletPath()) || "XMLHttpRequest".equals(request.getHeader("X-Requested-With")));
        ((DIFClient) difRequest.getClient()).addAttribute("ClientRemoteAddress", request.getRemoteAddr());
        DIFContext context = new DIFContext(difRequest, session);

        StageRun run;
        try {
            run = runStage(stage, context);
        } catch (RuntimeException e) {
            throw new ServletException("Stage " + stage.getID() + " failed", e);
        }
        boolean failed = true;
        try {
            answer(request, response, stage, context, run);
            failed = false;
        } finally { // the request's transaction still active ends once it is answered
            pt.bratevex.dif.model.hibernate.HibernateUtil.endRequest(failed);
        }
    }

    private void answer(HttpServletRequest request, HttpServletResponse response, IStage stage, DIFContext context, StageRun run)
            throws ServletException, IOException {
        for (Map.Entry<String, String> header: context.getHTTPHeaders().entrySet())
            response.setHeader(header.getKey(), header.getValue());
        try {
            if (run.kind == StageRun.Kind.AJAX)
                writeJSON(response, run.result instanceof IJSONResponse ? ((IJSONResponse) run.result).getJSON(context)
                        : JSONValues.toJSONValue(run.result));
            else if (run.kind == StageRun.Kind.DOCUMENT && run.result instanceof IDocumentResponse) {
                IDocumentResponse document = (IDocumentResponse) run.result;
                response.setContentType(document.getMimeType());
                if (document.getFileName() != null && !document.getFileName().isEmpty())
                    response.setHeader("Content-Disposition", "attachment; filename=\"" + document.getFileName() + "\"");
                for (Map.Entry<String, String> header: document.getHeaders().entrySet())
                    response.setHeader(header.getKey(), header.getValue());
                document.writeData(response.getOutputStream());
            } else if (context.getRedirectionStage() != null) {
                StringBuilder location = new StringBuilder("page?" + STAGE_PARAMETER + "=" + context.getRedirectionStage());
                for (Map.Entry<String, Object> parameter: context.getRedirectionParameters().entrySet())
                    if (parameter.getValue() != null)
                        location.append('&').append(java.net.URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                                .append(java.net.URLEncoder.encode(parameter.getValue().toString(), "UTF-8"));
                response.sendRedirect(location.toString());
            } else {
                View view = classOf(stage).getAnnotation(View.class);
                String target = run.result instanceof ViewObject ? ((ViewObject) run.result).getTarget() // the view the stage gave, else its own
                        : view != null && view.target().length > 0 ? view.target()[0] : "";
                if (!target.isEmpty() && getServletContext().getResource("/" + target) != null) {
                    request.setAttribute(CONTEXT_ATTRIBUTE, context);
                    request.getRequestDispatcher("/" + target).forward(request, response);
                } else if (String.valueOf(request.getHeader("Accept")).contains("application/json"))
                    writeJSON(response, getPageJSON(context, run.instance.getParameterErrors()));
                else
                    StagePageRenderer.write(response, stage, run.instance);
            }
        } catch (IOException | ServletException e) {
            throw e;
        } catch (Exception e) {
            throw new ServletException("Stage " + stage.getID() + " gave no answer", e);
        }
    }

    /** The uploaded file as the document parameter the stage reads. */
    private static DocumentRepositoryEntry uploadedDocument(Part part) throws IOException {
        DocumentRepositoryEntry document = new DocumentRepositoryEntry();
        document.setName(part.getSubmittedFileName());
        document.setFileName(part.getSubmittedFileName());
        document.setMimeType(org.apache.commons.io.FilenameUtils.getExtension(part.getSubmittedFileName())); // the framework's entries give the file's type as its extension ("pdf", "zip"), as callers read it
        try (InputStream in = part.getInputStream()) {
            document.setBytes(IOUtils.toByteArray(in));
        }
        document.setCreationDate(new Date());
        return document;
    }

    private static void writeJSON(HttpServletResponse response, Object json) throws IOException {
        response.setContentType("application/json;charset=UTF-8");
        response.getWriter().write(json.toString());
    }

    /** The stage's results, parameter errors (their messages by parameter id) and result messages, and the session's security token. */
    public static JSONObject getPageJSON(IDIFContext context, ParameterErrors errors) {
        JSONObject json = new JSONObject();
        json.put("stage", context.getStage());
        json.put("results", JSONValues.toJSONValue(context.getStageResults()));
        JSONObject errorsJSON = new JSONObject();
        for (Map.Entry<String, ParameterErrorList> entry: errors.getAllParameterErrors().entrySet()) {
            JSONArray messages = new JSONArray();
            for (ParameterError error: entry.getValue().getErrorList())
                messages.put(error.getMessage());
            errorsJSON.put(entry.getKey(), messages);
        }
        json.put("parameterErrors", errorsJSON);
        JSONArray resultMessages = new JSONArray();
        for (ResultMessage message: context.getResultMessages())
            resultMessages.put(new JSONObject().put("type", message.getType()).put("title", message.getTitle()).put("text", message.getDescription()));
        json.put("resultMessages", resultMessages);
        if (context.getSession() != null)
            json.put("securityToken", securityToken(context.getSession()));
        return json;
    }

    /** The session's security token (the latest it was given, else a new one kept in it), as the framework's page gives its requests. */
    public static String securityToken(IDIFSession session) {
        if (session.getLatestValidSecurityToken() == null)
            session.addSecurityToken(pt.bratevex.dif.presentation.views.jsp.taglibs.core.Document.generateSecurityToken());
        return session.getLatestValidSecurityToken();
    }

    /** Why the stage is refused for the session (null when it may run). */
    public static String getRefusal(IStage stage, IDIFSession session) {
        IApplication application = stage.getService() == null ? null : stage.getService().getApplication();
        if (application != null && (isRegistrable(application) || isRegistrable(application.getProvider()))) {
            IRegistrationManager registrationManager = DIFIoCRegistry.getRegistry().getImplementation(IRegistrationManager.class);
            if (registrationManager == null)
                registrationManager = new RegistrationManagerImpl();
            if (!registrationManager.isApplicationRegistered(application.getID()))
                return "The application " + application.getID() + " is not registered";
        }
        Class<?> stageClass = classOf(stage);
        DispatcherMode mode = stageClass.getAnnotation(DispatcherMode.class);
        if (mode != null && !mode.authorize())
            return null;
        for (IEntity entity: Arrays.<IEntity>asList(stage, stage.getService(), application)) {
            AccessControl accessControl = entity == null ? null : classOf(entity).getAnnotation(AccessControl.class);
            if (accessControl == null || accessControl.none())
                continue;
            if (session == null || !session.isLogged())
                return "No one is signed in";
            boolean inGroup = accessControl.groups().length == 0;
            try {
                for (String groups: accessControl.groups())
                    for (String group: groups.split(","))
                        inGroup |= session.getUser().getGroupIDs().contains(group.trim());
            } catch (pt.bratevex.dif.exception.security.IdentityManagerException e) {
                return "The groups of the user " + session.getUser().getID() + " cannot be read: " + e.getMessage();
            }
            if (!inGroup)
                return "The user " + session.getUser().getID() + " is not in the groups of " + entity.getID();
        }
        return null;
    }

    private static boolean isRegistrable(IEntity entity) {
        return entity != null && classOf(entity).isAnnotationPresent(Registrable.class);
    }

    private static Class<?> classOf(IEntity entity) {
        try {
            return Class.forName(entity.getOriginalClassName(), false, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No class for entity " + entity.getID(), e);
        }
    }

    /**
     * Runs a new instance of the stage for the context, as the dispatcher does once the stage's checks are passed: fills its fields,
     * runs @Init (a @ParameterBean it replaces takes its submitted form's values again), then the method of the event (the
     * request's "_event", else the submitted form "_formsubmitname") or @Execute (after a posted workflow action too), and keeps the session-scope parameters and @Persist fields in the session.
     */
    public static StageRun runStage(IStage stage, IDIFContext context) {
        pt.bratevex.dif.model.hibernate.HibernateUtil.endRequest(false); // the thread's last request ended (its answer given), this one is a session of its own
        try {
            return runStageInstance(stage, context);
        } catch (RuntimeException | Error e) {
            pt.bratevex.dif.model.hibernate.HibernateUtil.endRequest(true); // a failed request's transaction is rolled back
            throw e;
        }
    }

    private static StageRun runStageInstance(IStage stage, IDIFContext context) {
        StageInstance instance = (StageInstance) stage.getInstance();
        Object stageObject = instance.getStageObject();
        context.setStage(stage.getID());
        context.setStageInstance(instance);
        instance.setContext(context);
        String event = requestValue(context, EVENT_PARAMETER);
        String form = requestValue(context, FORM_SUBMIT_PARAMETER);
        context.setEventID(event);
        if (context.getRequest() != null && context.getRequest().getRestAction() == null)
            context.getRequest().setRestAction(RESTAction.GET);
        if (context.getRequest() != null && context.getRequest().getAttribute(ORIGINAL_REQUEST_ATTRIBUTE) == null)
            context.getRequest().setAttribute(ORIGINAL_REQUEST_ATTRIBUTE, httpRequestOf(context));
        try {
            instance.customizeParameters();
        } catch (ParameterException e) {
            throw new IllegalStateException("Cannot build the parameters of stage " + stage.getID(), e);
        }

        List<String> fieldParameters = new ArrayList<String>();
        for (Field field: fields(stageObject.getClass())) {
            fillField(stageObject, field, instance, form);
            Parameter definition = field.getAnnotation(Parameter.class);
            if (definition != null)
                fieldParameters.add(definition.id().isEmpty() ? field.getName() : definition.id());
        }
        // "required" of the other parameters (of beans, or added by the stage) when their form is submitted
        for (IParameter<?> parameter: instance.getParameters().getStageParameters().getParameters().values())
            if (form != null && form.equalsIgnoreCase(parameter.getFormLinked()) && !fieldParameters.contains(parameter.getId())
                    && parameter instanceof IEditableParameter && ((IEditableParameter<?>) parameter).isRequired()
                    && isBlank(requestParameter(context, parameter.getId())))
                instance.getParameterErrors().addParameterErrors(parameter.getId(),
                        new ParameterErrorList(parameter, new ParameterError("required", ParameterErrorType.MISSING)));
        Map<Field, Object> beans = new LinkedHashMap<Field, Object>();
        for (Field field: fields(stageObject.getClass()))
            if (field.isAnnotationPresent(ParameterBean.class))
                beans.put(field, getField(stageObject, field));
        instance._CG_init(context);
        // a bean an @Init replaced (by the stored one) takes the values of its submitted form over it
        for (Map.Entry<Field, Object> bean: beans.entrySet())
            if (form != null && getField(stageObject, bean.getKey()) != bean.getValue()
                    && Arrays.asList(bean.getKey().getAnnotation(ParameterBean.class).linkToForm()).contains(form))
                fillBean(stageObject, bean.getKey(), bean.getKey().getAnnotation(ParameterBean.class), context, form);

        StageRun run = null;
        if (event != null) {
            Method method = findMethod(stageObject, OnAJAX.class, event);
            if (method != null)
                run = new StageRun(StageRun.Kind.AJAX, invoke(stageObject, method, context), instance);
            else if ((method = findMethod(stageObject, OnDocument.class, event)) != null)
                run = new StageRun(StageRun.Kind.DOCUMENT, invoke(stageObject, method, context), instance);
            else if (form == null)
                form = event;
        }
        if (run == null && form != null) {
            Method ajaxSubmit = findMethod(stageObject, OnAJAXSubmit.class, form);
            Method submit = findMethod(stageObject, OnSubmit.class, form);
            if (ajaxSubmit != null || submit != null) {
                for (Field field: fields(stageObject.getClass())) // an uploaded file kept in the document repository (its entry given its id)
                    if (field.isAnnotationPresent(pt.bratevex.dif.dem.annotations.parameter.AddDocumentToRepository.class)
                            && getField(stageObject, field) instanceof DocumentRepositoryEntry && ((DocumentRepositoryEntry) getField(stageObject, field)).getId() == null)
                        try {
                            setField(stageObject, field, DIFIoCRegistry.getRegistry().getImplementation(pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager.class)
                                    .addDocument((DocumentRepositoryEntry) getField(stageObject, field)));
                        } catch (pt.bratevex.dif.utils.extensions.document.DocumentRepositoryException e) {
                            throw new IllegalStateException(e);
                        }
            }
            // the form's validation logic runs when it is submitted, whether or not a method handles the submit
            for (Method validation: methods(stageObject.getClass(), OnSubmitValidationLogic.class))
                if (form.equals(validation.getAnnotation(OnSubmitValidationLogic.class).value()))
                    invoke(stageObject, validation, context);
            // the submit's method runs whatever the parameter errors (it handles them); an AJAX submit answers those left after it
            if (ajaxSubmit != null) {
                Object result = invoke(stageObject, ajaxSubmit, context);
                run = new StageRun(StageRun.Kind.AJAX,
                        instance.getParameterErrors().hasErrors() ? getPageJSON(context, instance.getParameterErrors()) : result, instance);
            } else if (submit != null) // its answer (the view it returns, else the stage's) is the page; @Execute does not run after it
                run = new StageRun(StageRun.Kind.PAGE, invoke(stageObject, submit, context), instance);
        }
        String stateAction = requestValue(context, WORKFLOW_ACTION_PARAMETER);
        if ((run == null || run.kind == StageRun.Kind.PAGE) && stateAction != null && !instance.getParameterErrors().hasErrors()) {
            runWorkflowAction(stageObject, context, stateAction);
            run = null; // the page after a workflow action is the stage's @Execute
        }
        if (run == null) {
            Object result = null;
            for (Method method: methods(stageObject.getClass(), Execute.class)) {
                Object r = invoke(stageObject, method, context);
                result = r != null ? r : result;
            }
            run = new StageRun(StageRun.Kind.PAGE, result, instance);
        }
        instance._CG_finalize(context);
        if (context.getSession() != null)
            for (Field field: fields(stageObject.getClass()))
                if (field.isAnnotationPresent(Persist.class) && field.getAnnotation(Persist.class).scope() == ParameterScope.SESSION)
                    context.getSession().addAttribute(persistKey(stage, field), getField(stageObject, field));
        return run;
    }

    /**
     * The HTTP request of a stage run with no HTTP call (a run behind the licence check): its parameters, attributes, method and
     * remote address are the DIF request's, its session's attributes the DIF session's; anything else answers nothing.
     */
    private static HttpServletRequest httpRequestOf(IDIFContext context) {
        IDIFRequest difRequest = context.getRequest();
        IDIFSession difSession = context.getSession();
        Map<String, String[]> parameters = new LinkedHashMap<String, String[]>();
        for (Map.Entry<String, Object> parameter: difRequest.getParameters().entrySet())
            parameters.put(parameter.getKey(), parameter.getValue() instanceof String[] ? (String[]) parameter.getValue()
                    : new String[] { String.valueOf(parameter.getValue()) });
        HttpSession session = difSession == null ? null : (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(),
                new Class<?>[] { HttpSession.class }, (proxy, method, arguments) -> {
                    switch (method.getName()) {
                        case "getId": return difSession.getSessionID();
                        case "getAttribute": return difSession.getAttribute((String) arguments[0]);
                        case "setAttribute": difSession.addAttribute((String) arguments[0], arguments[1]); return null;
                        case "removeAttribute": difSession.getAttributes().remove(arguments[0]); return null;
                        case "getAttributeNames": return Collections.enumeration(difSession.getAttributes().keySet());
                        default: return defaultValue(method.getReturnType());
                    }
                });
        return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(), new Class<?>[] { HttpServletRequest.class },
                (proxy, method, arguments) -> {
                    String[] values = arguments != null && arguments.length > 0 && arguments[0] instanceof String ? parameters.get(arguments[0]) : null;
                    switch (method.getName()) {
                        case "getParameter": return values == null ? null : values[0];
                        case "getParameterValues": return values;
                        case "getParameterMap": return parameters;
                        case "getParameterNames": return Collections.enumeration(parameters.keySet());
                        case "getAttribute": return difRequest.getAttribute((String) arguments[0]);
                        case "setAttribute": difRequest.setAttribute((String) arguments[0], arguments[1]); return null;
                        case "removeAttribute": difRequest.getAttributes().remove(arguments[0]); return null;
                        case "getAttributeNames": return Collections.enumeration(difRequest.getAttributes().keySet());
                        case "getSession": return session;
                        case "getContextPath": return "";
                        case "getMethod": return difRequest.getRestAction().name();
                        case "getRemoteAddr": return difRequest.getClient().getAttribute("ClientRemoteAddress");
                        default: return defaultValue(method.getReturnType());
                    }
                });
    }

    private static Object defaultValue(Class<?> type) {
        return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : type == long.class ? Long.valueOf(0) : null;
    }

    private static String requestValue(IDIFContext context, String name) {
        String value = context.getRequest() == null ? null : context.getRequest().getParameterRawValue(name);
        if (value == null && EVENT_PARAMETER.equals(name) && context.getRequest() != null)
            value = context.getRequest().getParameterRawValue("event");
        return value == null || value.isEmpty() ? null : value;
    }

    private static String persistKey(IStage stage, Field field) {
        return stage.getID() + "." + field.getName();
    }

    /** Fills what StageInstance._CG_init does not: the model and user injections, @Persist, @ParameterBean and the constraints. */
    private static void fillField(Object stageObject, Field field, StageInstance instance, String form) {
        IDIFContext context = instance.getContext();
        IDIFSession session = context.getSession();
        if (field.isAnnotationPresent(InjectALRATRO.class)) {
            ISIGESInstanceInitializer initializer = DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
            try {
                setField(stageObject, field, initializer == null ? null : initializer.getALRATROInstance(session));
            } catch (Exception e) {
                throw new IllegalStateException("No ALRATRO instance for stage " + instance.getID(), e);
            }
        } else if (field.isAnnotationPresent(InjectDDMSession.class)) {
            try {
                setField(stageObject, field, DDMSession.getInstance(session));
            } catch (Exception e) {
                throw new IllegalStateException("No DDM session for stage " + instance.getID(), e);
            }
        } else if (field.isAnnotationPresent(InjectBackOfficeUser.class)) {
            setField(stageObject, field, new BackOfficeUserMailNet());
        } else if (isUserInjection(field)) {
            // the user kinds (aluno, docente...) are built for the signed-in user from the context; none when no one is signed in
            if (session != null && session.isLogged())
                try {
                    setField(stageObject, field, field.getType().getConstructor(IDIFContext.class).newInstance(context));
                } catch (NoSuchMethodException e) {
                    // a kind not built from the context is left unset
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Cannot build " + field, e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot build " + field, e);
                }
        } else if (field.isAnnotationPresent(Persist.class)) {
            Object value = session == null ? null : session.getAttribute(instance.getID() + "." + field.getName());
            if (value != null)
                setField(stageObject, field, value);
        } else if (field.isAnnotationPresent(ParameterBean.class)) {
            ParameterBean definition = field.getAnnotation(ParameterBean.class);
            fillBean(stageObject, field, definition, context, form);
            // its additionalRequiredFields (an attribute, a relation given by its "<relation>Id", or a parameter id "<form><relation>_<attribute>")
            // are required when its form is submitted
            if (form != null && Arrays.asList(definition.linkToForm()).contains(form) && getField(stageObject, field) instanceof IBeanAttributes)
                for (String required: definition.additionalRequiredFields()) {
                    boolean id = required.toLowerCase().startsWith(form.toLowerCase());
                    String attribute = id ? required.substring(form.length()).replace('_', '.') : required;
                    IBeanAttributes bean = (IBeanAttributes) getField(stageObject, field);
                    String key = (id || !definition.usePrefixedParameters() ? required : form + required).toLowerCase();
                    if (isBlank(bean.getAttributeAsString(attribute)) && isBlank(bean.getAttributeAsString(attribute + "Id"))
                            && !instance.getParameterErrors().hasErrorsForParameter(key)) // one given that does not convert is "invalid"
                        instance.getParameterErrors().addParameterErrors(key, new ParameterErrorList(null, new ParameterError("required", ParameterErrorType.MISSING)));
                }
        } else if (field.isAnnotationPresent(Parameter.class))
            checkConstraints(stageObject.getClass(), field, field.getAnnotation(Parameter.class), instance, form);
    }

    /** Whether a "dependent" @Rule of another parameter disables (or hides) this one: that parameter's value is not one the rule names. */
    private static boolean disabledByRule(Class<?> type, String id, StageInstance instance) {
        for (Field other: fields(type)) {
            Parameter definition = other.getAnnotation(Parameter.class);
            String otherId = definition == null || definition.id().isEmpty() ? other.getName() : definition.id();
            List<Rule> rules = new ArrayList<Rule>();
            if (other.isAnnotationPresent(Rule.class))
                rules.add(other.getAnnotation(Rule.class));
            if (other.isAnnotationPresent(Rules.class))
                rules.addAll(Arrays.asList(other.getAnnotation(Rules.class).value()));
            for (Rule rule: rules)
                if ("dependent".equals(rule.ruleId()) && rule.value().length > 0
                        && Arrays.asList(String.join(",", rule.parameters()).replace(" ", "").split(",")).contains(id)
                        && !Arrays.asList(String.join(",", rule.value()).split(",")).contains(
                                String.valueOf(instance.getContext().getRequest() == null ? null : instance.getContext().getRequest().getParameterRawValue(otherId))))
                    return true;
        }
        return false;
    }

    private static boolean isUserInjection(Field field) {
        for (Annotation annotation: field.getAnnotations()) {
            String name = annotation.annotationType().getSimpleName();
            if (name.startsWith("Inject") && !name.equals("Inject") && !name.equals("InjectMessages")
                    && !name.equals("InjectParameterErrors"))
                return true;
        }
        return false;
    }

    /**
     * The bean's attributes from the request parameters named "<form>_<attribute>" (or "<attribute>" when not prefixed), its form the first it links to, else the field's name;
     * a value that does not convert, when its form is submitted, is left out and answers the parameter error "invalid" of "<form><attribute>"
     * (its parameter kept with the bound values, so Form.mergeBean copies nothing for it).
     */
    private static void fillBean(Object stageObject, Field field, ParameterBean definition, IDIFContext context, String submitted) {
        Object bean = getField(stageObject, field);
        if (bean == null)
            try {
                bean = field.getType().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return;
            }
        String form = definition.linkToForm().length == 0 ? field.getName() : definition.linkToForm()[0];
        boolean isSubmitted = Arrays.asList(definition.linkToForm()).contains(submitted);
        if (bean instanceof IBeanAttributes && ((IBeanAttributes) bean).getDefinitions() != null && context.getRequest() != null) {
            Set<String> refused = new HashSet<String>();
            for (String attribute: ((IBeanAttributes) bean).getDefinitions().getDefinitions().keySet()) {
                String name = definition.usePrefixedParameters() ? form + "_" + attribute : attribute;
                for (Map.Entry<String, Object> parameter: context.getRequest().getParameters().entrySet())
                    if (parameter.getKey().equalsIgnoreCase(name) && parameter.getValue() != null)
                        try {
                            ((IBeanAttributes) bean).setAttributeFromString(attribute, parameter.getValue().toString());
                        } catch (IllegalArgumentException e) {
                            // left out ("invalid" only when its form is submitted: it may be a value of another form's bean, e.g. a composite "id")
                            invalid(context, isSubmitted, (definition.usePrefixedParameters() ? form : "") + attribute);
                            refused.add(name.toLowerCase());
                        }
            }
            for (String relation: definition.manageRelations().split(","))
                if (!relation.trim().isEmpty())
                    fillRelation((IBeanAttributes) bean, relation.trim(), form + relation.trim() + "_", context, isSubmitted, refused);
            for (String linked: definition.linkToForm())
                pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form.bound(context, linked, (IBeanAttributes) bean, refused);
        }
        setField(stageObject, field, bean);
    }

    /** The bean's managed relation (its own related bean, else a new one) from the parameters "<form><relation>_<attribute>" the request gives. */
    private static void fillRelation(IBeanAttributes bean, String relation, String prefix, IDIFContext context, boolean submitted, Set<String> refused) {
        String accessor = Character.toUpperCase(relation.charAt(0)) + relation.substring(1);
        try {
            Method getter = bean.getClass().getMethod("get" + accessor);
            Object related = getter.invoke(bean);
            if (related == null)
                related = getter.getReturnType().getDeclaredConstructor().newInstance();
            if (!(related instanceof IBeanAttributes) || ((IBeanAttributes) related).getDefinitions() == null)
                return;
            boolean given = false;
            for (String attribute: ((IBeanAttributes) related).getDefinitions().getDefinitions().keySet())
                if (requestParameter(context, prefix + attribute) != null)
                    try {
                        ((IBeanAttributes) related).setAttributeFromString(attribute, requestParameter(context, prefix + attribute));
                        given = true;
                    } catch (IllegalArgumentException e) {
                        invalid(context, submitted, prefix + attribute); // left out, as for the bean's own
                        refused.add((prefix + attribute).toLowerCase());
                    }
            if (given)
                bean.getClass().getMethod("set" + accessor, getter.getReturnType()).invoke(bean, related);
        } catch (ReflectiveOperationException e) {
            // not a relation of the bean: nothing to fill
        }
    }

    /** The parameter error "invalid" of a bean's value that does not convert, once, when the bean's form is submitted. */
    private static void invalid(IDIFContext context, boolean submitted, String id) {
        ParameterErrors errors = context.getStageInstance() == null ? null : context.getStageInstance().getParameterErrors();
        if (submitted && errors != null && !errors.hasErrorsForParameter(id))
            errors.addParameterErrors(id.toLowerCase(), new ParameterErrorList(null, new ParameterError("invalid", ParameterErrorType.OTHER)));
    }

    /**
     * Checks the parameter's constraints into the stage's parameter errors: those of a value the request gives (or its default
     * value), and "required" when the request submits the form the parameter is linked to.
     */
    private static void checkConstraints(Class<?> stageClass, Field field, Parameter definition, StageInstance instance, String form) {
        String id = definition.id().isEmpty() ? field.getName() : definition.id();
        IParameter<?> parameter = instance.getParameters().getStageParameters().getParameter(id);
        boolean required = parameter instanceof IEditableParameter ? ((IEditableParameter<?>) parameter).isRequired()
                : Arrays.toString(definition.constraints()).toLowerCase().contains("required");
        if (definition.constraints().length == 0 && !required && (parameter == null || parameter.getConstraints().isEmpty()))
            return;
        String value = instance.getContext().getRequest() == null ? null : instance.getContext().getRequest().getParameterRawValue(id);
        if (value == null && parameter != null && parameter.isCompositeParameterValues())
            value = parameter.getValueAsString(instance.getContext()); // given in the parameter's own form fields
        if (disabledByRule(stageClass, id, instance))
            return;
        boolean submitted = form != null && (definition.linkToForm().length == 0 || Arrays.asList(definition.linkToForm()).contains(form));
        if (value == null && definition.scope() == ParameterScope.SESSION && instance.getContext().getSession() != null
                && instance.getContext().getSession().getAttribute(instance.getID() + "." + field.getName()) != null)
            return;
        if (value == null && !definition.defaultValue().isEmpty())
            value = definition.defaultValue();
        if (value == null && !submitted)
            return;
        ParameterErrorList found = new ParameterErrorList(null);
        if (required && isBlank(value))
            found.addError(new ParameterError("required", ParameterErrorType.MISSING));
        for (String constraints: definition.constraints())
            for (String constraint: constraints.split(",")) {
                String[] parts = constraint.trim().split("=", 2);
                String name = parts[0].trim().toLowerCase();
                String argument = parts.length > 1 ? parts[1].trim() : null;
                if (name.isEmpty() || name.equals("required") || isBlank(value))
                    continue;
                String message = breaksConstraint(name, argument, value, instance);
                if (message != null)
                    found.addError(new ParameterError(message, ParameterErrorType.CONSTRAINT));
            }
        // the constraints the stage gave the parameter object (its @CustomParameters), not named in the annotation
        for (Map.Entry<String, IParameterConstraint> constraint: parameter == null || isBlank(value)
                ? Collections.<String, IParameterConstraint>emptyMap().entrySet() : parameter.getConstraints().entrySet())
            if (!Arrays.toString(definition.constraints()).toLowerCase().contains(constraint.getKey().toLowerCase())
                    && !constraint.getValue().validateConstraint(value, instance))
                found.addError(new ParameterError(constraint.getValue().validationErrorMessage(instance.getContext().getLanguage()),
                        ParameterErrorType.CONSTRAINT));
        instance.getParameterErrors().addParameterErrors(id, found);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The request's value of the parameter (its name in any case), as a string. */
    private static String requestParameter(IDIFContext context, String id) {
        if (context.getRequest() != null)
            for (Map.Entry<String, Object> parameter: context.getRequest().getParameters().entrySet())
                if (parameter.getKey().equalsIgnoreCase(id) && parameter.getValue() != null)
                    return parameter.getValue().toString();
        return null;
    }

    /** The message of the value breaking the constraint, null when it keeps it (or the constraint is not known). */
    static String breaksConstraint(String name, String argument, String value, StageInstance instance) {
        IParameterConstraint bound = DIFIoCRegistry.getRegistry().getImplementation(IParameterConstraint.class, name);
        if (bound != null) {
            bound.configureConstraint(argument);
            return bound.validateConstraint(value, instance) ? null
                    : bound.validationErrorMessage(instance.getContext() == null ? null : instance.getContext().getLanguage());
        }
        String v = value.trim();
        boolean kept;
        switch (name) {
            case "numeric":
                kept = v.matches("-?\\d+([.,]\\d+)?");
                break;
            case "min":
            case "max":
                try {
                    double d = Double.parseDouble(v.replace(',', '.'));
                    double limit = Double.parseDouble(argument);
                    kept = name.equals("min") ? d >= limit : d <= limit;
                } catch (NumberFormatException | NullPointerException e) {
                    kept = false;
                }
                break;
            case "minsize":
                kept = argument == null || v.length() >= Integer.parseInt(argument);
                break;
            case "maxsize":
                kept = argument == null || value.length() <= Integer.parseInt(argument);
                break;
            case "maxsizeexcludehtml":
                kept = argument == null || value.replaceAll("<[^>]*>", "").length() <= Integer.parseInt(argument);
                break;
            case "email":
                kept = v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                break;
            case "regex":
                kept = argument == null || Pattern.matches(argument, v);
                break;
            case "date":
            case "pastdate":
            case "futuredate":
                kept = v.matches("\\d{1,2}[-/]\\d{1,2}[-/]\\d{4}") || v.matches("\\d{4}-\\d{2}-\\d{2}");
                break;
            default:
                return null;
        }
        return kept ? null : name + (argument == null ? "" : "=" + argument);
    }

    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            fields.addAll(Arrays.asList(c.getDeclaredFields()));
        return fields;
    }

    /** The methods with the annotation, those of a superclass first, each name and parameter types once (the overriding one). */
    static List<Method> methods(Class<?> type, Class<? extends Annotation> annotation) {
        List<Method> methods = new ArrayList<Method>();
        List<String> seen = new ArrayList<String>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass())
            for (Method method: c.getDeclaredMethods())
                if (method.isAnnotationPresent(annotation) && !method.isBridge()
                        && !seen.contains(method.getName() + Arrays.toString(method.getParameterTypes()))) {
                    seen.add(method.getName() + Arrays.toString(method.getParameterTypes()));
                    methods.add(0, method);
                }
        return methods;
    }

    private static Method findMethod(Object stageObject, Class<? extends Annotation> annotation, String name) {
        for (Method method: methods(stageObject.getClass(), annotation)) {
            Annotation a = method.getAnnotation(annotation);
            List<String> names = a instanceof OnAJAX ? Arrays.asList(((OnAJAX) a).value())
                    : a instanceof OnDocument ? Arrays.asList(((OnDocument) a).value())
                    : a instanceof OnSubmit ? Arrays.asList(((OnSubmit) a).value())
                    : Arrays.asList(((OnAJAXSubmit) a).value());
            for (String n: names)
                if (n.equalsIgnoreCase(name))
                    return method;
        }
        return null;
    }

    /**
     * Runs the workflow state action posted with the stage (its keyword in "_formsubmitworkflowstateactionid", on the instance
     * "workflowinstanceid", as the workflow's buttons post it) when the user's profiles offer it: the stage's public
     * executeWorkflowAction() first, if it has one, then the action.
     */
    private static void runWorkflowAction(Object stageObject, IDIFContext context, String keyword) {
        try {
            WorkflowAPIInstance workflow = WorkflowManager.getInstance().getWorkflowInstance(Long.valueOf(requestValue(context, "workflowinstanceid")));
            WorkflowExecutionContext workflowContext = new WorkflowExecutionContext(context);
            if (workflow == null || workflow.getAvailableAction(workflowContext, keyword) == null)
                throw new WorkflowException("Workflow action " + keyword + " is not available to " + context.getUserID());
            for (Method method: stageObject.getClass().getMethods())
                if (method.getName().equals("executeWorkflowAction") && method.getParameterCount() == 0)
                    invoke(stageObject, method, context);
            workflow.executeAction(workflowContext, keyword);
        } catch (WorkflowException | DataSetException | NumberFormatException e) {
            throw new IllegalStateException("Cannot run workflow action " + keyword, e);
        }
    }

    /** Runs the stage's method, handing it the context (or the stage's parameter errors) for the arguments of those types. */
    private static Object invoke(Object stageObject, Method method, IDIFContext context) {
        Object[] arguments = new Object[method.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
            Class<?> type = method.getParameterTypes()[i];
            if (type.isInstance(context))
                arguments[i] = context;
            else if (type == ParameterErrors.class)
                arguments[i] = context.getStageInstance().getParameterErrors();
        }
        try {
            method.setAccessible(true);
            return method.invoke(stageObject, arguments);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot run " + method, e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw new IllegalStateException("Stage method " + method + " failed", e.getCause());
        }
    }

    private static Object getField(Object stageObject, Field field) {
        try {
            field.setAccessible(true);
            return field.get(stageObject);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read " + field, e);
        }
    }

    private static void setField(Object stageObject, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(stageObject, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot set " + field, e);
        }
    }
}
