package tasks.taglibs.transferobjects.timetable;

public class TimeTableCellInterface {

	private int mergeValue;

	private String column;
	private String row;
	private String color;

	public void setColumn(String column) {
		this.column = column;
	}

	public void setRow(String row) {
		this.row = row;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setMergeValue(int mergeValue) {
		this.mergeValue = mergeValue;
	}

}
