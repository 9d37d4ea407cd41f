package pt.bratevex.alratro.model.rules.documentos.integrador;

public interface IPedidoDocumentoProcessor {
}
