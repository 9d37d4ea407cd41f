package tasks.taglibs.tagacess;

import java.util.Map;
import tasks.DIFRequest;

public class ServiceDataUtil {

}
