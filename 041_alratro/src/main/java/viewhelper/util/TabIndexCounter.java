package viewhelper.util;

public class TabIndexCounter {

}
