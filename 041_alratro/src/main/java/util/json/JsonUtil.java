package util.json;

import tasks.taglibs.transferobjects.combobox.ComboBoxData;

public class JsonUtil {

}
