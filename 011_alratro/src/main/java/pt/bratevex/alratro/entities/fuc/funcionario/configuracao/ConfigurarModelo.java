/*
 * Lists the areas of one model configuration in a grid and deletes areas on request. The "areas"
 * AJAX call asks ConfiguracaoRules for the areas of configuracaoId and returns them as JSON grid
 * rows with display columns added. The "delete" AJAX call removes one area inside open
 * transactions on both the content session and the ALRATRO session. run publishes descriptions of
 * the academic year and institution, plus the configuration id, before the superclass runs. Both
 * AJAX handlers share one ConfiguracaoRules instance, created on first use.
 */
package pt.bratevex.alratro.entities.fuc.funcionario.configuracao;

import com.google.inject.Inject;

import java.util.Map;

import org.hibernate.Session;

import pt.bratevex.dif.content.model.ContentManagerFactory;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.ajax.IJSONResponse;
import pt.bratevex.dif.presentation.views.jsp.entities.crud.AbstractCRUDDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetGrid;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Checked;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.Decode;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.alratro.entities.fuc.funcionario.configuracao.calcfields.DadosGeradorConfCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Configuracao;
import pt.bratevex.alratro.model.data.fuc.TableAreasFuc;
import pt.bratevex.alratro.model.data.alratro.TableInstituic;
import pt.bratevex.alratro.model.rules.fuc.CategoriaArea;
import pt.bratevex.alratro.model.rules.fuc.ConfiguracaoRules;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name="Configuração de Modelo FUCs",
                 service="FuncionarioService")
@View(target="fuc/funcionario/configuracao/configurarmodelo.jsp")
public class ConfigurarModelo extends AbstractCRUDDataSetGrid<TableAreasFuc> {
	
	/**
	 * These three search parameters use the same names that ConfigurarModeloForm puts in its
	 * redirect back to this stage, so renaming them breaks the return trip.
	 */
	@Parameter(linkToForm="searchForm")
	protected String anoLectivo;

	@Parameter(linkToForm="searchForm")
	protected Long   codeInstituic;

	@Parameter(linkToForm="searchForm")
	protected Long   configuracaoId;	
	
	/**
	 * Filled only by getConfiguracaoRules; read it through that method so it is never null.
	 */
	private ConfiguracaoRules configuracaoRules;
		
	@InjectMessages
	protected Map<String, String> messages;
	
    @Inject
    protected IRulesManager rulesManager;
    
    @InjectALRATRO
    protected ISIGESInstance alratro;

    /**
     * Returns an empty string when the delete succeeds. On failure it returns the error title
     * message and also adds an error result message to the context.
     */
    @OnAJAX("delete")
    public String deleteAJAX() {
		String ret = ""; // Ok
		
		Session session = ContentManagerFactory.getSession();
		// A new transaction is begun only when none is active, so beginTransaction is never called
		// on a transaction that is already running.
		boolean alreadyActive = session.getTransaction().isActive();
		if (!alreadyActive) {
			session.beginTransaction();
		}
		
		// The ALRATRO session has its own transaction; both are handled the same way so the delete
		// spans the content store and the ALRATRO data.
		Session alratroSession = alratro.getSession();
		boolean alreadyActiveAlratro = alratroSession.getTransaction().isActive();
		if(!alreadyActiveAlratro){
			alratroSession.beginTransaction();
		}
		
		try {
			// idToDelete comes from the superclass. A null or non-numeric value makes
			// Long.parseLong throw before anything is deleted, and the catch block then rolls back
			// both sessions.
			getConfiguracaoRules().eliminarAreasFuc(Long.parseLong(idToDelete), context.getSession().getUser());
			// The content session commits first; if the ALRATRO commit then fails, the content
			// changes are already committed and the rollback below reaches only the ALRATRO side.
			session.getTransaction().commit();
			alratroSession.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			alratroSession.getTransaction().rollback();
			// The client tells success from failure by whether this string is empty.
			ret = messages.get("erroRemoverConteudoTitle");// Error
			context.addResultMessage("error",
					messages.get("erroRemoverConteudoTitle"),
					messages.get("erroRemoverConteudoMessage")
					);
		}

		return ret;
	}
	
	
	public String getAnoLectivo() {
		return anoLectivo;
	}

