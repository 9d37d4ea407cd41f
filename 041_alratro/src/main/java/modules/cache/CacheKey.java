package modules.cache;

public class CacheKey {

}
