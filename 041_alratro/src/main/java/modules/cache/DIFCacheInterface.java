package modules.cache;

public class DIFCacheInterface {

}
