/*
 * Research-mode variant of the teacher list stage. Init sets modoInvestigacao to S, so the
 * inherited listaDocentes grid shows only teachers with production records. A second grid,
 * listaDocentesSelecionar, lists teachers with none so that one can be picked. Its query repeats
 * the parent's institution and activity filters but reads its own filterformSelecionar parameters
 * and matches a numeric filter as an exact code. Each row's selection column records the teacher
 * in a session map keyed by code and links to GestaoProducoesDocente with that code.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.Sort;
import pt.bratevex.dif.model.dataset.SortMode;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields.InfoDocenteCalcField;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.rules.netpa.config.NetpaConfiguration;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.ConfigurationException;

@StageDefinition(name = "Lista de investiga\u00e7\u00e3o", service = "gestaoinvestigacaodocentesservice")
@View(target = "csdnet/funcionario/gestaodocentes/listaDocentes.jsp")
@Callback
public class ListaInvestigacao extends ListaDocentes{
	
	/**
	 * Same S/N/A meaning as filterActivo, but bound to the selection grid's form, so the two grids
	 * filter independently.
	 */
	@Parameter(linkToForm = "filterformSelecionar", defaultValue = "S")
	public String filterActivoSelecionar;
	/**
	 * A value that parses as a Long is matched exactly against CD_DOCENTE; any other value is a
	 * case-insensitive substring match on the name.
	 */
	@Parameter(linkToForm = "filterformSelecionar")
	public String filterDocenteSelecionar;


	@OnAJAX("listaDocentesSelecionar")
	public IJSONResponse getListaDocentesSelecionar() throws NetpaUserPreferencesException, ConfigurationException 
	{

		
		String[] fields = new String[] {
				"codeFuncionario",
				"nome"
				
		};

		String sql = "SELECT CD_DOCENTE AS codeFuncionario, ACTIVO, NOME AS nome, ID_INDIVIDUO AS idIndividuo FROM VWDOCENTE VWD WHERE 1 = 1 ";
		
		
		if(NetpaConfiguration.getInstance().getMultiInstituicaoActiva())
		{
			String instituicoes = NetpaUserPreferences.getUserPreferences(context).getInstituicoesFuncionario();
			if(instituicoes==null)//caso n\u00e3o exista para vizualizar nenhuma insti
			{
				instituicoes = " ('-1')";
			}
			else
			{
				String newInstituicoesStr = "";
				String[] instituicoesSplited = instituicoes.split(",");
				for (String instituic : instituicoesSplited) {
					newInstituicoesStr = newInstituicoesStr+"'"+instituic.replace("'", "''")+"',";
				}
				newInstituicoesStr = newInstituicoesStr.substring(0,newInstituicoesStr.length()-1);
				instituicoes ="("+newInstituicoesStr+")";
				}

			sql += " AND (CD_INSTITUICAO IS NULL OR CD_INSTITUICAO IN "+instituicoes+"  ) ";
		}
		
		if(StringUtils.isNotBlank(filterDocenteSelecionar)){
			try
			{
				// Parsing through Long validates and normalises the code, e.g. 007 becomes 7, so
				// only digits and an optional sign reach the SQL; a parse failure sends the text
				// to the name match instead.
				filterDocenteSelecionar = new Long(filterDocenteSelecionar).toString();
				sql += " AND VWD.CD_DOCENTE = "+filterDocenteSelecionar;
			}
			catch (Exception e)
			{
				// Single quotes are doubled before the text is placed in the LIKE pattern.
				sql += " AND UPPER(VWD.NOME) like UPPER('%"+filterDocenteSelecionar.replace("'", "''")+"%') ";
			}
		}
		
		// only teachers without any production yet
		sql += " AND ( SELECT COUNT(ID_DOCENTE) FROM PRODUCAO WHERE ID_DOCENTE = CD_DOCENTE  ) = 0 ";
		
		// Appended after the no-production condition; a blank value or A/a leaves activity
		// unrestricted.
		if(StringUtils.isNotBlank(filterActivoSelecionar) && !filterActivoSelecionar.equalsIgnoreCase("a"))
		{
			sql += " AND ACTIVO = '"+filterActivoSelecionar.toUpperCase().replace("'", "''")+"'";
		}
		
		
		
		SQLDataSet ds = new SQLDataSet(this.alratro.getSession(), sql, SQLDialect.ORACLE);
		

		JSONResponseDataSetGrid<GenericBeanAttributes> response = new JSONResponseDataSetGrid<>(ds, fields);

		response.addCalculatedField("infoDocenteCalc", new InfoDocenteCalcField(context.getSession(), "nome"));
		response.addCalculatedField("selecionarCalc", new SelecionarDocenteAdicionar(context.getSession(), stageMessages));

		response.addDefaultSort(new Sort(SortMode.ASCENDING, "nome"));

		return response;
	}
	
	/**
	 * Switches the inherited grid into research mode when the stage initialises.
	 */
	@Init
	protected void init()
	{
		 this.setModoInvestigacao("S");
	}
	
	
	/**
	 * Selection column for the listaDocentesSelecionar grid; rendering a row also registers that
	 * teacher in the session map under DOCENTE_AUTHORIZATION_LIST_SESSION_ID.
	 */
	public class SelecionarDocenteAdicionar extends AbstractCalcField {

		Map<String, String> messages;
		IDIFSession session;
		

		public SelecionarDocenteAdicionar(IDIFSession session, Map<String, String> messages) {
			this.session = session;
			this.messages = messages;
		}

		@Override
		public String getOrderByField() {
			return null;
		}

		@Override
		public String getValue(Object record, String calcFieldID) {
			GenericBeanAttributes generic = (GenericBeanAttributes)record;
			
			
			String nome ="";
			Long codeFuncionario = 0L;
			
			
			// Code and name come from a Funcionarios entity or, otherwise, from the row's
			// codeFuncionario and nome attributes.
			if(record instanceof Funcionarios)
			{
				Funcionarios funcionario = (Funcionarios)record;

                codeFuncionario = funcionario.getCodeFuncionario();
                nome = funcionario.getIndividuo().getNome();
			} 
			else
			{
				GenericBeanAttributes genericBean = (GenericBeanAttributes)record;
				// codeFuncionario is cast to BigDecimal and narrowed to a long key, so a null
				// value or another numeric type throws here.
				codeFuncionario =((BigDecimal) genericBean.getAttribute("codeFuncionario")).longValue();
				nome =  genericBean.getAttributeAsString("nome");
			}

			

			
			// The map is created on first use and stored back on every call, so it collects every
			// teacher rendered in the session, not only the one selected; a repeated code just
			// overwrites its name.
			@SuppressWarnings("unchecked")
			Map<Long, String> authorizationList = (Map<Long, String>) session.getAttribute(DOCENTE_AUTHORIZATION_LIST_SESSION_ID);
			if (authorizationList == null) {
				authorizationList = new HashMap<Long, String>();
			}
			authorizationList.put(codeFuncionario, nome);

			session.addAttribute(DOCENTE_AUTHORIZATION_LIST_SESSION_ID, authorizationList);

			
			
			
			
			
			// The link targets GestaoProducoesDocente with codeDocente taken from the row's
			// codeFuncionario, and the selecionar message is used for both label and title.
			return TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters("GestaoProducoesDocente","codeDocente="+generic.getAttributeAsString("codeFuncionario")), "selecionarAction", stageMessages.get("selecionar"), stageMessages.get("selecionar"), null, null);
		}
	}

}
