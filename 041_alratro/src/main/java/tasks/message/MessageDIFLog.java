package tasks.message;

public class MessageDIFLog {

}
