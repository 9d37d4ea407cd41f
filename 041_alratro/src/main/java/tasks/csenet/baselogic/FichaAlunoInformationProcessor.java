package tasks.csenet.baselogic;

public class FichaAlunoInformationProcessor {

}
