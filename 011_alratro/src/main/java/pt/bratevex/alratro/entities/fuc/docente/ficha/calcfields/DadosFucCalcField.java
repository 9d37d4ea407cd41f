/*
 * Builds the action links shown for each discipline and academic-year row of a grid. getActions
 * reads the year, discipline, description and optional institution from the record, loads the
 * year's configuration and any existing FUC, and asks FichaRules which actions the user may take.
 * With neither a FUC nor a configuration it shows a message. Without a FUC it offers creation
 * through ConfigurarFUC and/or an external upload. With a FUC it offers either replacing the
 * uploaded file or a consult/edit/manage link to EdicaoFUC, plus deletion. The links call
 * eliminarFuc, inserirFUCExterna and modificarFUCExterna, which getContributions appends to the
 * parent's contributions. The two upload functions fill the same hidden form fields and open one
 * upload dialog.
 */
package pt.bratevex.alratro.entities.fuc.docente.ficha.calcfields;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.alratro.entities.fuc.docente.ficha.ConfigurarFUC;
import pt.bratevex.alratro.entities.fuc.docente.ficha.EdicaoFUC;
import pt.bratevex.alratro.model.IFUCService;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.EstadoFUC;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.IFuncionarioUser;
import pt.bratevex.utils.common.StringUtils;

public class DadosFucCalcField extends AbstractActionCalcField
{

    private final ConfiguracaoRules configuracaoRules;

    final private FichaRules                fichaRules;
    final private IFuncionarioUser          funcionarioUser;
    @Inject
    protected IFUCService                   fucService;
    @Inject
    protected IRulesManager                        rulesManager;
    @InjectALRATRO
    protected ISIGESInstance                       alratro;
    /**
     * Keys read: naoexistemodelo, accaoCriar, uploadfuc, actualizarfuc, accaoConsultar,
     * accaoEditar, accaoGerir, accaoEliminar, eliminarFUC, desejaEliminarFUC and
     * eliminarFucProgress.
     */
    Map<String, String>                     stageMessages;

    public DadosFucCalcField(Map<String, String> stageMessages, ISIGESInstance alratro,
            ConfiguracaoRules configuracaoRules, FichaRules fichaRules, IFuncionarioUser funcionarioUser)
    {
        this.stageMessages = stageMessages;
        this.alratro = alratro;
        this.configuracaoRules = configuracaoRules;
        this.fichaRules = fichaRules;
        this.funcionarioUser = funcionarioUser;
    }

