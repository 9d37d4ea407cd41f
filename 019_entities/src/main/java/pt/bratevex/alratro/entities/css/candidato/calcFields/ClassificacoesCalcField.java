/*
 * Adds an action column to grids of candidate grade records and contributes the JavaScript that
 * the action calls. A row gets a link only when its grade table marks ProvaIng as 'S'. The link
 * passes letivo, grade code and description to consultarClassificacoesExames. That function sets
 * the first two as extra params on classificacoesExamesGrid_grid's store, loads it, opens the
 * dialog and titles it with the description. The page must define the grid and dialog variables
 * named in the script.
 */
package pt.bratevex.alratro.entities.css.candidato.calcFields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.data.css.NotasCand;
import pt.bratevex.utils.config.ConfigurationException;

public class ClassificacoesCalcField extends AbstractActionCalcField {

  private IDIFContext       context;
  private Map<String, String> messages;

  public ClassificacoesCalcField(IDIFContext context, Map<String, String> messages) {
    
    this.context = context;
    this.messages = messages;
  }

  @Override
  protected List<String> getActions(Object record) throws ConfigurationException {
    
    List<String>  actions = new ArrayList<String>();
    NotasCand     registo = (NotasCand) record;
    
    // Any other value, including null, leaves the list empty, so that row shows no action.
    if ("S".equals(registo.getTableNotas().getProvaIng())) {
      // The letivo and grade code are written unquoted; the description sits inside single quotes.
      actions.add(TagLibUtils.getLink("javascript:consultarClassificacoesExames(" + registo.getId().getCodeLectivo()
          + ", " + registo.getId().getCodeNota() + ", '" + registo.getTableNotas().getDescNota() + "')", null,
          messages.get("consultarExames"), messages.get("consultarExames"), null, null));
    } 

    return actions;
  }
  
  public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException {
    
    // Keeps the parent's contributions and appends the function the links call.
    List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

    JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("consultarClassificacoesExames");
    StringBuffer             snippet = new StringBuffer();
    
    snippet.append("function consultarClassificacoesExames(codeLetivo, codeNota, descNota) {\n");
    snippet.append("  var store = classificacoesExamesGrid_grid.getStore();\n");
    snippet.append("  store.getProxy().extraParams.codeLetivo = codeLetivo;\n");
    snippet.append("  store.getProxy().extraParams.codeNota = codeNota;\n");
    snippet.append("  store.load();\n");
    snippet.append("  funcclassificacoesExamesDialog();\n");
    // The title is set after the dialog function runs, so the dialog variable exists by then.
    snippet.append("  extvar_funcclassificacoesExamesDialog.setTitle(descNota);\n");
    snippet.append("}\n");
    
    jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
    
    contributions.add(jsDocumentContribution);
    
    return contributions;
  }
  
}
