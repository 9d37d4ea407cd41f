package pt.bratevex.alratro.model;

public interface ITipoPedidoAlteracaoDados {
}