    @Override
    protected List<String> getActions(Object record)
    {

        List<String> result = new ArrayList<String>();

        GenericBeanAttributes bean = (GenericBeanAttributes) record;

        String codeLectivo = bean.getAttributeAsString("codeLectivo");
        // This parse sits outside the try, so a missing or non-numeric codeDiscip throws
        // NumberFormatException out of getActions instead of producing an empty list.
        Long codeDiscip = Long.valueOf(bean.getAttributeAsString("codeDiscip"));
        String descDiscip = bean.getAttributeAsString("descDiscip");
        // A blank or missing institution stays null; the create link then omits its codeInstituic
        // parameter, and the upload call writes it as the bare word null.
        Long codeInstituic = null;
        if (StringUtils.isNotBlank(bean.getAttributeAsString("codeInstituic")))
        {
            codeInstituic = Long.valueOf(bean.getAttributeAsString("codeInstituic"));
        }

        // Also outside the try, so failures while loading the configuration propagate to the
        // caller.
        Configuracao configuracao = configuracaoRules.getConfiguracao(codeLectivo, codeInstituic);

        try
        {
            Fuc fuc = fichaRules.getFUC(new Long(codeDiscip), codeInstituic, codeLectivo);

            // The configuration only decides the no-FUC case; an existing FUC gets its actions
            // whether or not a configuration exists.
            if (configuracao == null && fuc == null)
            {
                result.add(stageMessages.get("naoexistemodelo"));
            }
            else if (fuc == null)
            {
                // The create and upload checks are independent, so this branch yields zero, one or
                // two links.
                if (fichaRules.canCriarFUC(this.funcionarioUser, codeLectivo, codeDiscip))
                {
                    // For example, discipline 7, no institution and year 201920 give the
                    // parameters "codeDiscip=7&codeLectivo=201920".
                    result.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(ConfigurarFUC.class.getSimpleName(),
                            "codeDiscip=" + codeDiscip + ((codeInstituic != null) ? ("&codeInstituic=" + codeInstituic) : "")
                                    + "&codeLectivo=" + codeLectivo), null, stageMessages.get("accaoCriar"),
                            stageMessages.get("accaoCriar"), null, null));
                }
                if (fichaRules.canCriarFUCUploadExterno(funcionarioUser, codeLectivo, codeDiscip, codeInstituic))
                {
                    // Calls inserirFUCExterna with codeLectivo as both code and description.
                    // descDiscip is escaped before being put between single quotes.
                    result.add(TagLibUtils.getLink("javascript:inserirFUCExterna" + "('" + codeLectivo + "','" + codeLectivo
                            + "'," + codeInstituic + "," + codeDiscip + ",'" + escapeForScript(descDiscip) + "');", null,
                            stageMessages.get("uploadfuc"), stageMessages.get("uploadfuc"), null, null));
                }
            }
            else
            {

                // Se pode modificar a FUC carregada externamente, oferece a actualização do ficheiro
                if (fichaRules.canModificarFUCUploadExterno(funcionarioUser, fuc))
                {
                    // When the user may replace the uploaded file, this link takes the place of
                    // the EdicaoFUC link; the deletion check below still runs.
                    result.add(TagLibUtils.getLink("javascript:modificarFUCExterna" + "(" + fuc.getId() + "," + codeLectivo
                            + ",'" + escapeForScript(descDiscip) + "');", null, stageMessages.get("actualizarfuc"),
                            stageMessages.get("actualizarfuc"), null, null));
                }
                else
                {

                    // The label starts as consult and becomes edit, for a FUC in EDICAO state, or
                    // manage, for any other state, as soon as one of the four permission checks
                    // passes. The checks short-circuit, so later rules run only while earlier ones
                    // fail.
                    String desc = stageMessages.get("accaoConsultar");
                    if (fichaRules.canCriarFUC(funcionarioUser, codeLectivo, codeDiscip)
                            || fichaRules.canFinalizar(funcionarioUser, fuc).isSuccess()
                            || fichaRules.canValidarFUC(funcionarioUser, fuc)
                            || fichaRules.canPublicar(funcionarioUser, fuc).isSuccess())
                    {
                        if (fuc.getEstado().equals(EstadoFUC.EDICAO.getId()))
                        {
                            desc = stageMessages.get("accaoEditar");
                        }
                        else
                        {
                            desc = stageMessages.get("accaoGerir");
                        }
                    }
                    // The "#inicioconteudo" fragment makes the opened stage scroll to its content
                    // anchor.
                    result.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(EdicaoFUC.class.getSimpleName(), "fucId="
                                    + fuc.getId() + "#inicioconteudo"),
                            null,
                            desc,
                            desc,
                            null, null));
                }

                //Se pode remover
                if (fichaRules.canRemoverFUC(funcionarioUser, fuc))
                {
                    // eliminarFuc asks for confirmation before anything is removed; see
                    // getContributions.
                    result.add(TagLibUtils.getLink("javascript:eliminarFuc(" + fuc.getId() + ");", null,
                            stageMessages.get("accaoEliminar"),
                            stageMessages.get("accaoEliminar"), null,
                            null));
                }
            }

        }
        catch (Exception e)
        {
            // Any exception from the rule calls is only printed, and the links added before it are
            // still returned.
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public List<IDocumentContribution> getContributions()
    {
        // The parent's contributions are kept and the three functions below are added to them.
        List<IDocumentContribution> resultList = super.getContributions();

        // Eliminar FUC
        StringBuffer snippet = new StringBuffer();
        snippet.append("function eliminarFuc(fucId){\n ");
        // Title and question come from the messages. Only the 'yes' button reloads the listafucs
        // stage with eliminarAction=true and the chosen fucId, showing eliminarFucProgress while
        // it loads.
        snippet.append("  Ext.MessageBox.confirm('" + stageMessages.get("eliminarFUC") + "', '"
                + stageMessages.get("desejaEliminarFUC") + "', ");
        snippet.append("    function(btn){\n");
        snippet.append(
                "      if (btn == 'yes')\n");
        snippet.append(
                "        dif.ui.effects.Page.refresh('page?stage=listafucs&eliminarAction=true&fucId='+fucId,'"
                        + stageMessages.get("eliminarFucProgress") + "');\n");
        snippet.append(
                "      return false;\n");
        snippet.append("    });\n");
        snippet.append("}\n");

        JavaScriptDocumentContribution contribution = new JavaScriptDocumentContribution();
        contribution.addJavaScriptSnippet(snippet.toString());
        resultList.add(contribution);

        // Inserir FUC
        snippet = new StringBuffer();
        // The labels are set through innerHTML, so the HTML encoding applied to descDiscip in
        // getActions is what lets it display as plain text. Clearing fucIDDocumentoUpload marks
        // the upload as a new FUC.
        snippet.append("function inserirFUCExterna(codeLectivo, descLectivo, codeInstituicao, codeDiscip, descDiscip){\n");
        snippet.append(
                "  Ext.get('descLectivoDocumentoUploadLabel').dom.innerHTML = descLectivo;\n");
        snippet.append(
                "  Ext.get('descDiscipDocumentoUploadLabel').dom.innerHTML = descDiscip;\n");
        snippet.append(
                "  Ext.get('codeLectivoDocumentoUpload').dom.value = codeLectivo;\n");
        snippet.append(
                "  Ext.get('codeInstituicaoDocumentoUpload').dom.value = codeInstituicao;\n");
        snippet.append(
                "  Ext.get('codeDiscipDocumentoUpload').dom.value = codeDiscip;\n");
        snippet.append(
                "  Ext.get('fucIDDocumentoUpload').dom.value = '';\n");
        snippet.append(
                "  funccarregarFUCDialog();\n");
        snippet.append("}\n");

        contribution = new JavaScriptDocumentContribution();
        contribution.addJavaScriptSnippet(snippet.toString());
        resultList.add(contribution);

        // Modificar FUC
        snippet = new StringBuffer();
        // The reverse of inserirFUCExterna: it clears the year, institution and discipline fields
        // and sets only the FUC id, so the same dialog form targets an existing FUC.
        snippet.append("function modificarFUCExterna(fucID, descLectivo, descDiscip){\n");
        snippet.append(
                "  Ext.get('descLectivoDocumentoUploadLabel').dom.innerHTML = descLectivo;\n");
        snippet.append(
                "  Ext.get('descDiscipDocumentoUploadLabel').dom.innerHTML = descDiscip;\n");
        snippet.append(
                "  Ext.get('codeLectivoDocumentoUpload').dom.value = '';\n");
        snippet.append(
                "  Ext.get('codeInstituicaoDocumentoUpload').dom.value = '';\n");
        snippet.append(
                "  Ext.get('codeDiscipDocumentoUpload').dom.value = '';\n");
        snippet.append(
                "  Ext.get('fucIDDocumentoUpload').dom.value = fucID;\n");
        snippet.append(
                "  funccarregarFUCDialog();\n");
        snippet.append("}\n");

        contribution = new JavaScriptDocumentContribution();
        contribution.addJavaScriptSnippet(snippet.toString());
        resultList.add(contribution);

        return resultList;
    }

    @Override
    public int getTotalVisibleActions(Object record)
    {
        // Always 3 for every record, independent of how many links getActions actually produced.
        return 3;
    }

    /**
     * Encodes a text as HTML and then as the contents of a single-quoted script string.
     */
    private static String escapeForScript(String value)
    {
        // A null description comes back as null, which the string concatenation in getActions
        // writes as the text null.
        if (value == null)
            return null;
        StringBuilder result = new StringBuilder();
        for (char c : value.toCharArray())
        {
            String html = c == '&' ? "&amp;" : c == '<' ? "&lt;" : c == '>' ? "&gt;" : c == '"' ? "&quot;"
                    : c == '\'' ? "&#39;" : String.valueOf(c);
            for (char h : html.toCharArray())
            {
                if (Character.isLetterOrDigit(h) || h == ' ')
                    result.append(h);
                else
                    result.append(String.format("\\u%04x", (int) h));
            }
        }
        return result.toString();
    }

}
