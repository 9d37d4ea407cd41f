/*
 * Builds DML event category IDs as dot-joined prefix, owner, table and operation.
 */
package pt.bratevex.alratro.sigesevents.publisher;

public class SIGESDMLEventsCategory {

    public static String getSIGESDMLCategoryId(String owner, String table, String operation) {
        return "SIGESDML." + owner + "." + table + "." + operation;
    }
    
}
