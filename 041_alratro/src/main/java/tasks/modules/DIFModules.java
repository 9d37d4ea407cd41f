package tasks.modules;

public class DIFModules {

}
