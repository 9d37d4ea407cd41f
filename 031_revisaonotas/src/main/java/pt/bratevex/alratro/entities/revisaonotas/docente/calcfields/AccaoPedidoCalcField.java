/*
 * Builds the actions cell of the teacher's review-request grid, plus the three JavaScript
 * functions its links call. getValue asks RevisaoNotasRules which actions the request allows,
 * joins the resulting links with " | ", and adds an expired-deadline badge when the review period
 * is over. In the browser, modificarRevisao asks for confirmation and writes the chosen operation
 * into the grid record. efectuarRevisaoNota copies the selected row into the review dialog and
 * opens it, and avisoConcluir only shows a warning.
 */
package pt.bratevex.alratro.entities.revisaonotas.docente.calcfields;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.presentation.views.jsp.interfaces.IDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.objects.contributions.JavaScriptDocumentContribution;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.data.web_cse.RevisaoNotas;
import pt.bratevex.alratro.model.rules.revisaonotas.RevisaoNotasRules;
import pt.bratevex.utils.config.ConfigurationException;

public class AccaoPedidoCalcField extends AbstractCalcField
  {

    /**
     * Placed only between actions, never before the first one.
     */
    private static final String SEPARADOR_ACCOES = " | ";
	RevisaoNotasRules          revisaoNotasRules;
    Map<String, String>          stageMessages;

    /**
     * The rules object decides which actions are shown for every row rendered by this field.
     */
    public AccaoPedidoCalcField(Map<String, String> stageMessages, RevisaoNotasRules revisaoNotasRules)
      {
        this.stageMessages = stageMessages;
        this.revisaoNotasRules = revisaoNotasRules;
      }

    /*
     * (non-Javadoc)
     * 
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getContributions(pt.
     * bratevex.dif.presentation.views.jsp.taglibs.interfaces.IDIF2TagExecutionContext, java.lang.String)
     */
    @Override
    public List<IDocumentContribution> getContributions(IDIF2TagExecutionContext tag, String calcFieldID) throws ConfigurationException
      {
        // The parent's contributions are kept, and the three scripts are appended, each under its
        // own contribution id.
        List<IDocumentContribution> contributions = super.getContributions(tag, calcFieldID);
        JavaScriptDocumentContribution jsDocumentContribution = new JavaScriptDocumentContribution("efectuarPedidoRevisaoNota");

        StringBuffer snippet = new StringBuffer();

        // /////////////////////
        // js - modificar revisao (concluir | reabrir)
        // /////////////////////
        snippet.append("function modificarRevisao(numberPedido, accao, descricaoAccao){\n");
        // The confirmation text is a template; in the browser, its first ${accao} placeholder is
        // replaced with the action's description, so "Confirm ${accao}?" with Concluir becomes
        // "Confirm Concluir?".
        snippet.append("  var textoConfirmacao = '" + stageMessages.get("mensagemConfirmacao") + "'  ;\n");
        snippet.append("  textoConfirmacao = textoConfirmacao.replace('${accao}', descricaoAccao);\n");
        snippet.append("  Ext.Msg.show({title: '" + stageMessages.get("tituloConfirmacao") + "',\n");
        snippet.append("                width: 500,\n");
        snippet.append("                height: 200,\n");
        snippet.append("                icon: Ext.Msg.QUESTION,\n");
        snippet.append("                buttons: Ext.MessageBox.YESNO,\n");
        snippet.append("                msg: textoConfirmacao,\n");
        snippet.append("                fn : function(resp){\n"); 
        snippet.append("                         if (resp==\"yes\"){\n");
        // The links pass numberPedido already quoted, so the store is looked up by the string id.
        snippet.append("                             var record = pedidosrevisao_grid.store.getById(numberPedido);\n");
        snippet.append("                             record.beginEdit();\n");
        // accao is doConcluir or doReabrir, coming from the links built in getValue.
        snippet.append("                             record.set('operacao', accao);\n");
        snippet.append("                             record.endEdit();\n");
        snippet.append("                         }\n");
        snippet.append("                     }\n");
        snippet.append("               });\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        contributions.add(jsDocumentContribution);

        // /////////////////////
        // js - fazer revisaoNota
        // /////////////////////
        jsDocumentContribution = new JavaScriptDocumentContribution("efectuarRevisaoNota");

        snippet = new StringBuffer();

        snippet.append("function efectuarRevisaoNota(){\n");
        // Reads the first selected row, so a row must be selected before the rever link is used.
        snippet.append("  var rec = pedidosrevisao_grid.getSelectionModel().getSelection()[0].data;\n");
        snippet.append("  Ext.get('numberPedidoRevisao').dom.innerHTML = rec.numberPedido;\n");
        snippet.append("  Ext.get('cursoAlunoPedido').dom.innerHTML = '[' + rec.avaluno_id_codeCurso + '] ' +rec.avaluno_inscri_histPeriodos_histalun_alunos_cursos_nameCurso;\n");
        snippet.append("  Ext.get('alunoPedido').dom.innerHTML = '[' + rec.avaluno_id_codeAluno + '] ' + rec.avaluno_inscri_histPeriodos_histalun_alunos_individuo_nameCompleto;\n");
        snippet.append("  Ext.get('disciplinaPedido').dom.innerHTML = rec.descDiscipCalc;\n");
        snippet.append("  Ext.get('epocaPedido').dom.innerHTML = rec.descEpocaCalc;\n");
        snippet.append("  Ext.get('notaAvaliacaoPedido').dom.innerHTML = rec.numberNotaOrg;\n");
        // When there is no revised grade, the notaRevista field keeps whatever value it already
        // had.
        snippet.append("  if (rec.numberNotaRev != null)\n");
        snippet.append("    Ext.get('notaRevista').dom.value = rec.numberNotaRev;\n");
        snippet.append("  Ext.get('numberPedidoRevisaoId').dom.value =  rec.numberPedido;\n");
        // An empty parecer explicitly clears the field, so text from a previously opened request
        // does not remain.
        snippet.append("  if(rec.descParecer != ''){\n");
        snippet.append("    Ext.get('parecerRevisao').dom.value = rec.descParecer;\n");
        snippet.append("  } else {\n");
        snippet.append("    Ext.get('parecerRevisao').dom.value = '';\n");
        snippet.append("  }\n");
        // The dialog is opened only after all its fields have been filled.
        snippet.append("  funcreverNotaDialog();\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        contributions.add(jsDocumentContribution);

        // /////////////////////
        // js - aviso concluir pedido
        // /////////////////////
        jsDocumentContribution = new JavaScriptDocumentContribution("avisoConcluir");
        snippet = new StringBuffer();

        // Shown instead of the conclude confirmation; it changes no record.
        snippet.append("function avisoConcluir(){\n");
        snippet.append("  Ext.Msg.show({title: '" + stageMessages.get("concluirRevisao") + "',\n");
        snippet.append("                width:500,\n");
        snippet.append("                height:200,\n");
        snippet.append("                icon: Ext.Msg.WARNING,\n");
        snippet.append("                buttons: Ext.MessageBox.OK,\n");
        snippet.append("                msg: '" + stageMessages.get("concluirRevisaoWarning") + "',\n");
        snippet.append("               });\n");
        snippet.append("}\n");
        jsDocumentContribution.addJavaScriptSnippet(snippet.toString());
        contributions.add(jsDocumentContribution);

        return contributions;
      }

    /*
     * (non-Javadoc)
     * 
     * @see pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField#getOrderByField()
     */
    @Override
    public String getOrderByField()
      {
        return null;
      }

    @Override
    public String getValue(Object record, String calcFieldID)
      {
        List<String> listaAccoesToShow = new ArrayList<String>();
        RevisaoNotas revisaoNotas = (RevisaoNotas) record;

		// Evaluated once and reused below to choose between the working conclude link and the
		// warning-only one.
		boolean canConcluir = revisaoNotasRules.canConcluirPedidoDocente(revisaoNotas); 
		if (canConcluir) {
			listaAccoesToShow.add(TagLibUtils.getLink("javascript:modificarRevisao('" + revisaoNotas.getNumberPedido() + "','"
					+ "doConcluir" + "','" + stageMessages.get("concluirRevisao") + "')", null, stageMessages.get("concluirRevisao"),
					stageMessages.get("concluirRevisao"), null, null));
		}
		// When the teacher may review the grade, a conclude entry is always present. It is either
		// the working one added above, or one that only warns through avisoConcluir, and the rever
		// link follows it.
		if (revisaoNotasRules.canDocenteReverNota(revisaoNotas)) {
			if (!canConcluir) {
				listaAccoesToShow.add(TagLibUtils.getLink("javascript:avisoConcluir()", null, stageMessages.get("concluirRevisao"),
						stageMessages.get("concluirRevisao"), null, null));
			}
			listaAccoesToShow.add(TagLibUtils.getLink("javascript:efectuarRevisaoNota()", null, stageMessages.get("reverNota"), stageMessages.get("reverNota"),
					null, null));
		}
		// The reabrir link's text uses the reabrirRevisao message, while its tooltip uses
		// rejeitarRevisao.
		if (revisaoNotasRules.canReabrirPedido(revisaoNotas)) {
			listaAccoesToShow.add(TagLibUtils.getLink(
					"javascript:modificarRevisao( '" + revisaoNotas.getNumberPedido() + "','" + "doReabrir" + "','" + stageMessages.get("reabrirRevisao")
							+ "')", null, stageMessages.get("reabrirRevisao"), stageMessages.get("rejeitarRevisao"), null, null));

		}
        // The expired badge is added independently of the other checks, so it can appear alongside
        // action links.
        if(!revisaoNotasRules.isDentroPeriodoRevisaoDocente(revisaoNotas)){
        	listaAccoesToShow.add("<img alt=\" " + stageMessages.get("prazoExpirado") + "\" title=\" " + stageMessages.get("prazoExpirado") + "\" src=\"" + "img/icon_expired.png\">"+ stageMessages.get("prazoExpirado") + "</img>");
        }

        // Montar resultado final
        StringBuffer result = new StringBuffer();
        // Example: with concluding and reviewing allowed, reopening not allowed and the period
        // still open, the cell is the conclude link, " | ", then the rever link. With nothing
        // allowed and the period open, the cell is "-".
        if (listaAccoesToShow.size() > 0)
          {
            for (String accao : listaAccoesToShow)
              {
                if (result.length() > 0)
                  {
                    result.append(SEPARADOR_ACCOES);
                  }
                result.append(accao);
              }
          }
        else
          {
            result.append("-");
          }

        return result.toString();
      }
  }
