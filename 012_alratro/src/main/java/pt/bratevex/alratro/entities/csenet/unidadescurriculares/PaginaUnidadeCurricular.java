/*
 * Shows and edits the public description of one curricular unit, the TableDiscip row chosen by the
 * request parameter codeDiscip. execute loads the row, publishes it as stage results together with
 * the edit flag and a published flag, and copies its text fields, in Portuguese and English pairs,
 * into the form-bound parameters. isPodeEditar decides permission: a teacher needs a regency
 * record of type "D" for this unit in the current academic year, and other staff may always edit.
 * submit writes the posted fields back only when isModoEdicao holds, then calls execute so the
 * page is rebuilt from what is now stored.
 */
package pt.bratevex.alratro.entities.csenet.unidadescurriculares;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.FormConfigurable;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entities.stages.AbstractALRATROStage;
import pt.bratevex.alratro.model.data.csd.RegDocente;
import pt.bratevex.alratro.model.data.cse.TableDiscip;
import pt.bratevex.alratro.model.data.cse.TableLectivo;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.rules.CSERules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

/**
 * The stage belongs to UnidadesCurricularesService and renders through the JSP named in the View
 * annotation.
 */
@StageDefinition(id = "PaginaUnidadeCurricular", name = "Página Unidade Curricular", service="UnidadesCurricularesService")
@View(
	target = "csenet/unidadescurriculares/PaginaUnidadeCurricular.jsp"
)



