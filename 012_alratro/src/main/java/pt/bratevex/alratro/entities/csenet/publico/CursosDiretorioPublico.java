/*
 * Public stage that lists active, public courses in an Ajax grid. getCursos builds the course
 * query with institution and degree joins, fixed filters, an optional institution restriction from
 * the Netpa configuration, and filters taken from the four form parameters. getListaInstituicoes
 * supplies the institution value list used by the pinned institution filter. getYesNoAll supplies
 * the Bolonha options, whose A entry means no filter.
 */
package pt.bratevex.alratro.entities.csenet.publico;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterExtendedSQL;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Cursos;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Cursos nos diretorios publicos", service = "CursosDiretorioPublicoService")
@View(target = "csenet/publico/CursosDiretorioPublico.jsp")
@Callback
public class CursosDiretorioPublico {

    /**
     * The four filter fields are bound to the filterformSelecionar form and read by getCursos;
     * blank values add no filter.
     */
    @Parameter(linkToForm = "filterformSelecionar")
    public String filterBolonhaSelecionar;

    @Parameter(linkToForm = "filterformSelecionar")
    public String filterCursoSelecionar;

    @Parameter(linkToForm = "filterformSelecionar")
    public String filterGrau1Selecionar;

    @Parameter(linkToForm = "filterformSelecionar")
    public String filterInstituicaoSelecionar;

    @InjectALRATRO
    protected ISIGESInstance alratro;

    @InjectMessages
    Map<String, String> messages;

    @OnAJAX("cursos")
    public IJSONResponse getCursos()
            throws ConfigurationException {

        // Grid response over the Cursos dataset; everything below only configures its query and
        // columns before it is returned.
        JSONResponseDataSetGrid<Cursos> response = new JSONResponseDataSetGrid<Cursos>(Cursos.getDataSetInstance());

        response.setFields(Cursos.Fields.values());
        // Joined description columns from the institution and both degree relations; the left
        // outer joins below keep courses that lack any of them.
        response.addField(Cursos.FK().tableInstituic().DESCINSTITUIC());
        response.addField(Cursos.FK().tableGrausCursoByCdGrau1().DESCGRAU());
        response.addField(Cursos.FK().tableGrausCursoByCdGrau2().DESCGRAU());
        response.setHandleRESTActions(true, false, false, false, null);
		response.addJoin(Cursos.FK().tableInstituic(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Cursos.FK().tableGrausCursoByCdGrau1(), JoinType.LEFT_OUTER_JOIN);
		response.addJoin(Cursos.FK().tableGrausCursoByCdGrau2(), JoinType.LEFT_OUTER_JOIN);

        // Derived column: codePerIns values A, S and T decode to Anual, Semestral and Trimestral,
        // read as pairs from the list string.
        response.addCalculatedField("perodicidadeInscricao", new Decode("codePerIns", "A,Anual,S,Semestral,T,Trimestral"));
        response.addFilter(new Filter("codeActivo", FilterType.EQUALS, "S"));
        response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
        // When the configuration lists institution codes, the SQL fragment keeps courses with no
        // institution or with one of those codes; the list text is inserted into the SQL as given,
        // so it must already be a comma-separated list such as 1,3.
        String instituicoes = NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa();
        if(StringUtils.isNotEmpty(instituicoes)) {
	        String filtro = "({instituicao} is null or {instituicao} in ( "+instituicoes+"))";
	        response.addFilter(
	        		new FilterExtendedSQL(filtro, new String[]{"instituicao", Cursos.FK().tableInstituic().CODEINSTITUIC()})
	        );
        }

        response.addDefaultSort(new Sort(SortMode.ASCENDING, "nameCurso"));
        if (StringUtils.isNotBlank(filterCursoSelecionar)) {
            try {
                // Parsing is only a test: a numeric value such as 123 filters on the exact course
                // code, while text such as Eng fails to parse and filters the course name with
                // LIKE.
                Long.valueOf(filterCursoSelecionar);
                response.addFilter(new Filter(Cursos.FK().CODECURSO(), FilterType.EQUALS, filterCursoSelecionar));
            } catch (Exception e) {
                response.addFilter(new Filter(Cursos.FK().NAMECURSO(), FilterType.LIKE, filterCursoSelecionar));
            }
        }

        if (StringUtils.isNotBlank(filterInstituicaoSelecionar)) {
            response.addFilter(new Filter(Cursos.FK().tableInstituic().CODEINSTITUIC(), FilterType.EQUALS, filterInstituicaoSelecionar));
        }
        if (StringUtils.isNotBlank(filterGrau1Selecionar)) {
            response.addFilter(new Filter(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU(), FilterType.EQUALS, filterGrau1Selecionar));
        }

        // A is the all option, so it adds no Bolonha filter; S or N filter on the Bolonha code.
        if (StringUtils.isNotBlank(filterBolonhaSelecionar) && !"A".equals(filterBolonhaSelecionar)) {
            response.addFilter(new Filter(Cursos.FK().CODEBOLONHA(), FilterType.EQUALS, filterBolonhaSelecionar));
        }
        // Pinned filters expose institution, first degree and Bolonha in the grid; the institution
        // one takes its values from the instituicoes Ajax event below, and Bolonha defaults to A.
        response.addPinnedFilter(Cursos.FK().tableInstituic().CODEINSTITUIC()).lov("instituicoes").named(messages.get("instituicao"));
        response.addPinnedFilter(Cursos.FK().tableGrausCursoByCdGrau1().CODEGRAU()).named(messages.get("grau1"));
        response.addPinnedFilter(Cursos.FK().CODEBOLONHA()).lov(getYesNoAll(), "A");

        return response;
    }

    @OnAJAX("instituicoes")
	public IJSONResponse getListaInstituicoes() throws DataSetException, ConfigurationException {
		// Institution list for the pinned filter: public institutions only, narrowed by the same
		// configured code list as the course grid, here matched against codeInstituic.
		JSONResponseDataSetGrid<TableInstituic>			response		= new JSONResponseDataSetGrid<TableInstituic>(TableInstituic.getDataSetInstance());
		response.addFields(TableInstituic.Fields.values());
		response.addFilter(new Filter("codePublico", FilterType.EQUALS, "S"));
		String instituicoes = NetpaConfiguration.getInstance().getAlunosDestasInstituicoesPodemAcederNetpa();
        if(StringUtils.isNotEmpty(instituicoes)) {
	        String filtro = "({instituicao} is null or {instituicao} in ( "+instituicoes+"))";
	        response.addFilter(
	        		new FilterExtendedSQL(filtro, new String[]{"instituicao", "codeInstituic"})
	        );
        }
		return response;
	}

    /**
     * Options in the order S, N, A, labelled with the yes, no and all messages; A is the default
     * used by the pinned Bolonha filter.
     */
    public List<Option<String>> getYesNoAll() {
        List<Option<String>> options = new ArrayList<Option<String>>();
        Option<String> op;

        op = new Option<String>("S", messages.get("yes"));
        options.add(op);
        op = new Option<String>("N", messages.get("no"));
        options.add(op);
        op = new Option<String>("A", messages.get("all"));
        options.add(op);
        return options;
    }
}
