/*
 * Serves the AJAX endpoints of a page that lists, filters and creates language competence records:
 * each record ties an individual to a language and five skill levels. The grid endpoint joins each
 * record to the language dictionary, the individual and its student records, and the five level
 * tables. For a student user, rows are restricted to that user's course and student code; for
 * anyone else, rows are sorted by full name. Session-scoped filter fields narrow the grid further,
 * and a POST with a non-empty JSON body builds and inserts a new record. Combo-box endpoints
 * supply the language list and the level options; role and codes are reread from user preferences
 * through the injected context on every call.
 */
package pt.bratevex.alratro.entities.csenet.competenciaslinguisticas;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.IdiomasIndividuo;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableNivelIdioma;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

public class AbstractCompetenciasLinguisticas {

  /**
   * Student key from the detail form. The POST handler uses it to find the student only when the
   * current user is not a student.
   */
  @Parameter(constraints = "required", linkToForm = "idiomaDet")
  protected String             campoAluno;

  @Parameter(constraints = "required", linkToForm = "idiomaDet")
  protected String             campoIdioma;

  @Context
  protected IDIFContext        context;

  /**
   * Session scope keeps this filter across requests. It is looked up as a key in the Alunos
   * dataset; if no student matches, the grid is left unfiltered by student.
   */
  @Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
  protected String             filtroAluno;

  /**
   * Applied as a LIKE filter on the language code, passed on exactly as entered.
   */
  @Parameter(linkToForm = "filterForm", scope = ParameterScope.SESSION)
  protected String             filtroIdioma;

  @Parameter(linkToForm = "idiomaDet")
  protected String             nivelCompreensaoOral;

  @Parameter(linkToForm = "idiomaDet")
  protected String             nivelEscrita;

  @Parameter(linkToForm = "idiomaDet")
  protected String             nivelInteracaoOral;

  @Parameter(linkToForm = "idiomaDet")
  protected String             nivelLeitura;

  @Parameter(linkToForm = "idiomaDet")
  protected String             nivelProducaoOral;

  @InjectParameterErrors
  protected ParameterErrors    parameterErrors;

  @InjectALRATRO
  protected ISIGESInstance     alratro;

  /**
   * Discards every parameter error gathered for this stage, including those from the required
   * detail-form fields.
   */
  @Execute
  public void execute() {
    parameterErrors.discardAllErrors();
  }

  /**
   * Each call fetches the user preferences again through the context. It throws if the preferences
   * or the configuration cannot be loaded.
   */
  public String getCodigoAlunoUtilizador() throws NetpaUserPreferencesException, ConfigurationException {
    return NetpaUserPreferences.getUserPreferences(context).getCodeAluno();
  }

  public String getCodigoCursoUtilizador() throws NetpaUserPreferencesException, ConfigurationException {
    return NetpaUserPreferences.getUserPreferences(context).getCodeCurso();
  }

  /**
   * Null for students, whose grid holds only their own rows; for other users it is the full-name
   * column. The grid uses the result as a mandatory ascending sort.
   */
  public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {
    if (getIsAluno())
      return null;
    else
      return IdiomasIndividuo.FK().individuo().NAMECOMPLETO();
  }

