/* Stand-in for the Oracle JDBC driver (oracle.jdbc.driver): the driver's result set, read for BLOB columns. The served
   ojdbc jars (com.oracle.database.jdbc:ojdbc6/ojdbc8) keep this class package-private, so it cannot be taken from them. */
package oracle.jdbc.driver;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

public interface OracleResultSet extends ResultSet {

    public BLOB getBLOB(int columnIndex) throws SQLException;
}
