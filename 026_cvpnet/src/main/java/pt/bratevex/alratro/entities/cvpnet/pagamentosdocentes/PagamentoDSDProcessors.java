/*
 * Creates a teacher payment, attached to one batch, for each class-teaching assignment passed in
 * by a list-processing run, skipping any assignment that already has a matching payment. For each
 * record, processRecord queries the existing payments, creates a payment through the payment rules
 * only when none matches, and then reports progress to the worker. The number of payments actually
 * created builds up in a counter that the caller reads through getAtualizadas after the run.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes;

import java.util.List;

import pt.bratevex.dif.model.dataset.IListProcessor;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.GenericServerProcessWorker;
import pt.bratevex.dif.rules.objects.rules.RuleResult;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.csd.DocTurma;
import pt.bratevex.alratro.model.data.web_cvp.Lote;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;
import pt.bratevex.alratro.model.rules.cvp.CVPRules;
import pt.bratevex.utils.common.DateUtils;

public class PagamentoDSDProcessors implements IListProcessor<DocTurma> {
    
    /**
     * Counts only the payments created; records skipped as duplicates leave it unchanged.
     */
    private Integer atualizadas = 0;
    /**
     * Counts every record handled, whether created or skipped, and is the position sent to the
     * worker.
     */
    private Integer contador = 0;
    private Lote lote;
    private ISIGESInstance alratro;
    /**
     * Expected number of records, supplied by the caller and used only as the progress maximum; it
     * is narrowed to int when reported.
     */
    private Long total;
    private GenericServerProcessWorker worker;
    
    /**
     * Every payment created by this instance is attached to the given batch, and progress for the
     * whole run goes to the given worker.
     */
    public PagamentoDSDProcessors(ISIGESInstance alratro, GenericServerProcessWorker worker, Long total, Lote lote) {
        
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
        
        // Records stay as DocTurma beans rather than object arrays, which the cast in
        // processRecord depends on.
        return false;
        
    }
    
    @Override
    public void processAllRecords(List<?> records) throws Exception {
        
        // Records are handled in order; an exception stops the loop, and payments already created
        // for earlier records remain.
        for (Object rec : records) {
            
            processRecord(rec);
            
        }
        
    }
    
    @Override
    public void processRecord(Object record) throws Exception {
        
        DocTurma docTurma = (DocTurma) record;
        
        // Only creates the payment when none exists yet for this service distribution entry
        Query<PagamentoDocente> query = alratro.getWEB_CVP().getPagamentoDocenteDataSet().query();
        // A payment matches only if all eight keys agree: academic year, period, employee,
        // teaching function, subject, class code, and the assignment's start and end dates
        // formatted as strings. A difference in any one of them leads to a new payment.
        query.equals(PagamentoDocente.FK().tableLectivo().CODELECTIVO(), docTurma.getTurma().getTablePeriodolectivo()
                .getTableLectivo().getCodeLectivo());
        query.equals(PagamentoDocente.FK().tablePeriodos().CODEPERIODO(), docTurma.getTurma()
                .getTablePeriodolectivo().getTablePeriodos().getCodePeriodo());
        query.equals(PagamentoDocente.FK().funcionarios().CODEFUNCIONARIO(), docTurma.getFuncionarios()
                .getCodeFuncionario().toString());
        query.equals(PagamentoDocente.FK().pagamentoDsds().tableFuncaoDoc().CODEFUNCAODOC(), docTurma
                .getTableFuncaoDoc().getCodeFuncaoDoc().toString());
        query.equals(PagamentoDocente.FK().pagamentoDsds().tableDiscip().CODEDISCIP(), docTurma.getTurma()
                .getTableDiscip().getCodeDiscip().toString());
        query.equals(PagamentoDocente.FK().pagamentoDsds().CODETURMA(), docTurma.getTurma().getId().getCodeTurma());
        query.equals(PagamentoDocente.FK().pagamentoDsds().DATEINICIODSD(),
                DateUtils.simpleDateToString(docTurma.getDataInicialAssociacao()));
        query.equals(PagamentoDocente.FK().pagamentoDsds().DATEFIMDSD(),
                DateUtils.simpleDateToString(docTurma.getDataFinalAssociacao()));
        if (query.count() <= 0) {
            
            RuleResult<PagamentoDocente> result = CVPRules.getInstance(alratro).criarPagamentoDocente(docTurma, lote);
            
            if (!result.isSuccess()) {
                
                // A failed creation ends the run by rethrowing the rule's exception, before either
                // counter moves for this record.
                throw result.getException();
                
            }
            
            atualizadas++;
            
        }
        
        // Every record advances the position, so after 3 records with a total of 200 the worker
        // gets 3 of 200, however many were created.
        contador++;
        
        worker.notify("Executing...", contador, total.intValue());
        
    }
    
}
