package modules.userpreferences;

import tasks.DIFRequest;

public class AlratroNetUserPreferences {

}
