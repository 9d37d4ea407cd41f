/*
 * Base for background threads that compute diagnostic figures once per start. Before start, the
 * thread is given its lectivo year, the incluirOperacoes flag and the instance used for data
 * access. run is final, so a subclass supplies only calculateData and reports progress through
 * getCacheBuildCount against getCacheBuildTotal.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers;

import pt.bratevex.dif.exception.security.IdentityManagerException;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.alratro.model.ISIGESInstance;

/**
 * Thread responsavel por calcular alguns dados.
 * O processo é iniciado pelo metodo run, que invoca o {@link #calculateData()}
 */
public abstract class AbstractAlraTroDataGatherer extends Thread{

    private String anoLectivoCorrente = null;
    private String incluirOperacoes = null;
    
    private ISIGESInstance alratroInstance;

    protected abstract void calculateData() throws NumberFormatException, DataSetException, IdentityManagerException, InstantiationException, IllegalAccessException;
    
    public String getAnoLectivoCorrente() {
        return anoLectivoCorrente;
    }
    
    public void setAnoLectivoCorrente(String anoLectivoCorrente) {
        this.anoLectivoCorrente = anoLectivoCorrente;
    }
    
    /**
     * Steps finished so far, compared with getCacheBuildTotal to show progress while the thread
     * runs.
     */
    public abstract Integer getCacheBuildCount();

    public abstract Integer getCacheBuildTotal();
    
    public String getIncluirOperacoes() {
        return incluirOperacoes;
    }

    public void setIncluirOperacoes(String incluirOperacoes) {
        this.incluirOperacoes = incluirOperacoes;
    }
    
    public ISIGESInstance getAlratroInstance() {
        return alratroInstance;
    }

    public void setAlratroInstance(ISIGESInstance alratroInstance) {
        this.alratroInstance = alratroInstance;
    }

    @Override
    public final void run() {
        // With no Runnable target, as when the thread is built through newInstance, Thread.run
        // does nothing here.
        super.run();
        
        try {
            // Any exception is only printed, so the thread ends quietly and any results stay as
            // calculateData left them.
            calculateData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
}
