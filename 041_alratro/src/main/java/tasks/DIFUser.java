package tasks;

public class DIFUser {

}
