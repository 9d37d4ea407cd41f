package tasks.sianet.baselogic;

public class MatriculasBaseLogic {

}
