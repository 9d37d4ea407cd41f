/*
 * Declares the teacher record stage under gestaofichadocentesservice, which is
 * GestaoFichaDocentesService's name in lowercase. It extends AbstractFichaFuncionario, which
 * supplies the messages map used for labels. The class supplies the tree of record sections and
 * sets to true the two flags the base class exposes, the teacher-only flag and the photo flag.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.definitions.panels.TreeItemDefinition;

@StageDefinition(name = "Ficha de Docente", service = "gestaofichadocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/fichaDocente.jsp")
@Callback
public class FichaDocente extends AbstractFichaFuncionario {

  /**
   * Builds a new two-level tree on every call. There are three top nodes, each holding leaf nodes,
   * and each node pairs a string id with a label looked up in messages. An id missing from
   * messages gets a null label from Map.get.
   */
  @Override
  public List<TreeItemDefinition> getOptionsTreeItems() {
    List<TreeItemDefinition> items = new ArrayList<TreeItemDefinition>();

    // The top nodes are created first so their children can be attached through getItems before
    // the nodes are placed in the result list.
    TreeItemDefinition item1 = new TreeItemDefinition("individuo", messages.get("individuo"));
    TreeItemDefinition item2 = new TreeItemDefinition("docencia", messages.get("docencia"));
    TreeItemDefinition item3 = new TreeItemDefinition("curriculum", messages.get("curriculum"));

    // Children of docencia, in the order they are added.
    item2.getItems().add(new TreeItemDefinition("regencias", messages.get("regencias")));
    item2.getItems().add(new TreeItemDefinition("historicoLeccionacao", messages.get("historicoLeccionacao")));
    item2.getItems().add(new TreeItemDefinition("consultaDSD", messages.get("consultaDSD")));
    item2.getItems().add(new TreeItemDefinition("horasContratadas", messages.get("horasContratadas")));
    item2.getItems().add(new TreeItemDefinition("informacoesDocencia", messages.get("informacoesDocencia")));
    item2.getItems().add(new TreeItemDefinition("observacoes", messages.get("observacoes")));

    // Children of curriculum; its node ids and message keys are the same strings.
    item3.getItems().add(new TreeItemDefinition("cargosGestao", messages.get("cargosGestao")));
    item3.getItems().add(new TreeItemDefinition("habilitacoesLiterarias", messages.get("habilitacoesLiterarias")));
    item3.getItems().add(new TreeItemDefinition("premiosLouvores", messages.get("premiosLouvores")));
    item3.getItems().add(new TreeItemDefinition("cursosFormacao", messages.get("cursosFormacao")));
    item3.getItems().add(new TreeItemDefinition("orientacaoTeses", messages.get("orientacaoTeses")));
    item3.getItems().add(new TreeItemDefinition("participacaoJuris", messages.get("participacaoJuris")));
    item3.getItems().add(new TreeItemDefinition("experienciaProfissional", messages.get("experienciaProfissional")));
    item3.getItems().add(new TreeItemDefinition("idiomas", messages.get("idiomas")));
    item3.getItems().add(new TreeItemDefinition("unidadeInvestigacao", messages.get("unidadeInvestigacao")));
    item3.getItems().add(new TreeItemDefinition("investigacao", messages.get("investigacao")));
    item3.getItems().add(new TreeItemDefinition("projetos", messages.get("projetos")));
    item3.getItems().add(new TreeItemDefinition("outrasAtividades", messages.get("outrasAtividades")));
    item3.getItems().add(new TreeItemDefinition("categorias", messages.get("categorias")));
    item3.getItems().add(new TreeItemDefinition("relacaojuridica", messages.get("relacaojuridica")));
  
    // Under individuo, several labels use message keys different from the node id. For example,
    // the node dadosDocente is labelled from titleDadosDocente, so renaming an id does not change
    // its label key.
    item1.getItems().add(new TreeItemDefinition("dadosDocente", messages.get("titleDadosDocente")));
    item1.getItems().add(new TreeItemDefinition("contactos", messages.get("titleContactos")));
    item1.getItems().add(new TreeItemDefinition("informacaoDocente", messages.get("titleInformacoes")));
    item1.getItems().add(new TreeItemDefinition("percurso", messages.get("percurso")));
    item1.getItems().add(new TreeItemDefinition("consentimentos", messages.get("consentimentos")));
    item1.getItems().add(new TreeItemDefinition("dadosPais", messages.get("titleDadosPais")));
    item1.getItems().add(new TreeItemDefinition("dadosProf", messages.get("titleDadosProf")));
    
    // The returned order is docencia, curriculum, individuo, which does not follow the item1 to
    // item3 numbering.
    items.add(item2);
    items.add(item3);
    items.add(item1);

    return items;
  }

  /** The record's grids and sub-stages are keyed by the teacher code (globalDocente). */
  @Override
  public boolean getSoDocentes() {
    return true;
  }

  /** Staff managing teachers may see the teacher's photo. */
  @Override
  public boolean getPodeCarregarFotografia() {
    return true;
  }
}
