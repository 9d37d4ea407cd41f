/* Stand-in for c3p0's C3P0ResultSetPeeker (com.mchange.v2.c3p0.impl), which the c3p0 releases on Maven Central
   lack: it reads the protected "inner" field of c3p0's NewProxyResultSet, giving the driver's own ResultSet
   (e.g. oracle.jdbc.OracleResultSet for getBLOB), or the given ResultSet when it is no c3p0 proxy. On a driver
   other than Oracle's (the embedded H2) the driver's set is handed as an OracleResultSet whose getBLOB holds the
   column's bytes, so the callers' cast holds. */
package com.mchange.v2.c3p0.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;

import oracle.jdbc.driver.OracleResultSet;
import oracle.sql.BLOB;

public final class C3P0ResultSetPeeker {

    private C3P0ResultSetPeeker() {
    }

    /**
     * Returns the driver's ResultSet wrapped by a c3p0 pooled proxy; a ResultSet that is not a c3p0 proxy is
     * returned as it is.
     */
    public static ResultSet getInnerFrom(ResultSet resultSet) {
        final ResultSet inner = resultSet instanceof NewProxyResultSet ? ((NewProxyResultSet) resultSet).inner : resultSet;
        if (inner == null || inner instanceof OracleResultSet) {
            return inner;
        }
        // A set from another driver is wrapped so that getBLOB answers the column's bytes as a
        // BLOB; every other call goes to that set.
        return (ResultSet) Proxy.newProxyInstance(OracleResultSet.class.getClassLoader(), new Class<?>[] { OracleResultSet.class },
                (proxy, method, args) -> {
                    if ("getBLOB".equals(method.getName())) {
                        byte[] bytes = inner.getBytes((Integer) args[0]);
                        return bytes == null ? null : new BLOB(bytes);
                    }
                    try {
                        return method.invoke(inner, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