  @OnAJAX("competenciaLinguistica")
  public IJSONResponse getCompetenciaLinguistica() throws NetpaUserPreferencesException, ConfigurationException,
DataSetException {
    // The first entry, "id", is the record key that is read back after an insert. Each of the five
    // skill levels contributes an ID, NIVEL and CATEGORIA triple, and the POST handler reads the
    // ID paths back from the request body.
    String fields[] = new String[] { "id",
        IdiomasIndividuo.FK().individuo().IDINDIVIDUO(),
        IdiomasIndividuo.FK().individuo().NAMECOMPLETO(),
        IdiomasIndividuo.FK().idiomasDic().SIGLA(),
        IdiomasIndividuo.FK().idiomasDic().IDIOMA(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().ID(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().NIVEL(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().CATEGORIA(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().ID(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().NIVEL(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().CATEGORIA(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().ID(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().NIVEL(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().CATEGORIA(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().ID(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().NIVEL(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().CATEGORIA(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().ID(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().NIVEL(),
        IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().CATEGORIA() };

    JSONResponseDataSetGrid<IdiomasIndividuo> response = new JSONResponseDataSetGrid<IdiomasIndividuo>(alratro.getALRATRO().getIdiomasIndividuoDataSet(), fields);

    // The dictionary, individual and student-record joins use NORMAL joins. The five level tables
    // use left outer joins, so a record with an unset skill level can still be selected.
    response.addJoin(IdiomasIndividuo.FK().idiomasDic(), JoinType.NORMAL);
    response.addJoin(IdiomasIndividuo.FK().individuo(), JoinType.NORMAL);
    response.addJoin(IdiomasIndividuo.FK().individuo().alunoses(), JoinType.NORMAL);
    response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral(),
        JoinType.LEFT_OUTER_JOIN);
    response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita(),
        JoinType.LEFT_OUTER_JOIN);
    response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral(),
        JoinType.LEFT_OUTER_JOIN);
    response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura(),
        JoinType.LEFT_OUTER_JOIN);
    response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral(),
        JoinType.LEFT_OUTER_JOIN);

    // Joining through alunoses can produce one row per student record of an individual, so
    // entities are made distinct.
    response.setDistinctEntities(true);

    // Builds a display label from the two paths joined by a comma, separated by " - ". For
    // example, NIVEL "B2" and CATEGORIA "X" give "B2 - X"; the other four calculated fields do the
    // same for their own level.
    response.addCalculatedField(
        "compreensaoOralCalc",
        new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().NIVEL()
            + ","
            + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().CATEGORIA(), " - "));
    response.addCalculatedField(
        "nivelLeituraCalc",
        new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().NIVEL()
            + ","
            + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().CATEGORIA(), " - "));
    response.addCalculatedField(
        "nivelIteracaoOralCalc",
        new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().NIVEL()
            + ","
            + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().CATEGORIA(), " - "));
    response.addCalculatedField(
        "nivelProducaoOralCalc",
        new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().NIVEL()
            + ","
            + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().CATEGORIA(), " - "));
    response.addCalculatedField(
        "nivelEscritaCalc",
        new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().NIVEL()
            + ","
            + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().CATEGORIA(), " - "));

    // Turns on the grid's handling of REST actions, so requests other than the POST branch below
    // are processed by the response object itself.
    response.setHandleRESTActions(true, true, true, true, null);

    // A student sees only records linked to their own course and student code. Both values come
    // from their preferences.
    if (getIsAluno()) {
      response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().alunoses().id().CODECURSO(),
          FilterType.EQUALS, getCodigoCursoUtilizador()));
      response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().alunoses().id().CODEALUNO(),
          FilterType.EQUALS, getCodigoAlunoUtilizador()));
    }

    if (filtroAluno != null) {
      Alunos aluno = Alunos.getDataSetInstance().get(filtroAluno);
      if (aluno != null)
        response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().IDINDIVIDUO(),
            FilterType.EQUALS, aluno.getIndividuo().getIdIndividuo().toString()));
    }

    if (filtroIdioma != null)
      response.addFilter(new Filter(IdiomasIndividuo.FK().idiomasDic().SIGLA(), FilterType.LIKE,
          filtroIdioma));

    // getColunaAgrupadora is evaluated twice here, and each evaluation rereads the preferences.
    if (getColunaAgrupadora() != null) {
      response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));
    }

    // Attributes decoded from the JSON request body, keyed by the same field paths used in the
    // fields array.
    Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);

    if (RESTAction.POST.equals(context.getRequest().getRestAction())) {

      // An empty body on a POST inserts nothing, and the response is returned as a plain grid.
      if (params.size() > 0) {

        // Both codes stay null when a non-student's campoAluno matches no student. The individual
        // query below then runs with null criteria.
        String codigoCurso = null;
        String codigoAluno = null;
        if (getIsAluno()) {
          codigoCurso = getCodigoCursoUtilizador();
          codigoAluno = getCodigoAlunoUtilizador();
        } else {
          Alunos aluno = Alunos.getDataSetInstance().get(campoAluno);
          if (aluno != null) {
            codigoCurso = aluno.getId().getCodeCurso().toString();
            codigoAluno = aluno.getId().getCodeAluno().toString();
          }
        }

        // Resolves the single individual owning the given course and student code, by joining
        // through its student records.
        Individuo individuo = (Individuo) alratro.getALRATRO().getIndividuoDataSet().query()
          .addJoin(Individuo.FK().alunoses(), JoinType.NORMAL)
          .equals(Individuo.FK().alunoses().id().CODECURSO(), codigoCurso)
          .equals(Individuo.FK().alunoses().id().CODEALUNO(), codigoAluno).singleValue();

        IdiomasIndividuo newRecord = new IdiomasIndividuo();
        newRecord.setIndividuo(individuo);

        // Each attribute missing from the body leaves its relation unset on the new record, so
        // only the fields that were sent are filled.
        String value = params.get(IdiomasIndividuo.FK().idiomasDic().SIGLA());
        if (value != null) {
          // The language is found by its code through the literal property name "sigla", not
          // through the FK path constant.
          IdiomasDic idiomaDic = (IdiomasDic) alratro.getALRATRO().getIdiomasDicDataSet().query().equals("sigla", value).singleValue();
          newRecord.setIdiomasDic(idiomaDic);
        }

        value = params.get(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().ID());
        if (value != null) {
          // The level row is fetched by its primary key, the ID value sent for this skill.
          TableNivelIdioma nivelIdioma = (TableNivelIdioma) alratro.getALRATRO().getTableNivelIdiomaDataSet().get(value);
          newRecord.setTableNivelIdiomaByIdNvlCompOral(nivelIdioma);
        }

        value = params.get(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().ID());
        if (value != null) {
          TableNivelIdioma nivelIdioma = (TableNivelIdioma) alratro.getALRATRO().getTableNivelIdiomaDataSet().get(value);
          newRecord.setTableNivelIdiomaByIdNvlLeitura(nivelIdioma);
        }

        value = params.get(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().ID());
        if (value != null) {
          TableNivelIdioma nivelIdioma = (TableNivelIdioma) alratro.getALRATRO().getTableNivelIdiomaDataSet().get(value);
          newRecord.setTableNivelIdiomaByIdNvlEscrita(nivelIdioma);
        }

        value = params.get(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().ID());
        if (value != null) {
          TableNivelIdioma nivelIdioma = (TableNivelIdioma) alratro.getALRATRO().getTableNivelIdiomaDataSet().get(value);
          newRecord.setTableNivelIdiomaByIdNvlIntOral(nivelIdioma);
        }

        value = params.get(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().ID());
        if (value != null) {
          TableNivelIdioma nivelIdioma = (TableNivelIdioma) alratro.getALRATRO().getTableNivelIdiomaDataSet().get(value);
          newRecord.setTableNivelIdiomaByIdNvlProdOral(nivelIdioma);
        }

        // The insert returns the stored record. It is then reread through the RESTful executor by
        // its id, so the action response carries the same field set and calculated labels as the
        // grid rows.
        newRecord = (IdiomasIndividuo) response.getDataSet().insert(newRecord);
        response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));

      }

    }

    return response;
  }

  /**
   * Supplies languages for the detail form, keyed by code and labelled by name.
   */
  @OnAJAX("idiomas")
  public IJSONResponseComboBox getIdiomas() throws NumberFormatException, NetpaUserPreferencesException,
      ConfigurationException, DataSetException {

    JSONResponseDataSetComboBox<IdiomasDic> response = new JSONResponseDataSetComboBox<IdiomasDic>(alratro.getALRATRO().getIdiomasDicDataSet(), "idioma", false);
    response.setKeyField("sigla");

    String idIndividuo = null;
    // A non-student leaves idIndividuo null, so the exclusion filter below is skipped and every
    // language is offered.
    if (getIsAluno()) {
      Alunos aluno = (Alunos) alratro.getCSE().getAlunosDataSet().query()
          .equals(Alunos.FK().id().CODECURSO(), getCodigoCursoUtilizador())
          .equals(Alunos.FK().id().CODEALUNO(), getCodigoAlunoUtilizador()).singleValue();
      // Assumes the current student's record exists; the individual id taken from it drives the
      // exclusion filter.
      idIndividuo = aluno.getIndividuo().getIdIndividuo().toString();
    }
    // The filter applies when "update" is absent or exactly "false". Any other value, such as
    // "true", lists every language, so the language already saved on a record being edited stays
    // selectable.
    if ((idIndividuo != null)
        && (("false".equals(context.getRequest().getParameter("update"))) || (context.getRequest()
            .getParameter("update") == null))) {
      // Raw SQL filter against the dataset's root alias this_, with the individual id concatenated
      // into the text. It hides languages this individual already has a record for.
      response.addFilter(new Filter(FilterType.SQL,
          " this_.SIGLA NOT IN (SELECT IDIOMA FROM IDIOMAS_INDIVIDUO WHERE ID_INDIVIDUO = "
              + idIndividuo + ")"));
    }

    return response;
  }

  /**
   * Same language list without any exclusion, used by the filter form.
   */
  @OnAJAX("idiomasFiltro")
  public IJSONResponseComboBox getIdiomasFiltro() throws NumberFormatException {

    JSONResponseDataSetComboBox<IdiomasDic> response = new JSONResponseDataSetComboBox<IdiomasDic>(alratro.getALRATRO().getIdiomasDicDataSet(), "idioma", false);
    response.setKeyField("sigla");
    return response;
  }

  /**
   * Read from the user preferences on each call. Every endpoint above that branches on role calls
   * it.
   */
  public Boolean getIsAluno() throws NetpaUserPreferencesException, ConfigurationException {
    return NetpaUserPreferences.getUserPreferences(context).isAluno();
  }

  /**
   * Each level endpoint lists the whole level table. It builds its own calculated label from
   * "nivel,categoria" joined by " - ", and passes that label's name and a per-skill second name to
   * the combo box.
   */
  @OnAJAX("niveisCompreensaoOral")
  public IJSONResponseComboBox getNiveisCompreensaoOral() {

    JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>(alratro.getALRATRO().getTableNivelIdiomaDataSet(), "compreensaoOralCalc", "descCompOral");

    response.addCalculatedField("compreensaoOralCalc", new ConcatenateFields("nivel,categoria",
        " - "));
    return response;
  }

  /**
   * Same construction as the oral comprehension combo, with the writing label names.
   */
  @OnAJAX("niveisEscrita")
  public IJSONResponseComboBox getNiveisEscrita() {

    JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>(alratro.getALRATRO().getTableNivelIdiomaDataSet(), "escritaCalc", "descEscrita");

    response.addCalculatedField("escritaCalc", new ConcatenateFields("nivel,categoria", " - "));
    return response;
  }

  /**
   * Same construction, with the oral interaction label names.
   */
  @OnAJAX("niveisInteracaoOral")
  public IJSONResponseComboBox getNiveisInteracaoOral() {

    JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>(alratro.getALRATRO().getTableNivelIdiomaDataSet(), "interacaoOralCalc", "descIntOral");

    response.addCalculatedField("interacaoOralCalc", new ConcatenateFields("nivel,categoria",
        " - "));
    return response;
  }

  /**
   * Same construction, with the reading label names.
   */
  @OnAJAX("niveisLeitura")
  public IJSONResponseComboBox getNiveisLeitura() {

    JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>(alratro.getALRATRO().getTableNivelIdiomaDataSet(), "leituraCalc", "descLeitura");

    response.addCalculatedField("leituraCalc", new ConcatenateFields("nivel,categoria", " - "));
    return response;
  }

  /**
   * Same construction, with the oral production label names.
   */
  @OnAJAX("niveisProducaoOral")
  public IJSONResponseComboBox getNiveisProducaoOral() {

    JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>(alratro.getALRATRO().getTableNivelIdiomaDataSet(), "producaoOralCalc", "descProdOral");

    response.addCalculatedField("producaoOralCalc", new ConcatenateFields("nivel,categoria",
        " - "));
    return response;
  }

}
