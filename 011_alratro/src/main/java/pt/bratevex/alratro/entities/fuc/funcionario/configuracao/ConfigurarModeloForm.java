/*
 * Edits or creates one area of a model configuration and keeps the area's text in a CMS. When an
 * existing record is loaded, setParameterValuesFromRecord copies its fields into the crudform
 * parameters and fetches the text by contentId. On submit, setRecordWithParametersValues copies
 * the parameters back onto the record, with rules that depend on the area type L, P or G.
 * commitForm first runs validateAreaContent and publishes the summary, then hands off to the
 * superclass commit. beforeCommit keeps the CMS content in step with the area type and stores the
 * content id on the record. After a commit, doRedirectAfterCommit returns to ConfigurarModelo with
 * the search values.
 */
package pt.bratevex.alratro.entities.fuc.funcionario.configuracao;

import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.parameter.Rule;
import pt.bratevex.dif.dem.annotations.parameter.Rules;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.Init;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterError;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrorType;
import pt.bratevex.dif.exception.objects.ParameterException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDForm;
import pt.bratevex.dif.presentation.views.jsp.taglibs.objects.beans.Option;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.alratro.model.data.alratro.IdiomasDic;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.fuc.CategoriaArea;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.rules.fuc.FUCCMSRules;
import pt.bratevex.alratro.model.rules.fuc.Geradores;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;

@StageDefinition(id="configurarmodeloform",
                 name="Editar/Adicionar Área de Modelo FUCs",
                 service="funcionarioservice")
@View(target="fuc/funcionario/configuracao/configurarmodeloForm.jsp")
public class ConfigurarModeloForm extends AbstractCRUDForm<TableAreasFuc>  {
	
	@Parameter
	protected String anoLectivo;
	
	/**
	 * areaContent holds the text of free areas and areaContentGerador the text of generated areas.
	 * For type G, setRecordWithParametersValues copies the generator text into areaContent.
	 */
	@Parameter(linkToForm="crudform")
	protected String areaContent;
	
	@Parameter(linkToForm="crudform")
	protected String areaContentGerador;
	
	@Parameter(linkToForm="crudform", constraints="required")
	protected String categoriaArea;
	
	private FUCCMSRules cmsRules;

	@Parameter
	protected Long   codeInstituic;
	
	@Parameter
	protected Long configuracaoId;

	private ConfiguracaoRules configuracaoRules;
	
	@Parameter(linkToForm="crudform")
	protected String contentId;
	
	@Context
	protected IDIFContext context;
	
	@Parameter(linkToForm="crudform", constraints="required")
	protected String costumizavel;
	
	@Parameter(linkToForm="crudform", constraints="required")
	protected String costumizavelGerador;
	
	protected String currentUser;
	
	@Parameter(linkToForm="crudform")
	protected String dadosAutomaticos;
	
	@Parameter(linkToForm="crudform")
	protected String gerador;
	
	@Parameter(linkToForm="crudform")
	protected String idiomaGeracao;
	
	@Parameter(linkToForm="crudform", constraints="required,maxsize=150")
	protected String nomeArea;
	
	@Parameter(linkToForm="crudform")
	protected Long numberMaxCaracteres;
		
	@Parameter(linkToForm="crudform", constraints="required")
	protected String obrigatorio;
	
	@Parameter(linkToForm="crudform", constraints="required,max=9999,min=0")
	protected Long ordem;
	
	@Inject
	protected IRulesManager rulesManager;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	/**
	 * Declares which parameters go with each tipoArea value: L ties in the character limit, the
	 * customizable flag and the free text, while G ties in the generator fields and the language.
	 */
	@Parameter(linkToForm="crudform", constraints="required")
	@Rules({@Rule(ruleId="dependent", parameters="numberMaxCaracteres,costumizavel,areaContent"		, value="L:Livre"), 
		    @Rule(ruleId="dependent", parameters="gerador,areaContentGerador,costumizavelGerador,idiomaGeracao", value="G:Área Gerada")})
	protected String tipoArea;
	
	@Parameter(linkToForm="crudform", 
			   constraints="required"
	)
	protected String tituloVisivel;
	
	/**
	 * The summary is published again so the view keeps its descriptions. Type P areas keep no CMS
	 * text, so any existing content is deleted and its id cleared. For other types, content is
	 * inserted when there is no contentId and updated otherwise, and the id of the returned
	 * content is stored on the record.
	 */
	@Override
	protected void beforeCommit(TableAreasFuc areaFuc) throws Exception {
		publishSummary();
		
		if("P".equals(tipoArea) && contentId != null){
			getCmsRules().deleteContentInCms(contentId, context.getSession().getUser());
			areaFuc.setContentId(null);
		}
		else if(!("P".equals(tipoArea)) ){
			if(contentId == null){
				areaFuc.setContentId(getCmsRules().insertTableAreaFucContentInCms(context.getSession().getUser(),  areaContent, anoLectivo, codeInstituic, areaFuc).getId());
			}
			else{
				areaFuc.setContentId(getCmsRules().updateTableAreaFucContentInCms(context.getSession().getUser(), areaFuc, areaContent).getId());
			}
		}
		super.beforeCommit(areaFuc);
    }
	