public class PaginaUnidadeCurricular extends AbstractALRATROStage
{
	public static final String FORM_CONFIG_ID			= "formPaginaUnidadeCurricular";
	/**
	 * The linkToForm parameters, the tableDiscip bean and the OnSubmit handler all use this form
	 * name, so they all bind to the same form.
	 */
	public static final String FORM_NAME				= "tableDiscipForm";
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "bibliografia")
	public String 		bibliografia;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "bibliografiaEn")
	public String 		bibliografiaEN;
	
	/**
	 * Identifies the unit and arrives through global request scope. execute and submit both load
	 * TableDiscip by it, and isPodeEditar compares its string form against the regency records.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	public Long 		codeDiscip;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "conteudo")
	public String 		conteudo;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "conteudoEn")
	public String 		conteudoEN;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "idiomaEnsino")
	public String 		idiomaEnsino;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "idiomaEnsinoEn")
	public String 		idiomaEnsinoEN;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "idiomaEnsinoIngles")
	public String 		idiomaEnsinoIngles;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "metodosAvaliacao")
	public String 		metodosAvaliacao;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "metodosAvaliacaoEn")
	public String 		metodosAvaliacaoEN;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "metodosEnsino")
	public String 		metodosEnsino;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "metodosEnsinoEn")
	public String 		metodosEnsinoEN;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "objetivosGerais")
	public String 		objetivosGerais;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "objetivosGeraisEn")
	public String 		objetivosGeraisEN;
	
	/**
	 * Holds the publication flag and, unlike the text fields, is not FormConfigurable; only the
	 * exact value "S" counts as published in execute.
	 */
	@Parameter(linkToForm = FORM_NAME, id = "pagDiscipPub")
	public String 		pagDiscipPub;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "requisitosFrequencia")
	public String 		requisitosFrequencia;
	
	@FormConfigurable
	@Parameter(linkToForm = FORM_NAME, id = "requisitosFrequenciaEn")
	public String 		requisitosFrequenciaEN;
	
	/**
	 * Bound to the same form, but execute overwrites it with the freshly loaded row, and submit
	 * writes from the individual parameter fields rather than from this bean.
	 */
	@ParameterBean(linkToForm = FORM_NAME)
	public TableDiscip 							tableDiscip;
	
	@Context
	protected IDIFContext				context;
	
	/**
	 * Requests edit mode, but it only takes effect through isModoEdicao, which also requires
	 * isPodeEditar.
	 */
	@Parameter(scope = ParameterScope.GLOBAL_REQUEST)
	protected Boolean editarConteudo;
	
	@InjectMessages
	protected Map<String, String> messages;
	
	/**
	 * Runs on display and again at the end of submit. Because each run reloads from the database,
	 * the form fields always show stored values, so edits posted in a refused submit are replaced
	 * by the stored text.
	 */
	@SuppressWarnings("unchecked")
	@Execute
	public void execute()
	{
		//Buscar table discip
		tableDiscip    	= TableDiscip.getInstance(codeDiscip);
		
		context.addStageResult("tableDiscip", tableDiscip);
		context.addStageResult("editarConteudo", editarConteudo);
		// Null or "N" both give false here, since only the exact string "S" yields true.
		context.addStageResult("paginaPublicada", "S".equals(tableDiscip.getPagDiscipPub()));
		
		// Pre-fills every Portuguese and English form parameter from the stored row so the edit
		// form opens with the current text.
		pagDiscipPub			=tableDiscip.getPagDiscipPub();
		idiomaEnsinoIngles		=tableDiscip.getIdiomaEnsinoIngles();
		bibliografia			=tableDiscip.getBibliografia();
		conteudo				=tableDiscip.getConteudo();
		idiomaEnsino			=tableDiscip.getIdiomaEnsino();
		metodosAvaliacao		=tableDiscip.getMetodosAvaliacao();
		metodosEnsino			=tableDiscip.getMetodosEnsino();
		objetivosGerais			=tableDiscip.getObjetivosGerais();
		requisitosFrequencia	=tableDiscip.getRequisitosFrequencia();
		bibliografiaEN			=tableDiscip.getBibliografiaEn();
		conteudoEN				=tableDiscip.getConteudoEn();
		idiomaEnsinoEN			=tableDiscip.getIdiomaEnsinoEn();
		metodosAvaliacaoEN		=tableDiscip.getMetodosAvaliacaoEn();
		metodosEnsinoEN			=tableDiscip.getMetodosEnsinoEn();
		objetivosGeraisEN		=tableDiscip.getObjetivosGeraisEn();
		requisitosFrequenciaEN	=tableDiscip.getRequisitosFrequenciaEn();

	}
	
	/**
	 * Builds the language choices from every IdiomasDic row returned by the query, using sigla as
	 * the option value and idioma as the label.
	 */
	public List<Option<String>> getIdiomas() throws DataSetException
	{
		 Query<IdiomasDic> query = IdiomasDic.getDataSetInstance().query();
		 return Option.listToOptions(query.asList(),"sigla", "idioma");
	}
	
	
	/**
	 * Yes/no choices use the values "S" and "N", the same codes tested on pagDiscipPub, with
	 * labels from the injected messages under the keys sim and nao.
	 */
	public List<Option<String>> getSimNao()
	{
		List<Option<String>> results = new ArrayList<Option<String>>();
		results.add(new Option("S",messages.get("sim")));
		results.add(new Option("N",messages.get("nao")));
		return results;
	}
		
	public boolean isModoEdicao() throws Exception
	{
		// Evaluated left to right, so editarConteudo is only checked when the user may edit; a null
		// value counts as not editing.
		return isPodeEditar() && Boolean.TRUE.equals(editarConteudo);
	}
	
	/**
	 * Reads edit permission from the logged user's NetPA preferences. With no preferences, or with
	 * a user who is neither teacher nor staff, the result stays false.
	 */
	public boolean isPodeEditar() throws Exception
	{
		boolean result = false;
		
		NetpaPreferences userPreferences =  NetpaUserPreferences.getUserPreferences(this.context);
		if(userPreferences != null) {
			// The teacher branch is tested first, so a user flagged as both teacher and staff gets
			// edit rights only through a matching regency record.
			if(userPreferences.isDocente()) {
				// Takes the current academic year from the CSE rules, so only this year's teaching
				// assignments are checked.
				TableLectivo lectivo =(TableLectivo)  CSERules.getInstance(alratro).getAnoLectivoActual().getResult();
				
				// Counts RegDocente rows that match the current year, this unit, this employee and
				// regency type "D", joined to the employee's individual record. Any count above
				// zero grants the right: for example, one such assignment gives a count of 1 and
				// therefore true.
				result = RegDocente.getDataSetInstance().query().
				equals(RegDocente.FK().tableLectivo().CODELECTIVO(),lectivo.getCodeLectivo()).
				equals(RegDocente.FK().tableDiscip().CODEDISCIP(),codeDiscip.toString()).
				equals(RegDocente.FK().funcionarios().CODEFUNCIONARIO(),userPreferences.getCodeFuncionario()).
				equals(RegDocente.FK().tableTipoRegencia().TIPO(),"D").
				addJoin(RegDocente.FK().funcionarios().individuo(), JoinType.NORMAL).count() > 0L;
			}
			else if(userPreferences.isFuncionario())
			{
				//O funcionário tem que ter acesso a esta página.. não é necessário fazer mais validações.
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Handles posts of the form. It reloads the row instead of trusting the bound bean, stamps the
	 * change date, overwrites every editable field with the posted value, empty or null included,
	 * and saves the row through the TableDiscip dataset.
	 */
	@OnSubmit(value = FORM_NAME)
	public void submit() throws Exception
	{
		if (isModoEdicao())
		{
			// substitui os dados existentes na BD pelos que foram editados
			TableDiscip tableDiscipInDB		= TableDiscip.getInstance(codeDiscip);
			tableDiscipInDB.setDateAltPagDiscip(new Date());
			tableDiscipInDB.setPagDiscipPub(pagDiscipPub);
			tableDiscipInDB.setIdiomaEnsinoIngles(idiomaEnsinoIngles);
			tableDiscipInDB.setBibliografia(bibliografia);
			tableDiscipInDB.setConteudo(conteudo);
			tableDiscipInDB.setIdiomaEnsino(idiomaEnsino);
			tableDiscipInDB.setMetodosAvaliacao(metodosAvaliacao);	
			tableDiscipInDB.setMetodosEnsino(metodosEnsino);
			tableDiscipInDB.setObjetivosGerais(objetivosGerais);
			tableDiscipInDB.setRequisitosFrequencia(requisitosFrequencia);
			tableDiscipInDB.setBibliografiaEn(bibliografiaEN);
			tableDiscipInDB.setConteudoEn(conteudoEN);
			tableDiscipInDB.setIdiomaEnsinoEn(idiomaEnsinoEN);
			tableDiscipInDB.setMetodosAvaliacaoEn(metodosAvaliacaoEN);
			tableDiscipInDB.setMetodosEnsinoEn(metodosEnsinoEN);
			tableDiscipInDB.setObjetivosGeraisEn(objetivosGeraisEN);
			tableDiscipInDB.setRequisitosFrequenciaEn(requisitosFrequenciaEN);
			TableDiscip.getDataSetInstance().update(tableDiscipInDB);
		}
		
		// Runs whether or not the update happened, so the page always redisplays the state held in
		// the database.
		execute();
	}
	

}
