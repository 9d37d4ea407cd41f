/* Stand-in for c3p0's C3P0ResultSetPeeker (com.mchange.v2.c3p0.impl), which the c3p0 releases on Maven Central
   lack: it reads the protected "inner" field of c3p0's NewProxyResultSet, giving the driver's own ResultSet
   (e.g. oracle.jdbc.OracleResultSet for getBLOB), or the given ResultSet when it is no c3p0 proxy. */
package com.mchange.v2.c3p0.impl;

import java.sql.ResultSet;

public final class C3P0ResultSetPeeker {

    private C3P0ResultSetPeeker() {
    }

    /**
     * Returns the driver's ResultSet wrapped by a c3p0 pooled proxy; a ResultSet that is not a c3p0 proxy is
     * returned as it is.
     */
    public static ResultSet getInnerFrom(ResultSet resultSet) {
        if (resultSet instanceof NewProxyResultSet) {
            return ((NewProxyResultSet) resultSet).inner;
        }
        return resultSet;
    }
}
