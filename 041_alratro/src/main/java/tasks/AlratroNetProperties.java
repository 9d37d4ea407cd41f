package tasks;

public class AlratroNetProperties {

}
