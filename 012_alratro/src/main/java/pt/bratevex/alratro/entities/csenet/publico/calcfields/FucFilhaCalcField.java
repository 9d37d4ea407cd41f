/*
 * Renders a "ver" link for each optional discipline (Disopcao row) that opens its published course
 * unit sheet in a popup, or nothing when none is published. The course, plan and branch come from
 * the constructor and are the same for every row. The discipline and period come from each record.
 * getValue depends on prepareData having set anoLetivo and codeInstituic from the first row and
 * the current academic year. getContributions supplies the consultarFUC script and the popup
 * opener that each link invokes. A link needs the "fuc" application registered, a known current
 * year and a published sheet according to FichaRules.
 */
package pt.bratevex.alratro.entities.csenet.publico.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import pt.bratevex.dif.dem.DEMRegistryImpl;
import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.ScriptletScope;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.cse.Disopcao;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Por cada disciplina de opção existe um link para consultar a fuc publicada
 */
public class FucFilhaCalcField extends AbstractCalcField {

    /**
     * Used by prepareData for the CSE rules and the course query; getFichaRules does not use it.
     */
    ISIGESInstance alratro;
    /**
     * Only the "ver" entry is read, passed twice to TagLibUtils.getLink as the link's label.
     */
    Map<String, String> stageMessages;
    /**
     * Current academic year code filled by prepareData; while it is null or blank, no row gets a
     * link.
     */
    private String anoLetivo;
    /**
     * Fixed for the whole grid; it is used in every link and as the key for the fallback
     * institution query.
     */
    private String codeCurso;
    /**
     * Institution code shared by all rows, taken from the first row's discipline or else from the
     * course in codeCurso.
     */
    private Long codeInstituic;
    private String codePlano;
    private String codeRamo;
    private FichaRules fichaRules;

    /**
     * codeCurso, codePlano and codeRamo are parsed with new Long in getValue. A non-numeric value
     * makes every lookup throw and be caught, so no links appear.
     */
    public FucFilhaCalcField(Map<String, String> stageMessages, ISIGESInstance isigesInstance, String codeCurso, String codePlano, String codeRamo) {
        this.stageMessages = stageMessages;
        this.alratro = isigesInstance;
        this.codeCurso = codeCurso;
        this.codePlano = codePlano;
        this.codeRamo = codeRamo;

    }

    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
        List<IDocumentContribution> contributions = new ArrayList<IDocumentContribution>();

        StringBuffer bufferFichaUnidadeCurricular = new StringBuffer();
        // The name given to the opener here and the funcopenFichaUnidadeCurricular call in
        // consultarFUC must change together.
        bufferFichaUnidadeCurricular.append(TagLibUtils.generatePopupFunction("openFichaUnidadeCurricular", "", ""));

        JavaScriptDocumentContribution contrib = new JavaScriptDocumentContribution("openFichaUnidadeCurricularFunc");
        contrib.setScope(ScriptletScope.HEAD);
        contrib.addJavaScriptSnippet(bufferFichaUnidadeCurricular.toString());
        contributions.add(contrib);

        StringBuffer bufferConsultarFuc = new StringBuffer();
        // The argument order matches the quoted values in getValue's link. The year, institution
        // and period are sent as anoLectivo, codInstituic and codePeriodo.
        bufferConsultarFuc.append("function consultarFUC(codeDiscip, codeLetivo, codeInstituic,");
        bufferConsultarFuc.append("                      codeCurso, codePlano, codeRamo, codeDuracao) {");
        bufferConsultarFuc.append("     var url = 'doc?stage=FichaUnidadeCurricular';");
        bufferConsultarFuc.append("     url += '&codeDiscip=' + codeDiscip ;");
        bufferConsultarFuc.append("     url += '&anoLectivo=' + codeLetivo;");
        bufferConsultarFuc.append("     url += '&codInstituic=' + codeInstituic;");
        bufferConsultarFuc.append("     url += '&codeCurso=' + codeCurso;");
        bufferConsultarFuc.append("     url += '&codePlano=' + codePlano;");
        bufferConsultarFuc.append("     url += '&codeRamo=' + codeRamo;");
        bufferConsultarFuc.append("     url += '&codePeriodo=' + codeDuracao;");
        bufferConsultarFuc.append("     url += '&docIsAttachment=false&popup_mode=true';");
        bufferConsultarFuc.append("     funcopenFichaUnidadeCurricular(url);");
        bufferConsultarFuc.append("}");

