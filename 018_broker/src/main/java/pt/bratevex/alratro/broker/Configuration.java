/*
 * Holds the broker settings as a lazily built singleton. The first getInstance call reads them
 * through the configuration framework and then runs several start-up steps in order. It copies
 * three dif2 sections from the netPA prefix to the broker's own prefix, derives the database host
 * from the JDBC connection URL, picks an IPv4 address for this host, inserts a broker registration
 * row when the table has none, and adds an optional entry to the system class path. Every
 * exception is printed and swallowed, so callers may get null, or an instance on which only some
 * steps ran.
 */
package pt.bratevex.alratro.broker;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;

import org.hibernate.Session;

import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.alratro.model.ISIGESDirectory;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratroBroker;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratroBrokerId;
import pt.bratevex.alratro.model.impl.ALRATRODirectoryImpl;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.config.AbstractConfigurationsImpl;
import pt.bratevex.utils.config.IConfigurations;
import pt.bratevex.utils.config.annotations.ConfigDefault;
import pt.bratevex.utils.config.annotations.ConfigID;
import pt.bratevex.utils.config.annotations.ConfigIgnore;
import pt.bratevex.utils.config.annotations.ConfigSectionID;
import pt.bratevex.utils.ioc.guice.IoCRegistryGuiceImpl;

/**
 * Broker settings read through the configuration framework under the ALRATRO/Broker section. Getters
 * marked ConfigIgnore are derived at startup rather than read.
 */
@ConfigID(value = "ALRATRO")
@ConfigSectionID(value = "Broker")
/**
 * This class creates the structure to insert the ALRATRO Broker Configuration
 */
public class Configuration {

    /**
     * Stays null if reading fails, so the next call retries; once readConfiguration succeeds it is
     * kept even when a later start-up step throws.
     */
    private static Configuration instance;