    @Override
    @OnSubmit("crudform")
    public ViewObject commitForm() throws DataSetException {
    
    	// Validation runs first because it may discard or add errors before the superclass commit
    	// looks at them.
    	validateAreaContent();
    	
    	publishSummary();
        return super.commitForm();
    }
    
	/**
	 * The return to the list is requested through the context, and no view object is returned.
	 */
	protected ViewObject doRedirectAfterCommit() {
    	
    	Map<String, Object> params = new HashMap<String, Object>();
    	
    	// Dados de Pesquisa
		params.put("configuracaoId", 	configuracaoId);
		params.put("anoLectivo", 		anoLectivo);
		params.put("codeInstituic", 	codeInstituic);
				
		context.redirectTo(ConfigurarModelo.class.getSimpleName(), params);
		return null;
    }
    
	/**
	 * Builds a query-string tail by plain concatenation, so null values show up literally: with
	 * codeInstituic null the result contains "&codeInstituic=null".
	 */
	public String getBackParameters() {
		String result = "&anoLectivo="+anoLectivo+
				"&codeInstituic="+codeInstituic+
				"&configuracaoId="+configuracaoId;
		
		return result;
	}
	
	public List<Option<String>> getCategoriaAreaOptions() {
		return Option.mapToOptions(CategoriaArea.getAllWithDescription(messages));
	}
	
	/**
	 * On first call this obtains the FUCCMSRules group from the rules manager with the argument
	 * array {"docentes"}; later calls reuse it.
	 */
	protected FUCCMSRules getCmsRules() throws Exception {
		if ( cmsRules == null ) {
			cmsRules = (FUCCMSRules)rulesManager.getRuleGroupInstance(
					FUCCMSRules.class, new Object[]{"docentes"}		);
			
		}
		return cmsRules;
	}
		
	protected ConfiguracaoRules getConfiguracaoRules() throws Exception {
		if(configuracaoRules == null)
			configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
		return configuracaoRules;
	}
	
	@SuppressWarnings("unchecked")
	public IDataSet<TableAreasFuc> getDataSet() {
		return (IDataSet<TableAreasFuc>)(IDataSet<?>)alratro.getFUC().getTableAreasFucDataSet();
	}
	
	public String getGeradoresHelp() {
		return Geradores.getGeradoresHelp();
	}
	
