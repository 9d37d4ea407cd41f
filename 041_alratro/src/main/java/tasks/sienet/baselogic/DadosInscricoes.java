package tasks.sienet.baselogic;

public class DadosInscricoes {

}
