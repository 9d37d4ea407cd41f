/*
 * Creates a teacher payment, attached to one batch, for each lesson-detail record passed in by a
 * list-processing run, unless a payment already exists for that lesson summary. Each record is
 * matched against existing payments, created through the payment rules when no match is found, and
 * then counted toward the progress sent to the worker. getAtualizadas returns how many payments
 * were actually created.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.List;

import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csh.DetalheAula;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;

public class PagamentoDocenteProcessors implements IListProcessor<DetalheAula> {
    
    /**
     * Counts only the payments created, not the records skipped as already paid.
     */
    private Integer atualizadas = 0;
    /**
     * Counts every processed record and is the progress position sent to the worker.
     */
    private Integer contador = 0;
    private Lote lote;
    private ISIGESInstance alratro;
    /**
     * Expected record count, used only as the progress maximum and narrowed to int when sent.
     */
    private Long total;
    private GenericServerProcessWorker worker;
    
    public PagamentoDocenteProcessors(ISIGESInstance alratro, GenericServerProcessWorker worker, Long total, Lote lote) {
        
        this.alratro = alratro;
        this.total = total;
        this.worker = worker;
        this.lote = lote;
        
    }
    
    public Integer getAtualizadas() {
        
        return atualizadas;
        
    }
    
    @Override
    public Integer getFetchPageSize() {
        
        // Reports a fetch page size of 50 records to the list framework.
        return 50;
        
    }
    
    @Override
    public boolean needsToConvertBeansToObjectArray() {
        
        // Records arrive as DetalheAula beans, which the cast in processRecord relies on.
        return false;
        
    }
    
    @Override
    public void processAllRecords(List<?> records) throws Exception {
        
        // An exception from any record ends the loop, and payments made for earlier records remain
        // in place.
        for (Object rec : records) {
            
            processRecord(rec);
            
        }
        
    }
    @Override
    public void processRecord(Object record) throws Exception {
        
        DetalheAula aula = (DetalheAula) record;
        // Only creates the payment when none exists yet for this lesson summary
        Query<PagamentoDocente> pagamentoDocenteQuery = alratro.getWEB_CVP().getPagamentoDocenteDataSet().query();
        // A match needs the same academic year, period, employee and lesson summary code. Any
        // other difference still counts as the same payment.
        pagamentoDocenteQuery.equals(PagamentoDocente.FK().tableLectivo().CODELECTIVO(), aula.getTurma()
                .getTablePeriodolectivo().getTableLectivo().getCodeLectivo());
        pagamentoDocenteQuery.equals(PagamentoDocente.FK().tablePeriodos().CODEPERIODO(), aula.getTurma()
                .getTablePeriodolectivo().getTablePeriodos().getCodePeriodo());
        pagamentoDocenteQuery.equals(PagamentoDocente.FK().funcionarios().CODEFUNCIONARIO(), aula.getFuncionarios()
                .getCodeFuncionario().toString());
        pagamentoDocenteQuery.equals(PagamentoDocente.FK().pagamentoAulas().CODESUMARIO(),
                aula.getSumariosAulas().getCodeSumario().toString());
        
        if (pagamentoDocenteQuery.count() <= 0) {
            
            RuleResult<PagamentoDocente> result = CVPRules.getInstance(alratro).criarPagamentoDocente(aula, lote);
            
            if (!result.isSuccess()) {
                
                // Rethrowing the rule's exception aborts the run, and neither counter is advanced
                // for this record.
                throw result.getException();
                
            }
            
            atualizadas++;
            
        }
        
        // Incremented for both created and skipped records, so progress reaches the total even
        // when nothing new is created.
        contador++;
        
        worker.notify("Executing...", contador, total.intValue());
        
    }
    
}
