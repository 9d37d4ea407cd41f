package tasks.taglibs.transferobjects.filteringtable;

import java.util.Hashtable;

public class DataProcessor {

}
