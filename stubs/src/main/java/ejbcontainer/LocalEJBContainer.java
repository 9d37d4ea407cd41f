/* Stand-in for the Java EE server's EJB container (local session and entity beans): deploy() binds, under
 * java:comp/env/<name>, a local home for each bean the class-path resource ejb-container.properties lists
 * ("ejb/XLocal=<local home interface>,<bean class>" for a session bean, "<local home interface>,<data class>" for an
 * entity bean, whose finders are "ejb/XLocal.<finder>=<SQL>" on the database of alratro.db.url). A session home's
 * create() makes a concrete subclass of the (abstract) bean and runs its ejbCreate; a finder runs its SQL with the
 * finder's arguments (a primary key class: its fields, in order) and answers local entities whose getData() is the row,
 * its columns set by name (a many-entity finder answers the rows themselves); a single-entity finder with no row throws
 * ObjectNotFoundException. An entity's other getters read the row; its setData(data) runs "ejb/XLocal.setData=<SQL>",
 * each ":name" in it bound to the data's getName(). */
package ejbcontainer;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.SessionBean;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import javassist.util.proxy.ProxyFactory;
import pt.bratevex.dif.model.hibernate.HibernateUtil;

public final class LocalEJBContainer {

	public static final String DESCRIPTOR = "ejb-container.properties";

	private LocalEJBContainer() {
	}

	/** Binds the local homes of the descriptor's beans under java:comp/env (none when there is no descriptor). */
	public static synchronized void deploy() throws Exception {
		Properties beans = new Properties();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try (InputStream in = loader.getResourceAsStream(DESCRIPTOR)) {
			if (in == null)
				return;
			beans.load(in);
		}
		InitialContext context = new InitialContext();
		try {
			for (String name : beans.stringPropertyNames()) {
				if (name.indexOf('.') >= 0)
					continue;
				String[] classes = beans.getProperty(name).split(",");
				Class<?> home = loader.loadClass(classes[0].trim());
				Class<?> bean = loader.loadClass(classes[1].trim());
				Object homeProxy = Proxy.newProxyInstance(loader, new Class<?>[] { home },
						(proxy, method, args) -> SessionBean.class.isAssignableFrom(bean) ? create(bean, method)
								: find(name, beans, bean, method, args));
				bind(context, "java:comp/env/" + name, homeProxy);
			}
		} finally {
			context.close();
		}
	}

	/** Binds the name, creating the contexts on its path that are not there yet. */
	private static void bind(Context context, String name, Object value) throws NamingException {
		Context parent = context;
		String[] parts = name.split("/");
		for (int i = 0; i < parts.length - 1; i++) {
			try {
				parent = (Context) parent.lookup(parts[i]);
			} catch (NameNotFoundException e) {
				parent = parent.createSubcontext(parts[i]);
			}
		}
		parent.rebind(parts[parts.length - 1], value);
	}

	/** A session home's create(): a new bean instance behind the home's local interface. */
	private static Object create(Class<?> beanClass, Method create) throws Exception {
		if (!create.getName().equals("create"))
			throw new EJBException("Not served by the local container: " + create);
		ProxyFactory factory = new ProxyFactory();
		factory.setSuperclass(beanClass);
		Object bean = factory.create(new Class<?>[0], new Object[0], (self, thisMethod, proceed, args) -> proceed == null ? null : invoke(self, proceed, args));
		// Only a no-argument ejbCreate runs, and setSessionContext is never called; a container
		// calls setSessionContext first, then the ejbCreate matching create's arguments.
		for (Method method : beanClass.getMethods())
			if (method.getName().equals("ejbCreate") && method.getParameterCount() == 0)
				method.invoke(bean);
		Class<?> local = create.getReturnType();
		return Proxy.newProxyInstance(local.getClassLoader(), new Class<?>[] { local },
				(proxy, method, args) -> invoke(bean, bean.getClass().getMethod(method.getName(), method.getParameterTypes()), args));
	}

