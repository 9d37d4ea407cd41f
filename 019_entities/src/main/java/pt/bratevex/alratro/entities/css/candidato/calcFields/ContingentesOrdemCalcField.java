/*
 * Adds two ordering arrows to each contingent row and contributes the JavaScript they call. Both
 * arrows call ordenarContingente with the row's id string and a step of '-1' (down) or '+1' (up).
 * The contributed function finds the record with that id in extvar_contingentesGrid_store and sets
 * its 'ordem' field to the step inside beginEdit/endEdit. No server call is made here. The page
 * must define that store.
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
import pt.bratevex.alratro.model.data.css.ContigCand;
import pt.bratevex.utils.config.ConfigurationException;

public class ContingentesOrdemCalcField extends AbstractActionCalcField {

  private IDIFContext         context;
  private Map<String, String> messages;

  public ContingentesOrdemCalcField(IDIFContext context, Map<String, String> messages) {

    this.context = context;
    this.messages = messages;
    // totalVisibleActions is inherited; setting it to 2 lets both arrows show.
    totalVisibleActions = 2;
  }

  @Override
  protected List<String> getActions(Object record) throws ConfigurationException {

    List<String> actions = new ArrayList<String>();
    ContigCand registo = (ContigCand) record;

    // The id comes from getIdAsString, which must match the key the client store uses for the same
    // record, or getByKey will not find it.
    actions.add(TagLibUtils.getLink("javascript:ordenarContingente('" + registo.getId().getIdAsString() + "', '-1')",
        "DOWN", "<img src=\"img/icon_ordenar_down.png\"/>", "", "class=\"borderNone\"", ""));

    // Same as the down arrow, but with the '+1' step, the "UP" id and a leading non-breaking space
    // before the image.
    actions.add(TagLibUtils.getLink("javascript:ordenarContingente('" + registo.getId().getIdAsString() + "', '+1')",
        "UP", "&nbsp;<img src=\"img/icon_ordenar_up.png\"/>", "", "class=\"borderNone\"", ""));

    return actions;
  }

  public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID)
      throws ConfigurationException {

    List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);

    JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("ordenarContingente");
    StringBuffer snippet = new StringBuffer();

    snippet.append("function ordenarContingente(id, value) {\n");
    // The value written to 'ordem' is the step string itself, not a computed position.
    snippet.append("  var record = extvar_contingentesGrid_store.data.getByKey(id);\n");
    snippet.append("  record.beginEdit();\n");
    snippet.append("  record.set('ordem', value);\n");
    snippet.append("  record.endEdit();\n");
    snippet.append("}\n");

    jsDocumentContribution.addJavaScriptSnippet(snippet.toString());

    // Appended after the parent's contributions so the page receives both.
    contributions.add(jsDocumentContribution);

    return contributions;
  }

}
