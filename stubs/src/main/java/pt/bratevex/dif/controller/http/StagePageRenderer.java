/* Stand-in for the maker's web framework (pt.bratevex.dif): the plainest view of a stage whose @View file is not in the web
 * application, built from the stage itself: its name, its results, parameter errors and result messages as text, each of its forms (the
 * @OnSubmit/@OnAJAXSubmit form names and the @Parameter fields' linkToForm) as an HTML form with one field per linked parameter
 * posting to the stage with "_formsubmitname" (and, as every link, the session's security token), the parameters linked to no form as a form reopening the page, and a link for
 * each @OnAJAX and @OnDocument event. No styling, no script; every printed value is HTML-escaped. */
package pt.bratevex.dif.controller.http;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.ResultMessage;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.interfaces.IStage;
import pt.bratevex.dif.dem.objects.StageInstance;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorList;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONValues;

public class StagePageRenderer {

    /** Writes the stage instance's page (after its run) to the response. */
    public static void write(HttpServletResponse response, IStage stage, StageInstance instance) throws IOException {
        response.setContentType("text/html;charset=UTF-8");
        response.getWriter().write(render(stage, instance));
    }

    public static String render(IStage stage, StageInstance instance) {
        Object stageObject = instance.getStageObject();
        IDIFContext context = instance.getContext();
        Map<String, Set<String>> forms = new LinkedHashMap<String, Set<String>>();
        for (Method method: StageDispatcherServlet.methods(stageObject.getClass(), OnSubmit.class))
            forms.put(method.getAnnotation(OnSubmit.class).value(), new LinkedHashSet<String>());
        for (Method method: StageDispatcherServlet.methods(stageObject.getClass(), OnAJAXSubmit.class))
            for (String form: method.getAnnotation(OnAJAXSubmit.class).value())
                forms.putIfAbsent(form, new LinkedHashSet<String>());
        Map<String, String> values = new LinkedHashMap<String, String>();
        Set<String> unlinked = new LinkedHashSet<String>();
        for (Field field: StageDispatcherServlet.fields(stageObject.getClass())) {
            Parameter parameter = field.getAnnotation(Parameter.class);
            String id = parameter == null ? null : parameter.id().isEmpty() ? field.getName() : parameter.id();
            if (id == null || values.containsKey(id))
                continue;
            values.put(id, valueOf(stageObject, field, context, id));
            if (parameter.linkToForm().length == 0)
                unlinked.add(id);
            for (String form: parameter.linkToForm())
                forms.computeIfAbsent(form, f -> new LinkedHashSet<String>()).add(id);
        }
        String stageName = stage.getName() == null || stage.getName().isEmpty() ? stage.getID() : stage.getName();
        String query = StageDispatcherServlet.STAGE_PARAMETER + "=" + encode(stage.getID());
        StringBuilder links = new StringBuilder();
        String token = context.getSession() == null ? null : StageDispatcherServlet.securityToken(context.getSession());
        if (token != null) // the session's security token, carried by the page's forms and links
            links.append("&securityToken=").append(encode(token));
        for (String id: values.keySet())
            if (values.get(id) != null)
                links.append("&").append(encode(id)).append("=").append(encode(values.get(id)));

        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>")
                .append(escape(stageName)).append("</title></head><body>\n<h1>").append(escape(stageName)).append("</h1>\n");
        html.append("<h2>Results</h2>\n<dl>\n");
        for (Map.Entry<String, Object> result: context.getStageResults().entrySet())
            html.append("<dt>").append(escape(result.getKey())).append("</dt><dd>")
                    .append(escape(String.valueOf(JSONValues.toJSONValue(result.getValue())))).append("</dd>\n");
        html.append("</dl>\n<h2>Parameter errors</h2>\n<dl>\n");
        for (Map.Entry<String, ParameterErrorList> errors: instance.getParameterErrors().getAllParameterErrors().entrySet())
            for (ParameterError error: errors.getValue().getErrorList())
                html.append("<dt>").append(escape(errors.getKey())).append("</dt><dd>").append(escape(error.getMessage())).append("</dd>\n");
        html.append("</dl>\n<h2>Messages</h2>\n<dl>\n");
        for (ResultMessage message: context.getResultMessages())
            html.append("<dt>").append(escape(message.getType() + ": " + message.getTitle())).append("</dt><dd>").append(escape(message.getDescription())).append("</dd>\n");
        html.append("</dl>\n");
        for (Map.Entry<String, Set<String>> form: forms.entrySet()) {
            html.append("<h2>").append(escape(form.getKey())).append("</h2>\n<form method=\"post\" action=\"page?").append(escape(query))
                    .append("\">\n<input type=\"hidden\" name=\"").append(StageDispatcherServlet.FORM_SUBMIT_PARAMETER)
                    .append("\" value=\"").append(escape(form.getKey())).append("\">\n");
            for (String id: unlinked)
                if (values.get(id) != null)
                    html.append("<input type=\"hidden\" name=\"").append(escape(id)).append("\" value=\"").append(escape(values.get(id))).append("\">\n");
            appendFields(html, form.getValue(), values);
            if (token != null)
                html.append("<input type=\"hidden\" name=\"securityToken\" value=\"").append(escape(token)).append("\">\n");
            html.append("<input type=\"submit\" value=\"").append(escape(form.getKey())).append("\">\n</form>\n");
        }
        if (!unlinked.isEmpty()) {
            html.append("<h2>Parameters</h2>\n<form method=\"get\" action=\"page\">\n<input type=\"hidden\" name=\"")
                    .append(StageDispatcherServlet.STAGE_PARAMETER).append("\" value=\"").append(escape(stage.getID())).append("\">\n");
            appendFields(html, unlinked, values);
            html.append("<input type=\"submit\" value=\"Open\">\n</form>\n");
        }
        html.append("<h2>Events</h2>\n<ul>\n");
        for (Method method: StageDispatcherServlet.methods(stageObject.getClass(), OnAJAX.class))
            appendLink(html, "ajax?", query, method.getAnnotation(OnAJAX.class).value(), links);
        for (Method method: StageDispatcherServlet.methods(stageObject.getClass(), OnDocument.class))
            appendLink(html, "doc?", query, method.getAnnotation(OnDocument.class).value(), links);
        return html.append("</ul>\n</body></html>\n").toString();
    }

    private static void appendFields(StringBuilder html, Set<String> ids, Map<String, String> values) {
        for (String id: ids)
            html.append("<p><label>").append(escape(id)).append(" <input type=\"text\" name=\"").append(escape(id)).append("\" value=\"")
                    .append(values.get(id) == null ? "" : escape(values.get(id))).append("\"></label></p>\n");
    }

    private static void appendLink(StringBuilder html, String path, String query, String event, CharSequence parameters) {
        String href = path + query + "&" + StageDispatcherServlet.EVENT_PARAMETER + "=" + encode(event) + parameters;
        html.append("<li><a href=\"").append(escape(href)).append("\">").append(escape(event)).append("</a></li>\n");
    }

    /** The parameter's value in the stage after its run when it is a plain value, else the request's. */
    private static String valueOf(Object stageObject, Field field, IDIFContext context, String id) {
        try {
            field.setAccessible(true);
            Object value = field.get(stageObject);
            if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Enum)
                return value.toString();
        } catch (IllegalAccessException | RuntimeException e) {
            // unreadable: the request's value below
        }
        return context.getRequest() == null ? null : context.getRequest().getParameterRawValue(id);
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }
}
