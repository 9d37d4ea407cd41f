package tasks;

public class AlratroNetTemplateFiles {

}
