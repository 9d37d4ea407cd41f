/*
 * Drives the FUC import from the view in two ways: an AJAX action that starts an ImportFUCsThread
 * in the background and is polled for its progress, and a form submit that runs the same import on
 * the request thread. The running thread is kept in the user session under one key, so successive
 * AJAX calls reach the same ServerProcessResult until the finish action clears that key.
 */
package pt.bratevex.alratro.entities.fuc.imports.isegi;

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
  service = "funcionarioservice"
)
@View(target = "fuc/imports/isegi/importfucsisegi.jsp")
@Callback
public class ImportFUCsISEGI {

  /**
   * Session key for the import thread; while it holds a thread, importfucs reports that thread
   * instead of starting another.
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
    // Clearing the key lets the next importfucs call start a fresh import instead of returning the
    // old result.
    context.getSession().addAttribute(IMPORT_FUCS_THREAD, null);
    return null;
  }

  @OnAJAX("importfucs")
  public ServerProcessResult importFUCs() throws NumberFormatException,
    NetpaUserPreferencesException, DataSetException, Exception {
      
    ImportFUCsThread thread = (ImportFUCsThread) context.getSession().getAttribute(
      IMPORT_FUCS_THREAD);
    // Only the first call starts a thread; later polls, even after it has ended, return its
    // existing result object until finishimportfucs clears the key.
    if (thread == null) {
      thread = new ImportFUCsThread(funcionarioUser, alratro);
      context.getSession().addAttribute(IMPORT_FUCS_THREAD, thread);
      thread.start();
    }
    return thread.getResult();
  }

  @OnSubmit("importfucs")
  public void submit() {
    ImportFUCsThread thread = new ImportFUCsThread(funcionarioUser, alratro);
    // run() rather than start(), so the request blocks until the whole import is done; the info
    // message below is added whether or not the thread's result recorded a failure.
    thread.run();
    context.addResultMessage("info", "Importacao", "A importacao terminou", true);
  }

}