    @ConfigIgnore
    /**
     * Gets Configuration Instance
     * @return Configuration
     */
    public static Configuration getInstance() {
        if (instance == null) {
            try {
                // The general prefix is static framework state; it is set to the broker's
                // CONFIG_ID before reading so these settings come from that prefix.
                if (ALRATROBroker.CONFIG_ID != null) {
                    AbstractConfigurationsImpl.setGeneralPrefix(ALRATROBroker.CONFIG_ID);
                }
                AbstractConfigurationsImpl configs = (AbstractConfigurationsImpl) IoCRegistryGuiceImpl.getRegistry()
                        .getImplementation(IConfigurations.class);
                instance = (Configuration) configs.readConfiguration(Configuration.class);
                // With a netPA prefix (default "netpa"), the three dif2 sections are read under
                // it. The prefix is then switched back to CONFIG_ID or "" before they are written,
                // which copies them under the broker's prefix; reversing the order would write
                // them back where they came from.
                if(!StringUtils.isEmpty(instance.getNetPAConfigurationPrefix())){
                    AbstractConfigurationsImpl.setGeneralPrefix(instance.getNetPAConfigurationPrefix());
                    Properties propsALRATRO = configs.readConfiguration("dif2", "Model/ALRATRO");
                    Properties propsDocuments = configs.readConfiguration("dif2", "Model/Documents");
                    Properties propsSecurity = configs.readConfiguration("dif2", "Security/DigitalCertificate");
                    if (ALRATROBroker.CONFIG_ID == null) {
                        AbstractConfigurationsImpl.setGeneralPrefix("");
                    } else {
                        AbstractConfigurationsImpl.setGeneralPrefix(ALRATROBroker.CONFIG_ID);
                    }
                    configs.writeConfiguration("dif2", "Model/ALRATRO", propsALRATRO);
                    configs.writeConfiguration("dif2", "Model/Documents", propsDocuments);
                    configs.writeConfiguration("dif2","Security/DigitalCertificate", propsSecurity);
                }
                // A transaction is opened only to reach the JDBC connection metadata and is
                // committed right after the URL is read.
                Session session = ALRATROFactory.getSession(null);
                session.beginTransaction();
                String databaseIPTemp = "";
                String brokerHostID = "";
                // The URL is split on ':' and the host is the part containing '@'. For example,
                // "jdbc:oracle:thin:@dbhost:1521:SID" gives "dbhost". If several parts contain
                // '@', the last wins; if none does (and it is no H2 TCP URL), the host is "".
                String[] databaseURL = session.connection().getMetaData().getURL().toString().split(":");
                session.getTransaction().commit();
                // The database host is the URL part prefixed with "@"
                for(int i = 0 ; i < databaseURL.length ; i ++){
                    if(databaseURL[i].contains("@")){
                        databaseIPTemp = databaseURL[i].replace("@", "");
                    } else if(i > 0 && "tcp".equals(databaseURL[i - 1]) && databaseURL[i].startsWith("//")){
                        // H2 served over TCP: "jdbc:h2:tcp://127.0.0.1:9092/..." gives "127.0.0.1"
                        databaseIPTemp = databaseURL[i].substring(2);
                    }
                }
                // The derived host is set through the setter because its getter is marked
                // ConfigIgnore and is never read from configuration.
                instance.setDatabaseIP(databaseIPTemp);
                
                try {
                	// Starts from the local host address and is overwritten by the first IPv4
                	// address of each interface not named "lo" and not starting with "vm". The
                	// break leaves only the inner loop, so the last such interface wins; if a
                	// lookup throws, the value reached so far is kept.
                	brokerHostID = InetAddress.getLocalHost().getHostAddress().toString();
                	Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
                    for (NetworkInterface netint : Collections.list(nets)) {
                    	if (!"lo".equalsIgnoreCase(netint.getName()) && !netint.getName().toLowerCase().startsWith("vm") && !netint.getDisplayName().toLowerCase().startsWith("vm")) {
                            Enumeration<InetAddress> inetAddresses = netint.getInetAddresses();
	                        for (InetAddress inetAddress : Collections.list(inetAddresses)) {
	                            if(inetAddress instanceof Inet4Address){
	                            	brokerHostID = inetAddress.getHostAddress();
	                            	break;
	                            }
	                        }
                    	}
                    }
                } catch (UnknownHostException e1) {
                    e1.printStackTrace();
                } catch (SocketException e) {
					e.printStackTrace();
				}
                
                IDataSet<ConfigAlratroBroker> configAlraTroBrokerDataset = instance.getALRATRO().getALRATRO().getConfigAlratroBrokerDataSet();
                // An existing row is left untouched. Only when the table is empty is a row
                // inserted whose composite ID holds the configured port and the chosen host
                // address, so a later change of port or address does not update it.
                ConfigAlratroBroker configAlratroBroker = configAlraTroBrokerDataset.query().singleValue();
                if(configAlratroBroker == null){
	                configAlratroBroker = new ConfigAlratroBroker();
	                ConfigAlratroBrokerId id = new ConfigAlratroBrokerId();
	                configAlratroBroker.setId(id);
	    			configAlratroBroker.getId().setPortNumber(instance.getPortNumber().longValue());
	    			configAlratroBroker.getId().setIpBroker(brokerHostID);
	                configAlraTroBrokerDataset.insert(configAlratroBroker);
                }
                // Adds the configured entry to the system class path
                if(!StringUtils.isEmpty(instance.getClassPathEntry())){
                	// The configured path gets a "file:" prefix, with an extra slash when it lacks
                	// a leading one: "/opt/libs" becomes "file:/opt/libs" and "C:/libs" becomes
                	// "file:/C:/libs". URLClassLoader.addURL is protected, so it is opened by
                	// reflection and invoked on the system loader; failures are only printed.
                	URLClassLoader urlClassLoader = (URLClassLoader)ClassLoader.getSystemClassLoader();
                	Class<?> urlClass = URLClassLoader.class;
                	try {
	                	Method method = urlClass.getDeclaredMethod("addURL", new Class<?>[]{URL.class});
	                	method.setAccessible(true);
						method.invoke(urlClassLoader, new Object[]{new URL((instance.getClassPathEntry().startsWith("/") ? "file:" : "file:/") + instance.getClassPathEntry())});
                	} catch (Exception e) {
						e.printStackTrace();
					}
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
    
    private String classPathEntry;
    private String databaseIP;
    private Integer documentCreationJobInterval;
    private String logLevel;
    private String netPAConfigurationPrefix;
    /**
     * These initial values match the ConfigDefault values on the getters for pool size, port and
     * timeout.
     */
    private Integer poolSize = 100;
    private Integer portNumber = 2020;
    private ISIGESDirectory alratro;
    private Integer timeOutInSeconds = 30;
    
    /**
     * Gets Class Path Entry
     * @return Class Path Entry
     */
    public String getClassPathEntry() {
        return classPathEntry;
    }
    
    /**
     * Derived from the JDBC URL in getInstance rather than read, hence ConfigIgnore.
     */
    @ConfigIgnore
    /**
     * Gets DataBase IP
     * @return DataBase IP
     */
    public String getdatabaseIP() {
        return databaseIP;
    }
    
    /**
     * Defaults to 10000 when absent from configuration.
     */
    @ConfigDefault(value = "10000")
    /**
     * Gets Document Creation Job Interval
     * @return Document Creation Job Interval
     */
    public Integer getDocumentCreationJobInterval() {
        return documentCreationJobInterval;
    }
    
    @ConfigDefault(value="info")
    /**
     * Gets LogLevel
     * @return LogLevel
     */
    public String getLogLevel() {
        return logLevel;
    }
    
    /**
     * The default "netpa" means the dif2 section copy in getInstance runs unless an empty prefix
     * is configured.
     */
    @ConfigDefault(value="netpa")
    /**
     * Gets netPa Configuration Prefix
     * @return netPa Configuration Prefix
     */
    public String getNetPAConfigurationPrefix() {
        return netPAConfigurationPrefix;
    }
    
    @ConfigDefault(value="100")
    /**
     * Gets Pool Size
     * @return Pool Size
     */
    public Integer getPoolSize() {
        return poolSize;
    }
    
    /**
     * getInstance also stores this port in the registration row it inserts.
     */
    @ConfigDefault(value="2020")
    /**
     * Gets Port Number
     * @return Port Number
     */
    public Integer getPortNumber() {
        return portNumber;
    }

    /**
     * Created on first use with a null argument and excluded from the stored settings; getInstance
     * uses it to reach the broker registration dataset.
     */
    @ConfigIgnore
    public ISIGESDirectory getALRATRO() {
        if (alratro == null) {
            alratro = new ALRATRODirectoryImpl(null);
        }

        return alratro;
    }
    
    /**
     * In seconds; BrokerCommunicator multiplies it by 1000 for the socket read timeout.
     */
    @ConfigDefault(value="30")
    /**
     * Gets Time Out In Seconds
     * @return Time Out In Seconds
     */
    public Integer getTimeOutInSeconds() {
        return timeOutInSeconds;
    }
    
    /**
     * Sets Class Path Entry
     */
    public void setClassPathEntry(String classPathEntry) {
        this.classPathEntry = classPathEntry;
    }
    
    /**
     * Sets DataBase IP
     */
    public void setDatabaseIP(String databaseIP) {
        this.databaseIP = databaseIP;
    }
    
    /**
     * Sets Document Creation Job Interval
     */
    public void setDocumentCreationJobInterval(Integer documentCreationJobInterval) {
        this.documentCreationJobInterval = documentCreationJobInterval;
    }
    
    /**
     * Sets LogLevel
     */
    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }
    
    @ConfigDefault(value="netpa")
    /**
     * Sets netPa Configuration Prefix
     */
    public void setNetPAConfigurationPrefix(String netPAConfigurationPrefix) {
        this.netPAConfigurationPrefix = netPAConfigurationPrefix;
    }
    
    /**
     * Sets Pool Size
     */
    public void setPoolSize(Integer poolSize) {
        this.poolSize = poolSize;
    }
    
    /**
     * Sets Port Number
     */
    public void setPortNumber(Integer portNumber) {
        this.portNumber = portNumber;
    }

    /**
     * Sets Time Out In Seconds
     */
    public void setTimeOutInSeconds(Integer timeOutInSeconds) {
        this.timeOutInSeconds = timeOutInSeconds;
    }

}
