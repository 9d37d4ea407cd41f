/*
 * Stage that serves the published FUC document for a course unit, identified by the discipline
 * code, institution code and school year request parameters. The document handler looks the FUC up
 * through FichaRules, then picks which stored document id to return. Anonymous users get the
 * public document. Logged-in staff get the private one when it exists, and otherwise any logged-in
 * user gets the semi-private one when it exists. Every failure, including a missing FUC, surfaces
 * as FucException, which the error view maps to the FUC error page.
 */
package pt.bratevex.alratro.entities.fuc.home;

import com.google.inject.Inject;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnDocument;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.ErrorView;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.ViewObject;
import pt.bratevex.dif.presentation.documents.DocumentResponseRepositoryImpl;
import pt.bratevex.dif.presentation.documents.IDocumentResponse;
import pt.bratevex.dif.rules.IRulesManager;
import pt.bratevex.alratro.entities.fuc.FucException;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.fuc.Fuc;
import pt.bratevex.alratro.model.rules.fuc.FichaRules;
import pt.bratevex.alratro.users.preferences.NetpaPreferences;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferences;

@StageDefinition(name = "Ficha da Unidade Curricular",
service = "fuchomeservice")
public class FichaUnidadeCurricular {
	
	@Parameter
	protected String anoLectivo;
	
	@Parameter
	protected Long codeDiscip;
	
	@Parameter
	protected Long codInstituic;
	
	@Context 
	IDIFContext						context;
	
	@ErrorView(
			target = "fuc/error.jsp",
			exceptions = {"pt.bratevex.alratro.entities.fuc.FucException"}	
		)	 
	ViewObject errorPage;
	
	@InjectMessages
	Map<String, String>				messages;
	
	@Inject
	protected IRulesManager rulesManager;	
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@OnDocument("publicacaoFUC")	
	public IDocumentResponse getPublicacaoFUC( IDIFContext context )
		throws FucException{
		
		DocumentResponseRepositoryImpl response = null;
		Long id = null;
		
		try {	
			
			FichaRules fichaRules = FichaRules
					.getInstance(alratro, "docentes");
			
			Fuc fuc = fichaRules.getFUC(codeDiscip, codInstituic, anoLectivo);	
						
			if (fuc == null){
				
				// The message is recorded as the errorMessage stage result as well as carried in
				// the thrown exception.
				context.addStageResult("errorMessage", messages
						.get("naoExisteFuc"));
				
				throw new FucException(messages.get("naoExisteFuc"),
						messages.get("naoExisteFuc"));
			}
			
			id = fuc.getIdDocumento();		
			
			//Verificar o estado se o documento so pode ser consultado na area privada
			
			if (context.getSession().isLogged()){
				
				NetpaPreferences prefs = NetpaUserPreferences.getUserPreferences(context);

				// Staff with no private document fall through to the semi-private check, and if
				// neither is set, the public id read above stays.
				if (prefs.isFuncionario() && fuc.getIdDocumentoPrivado() != null) 					
					id = fuc.getIdDocumentoPrivado();
				else if (fuc.getIdDocumentoSemiprivado() != null)
					id = fuc.getIdDocumentoSemiprivado();
			}
			
			response = new DocumentResponseRepositoryImpl(id);			
			
			return response;
			
		}catch (Exception e){			
			// The FucException thrown for a missing FUC is also caught here and wrapped in a new
			// FucException.
			throw new FucException(e);
		}			
	}

}
