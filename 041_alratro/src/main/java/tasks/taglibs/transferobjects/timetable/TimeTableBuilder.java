package tasks.taglibs.transferobjects.timetable;

public class TimeTableBuilder {

}
