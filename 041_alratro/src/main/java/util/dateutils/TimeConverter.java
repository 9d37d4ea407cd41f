package util.dateutils;

public class TimeConverter {

}