	/** An entity home's finder: its SQL run with the arguments, each row a local entity. */
	private static Object find(String name, Properties beans, Class<?> dataClass, Method finder, Object[] args) throws Exception {
		String sql = beans.getProperty(name + "." + finder.getName());
		if (sql == null)
			throw new EJBException("Not served by the local container: " + finder);
		boolean many = Collection.class.isAssignableFrom(finder.getReturnType());
		Class<?> local = many ? null : finder.getReturnType();
		ArrayList<Object> entities = new ArrayList<Object>();
		try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null),
				System.getProperty("alratro.db.user", "sa"), System.getProperty("alratro.db.password", ""));
				PreparedStatement statement = connection.prepareStatement(sql)) {
			ArrayList<Object> values = new ArrayList<Object>();
			for (int i = 0; args != null && i < args.length; i++)
				if (args[i] == null || !args[i].getClass().getName().endsWith("PK"))
					values.add(args[i]);
				else
					for (java.lang.reflect.Field field : args[i].getClass().getDeclaredFields())
						if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
							field.setAccessible(true);
							values.add(field.get(args[i]));
						}
			for (int i = 0; i < values.size(); i++)
				statement.setObject(i + 1, values.get(i));
			try (ResultSet rows = statement.executeQuery()) {
				ResultSetMetaData columns = rows.getMetaData();
				while (rows.next()) {
					Object data = dataClass.getConstructor().newInstance();
					for (int c = 1; c <= columns.getColumnCount(); c++)
						for (Method setter : dataClass.getMethods())
							if (setter.getParameterCount() == 1 && setter.getName().equalsIgnoreCase("set" + columns.getColumnLabel(c)))
								setter.invoke(data, convert(rows.getObject(c), setter.getParameterTypes()[0]));
					entities.add(local == null ? data : Proxy.newProxyInstance(local.getClassLoader(), new Class<?>[] { local },
							(proxy, method, margs) -> {
								if (method.getName().equals("getData"))
									return data;
								if (method.getName().equals("setData") && beans.getProperty(name + ".setData") != null)
									return store(beans.getProperty(name + ".setData"), margs[0]);
								try {
									return invoke(data, dataClass.getMethod(method.getName(), method.getParameterTypes()), margs);
								} catch (NoSuchMethodException e) {
									throw new EJBException("Not served by the local container: " + method);
								}
							}));
				}
			}
		}
		if (many)
			return entities;
		// With several rows, a single-entity finder answers the first one here; a container throws
		// FinderException instead.
		if (entities.isEmpty())
			throw new ObjectNotFoundException(finder.getName() + ": no entity");
		return entities.get(0);
	}

	/** Runs the entity's store SQL, each :name bound to the data's getName(). */
	private static Object store(String sql, Object data) throws Exception {
		java.util.regex.Matcher names = java.util.regex.Pattern.compile(":(\\w+)").matcher(sql);
		ArrayList<Object> values = new ArrayList<Object>();
		while (names.find()) {
			String name = names.group(1);
			values.add(data.getClass().getMethod("get" + Character.toUpperCase(name.charAt(0)) + name.substring(1)).invoke(data));
		}
		// setData writes at once on its own auto-committing connection, not inside the caller's
		// transaction as in a container.
		try (Connection connection = DriverManager.getConnection(HibernateUtil.getDatabaseURL(null),
				System.getProperty("alratro.db.user", "sa"), System.getProperty("alratro.db.password", ""));
				PreparedStatement statement = connection.prepareStatement(sql.replaceAll(":\\w+", "?"))) {
			for (int i = 0; i < values.size(); i++)
				statement.setObject(i + 1, values.get(i));
			statement.executeUpdate();
		}
		return null;
	}

	private static Object convert(Object value, Class<?> type) {
		if (value instanceof Number && type == Short.class)
			return ((Number) value).shortValue();
		if (value instanceof Number && type == Integer.class)
			return ((Number) value).intValue();
		if (value instanceof Number && type == Long.class)
			return ((Number) value).longValue();
		if (value != null && type == Boolean.class && !(value instanceof Boolean))
			return "1".equals(value.toString()) || "S".equalsIgnoreCase(value.toString()) || "true".equalsIgnoreCase(value.toString());
		return value;
	}

	private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getTargetException();
		}
	}
}
