package tasks.cshnet.baselogic;

public class HorarioCacheManager {

}
