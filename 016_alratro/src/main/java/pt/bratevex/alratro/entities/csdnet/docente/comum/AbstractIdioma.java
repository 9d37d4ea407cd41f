/*
 * Serves the AJAX endpoints behind the teacher language screen. A grid lists each person's
 * languages with five skill levels and creates a new record when a POST body arrives. Combo boxes
 * feed the form with languages and skill levels. Access rules from AbstractServicoDocente decide
 * which teacher's rows are shown and who owns a new record, and the same priority is used in
 * several places: the logged-in teacher first, then the selected teacher, then request data. Form
 * fields bound below carry the filter and detail-form values into these handlers.
 */
package pt.bratevex.alratro.entities.csdnet.docente.comum;

import java.text.ParseException;
import java.util.Map;

import org.hibernate.HibernateException;

import pt.bratevex.dif.controller.objects.RESTAction;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.exception.InternalFrameworkException;
import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.dataset.UnsupportedDataSetFeature;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.ConcatenateFields;
import pt.bratevex.alratro.ALRATROException;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.IdiomasIndividuo;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TableNivelIdioma;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.config.ConfigurationException;

/**
 * Holds the form-bound parameters for the language list and detail form. Its AJAX handlers read
 * those parameters together with the teacher context inherited from AbstractServicoDocente.
 */
public class AbstractIdioma extends AbstractServicoDocente  {

	/**
	 * Teacher code from the detail form. getIdiomasDic falls back to it only when the inherited
	 * teacher code is empty and the user is not a teacher.
	 */
	@Parameter(
			linkToForm = "idiomaDet",
			constraints = "required"
	)
	 protected Long campoDocente;

	@Parameter(
			linkToForm = "idiomaDet",			
			constraints = "required"
	)	
	 protected String campoIdioma;

	/**
	 * Session-scoped, so the language filter chosen in the filter form stays active across later
	 * grid requests until it is changed.
	 */
	@Parameter(
			linkToForm = "filterForm",
			scope = ParameterScope.SESSION
	)
	 protected String filtroIdioma;

	@Parameter(
			linkToForm = "idiomaDet"
	)	
	 protected String nivelCompreensaoOral;

	@Parameter(
			linkToForm = "idiomaDet"
	)	
	 protected String nivelEscrita;

	@Parameter(
			linkToForm = "idiomaDet"
	)	
	 protected String nivelIteracaoOral;

	@Parameter(
			linkToForm = "idiomaDet"
	)	
	 protected String nivelLeitura;

	@Parameter(
			linkToForm = "idiomaDet"
	)	
	 protected String nivelProducaoOral;

    /**
     * Returns the grouping column for the grid. When a single teacher's data is shown, either
     * because a teacher code is filled or because the user is a teacher, there is nothing to
     * group, so null is returned. Otherwise rows are grouped by the person's full name, and
     * getIdiomas also uses this value as a mandatory ascending sort.
     */
    public String getColunaAgrupadora() throws NetpaUserPreferencesException, ConfigurationException {

    	if (getCodeDocenteFilled() || getIsDocente())
    		return null;
    	else
		    return IdiomasIndividuo.FK().individuo().NAMECOMPLETO();
    }	
	
