package tasks.message;

public class MessageBusinessLogic {

}