	/**
	 * Each option's value is a generator enum name and its label is the message stored under that
	 * same name. Only these four generators are offered.
	 */
	public List<Option<String>> getGeradorOptions() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>(Geradores.Gerador.IDENFIFICACAO.name(), 	messages.get(Geradores.Gerador.IDENFIFICACAO.name() ) ) );
		result.add(new Option<String>(Geradores.Gerador.DET_UNID_CURRIC.name(), messages.get(Geradores.Gerador.DET_UNID_CURRIC.name() ) ));
		result.add(new Option<String>(Geradores.Gerador.CARGA_HORARIA.name(), 	messages.get(Geradores.Gerador.CARGA_HORARIA.name() ) ) );
		result.add(new Option<String>(Geradores.Gerador.DOCENTES.name(), 	    messages.get(Geradores.Gerador.DOCENTES.name() ) ) );
		return result;
	}
	
	/**
	 * Each option's value is a language's sigla, the same key setRecordWithParametersValues uses
	 * to load the IdiomasDic record.
	 */
	public List<Option<String>> getIdiomasOptions() throws DataSetException {
		return Option.listToOptions(alratro.getALRATRO().getIdiomasDicDataSet().query().asList(), 
								   "sigla",
								   "idioma");
	}
	
	public List<Option<String>> getSimNao() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("S", messages.get("sim")));
		result.add(new Option<String>("N", messages.get("nao")));
		return result;
	}
	
	/**
	 * These codes are the tipoArea values tested in beforeCommit, setRecordWithParametersValues
	 * and validateAreaContent.
	 */
	public List<Option<String>> getTiposArea() {
		List<Option<String>> result = new ArrayList<Option<String>>();
		result.add(new Option<String>("L", messages.get("areaLivre")));
		result.add(new Option<String>("P", messages.get("areaPlaneamento")));
		result.add(new Option<String>("G", messages.get("areaGerada")));
		return result;
		
	}
	
	@Init
	protected void init() {
		// areaContentGerador is read with getParameterRawValue rather than taken from normal
		// parameter binding.
		areaContentGerador = (String) context.getRequest().getParameterRawValue("areaContentGerador");
	}
	
	@OnAJAX("obtemGerador")
	public String obtemGerador() {
		// Returns whatever Geradores.getGerador gives for the idGerador request parameter.
		String idGerador = (String) context.getRequest().getParameter("idGerador");
		return Geradores.getGerador(idGerador);
	}
	
	/**
	 * Works like ConfigurarModelo.run, except that the year description is skipped when anoLectivo
	 * is null.
	 */
	private void publishSummary() throws DataSetException {
		if (anoLectivo != null)
			context.addStageResult("descAnoLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(anoLectivo));
		
		if (codeInstituic != null)
			context.addStageResult("descInstituicao", ((TableInstituic) alratro.getALRATRO().getTableInstituicDataSet().get(codeInstituic.toString())).getDescInstituic());
		else
			context.addStageResult("descInstituicao", messages.get("TODAS_INSTIUICAO"));
	}
	
	protected void setParameterValuesFromRecord(TableAreasFuc record) throws DataSetException {
		this.id = record.getId().toString();
		this.configuracaoId = record.getConfiguracao().getId();
		this.gerador = record.getGerador();
		this.nomeArea = record.getNomeArea();
		this.ordem = record.getOrdem();
		// The char flags become one-letter strings such as "S". setRecordWithParametersValues
		// reads them back with charAt(0).
		this.costumizavel = String.valueOf(record.getCostumizavel());
		this.obrigatorio = String.valueOf(record.getObrigatorio());
		this.tipoArea = record.getTipo();
		this.tituloVisivel = String.valueOf(record.getTituloVisivel());
		this.categoriaArea = record.getCategoria();
		this.numberMaxCaracteres = record.getNumberMaxCaracteres();
		this.contentId = record.getContentId();
		
		if(record.getIdiomasDic() != null)
			idiomaGeracao = record.getIdiomasDic().getSigla();
		
		if(this.contentId != null){
			// Obter conteudo do CMS
			try {
				// Any CMS failure is wrapped in DataSetException, the only checked exception this
				// method declares.
				this.areaContent = getCmsRules().getContentInCms(this.contentId, context.getSession().getUser());
			} catch (Exception e) {
				throw new DataSetException(e);
			}
		}
		
		// A record with a non-empty gerador is a generated area. For example, gerador "DOCENTES"
		// with CMS text X leaves areaContentGerador = X, areaContent = null and
		// costumizavelGerador equal to costumizavel.
		if (record.getGerador() != null && !"".equals(record.getGerador())) {
			dadosAutomaticos = "S";
			this.areaContentGerador = areaContent;
			areaContent = null;
			costumizavelGerador = costumizavel;
		} else
			dadosAutomaticos = "N";
	}
	
	protected TableAreasFuc setRecordWithParametersValues(TableAreasFuc record) throws DataSetException {
		if(this.id != null)
			 record.setId(new Long(this.id));
		
		// The configuration is loaded with configuracaoId as a string key, so configuracaoId must
		// be set before this runs.
		record.setConfiguracao((Configuracao) alratro.getFUC().getConfiguracaoDataSet().get(this.configuracaoId.toString()));
		record.setGerador(this.gerador);
		record.setNomeArea(this.nomeArea);
		record.setOrdem(this.ordem);
		// charAt(0) needs a non-empty value; the required constraint on tituloVisivel, obrigatorio
		// and the customizable fields is what supplies one.
		record.setTituloVisivel(this.tituloVisivel.charAt(0));
		record.setCategoria(this.categoriaArea);
		
		if("G".equals(tipoArea)){
			// beforeCommit sends areaContent to the CMS, so for type G it is the generator text
			// that gets stored.
			areaContent = areaContentGerador;
			record.setCostumizavel('N');
			record.setCostumizavel(costumizavelGerador.charAt(0));
			record.setNumberMaxCaracteres(null);
			if(idiomaGeracao != null){
				record.setIdiomasDic((IdiomasDic) alratro.getALRATRO().getIdiomasDicDataSet().get(idiomaGeracao));
			}
				
		}
		else if("P".equals(tipoArea)){
			record.setCostumizavel('N');
			record.setNumberMaxCaracteres(null);
			record.setIdiomasDic(null);
		}
		else{
			record.setNumberMaxCaracteres(this.numberMaxCaracteres);
			record.setCostumizavel(this.costumizavel.charAt(0));
			record.setIdiomasDic(null);
		}
		
		
		
		record.setTipo(this.tipoArea);
		record.setObrigatorio(this.obrigatorio.charAt(0));
		// publico is always set to "S", whatever the form contains.
		record.setPublico("S");
		
		return record;
	}
	
	@Override
	@Execute()
	public void start() throws DataSetException {
		publishSummary();
		super.start();
	}

	public void validateAreaContent(){
			
		// A free area that is customizable and has a name, order, title flag and mandatory flag
		// clears all errors. Otherwise, a non-customizable area with no content, or with just
		// "<br>", gets a MISSING error on areaContent, but only when no other error exists yet.
		if("L".equals(tipoArea) && nomeArea != null && !"".equals(nomeArea) && ordem != null && !"".equals(ordem) && tituloVisivel != null && obrigatorio != null && "S".equals(costumizavel))
			errors.discardAllErrors();
		else if("N".equals(costumizavel) && ( areaContent == null || "<br>".equals(areaContent)) && !errors.hasErrors()){
			ParameterError parameterError = new ParameterError((String) messages.get("conteudoObrigatorio"), ParameterErrorType.MISSING);
			try {
				errors.addParameterError("areaContent", parameterError);
			} catch (ParameterException e) {
				// If adding the error fails, the exception is only printed and the submit goes on
				// without that error.
				e.printStackTrace();
			}
		}
	}
	
}
