package viewhelper.timetable;

public class CSHTimeTableConfig {

	private String dateInit;

	public void setDateInit(String dateInit) {
		this.dateInit = dateInit;
	}

}
