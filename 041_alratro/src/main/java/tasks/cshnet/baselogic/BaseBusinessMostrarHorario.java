package tasks.cshnet.baselogic;

import tasks.taglibs.transferobjects.timetable.TimeTableCellInterface;

public class BaseBusinessMostrarHorario {

}