        JavaScriptDocumentContribution contribConsultarFuc = new JavaScriptDocumentContribution("consultarFUC");
        contrib.setScope(ScriptletScope.HEAD);
        contrib.addJavaScriptSnippet(bufferConsultarFuc.toString());
        contributions.add(contribConsultarFuc);

        return contributions;
    }

    /**
     * Built on first use and then cached in this field. It always uses the "docentes" context,
     * whatever alratro was given to the constructor.
     */
    protected FichaRules getFichaRules() throws Exception {
        if (this.fichaRules == null) {
            ISIGESInstance alratroInstance = ((ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class)).getALRATROInstance(null);
            this.fichaRules = FichaRules.getInstance(alratroInstance, "docentes");
        }

        return this.fichaRules;

    }

    /**
     * No order-by field is given for this column.
     */
    public String getOrderByField() {
        return null;
    }

    /**
     * Only the discipline id and period vary per row. The year and institution come from
     * prepareData, and the course, plan and branch come from the constructor.
     */
    public String getValue(Object record, String calcFieldID) throws ConfigurationException {

        // the record is the filho dados
        Disopcao disopcao = (Disopcao) record;

        // These reads are outside the try, so a null id or missing TablePeriodos raises an
        // exception to the caller instead of an empty cell.
        String codeDiscip = disopcao.getId().getCodeDiscip().toString();
        String codeLetivo = anoLetivo;
        String codeCurso = this.codeCurso;
        String codePlano = this.codePlano;
        String codeRamo = this.codeRamo;
        String codeDuracao = disopcao.getTablePeriodos().getCodePeriodo();

        // verifica se aplicação está registada
        boolean fucRegistered = DEMRegistryImpl.getRegistry().getApplication("fuc").isRegistered();

        if (fucRegistered && StringUtils.isNotBlank(codeLetivo)) {

            try {
                // Each code is converted to Long, for example "57" becomes 57L. A
                // NumberFormatException is caught below and that row gets no link.
                if (getFichaRules().isFUCPublicada(new Long(codeDiscip),
                        (codeInstituic == null || "".equals(codeInstituic) ? null : new Long(codeInstituic)), codeLetivo, new Long(codeCurso),
                        new Long(codePlano), new Long(codeRamo), codeDuracao)) {

                    // Each value is placed in single quotes in a javascript: href, for example
                    // consultarFUC('57', followed by the year and the other codes in the same
                    // order as the function's parameters.
                    return TagLibUtils.getLink("javascript:consultarFUC('" + codeDiscip + "','" + codeLetivo + "' ,'" + codeInstituic + "', '" + codeCurso + "', '"
                            + codePlano + "', '" + codeRamo + "','" + codeDuracao + "');", null, stageMessages.get("ver"), stageMessages.get("ver"), null, null);
                } else {
                    return null;
                }
            } catch (Exception e) {
                // The error is printed and the method falls through to return null, leaving the
                // cell empty.
                e.printStackTrace();
            }
        }
        return null;

    }

    @Override
    public void prepareData(List<IBeanAttributes> results) throws ConfigurationException {

        try {
            // Only the first row is consulted. With an empty list, the IndexOutOfBoundsException
            // is caught and the fields keep their previous values.
            Disopcao disopcao = (Disopcao) results.get(0);

            if (disopcao.getTableDiscip().getTableInstituicId() != null) {
                codeInstituic = disopcao.getTableDiscip().getTableInstituicId();
            }

            // If the rules return no current year, anoLetivo is left unchanged.
            RuleResult<TableLectivo> anoletivoAtualResult = CSERules.getInstance(alratro).getAnoLectivoActual();

            if (anoletivoAtualResult.getResult() != null) {
                anoLetivo = anoletivoAtualResult.getResult().getCodeLectivo();
            }

            // When the discipline has no institution, it is read from the course given to the
            // constructor, using a left outer join on the institution table.
            if (codeInstituic == null) {
                Cursos curso =
                        (Cursos) this.alratro.getCSE().getCursosDataSet().query().addJoin(Cursos.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN)
                                .equals("codeCurso", codeCurso).singleValue();
                codeInstituic = curso.getTableInstituicId();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
