package tasks.csenet;

public interface InformacoesLogic {

}
