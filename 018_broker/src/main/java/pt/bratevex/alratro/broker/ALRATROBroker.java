/*
 * Entry point: stores a --conf=<id> argument in the shared CONFIG_ID, then creates a Listener and
 * runs it on the calling thread.
 */
package pt.bratevex.alratro.broker;

import pt.bratevex.utils.common.StringUtils;

public class ALRATROBroker {
	private static final String CONF_PARAMETER = "conf";
	public static String CONFIG_ID = null;
	public static void main(String [] args) throws Exception {
		
		String configId = "";
		
		for (String arg : args) {
			if (arg.contains("--conf=")) {
				try {
					String[] splitConf = arg.split("=");
					// A bare --conf= splits into one element, so this index throws and the usage
					// text is printed; a later matching argument overrides an earlier one.
					configId = splitConf[1];
					if(!StringUtils.isBlank(configId))
						CONFIG_ID = configId;
					
				}
				catch (Exception e) {
					System.out.println("Configuration problem, use the parameter --conf={configuration id:example:--conf=alratroBrokerConfId}");
				}
			}
		}
       
		final Listener brokerListener = new Listener();
		brokerListener.run();
	}
}
