/*
 * Serves the class-listing grid for the "aulas" AJAX request, reusing the filter state inherited
 * from ListarAulas and narrowing it by the caller's role. getAulas asks SMDRules for an SQL
 * dataset of classes, wraps it in a JSON grid, and registers calculated columns whose choice
 * depends on whether the user is a docente, funcionario, aluno or a public visitor. The time
 * columns turn dataset values into display text through SumarioSession, choosing between two sets
 * of time columns by the row's FIELD_CD_ESTADO. escapeHtml protects the values written into the
 * HTML card shown in public consultation.
 */
package pt.bratevex.alratro.entities.smd;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.NVL;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.entities.smd.calcfields.AccaoAlunoCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.DataCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.EstadoCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.HoraCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.NumeroPresencasCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.ResumoCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.SumarioCalcField;
import pt.bratevex.alratro.entities.smd.calcfields.SumarioQRCodeCalcField;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.model.rules.smd.SMDRules;
import pt.bratevex.alratro.model.rules.smd.util.SumarioSession;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Listar/Pesquisar Aulas", service = "SumariosAlunoService")
@View(target = "smdnet/listarAulasAluno.jsp")
@Callback
public class ListarAulasAluno extends ListarAulas {

    @Override
    @SuppressWarnings("rawtypes")
    @OnAJAX("aulas")
    public JSONResponseDataSetGrid<GenericBeanAttributes> getAulas(IDIFContext context) throws Exception {

        // For a funcionario when multi-institution mode is active, the user's institution list
        // must be non-empty; otherwise the handler returns null and no grid is built.
        String instituicFuncionario = "";
        if (getIsFuncionario() && NetpaConfiguration.getInstance().getMultiInstituicaoActiva()) {
            instituicFuncionario = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
            if (StringUtils.isEmpty(instituicFuncionario)) {
                return null;
            }
        }

        getSMDRules();
        // The caller's role decides the filters. A docente outside public consultation is limited
        // to their own funcionario code instead of the chosen codeDocente. A logged-in aluno
        // outside public consultation gets their own course and student code, while everyone else
        // passes the selected course and a null student. The last argument flags public
        // consultation as "S" or "N".
        RuleResult<SQLDataSet> sqlDataSetRuleResult = SMDRules.getListaAulasDataSet(codeLetivo, codeInstituicao, codePeriodo, codeDepartamento, (getIsDocente() && !isConsultaPublica) ? funcionarioUser.getCodeFuncionario() : codeDocente,
                codeDiscip, dataInicio, dataFim, pesquisaLivre, codeEstado, (getIsAluno() && !isConsultaPublica) ? aluno.getAluno().getId().getCodeCurso() : codeCurso, ((getIsAluno() && !isConsultaPublica) ? aluno.getAluno().getId().getCodeAluno() : null), codeTurma, codeTurmaUnica, codeTipoOcupacao, getIsDocente(), descricaoDisciplina, filtroOutrasTurmas, isConsultaPublica?"S":"N");

        JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<GenericBeanAttributes>((IDataSet) sqlDataSetRuleResult.getResult());
        // Column ids the grid exposes, mixing raw dataset columns such as NR_OCUPACAO with
        // calculated ids registered below.
        String[] fields = new String[] { "ID", "dataCalcField", "horaCalcField", "horaInicioCalc", "horaFimCalc", "duracaoAulaCalc", "docenteCalcField", "DS_DISCIP_TURMA", "NM_DOCENTE", "numeroPresencasCalcField", "numeroAlunosCalcField", "FIELD_NUMERO_ALUNOS", "FIELD_DS_STATUS_SUMARIO", "estadoCalcField", "DT_OCUPACAO", "NR_OCUPACAO", "NR_DETALHE", "CAMPO_REFERENCIA", "CD_SUMARIO", "resumoCalcField", "sumarioCalcField",
                "DESCRICAO" };
        response.setFields(fields);

        // accaoCalcField is registered below only outside public consultation, and this list keeps
        // it out of exported data in either case.
        List<String> fieldsToExclude = new ArrayList<>();
        fieldsToExclude.add("accaoCalcField");
        response.setFieldsToExcludeFromExport(fieldsToExclude);

        // Docentes and funcionarios get two columns served by one shared SumarioQRCodeCalcField
        // instance, which is therefore called for both ids.
        if (getIsDocente() || getIsFuncionario()) {
            SumarioQRCodeCalcField linkSalaCalc = new SumarioQRCodeCalcField();
            response.addCalculatedField("linkHorarioSalaActive", linkSalaCalc);
            response.addCalculatedField("linkHorarioSala", linkSalaCalc);
        }
        response.addCalculatedField("horaCalcField", new HoraCalcField(context));
        // Outside public consultation each row gets an action column built from the stage
        // messages, flow and filters, with the docente's own code when the user is a docente;
        // public visitors get the sumarioPretty card instead.
        if (!isConsultaPublica) {
            response.addCalculatedField("accaoCalcField", new AccaoAlunoCalcField(stageMessages, getSMDFlow(), context, modeGestaoUCActive, filtroOutrasTurmas, getIsDocente() ? funcionarioUser.getCodeFuncionario().toString() : null));
        }else {
            // Sorting on this column uses ORDER_FIELD from the dataset rather than the generated
            // HTML.
            response.addCalculatedField("sumarioPretty", new AbstractCalcField() {

                @Override
                public String getOrderByField() {
                    return "ORDER_FIELD";
                }

                @Override
                public String getValue(Object record, String calcFieldID) {
                    GenericBeanAttributes bean = (GenericBeanAttributes) record;
                    StringBuffer result = new StringBuffer();
                    result.append("<div class='marginleft10 processCell' width='100%'>");
                    result.append("<ul class='info '>");
                    result.append("<li class=\"font120\">" + escapeHtml(bean.getAttributeAsString("ds_discip")) + " [" + escapeHtml(bean.getAttributeAsString("cd_discip")) + "] - " + escapeHtml(bean.getAttributeAsString("cd_turma")) + "</li>");
                    result.append("<li class='margintop5'>" + escapeHtml(bean.getAttributeAsString("dt_ocupacao")) + " - " + escapeHtml(bean.getAttributeAsString("ds_hora_inicio")) + " - " + escapeHtml(bean.getAttributeAsString("DS_HORA_FINAL")) + "</li>");
                    result.append("<li class=\"\">" + escapeHtml(bean.getAttributeAsString("nm_docente")) + " [" + escapeHtml(bean.getAttributeAsString("cd_docente")) + "]</li>");
                    result.append("<li class=\"subtitle margintop10 marginbottom10 font120\">" + escapeHtml(bean.getAttributeAsString("field_titulo")) + "</li>");
                    result.append("</ul>");
                    result.append("</div>");


                    return result.toString();
                }
            });
        }
        response.addCalculatedField("dataCalcField", new DataCalcField(context));

        response.addCalculatedField("estadoCalcField", new EstadoCalcField(stageMessages));
        // Students and public visitors see only NM_DOCENTE, with "-" as the NVL fallback; every
        // other user gets InfoDocenteCalcField built from the session.
        if (getIsAluno() || isConsultaPublica) {
            response.addCalculatedField("docenteCalcField", new NVL("NM_DOCENTE", "-"));
        } else {
            response.addCalculatedField("docenteCalcField", new InfoDocenteCalcField(context.getSession()));
        }
        response.addCalculatedField("horaInicioCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return "FIELD_HORA_INICIAL";
            }

            @Override
            public String getValue(Object bean, String calcFieldID) throws ConfigurationException {
                String result = "";
                GenericBeanAttributes generic = (GenericBeanAttributes) bean;
                // When FIELD_CD_ESTADO is non-blank and not "-1", FIELD_HORA_INICIAL is shown; a
                // blank value or "-1" falls back to HORA_INICIO. Either value is converted by
                // minutesToHoursString, while sorting always uses FIELD_HORA_INICIAL.
                if (StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) && !"-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO"))) {
                    result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("FIELD_HORA_INICIAL"));
                } else {
                    result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("HORA_INICIO"));
                }
                return result;
            }
        });
        response.addCalculatedField("horaFimCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return "FIELD_HORA_FINAL";
            }

            @Override
            public String getValue(Object bean, String calcFieldID) throws ConfigurationException {
                String result = "";
                GenericBeanAttributes generic = (GenericBeanAttributes) bean;
                if (StringUtils.isNotBlank(generic.getAttributeAsString("FIELD_CD_ESTADO")) && !"-1".equals(generic.getAttributeAsString("FIELD_CD_ESTADO"))) {
                    result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("FIELD_HORA_FINAL"));
                } else {
                    // In the fallback case the end is computed as start plus duration: HORA_INICIO
                    // 540 and DURACAO_AULA 90 give 630, which is then formatted. Either value
                    // being blank or non-numeric makes new Integer throw NumberFormatException.
                    Integer horaFim = new Integer(generic.getAttributeAsString("HORA_INICIO")) + new Integer(generic.getAttributeAsString("DURACAO_AULA"));
                    result = SumarioSession.minutesToHoursString(horaFim.intValue());
                }
                return result;
            }
        });

        // The duration is formatted straight from DURACAO_AULA whatever the row's FIELD_CD_ESTADO,
        // and the column sorts on that same raw value.
        response.addCalculatedField("duracaoAulaCalc", new AbstractCalcField() {

            @Override
            public String getOrderByField() {
                return "DURACAO_AULA";
            }

            @Override
            public String getValue(Object bean, String calcFieldID) throws ConfigurationException {
                String result = "";
                GenericBeanAttributes generic = (GenericBeanAttributes) bean;
                result = SumarioSession.minutesToHoursString(generic.getAttributeAsString("DURACAO_AULA"));
                return result;
            }
        });

        response.addCalculatedField("numeroPresencasCalcField", new NumeroPresencasCalcField());
        // The student count falls back to "-" through NVL when FIELD_NUMERO_ALUNOS has no value.
        response.addCalculatedField("numeroAlunosCalcField", new NVL("FIELD_NUMERO_ALUNOS", "-"));
        response.addCalculatedField("resumoCalcField", new ResumoCalcField());
        response.addCalculatedField("sumarioCalcField", new SumarioCalcField(false));

        response.setHandleRESTActions(true, false, false, false, null);
        return response;
    }

    /**
     * Replaces the five characters &, <, >, double quote and single quote with entities, so "A&B"
     * becomes "A&amp;B". String.valueOf turns a null input into the text "null", which is then
     * shown as is.
     */
    private static String escapeHtml(String value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
