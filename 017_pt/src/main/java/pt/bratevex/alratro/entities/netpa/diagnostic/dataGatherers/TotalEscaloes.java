/*
 * Works out which size band the institution falls into for the current lectivo year. calculateData
 * loads the band table and the per-year counts of active students and of distinct teachers, then
 * the active staff count. It picks out the counts for the current year and selects the first band
 * whose upper limit exceeds students plus staff. Query results are cached per instance and the
 * band table statically. cacheBuildCount rises from 0 to cacheBuildTotal as steps finish, and the
 * band and total getters return null until the run sets them.
 */
package pt.bratevex.alratro.entities.netpa.diagnostic.dataGatherers;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.alratro.model.storedprocs.ALRATROStoredProcedures;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

public class TotalEscaloes extends AbstractAlraTroDataGatherer {

    /**
     * Maps each band number to its [lower, upper) limits. The table is shared by all instances and
     * built lazily by getLimitesEscaloes; null stands for the open upper limit of band 12.
     */
    private static Map<Integer, List<Long>> limitesEscaloes;
    private List<GenericBeanAttributes>     alunosAnoLectivo       = null;
    private Integer                         cacheBuildCount        = 0;
    /**
     * Matches the four cacheBuildCount increments in calculateData.
     */
    private Integer                         cacheBuildTotal        = 4;
    private List<GenericBeanAttributes>     docentesAnoLectivo     = null;
    private Integer                         escalao                = null;
    /**
     * The staff count, queried once per instance.
     */
    private Long                            funcionarioAtivos;
    private Long                            totalAlunos            = null;
    private Long                            totalDocentes          = null;
    private Long                            totalFuncionarios;

    @Override
    protected void calculateData() throws NumberFormatException, DataSetException {
        // Reset so that a reader sees this run's progress starting from zero.
        cacheBuildCount = 0;

        //limites do escalao
        getLimitesEscaloes();
        cacheBuildCount++;

        // 1. calcular o numero de alunos
        getAlunosAnoLectivo();
        cacheBuildCount++;

        // 2. calcular o numero de docentes
        getDocentesAnoLectivo();
        cacheBuildCount++;
        
        // /////////////////////////////////////////
        // CALCULAR TOTAIS ALUNOS/DOCENTES/FUNCIONARIOS
        // /////////////////////////////////////////
        // 1. Apurar alunos do ano lectivo
        String anoLectivoCorrente = ALRATROStoredProcedures.getAnoLectivoDescription(getAnoLectivoCorrente());
        GenericBeanAttributes estatisticaAlunosAnoCorrente = null;
        GenericBeanAttributes estatisticaDocentesAnoCorrente = null;
        if (StringUtils.isNotBlank(anoLectivoCorrente)) {
            for (GenericBeanAttributes anoLetivo : this.getAlunosAnoLectivo()) {
                if (anoLectivoCorrente.equalsIgnoreCase(StringUtils.toStringOrNull(anoLetivo.getAttribute("key")))) {
                    estatisticaAlunosAnoCorrente = anoLetivo;
                    break;
                }
            }

            // 2. Apurar docentes do ano lectivo
            for (GenericBeanAttributes anoLetivo : this.getDocentesAnoLectivo()) {
                if (anoLectivoCorrente.equalsIgnoreCase(StringUtils.toStringOrNull(anoLetivo.getAttribute("key")))) {
                    estatisticaDocentesAnoCorrente = anoLetivo;
                    break;
                }
            }
        }

        // A year with no matching rows leaves the count null, which the next lines turn into 0.
        totalAlunos = estatisticaAlunosAnoCorrente == null ? null : NumericUtils.toLong(estatisticaAlunosAnoCorrente.getAttribute("value"));
        totalDocentes = estatisticaDocentesAnoCorrente == null ? null : NumericUtils.toLong(estatisticaDocentesAnoCorrente.getAttribute("value"));
        totalFuncionarios = this.getDocentesEFuncionariosAtivos();

        totalAlunos = totalAlunos == null ? 0L : totalAlunos.longValue();
        totalDocentes = totalDocentes == null ? 0L : totalDocentes.longValue();
        totalFuncionarios = totalFuncionarios == null ? 0L : totalFuncionarios.longValue();

        // Teachers are not added; only students and active staff decide the band.
        Long totalCalculoEscalao = totalAlunos + totalFuncionarios;

        for (Map.Entry<Integer, List<Long>> entrada : this.getLimitesEscaloes().entrySet()) {
            // Upper limits are exclusive. A total of 1300 fails 1300 < 1300 for band 2 but passes
            // 1300 < 2000, giving band 3. Band 12 has no upper limit, so it takes any larger
            // total.
            if (entrada.getValue().get(1) == null || totalCalculoEscalao < entrada.getValue().get(1)) {
                escalao = entrada.getKey();
                break;
            }
        }

        // Falls back to band 12 if no band was chosen.
        if (escalao == null) {
            escalao = 12;
        }

        // Fourth step; the count now equals cacheBuildTotal.
        cacheBuildCount++;

    }