	@OnAJAX("areas")
	public IJSONResponse getAreas() throws Exception {
		
		// These names fix which properties are serialised for each row. The second entry is built
		// from the class name: "Configuracao" + ".id" becomes "configuracao.id" once its first
		// letter is lowered.
		String[] fields = new String[] { 
				"id",
				StringUtils.toLowerFirstChar(Configuracao.class.getSimpleName()+".id"),
				"gerador",
				"nomeArea",
				"costumizavel",
				"obrigatorio",
				"tituloVisivel",
				"ordem",
				"contentId"
				};
				
		// getAreas(configuracaoId) limits the rows to the areas of the selected configuration.
		Query<TableAreasFuc> query = (Query<TableAreasFuc>) getConfiguracaoRules()
				.getAreas(configuracaoId).getResult();
		
		JSONResponseDataSetGrid<TableAreasFuc> response = new JSONResponseDataSetGrid<TableAreasFuc>(
				alratro.getFUC().getTableAreasFucDataSet(), 
				fields );
		
		// Campos Calculados
		response.addCalculatedField("obrigatorioCalc", 		new Checked("obrigatorio", "S", 		messages.get("gridObrigatorio"),      messages.get("gridNaoObrigatorio")));
		// Each Checked gets a field, the value "S" and two message labels, one for each state of
		// that flag.
		response.addCalculatedField("costumizavelCalc", 	new Checked("costumizavel", "S", 	messages.get("gridCostumizavel"), 	  messages.get("gridNaoCostumizavel")));
		response.addCalculatedField("dadosTituloVisivelCalc", 	new Checked("tituloVisivel", "S", messages.get("gridTituloAreaVisivel"),  messages.get("gridTituloAreaNaoVisivel")));
		// categoria is decoded through the same code-to-description map that the form offers as
		// its category options.
		response.addCalculatedField("categoriaCalc", 		new Decode("categoria", CategoriaArea.getAllWithDescription(
				messages)));
		
		response.addCalculatedField("geradorCalc", 			new DadosGeradorConfCalcField());

		response.setQuery(query);
		response.setHandleRESTActions(true, true, true, true, null);
		return response;
	}
	
	public Long getCodeInstituic() {
		return codeInstituic;
	}


	public Long getConfiguracaoId() {
		return configuracaoId;
	}
	
	/**
	 * On first call this creates the rules for the "docentes" argument; later calls reuse that
	 * instance.
	 */
	protected ConfiguracaoRules getConfiguracaoRules() throws Exception {
		if(configuracaoRules == null)
			configuracaoRules = ConfiguracaoRules.getInstance(alratro, "docentes");
		return configuracaoRules;
	}

	@SuppressWarnings("unchecked")
	public IDataSet<TableAreasFuc> getDataSet() {
		// The cast goes through IDataSet<?> so the dataset's declared type can be narrowed to
		// IDataSet<TableAreasFuc>.
		return (IDataSet<TableAreasFuc>)(IDataSet<?>)alratro.getFUC().getTableAreasFucDataSet();
	}
	
	@Override
	@Execute()
	public void run() throws DataSetException {
		context.addStageResult("descAnoLectivo", ALRATROStoredProcedures.getAnoLectivoDescription(anoLectivo));
		
		// The institution is looked up by its code as a string key. With no code, the
		// TODAS_INSTIUICAO message is shown instead.
		if (codeInstituic != null)
			context.addStageResult("descInstituicao", ((TableInstituic) alratro.getALRATRO().getTableInstituicDataSet().get(codeInstituic.toString())).getDescInstituic());
		else
			context.addStageResult("descInstituicao", messages.get("TODAS_INSTIUICAO"));
		
		context.addStageResult("configuracaoId", configuracaoId);
		
		// Stage results are added before the superclass run, so they are present alongside
		// whatever it produces.
		super.run();
	}
}
