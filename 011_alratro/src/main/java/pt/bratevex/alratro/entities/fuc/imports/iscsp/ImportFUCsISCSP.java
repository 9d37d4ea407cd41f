/*
 * Runs a FUC import as a stage with two entry points. The AJAX action starts the import on a
 * background thread, keeps that thread in the user session and returns its progress object on
 * every poll. The form submit runs the same import on the request thread and then adds a
 * completion message. A separate AJAX action clears the session slot, so the next poll starts a
 * fresh import.
 */
package pt.bratevex.alratro.entities.fuc.imports.iscsp;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnSubmit;
import pt.bratevex.dif.dem.annotations.alratro.InjectFuncionario;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.ServerProcessResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.users.FuncionarioUser;
import pt.bratevex.alratro.users.preferences.NetpaUserPreferencesException;

@StageDefinition(
	name = "Importar FUCs ISCSP", 
	service  = "funcionarioservice"
)
@View(
	target = "fuc/imports/iscsp/importfucsiscsp.jsp"
)
@Callback
public class ImportFUCsISCSP {
	
	/**
	 * Session key under which the running ImportFUCsThread is stored; importFUCs reads and fills
	 * it, and finishimportfucs clears it.
	 */
	private static String IMPORT_FUCS_THREAD = "IMPORT_FUCS_THREAD";
	
	@Context
	protected IDIFContext context;
	
	@InjectFuncionario
	protected FuncionarioUser funcionarioUser;
	
	@InjectALRATRO
	protected ISIGESInstance alratro;
	
	@OnAJAX("finishimportfucs")
	public String finishimportfucs() {
		
		// Storing null here makes the next importfucs call create and start a new thread; nothing
		// is returned to the page.
		context.getSession().addAttribute(IMPORT_FUCS_THREAD, null);
		
        return null;
	}
	
	
	@OnAJAX("importfucs")
	public ServerProcessResult importFUCs() throws NumberFormatException, NetpaUserPreferencesException, DataSetException, Exception {
        
		ImportFUCsThread thread = (ImportFUCsThread) context.getSession().getAttribute(IMPORT_FUCS_THREAD);
		
		// Only a poll that finds no stored thread starts one. Later polls get the same thread and
		// return its live result, so repeated calls do not start duplicate imports while it stays
		// in the session.
		if(thread == null){
			
			thread = new ImportFUCsThread(funcionarioUser, alratro);
			context.getSession().addAttribute(IMPORT_FUCS_THREAD, thread);
			thread.start();
		} 
		
		return thread.getResult();
    }
	
	
	@OnSubmit("importfucs")
	public void submit() {
        
		ImportFUCsThread thread = new ImportFUCsThread(funcionarioUser, alratro);
		
		// run() is called directly, not start(), so the import blocks this request. run catches
		// its own exceptions, so the message below is added whether the import succeeded or
		// failed.
		thread.run();
		
		context.addResultMessage("info", "Importacao", "A importacao terminou", true);
    }
}
