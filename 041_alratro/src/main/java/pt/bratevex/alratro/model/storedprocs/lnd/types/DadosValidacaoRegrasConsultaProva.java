package pt.bratevex.alratro.model.storedprocs.lnd.types;

public class DadosValidacaoRegrasConsultaProva {
}
