package tasks.core;

public class GroupConstants {

}
