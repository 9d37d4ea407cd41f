/*
 * Serves the two AJAX calls of a stage that records a candidate's course priority. One builds a
 * grid of course editions the candidate may still pick. It keeps active, UCI 'N' rows and drops
 * courses already prioritised for that letivo, and it can also filter by the candidate's
 * TableRegCand code and by an institution. Each row carries a select link. The other call hands
 * the bound @Parameter fields and the ALRATRO session to the workflow rules, which create the
 * priority. Both calls read only those fields, so the request must set them.
 */
package pt.bratevex.alratro.entities.css.candidato;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.css.Candidatos;
import pt.bratevex.alratro.model.data.css.CursoCandEdicao;
import pt.bratevex.alratro.workflows.Candidatura.rules.CandidaturaWorkflowRules;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Registar Prioridade Candidato", service = "CSSCandidatoService")
@BusinessNode(name = "AlraTro BO/CSS/Candidaturas/Ficha de candidatura/Registar Prioridade Candidato")
@View(target = "css/candidato/RegistarPrioridadeCandidato.jsp")
public class RegistarPrioridadeCandidato {

  @Parameter
  protected Long    codeCandidato;
  @Parameter
  protected Long    codeCurso;
  @Parameter
  protected Long    codeInstituic;

  /**
   * Declared with preventSQLInjection. It is also passed through toSQLStringLiteral wherever it is
   * spliced into SQL below.
   */
  @Parameter(preventSQLInjection = true)
  protected String  codeLetivo;
  @Parameter
  protected Long    edicaoId;
  /**
   * Unboxed directly in the grid handler, so it must be sent whenever prioridadesCandidato is
   * requested.
   */
  @Parameter
  protected Boolean filtroCursoAssocRegimeCandidato;
  /**
   * When blank, the grid gets no institution filter.
   */
  @Parameter(preventSQLInjection = true)
  protected String  filtroInstituicao;

  @InjectMessages
  protected Map<String, String> messages;

  @InjectALRATRO
  ISIGESInstance alratro;

  /**
   * Delegates entirely to CandidaturaWorkflowRules with the current parameters and the ALRATRO
   * session. Any exception propagates to the caller.
   */
  @OnAJAX("criarPrioridade")
  public void criarPrioridade() throws Exception {

    CandidaturaWorkflowRules.getInstance().criarPrioridadeCandidato(codeLetivo, codeCandidato, codeCurso,
        codeInstituic, edicaoId, alratro.getSession(), true);
  }

  /**
   * Wraps the value in single quotes and doubles any embedded quote, so ab'c becomes 'ab''c'. A
   * null value throws NullPointerException, but both callers pass codeLetivo only after it passed
   * the isNotBlank check.
   */
  private static String toSQLStringLiteral(String value) {

    return "'" + value.replace("'", "''") + "'";
  }

  /**
   * Loads the candidate whose CODECANDIDATO equals codeCandidato and returns the code of its
   * TableRegCand relation. It returns null when no candidate matches, the relation is absent, or
   * the code is null. It is called only after codeCandidato was checked to be non-null.
   */
  private Long getCodeRegimeCandidato() throws DataSetException {

    Candidatos candidato = (Candidatos) Candidatos.getDataSetInstance().query()
        .equals(Candidatos.FK().id().CODECANDIDATO(), codeCandidato.toString()).singleValue();

    if (candidato != null) {
      if (candidato.getTableRegCand() != null && candidato.getTableRegCand().getCodeRegCand() != null) {
        return candidato.getTableRegCand().getCodeRegCand();
      }
    }

    return null;
  }

