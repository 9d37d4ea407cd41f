package pt.bratevex.dif.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import model.cse.dao.DisciplinaOracleHome;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscId;

/** A record saved through a data set is the row the given SQL reads, and a row that SQL's database holds is a record. */
class HibernateDataSetTableTest {

    @Test
    void aPlanSubjectSavedThroughItsDataSetIsCountedByTheSubjectHomesSQL() throws Exception {
        Plandisc.getDataSetInstance().insert(new Plandisc(new PlandiscId(9501L, 9511L, 1L, 0L)));
        Plandisc.getDataSetInstance().insert(new Plandisc(new PlandiscId(9501L, 9511L, 1L, 2L)));
        assertEquals(2L, DisciplinaOracleHome.getHome().countRamos(9501, 1, 9511L));

        Plandisc.getDataSetInstance().delete(Plandisc.getDataSetInstance().get(new PlandiscId(9501L, 9511L, 1L, 2L)));
        assertEquals(1L, DisciplinaOracleHome.getHome().countRamos(9501, 1, 9511L));
        assertEquals(1L, Plandisc.getDataSetInstance().query().equals("id.codeDiscip", 9511L).count());
    }
}