    public List<GenericBeanAttributes> getAlunosAnoLectivo() throws NumberFormatException, DataSetException {
        if (alunosAnoLectivo == null) {
            // Runs once per instance. It returns one row per year of HISTALUN rows with CD_ACT_CSE
            // = 'S', with the formatted year as key and desc and the row count as value, in year
            // order.
            SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(), "SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
                                                                               "FROM HISTALUN WHERE CD_ACT_CSE = 'S' GROUP BY CD_LECTIVO ORDER BY CD_LECTIVO \n",
                                                                               SQLDialect.ORACLE);

            alunosAnoLectivo = queryDataset.query().asList();
        }

        return alunosAnoLectivo;

    }

    @Override
    public Integer getCacheBuildCount() {
        return cacheBuildCount;
    }

    
    @Override
    public Integer getCacheBuildTotal() {
        return cacheBuildTotal;
    }
    
    public List<GenericBeanAttributes> getDocentesAnoLectivo() throws NumberFormatException, DataSetException {
        if (docentesAnoLectivo == null) {
            // Counts each teacher once per year by taking distinct teacher and year pairs from
            // DOC_TURMA before grouping.
            SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(), "SELECT CALC.LECT_FORMATADO(CD_LECTIVO) \"key\", CALC.LECT_FORMATADO(CD_LECTIVO) \"desc\", COUNT(*) \"value\"\n" +
                                                                                "FROM \n" +
                                                                                "       (SELECT DISTINCT(CD_DOCENTE), CD_LECTIVO\n" +
                                                                                "        FROM DOC_TURMA)\n" +
                                                                                "GROUP BY CD_LECTIVO\n" +
                                                                                "ORDER BY CD_LECTIVO",
                                                                                SQLDialect.ORACLE);
            docentesAnoLectivo = queryDataset.query().asList();
        }

        return docentesAnoLectivo;
    }

    public Long getDocentesEFuncionariosAtivos() throws NumberFormatException, DataSetException {
        if (funcionarioAtivos == null) {
            // The count is read as attribute 'TOTAL' because Oracle returns an unquoted alias in
            // upper case.
            SQLDataSet queryDataset = new SQLDataSet(getAlratroInstance().getSession(), "SELECT COUNT(*) total FROM FUNCIONARIOS WHERE ACTIVO = 'S'", SQLDialect.ORACLE);

            funcionarioAtivos = NumericUtils.toLong( ((GenericBeanAttributes) queryDataset.query().singleValue()).getAttribute("TOTAL"));
        }

        return funcionarioAtivos;

    }

    public Integer getEscalao() {
        return escalao;
    }

    /**
     * Upper limit of the chosen band, null for band 12. calculateData must have set the band
     * first.
     */
    public Long getEscalaoMaximo() {
        return this.getLimitesEscaloes().get(this.getEscalao()).get(1);
    }

    /**
     * Lower limit of the chosen band, for example 1300 for band 3.
     */
    public Long getEscalaoMinimo() {
        return this.getLimitesEscaloes().get(this.getEscalao()).get(0);
    }

    public Map<Integer, List<Long>> getLimitesEscaloes() {
        // Built on first use. LinkedHashMap keeps the bands in ascending order, and the band
        // search in calculateData depends on that order.
        if (limitesEscaloes == null) {
            limitesEscaloes = new LinkedHashMap<Integer, List<Long>>();
            Long[] limites1 = {0L, 600L};
            Long[] limites2 = {600L, 1300L};
            Long[] limites3 = {1300L, 2000L};
            Long[] limites4 = {2000L, 3000L};
            Long[] limites5 = {3000L, 5000L};
            Long[] limites6 = {5000L, 7500L};
            Long[] limites7 = {7500L, 10000L};
            Long[] limites8 = {10000L, 12500L};
            Long[] limites9 = {12500L, 15000L};
            Long[] limites10 = {15000L, 17500L};
            Long[] limites11 = {17500L, 20000L};
            Long[] limites12 = {20000L, null};

            limitesEscaloes.put(1, Arrays.asList(limites1));
            limitesEscaloes.put(2, Arrays.asList(limites2));
            limitesEscaloes.put(3, Arrays.asList(limites3));
            limitesEscaloes.put(4, Arrays.asList(limites4));
            limitesEscaloes.put(5, Arrays.asList(limites5));
            limitesEscaloes.put(6, Arrays.asList(limites6));
            limitesEscaloes.put(7, Arrays.asList(limites7));
            limitesEscaloes.put(8, Arrays.asList(limites8));
            limitesEscaloes.put(9, Arrays.asList(limites9));
            limitesEscaloes.put(10, Arrays.asList(limites10));
            limitesEscaloes.put(11, Arrays.asList(limites11));
            limitesEscaloes.put(12, Arrays.asList(limites12));
        }
        return limitesEscaloes;
    }

    /**
     * Students of the current year, 0 if there are none; null until calculateData has run.
     */
    public Long getTotalAlunos() {
        return totalAlunos;
    }

    /**
     * Distinct teachers of the current year; reported but not used to choose the band.
     */
    public Long getTotalDocentes() {
        return totalDocentes;
    }

}