  /**
   * Without a candidate code and a non-blank letivo, null is returned and no grid data is built.
   */
  @OnAJAX("prioridadesCandidato")
  public IJSONResponse getCursoPrioridadeCandidato() throws DataSetException {

    if (codeCandidato != null && StringUtils.isNotBlank(codeLetivo)) {

      JSONResponseDataSetGrid<CursoCandEdicao> response = new JSONResponseDataSetGrid<CursoCandEdicao>(
          (IDataSet<CursoCandEdicao>) CursoCandEdicao.getDataSetInstance());

      // Besides the record's own fields, the course code, course name and institution description
      // are pulled through the cursoInstituic relation.
      response.addFields(CursoCandEdicao.Fields.values());
      response.addField(CursoCandEdicao.FK().cursoInstituic().id().CODECURSO());
      response.addField(CursoCandEdicao.FK().cursoInstituic().cursos().NAMECURSO());
      response.addField(CursoCandEdicao.FK().cursoInstituic().tableInstituic().DESCINSTITUIC());

      // Each row gets a single select link. The course id goes in unquoted, while the institution
      // and edition ids are quoted strings, e.g. criarPrioridadeCandidato(12, '3', '45');
      response.addCalculatedField("acoes", new AbstractActionCalcField() {

        @Override
        protected List<String> getActions(Object record) throws ConfigurationException {

          CursoCandEdicao cursoCandEdicao = (CursoCandEdicao) record;
          List<String> list = new ArrayList<String>();

          list.add(TagLibUtils.getLink("javascript:criarPrioridadeCandidato("
              + cursoCandEdicao.getCursoInstituic().getCursosId() + ", '"
              + cursoCandEdicao.getCursoInstituic().getTableInstituicId() + "', '" + cursoCandEdicao.getId() + "');",
              null, messages.get("select"), messages.get("select"), null, null));

          return list;
        }

      });

      // Only active course-institution pairs whose cursoCand UCI flag is 'N' are listed.
      response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().ACTIVO(), FilterType.EQUALS, "S"));
      response.addFilter(
          new Filter(CursoCandEdicao.FK().cursoInstituic().cursoCand().UCI(), FilterType.EQUALS, "N"));

      // When requested, keeps only rows for which MANU_CSS.CURSO_DISPONIVEL_CANDIDATURA returns
      // 'S'. The regime code and the quoted letivo are spliced in as literals. {codeCurso},
      // {codeInstituic} and {edicaoId} are mapped to row fields by the name/field pairs in the
      // array. If the candidate has no regime code, this filter is skipped.
      if (filtroCursoAssocRegimeCandidato) {
        Long regimeCandidato = getCodeRegimeCandidato();
        if (regimeCandidato != null) {
          response.addFilter(new FilterExtendedSQL(
              "('S' = MANU_CSS.CURSO_DISPONIVEL_CANDIDATURA({codeCurso}, " + regimeCandidato + ", "
                  + toSQLStringLiteral(codeLetivo) + ", {codeInstituic}, {edicaoId}))",
              new String[] { "codeCurso", CursoCandEdicao.FK().cursoInstituic().id().CODECURSO(), "codeInstituic",
                  CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC(), "edicaoId", "id" }));
        }
      }

      // Narrows the list to a single institution code when one is given.
      if (StringUtils.isNotBlank(filtroInstituicao)) {
        response.addFilter(new Filter(CursoCandEdicao.FK().cursoInstituic().tableInstituic().CODEINSTITUIC(),
            FilterType.EQUALS, filtroInstituicao));
      }

      // Exclude courses the candidate already has a priority for
      response.addFilter(new Filter(FilterType.EXTENDED_SQL,
          "({" + CursoCandEdicao.FK().cursoInstituic().id().CODECURSO() + "}, {"
              + CursoCandEdicao.FK().cursoInstituic().id().CODEINSTITUIC()
              + "}) not in (SELECT CD_CURSO, CD_INSTITUIC FROM CSS.T_PRIORIDADE WHERE CD_LECTIVO = "
              + toSQLStringLiteral(codeLetivo) + " AND CD_CANDIDATO = " + codeCandidato + " AND UCI = 'N')"));

      response.setHandleRESTActions(true, false, false, false, null);

      // Course name ascending is the default order of the rows.
      response.addDefaultSort(
          new Sort(SortMode.ASCENDING, CursoCandEdicao.FK().cursoInstituic().cursos().NAMECURSO()));

      return response;
    } else {
      return null;
    }
  }

}
