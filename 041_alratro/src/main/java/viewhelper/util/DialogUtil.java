package viewhelper.util;

public class DialogUtil {

}
