/*
 * Caches one started data-gatherer thread per gatherer class and lectivo year, held in static
 * state shared by all callers. getInstance builds, configures and starts a gatherer on first
 * request. It does so again when the cached gatherer was built with a different incluirOperacoes
 * flag. The two setters change the global year and flag and remove cached gatherers, so later
 * requests rebuild them. getInstance copies the settings into a gatherer before starting it.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.utils.common.StringUtils;

public class ALRATRODataGatherers {
    protected static String anoLectivoCorrente = null;
    protected static String incluirOperacoes = null;
    
    /**
     * Keyed by gatherer class name followed by the year, or by 'none' while no year is set.
     */
    private static Map<String, AbstractAlraTroDataGatherer> instances = new HashMap<String, AbstractAlraTroDataGatherer>();
    
    public static String getAnoLectivoCorrente() {
        return anoLectivoCorrente;
    }

    public static void setAnoLectivoCorrente(String anoLectivoCorrente) {
        // Does nothing when the year is unchanged. A null argument throws NullPointerException at
        // this call.
        if (!anoLectivoCorrente.equals(ALRATRODataGatherers.anoLectivoCorrente)) {
            ALRATRODataGatherers.anoLectivoCorrente = anoLectivoCorrente;
            
            List<AbstractAlraTroDataGatherer> list = new ArrayList<AbstractAlraTroDataGatherer>(instances.values());
            for (AbstractAlraTroDataGatherer dataGatherer: list) {
                // Gatherers already computed for the new year are kept; every other gatherer is
                // removed from the cache.
                if (dataGatherer.getAnoLectivoCorrente() != null && anoLectivoCorrente.equals(dataGatherer.getAnoLectivoCorrente()))
                    continue;
                else
                    instances.remove(dataGatherer.getClass().getName());
            }
        }
    }
    
    public static String getIncluirOperacoes() {
        return incluirOperacoes;
    }

    public static void setIncluirOperacoes(String incluirOperacoes) {
        // Acts only when switching to 'S' from any other stored value. Passing null or 'N' leaves
        // both the flag and the cache unchanged.
        if ("S".equals(incluirOperacoes) && (incluirOperacoes == null || !"S".equals(ALRATRODataGatherers.incluirOperacoes))) {
            ALRATRODataGatherers.incluirOperacoes = incluirOperacoes;
            
            List<AbstractAlraTroDataGatherer> list = new ArrayList<AbstractAlraTroDataGatherer>(instances.values());
            for (AbstractAlraTroDataGatherer dataGatherer: list) {
                // Gatherers whose year is set and differs from the current year are kept. Those
                // with no year, or with the current year, are removed so they get rebuilt with
                // operations included.
                if (dataGatherer.getAnoLectivoCorrente() != null && !anoLectivoCorrente.equals(dataGatherer.getAnoLectivoCorrente()))
                    continue;
                else
                    instances.remove(dataGatherer.getClass().getName());
            }
        }
    }
    
    
    public static <T extends AbstractAlraTroDataGatherer>T getInstance(Class<T> clazz, ISIGESInstance alratroInstance) throws InstantiationException, IllegalAccessException {
        String instanceID = clazz.getName() + StringUtils.nvl(anoLectivoCorrente, "none");
        
        T instance = (T) instances.get(instanceID);
        // A cached gatherer is reused only if its flag equals the global one, with null read as
        // 'N'. For example, a cached null and a global 'N' match, but a cached 'N' and a global
        // 'S' force a rebuild.
        if (instance == null || !StringUtils.nvl(instance.getIncluirOperacoes(), "N").equals(StringUtils.nvl(getIncluirOperacoes(), "N"))) {
            instance = clazz.newInstance();
            instance.setAlratroInstance(alratroInstance);
            instance.setAnoLectivoCorrente(getAnoLectivoCorrente());
            instance.setIncluirOperacoes(getIncluirOperacoes());
            // Settings are copied before start so calculateData sees them. The new thread is
            // cached at once, possibly still running, so callers can poll its progress counters.
            instance.start();
            instances.put(instanceID, instance);
        }
        
        return instance;
    }
}
