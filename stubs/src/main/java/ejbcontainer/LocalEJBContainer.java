/* Stand-in for the Java EE server's EJB container (local session and entity beans): deploy() binds, under
 * java:comp/env/<name>, a local home for each bean the class-path resource ejb-container.properties lists
 * ("ejb/XLocal=<local home interface>,<bean class>" for a session bean, "<local home interface>,<data class>" for an
 * entity bean, whose finders are "ejb/XLocal.<finder>=<SQL>" on the database of alratro.db.url). A session home's
 * create() makes a concrete subclass of the (abstract) bean and runs its ejbCreate; a finder runs its SQL with the
 * finder's arguments and answers local entities whose getData() is the row, its columns set by name; a single-entity
 * finder with no row throws ObjectNotFoundException. */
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
			for (int i = 0; args != null && i < args.length; i++)
				statement.setObject(i + 1, args[i]);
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
								throw new EJBException("Not served by the local container: " + method);
							}));
				}
			}
		}
		if (many)
			return entities;
		if (entities.isEmpty())
			throw new ObjectNotFoundException(finder.getName() + ": no entity");
		return entities.get(0);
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
