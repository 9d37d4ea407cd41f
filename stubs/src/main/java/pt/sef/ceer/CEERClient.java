/* Stand-in for the SEF CEER student-certification web-service client (pt.sef.ceer): the client of the service at a
   given address with the given credentials; no network here: it keeps the requests it is given, sends nothing, and
   answers that the student was not analysed (Nao_Analisado, no error message). */
package pt.sef.ceer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CEERClient {

    /** One certification request as it was given. */
    public static class PedidoCertificacao {

        private final String nome;

        private final String nacionalidade;

        public PedidoCertificacao(String nome, String nacionalidade) {
            this.nome = nome;
            this.nacionalidade = nacionalidade;
        }

        public String getNome() {
            return nome;
        }

        public String getNacionalidade() {
            return nacionalidade;
        }
    }

    private final String endereco;

    private final String utilizador;

    private final String password;

    private final List<PedidoCertificacao> pedidos = new ArrayList<PedidoCertificacao>();

    public CEERClient(String endereco, String utilizador, String password) {
        this.endereco = endereco;
        this.utilizador = utilizador;
        this.password = password;
    }

    public String getEndereco() {
        return endereco;
    }

    public String getUtilizador() {
        return utilizador;
    }

    public String getPassword() {
        return password;
    }

    /** Certifies a student by full name and nationality (ISO code); no service is reached, so nothing is analysed. */
    public ResultadoCertificacao certificaAluno(String nome, String nacionalidade) {
        synchronized (pedidos) {
            pedidos.add(new PedidoCertificacao(nome, nacionalidade));
        }
        return new ResultadoCertificacao(TipoResposta.Nao_Analisado, null);
    }

    /** The requests given so far, in order. */
    public List<PedidoCertificacao> getPedidos() {
        synchronized (pedidos) {
            return Collections.unmodifiableList(new ArrayList<PedidoCertificacao>(pedidos));
        }
    }
}
