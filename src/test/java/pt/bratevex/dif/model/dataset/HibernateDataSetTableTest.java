/*
 * Checks that records written through the entities' data sets are the rows that other read paths
 * see: a count by SQL, the data set's own query, and a grid field computed from an enrolment. Each
 * test writes through getDataSetInstance() first and then reads back through one of those paths.
 */
package pt.bratevex.dif.model.dataset;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import model.cse.dao.DisciplinaOracleHome;
import pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno.DatePedidoCalField;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.data.cse.InscriId;
import pt.bratevex.alratro.model.data.cse.Plandisc;
import pt.bratevex.alratro.model.data.cse.PlandiscId;
import pt.bratevex.alratro.model.data.web_cse.AltMetodoAva;

/** A record saved through a data set is the row the program's SQL reads, and a row that SQL's database holds is a record. */
class HibernateDataSetTableTest {

    @Test
    void aPlanSubjectSavedThroughItsDataSetIsCountedByTheSubjectHomesSQL() throws Exception {
        Plandisc.getDataSetInstance().insert(new Plandisc(new PlandiscId(9501L, 9511L, 1L, 0L)));
        Plandisc.getDataSetInstance().insert(new Plandisc(new PlandiscId(9501L, 9511L, 1L, 2L)));
        // countRamos takes 9501, 1 and 9511 in a different order from the key constructor. Both
        // inserted keys hold those values and differ only in the last, so two rows match.
        assertEquals(2L, DisciplinaOracleHome.getHome().countRamos(9501, 1, 9511L));

        // The record to delete is first looked up by its full key, and delete is given the record
        // that get returns.
        Plandisc.getDataSetInstance().delete(Plandisc.getDataSetInstance().get(new PlandiscId(9501L, 9511L, 1L, 2L)));
        assertEquals(1L, DisciplinaOracleHome.getHome().countRamos(9501, 1, 9511L));
        // After the delete, the data set's query on the embedded key field must agree with the SQL
        // count of one.
        assertEquals(1L, Plandisc.getDataSetInstance().query().equals("id.codeDiscip", 9511L).count());
    }

    @Test
    void anEnrolmentsMethodChangeRequestSavedThroughItsDataSetIsInTheEnrolmentsSet() throws Exception {
        InscriId id = new InscriId(7L, 9521L, 9531L, "S1", "202324");
        // This key differs from id only in its third value, which gives an enrolment with no
        // request.
        InscriId other = new InscriId(7L, 9521L, 9532L, "S1", "202324");
        Inscri.getDataSetInstance().insert(new Inscri(id));
        Inscri.getDataSetInstance().insert(new Inscri(other));
        java.util.Date pedido = java.sql.Timestamp.valueOf("2024-03-04 10:00:00");
        // The request points to a new Inscri built from the same key, not to the instance inserted
        // above, so the link rests on the key alone.
        AltMetodoAva.getDataSetInstance().insert(new AltMetodoAva().setInscri(new Inscri(id)).setDatePedido(pedido));

        // 012's grid column reads the enrolment's requests from its one-to-many set
        Inscri inscri = Inscri.getDataSetInstance().get(id);
        // The field renders the request time with Date.toString. The expectation therefore
        // rebuilds a plain Date from the Timestamp's millis to get that same text.
        assertEquals(new java.util.Date(pedido.getTime()).toString(), new DatePedidoCalField().getValue(inscri, "datePedido"));
        // An enrolment with no requests yields the dash.
        assertEquals("-", new DatePedidoCalField().getValue(Inscri.getDataSetInstance().get(other), "datePedido"));
    }
}