    /**
     * Builds the language grid. It selects the listed columns, joins the related tables, adds
     * display fields and filters, then sorts. If the request is a POST with a non-empty body, it
     * creates the record and returns the stored row as the action response.
     */
    @OnAJAX("idiomas")
	public IJSONResponse getIdiomas() throws HibernateException, IdentityManagerException, NetpaUserPreferencesException, InternalFrameworkException, ALRATROException, DataSetException, ParseException, ConfigurationException {
		
		// Each level relation contributes ID, NIVEL and CATEGORIA. The IDs are the keys that the
		// POST branch reads back from the request body.
		String fields[] = { 
				"id",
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
				IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().CATEGORIA(),
				IdiomasIndividuo.FK().individuo().funcionarioses().CODEFUNCIONARIO(),
				IdiomasIndividuo.FK().individuo().funcionarioses().DOCENTE() 
		};
		
		JSONResponseDataSetGrid<IdiomasIndividuo> response = new JSONResponseDataSetGrid<IdiomasIndividuo>((IDataSet) alratro.getALRATRO().getIdiomasIndividuoDataSet(), fields);

		// Turns on REST action handling for the grid.
		response.setHandleRESTActions(true, true, true, true, null);
		
		// Adicionar joins
		response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(IdiomasIndividuo.FK().individuo(), JoinType.NORMAL);
		response.addJoin(IdiomasIndividuo.FK().idiomasDic(), JoinType.NORMAL);		
		response.addJoin(IdiomasIndividuo.FK().individuo().funcionarioses(), JoinType.LEFT_OUTER_JOIN);
		
		// Calculated fields	
		response.addCalculatedField("compreensaoOralCalc", new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().NIVEL() + "," + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().CATEGORIA(), " - "));
		response.addCalculatedField("nivelLeituraCalc", new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().NIVEL() + "," + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlLeitura().CATEGORIA(), " - "));
		response.addCalculatedField("nivelIteracaoOralCalc", new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().NIVEL() + "," + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlIntOral().CATEGORIA(), " - "));
		response.addCalculatedField("nivelProducaoOralCalc", new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().NIVEL() + "," + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlProdOral().CATEGORIA(), " - "));
		response.addCalculatedField("nivelEscritaCalc", new ConcatenateFields(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().NIVEL() + "," + IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlEscrita().CATEGORIA(), " - "));
        
		// Filter
        response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().funcionarioses().DOCENTE(), FilterType.EQUALS, "S"));

        // A selected teacher code takes priority. A logged-in teacher otherwise sees only their
        // own rows. Users in neither case get no per-teacher restriction here.
        if (codeDocente != null) {
			response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().funcionarioses().CODEFUNCIONARIO(), FilterType.EQUALS, codeDocente.toString()));
		} else if (getIsDocente()) {
			response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().funcionarioses().CODEFUNCIONARIO(), FilterType.EQUALS, getCodigoDocente().toString()));
        }
        
        // A numeric filter is normalised through Long and matched exactly against the employee
        // code, so "0042" becomes "42". Any other text fails to parse and falls into the catch,
        // where it is matched as a substring of the name, so "Silva" becomes LIKE "%Silva%".
        if (filtroDocente != null) {
        	try {
        		filtroDocente = new Long(filtroDocente).toString();

        		response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().funcionarioses().CODEFUNCIONARIO(), FilterType.EQUALS, filtroDocente));
        	} catch (Exception e) {
        		response.addFilter(new Filter(IdiomasIndividuo.FK().individuo().NOME(), FilterType.LIKE, "%" + filtroDocente + "%"));
        	}        	
        } 
        
        if (filtroIdioma != null) {
        	// No wildcards are added, so the value from the filter combo matches the stored SIGLA
        	// exactly unless it contains LIKE wildcards itself.
        	response.addFilter(new Filter(IdiomasIndividuo.FK().idiomasDic().SIGLA(), FilterType.LIKE, filtroIdioma));
        }
        
        if (getColunaAgrupadora() != null )
        	response.addMandatorySort(new Sort(SortMode.ASCENDING, getColunaAgrupadora()));        
        
		Map<String, String> params = response.getBeanAttributesFromJSONRequestBody(context);
		
		// Creation runs only for a POST whose body produced at least one attribute. Any other
		// action, or an empty body, returns the grid unchanged.
		if (RESTAction.POST.equals(context.getRequest().getRestAction()) && params.size() > 0) {
			
			// The owner follows the same priority as the list filter: the logged-in teacher, then
			// the selected teacher code, then the employee code sent in the body.
			String codDocente = null;

			if (getIsDocente()) {
				codDocente = getCodigoDocente();
			} else {
				if (codeDocente != null)
					codDocente = codeDocente.toString();
				else
					codDocente = params.get(IdiomasIndividuo.FK().individuo().funcionarioses().CODEFUNCIONARIO()); 
			}
			
			// Resolves the person through the funcionario join on the chosen employee code.
			// singleValue expects at most one match.
			Individuo individuo = (Individuo) alratro.getALRATRO().getIndividuoDataSet().query().
					addJoin(Individuo.FK().funcionarioses(), JoinType.NORMAL).
					equals(Individuo.FK().funcionarioses().CODEFUNCIONARIO(), codDocente).
					singleValue();
			
			IdiomasIndividuo newRecord = new IdiomasIndividuo();
			newRecord.setIndividuo(individuo);
			
			// The language comes in as its SIGLA and is looked up in the dictionary by that key. A
			// missing key leaves the language unset.
			String value = params.get(IdiomasIndividuo.FK().idiomasDic().SIGLA());
			if (value != null) {
				IdiomasDic idiomaDic = (IdiomasDic) alratro.getALRATRO().getIdiomasDicDataSet().query().equals("sigla", value).singleValue();
				newRecord.setIdiomasDic(idiomaDic);
			}
			
			// Each skill level is resolved by its ID. Levels absent from the body stay unset,
			// which the left outer joins in the list tolerate.
			value = params.get(IdiomasIndividuo.FK().tableNivelIdiomaByIdNvlCompOral().ID());
			if (value != null) {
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
				
			// The record returned by insert replaces the local one, and its id is used to read the
			// stored row back as the POST response.
			newRecord = (IdiomasIndividuo) response.getDataSet().insert(newRecord);
			response.setActionResponse(response.getRESTfulExecutor().get(newRecord.getAttributeAsString("id")));

		}		
        
		return response;
	}

	/**
	 * Fills the language combo for the detail form, keyed by SIGLA and labelled by idioma.
	 */
	@OnAJAX("idiomasDic")
	public IJSONResponseComboBox getIdiomasDic() throws NumberFormatException, NetpaUserPreferencesException, ConfigurationException, UnsupportedDataSetFeature, DataSetException {
		JSONResponseDataSetComboBox<IdiomasDic> response = new JSONResponseDataSetComboBox<IdiomasDic>((IDataSet) alratro.getALRATRO().getIdiomasDicDataSet(), "idioma", false);
		response.setKeyField("sigla");
				
		// This local variable hides the inherited codeDocente field for the rest of the method. It
		// is resolved from the inherited teacher code, then from campoDocente, and it is
		// overridden when the user is a teacher.
		Long codeDocente = null;
		
		if (super.getCodeDocente() != null)
			codeDocente = new Long(super.getCodeDocente());
		
		if (codeDocente == null)
			codeDocente = campoDocente;
		
		if (getIsDocente()) {
			codeDocente = new Long(getCodigoDocente().toString());
		}
		
		// Não considerar na listagem os idiomas que já estão presentes
		if (codeDocente != null && ("false".equals(context.getRequest().getParameter("update")) || context.getRequest().getParameter("update") == null)) {
			// Languages already registered for the teacher are left out when the "update"
			// parameter is absent or "false". With any other value, such as "true", the full list
			// is returned, so a record being edited still finds its own language.
			response.addFilter(new Filter(FilterType.SQL, " this_.SIGLA NOT IN (SELECT IDIOMA FROM ALRATRO.T_IDIOMAS_INDIVIDUO WHERE ID_INDIVIDUO = ( SELECT ID_INDIVIDUO FROM FUNCIONARIOS WHERE CD_FUNCIONARIO = " + codeDocente  + ")) "));
		}
		
		return response;
	}
	
	@OnAJAX("idiomasDicCompreencaoOral")
	public IJSONResponseComboBox getIdiomasDicCompreencaoOral() {
		// The level combos (this one and those for writing, interaction, reading and production)
		// all read the same level table. Each labels its options with a calculated "nivel -
		// categoria" field under its own name.
		JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>((IDataSet) alratro.getALRATRO().getTableNivelIdiomaDataSet(), "compreensaoOralCalc", "descCompOral");
				
		response.addCalculatedField("compreensaoOralCalc", new ConcatenateFields("nivel,categoria", " - "));
		
		return response;
	}
	
	@OnAJAX("idiomasDicEscrita")
	public IJSONResponseComboBox getIdiomasDicEscrita() {
		JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>((IDataSet) alratro.getALRATRO().getTableNivelIdiomaDataSet(), "escritaCalc", "descEscrita");
				
		response.addCalculatedField("escritaCalc", new ConcatenateFields("nivel,categoria", " - "));
		
		return response;
	}
	
	@OnAJAX("idiomasDicFiltro")
	public IJSONResponseComboBox getIdiomasDicFiltro() throws NumberFormatException, NetpaUserPreferencesException {
		// Matches getIdiomasDic without the exclusion filter, so the filter combo always offers
		// every language, keyed by SIGLA as filtroIdioma expects.
		JSONResponseDataSetComboBox<IdiomasDic> response = new JSONResponseDataSetComboBox<IdiomasDic>((IDataSet) alratro.getALRATRO().getIdiomasDicDataSet(), "idioma", false);

		// A chave do combo passa a ser a sigla do idioma
		response.setKeyField("sigla");
		
		return response;
	}
	
	@OnAJAX("idiomasDicInteracaoOral")
	public IJSONResponseComboBox getIdiomasDicInteracaoOral() {
		JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>((IDataSet) alratro.getALRATRO().getTableNivelIdiomaDataSet(), "interacaoOralCalc", "descIntOral");
				
		response.addCalculatedField("interacaoOralCalc", new ConcatenateFields("nivel,categoria", " - "));
		
		return response;
	}
	
	@OnAJAX("idiomasDicLeitura")
	public IJSONResponseComboBox getIdiomasDicLeitura() {
		JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>((IDataSet) alratro.getALRATRO().getTableNivelIdiomaDataSet(), "leituraCalc", "descLeitura");
				
		response.addCalculatedField("leituraCalc", new ConcatenateFields("nivel,categoria", " - "));
		
		return response;
	}
	
	@OnAJAX("idiomasDicProducaoOral")
	public IJSONResponseComboBox getIdiomasDicProducaoOral() {
		JSONResponseDataSetComboBox<TableNivelIdioma> response = new JSONResponseDataSetComboBox<TableNivelIdioma>((IDataSet) alratro.getALRATRO().getTableNivelIdiomaDataSet(), "producaoOralCalc", "descProdOral");
				
		response.addCalculatedField("producaoOralCalc", new ConcatenateFields("nivel,categoria", " - "));
		
		return response;
	}
}
