package modules.cache;

public class DIFCacheModule {

	public static final String instance = "instance";


}
