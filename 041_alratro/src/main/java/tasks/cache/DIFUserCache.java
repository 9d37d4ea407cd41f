package tasks.cache;

public class DIFUserCache {

}
