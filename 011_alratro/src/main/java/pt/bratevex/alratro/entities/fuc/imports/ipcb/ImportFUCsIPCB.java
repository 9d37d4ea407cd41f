/*
 * Stage that runs the FUC import, either synchronously on submit or in a background
 * ImportFUCsThread polled over AJAX. The importfucs AJAX call starts the thread once per session
 * and keeps it under the IMPORT_FUCS_THREAD session attribute. Every later call returns that same
 * thread's progress result. finishimportfucs clears the attribute, so the next importfucs call
 * starts a fresh import.
 */
package pt.bratevex.alratro.entities.fuc.imports.ipcb;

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

@StageDefinition( name = "Importar FUCs ISCSP", service = "funcionarioservice")
@View(target="fuc/imports/ipcb/importfucsipcb.jsp")
@Callback
public class ImportFUCsIPCB
{
	private static String IMPORT_FUCS_THREAD = "IMPORT_FUCS_THREAD";
	
	@Context
	protected IDIFContext				context;
	
	@InjectFuncionario
	protected FuncionarioUser			funcionarioUser;
	
	@InjectALRATRO
	protected ISIGESInstance			alratro;
	
	@OnAJAX("finishimportfucs")
	public String finishimportfucs()
	{
		// Only the session reference is dropped, and the thread object itself is not interrupted.
		context.getSession().addAttribute(IMPORT_FUCS_THREAD, null);
		return null;
	}

	@OnAJAX("importfucs")
	public ServerProcessResult importFUCs()
		throws NumberFormatException,
		NetpaUserPreferencesException,
		DataSetException,
		Exception
	{
		
		ImportFUCsThread thread = (ImportFUCsThread ) context.getSession().getAttribute(IMPORT_FUCS_THREAD);
		if (thread == null)
		{
			thread = new ImportFUCsThread(funcionarioUser, alratro);
			context.getSession().addAttribute(IMPORT_FUCS_THREAD, thread);
			
			thread.start();
		}
		// The running thread keeps updating this result, so repeated polls see its current and
		// total counts and its started, failed and ended flags.
		return thread.getResult();
	}
	
	@OnSubmit("importfucs")
	public void submit()
	{
		ImportFUCsThread thread = new ImportFUCsThread(funcionarioUser, alratro);
		
		// Calling run directly executes the import on the request thread. Because run catches its
		// own exceptions, the info message is added even when the import failed.
		thread.run();
		context.addResultMessage("info", "Importacao", "A importacao terminou", true);
	}


	
}
