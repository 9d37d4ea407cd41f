/* Stand-in for the maker's web framework (pt.bratevex.dif): the framework's own repository (database), handing on to the Hibernate
 * session factory "dif" of the data layer (HibernateUtil: an embedded H2 in Oracle mode unless alratro.db.* settings say otherwise).
 * Its beans (events, subscriptions...) are kept in memory by DIFRepositoryServicesImpl, mapped by no table: an HQL statement on one
 * of them runs as SQL on a private in-memory H2 table of its records (a column per plain property, each parameter cast to its
 * value's type, a number as NUMERIC), and a delete or update is then applied to the records. */
package pt.bratevex.dif.dem.managers.impl.model;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.Session;

import pt.bratevex.dif.model.hibernate.HibernateUtil;

public class DIFRepositoryFactory {

    public static final String SESSION_FACTORY_NAME = "dif";

    /** The in-memory records of the repository's beans, by bean class (DIFRepositoryServicesImpl's data sets). */
    static final Map<Class<?>, List<?>> STORES = new ConcurrentHashMap<Class<?>, List<?>>();

    private static final Pattern ENTITY = Pattern.compile("(?i)\\b(?:from|update)\\s+(\\w+)");

    private static final Map<Class<?>, String> SQL_TYPES = Map.of(String.class, "VARCHAR", Long.class, "BIGINT", Integer.class, "INT",
            Boolean.class, "BOOLEAN", java.util.Date.class, "TIMESTAMP");

    /** The current (thread) session of the framework's repository. */
    public static Session getSession() {
        Session session = HibernateUtil.getSessionFactory(SESSION_FACTORY_NAME).getCurrentSession();
        return (Session) Proxy.newProxyInstance(DIFRepositoryFactory.class.getClassLoader(), session.getClass().getInterfaces(),
                (proxy, method, args) -> {
                    Matcher entity = method.getName().equals("createQuery") && args.length == 1 ? ENTITY.matcher((String) args[0]) : null;
                    if (entity != null && entity.find())
                        for (Class<?> beanClass : STORES.keySet())
                            if (beanClass.getSimpleName().equals(entity.group(1)))
                                return query((String) args[0], beanClass);
                    try {
                        return method.invoke(session, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    /** Begins a transaction when none is active; answers whether one was already active (the caller commits only if not). */
    public static boolean openTransaction() {
        Session session = getSession();
        boolean active = session.getTransaction().isActive();
        if (!active)
            session.beginTransaction();
        return active;
    }

    /** An HQL query on the records of the bean class: its named parameters set, then list() or executeUpdate(). */
    private static org.hibernate.Query query(String hql, Class<?> beanClass) {
        Map<String, Object> parameters = new HashMap<String, Object>();
        return (org.hibernate.Query) Proxy.newProxyInstance(DIFRepositoryFactory.class.getClassLoader(),
                new Class<?>[] { org.hibernate.Query.class }, (proxy, method, args) -> {
                    // Only named parameters work here: a positional one (an int first argument)
                    // fails with a ClassCastException, and the type argument of setParameter is
                    // ignored, the SQL type coming from the value alone, unlike Hibernate's Query,
                    // which binds both.
                    if (method.getName().startsWith("setParameter")) {
                        parameters.put((String) args[0], args[1] instanceof Object[] ? Arrays.asList((Object[]) args[1]) : args[1]);
                        return proxy;
                    }
                    if (method.getName().equals("list") || method.getName().equals("executeUpdate"))
                        return run(hql, beanClass, parameters, method.getName().equals("executeUpdate"));
                    // Any other Query method, such as uniqueResult, setMaxResults or
                    // setFirstResult, throws here, unlike Hibernate's Query, which supports them.
                    throw new UnsupportedOperationException(method.getName() + " of an HQL query on " + beanClass.getSimpleName());
                });
    }

    @SuppressWarnings("unchecked")
    private static synchronized Object run(String hql, Class<?> beanClass, Map<String, Object> parameters, boolean update) throws Exception {
        List<Object> records = (List<Object>) STORES.get(beanClass);
        List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();
        StringBuilder columns = new StringBuilder("RECORD_NO_ INT");
        for (PropertyDescriptor property : Introspector.getBeanInfo(beanClass).getPropertyDescriptors())
            if (SQL_TYPES.containsKey(property.getPropertyType()) && property.getWriteMethod() != null) {
                properties.add(property);
                columns.append(", ").append(property.getName()).append(' ').append(SQL_TYPES.get(property.getPropertyType()));
            }
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:;MODE=Oracle")) {
            String table = beanClass.getSimpleName();
            c.createStatement().execute("CREATE TABLE " + table + " (" + columns + ")");
            try (PreparedStatement insert = c.prepareStatement("INSERT INTO " + table + " VALUES (?" + ", ?".repeat(properties.size()) + ")")) {
                for (int record = 0; record < records.size(); record++) {
                    insert.setInt(1, record);
                    for (int i = 0; i < properties.size(); i++)
                        insert.setObject(i + 2, sqlValue(properties.get(i).getReadMethod().invoke(records.get(record))));
                    insert.executeUpdate();
                }
            }
            List<Object> values = new ArrayList<Object>();
            StringBuffer sql = new StringBuffer();
            Matcher parameter = Pattern.compile(":(\\w+)").matcher(hql);
            while (parameter.find()) {
                Object value = parameters.get(parameter.group(1));
                StringBuilder marks = new StringBuilder();
                for (Object each : value instanceof Collection ? (Collection<?>) value : Collections.singletonList(value)) {
                    marks.append(marks.length() == 0 ? "" : ", ").append("CAST(? AS ")
                            .append(each instanceof Number ? "NUMERIC" // as Oracle's numbers: H2 subtracts no BIGINT from a date
                            : each instanceof Boolean ? "BOOLEAN" : each instanceof java.util.Date ? "TIMESTAMP" : "VARCHAR").append(')');
                    values.add(sqlValue(each));
                }
                parameter.appendReplacement(sql, Matcher.quoteReplacement(marks.toString()));
            }
            parameter.appendTail(sql);
            try (PreparedStatement statement = c.prepareStatement(sql.toString())) {
                for (int i = 0; i < values.size(); i++)
                    statement.setObject(i + 1, values.get(i));
                if (!update) {
                    List<Object> rows = new ArrayList<Object>();
                    try (ResultSet rs = statement.executeQuery()) {
                        int count = rs.getMetaData().getColumnCount();
                        while (rs.next()) {
                            Object[] row = new Object[count];
                            for (int i = 0; i < count; i++)
                                row[i] = rs.getObject(i + 1);
                            rows.add(count == 1 ? row[0] : row);
                        }
                    }
                    return rows;
                }
                int changed = statement.executeUpdate();
                // the records as the statement left them: those deleted are removed, the others take their row's values
                List<Object> kept = new ArrayList<Object>();
                try (ResultSet rs = c.createStatement().executeQuery("SELECT * FROM " + table)) {
                    while (rs.next()) {
                        Object record = records.get(rs.getInt(1));
                        for (int i = 0; i < properties.size(); i++)
                            properties.get(i).getWriteMethod().invoke(record, rs.getObject(i + 2));
                        kept.add(record);
                    }
                }
                records.retainAll(kept);
                return changed;
            }
        }
    }

    private static Object sqlValue(Object value) {
        return value instanceof java.util.Date ? new java.sql.Timestamp(((java.util.Date) value).getTime()) : value;
    }
}
