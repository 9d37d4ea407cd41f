package tasks;

public class DIFMessages {

}
