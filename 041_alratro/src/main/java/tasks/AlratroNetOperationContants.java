package tasks;

public class AlratroNetOperationContants {

}
