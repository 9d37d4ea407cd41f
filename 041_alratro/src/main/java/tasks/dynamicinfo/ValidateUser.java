package tasks.dynamicinfo;

public class ValidateUser {

}
